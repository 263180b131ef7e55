package com.welteria.common.entity;

import com.welteria.common.constant.YAJAConstant;
import com.welteria.common.util.YAJAUtil;

/**
 *<p>System：YAJAG</p>
 *<p>Program ID：DBConnectionEntity</p>
 *<p>Program name：DB接続用エンティティ</p>
 *<p>Summary：本クラスは、DB接続用パラメータを保有する。</p>
 */
public class DBConnectionEntity {

	// ******************************************************************************
	// * 定数
	// ******************************************************************************
	/** MySQL用ユーザ名 */
	private final static String	MYSQL_USERNAME		= "root";
	/** MySQL用パスワード */
	private final static String	MYSQL_PASSWORD		= "root";
	/** MySQL用ポート */
	private final static String	MYSQL_PORT			= "3306";
	/** MySQL用ドライバ */
	private final static String	MYSQL_DRIVER		= "com.mysql.jdbc.Driver";

	/** Oracle用ユーザ名 */
	private final static String	ORACLE_USERNAME		= "sys";
	/** Oracle用パスワード */
	private final static String	ORACLE_PASSWORD		= "system";
	/** Oracle用ポート */
	private final static String	ORACLE_PORT			= "1521";
	/** Oracle用ドライバ */
	private final static String	ORACLE_DRIVER		= "oracle.jdbc.driver.OracleDriver";

	/** SQLServer用ユーザ名 */
	private final static String	MSSQL_USERNAME		= "sa";
	/** SQLServer用パスワード */
	private final static String	MSSQL_PASSWORD		= "sa";
	/** SQLServer用ポート */
	private final static String	MSSQL_PORT			= "1433";
	/** SQLServer用ドライバ */
	private final static String MSSQL_DRIVER		= "com.microsoft.sqlserver.jdbc.SQLServerDriver";

	/** 接続先 */
	private final static String DEFAULT_HOST			= "localhost";

	// ******************************************************************************
	// * フィールド宣言
	// ******************************************************************************
	/** ドライバ */
	private String				driver			= "";
	/** DB種別 */
	private int					dbtype			= YAJAConstant.DBTYPE_MYSQL;
	/** 接続先IPアドレス */
	private String				host			= DEFAULT_HOST;
	/** ポート番号 */
	private String				port			= MYSQL_PORT;
	/** 接続DB名 */
	private String				dbName			= "";
	/** 接続ユーザ */
	private String				username		= "";
	/** 接続パスワード */
	private String				password		= "";

	// ******************************************************************************
	// * メソッド
	// ******************************************************************************
	/**
	 * <p>インタンス化</p>
	 * <p>DBConnectionEntity</p>
	 * <p>本メソッドは、他システムの初期化にて必要となる引数を設定する。<br>
	 * デフォルト情報取得のみで読み込みなどは行わず、作成した後のset処理で作成すること。</p>
	 */
	public DBConnectionEntity(){
		// Every field is set here, so the field initializers above never survive construction; an
		// entity built this way targets database TEST on localhost through MySQL.
		this.dbtype = YAJAConstant.DBTYPE_MYSQL;
		this.driver = MYSQL_DRIVER;
		this.host = DEFAULT_HOST;
		this.port = MYSQL_PORT;
		this.dbName = "TEST";
		this.username = MYSQL_USERNAME;
		this.password = MYSQL_PASSWORD;
	}

	/**
	 * <p>インタンス化(DB名設定)</p>
	 * <p>DBConnectionEntity</p>
	 * <p>本メソッドは、他システムの初期化にて必要となる引数を設定する。<br>
	 * DB種別はMySQL、接続先ホストはlocalhost固定とする。</p>
	 * <p>作成されたEntityは、引数以外はDefault設定となる。(アカウントなど)<br>
	 * よってMySQL以外の設定を行う場合、再度setで値を上書きする必要がある。</p>
	 * @param dbName DB名
	 */
	public DBConnectionEntity(String dbName){
		// Only the name comes from the caller; the type is fixed to MySQL, so a caller wanting
		// another engine must also call setDbtype and setDriver, plus port and account setters.
		this.dbName = dbName;
		this.dbtype = YAJAConstant.DBTYPE_MYSQL;
		this.driver = MYSQL_DRIVER;
		this.host = DEFAULT_HOST;
		this.port = MYSQL_PORT;
		this.username = MYSQL_USERNAME;
		this.password = MYSQL_PASSWORD;
	}

	/**
	 * <p>インタンス化(DB名・DB種別設定)</p>
	 * <p>DBConnectionEntity</p>
	 * <p>本メソッドは、他システムの初期化にて必要となる引数を設定する。<br>
	 * 接続先ホストはlocalhost固定とする。</p>
	 * <p>作成されたEntityは、引数以外はDefault設定となる。(アカウントなど)<br>
	 * よって設定を変更する場合、再度setで値を上書きする必要がある。</p>
	 * @param dbName DB名
	 * @param dbtype DB種別<br>
	 * 0:MySQL<br>
	 * 1:SQL Server<br>
	 * 2:ORACLE
	 */
	public DBConnectionEntity(String dbName, int dbtype){
		// An out-of-range type matches no case, so driver stays empty, port stays 3306 and
		// username and password stay empty; getUrl then returns an empty string.
		this.dbName = dbName;
		this.dbtype = dbtype;
		switch(this.dbtype){
			/* MySQL */
			case YAJAConstant.DBTYPE_MYSQL:
				this.driver = MYSQL_DRIVER;
				this.host = DEFAULT_HOST;
				this.port = MYSQL_PORT;
				this.username = MYSQL_USERNAME;
				this.password = MYSQL_PASSWORD;
				break;

			/* SQL Server */
			case YAJAConstant.DBTYPE_SQLSERVER:
				this.driver = MSSQL_DRIVER;
				this.host = DEFAULT_HOST;
				this.port = MSSQL_PORT;
				this.username = MSSQL_USERNAME;
				this.password = MSSQL_PASSWORD;
				break;

			/* Oracle */
			case YAJAConstant.DBTYPE_ORACLE:
				this.driver = ORACLE_DRIVER;
				this.host = DEFAULT_HOST;
				this.port = ORACLE_PORT;
				this.username = ORACLE_USERNAME;
				this.password = ORACLE_PASSWORD;
				break;
		}
	}

	/**
	 * <p>インタンス化(DB名・DB種別・接続先設定)</p>
	 * <p>DBConnectionEntity</p>
	 * <p>本メソッドは、他システムの初期化にて必要となる引数を設定する。</p>
	 * <p>作成されたEntityは、引数以外はDefault設定となる。(アカウントなど)<br>
	 * よって設定を変更する場合、再度setで値を上書きする必要がある。</p>
	 * @param dbName DB名
	 * @param dbtype DB種別<br>
	 * 0:MySQL<br>
	 * 1:SQL Server<br>
	 * 2:ORACLE
	 * @param host 接続先IPアドレス
	 */
	public DBConnectionEntity(String dbName, int dbtype, String host){
		// The host is stored as given; a null or empty host is not rejected here, since getHost
		// substitutes localhost when the URL is built.
		this.dbName = dbName;
		this.dbtype = dbtype;
		this.host = host;
		switch(this.dbtype){
			/* MySQL */
			case YAJAConstant.DBTYPE_MYSQL:
				this.driver = MYSQL_DRIVER;
				this.port = MYSQL_PORT;
				this.username = MYSQL_USERNAME;
				this.password = MYSQL_PASSWORD;
				break;

			/* SQL Server */
			case YAJAConstant.DBTYPE_SQLSERVER:
				this.driver = MSSQL_DRIVER;
				this.port = MSSQL_PORT;
				this.username = MSSQL_USERNAME;
				this.password = MSSQL_PASSWORD;
				break;

			/* Oracle */
			case YAJAConstant.DBTYPE_ORACLE:
				this.driver = ORACLE_DRIVER;
				this.port = ORACLE_PORT;
				this.username = ORACLE_USERNAME;
				this.password = ORACLE_PASSWORD;
				break;
		}
	}

	/**
	 * <p>インタンス化(DB名・DB種別・接続先・ユーザ名設定)</p>
	 * <p>DBConnectionEntity</p>
	 * <p>本メソッドは、他システムの初期化にて必要となる引数を設定する。</p>
	 * <p>作成されたEntityは、引数以外はDefault設定となる。(アカウントなど)<br>
	 * よってホスト以外に設定を変更する場合、再度setで値を上書きする必要がある。</p>
	 * @param dbName DB名
	 * @param dbtype DB種別<br>
	 * 0:MySQL<br>
	 * 1:SQL Server<br>
	 * 2:ORACLE
	 * @param host 接続先IPアドレス
	 * @param username 接続ユーザ名
	 */
	public DBConnectionEntity(String dbName, int dbtype, String host, String username){
		// The caller's username is kept while port and password follow the type; for example type
		// 2 with user scott yields port 1521 and the Oracle default password.
		this.dbName = dbName;
		this.dbtype = dbtype;
		this.host = host;
		this.username = username;
		switch(this.dbtype){
			/* MySQL */
			case YAJAConstant.DBTYPE_MYSQL:
				this.driver = MYSQL_DRIVER;
				this.port = MYSQL_PORT;
				this.password = MYSQL_PASSWORD;
				break;

			/* SQL Server */
			case YAJAConstant.DBTYPE_SQLSERVER:
				this.driver = MSSQL_DRIVER;
				this.port = MSSQL_PORT;
				this.password = MSSQL_PASSWORD;
				break;

			/* Oracle */
			case YAJAConstant.DBTYPE_ORACLE:
				this.driver = ORACLE_DRIVER;
				this.port = ORACLE_PORT;
				this.password = ORACLE_PASSWORD;
				break;
		}
	}

	/**
	 * <p>インタンス化(DB名・DB種別・接続先・ユーザ名・パスワード設定)</p>
	 * <p>DBConnectionEntity</p>
	 * <p>本メソッドは、他システムの初期化にて必要となる引数を設定する。</p>
	 * <p>作成されたEntityは、引数以外はDefault設定となる。(アカウントなど)<br>
	 * よってホスト以外に設定を変更する場合、再度setで値を上書きする必要がある。</p>
	 * @param dbName DB名
	 * @param dbtype DB種別<br>
	 * 0:MySQL<br>
	 * 1:SQL Server<br>
	 * 2:ORACLE
	 * @param host 接続先IPアドレス
	 * @param username 接続ユーザ名
	 * @param password パスワード
	 */
	public DBConnectionEntity(String dbName, int dbtype, String host, String username, String password){
		// Caller credentials are stored before the switch so that only driver and port are
		// defaulted; for an unknown type both keep their initializer values, empty driver and
		// 3306.
		this.dbName = dbName;
		this.dbtype = dbtype;
		this.host = host;
		this.username = username;
		this.password = password;
		switch(this.dbtype){
			/* MySQL */
			case YAJAConstant.DBTYPE_MYSQL:
				this.driver = MYSQL_DRIVER;
				this.port = MYSQL_PORT;
				break;

			/* SQL Server */
			case YAJAConstant.DBTYPE_SQLSERVER:
				this.driver = MSSQL_DRIVER;
				this.port = MSSQL_PORT;
				break;

			/* Oracle */
			case YAJAConstant.DBTYPE_ORACLE:
				this.driver = ORACLE_DRIVER;
				this.port = ORACLE_PORT;
				break;
		}
	}

	/**
	 * <p>インタンス化(DB名・DB種別・接続先・ユーザ名・パスワード・ポート設定)</p>
	 * <p>DBConnectionEntity</p>
	 * <p>本メソッドは、他システムの初期化にて必要となる引数を設定する。<br>
	 * DB種別から、ドライバーを自動設定で付与する。</p>
	 * @param dbName
	 * @param dbtype
	 * @param host
	 * @param username
	 * @param password
	 * @param port
	 */
	public DBConnectionEntity(String dbName, int dbtype, String host, String username, String password, String port){
		// Only the driver is derived here, so a port that does not match the type is kept as given
		// rather than corrected.
		this.dbName = dbName;
		this.dbtype = dbtype;
		this.host = host;
		this.username = username;
		this.password = password;
		this.port = port;
		switch(this.dbtype){
			/* MySQL */
			case YAJAConstant.DBTYPE_MYSQL:
				this.driver = MYSQL_DRIVER;
				break;

			/* SQL Server */
			case YAJAConstant.DBTYPE_SQLSERVER:
				this.driver = MSSQL_DRIVER;
				break;

			/* Oracle */
			case YAJAConstant.DBTYPE_ORACLE:
				this.driver = ORACLE_DRIVER;
				break;
		}
	}

	/**
	 * <p>インタンス化(全設定)</p>
	 * <p>DBConnectionEntity</p>
	 * <p>本メソッドは、他システムの初期化にて必要となる引数を全て設定する。</p>
	 * @param dbName
	 * @param dbtype
	 * @param host
	 * @param username
	 * @param password
	 * @param port
	 * @param driver
	 */
	public DBConnectionEntity(String dbName, int dbtype, String host, String username, String password, String port,
			String driver){
		// No switch runs, so driver and type are trusted to agree; a mismatch shows only when the
		// connection is opened.
		this.dbName = dbName;
		this.dbtype = dbtype;
		this.host = host;
		this.username = username;
		this.password = password;
		this.port = port;
		this.driver = driver;
	}

	/**
	 * <p>ドライバ取得</p>
	 * @return driver
	 */
	public String getDriver(){
		return driver;
	}

	/**
	 * <p>ドライバ設定</p>
	 * @param driver セットする driver
	 */
	public void setDriver(String driver){
		this.driver = driver;
	}

	/**
	 * <p>DB種別取得</p>
	 * @return dbtype
	 */
	public int getDbtype(){
		return dbtype;
	}

	/**
	 * <p>DB種別設定</p>
	 * @param dbtype セットする dbtype
	 */
	public void setDbtype(int dbtype){
		this.dbtype = dbtype;
	}

	/**
	 * <p>ホスト取得</p>
	 * <p>未設定の場合、デフォルトのlocalhostを返却する。</p>
	 * @return host
	 */
	public String getHost(){
		// Empty host falls back to localhost at read time, so clearing it with setHost still
		// produces a usable URL.
		if(YAJAUtil.isEmpty(host)){
			return DEFAULT_HOST;
		}else{
			return host;
		}
	}

	/**
	 * <p>ホスト設定</p>
	 * @param host セットする host
	 */
	public void setHost(String host){
		this.host = host;
	}

	/**
	 * <p>ポート取得</p>
	 * <p>未設定の場合、DB種別に応じたデフォルトポートを返却する。</p>
	 * @return port
	 */
	public String getPort(){
		// An empty port is resolved from the current type on every read, so changing the type
		// later changes the default; with an unknown type the empty value itself is returned.
		if(YAJAUtil.isEmpty(port)){
			switch(dbtype){
				/* MySQL */
				case YAJAConstant.DBTYPE_MYSQL:
					return MYSQL_PORT;

				/* SQL Server */
				case YAJAConstant.DBTYPE_SQLSERVER:
					return MSSQL_PORT;

				/* Oracle */
				case YAJAConstant.DBTYPE_ORACLE:
					return ORACLE_PORT;
			}
		}
		return port;
	}

	/**
	 * <p>ポート設定</p>
	 * @param port セットする port
	 */
	public void setPort(String port){
		this.port = port;
	}

	/**
	 * <p>DB名取得</p>
	 * @return dbName
	 */
	public String getDbName(){
		return dbName;
	}

	/**
	 * <p>DB名設定</p>
	 * @param dbName セットする dbName
	 */
	public void setDbName(String dbName){
		this.dbName = dbName;
	}

	/**
	 * <p>ユーザ名取得</p>
	 * <p>未設定の場合、DB種別に応じたデフォルトユーザを返却する。</p>
	 * @return username
	 */
	public String getUsername(){
		// Same fallback as the port: an empty username yields the account for the current type,
		// and an unknown type returns the empty value unchanged.
		if(YAJAUtil.isEmpty(username)){
			switch(dbtype){
				/* MySQL */
				case YAJAConstant.DBTYPE_MYSQL:
					return MYSQL_USERNAME;

				/* SQL Server */
				case YAJAConstant.DBTYPE_SQLSERVER:
					return MSSQL_USERNAME;

				/* Oracle */
				case YAJAConstant.DBTYPE_ORACLE:
					return ORACLE_USERNAME;
			}
		}
		return username;
	}

	/**
	 * <p>ユーザ名設定</p>
	 * @param username セットする username
	 */
	public void setUsername(String username){
		this.username = username;
	}

	/**
	 * <p>パスワード取得</p>
	 * <p>未設定の場合、DB種別に応じたデフォルトパスワードを返却する。</p>
	 * @return password
	 */
	public String getPassword(){
		// An empty password is replaced by the type's default, so an account with a truly empty
		// password cannot be expressed through this getter.
		if(YAJAUtil.isEmpty(password)){
			switch(dbtype){
				/* MySQL */
				case YAJAConstant.DBTYPE_MYSQL:
					return MYSQL_PASSWORD;

				/* SQL Server */
				case YAJAConstant.DBTYPE_SQLSERVER:
					return MSSQL_PASSWORD;

				/* Oracle */
				case YAJAConstant.DBTYPE_ORACLE:
					return ORACLE_PASSWORD;
			}
		}
		return password;
	}

	/**
	 * <p>パスワード設定</p>
	 * @param password セットする password
	 */
	public void setPassword(String password){
		this.password = password;
	}

	/**
	 * <p>URL取得</p>
	 * <p>DB種別に応じた接続URLを作成し、返却する。</p>
	 * @return URL
	 */
	public String getUrl(){
		switch(dbtype){
			/* MySQL */
			case YAJAConstant.DBTYPE_MYSQL:
				return new StringBuilder("jdbc:mysql://")
						.append(getHost())
						.append(":")
						.append(getPort())
						.append("/").append(getDbName())
						.append("?useUnicode=true&characterEncoding=UTF-8&zeroDateTimeBehavior=convertToNull").toString();

			/* SQL Server */
			case YAJAConstant.DBTYPE_SQLSERVER:
				// SQL Server takes the name as a DatabaseName property after a semicolon, unlike
				// the path form used for MySQL.
				return new StringBuilder("jdbc:sqlserver://")
						.append(getHost())
						.append(":")
						.append(getPort())
						.append(";")
						.append("DatabaseName=")
						.append(getDbName()).toString();

			/* Oracle */
			case YAJAConstant.DBTYPE_ORACLE:
				// Oracle thin form ends in a colon and the name, so the name is used as the SID
				// rather than a service name.
				return new StringBuilder("jdbc:oracle:thin:@")
						.append(getHost())
						.append(":")
						.append(getPort())
						.append(":")
						.append(getDbName()).toString();
		}
		// Reached only for a type outside 0 to 2; callers get an empty URL instead of an
		// exception.
		return "";
	}
}
