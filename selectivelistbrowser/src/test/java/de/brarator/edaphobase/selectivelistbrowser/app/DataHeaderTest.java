/*
 * Writes selection-list elements with native SQL, since their mapping is read-only, and persists
 * one column per description type whose group element has that type as parent. It then runs
 * DataHeader.loadDataHeaders and checks that each column lands in the static header list of its
 * type. DataHeader keeps its headers and locale in static fields, so what this test loads and sets
 * stays for later code in the same JVM.
 */
package de.brarator.edaphobase.selectivelistbrowser.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.observation.JPAColumn;
import de.brarator.edaphobase.jpaobjects.observation.JPADescription;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.junit.Test;

/** DataHeader.loadDataHeaders on columns the test writes to the local database, one per description type. */
public class DataHeaderTest {

	/**
	 * Each statement commits on its own, so the following JPA reads see its row.
	 */
	private static void sql(String sql, Object... params) {
		EntityManager em = DBAccess.getEntityManager();
		em.getTransaction().begin();
		Query q = em.createNativeQuery(sql);
		for (int i = 0; i < params.length; i++)
			q.setParameter(i + 1, params[i]);
		q.executeUpdate();
		em.getTransaction().commit();
	}

	/** The selection-list element with this id (read-only in the mapping, so written with SQL). */
	private static JPASelectiveElement element(long id, Long parent, String summary) {
		// Fixed ids with ON CONFLICT DO NOTHING let repeated calls and reruns reuse rows; an
		// element that already exists keeps its earlier parent and summary.
		sql("INSERT INTO selective_list.list (list_id, name) VALUES (990001, 'DataHeaderTest') ON CONFLICT DO NOTHING");
		sql("INSERT INTO selective_list.element (element_id, list_fk, parent_fk, value_summary) VALUES (?, 990001, CAST(? AS bigint), ?)"
				+ " ON CONFLICT DO NOTHING", id, parent, summary);
		return DBAccess.findObjectById(JPASelectiveElement.class, id);
	}

	@Test
	public void loadDataHeadersSortsTheColumnsByDescriptionTypeAndLevel() {
		// These type constants are used as element ids below, so each type has an element under
		// that id.
		long[] types = { JPADescription.DESCRIPTION_TYPE_SITE, JPADescription.DESCRIPTION_TYPE_SAMPLING, JPADescription.DESCRIPTION_TYPE_TAXON,
				JPADescription.DESCRIPTION_TYPE_DETERMINATION, JPADescription.DESCRIPTION_TYPE_SOURCE_SPECIFICS };
		JPAColumn[] columns = new JPAColumn[types.length];
		for (int i = 0; i < types.length; i++) {
			element(types[i], null, "type " + i);
			columns[i] = new JPAColumn();
			// The group's parent is the type element, which ties the column to its description
			// type.
			columns[i].setColumn_group(element(990010 + i, types[i], "Gruppe " + i));
			columns[i].setName_de("Spalte " + i);
			columns[i].setName_en("column " + i);
			// Every column shares data type element 11475 with summary "integer", which the site
			// header below reports as a pattern column using intPattern.
			columns[i].setData_type_fk(element(11475, null, "integer"));
			columns[i].setOnly_once(true);
		}
		// Only the site column gets a hierarchical level; it is the one looked up in siteHeaders.
		columns[0].setHierarchical_level_fk(element(990020, null, "2 Fläche"));
		assertNotNull(DBAccess.persist(columns));

		DataHeader.loadDataHeaders();
		// Listed in the same order as types, so index i pairs each list with its column.
		List<List<DataHeader>> byType = Arrays.asList(DataHeader.siteDescrHeaders, DataHeader.sampDescrHeaders, DataHeader.nonParallelObsHeaders,
				DataHeader.detHeaders, DataHeader.srcSpecDescrHeaders);
		for (int i = 0; i < types.length; i++)
			assertTrue("column " + i, byType.get(i).contains(new DataHeader("Gruppe " + i, "column " + i)));
		// The taxon column also appears among the observation headers.
		assertTrue(DataHeader.obsHeaders.contains(new DataHeader("Gruppe 2", "column 2")));
		DataHeader site = DataHeader.siteHeaders.get(DataHeader.siteHeaders.indexOf(new DataHeader("Gruppe 0", "column 0")));
		assertEquals(ColumnDataType.pattern, site.getDataType());
		assertEquals(DataHeader.intPattern, site.getPattern());
		// After switching to German, toString joins the group and the German name with " - ".
		DataHeader.setLocale("de");
		assertEquals("Gruppe 0 - Spalte 0", site.toString());
	}
}
