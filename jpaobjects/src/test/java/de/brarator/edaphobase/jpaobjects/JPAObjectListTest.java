/*
 * Runs one sequence of inserts, removals, replacements, sublist edits and bulk operations on a
 * JPAObjectList and on an ArrayList, and demands the same results and contents at each step. A
 * second test checks that indexes past the end throw as ArrayList's do.
 */
package de.brarator.edaphobase.jpaobjects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import de.brarator.edaphobase.jpaobjects.observation.JPAUnit;

/** JPAObjectList against an ArrayList holding the same units; every third unit has no key. */
public class JPAObjectListTest {

	/**
	 * Units 0, 3, 6 and so on get a null key, and names wrap every 120, so unit(1) and unit(121)
	 * share the name u1.
	 */
	private static JPAUnit unit(int i) {
		JPAUnit u = new JPAUnit();
		u.setUnit_id(i % 3 == 0 ? null : (long) i);
		u.setName("u" + i % 120);
		return u;
	}

	@Test
	public void behavesLikeAnArrayList() {
		JPAObjectList<JPAUnit> list = new JPAObjectList<JPAUnit>();
		List<JPAUnit> expected = new ArrayList<JPAUnit>();
		for (int i = 0; i < 250; i++) {
			JPAUnit u = unit(i);
			list.add(u);
			expected.add(u);
		}
		// Each index applies to the list as grown so far: 250 items plus three inserts make 253,
		// so 253 and then 254 append at the end.
		for (int index : new int[] { 0, 57, 99, 253, 254, 200, 100 }) {
			JPAUnit u = unit(1000 + index);
			expected.add(index, u);
			list.add(index, u);
		}
		assertEquals(expected, list);
		// Removals shift too: the size falls from 257 to 253 before the last one, so index 252
		// takes the final element.
		for (int index : new int[] { 0, 100, 150, 199, 252 }) {
			assertEquals(expected.remove(index), list.remove(index));
		}
		// A newly built unit, not the stored instance, so the match goes through equals rather
		// than identity.
		assertEquals(expected.remove(unit(6)), list.remove(unit(6)));
		assertEquals(expected.set(120, unit(2000)), list.set(120, unit(2000)));
		assertEquals(expected.subList(90, 210), list.subList(90, 210));
		for (JPAUnit u : new JPAUnit[] { unit(3), unit(4), unit(2000), unit(5000) }) {
			assertEquals(expected.indexOf(u), list.indexOf(u));
			assertEquals(expected.lastIndexOf(u), list.lastIndexOf(u));
			// The cast makes the call resolve to contains(Object).
			assertEquals(expected.contains(u), list.contains((Object) u));
		}
		// Clearing a sublist view must remove its 30 items from the backing list.
		list.subList(10, 40).clear();
		expected.subList(10, 40).clear();
		// more holds a duplicate, and both copies must be inserted.
		List<JPAUnit> more = Arrays.asList(unit(3001), unit(3001), unit(3002));
		assertEquals(expected.addAll(100, more), list.addAll(100, more));
		assertEquals(expected.addAll(more), list.addAll(more));
		List<JPAUnit> gone = Arrays.asList(unit(3001), unit(3002), unit(123));
		assertEquals(expected.removeAll(gone), list.removeAll(gone));
		assertEquals(expected.size(), list.size());
		for (int i = 0; i < expected.size(); i++) {
			assertEquals(expected.get(i), list.get(i));
		}
		assertEquals(expected, list);
		assertArrayEquals(expected.toArray(), list.toArray());
		assertArrayEquals(expected.toArray(new JPAUnit[0]), list.toArray(new JPAUnit[0]));
		list.clear();
		assertTrue(list.isEmpty());
		list.add(unit(7));
		assertEquals(Arrays.asList(unit(7)), list);
	}

	@Test
	public void anIndexPastTheEndThrows() {
		JPAObjectList<JPAUnit> list = new JPAObjectList<JPAUnit>();
		list.add(unit(1));
		assertThrows(IndexOutOfBoundsException.class, () -> list.get(1));
		assertThrows(IndexOutOfBoundsException.class, () -> list.set(1, unit(2)));
		assertThrows(IndexOutOfBoundsException.class, () -> list.remove(1));
		assertThrows(IndexOutOfBoundsException.class, () -> list.add(2, unit(2)));
	}
}
