/*
 * Saves a CSV literature row and a collection row that refers to it, checking that each table's
 * count grows by one and that the reference survives a reload. A second test checks that copies of
 * unsaved rows keep their values, are not equal to their source, and can be cleared by column
 * name.
 */
package de.brarator.edaphobase.jpaobjects.csv_import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.JPAObject;

import org.junit.Test;

/** CSV import rows on the local PostgreSQL. */
public class JPACSVCollectionTest {

	@Test
	public void rowsAreSavedAndCounted() throws Exception {
		// The current time serves as both keys, so repeated runs insert new rows.
		long id = System.currentTimeMillis();
		JPACSVLiterature literature = new JPACSVLiterature();
		literature.setId(id);
		literature.setTitel("Soil mites");
		JPACSVCollection collection = new JPACSVCollection();
		collection.setId(id);
		collection.setLit_fk(literature);
		// Counts are taken before saving, so rows left by earlier runs do not matter.
		long literatureRows = literature.count(), collectionRows = collection.count();
		DBAccess.persist(new JPAObject[] { literature, collection });
		assertEquals(literatureRows + 1, literature.count());
		assertEquals(collectionRows + 1, collection.count());
		DBAccess.getEntityManager().clear();
		assertEquals("Soil mites", DBAccess.findObjectById(JPACSVCollection.class, id).getLit_fk().getTitel());
	}

	@Test
	public void unsavedRowsCopyCompareAndClearByName() {
		JPACSVCollection collection = new JPACSVCollection();
		collection.setTaxon("Alpha");
		JPACSVCollection copy = (JPACSVCollection) collection.copy();
		assertEquals("Alpha", copy.getTaxon());
		assertFalse(collection.equals(copy));
		// true means the column name was known, and the value is then set to null.
		assertTrue(copy.setContentByColumnName("taxon", null));
		assertNull(copy.getTaxon());

		JPACSVLiterature literature = new JPACSVLiterature();
		literature.setTitel("Mites");
		assertFalse(literature.equals(literature.copy()));
		assertTrue(literature.setContentByColumnName("titel", null));
		assertNull(literature.getTitel());
	}
}
