/*
 * Builds a geo point with three observations that all link one description holding one detail,
 * saves it, reloads it from a cleared entity manager and deep-copies it. The copy's structure is
 * checked in memory and again after saving. Then deepCopy(true) of the reloaded description is
 * read back after a clear, and last the point's default order columns are tried in a query.
 */
package de.brarator.edaphobase.jpaobjects.common;

import static de.brarator.edaphobase.jpaobjects.selective_list.ListRows.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.literature.JPADocument;
import de.brarator.edaphobase.jpaobjects.observation.JPADescription;
import de.brarator.edaphobase.jpaobjects.observation.JPADescriptionDetail;
import de.brarator.edaphobase.jpaobjects.observation.JPAObservation;
import de.brarator.edaphobase.jpaobjects.observation.JPAObservation2Description;
import de.brarator.edaphobase.jpaobjects.selective_list.ListRows;

import org.junit.Test;

/** Copies of geo points and descriptions, on the local PostgreSQL. */
public class JPAGeoPointTest {

	/**
	 * Each call adds one observation with one link to the given description, so repeated calls
	 * share that description.
	 */
	static JPAObservation observation(JPAGeoPoint point, JPADescription description) {
		JPAObservation observation = new JPAObservation();
		JPAObservation2Description link = new JPAObservation2Description();
		link.setDescription_fk(description);
		observation.addObservation2Description(link);
		point.addObservation(observation);
		return observation;
	}

	@Test
	public void deepCopiesCopyPointObservationsDescriptionsAndDetails() throws Exception {
		// The document row is written by plain SQL with a key from its sequence, then loaded as an
		// entity for the third observation.
		long doc = ((Number) sql("SELECT nextval('lit_document_document_id_seq')")).longValue();
		sql("INSERT INTO lit_document (document_id, dtype, title, deleted, versionfield) VALUES (?, 'JPADocument', 'T', false, 1)", doc);
		JPAGeoPoint point = new JPAGeoPoint();
		point.setObservation_area("Area");
		point.setPlot("7");
		JPADescription description = new JPADescription();
		description.setName("Soil");
		description.setDescription_type_fk(ListRows.named("site"));
		JPADescriptionDetail detail = new JPADescriptionDetail();
		detail.setText("loam");
		description.addDescriptionDetail(detail);
		observation(point, description);
		observation(point, description);
		observation(point, description).setDocument_fk(DBAccess.findObjectById(JPADocument.class, doc));
		DBAccess.persist(new JPAGeoPoint[] { point });
		assertEquals(3, DBAccess.namedQuery("findObservationsByGeoPoint", "geopoint", point).size()); // two without a document
		// Clearing detaches everything, so the reload below reads the saved rows rather than the
		// objects built here.
		DBAccess.getEntityManager().clear();
		point = DBAccess.findObjectById(JPAGeoPoint.class, point.getGeographical_point_id());
		description = point.getObservations().get(0).getO2dList().get(0).getDescription_fk();

		JPAGeoPoint copy = point.deepCopy();
		assertEquals("Area, 7", copy.getDisplayString());
		assertFalse(copy.equals(copy.copy())); // no key: equal only to itself
		// Three observations were saved but only two come over, matching the two without a
		// document.
		assertEquals(2, copy.getObservations().size());
		assertSame(copy, copy.getObservations().get(0).getGeo_point_fk());
		JPADescription copied = copy.getObservations().get(0).getO2dList().get(0).getDescription_fk();
		// The shared description is copied once: both copied links point to the same new object.
		assertSame(copied, copy.getObservations().get(1).getO2dList().get(0).getDescription_fk());
		assertNotSame(description, copied);
		assertEquals("Soil", copied.getName());
		// Each copied detail points back at the copied description.
		assertSame(copied, copied.getDescriptionDetails().get(0).getDescription_fk());
		assertEquals("loam", copied.getDescriptionDetails().get(0).getText());
		DBAccess.persist(new JPAGeoPoint[] { copy });
		// After saving, both links to the copied description exist as rows.
		assertEquals(2, DBAccess.namedQuery("findObservation2DescriptionsByDescription", "description", copied).size());

		// With true the copy is stored, as it is found by its key after the clear; its name gains
		// a prefix, "Soil" becoming "copy of Soil".
		JPADescription saved = (JPADescription) description.deepCopy(true);
		DBAccess.getEntityManager().clear();
		saved = DBAccess.findObjectById(JPADescription.class, saved.getDescription_id());
		assertEquals("copy of Soil", saved.getName());
		assertEquals("loam", saved.getDescriptionDetails().get(0).getText());
		DBAccess.query("SELECT C FROM JPAGeoPoint C ORDER BY C." + String.join(", C.", copy.getDefaultOrderColums()));
	}
}
