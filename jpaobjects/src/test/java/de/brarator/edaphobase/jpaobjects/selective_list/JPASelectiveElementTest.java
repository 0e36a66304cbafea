/*
 * Builds a selection list through ListRows, whose native SQL writes the rows the read-only mapping
 * cannot, then checks how elements render per locale from the list's attribute order and what the
 * list's named queries return. The second test clears columns by name on unsaved entities, with no
 * database access.
 */
package de.brarator.edaphobase.jpaobjects.selective_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.brarator.edaphobase.jpaobjects.DBAccess;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

/** Selection-list elements and their queries on the local PostgreSQL. */
public class JPASelectiveElementTest {

	@Test
	public void elementsShowByLocaleAndTheListQueriesFindThem() throws Exception {
		// The order names the attributes in quotes, separated by semicolons; the display string
		// joins their values in that order with ", ".
		long list = ListRows.list("forest_type", "\"name\";\"code\"");
		JPASelectiveElement forest = ListRows.element(list, null, "name_de", "Wald", "name", "Forest", "code", "W");
		JPASelectiveElement child = ListRows.element(list, forest.getElement_id(), "name", "Beech");
		// German picks name_de over name, giving "Wald, W", while English uses name and gives
		// "Forest, W".
		assertEquals("Wald, W", forest.getDisplayString(Locale.GERMAN));
		assertEquals("Forest, W", forest.getDisplayString("en"));
		assertEquals("W", forest.getValueByAttribute("code"));
		// The child has only a name value, so it shows that under "de" too.
		assertEquals("Beech", child.getDisplayString("de"));

		assertEquals(Arrays.asList(forest, child), DBAccess.namedQuery("findElementsByListName", "name", "forest_type"));
		assertEquals(Arrays.asList(forest), DBAccess.namedQuery("findTopElementsByListName", "name", "forest_type"));
		assertEquals(Arrays.asList(child), DBAccess.namedQuery("findElementsByParent", "parent", forest));
		assertTrue(DBAccess.namedQuery("findAllLists").contains(forest.getList_fk()));
		// Four values: three on the parent element, one on the child.
		assertEquals(4, DBAccess.namedQuery("findValuesByList", "list", forest.getList_fk()).size());
		assertTrue(DBAccess.query(JPASelectiveList.SUGGEST_LIST).size() > 0);

		// Changed only in memory; with no attribute order only the name is shown, so the code
		// drops out.
		forest.getList_fk().setAttribute_order(null);
		assertEquals("Wald", forest.getDisplayString("de"));
	}

	@Test
	public void columnsAreClearedByName() {
		JPASelectiveElement element = new JPASelectiveElement();
		element.setList_fk(new JPASelectiveList());
		// true means the column name was known and the field was set, here to null.
		assertTrue(element.setContentByColumnName("list_fk", null));
		assertNull(element.getList_fk());
		JPASelectiveList list = new JPASelectiveList();
		list.setName("soil");
		assertTrue(list.setContentByColumnName("name", null));
		assertNull(list.getName());
		JPASelectiveAttribute attribute = new JPASelectiveAttribute();
		attribute.setName("code");
		assertTrue(attribute.setContentByColumnName("name", null));
		assertNull(attribute.getName());
		JPASelectiveValue value = new JPASelectiveValue();
		value.setValue("W");
		assertTrue(value.setContentByColumnName("value", null));
		assertNull(value.getValue());
	}
}
