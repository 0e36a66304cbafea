package de.brarator.edaphobase.selectivelistbrowser.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs the browser window on the sample lists in data/ (needs a display, e.g. Xvfb). */
public class SLBFrameTest {

	private SLBFrame frame;

	@Before
	public void open() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame = new SLBFrame());
	}

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame.dispose());
	}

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

	Component shownView() {
		return find(frame.getContentPane(), JScrollPane.class).getViewport().getView();
	}

	@Test
	public void startShowsTheFlatListAndPickingSoilTypeShowsTheTree() throws Exception {
		assertEquals("Listen Browser v 0.101", frame.getTitle());
		JList<?> list = (JList<?>) shownView();
		assertEquals(6, list.getModel().getSize());
		assertEquals("keine", list.getModel().getElementAt(0).toString());

		SwingUtilities.invokeAndWait(() -> find(frame.getContentPane(), JComboBox.class).setSelectedItem("Bodentyp"));
		assertTrue(shownView() instanceof JTree);
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) ((JTree) shownView()).getModel().getRoot();
		assertEquals("soil_type", root.toString());
		assertEquals(2, root.getChildCount());
		assertEquals("Parabraunerde", root.getChildAt(0).getChildAt(0).getChildAt(0).toString());
	}
}
