/*
 * Saves chains of taxa through DBAccess and checks what saving derives: a display string shaped by
 * rank and author, a path of ancestor ids between semicolons, and a first revision. It also checks
 * that both are recomputed when a parent changes inside a DBAccess transaction. The second test
 * links two taxa by a synonym and checks that both sides' collections follow each re-pointing. It
 * then checks that the named query ignores a synonym flagged deleted.
 */
package de.brarator.edaphobase.jpaobjects.taxonomie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.common.JPARevision;
import de.brarator.edaphobase.jpaobjects.selective_list.ListRows;

import org.junit.Test;

/** Taxa and synonyms on the local PostgreSQL. */
public class JPATaxonTest {

	/**
	 * Persists one taxon and returns the element of the array that DBAccess.persist hands back.
	 */
	static JPATaxon taxon(String name, String rank, JPATaxon parent, String author) {
		return DBAccess.persist(new JPATaxon[] { unsaved(name, rank, parent, author) })[0];
	}

	/**
	 * Each call makes a new selection list just for the rank, via ListRows.named; with an author
	 * the year is 1900 and brackets are on, without one both stay off.
	 */
	static JPATaxon unsaved(String name, String rank, JPATaxon parent, String author) {
		JPATaxon t = new JPATaxon();
		t.setName(name);
		t.setTax_rank_fk(ListRows.named(rank));
		t.setParent_taxon_fk(parent);
		t.setTax_author_name(author);
		t.setTax_year(author == null ? null : 1900);
		t.setTax_brackets(author != null);
		return t;
	}

	@Test
	public void saveSetsDisplayStringAndPathToRoot() throws Exception {
		JPATaxon family = taxon("Fam", "family", null, null);
		JPATaxon genus = taxon("Alpha", "genus", family, null);
		JPATaxon species = taxon("beta", "species", genus, "Author");
		// Genus name, own name, then author and year in brackets because brackets are on.
		assertEquals("Alpha beta (Author, 1900)", species.getDisplay_string());
		// Ancestors from the root down, without the taxon itself: family id, then genus id.
		assertEquals(";" + family.getTaxon_id() + ";" + genus.getTaxon_id() + ";", species.getPathToRoot());
		// the preview keeps a taxon whose rank has no value for attribute 46, and one without a rank
		JPATaxon unranked = new JPATaxon();
		unranked.setName("Incertae");
		DBAccess.persist(new JPATaxon[] { unranked });
		String preview = JPATaxon.PREVIEW_TAXON + " AND C.taxon_id IN (:a, :b)";
		// Both rows come back: the family, whose rank list has no attribute 46, and the taxon with
		// no rank.
		assertEquals(2, DBAccess.query(preview, new String[] { "a", "b" }, new Object[] { family.getTaxon_id(), unranked.getTaxon_id() }).size());
		assertEquals("Alpha beta subsp. gamma", taxon("gamma", "subspecies", species, null).getDisplay_string());
		assertEquals("Alpha (Sub)", taxon("Sub", "subgenus", genus, null).getDisplay_string());
		// saved in one array: the genus has its key when the species' path and revision are built
		JPATaxon delta = unsaved("Delta", "genus", family, null), epsilon = unsaved("epsilon", "species", delta, null);
		DBAccess.persist(new JPATaxon[] { delta, epsilon });
		assertEquals(";" + family.getTaxon_id() + ";" + delta.getTaxon_id() + ";", epsilon.getPathToRoot());
		// The first history entry of a taxon saved in the same array is a create revision.
		assertEquals("create", JPARevision.getHistory(epsilon).get(0).getRevision_type());

		JPATaxon other = taxon("Gamma", "genus", family, null);
		// beginTransaction returns the key that commitTransaction needs; the parent change is
		// saved on commit.
		long key = DBAccess.beginTransaction();
		species.setParent_taxon_fk(other);
		DBAccess.commitTransaction(key);
		// Clearing detaches every instance, so the reload proves the new display string and path
		// were stored.
		DBAccess.getEntityManager().clear();
		species = DBAccess.findObjectById(JPATaxon.class, species.getTaxon_id());
		assertEquals("Gamma beta (Author, 1900)", species.getDisplay_string());
		assertEquals(";" + family.getTaxon_id() + ";" + other.getTaxon_id() + ";", species.getPathToRoot());

		// the genus moves to the root: its species' path loses the family
		other = DBAccess.findObjectById(JPATaxon.class, other.getTaxon_id());
		key = DBAccess.beginTransaction();
		other.setParent_taxon_fk(null);
		DBAccess.commitTransaction(key);
		// species is not reloaded, yet its path already drops the family after its parent's
		// commit.
		assertEquals(";" + other.getTaxon_id() + ";", species.getPathToRoot());
	}

	@Test
	public void synonymsKeepBothSidesAndDeletedOnesAreNotFound() throws Exception {
		JPATaxon a = taxon("Aold", "genus", null, null);
		JPATaxon b = taxon("Bnew", "genus", null, null);
		JPATaxSynonym syn = new JPATaxSynonym();
		syn.setSynonym_role(ListRows.named("synonym of"));
		a.addASynonym(syn);
		b.addBSynonym(syn);
		assertSame(a, syn.getA_taxon_fk());
		assertSame(b, syn.getB_taxon_fk());
		assertTrue(a.getASynonyms().contains(syn) && b.getBSynonyms().contains(syn));
		// A taxon on the A side of a synonym no longer counts as valid.
		assertFalse(a.getValid());
		assertEquals("Aold synonym of Bnew", syn.getDisplayString());
		JPATaxon c = taxon("Cother", "genus", null, null), d = taxon("Dother", "genus", null, null);
		// Re-pointing a side moves the synonym out of the old taxon's collection into the new
		// one's.
		syn.setA_taxon_fk(c);
		syn.setB_taxon_fk(d);
		assertTrue(c.getASynonyms().contains(syn) && d.getBSynonyms().contains(syn));
		assertFalse(a.getASynonyms().contains(syn) || b.getBSynonyms().contains(syn));
		syn.setA_taxon_fk(a);
		syn.setB_taxon_fk(b);
		DBAccess.persist(new JPATaxSynonym[] { syn });
		// b takes part only on the B side, and that alone is enough for the query to find the
		// synonym.
		assertEquals(1, DBAccess.namedQuery("findAllSynonymsATaxonTakesPart", "taxon", b).size());

		long key = DBAccess.beginTransaction();
		// Only the deleted flag is set; the row stays, but the query excludes it for both taxa.
		syn.setDeleted(true);
		DBAccess.commitTransaction(key);
		assertEquals(0, DBAccess.namedQuery("findAllSynonymsATaxonTakesPart", "taxon", a).size());
		assertEquals(0, DBAccess.namedQuery("findAllSynonymsATaxonTakesPart", "taxon", b).size());
	}
}
