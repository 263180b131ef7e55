/*
 * Runs YAJADBUtil's connection, transaction and close helpers against a live MariaDB server. It
 * checks that rollback drops a write and commit keeps one, that null handles are ignored, that
 * replaceQuote doubles single quotes, and that an unknown database type fails for lack of a
 * driver.
 */
package com.welteria.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welteria.common.entity.DBConnectionEntity;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

/**
 * YAJADBUtil against the MariaDB server that scripts/test.sh starts.
 */
public class YAJADBUtilTest {

	@Test
	public void rollbackUndoesAndCommitKeeps() throws Exception {
		Connection conn = YAJADBUtil.getConnection(new DBConnectionEntity());
		// A second session sees only rows that the first has committed, so it is used to read back
		// the outcome.
		Connection other = YAJADBUtil.getConnection(new DBConnectionEntity());
		// getConnection turns auto-commit off, so each insert below stays pending until commit or
		// rollback.
		assertFalse(conn.getAutoCommit());
		Statement st = conn.createStatement();
		st.executeUpdate("DROP TABLE IF EXISTS DBUTIL_TEST");
		// The table needs InnoDB because only a transactional engine can undo the insert; CREATE
		// TABLE itself commits at once in MariaDB, so the rollback reaches only the 'rolled' row.
		st.executeUpdate("CREATE TABLE DBUTIL_TEST (NAME VARCHAR(20)) ENGINE=InnoDB");
		st.executeUpdate("INSERT INTO DBUTIL_TEST VALUES ('rolled')");
		YAJADBUtil.rollback(conn);
		st.executeUpdate("INSERT INTO DBUTIL_TEST VALUES ('kept')");
		YAJADBUtil.commit(conn);
		YAJADBUtil.closeStatement(st);
		YAJADBUtil.closeConnection(conn);
		assertTrue(conn.isClosed());

		Statement st2 = other.createStatement();
		ResultSet rs = st2.executeQuery("SELECT NAME FROM DBUTIL_TEST");
		assertTrue(rs.next());
		assertEquals("kept", rs.getString(1));
		// Exactly one row is left, which shows the rolled-back insert is gone.
		assertFalse(rs.next());
		YAJADBUtil.closeResultSet(rs);
		YAJADBUtil.closeStatement(st2);
		YAJADBUtil.closeConnection(other);
	}

	@Test
	public void nullHandlesAreIgnoredAndQuotesDoubled() throws Exception {
		YAJADBUtil.commit(null);
		YAJADBUtil.rollback(null);
		YAJADBUtil.closeResultSet(null);
		YAJADBUtil.closeStatement(null);
		YAJADBUtil.closeConnection(null);
		assertEquals("O''Brien", YAJADBUtil.replaceQuote("O'Brien"));
		assertNull(YAJADBUtil.replaceQuote(null));
	}

	@Test(expected = ClassNotFoundException.class)
	public void unknownDbTypeHasNoDriver() throws Exception {
		// Type 9 maps to no driver, so getConnection throws ClassNotFoundException instead of
		// returning.
		YAJADBUtil.getConnection(new DBConnectionEntity("TEST", 9));
	}
}
