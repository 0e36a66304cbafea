/*
 * Works on entity classes mostly in memory: a user's copy and its privileges, hashing and equality
 * of persons and privileges, equality of shippings, and the display strings of releases and their
 * level-to-service assignments, plus one ordering query on shippings.
 */
package de.brarator.edaphobase.jpaobjects.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import java.util.Arrays;

import org.junit.Test;

/** Users, shippings, releases and persons: copies, equality, displays and order. */
public class CommonEntitiesTest {

	/**
	 * Builds an unsaved selection-list element carrying only the summary text that the display
	 * strings show.
	 */
	private static JPASelectiveElement element(String summary) {
		JPASelectiveElement e = new JPASelectiveElement();
		e.setValue_summary(summary);
		return e;
	}

	@Test
	public void aCopiedUserOwnsCopiesOfItsPrivileges() {
		JPAUser user = new JPAUser();
		user.setUsername("anna");
		JPAUserPrivilege privilege = new JPAUserPrivilege();
		privilege.setUser_fk(user);
		privilege.setType_fk(element("taxon"));
		user.setPrivileges(Arrays.asList(privilege));
		JPAUser copy = (JPAUser) user.copy();
		JPAUserPrivilege copied = copy.getPrivileges().get(0);
		// The copied privilege points back at the copied user, while its type element is the same
		// object, not a copy.
		assertSame(copy, copied.getUser_fk());
		assertSame(privilege.getType_fk(), copied.getType_fk());
		assertFalse(user.equals(copy)); // the copy has no user name
	}

	@Test
	public void equalObjectsHashAlike() {
		JPAPerson stale = new JPAPerson(), edited = new JPAPerson();
		stale.setPerson_id(7L);
		edited.setPerson_id(7L);
		edited.setSurname("Miller");
		// The same key with a different surname still gives one hash.
		assertEquals(stale.hashCode(), edited.hashCode());
		JPAUserPrivilege a = new JPAUserPrivilege(), b = new JPAUserPrivilege();
		// Two fresh privileges with nothing set compare equal.
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
	}

	@Test
	public void shippingsAndReleases() throws Exception {
		JPAShipping shipping = new JPAShipping();
		// Unlike privileges, two fresh shippings are not equal.
		assertFalse(shipping.equals(new JPAShipping()));
		// The default order columns are joined into a JPQL ORDER BY, e.g. [a, b] gives "C.a, C.b",
		// so each name is tried against the mapping.
		DBAccess.query("SELECT C FROM JPAShipping C ORDER BY C." + String.join(", C.", shipping.getDefaultOrderColums()));

		JPARelease release = new JPARelease();
		release.setRelease_service_fk(element("GBIF"));
		release.setRelease_level_fk(element("public"));
		assertEquals("Release <null> to GBIF: public", release.getDisplayString());
		JPAReleaseLevel2Service assignment = new JPAReleaseLevel2Service();
		assignment.setRelease_service_fk(element("GBIF"));
		assignment.setRelease_level_fk(element("public"));
		assertEquals("ReleaseLevel2Service GBIF -> public", assignment.getDisplayString());
	}
}
