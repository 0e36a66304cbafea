package de.brarator.edaphobase.jpaobjects.observation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.selective_list.ListRows;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** L13 on the local PostgreSQL. */
public class JPAObservationTest {

	@Test
	public void linksAndDetailsKeepBothSidesAndAreSaved() throws Exception {
		JPADescription description = new JPADescription();
		description.setDescription_type_fk(ListRows.named("site description"));
		JPADescriptionDetail detail = new JPADescriptionDetail();
		detail.setText("loam");
		description.addDescriptionDetail(detail);
		assertSame(description, detail.getDescription_fk());
		JPAObservation observation = new JPAObservation();
		JPAObservation2Description link = new JPAObservation2Description();
		link.setDescription_fk(description);
		observation.addObservation2Description(link);
		assertSame(observation, link.getObservation_fk());
		DBAccess.persist(new JPAObservation[] { observation });

		DBAccess.getEntityManager().clear();
		observation = DBAccess.findObjectById(JPAObservation.class, observation.getObservation_id());
		link = observation.getO2dList().get(0);
		description = link.getDescription_fk();
		detail = description.getDescriptionDetails().get(0);
		assertEquals("loam", detail.getText());
		assertEquals(Arrays.asList(link), DBAccess.namedQuery("findByObservation", "observation", observation));

		long key = DBAccess.beginTransaction();
		observation.removeObservation2Description(link);
		description.removeDescriptionDetail(detail);
		DBAccess.commitTransaction(key);
		assertEquals(null, detail.getDescription_fk());
		DBAccess.getEntityManager().clear();
		assertEquals(Collections.emptyList(), DBAccess.namedQuery("findByObservation", "observation", observation));
		assertEquals(Collections.emptyList(), DBAccess.namedQuery("findAllDescriptionDetailsByDescription", "description", description));
	}
}
