/*
 * Tests UnitHolder's grouping of JPAUnit objects by base unit, its lookups by id and its formula
 * conversions, using units from the unit file or units persisted to the database. The last test
 * builds the browser frame, opens the conversion dialog on the Swing thread, drives its spinner
 * and combos, and copies a unit name through the list's popup menu.
 */
package de.brarator.edaphobase.selectivelistbrowser.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.observation.JPAUnit;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** UnitHolder on data/Units.ebf (m with cm and mm) and on units the test writes to the local database. */
public class UnitHolderTest {

	/**
	 * Builds an unsaved unit: a null base makes it a base unit, and the two formulas are
	 * expressions in x that convert to and from the base unit.
	 */
	private static JPAUnit unit(String name, JPAUnit base, String toBase, String fromBase) {
		JPAUnit u = new JPAUnit();
		u.setName(name);
		u.setBase_unit_fk(base);
		u.setFormular_to_base_unit(toBase);
		u.setFormular_from_base_unit(fromBase);
		return u;
	}

	@Test
	public void fileUnitsFormOneGroupPerBaseUnit() {
		UnitHolder.loadUnitsFromFile();
		UnitHolder metre = UnitHolder.getUnitHolderForUnit(21);
		// All of the file's units share one base, so exactly one group exists, and the lookup for
		// id 21 returns that same object.
		assertEquals(1, UnitHolder.getAllGroups().size());
		assertSame(UnitHolder.getAllGroups().get(0), metre);
		assertEquals("cm", UnitHolder.getUnitForId(20).getName());
		assertTrue(metre.toString().endsWith(" [m], [cm], [mm]"));
	}

	@Test
	public void unitsAddedToTheFileAreReadBack() throws Exception {
		File file = File.createTempFile("Units", ".ebf");
		file.deleteOnExit();
		// The false write comes first and the true write adds to the file, so reading it back must
		// find two units.
		SimpleFileOperations.saveObjectsToFile(file, Arrays.asList(unit("m", null, "x", "x")), false);
		SimpleFileOperations.saveObjectsToFile(file, Arrays.asList(unit("g", null, "x", "x")), true);
		assertEquals(2, SimpleFileOperations.readObjectsFromFile(file).size());
	}

	@Test
	public void loadUnitsFromDBBuildsTheGroups() throws Exception {
		JPAUnit m = unit("m", null, "x", "x"), km = unit("km", m, "x * 1000", "x / 1000");
		// This needs the local database; persisting fills in the generated ids used below.
		DBAccess.persist(new JPAUnit[] { m, km });
		// Reads the stored column directly, to check that km's base was written to the database as
		// m's id.
		Object written = DBAccess.getEntityManager().createNativeQuery("SELECT base_unit_fk FROM observation.unit WHERE unit_id = ?")
				.setParameter(1, km.getUnit_id()).getSingleResult();
		assertEquals(m.getUnit_id().longValue(), ((Number) written).longValue());

		UnitHolder.loadUnitsFromDB();
		UnitHolder group = UnitHolder.getUnitHolderForUnit(km);
		// After loading, km's group has m as its base, and km heads no group of its own.
		assertSame(m, group.getBaseUnit());
		assertTrue(UnitHolder.getAllGroups().contains(group));
		assertFalse(UnitHolder.getAllGroups().stream().anyMatch(g -> g.getBaseUnit() == km));
	}

	@Test
	public void convertUnitRunsTheFormulasWithinOneBaseUnit() {
		UnitHolder.loadUnitsFromFile();
		JPAUnit m = UnitHolder.getUnitForId(3), cm = UnitHolder.getUnitForId(20);
		// 250 cm becomes 2.5 m, and 2.5 m becomes 250 cm.
		assertEquals(2.5, UnitHolder.convertUnit(cm, m, new BigDecimal(250)).doubleValue(), 1e-9);
		assertEquals(250, UnitHolder.convertUnit(m, cm, new BigDecimal("2.5")).doubleValue(), 1e-9);
		// g has no base, so it is not within cm's base unit, and the conversion returns null
		// instead of a number.
		assertNull(UnitHolder.convertUnit(cm, unit("g", null, "x", "x"), BigDecimal.ONE));
	}

	@Test
	public void convertUnitTakesAnIntegralFormulaResult() {
		UnitHolder.loadUnitsFromFile();
		JPAUnit m = UnitHolder.getUnitForId(3);
		// "x | 0" cuts to whole metres; the engine hands its value back as an Integer
		assertEquals(2, UnitHolder.convertUnit(unit("ganze m", m, "x | 0", "x | 0"), m, new BigDecimal("2.7")).doubleValue(), 0);
	}

	@Test(timeout = 60000)
	public void dialogOverTheBrowserFollowsSpinnerAndCombos() throws Exception {
		Locale.setDefault(Locale.US); // the spinner reads German numbers on any machine
		UnitHolder.loadUnitsFromFile();
		// The frame must exist first, because the dialog is found below as the one owned by
		// SLBFrame._self.
		SwingUtilities.invokeAndWait(() -> new SLBFrame());
		// the dialog is not modal: showDialog returns once it is shown
		SwingUtilities.invokeAndWait(() -> UnitHolder.getUnitHolderForUnit(3).showDialog());
		try {
			JDialog d = null;
			// If no such dialog is showing, d stays null and the next line fails.
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && w.getOwner() == SLBFrame._self)
					d = (JDialog) w;
			// These indices follow the dialog's layout order (spinner, source combo, "=", result,
			// target combo, unit list), so adding a component shifts them.
			Component[] c = d.getContentPane().getComponents();
			JSpinner spinner = (JSpinner) c[1];
			JComboBox<?> src = (JComboBox<?>) c[2], dst = (JComboBox<?>) c[5];
			JLabel result = (JLabel) c[4];
			JList<?> list = (JList<?>) c[6];
			assertEquals("=", ((JLabel) c[3]).getText());
			assertEquals(3, list.getModel().getSize());

			JFormattedTextField field = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
			SwingUtilities.invokeAndWait(() -> field.setText("2,5"));
			assertEquals(2.5, ((Number) spinner.getValue()).doubleValue(), 0);
			// 2.5 converted from the first unit to the second (m to cm) must show 250; then cm to
			// mm must show 25.
			SwingUtilities.invokeAndWait(() -> dst.setSelectedIndex(1));
			assertEquals("250", result.getText());
			SwingUtilities.invokeAndWait(() -> {
				src.setSelectedIndex(1);
				dst.setSelectedIndex(2);
			});
			assertEquals("25", result.getText());

			SwingUtilities.invokeAndWait(() -> {
				// Selects cm, the second unit, and right-clicks the list to open its popup menu.
				list.setSelectedIndex(1);
				list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
			});
			JMenuItem copy = null;
			// The copy item is the first entry of whichever popup menu is showing.
			for (Window w : Window.getWindows()) {
				JPopupMenu popup = SLBFrameTest.find(w, JPopupMenu.class);
				if (popup != null && popup.isShowing())
					copy = (JMenuItem) popup.getComponent(0);
			}
			SwingUtilities.invokeAndWait(copy::doClick);
			assertEquals("cm", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
		} finally {
			// Disposes every window, the frame included, so later tests start without them.
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows())
					w.dispose();
			});
		}
	}
}
