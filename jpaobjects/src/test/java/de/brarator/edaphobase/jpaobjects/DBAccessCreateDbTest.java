/*
 * Drops one table and checks that DBAccess.createDb builds it again, seen as its pg_tables count
 * going from 0 to 1.
 */
package de.brarator.edaphobase.jpaobjects;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DBAccessCreateDbTest {

	private static final String EXISTS = "SELECT count(*) FROM pg_tables WHERE schemaname = 'public' AND tablename = 'lit_release_level2service'";

	@Test
	public void createDbBuildsMissingTables() throws Exception {
		Pg.value("DROP TABLE public.lit_release_level2service CASCADE");
		assertEquals(0L, Pg.value(EXISTS));
		DBAccess.createDb("edaphobase_create");
		assertEquals(1L, Pg.value(EXISTS));
	}
}
