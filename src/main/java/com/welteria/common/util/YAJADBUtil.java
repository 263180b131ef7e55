package com.welteria.common.util;

import com.welteria.common.entity.DBConnectionEntity;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

/**
 * <p>System：YAJAG</p>
 * <p>Program ID：YAJADBUtil</p>
 * <p>Program name：SqlUtilクラス</p>
 * <p>Summary：本クラスは、SQL関連の汎用メソッドを提供する。</p>
 */
public class YAJADBUtil {

	/** ロガー */
	private static final Logger LOG = Logger.getLogger(YAJADBUtil.class);

	/**
	 * <p>コミット</p>
	 * <p>
	 * コミット処理を実施する。<br>
	 * Connectionがnull、またはAutoCommitの場合は処理なし。</p>
	 * @param conn Connectionオブジェクト
	 * @throws SQLException コミットにて例外発生
	 */
	public static void commit(Connection conn) throws SQLException{
		// Null and auto-commit connections return quietly, so callers can call this
		// unconditionally in a finally block.
		try{
			// Connectionチェック
			if(conn == null){
				return;
			}
			// AutoCommitチェック
			if(conn.getAutoCommit()){
				return;
			}
			conn.commit();
		}catch(SQLException e){
			// The exception is logged and rethrown unchanged, so the caller still decides whether
			// to roll back.
			LOG.info(e);
			throw e;
		}
	}

	/**
	 * <p>ロールバック</p>
	 * <p>
	 * ロールバック処理を実施する。<br>
	 * Connectionがnull、またはAutoCommitの場合は処理なし。</p>
	 * @param conn Connectionオブジェクト
	 * @throws SQLException ロールバックにて例外発生
	 */
	public static void rollback(Connection conn) throws SQLException{
		// Same guards as commit; in auto-commit mode there is nothing to undo, and skipping the
		// call avoids the driver error it could raise.
		try{
			// Connectionチェック
			if(conn == null){
				return;
			}
			// AutoCommitチェック
			if(conn.getAutoCommit()){
				return;
			}
			conn.rollback();
		}catch(SQLException e){
			LOG.info(e);
			throw e;
		}
	}

	/**
	 * <p>DBコネクションを取得</p>
	 * <p>
	 * DB接続を行う。<br>
	 * ConnectionのAutoCommitはfalseとする。</p>
	 * @param en DB接続情報
	 * @return 接続情報
	 * @throws SQLException SQL例外
	 * @throws InstantiationException インスタンス化例外
	 * @throws IllegalAccessException 不正アクセス例外
	 * @throws ClassNotFoundException ドライバクラス未検出例外
	 */
	public static Connection getConnection(DBConnectionEntity en) throws SQLException,InstantiationException,IllegalAccessException
			,ClassNotFoundException{
		// The driver class is loaded and instantiated before DriverManager is used; an empty
		// driver from an unknown type fails here with ClassNotFoundException.
		try{
			// ドライバ読み込み
			Class.forName(en.getDriver()).newInstance();

			//DB接続
			Connection conn = DriverManager.getConnection(en.getUrl(), en.getUsername(), en.getPassword());

			//自動コミットはfalseに設定
			conn.setAutoCommit(false);

			// Auto-commit is turned off before the connection is returned, so every caller must
			// call commit or rollback or the work is not kept.
			LOG.debug("getAutoCommit()=".concat(String.valueOf(conn.getAutoCommit())));
			return conn;
		}catch(SQLException e){
			LOG.info(e);
			throw e;
		}catch(InstantiationException e){
			LOG.info(e);
			throw e;
		}catch(IllegalAccessException e){
			LOG.info(e);
			throw e;
		}catch(ClassNotFoundException e){
			LOG.info(e);
			throw e;
		}
	}

	/**
	 * <p>DBコネクションを切断</p>
	 * <p>
	 * 引数のConnectionオブジェクトを切断する。</p>
	 * <p>Connectionオブジェクトにnullが渡されてきた場合は、例外をスローせず、Nullのまま処理を終える</p>
	 * @param conn Connectionオブジェクト
	 * @throws SQLException DB用例外
	 */
	public static void closeConnection(Connection conn) throws SQLException{
		// A null connection is a no-op, which lets cleanup code close whatever was opened without
		// checking each handle first.
		try{
			LOG.debug(">>closeConection()");
			// nullの場合は、例外をスローせずに処理を途中で切り上げる
			if(conn == null){
				LOG.debug("Connectionがnullの為、処理なし");
				return;
			}
			conn.close();
		}catch(SQLException e){
			LOG.info(e);
			throw e;
		}
	}

	/**
	 * <p>Statementを切断</p>
	 * <p>
	 * 引数のStatementオブジェクトを切断する。<br>
	 * Statementオブジェクトにnullが渡されてきた場合は、例外をスローせず、Nullのまま処理を終える</p>
	 * @param stmt Statement(PreparedStatement)オブジェクト
	 * @throws SQLException DB用例外
	 */
	public static void closeStatement(Statement stmt) throws SQLException{
		try{
			LOG.debug(">>closeStatement()");
			// nullの場合は、例外をスローせずに処理を途中で切り上げる
			if(stmt == null){
				LOG.debug("Statementがnullの為、処理なし");
				return;
			}
			stmt.close();
		}catch(SQLException e){
			LOG.info(e);
			throw e;
		}
	}

	/**
	 * <p>ResultSetを切断</p>
	 * <p>
	 * 引数のResultSetオブジェクトを切断する。</p>
	 * <p>ResultSetオブジェクトにnullが渡されてきた場合は、例外をスローせず、Nullのまま処理を終える</p>
	 * @param rs ResultSetオブジェクト
	 * @throws SQLException DB用例外
	 */
	public static void closeResultSet(ResultSet rs) throws SQLException{
		try{
			LOG.debug(">>closeResultSet()");
			// nullの場合は、例外をスローせずに処理を途中で切り上げる
			if(rs == null){
				LOG.debug("ResultSetがnullの為、処理なし");
				return;
			}
			rs.close();
		}catch(SQLException e){
			LOG.info(e);
			throw e;
		}
	}

	/**
	 * <p>クオートを替える</p>
	 * <p>アポストロフィー(')をアポストロフィー２個('')に置き換える。<br>
	 * nullの場合はnullを返却する。</p>
	 * @param strFieldValue 対象文字列
	 * @return 置換後文字列
	 */
	public static String replaceQuote(String strFieldValue){
		// Null passes through unchanged; only single quotes are doubled, for example O'Brien
		// becomes O''Brien for use inside a quoted SQL literal.
		if(strFieldValue == null){
			return null;
		}
		// アポストロフィーをアポストロフィー２個に置き換え
		return strFieldValue.replaceAll("'", "''");
	}
}
