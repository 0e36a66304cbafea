/*
 * Opens a new SLBFrame on the event thread for each test and drives it with synthetic key and
 * mouse events, finding components by walking the container tree. Every change runs on the event
 * thread through invokeAndWait, so assertions read the state it left behind. Modal option dialogs
 * would block that thread, so answer starts their trigger later and closes the dialog from the
 * test thread. The tests cover the flat list and tree views of the sample lists, search, typed
 * filtering, copying through the popup menu and tooltips.
 */
package de.brarator.edaphobase.selectivelistbrowser.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/** Runs the browser window on the sample lists in data/ (needs a display, e.g. Xvfb). */
public class SLBFrameTest {

	@Rule
	public Timeout timeout = Timeout.seconds(60); // a dialog left open would block the event thread

	private SLBFrame frame;

	@Before
	public void open() throws Exception {
		// Built on the event thread, as Swing components need.
		SwingUtilities.invokeAndWait(() -> frame = new SLBFrame());
	}

	@After
	public void close() throws Exception {
		// Disposing releases the window, so the next test starts on a new frame.
		SwingUtilities.invokeAndWait(() -> frame.dispose());
	}

	/**
	 * Searches depth-first in component order and returns the first match without searching inside
	 * it; null when none is found.
	 */
	static <T extends Component> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * Like find, but matches a button by its exact text.
	 */
	static JButton button(Container c, String text) {
		for (Component child : c.getComponents()) {
			JButton found = child instanceof JButton && text.equals(((JButton) child).getText()) ? (JButton) child
					: child instanceof Container ? button((Container) child, text) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	Component shownView() {
		// The scroll pane's view is the list for flat lists and the tree for hierarchical ones.
		return find(frame.getContentPane(), JScrollPane.class).getViewport().getView();
	}

	void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	void pick(String listName) throws Exception {
		// Selecting the combo item by name makes the frame load and show that list.
		onEdt(() -> find(frame.getContentPane(), JComboBox.class).setSelectedItem(listName));
	}

	/** Runs r later on the event thread, answers the option dialog it opens, returns its message. */
	static Object answer(Runnable r, int answer) throws Exception {
		// invokeLater, because the dialog r opens would block here; the test thread then polls
		// every 50 ms for up to 10 seconds.
		SwingUtilities.invokeLater(r);
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
			for (Window w : Window.getWindows()) {
				JOptionPane pane = w instanceof JDialog && w.isShowing() ? find((JDialog) w, JOptionPane.class) : null;
				if (pane != null) {
					// Setting the value closes the dialog; the two empty calls let r's remaining
					// work, and what it queued, run before the caller checks the frame.
					SwingUtilities.invokeAndWait(() -> pane.setValue(answer));
					SwingUtilities.invokeAndWait(() -> { });
					SwingUtilities.invokeAndWait(() -> { });
					return pane.getMessage();
				}
			}
		}
		fail("no dialog shown");
		return null;
	}

	void press(Component c, int code, char ch) throws Exception {
		// Only KEY_PRESSED is sent, carrying both the key code and the character.
		onEdt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, code, ch)));
	}

	void type(Component c, String text) throws Exception {
		for (char ch : text.toCharArray())
			press(c, KeyEvent.getExtendedKeyCodeForChar(ch), ch);
	}

	void mouse(Component c, int id, Rectangle at, boolean popup) throws Exception {
		// The point lies 2 pixels inside the cell's corner; a popup event is a right-button press
		// with one click and the popup-trigger flag set, which PopupListener answers by showing
		// its menu.
		onEdt(() -> c.dispatchEvent(new MouseEvent(c, id, 0, popup ? InputEvent.BUTTON3_DOWN_MASK : 0,
				at.x + 2, at.y + 2, popup ? 1 : 0, popup, popup ? MouseEvent.BUTTON3 : MouseEvent.NOBUTTON)));
	}

	@Test
	public void startShowsTheFlatListAndPickingSoilTypeShowsTheTree() throws Exception {
		assertEquals("Listen Browser v 0.101", frame.getTitle());
		JList<?> list = (JList<?>) shownView();
		// The start list has six entries, "keine" first.
		assertEquals(6, list.getModel().getSize());
		assertEquals("keine", list.getModel().getElementAt(0).toString());

		pick("Bodentyp");
		assertTrue(shownView() instanceof JTree);
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) ((JTree) shownView()).getModel().getRoot();
		// The root shows the list's internal name; "Parabraunerde" sits three levels below it.
		assertEquals("soil_type", root.toString());
		assertEquals(2, root.getChildCount());
		assertEquals("Parabraunerde", root.getChildAt(0).getChildAt(0).getChildAt(0).toString());

		pick("(anthropogene) Beeinflussung");
		// Going back to a flat list shows the same JList instance again.
		assertTrue(shownView() == list);
		// The first combo entry has no loadable data, so choosing it opens the error dialog.
		Object message = answer(() -> find(frame.getContentPane(), JComboBox.class).setSelectedIndex(0), JOptionPane.OK_OPTION);
		assertTrue(message.toString().startsWith("Konnte Daten für Liste nicht aus Datei laden!"));
	}

	@Test
	public void searchFindsTheNextHitAndAsksToRestartAtTheEnd() throws Exception {
		JList<?> list = (JList<?>) shownView();
		JTextField field = find(frame.getContentPane(), JTextField.class);
		JButton next = button(frame.getContentPane(), ">");
		onEdt(() -> next.doClick());
		// With an empty search text, ">" selects nothing.
		assertEquals(-1, list.getSelectedIndex());
		onEdt(() -> field.setText("xyz"));
		assertEquals("Kein Eintrag für den Suchtext gefunden.", answer(() -> next.doClick(), JOptionPane.OK_OPTION));

		// Case is ignored: "ST" finds "stark" first, and Enter in the field moves on to "sehr
		// stark".
		onEdt(() -> field.setText("ST"));
		onEdt(() -> next.doClick());
		assertEquals("stark", list.getSelectedValue().toString());
		onEdt(() -> field.postActionEvent());
		assertEquals("sehr stark", list.getSelectedValue().toString());
		// Past the last hit the browser asks to start over; yes returns to the first hit.
		answer(() -> field.postActionEvent(), JOptionPane.YES_OPTION);
		assertEquals("stark", list.getSelectedValue().toString());

		pick("Bodentyp");
		JTree tree = (JTree) shownView();
		// Both words must occur, in any order, as parts of the text, so "Semiterrestrische Böden"
		// is the next hit.
		onEdt(() -> field.setText("böden terr"));
		onEdt(() -> next.doClick());
		assertEquals("Terrestrische Böden", tree.getLastSelectedPathComponent().toString());
		onEdt(() -> next.doClick());
		assertEquals("Semiterrestrische Böden", tree.getLastSelectedPathComponent().toString());
	}

	@Test
	public void typingFiltersTheFlatList() throws Exception {
		JList<?> list = (JList<?>) shownView();
		// "se" leaves only "sehr stark", and the magenta border marks an active filter.
		type(list, "se");
		assertEquals(1, list.getModel().getSize());
		assertEquals(Color.magenta, ((LineBorder) list.getBorder()).getLineColor());
		press(list, KeyEvent.VK_BACK_SPACE, '\b');
		assertEquals(3, list.getModel().getSize()); // schwach, stark, sehr stark
		press(list, KeyEvent.VK_ESCAPE, (char) 27);
		assertEquals(6, list.getModel().getSize());
		assertEquals(Color.LIGHT_GRAY, ((LineBorder) list.getBorder()).getLineColor());
		press(list, KeyEvent.VK_F2, KeyEvent.CHAR_UNDEFINED); // no character, no filter
		assertEquals(6, list.getModel().getSize());

		// From no selection, three downs reach index 2 and one up returns to 1.
		press(list, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
		press(list, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
		press(list, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
		press(list, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
		assertEquals(1, list.getSelectedIndex());

		type(list, "s*K"); // * is a wildcard: stark, sehr stark
		assertEquals(2, list.getModel().getSize());
		pick("Bodentyp");
		pick("(anthropogene) Beeinflussung"); // another list picked: the whole list, a new filter
		assertEquals(6, list.getModel().getSize());
		type(list, "unbek.");
		assertEquals(1, list.getModel().getSize());
		press(list, KeyEvent.VK_ESCAPE, (char) 27);
		type(list, "sehr."); // . is a literal dot
		assertEquals(0, list.getModel().getSize());
		press(list, KeyEvent.VK_ESCAPE, (char) 27);
		// Backspace takes back the *, leaving "st", and "a" narrows it to "stark".
		type(list, "st*");
		press(list, KeyEvent.VK_BACK_SPACE, '\b'); // takes back the *
		type(list, "a");
		assertEquals(1, list.getModel().getSize()); // stark
	}

	@Test
	public void kopierenPutsTheSelectedEntryOnTheClipboard() throws Exception {
		JList<?> list = (JList<?>) shownView();
		onEdt(() -> list.setSelectedIndex(2));
		copyBy(list, list.getCellBounds(2, 2));
		// The copy puts the entry's text on the system clipboard as a string.
		assertEquals("mittel", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));

		pick("Bodentyp");
		JTree tree = (JTree) shownView();
		// Row 1 is the first child below the visible root.
		onEdt(() -> tree.setSelectionRow(1));
		copyBy(tree, tree.getRowBounds(1));
		assertEquals("Terrestrische Böden", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	void copyBy(Component c, Rectangle at) throws Exception {
		// Only the press is sent, which shows the popup; its first item must be "Kopieren".
		mouse(c, MouseEvent.MOUSE_PRESSED, at, true);
		JMenuItem item = (JMenuItem) MenuSelectionManager.defaultManager().getSelectedPath()[0].getSubElements()[0];
		assertEquals("Kopieren", item.getText());
		onEdt(() -> item.doClick());
	}

	@Test
	public void tooltipsNameTheEntryUnderThePointerAndTheSelectedOne() throws Exception {
		JList<?> list = (JList<?>) shownView();
		onEdt(() -> list.setSelectedIndex(0));
		// With the pointer outside the cells the tooltip is HTML naming the selected entry; over a
		// cell it is that entry's text.
		assertTrue(list.getToolTipText().contains("gewähltes Objekt:</strong></p><p>keine"));
		mouse(list, MouseEvent.MOUSE_MOVED, list.getCellBounds(2, 2), false);
		assertEquals("mittel", list.getToolTipText());

		pick("Bodentyp");
		JTree tree = (JTree) shownView();
		mouse(tree, MouseEvent.MOUSE_MOVED, tree.getRowBounds(1), false);
		assertEquals("Terrestrische Böden", tree.getToolTipText());
	}
}
