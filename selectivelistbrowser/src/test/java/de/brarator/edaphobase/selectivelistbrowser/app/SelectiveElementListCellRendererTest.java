/*
 * Checks that SelectiveElementListCellRenderer labels a selective element with its display text
 * for the renderer's locale, whether the element is passed bare or inside a SelectiveListEntry.
 */
package de.brarator.edaphobase.selectivelistbrowser.app;

import static org.junit.Assert.assertEquals;

import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveAttribute;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveList;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveValue;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.Test;

public class SelectiveElementListCellRendererTest {

	static JPASelectiveValue value(String attribute, String text) {
		JPASelectiveAttribute a = new JPASelectiveAttribute();
		a.setName(attribute);
		JPASelectiveValue v = new JPASelectiveValue();
		v.setAttribute_fk(a);
		v.setValue(text);
		return v;
	}

	/**
	 * Renders at row 0 in a fresh JList, unselected and unfocused, and reads the label text; the
	 * cast holds only if the renderer returns a JLabel.
	 */
	static String shown(String locale, Object value) {
		return ((JLabel) new SelectiveElementListCellRenderer(locale)
				.getListCellRendererComponent(new JList<Object>(), value, 0, false, false)).getText();
	}

	@Test
	public void showsAnElementBareOrInAnEntryByItsDisplayStringForTheLocale() {
		JPASelectiveList list = new JPASelectiveList();
		list.setAttribute_order("\"name\"");
		JPASelectiveElement element = new JPASelectiveElement();
		element.setList_fk(list);
		element.setValues(List.of(value("name_de", "Moor"), value("name", "Bog")));
		// The element has values for name_de and name: locale "de" must show Moor, and "en" must
		// show Bog even though the entry also carries Moor.
		assertEquals("Moor", shown("de", element));
		assertEquals("Bog", shown("en", new SelectiveListEntry<>(element, "Moor")));
	}
}
