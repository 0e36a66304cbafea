/*
 * Checks that DBAccess.cleanup commits a transaction left open and writes the error, query and
 * query-count logs with the expected contents. The after-method closes the package logger's
 * handlers and deletes the three log files, so each run starts without leftover logs.
 */
package de.brarator.edaphobase.jpaobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.brarator.edaphobase.jpaobjects.observation.JPAUnit;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Handler;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Test;

/** Logging files and shut-down; they are written in the working directory (the module folder). */
public class DBAccessCleanupTest {

	private static final String[] LOGS = { "error.log", "query.log", "query_count.log" };

	@After
	public void deleteLogs() {
		// The handlers are closed first so their files are released before the deletes below.
		for (Handler h : Logger.getLogger("de.brarator.edaphobase.jpaobjects").getHandlers()) {
			h.close();
		}
		for (String log : LOGS) {
			new File(log).delete();
		}
	}

	@Test
	public void cleanupCommitsOpenWorkAndWritesTheQueryCounts() throws Exception {
		DBAccess.setLogging(true, true, true);
		String query = "SELECT U FROM JPAUnit U";
		// The same query runs twice so that its count line records 2.
		DBAccess.query(query);
		int rows = DBAccess.query(query).size();
		DBAccess.beginTransaction();
		JPAUnit unit = new JPAUnit();
		unit.setName("open work");
		DBAccess.persist(unit);
		DBAccess.errorLog("error entry");

		// The transaction begun above is still open here, and the next assertion expects the
		// persisted name to be readable afterwards.
		DBAccess.cleanup();
		assertEquals("open work", Pg.value("SELECT name FROM observation.unit WHERE unit_id = ?", unit.getUnit_id()));
		assertTrue(Files.readString(new File("error.log").toPath()).contains("error entry"));
		assertTrue(Files.readString(new File("query.log").toPath()).contains(query));
		// A count line is "query", the query text plus a space, the row count, "count" and the
		// number of runs, all tab-separated; with 5 units it reads "query\tSELECT U FROM JPAUnit U
		// \t5\tcount\t2".
		assertTrue(Files.readString(new File("query_count.log").toPath()).contains("query\t" + query + " \t" + rows + "\tcount\t2"));
	}
}
