package com.welteria.common.constant;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 *<p>System：YAJAG</p>
 *<p>Program ID：YAJAConstant</p>
 *<p>Program name：共通受容値クラス</p>
 *<p>Summary：本クラスは、本システムでは使用する受容値を定義する。</p>
 */
public class YAJAConstant {

	/** データベース種類(MySQL) */
	public static final int					DBTYPE_MYSQL			= 0;
	/** データベース種類(SQL Server) */
	public static final int					DBTYPE_SQLSERVER		= 1;
	/** データベース種類(Oracle) */
	public static final int					DBTYPE_ORACLE			= 2;

	/** カラム名(作成日時) */
	public static final String				COLUMN_CREATETIME	= "CREATETIME";
	/** カラム名(作成者ID) */
	public static final String				COLUMN_CREATEID	= "CREATEID";

	/** sqlConfig.xml情報保有 */
	public static final Map<String,String>	SQLMAP				= new ConcurrentHashMap<>();
	/** sysConfig情報保有情報 */
	public static final Map<String,String>	SYSMAP				= new ConcurrentHashMap<>();
	/** キャッシュ(オブジェクト保有情報) */
	public static final Map<String,Object>	CACHEMAP			= new ConcurrentHashMap<>();
	/** シーケンスキャッシュ */
	public static final Map<String,Long> 	IDMAP				= new ConcurrentHashMap<>();

	/** 記号（_） */
	public static final String				CHARACTER_UNDERLINE	= "_";
	/** 記号（,） */
	public static final String				CHARACTER_COMMA		= ",";
	/** 記号（ , ） */
	public static final String				CHARACTER_SQL_COMMA	= " , ";
	/** SQL条件用（ AND ） */
	public static final String				CHARACTER_SQL_AND	= " AND ";
	/** 記号（=） */
	public static final String				CHARACTER_EQUAL		= "=";
	/** 記号（？） */
	public static final String				CHARACTER_QUESTION	= "?";

	/** sqlConfig.xml資源ファイル名 */
	public static final String				SQLCONFIG_FILENAME	= "sqlConfig.xml";

	/** REDISを利用するか */
	public static final boolean				USEREDIS			= false;
	/** REDISへ接続アドレス */
	public static final String				REDIS_ADDRESS = "localhost";
	/** REDISポート */
	public static final int					REDIS_PORT			= 6379;

	/** SQL用シャード名*/
	public static final String				SHARD_NAME_SQL		= "sqlShard";
	/** Sys用シャード名*/
	public static final String				SHARD_NAME_SYS		= "sysShard";
	/** キャッシュ用シャード名*/
	public static final String				SHARD_NAME_CACHE	= "cacheShard";

	/** 自動採番日付形式（yyyy-MM-dd） */
	public static final String				DATEFORMAT_YMD10	= "yyyy-MM-dd";
	/** 自動採番日付形式（yyyyMMdd） */
	public static final String				DATEFORMAT_YMD8		= "yyyyMMdd";

	/** SQL用ワイルドカード */
	public static final String				SQL_WILDCARD		= "Z-D-Y";
	/** SQL追加文雛型 */
	public static final String				SQL_INSERT_TEMPLET	= "INSERT INTO " + SQL_WILDCARD + " ( " + SQL_WILDCARD
																	+ " ) VALUES ( " + SQL_WILDCARD + " )";

	/** SQL削除文雛型 */
	public static final String				SQL_DELETE_TEMPLET	= "DELETE FROM " + SQL_WILDCARD + " WHERE ID=" + SQL_WILDCARD;
	/** SQL更新文雛型 */
	public static final String				SQL_UPDATE_TEMPLET	= "UPDATE " + SQL_WILDCARD + " SET " + SQL_WILDCARD + " WHERE ID=" + SQL_WILDCARD;
	/** SQL照会文雛型 */
	public static final String				SQL_SELECT_TEMPLET	= "SELECT * FROM " + SQL_WILDCARD;

	/** 暗号化キー */
	public static final String				CRYPT_KEY			= "CRYPT_KEY_PLACEHOLDER";
}
