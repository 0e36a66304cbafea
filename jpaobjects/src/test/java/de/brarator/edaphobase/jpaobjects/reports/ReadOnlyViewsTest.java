/*
 * Fills every read-only preview and report table with native SQL, all rows keyed by one fresh
 * document id, then loads each mapped entity by that id and compares its fields with the written
 * values. ListRows.sql commits each statement on its own, so the rows are in the database before
 * the entity manager reads them. The second half first persists a geo point and a taxon through
 * JPA, because the rows added afterwards by SQL need their generated keys. It then refreshes both
 * entities to read those rows back through their mappings.
 */
package de.brarator.edaphobase.jpaobjects.reports;

import static de.brarator.edaphobase.jpaobjects.selective_list.ListRows.sql;
import static org.junit.Assert.assertEquals;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.common.JPAGeoPoint;
import de.brarator.edaphobase.jpaobjects.literature.JPADocument;
import de.brarator.edaphobase.jpaobjects.literature.previews.JPACollectionObjectPreview;
import de.brarator.edaphobase.jpaobjects.literature.previews.JPACollectionObjectPreview2;
import de.brarator.edaphobase.jpaobjects.literature.previews.JPASamplePreview;
import de.brarator.edaphobase.jpaobjects.literature.previews.JPASamplePreview2;
import de.brarator.edaphobase.jpaobjects.literature.previews.JPASamplePreview3;
import de.brarator.edaphobase.jpaobjects.taxonomie.JPATaxon;

import java.util.List;

import org.junit.Test;

/** The previews and reports read rows of their stand-in tables on the local PostgreSQL. */
public class ReadOnlyViewsTest {

	/**
	 * Looks the entity up by primary key through the shared entity manager; JPA's find returns
	 * null when no row matches, so a missing row fails the following assertion with a
	 * NullPointerException.
	 */
	static <T> T find(Class<T> type, long id) {
		return DBAccess.getEntityManager().find(type, id);
	}

	@Test
	public void previewsAndReportsAreReadThroughTheirMappings() throws Exception {
		// The same number is also written as taxon id and report id in the report rows below, so
		// their taxon columns hold the same value as the tax tree row's taxonid.
		long doc = ((Number) sql("SELECT nextval('lit_document_document_id_seq')")).longValue();
		sql("INSERT INTO lit_document (document_id, dtype, title, deleted) VALUES (?, 'JPADocument', 'T', false)", doc);
		sql("INSERT INTO lit_document_authors_preview (document_fk, authors) VALUES (?, 'Smith')", doc);
		sql("INSERT INTO lit_document_exemplars_preview (document_fk, old_inventar_code, project) VALUES (?, 'A7', 'P1')", doc);
		sql("INSERT INTO lit_document_inventar_code_preview (document_id, inventar_code) VALUES (?, 'I1')", doc);
		sql("INSERT INTO lit_document_samples_preview (document_fk, sample_numbers) VALUES (?, '1-3')", doc);
		sql("INSERT INTO lit_document_assigned_taxa (document_fk, taxa) VALUES (?, 'Alpha')", doc);
		sql("INSERT INTO doi (doi_id, doi, document_fk) VALUES (nextval('doi_doi_id_seq'), '10.1/x', ?)", doc);
		sql("INSERT INTO lit_collectionobject_preview (document_id, sammler) VALUES (?, 'S')", doc);
		sql("INSERT INTO lit_collectionobject_preview2 (document_id, taxa) VALUES (?, 'Tx')", doc);
		sql("INSERT INTO lit_sample_preview (document_id, surname) VALUES (?, 'Sur')", doc);
		sql("INSERT INTO lit_sample_preview2 (document_id, inventar_code) VALUES (?, 'C2')", doc);
		sql("INSERT INTO lit_sample_preview3 (document_id, sub_sample) VALUES (?, 'sub')", doc);
		sql("INSERT INTO report.taxa2document_view (document_id, taxa) VALUES (?, 'Alpha')", doc);
		sql("INSERT INTO report.tax_tree_with_synonyms_automatview (taxonid, name) VALUES (?, 'Alpha')", doc);
		sql("INSERT INTO report.lit_document_authors_preview_matview (document_fk, authors) VALUES (?, 'Smith')", doc);
		// The year is written as the text '1900' and read back as Integer 1900; PostgreSQL casts
		// the quoted literal to the column's type.
		sql("INSERT INTO report.literatur_report_automatview (document_id, year, taxon_fk) VALUES (?, '1900', ?)", doc, doc);
		sql("INSERT INTO report.literatur_with_data_automatview (document_id, anzahl_probe, taxon_id) VALUES (?, '3', ?)", doc, doc);
		sql("INSERT INTO report.sampling_report_view_values_automatview (document_id, display_string, taxon_id) VALUES (?, 'Coll', ?)", doc, doc);
		sql("INSERT INTO report.gamasina_taxa_report (id, art) VALUES (?, 'beta')", doc);

		JPADocument d = DBAccess.findObjectById(JPADocument.class, doc);
		assertEquals("Smith", d.getAuthorPreview().toString());
		// The exemplar preview joins old_inventar_code and project with ", ".
		assertEquals("A7, P1", d.getExemplarPreview().toString());
		assertEquals("I1", d.getInventarCodePreview().toString());
		assertEquals("1-3", d.getSamplesPreview().toString());
		assertEquals("Alpha", d.getTaxaPreview().toString());
		assertEquals("10.1/x", d.getOwnDoi().getDoi());
		assertEquals("S", find(JPACollectionObjectPreview.class, doc).getSammler());
		assertEquals("Tx", find(JPACollectionObjectPreview2.class, doc).getTaxa());
		// getProject is checked against the value written into the surname column.
		assertEquals("Sur", find(JPASamplePreview.class, doc).getProject());
		assertEquals("C2", find(JPASamplePreview2.class, doc).getCatalog_code());
		assertEquals("sub", find(JPASamplePreview3.class, doc).getSub_sample());
		// The year, the document-to-taxa row and the tax tree row are all reached from this one
		// report row.
		JPALiteraturReport report = find(JPALiteraturReport.class, doc);
		assertEquals(Integer.valueOf(1900), report.getYear());
		assertEquals("Alpha", report.getTaxa().getTaxa());
		assertEquals("Alpha", report.getTaxtree().getName());
		JPALiteraturWithData data = find(JPALiteraturWithData.class, doc);
		assertEquals("T", data.getDocument().getTitle());
		assertEquals("Smith", data.getAuthor().toString());
		assertEquals("Alpha", data.getTaxon().getName());
		assertEquals(Integer.valueOf(3), data.getAnzahlProbe());
		assertEquals("Alpha", find(JPASamplingReport.class, doc).getTaxon().getName());
		assertEquals("beta", find(JPAGamTaxaReport.class, doc).getSpecies());

		// Persisting first gives the point its generated id, which the fassade row needs as its
		// key.
		JPAGeoPoint p = new JPAGeoPoint();
		p.setObservation_area("own");
		DBAccess.persist(new JPAGeoPoint[] { p });
		// The fassade row carries area 'A' and plot 'P', not the "own" area set on the entity, so
		// the display string below must come from this row.
		sql("INSERT INTO geographical_point_fassade (geographical_point_id, observation_area, plot) VALUES (?, 'A', 'P')", p.getGeographical_point_id());
		JPATaxon t = new JPATaxon();
		t.setName("Alpha");
		DBAccess.persist(new JPATaxon[] { t });
		sql("INSERT INTO taxon_path (taxon_id, path) VALUES (?, ';1;')", t.getTaxon_id());
		// refresh re-reads the row, so the display string includes what SQL wrote after the
		// persist.
		assertEquals("A, P", DBAccess.refresh(p).getDisplayString());
		// The appended condition begins with AND, so the preview query text already holds a WHERE
		// clause; column 1 of each result row is the display string.
		List<?> rows = DBAccess.query(JPAGeoPoint.PREVIEW_GEO_POINT + "AND C.geographical_point_id = :p", "p", p);
		assertEquals("A, P", ((Object[]) rows.get(0))[1]);
		// The path ';1;' comes from the taxon_path row added after the taxon was saved.
		assertEquals(";1;", DBAccess.refresh(t).getPathPreview().getPath());
	}
}
