package de.brarator.edaphobase.jpaobjects;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Plain JDBC to the local database edaphobase, beside DBAccess's own connection. */
final class Pg {

	/** Runs sql with params; gives the first column of the first row, the update count, or null. */
	static Object value(String sql, Object... params) throws SQLException {
		try (Connection c = DriverManager.getConnection("jdbc:postgresql://localhost:5432/edaphobase", "edaphobase", "");
				PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			if (!ps.execute()) {
				return ps.getUpdateCount();
			}
			ResultSet rs = ps.getResultSet();
			return rs.next() ? rs.getObject(1) : null;
		}
	}
}
