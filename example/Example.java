/*
 * Builds an INSERT statement with bind placeholders for a small annotated entity and prints it,
 * then prints the string values that ClassRefTable put into the list. Last, it prints the JDBC URL
 * built for database SHOP under the SQL Server type with the default host and port.
 */
import com.welteria.common.constant.YAJAConstant;
import com.welteria.common.entity.DBConnectionEntity;
import com.welteria.entity.sql.ref.ClassRefTable;
import com.welteria.validator.inter.IsFiled;
import com.welteria.validator.inter.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * Prints the INSERT SQL and values of an annotated object, and a connection URL.
 */
public class Example {

	@Table(name = "USERS")
	public static class User {
		private Integer id = 1;
		/**
		 * The column is USER_NAME rather than the upper-cased field name NAME.
		 */
		@IsFiled(name = "USER_NAME")
		private String name = "O'Brien";
		/**
		 * except = true keeps this field out of both the column list and the values.
		 */
		@IsFiled(except = true)
		private String note = "not stored";

		public Integer getId() { return id; }
		public void setId(Integer id) { this.id = id; }
		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public String getNote() { return note; }
		public void setNote(String note) { this.note = note; }
	}

	public static void main(String[] args) throws Exception {
		// getSaveSql fills this list with one string per placeholder, in column order.
		List<String> values = new ArrayList<String>();
		System.out.println(new ClassRefTable().getSaveSql(new User(), values));
		System.out.println(values);
		System.out.println(new DBConnectionEntity("SHOP", YAJAConstant.DBTYPE_SQLSERVER).getUrl());
	}
}
