/*
 * Shows one of a fixed set of selection lists in a Swing window, picked from a combo box and drawn
 * either as a flat list or as a tree. At startup initializeModelsFromFiles reads each list from
 * the data directory into modelMap, then selecting an entry makes itemStateChanged put the
 * matching model into the shared scroll pane. The search action looks up the same model by combo
 * index and moves forward from the last hit. It keeps lastSearchString, lastIndex and lastHit
 * between calls; a list change clears them. A popup menu copies the selected entry's text to the
 * system clipboard.
 */
package de.brarator.edaphobase.selectivelistbrowser.app;

import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import info.clearthought.layout.TableLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class SLBFrame extends JFrame implements ItemListener {

	private static final long serialVersionUID = 1L;
	private JComboBox listCombo = null;
	private JTree tree = null;
	private JScrollPane scrollPane = null;
	private FilteredJPAList list = null;
	/**
	 * Set by the constructor and used as the parent of message dialogs and by the close action, so
	 * it refers to the most recently built frame.
	 */
	static SLBFrame _self = null;
	private JPopupMenu popupMenu = null;

	/**
	 * Indexed in parallel with listNamesTranslated: the combo shows listNamesTranslated[i], and
	 * index i selects listNames[i], which is both the modelMap key and the file name stem.
	 */
	private String[] listNames = { "activity_stage",
            "anthropogenic_influence",
            "author_role",
            "determination_type",
            "determination_reliability",
            "biotop_type",
            "soil_texture",
            "soil_horizon",
            "soil_type",
            "dominance",
            "preservative_agent",
            "development_stage",
            "feeding_type",
            "kind of acquisition",
            "extraction_method",
            "geographical_region",
            "gender",
            "orientation",
            "humus_form",
            "kind_of_reproduction",
            "country_specific_biotope_type",
            "lifeform",
			"density_measurement_method",
			"body_mass_measurement_method",
			"method_for_ph_value_measure",
            "micro_habitat",
            "peron type",
            "political_region",
            "preparation_form",
            "source_type",
            "sampling_method",
			"sampling_standard",
            "language",
            "synonym_type",
            "taxonomic_rank",
            "type_form",
			"scope",
			"land_cover",
			"monitoring",
			"protection"
	}; // end listNames

	private String[] listNamesTranslated = { "Aktivitätsstadium",
			"(anthropogene) Beeinflussung", "Autorenrolle",
			"Bestimmungstyp", "Bestimmungsvertrauenswürdigkeit",
			"Biotoptyp", "Bodenart", "Bodenhorizont", "Bodentyp",
			"Dominanzklasse", "Einbettungsmedium", "Enwicklungsstadium",
			"Ernährungstyp", "Erwerbsart", "Extraktionsmethode",
			"Geographische Region", "Geschlecht", "Himmelsrichtung",
			"Humusform", "kind_of_reproduction", "Länderspezifischer Biotoptyp", "Lebensform",
			"Methode zur Dichte-Messung", "Methode zur Körpermasse-Messung",
			"Methode zur pH-Messung", "Mikrohabitat", "Personentyp",
			"Politisches Gebiet (Staat Land)", "Präparatform",
			"Quellentyp", "Sammelmethode", "Sammelstandard", "Sprache", "Synonymtyp",
			"Taxonomischer Rang", "Typusform", 
			"Beprobungsziel (\"Scope\")", "Land Cover (Corine)", "Monitoringfläche",
			"Schutzfläche" }; // end listNamesTranslated

	/**
	 * Search state shared by the list and tree branches of the search action; lastIndex is the
	 * list position of the last hit (-1 means start from the top), and lastHit is the tree node to
	 * search after.
	 */
	String lastSearchString = "";
	DefaultMutableTreeNode lastHit = null;
	int lastIndex = -1;

	/**
	 * Maps a list name to either a FilteredJPAListDataModel or a DefaultTreeModel; a name with no
	 * entry had no readable file.
	 */
	private StringHashMap<Object> modelMap = new StringHashMap<Object>();

	public SLBFrame() {
		super();
		_self = this;
		initialize();
	}

	private void initialize() {
		try {
			// Set before any component is created so all of them use the system look; if it fails,
			// the trace is printed and the default look stays.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		JPanel content = new JPanel();
		// Three columns (label, stretching field, button) and four rows (combo, search, stretching
		// view, close button); constraints such as "1,0,2,0" span columns 1 to 2 in row 0.
		TableLayout layout = new TableLayout(new double[] { TableLayout.PREFERRED, TableLayout.FILL, TableLayout.PREFERRED },
				new double[] { 25, 25, TableLayout.FILL, 25 });
		layout.setHGap(3);
		layout.setVGap(3);
		content.setLayout(layout);

		content.add(new JLabel("Liste: "), "0,0");

		listCombo = new JComboBox(listNamesTranslated);
		listCombo.addItemListener(this);
		content.add(listCombo, "1,0,2,0");

		content.add(new JLabel("Suche: "), "0,1");
		final JTextField searchField = new JTextField();
		// Finds the next match after the previous one, so pressing it again with the same text
		// steps through the matches in order.
		AbstractAction searchAction = new AbstractAction() {
			private static final long serialVersionUID = 1L;

			{
				this.putValue(Action.NAME, ">");
			}

			@Override
			public void actionPerformed(ActionEvent e) {
				String text = searchField.getText();
				if (text.isEmpty()) {
					return;
				}
				int index = listCombo.getSelectedIndex();
				String listName = listNames[index];
				// The model is fetched by combo index instead of from the visible component, so
				// the branch taken matches the currently selected list.
				Object o = modelMap.get(listName);

				if (o instanceof FilteredJPAListDataModel) {
					FilteredJPAListDataModel model = (FilteredJPAListDataModel) o;
					// New text starts just after the current selection if there is one; otherwise
					// it continues from lastIndex, which is -1 right after a list change.
					if (!text.equals(lastSearchString)) {
						if (list.getSelectedIndex() != -1) {
							lastIndex = list.getSelectedIndex();
						}
						lastSearchString = text;
					}

					// Scans from lastIndex + 1, e.g. lastIndex 4 starts at position 5, so the
					// current hit is never found again.
					int searchResult = searchListFrom(lastIndex, text);
					if (searchResult != -1) {
						list.setSelectedIndex(searchResult);
						list.setSelectedValue(model.get(searchResult), true);
						list.scrollRectToVisible(list.getCellBounds(
								searchResult, searchResult));
						lastIndex = searchResult;
					} else {
						// With lastIndex -1 the scan began at position 0, so the whole list was
						// searched and there is nothing to wrap around to.
						if (lastIndex == -1) {
							// kein Treffer, komplette Datei durchsucht
							JOptionPane.showMessageDialog(_self,
									"Kein Eintrag für den Suchtext gefunden.");
							lastIndex = -1;
							return;
						}
						int answ = JOptionPane.showConfirmDialog(_self,
								"Kein Eintrag für den Suchtext gefunden. Am Anfang neue Suche beginnen?",
								"Frage", JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE);
						if (answ == JOptionPane.YES_OPTION) {
							lastIndex = -1;
							// Reruns the action later on the event thread with lastIndex reset, so
							// the repeated search starts from position 0.
							SwingUtilities.invokeLater(new Runnable() {

								@Override
								public void run() {
									actionPerformed(e);
								}
							});
						}
					}
				} else if (o instanceof DefaultTreeModel) {
					// For a tree, new text starts after the selected node; otherwise the search
					// goes on from the last hit.
					if (!text.equals(lastSearchString)) {
						if (tree.getSelectionPath() != null) {
							lastHit = (DefaultMutableTreeNode) tree
									.getSelectionPath()
									.getLastPathComponent();
						}
						lastSearchString = text;
					}
					// No selection and no previous hit: start from the root, which
					// findNodeByString itself never matches.
					if (lastHit == null) {
						lastHit = (DefaultMutableTreeNode) tree.getModel()
								.getRoot();
					}

					DefaultMutableTreeNode node = findNodeByString(lastHit,
							lastSearchString);

					if (node != null) {
						TreePath path = new TreePath(node.getPath());
						tree.setSelectionPath(path);
						tree.scrollPathToVisible(path);
						lastHit = node;
					} else {
						// The search began at the root, so every node was visited; lastHit is
						// cleared so the next search starts fresh.
						if (lastHit == tree.getModel().getRoot()) {
							JOptionPane.showMessageDialog(_self,
									"Kein Eintrag für den Suchtext gefunden.");
							lastHit = null;
							return;
						}
						int answ = JOptionPane.showConfirmDialog(_self,
								"Kein Eintrag für den Suchtext gefunden. Am Anfang neue Suche beginnen?",
								"Frage", JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE);
						if (answ == JOptionPane.YES_OPTION) {
							// Resets to the root and reruns the action later so the whole tree is
							// searched again.
							lastHit = (DefaultMutableTreeNode) tree.getModel()
									.getRoot();
							SwingUtilities.invokeLater(new Runnable() {

								@Override
								public void run() {
									actionPerformed(e);
								}

							});
						}
					}
				}
			}
		}; // end search action

		final JButton buttonPerformSearch = new JButton(searchAction);
		// Enter in the text field clicks the button, so both paths run the same search action.
		searchField.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				buttonPerformSearch.doClick();
			}
		});

		content.add(searchField, "1,1");
		content.add(buttonPerformSearch, "2,1");

		scrollPane = new JScrollPane();
		scrollPane.setPreferredSize(new Dimension(200, 400));
		content.add(scrollPane, "0,2,2,2");

		// Hides the frame and ends the JVM with status 0.
		JButton closeButton = new JButton(new AbstractAction() {

			private static final long serialVersionUID = 1L;

			{
				this.putValue(Action.NAME, "Schließen");
			}

			@Override
			public void actionPerformed(ActionEvent arg0) {
				if (_self != null) {
					_self.setVisible(false);
					System.exit(0);
				}
			}
		});

		content.add(closeButton, "0,3,2,3");

		// Closing the window ends the JVM with status 1, unlike the close button.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent arg0) {
				System.out.println("Schliesse Fenster... beende Programm.");
				System.exit(1);
			}
		});

		popupMenu = getPopupMenu();

		list = new FilteredJPAList();
		list.setDragEnabled(true);
		// These delays are set on the shared ToolTipManager and so apply to every tooltip in the
		// application: shown after 250 ms and kept for 15 s.
		ToolTipManager.sharedInstance().setDismissDelay(15000);
		ToolTipManager.sharedInstance().setInitialDelay(250);
		list.addMouseListener(new PopupListener(popupMenu));

		tree = new JTree();
		// Sets the tooltip to the text of the row nearest the pointer; getClosestPathForLocation
		// also gives a row when the pointer is over empty space.
		tree.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				Point p = e.getPoint();
				TreePath path = tree.getClosestPathForLocation(p.x, p.y);
				if (path != null) {
					((JComponent) e.getSource()).setToolTipText(path
							.getLastPathComponent().toString());
				}
			}
		});
		// Only sets a tooltip when locationToIndex returns a row (index 0 or more); otherwise the
		// previous tooltip text stays.
		list.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				Point p = e.getPoint();
				int i = list.locationToIndex(p);
				if (i >= 0) {
					list.setToolTipText(list.getModel().getElementAt(i)
							.toString());
				}
			}
		});

		tree.setDragEnabled(true);
		tree.addMouseListener(new PopupListener(popupMenu));

		this.setTitle("Listen Browser v 0.101");

		this.setContentPane(content);
		this.pack();
		// Models are loaded before the combo selection changes, so the SELECTED event in
		// itemStateChanged finds them in modelMap.
		this.initializeModelsFromFiles();
		listCombo.setSelectedItem(listCombo.getItemAt(1));
		setVisible(true);
	}

	public void showPopupMenu(Component c, Point p) {
		popupMenu.show(c, (int) p.getX(), (int) p.getY());
	}

	public JPopupMenu getPopupMenu() {
		JPopupMenu pop = new JPopupMenu();
		pop.add(new AbstractAction() {
			private static final long serialVersionUID = 1L;

			{
				this.putValue(Action.NAME, "Kopieren");
			}

			@Override
			public void actionPerformed(ActionEvent e) {
				// Copies from whichever view the scroll pane currently shows, list or tree, not
				// from the component that opened the menu.
				Component source = scrollPane.getViewport().getView();
				Object value = null;
				if (source instanceof JList) {
					JList l = (JList) source;
					value = l.getSelectedValue();

				} else if (source instanceof JTree) {
					JTree t = (JTree) source;
					Object o = t.getLastSelectedPathComponent();
					System.out.println("selected value on tree: " + o);
					value = o;
				}

				Clipboard c = Toolkit.getDefaultToolkit().getSystemClipboard();
				// Copies the toString of the selection, and only when both a clipboard and a
				// selected value exist.
				if (c != null && value != null) {
					c.setContents(new StringSelection(value.toString()), null);
				} else {
					System.err.println("clipboard not available");
				}
			}
		});

		return pop;
	}

	/**
	 * Runs once per name in listNames; a list with no readable file gets no modelMap entry, and
	 * itemStateChanged then shows an error dialog.
	 */
	public void initializeModelsFromFiles() {
		String dir = "data";
		String tree_suffix = "_tree";
		String extension = ".ebf";

		for (String listName : listNames) {

			SLBApp.setStatus("initialize list: " + listName);

			// es wird zuerst _tree angehangen und probier, ob die datei
			// existiert
			// sonst ohne probieren
			File listFile = new File(dir, listName + tree_suffix + extension);
			if (listFile == null || (!listFile.exists() || !listFile.canRead())) {
				listFile = new File(dir, listName + extension);
			}

			// jetzt die datei laden
			if (listFile != null && listFile.exists() && listFile.canRead()) {
				System.out.println("loading datamodel of list " + listName);
				Object o = SimpleFileOperations.readObjectsFromFile(listFile);
				// Only List results are converted into models; any other non-null object is stored
				// as read, and itemStateChanged only logs its class.
				if (o != null && o instanceof List<?>) {
					List list = (List<?>) o;
					boolean hierarchial = false;

					// die liste ist hierarchisch, sobald ein element einen
					// vater hat
					int index = 0;
					// Stops at the first element that has a parent; every element is cast to
					// JPASelectiveElement.
					while (!hierarchial && index < list.size()) {

						JPASelectiveElement element = (JPASelectiveElement) list
								.get(index++);
						hierarchial = element.getParent_fk() != null;
					}

					if (hierarchial) {
						o = createTreeFromList(listName, list);
					} else {
						o = new FilteredJPAListDataModel(list);
					}
				}

				if (o != null) {
					modelMap.put(listName, o);
				} else {
					System.err
							.println("Konnte Datenmodell für liste nicht aus Datei Laden!\nListe: "
									+ listName
									+ "\nDatei: "
									+ listFile.getAbsolutePath());
				}

			}
		}
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Reacts only to SELECTED events and ignores the DESELECTED event a combo also fires;
		// search state is reset so a search in the new list starts at the top.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			lastSearchString = "";
			lastHit = null;
			lastIndex = -1;

			int index = listCombo.getSelectedIndex();
			String listName = listNames[index];
			Object o = modelMap.get(listName);
			if (o instanceof FilteredJPAListDataModel) {
				list.setModel((FilteredJPAListDataModel) o);
				scrollPane.setViewportView(list);
			} else if (o instanceof DefaultTreeModel) {
				tree.setModel((DefaultTreeModel) o);
				scrollPane.setViewportView(tree);
			} else if (o != null) {
				System.out.println("class of loaded list (" + listName
						+ ") object: " + o.getClass().getName());
			} else {
				JOptionPane
						.showMessageDialog(_self,
								"Konnte Daten für Liste nicht aus Datei laden!\nPrüfen sie ob im Verzeichnis data eine Datei existiert \ndie mit "
										+ listName + " beginnt.");
			}
		}
	}

	/**
	 * Builds a tree whose root node holds the list name, with the top-level elements (null
	 * parent_fk) as its children, each given its descendants by addChildrenToParent.
	 */
	public DefaultTreeModel createTreeFromList(String listName,
			List<JPASelectiveElement> elementList) {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(listName);
		DefaultTreeModel treeModel = new DefaultTreeModel(root);

		// Works on a copy so removing placed elements leaves the caller's list unchanged.
		List<JPASelectiveElement> tList = new ArrayList<JPASelectiveElement>();
		for (JPASelectiveElement e : elementList) {
			tList.add(e);
		}

		List<JPASelectiveElement> parents = new ArrayList<JPASelectiveElement>();
		for (JPASelectiveElement e : tList) {
			if (e.getParent_fk() == null) {
				parents.add(e);
			}
		}

		// Removing the top-level elements first means the pool passed to addChildrenToParent holds
		// only elements that have a parent.
		for (JPASelectiveElement e : parents) {
			tList.remove(e);
		}

		for (JPASelectiveElement e : parents) {
			DefaultMutableTreeNode pNode = new DefaultMutableTreeNode(e);
			root.add(pNode);
			addChildrenToParent(pNode, tList);
		}
		return treeModel;
	}

	/**
	 * Moves every pool element whose parent_fk equals this node's user object under this node,
	 * then recurses depth-first into each child. Because placed elements leave the pool, each is
	 * attached at most once; elements whose parent is never placed stay in the pool and are not
	 * added to the tree.
	 */
	public void addChildrenToParent(DefaultMutableTreeNode parent,
			List<JPASelectiveElement> listElements) {
		List<JPASelectiveElement> children = new ArrayList<JPASelectiveElement>();
		for (JPASelectiveElement e : listElements) {
			if (e.getParent_fk().equals(parent.getUserObject())) {
				children.add(e);
			}
		}
		for (JPASelectiveElement e : children) {
			// Removed after the scan, not during it, so the for-each loop over listElements is not
			// modified while it runs.
			listElements.remove(e);
		}
		for (JPASelectiveElement e : children) {
			DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(e);
			parent.add(childNode);
			addChildrenToParent(childNode, listElements);
		}
	}

	/**
	 * Returns the first index after startIndex whose toString contains text, ignoring case, or -1
	 * if no later entry matches; it does not wrap around.
	 */
	private int searchListFrom(int startIndex, String text) {
		// suche von oben nach unten, ohne beachtung von gross-/kleinschreibung

		text = text.toLowerCase();

		ListModel m = list.getModel();
		int i = startIndex + 1;
		while (i < m.getSize()) {
			String currentText = m.getElementAt(i).toString().toLowerCase();
			if (currentText.contains(text)) {
				return i;
			}
			i++;

		}
		return -1;
	}

	private DefaultMutableTreeNode findNodeByString(
			DefaultMutableTreeNode parent, String searchString) {
		DefaultMutableTreeNode returnValue = null;
		searchString = searchString.trim().toLowerCase();

		// getNextNode walks the tree in preorder, so the search starts with the node after parent
		// and continues past parent's subtree to the end of the tree.
		DefaultMutableTreeNode nextNode = parent.getNextNode();
		while (nextNode != null && returnValue == null) {
			if (compareNodeAndString(nextNode, searchString)) {
				returnValue = nextNode;
			} else {
				nextNode = nextNode.getNextNode();
			}
		}

		return returnValue;
	}

	/**
	 * Splits the query at single spaces and requires every part to occur in the node's text,
	 * ignoring case and word order, e.g. "loam sand" matches "sandy loam".
	 */
	private boolean compareNodeAndString(DefaultMutableTreeNode node,
			String searchString) {
		String[] searchStrings = searchString.toLowerCase().split(" ");
		String compare = node.getUserObject().toString();
		if (searchStrings.length > 0) {
			boolean found = true;
			for (int i = 0; found && i < searchStrings.length; i++) {
				found = compare.toLowerCase().contains(searchStrings[i]);
			}
			return found;
		} else {
			return compare.contains(searchString);
		}
	}

}
