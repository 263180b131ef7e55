/*
 * Checks the INSERT, UPDATE and DELETE statements and the bind values that ClassRefTable derives
 * from an annotated entity with fields inherited from a plain superclass. It then runs the
 * statements on MariaDB to confirm each one changes one row. A column takes its field's name in
 * upper case unless @IsFiled names one, and except fields are left out. The same values list is
 * passed to each call and holds only the latest call's values afterwards, as the asserted contents
 * show.
 */
package com.welteria.entity.sql.ref;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welteria.common.entity.DBConnectionEntity;
import com.welteria.common.util.YAJADBUtil;
import com.welteria.validator.inter.IsFiled;
import com.welteria.validator.inter.Table;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * ClassRefTable: SQL and values of an annotated entity, then run on MariaDB.
 */
public class ClassRefTableTest {

	public static class BaseEntity {
		private Date createTime;
		private String createId;

		public Date getCreateTime() { return createTime; }
		public void setCreateTime(Date createTime) { this.createTime = createTime; }
		public String getCreateId() { return createId; }
		public void setCreateId(String createId) { this.createId = createId; }
	}

	@Table(name = "REF_TEST")
	public static class Person extends BaseEntity {
		private Integer id;
		@IsFiled(name = "USER_NAME")
		private String name;
		@IsFiled(except = true)
		private String memo;
		/**
		 * Age is left null in person(); the expected values show it bound as "0".
		 */
		private Integer age;
		private Date birthday;

		public Integer getId() { return id; }
		public void setId(Integer id) { this.id = id; }
		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public String getMemo() { return memo; }
		public void setMemo(String memo) { this.memo = memo; }
		public Integer getAge() { return age; }
		public void setAge(Integer age) { this.age = age; }
		public Date getBirthday() { return birthday; }
		public void setBirthday(Date birthday) { this.birthday = birthday; }
	}

	private static Person person() throws Exception {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Person p = new Person();
		// Dates show up in the values formatted as yyyy-MM-dd HH:mm:ss.
		p.setCreateTime(df.parse("2026-01-02 03:04:05"));
		p.setCreateId("admin");
		p.setId(1);
		p.setName("Lee");
		p.setMemo("left out");
		p.setBirthday(df.parse("1990-05-06 00:00:00"));
		return p;
	}

	@Test
	public void sqlAndValues() throws Exception {
		ClassRefTable ref = new ClassRefTable();
		List<String> values = new ArrayList<String>();
		// Columns follow the superclass fields and then the subclass fields in declaration order;
		// memo is missing because it is excepted.
		assertEquals("INSERT INTO REF_TEST ( CREATETIME,CREATEID,ID,USER_NAME,AGE,BIRTHDAY ) VALUES ( ?,?,?,?,?,? )",
				ref.getSaveSql(person(), values));
		assertArrayEquals(new String[] {"2026-01-02 03:04:05", "admin", "1", "Lee", "0", "1990-05-06 00:00:00"},
				values.toArray());
		// The UPDATE leaves out the inherited CREATETIME and CREATEID columns and binds ID again
		// for the WHERE clause, so the values end with a second "1".
		assertEquals("UPDATE REF_TEST SET ID=?,USER_NAME=?,AGE=?,BIRTHDAY=? WHERE ID=?",
				ref.getUpdateSql(person(), values));
		assertArrayEquals(new String[] {"1", "Lee", "0", "1990-05-06 00:00:00", "1"}, values.toArray());
		// The DELETE binds only the id.
		assertEquals("DELETE FROM REF_TEST WHERE ID=?", ref.getDeleteSql(person(), values));
		assertArrayEquals(new String[] {"1"}, values.toArray());
	}

	@Test
	public void sqlRunsOnMariaDB() throws Exception {
		ClassRefTable ref = new ClassRefTable();
		Connection conn = YAJADBUtil.getConnection(new DBConnectionEntity());
		conn.createStatement().executeUpdate("DROP TABLE IF EXISTS REF_TEST");
		conn.createStatement().executeUpdate("CREATE TABLE REF_TEST (CREATETIME DATETIME, CREATEID VARCHAR(20),"
				+ " ID INT PRIMARY KEY, USER_NAME VARCHAR(20), AGE INT, BIRTHDAY DATETIME)");
		Person p = person();
		List<String> values = new ArrayList<String>();
		String sql = ref.getSaveSql(p, values);
		run(conn, sql, values);
		// The null age was stored as 0.
		assertRow(conn, "admin", "Lee", 0);

		p.setName("Kim");
		p.setAge(30);
		// createId is changed so that assertRow can show the UPDATE leaves inherited columns
		// alone: the row still reads "admin".
		p.setCreateId("other");
		sql = ref.getUpdateSql(p, values);
		run(conn, sql, values);
		assertRow(conn, "admin", "Kim", 30);

		run(conn, ref.getDeleteSql(p, values), values);
		// The delete removed the only row.
		assertFalse(conn.createStatement().executeQuery("SELECT * FROM REF_TEST").next());
		YAJADBUtil.closeConnection(conn);
	}

	/**
	 * Entity with a String key, used to pass a quote through the INSERT and the DELETE.
	 */
	@Table(name = "REF_CODE")
	public static class Code {
		private String id;

		public String getId() { return id; }
		public void setId(String id) { this.id = id; }
	}

	@Test
	public void deleteBindsIdWithQuote() throws Exception {
		ClassRefTable ref = new ClassRefTable();
		Connection conn = YAJADBUtil.getConnection(new DBConnectionEntity());
		conn.createStatement().executeUpdate("DROP TABLE IF EXISTS REF_CODE");
		conn.createStatement().executeUpdate("CREATE TABLE REF_CODE (ID VARCHAR(20) PRIMARY KEY)");
		Code c = new Code();
		c.setId("O'Brien");
		List<String> values = new ArrayList<String>();
		run(conn, ref.getSaveSql(c, values), values);
		// run requires exactly one deleted row, so the id bound for the delete must match the
		// stored one whatever form the quote takes in the values.
		run(conn, ref.getDeleteSql(c, values), values);
		YAJADBUtil.closeConnection(conn);
	}

	private static void run(Connection conn, String sql, List<String> values) throws Exception {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int index = 0; index < values.size(); index++) {
			// JDBC parameters count from 1, and every value is bound as a string for MariaDB to
			// convert into the INT or DATETIME column.
			ps.setString(index + 1, values.get(index));
		}
		// Each statement must change exactly one row; the commit is needed because connections
		// from getConnection do not auto-commit.
		assertEquals(1, ps.executeUpdate());
		YAJADBUtil.commit(conn);
	}

	private static void assertRow(Connection conn, String createId, String name, int age) throws Exception {
		ResultSet rs = conn.createStatement().executeQuery(
				"SELECT CREATEID, USER_NAME, AGE, BIRTHDAY FROM REF_TEST WHERE ID=1");
		assertTrue(rs.next());
		assertEquals(createId, rs.getString(1));
		assertEquals(name, rs.getString(2));
		assertEquals(age, rs.getInt(3));
		// Timestamp.toString adds a ".0" fraction; birthday stays the same through the update.
		assertEquals("1990-05-06 00:00:00.0", rs.getTimestamp(4).toString());
	}
}
