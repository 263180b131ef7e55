/*
 * Checks the JDBC URL that DBConnectionEntity builds for each numeric database type, and that
 * blank settings read back as that type's defaults.
 */
package com.welteria.common.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * DBConnectionEntity: URL of each DB type and fallback on the type's defaults.
 */
public class DBConnectionEntityTest {

	@Test
	public void urlOfEachType() {
		// The no-argument constructor gives a MySQL URL for database TEST on localhost:3306.
		assertEquals("jdbc:mysql://localhost:3306/TEST?useUnicode=true&characterEncoding=UTF-8&zeroDateTimeBehavior=convertToNull",
				new DBConnectionEntity().getUrl());
		assertEquals("jdbc:sqlserver://localhost:1433;DatabaseName=db", new DBConnectionEntity("db", 1).getUrl());
		assertEquals("jdbc:oracle:thin:@dbhost:1521:db", new DBConnectionEntity("db", 2, "dbhost").getUrl());
		// Type 9 has no URL format, so getUrl returns an empty string.
		assertEquals("", new DBConnectionEntity("db", 9).getUrl());
	}

	@Test
	public void emptySettingsFallBackOnTypeDefaults() {
		DBConnectionEntity en = new DBConnectionEntity("db", 1, "", "", "", "");
		assertEquals("localhost", en.getHost());
		assertEquals("1433", en.getPort());
		assertEquals("sa", en.getUsername());
		assertEquals("sa", en.getPassword());
		// The defaults follow the current type, so the same blank fields now read as type 2's
		// defaults.
		en.setDbtype(2);
		assertEquals("1521", en.getPort());
		assertEquals("sys", en.getUsername());
		assertEquals("system", en.getPassword());
	}
}
