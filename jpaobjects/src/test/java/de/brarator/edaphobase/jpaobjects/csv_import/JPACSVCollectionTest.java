package de.brarator.edaphobase.jpaobjects.csv_import;

import static org.junit.Assert.assertEquals;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.JPAObject;

import org.junit.Test;

/** L16 on the local PostgreSQL. */
public class JPACSVCollectionTest {

	@Test
	public void rowsAreSavedAndCounted() throws Exception {
		long id = System.currentTimeMillis();
		JPACSVLiterature literature = new JPACSVLiterature();
		literature.setId(id);
		literature.setTitel("Soil mites");
		JPACSVCollection collection = new JPACSVCollection();
		collection.setId(id);
		collection.setLit_fk(literature);
		long literatureRows = literature.count(), collectionRows = collection.count();
		DBAccess.persist(new JPAObject[] { literature, collection });
		assertEquals(literatureRows + 1, literature.count());
		assertEquals(collectionRows + 1, collection.count());
		DBAccess.getEntityManager().clear();
		assertEquals("Soil mites", DBAccess.findObjectById(JPACSVCollection.class, id).getLit_fk().getTitel());
	}
}
