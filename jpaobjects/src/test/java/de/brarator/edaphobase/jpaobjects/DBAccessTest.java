/*
 * Exercises DBAccess against a live database using JPAUnit rows. The tests cover persisting and
 * removing with their revision records, named and paged queries, previews, and transactions
 * guarded by a key. They also cover revision history and the revision XML encoding. Each result is
 * compared with SQL reads of the tables, which show what was written rather than what the entity
 * manager holds.
 */
package de.brarator.edaphobase.jpaobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import de.brarator.edaphobase.jpaobjects.common.JPAReleaseLevel2Service;
import de.brarator.edaphobase.jpaobjects.common.JPARevision;
import de.brarator.edaphobase.jpaobjects.literature.JPADocument;
import de.brarator.edaphobase.jpaobjects.observation.JPAUnit;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import java.util.List;

import javax.persistence.RollbackException;

import org.junit.Test;

/** DBAccess on the local database edaphobase (unit edaphobase_playground), with units as objects. */
public class DBAccessTest {

	/**
	 * A removed unit is expected to yield null here, as the removal checks assert.
	 */
	private static final String NAME = "SELECT name FROM observation.unit WHERE unit_id = ?";

	/**
	 * Builds an unsaved unit with only its name set; its id is available after persisting.
	 */
	private static JPAUnit unit(String name) {
		JPAUnit u = new JPAUnit();
		u.setName(name);
		return u;
	}

	/**
	 * Matches revisions by the entity class name as table_name and the unit id as record_id; the
	 * name and value arrays pair up by position.
	 */
	private static long revisions(String type, JPAUnit u) {
		return DBAccess.countQuery("SELECT count(R) FROM JPARevision R WHERE R.table_name = :t AND R.record_id = :id AND R.revision_type = :type",
				new String[] { "t", "id", "type" }, new Object[] { JPAUnit.class.getName(), u.getUnit_id(), type });
	}

	@Test
	public void persistWritesObjectsWithOneCreateRevisionEach() throws Exception {
		// The array form returns the persisted objects, and each must have exactly one "create"
		// revision.
		for (JPAUnit u : DBAccess.persist(new JPAUnit[] { unit("m"), unit("cm") })) {
			assertEquals(u.getName(), Pg.value(NAME, u.getUnit_id()));
			assertEquals(1, revisions("create", u));
		}
		JPAUnit km = DBAccess.persist(unit("km"));
		assertEquals("km", Pg.value(NAME, km.getUnit_id()));
	}

	@Test
	public void removeWritesDeleteRevisionsAndRemoveQueryDeletes() throws Exception {
		JPAUnit[] units = DBAccess.persist(new JPAUnit[] { unit("g"), unit("kg"), unit("t") });
		assertTrue(DBAccess.remove(units[0]));
		JPAUnit gone = unit("no row");
		gone.setUnit_id(-1L);
		// The id -1 matches no row, yet the call must still return true and remove the two real
		// units passed with it.
		assertTrue(DBAccess.remove(new Object[] { gone, units[1], units[2] }));
		for (JPAUnit u : units) {
			assertNull(Pg.value(NAME, u.getUnit_id()));
			assertEquals(1, revisions("delete", u));
		}
		String list = "list " + System.nanoTime();
		// The new id is the current maximum plus one, so an empty table gets 1; the nanoTime
		// suffix keeps names apart between runs.
		Pg.value("INSERT INTO selective_list.list (list_id, name) SELECT coalesce(max(list_id), 0) + 1, ? FROM selective_list.list", list);
		// The named removal returns the number of rows deleted; an unknown query name throws
		// IllegalArgumentException.
		assertEquals(1, DBAccess.removeQuery("RemoveListByName", "name", list));
		assertEquals(0L, Pg.value("SELECT count(*) FROM selective_list.list WHERE name = ?", list));
		assertThrows(IllegalArgumentException.class, () -> DBAccess.removeQuery("NoSuchQuery", "name", list));
		// a list still used by an element: the caller gets the database's error, nothing is committed
		Pg.value("INSERT INTO selective_list.list (list_id, name) SELECT coalesce(max(list_id), 0) + 1, ? FROM selective_list.list", list);
		Pg.value("INSERT INTO selective_list.element (element_id, list_fk) SELECT nextval('element_element_id_seq'), list_id FROM selective_list.list WHERE name = ?", list);
		// The list has an element pointing at it, so the delete fails; the error must not be
		// wrapped as a RollbackException, and no transaction may stay active.
		RuntimeException e = assertThrows(RuntimeException.class, () -> DBAccess.removeQuery("RemoveListByName", "name", list));
		assertFalse(e instanceof RollbackException);
		assertFalse(DBAccess.getEntityManager().getTransaction().isActive());
	}

	@Test
	public void queriesFindCountPageAndPreview() throws Exception {
		String p = "q" + System.nanoTime();
		JPAUnit[] units = DBAccess.persist(new JPAUnit[] { unit(p + "1"), unit(p + "2"), unit(p + "3") });
		String byName = "SELECT U FROM JPAUnit U WHERE U.name LIKE :p ORDER BY U.name";
		assertSame(units[1], DBAccess.query(byName, "p", p + "%", 1, 1).get(0));
		assertEquals(2, DBAccess.query("SELECT U FROM JPAUnit U", 2, 0).size());
		assertEquals(3, DBAccess.countQuery("SELECT count(U) FROM JPAUnit U WHERE U.name LIKE :p", new String[] { "p" }, new Object[] { p + "%" }));
		// countQuery with null names and values must agree with JPAUnit.count().
		assertEquals(DBAccess.countQuery("SELECT count(U) FROM JPAUnit U", null, null), new JPAUnit().count());

		// Points units[1] and units[2] at units[0] as their base unit, so the named query below
		// finds 2.
		Pg.value("UPDATE observation.unit SET base_unit_fk = ? WHERE unit_id IN (?, ?)", units[0].getUnit_id(), units[1].getUnit_id(), units[2].getUnit_id());
		assertEquals(2, DBAccess.namedQuery("getPossibleUnitsForBaseUnit", "unit", units[0].getUnit_id()).size());
		// The ints here are max results, then first position: at most 5 rows from position 1
		// leaves 1 of the 2 matches.
		assertEquals(1, DBAccess.namedQuery("getPossibleUnitsForBaseUnit", "unit", units[0].getUnit_id(), 5, 1).size());
		assertEquals(2, DBAccess.namedQuery("listAllUnits", 2, 0).size());

		// findObjectById must return the very instance persisted above, not a copy.
		assertSame(units[0], DBAccess.findObjectById(JPAUnit.class, units[0].getUnit_id()));
		units[0].setName("changed");
		// refresh drops the unsaved name change and reloads p + "1" from the database.
		assertEquals(p + "1", DBAccess.refresh(units[0]).getName());
		JPAUnit detached = new JPAUnit();
		detached.setUnit_id(units[0].getUnit_id());
		assertFalse(DBAccess.isManaged(detached));
		// A detached object with a managed object's id resolves to that managed instance.
		assertSame(units[0], DBAccess.manageObject(detached));
		assertSame(units[0], DBAccess.manageObjects(new JPAUnit[] { detached })[0]);

		// Here the ints are first position, then max results: starting at 1 with at most 2 rows
		// gives p2 and p3, so index 1 is units[2].
		List<JPAUnit> preview = DBAccess.previewQuery("SELECT U.unit_id, U.name FROM JPAUnit U WHERE U.name LIKE :p ORDER BY U.name",
				new String[] { "unit_id", "name" }, JPAUnit.class, "p", p + "%", 1, 2);
		assertEquals(units[2].getUnit_id(), preview.get(1).getUnit_id());
		assertEquals(p + "3", preview.get(1).getName());
	}

	@Test
	public void onlyTheTransactionKeyCommitsOrRollsBack() throws Exception {
		long key = DBAccess.beginTransaction();
		JPAUnit kept = DBAccess.persist(unit("kept"));
		// A wrong key neither commits, returning false, nor rolls back, so "kept" stays unwritten
		// until the right key commits.
		assertFalse(DBAccess.commitTransaction(key + 1));
		DBAccess.rollBackTransaction(key + 1);
		assertNull(Pg.value(NAME, kept.getUnit_id()));
		assertTrue(DBAccess.commitTransaction(key));
		assertEquals("kept", Pg.value(NAME, kept.getUnit_id()));

		kept.setName("flushed");
		// After the commit, flush alone must be enough to write the name change.
		DBAccess.flush();
		assertEquals("flushed", Pg.value(NAME, kept.getUnit_id()));

		key = DBAccess.beginTransaction();
		JPAUnit dropped = DBAccess.persist(unit("dropped"));
		DBAccess.rollBackTransaction(key);
		assertNull(Pg.value(NAME, dropped.getUnit_id()));
	}

	@Test
	public void historyGivesTheRevisionsOfAnObjectInOrder() throws Exception {
		JPAUnit mm = DBAccess.persist(new JPAUnit[] { unit("mm") })[0];
		DBAccess.remove(mm);
		// The history is ordered oldest first: the "create" revision, then the "delete".
		List<JPARevision> history = JPARevision.getHistory(mm);
		assertEquals("create", history.get(0).getRevision_type());
		assertEquals("delete", history.get(1).getRevision_type());
		// new_values is XML with one column element per field, giving its name and Java type.
		assertTrue(history.get(0).getNew_values().contains("<column name=\"name\" type=\"java.lang.String\">mm</column>"));
	}

	@Test
	public void revisionXmlLabelsEachValueWithItsColumn() {
		JPASelectiveElement level = new JPASelectiveElement();
		level.setElement_id(1L);
		JPAReleaseLevel2Service l2s = new JPAReleaseLevel2Service();
		l2s.setRelease_level_fk(level);
		String xml = JPARevision.codeObjectAsXML(l2s, "jpaobject");
		// A reference column carries the referenced class name and that object's id as an
		// attribute.
		assertTrue(xml, xml.contains("<column name=\"release_level_fk\" type=\"" + JPASelectiveElement.class.getName() + "\" id=\"1\">"));

		JPADocument doc = new JPADocument();
		doc.set_abstract("Summary");
		// Content is looked up by column name, including the leading underscore of "_abstract".
		assertEquals("Summary", doc.getContentByColumnName("_abstract"));
	}
}
