/*
 * Wraps a list of units in the flat list's model and checks that removals through a filtered view
 * take the shown entry from the backing list. It also checks that clear reports one removal
 * interval to listeners, and that updating with no list leaves nothing shown.
 */
package de.brarator.edaphobase.selectivelistbrowser.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.observation.JPAUnit;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.Test;

/** The flat list's model over units shown by name. */
public class FilteredJPAListDataModelTest {

	/**
	 * Units carry only a name, which is what the model shows for them.
	 */
	private static List<JPAObject> units(String... names) {
		List<JPAObject> list = new ArrayList<JPAObject>();
		for (String name : names) {
			JPAUnit u = new JPAUnit();
			u.setName(name);
			list.add(u);
		}
		return list;
	}

	/**
	 * The shown entries in order, joined by single spaces.
	 */
	private static String shown(FilteredJPAListDataModel model) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < model.getSize(); i++)
			sb.append(model.getElementAt(i)).append(' ');
		return sb.toString().trim();
	}

	@Test
	public void removingWhileFilteredTakesTheShownEntry() {
		List<JPAObject> list = units("mm", "cm", "m", "mg", "kg");
		FilteredJPAListDataModel model = new FilteredJPAListDataModel(list);
		// Filter "m" keeps names starting with m, so "cm" and "kg" are hidden.
		model.addFilter("m");
		assertEquals("mm m mg", shown(model));
		// Shown index 1 is "m", list index 2; it leaves the backing list, which drops to four
		// entries.
		assertSame(list.get(2), model.remove(1));
		assertEquals("mm mg", shown(model));
		assertEquals(4, list.size());

		// After that removal the list reads mm, cm, mg, kg.
		JPAObject mm = list.get(0), kg = list.get(3);
		assertTrue(model.removeElement(mm));
		assertEquals("mg", shown(model));
		assertFalse(model.removeElement(kg)); // filtered out, so not removed
		assertEquals(3, list.size());
	}

	@Test
	public void clearAndUpdateWithNoListReachTheView() {
		List<ListDataEvent> removed = new ArrayList<ListDataEvent>();
		FilteredJPAListDataModel model = new FilteredJPAListDataModel(units("mm", "cm", "m"));
		model.addListDataListener(new ListDataListener() {
			public void intervalAdded(ListDataEvent e) {
			}

			public void intervalRemoved(ListDataEvent e) {
				removed.add(e);
			}

			public void contentsChanged(ListDataEvent e) {
			}
		});
		// One intervalRemoved event covers all three entries, indexes 0 to 2.
		model.clear();
		assertEquals(1, removed.size());
		assertEquals(2, removed.get(0).getIndex1());

		model = new FilteredJPAListDataModel(units("mm", "cm"));
		model.addFilter("c");
		// A null list empties the model even while a filter is set.
		model.update(null);
		assertEquals(0, model.getSize());
	}
}
