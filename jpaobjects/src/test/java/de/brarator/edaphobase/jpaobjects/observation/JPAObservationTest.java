/*
 * Builds a description with one detail and an observation linking it, checks that each add sets
 * the back reference, saves with a document inserted by SQL, and reloads from a cleared entity
 * manager to confirm the stored graph. Removing the link and the detail in one transaction then
 * leaves no rows for either query. Two smaller tests clear foreign keys by column name and copy a
 * standard deviation between details.
 */
package de.brarator.edaphobase.jpaobjects.observation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.literature.JPADocument;
import de.brarator.edaphobase.jpaobjects.literature.JPASample;
import de.brarator.edaphobase.jpaobjects.selective_list.ListRows;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Observations, description links and details on the local PostgreSQL. */
public class JPAObservationTest {

	@Test
	public void linksAndDetailsKeepBothSidesAndAreSaved() throws Exception {
		JPADescription description = new JPADescription();
		description.setDescription_type_fk(ListRows.named("site description"));
		JPADescriptionDetail detail = new JPADescriptionDetail();
		detail.setText("loam");
		description.addDescriptionDetail(detail);
		// addDescriptionDetail sets the detail's reference back to the description.
		assertSame(description, detail.getDescription_fk());
		JPAObservation observation = new JPAObservation();
		JPAObservation2Description link = new JPAObservation2Description();
		link.setDescription_fk(description);
		observation.addObservation2Description(link);
		// addObservation2Description likewise sets the link's observation.
		assertSame(observation, link.getObservation_fk());
		// The document row is inserted by plain SQL with a key from its sequence and then loaded
		// as an entity.
		long doc = ((Number) ListRows.sql("SELECT nextval('lit_document_document_id_seq')")).longValue();
		ListRows.sql("INSERT INTO lit_document (document_id, dtype, title, deleted, versionfield) VALUES (?, 'JPADocument', 'T', false, 1)", doc);
		observation.setDocument_fk(DBAccess.findObjectById(JPADocument.class, doc));
		DBAccess.persist(new JPAObservation[] { observation });
		assertTrue(DBAccess.namedQuery("findPseudoCollectObservations").contains(observation)); // no taxon, no point

		// Clearing detaches everything, so the objects below come from the database.
		DBAccess.getEntityManager().clear();
		observation = DBAccess.findObjectById(JPAObservation.class, observation.getObservation_id());
		link = observation.getO2dList().get(0);
		description = link.getDescription_fk();
		detail = description.getDescriptionDetails().get(0);
		assertEquals("loam", detail.getText());
		// Exactly the one saved link is found for the observation.
		assertEquals(Arrays.asList(link), DBAccess.namedQuery("findByObservation", "observation", observation));

		long key = DBAccess.beginTransaction();
		observation.removeObservation2Description(link);
		description.removeDescriptionDetail(detail);
		DBAccess.commitTransaction(key);
		// Removing a detail also clears its reference to the description.
		assertEquals(null, detail.getDescription_fk());
		DBAccess.getEntityManager().clear();
		// After a clear, neither the link row nor the detail row is found, so the removals deleted
		// them.
		assertEquals(Collections.emptyList(), DBAccess.namedQuery("findByObservation", "observation", observation));
		assertEquals(Collections.emptyList(), DBAccess.namedQuery("findAllDescriptionDetailsByDescription", "description", description));
	}

	@Test
	public void columnsAreReadAndClearedByName() {
		JPAObservation observation = new JPAObservation();
		JPASample sample = new JPASample();
		observation.setSample_fk(sample);
		// The getter by name returns the same object, not a copy.
		assertSame(sample, observation.getContentByColumnName("sample_fk"));
		assertTrue(observation.setContentByColumnName("sample_fk", null));
		assertNull(observation.getSample_fk());
		JPAObservation2Description link = new JPAObservation2Description();
		link.setDescription_fk(new JPADescription());
		assertTrue(link.setContentByColumnName("description_fk", null));
		assertNull(link.getDescription_fk());
		JPAColumn column = new JPAColumn();
		column.setUnit_fk(new JPAUnit());
		assertTrue(column.setContentByColumnName("unit_fk", null));
		assertNull(column.getUnit_fk());
	}

	@Test
	public void useValuesFromTakesTheStandardDeviation() {
		JPADescriptionDetail source = new JPADescriptionDetail(), target = new JPADescriptionDetail();
		source.setStandard_deviation(0.5);
		target.useValuesFrom(source);
		// A delta of 0 demands the exact value.
		assertEquals(0.5, target.getStandard_deviation(), 0);
	}
}
