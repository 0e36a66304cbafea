/*
 * Checks that EntitiesTest.main rebuilds path_to_root for saved taxa whose stored path was set to
 * NULL by plain SQL, reading both paths back afterwards.
 */
package de.brarator.edaphobase.jpaobjects;

import static org.junit.Assert.assertEquals;

import de.brarator.edaphobase.jpaobjects.taxonomie.JPATaxon;

import org.junit.Test;

public class EntitiesTestTest {

	private static final String PATH = "SELECT path_to_root FROM public.tax_taxon WHERE taxon_id = ?";

	@Test
	public void mainRecomputesEveryPathToRoot() throws Exception {
		JPATaxon parent = new JPATaxon();
		parent.setName("Alpha");
		JPATaxon child = new JPATaxon();
		child.setName("beta");
		DBAccess.persist(new JPATaxon[] { parent });
		child.setParent_taxon_fk(parent);
		DBAccess.persist(new JPATaxon[] { child });
		// Clearing both paths means the assertions below only hold for values that main wrote.
		Pg.value("UPDATE public.tax_taxon SET path_to_root = NULL WHERE taxon_id IN (?, ?)", parent.getTaxon_id(), child.getTaxon_id());

		EntitiesTest.main(new String[0]);
		assertEquals(";", Pg.value(PATH, parent.getTaxon_id()));
		// A root keeps ";", and a child of taxon 41 gets ";41;".
		assertEquals(";" + parent.getTaxon_id() + ";", Pg.value(PATH, child.getTaxon_id()));
	}
}
