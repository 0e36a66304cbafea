/*
 * A Swing list that lets the user narrow a FilteredJPAListDataModel by typing the start of an
 * entry's display text while the list has focus. A key adapter collects typed characters into a
 * pattern, with '*' as a wildcard and '.' taken literally, and passes it to the model's addFilter.
 * Backspace shortens the pattern and Escape drops it. The model's change events come back through
 * the ListDataListener methods, which recolour the border, clear the selection and reset the
 * tooltip. Every model access casts getModel() to FilteredJPAListDataModel, so the list needs that
 * model set before it handles events.
 */
package de.brarator.edaphobase.selectivelistbrowser.app;

import de.brarator.edaphobase.jpaobjects.JPAObject;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.ToolTipManager;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class FilteredJPAList
        extends JList
        implements ListDataListener, ListSelectionListener {

    private static final long serialVersionUID = 1L;

    /**
     * These are static, so each instance's initialize rewrites them for all instances; each
     * tooltip is built from one of them followed by restFilterText.
     */
    private static String HTML_FULL_TEXT = null;
    private static String HTML_FILTER_TEXT = null;
    /**
     * HTML fragment naming the last selected object; it is appended to every tooltip and kept when
     * the selection later clears.
     */
    private String restFilterText = "";
    /**
     * Kept so setModel can reset the adapter's pattern when a new model replaces the old one.
     */
    private MyKeyAdapter keyAdapter = null;

    public FilteredJPAList() {
        initialize();
    }

    public FilteredJPAList(FilteredJPAListDataModel fldm) {
        super(fldm);
        fldm.addListDataListener(this);
        initialize();
    }

    /**
     * The list registers first so that the removeFilter event below already reaches
     * contentsChanged, which resets border, selection and tooltip for the new model.
     */
    public void setModel(FilteredJPAListDataModel lm) {
        lm.addListDataListener(this);
        super.setModel(lm);
        // another list starts without filter: the whole list and a new filter text
        lm.removeFilter();
        // keyAdapter is created in initialize, which both constructors call, so it exists by the
        // time this runs.
        keyAdapter.filter = new StringBuilder();
    }

    private void initialize() {
        HTML_FULL_TEXT = "<html>" +
                "<p>Der Inhalt der Liste kann gefiltert werden.</p><p>Zum Filtern mit die Anfangsbuchstaben eintippen, <" +
                "br>wenn die Liste den Eingabefokus hat.</p></html>";
        HTML_FILTER_TEXT = "<html>" +
                "<p>Der Inhalt der Liste kann gefiltert werden.</p><p>Zum Filtern mit die Anfangsbuchstaben eintippen, <" +
                "br>wenn die Liste den Eingabefokus hat.</p></html>";
        addKeyListener(keyAdapter = new MyKeyAdapter(this));
        setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
        assignToolTipText(HTML_FILTER_TEXT + restFilterText);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The shared ToolTipManager is global, so the 30 second dismiss delay applies to every
        // tooltip in the application, not only this list.
        ToolTipManager.sharedInstance().setDismissDelay(30000);
        // The list listens to its own selection so the tooltip can show the chosen object.
        this.addListSelectionListener(this);
    }

    private void assignToolTipText(String text) {
        this.setToolTipText("<html>" + text + "</html>");
    }

    /**
     * Turns key presses into the filter pattern; filter holds the pattern in the model's syntax,
     * so a typed "a*" is stored as "a.*" and a typed "." as "\.".
     */
    private static class MyKeyAdapter extends KeyAdapter {

        private StringBuilder filter = new StringBuilder();
        private FilteredJPAList list = null;

        public MyKeyAdapter(FilteredJPAList list) {
            this.list = list;
        }

        /**
         * All work happens on keyPressed, with getKeyChar read from the press event; keyTyped and
         * keyReleased do nothing.
         */
        public void keyPressed(KeyEvent e) {
            FilteredJPAListDataModel fldm = (FilteredJPAListDataModel) list.getModel();

            /* Funktionstasten werden nicht in den Filter uebernommen:
                Escape, Shift, Alt, AltGr, Strg, Pfeiltasten, Bild hoch/runter, Pause, Ende, Enter, Backspace, ContextMenu-Taste
             */
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE ||
                    e.getKeyCode() == KeyEvent.VK_SHIFT ||
                    e.getKeyCode() == KeyEvent.VK_ALT ||
                    e.getKeyCode() == KeyEvent.VK_ALT_GRAPH ||
                    e.getKeyCode() == KeyEvent.VK_CONTROL ||
                    e.getKeyCode() == KeyEvent.VK_UP ||
                    e.getKeyCode() == KeyEvent.VK_DOWN ||
                    e.getKeyCode() == KeyEvent.VK_PAGE_DOWN ||
                    e.getKeyCode() == KeyEvent.VK_PAGE_UP ||
                    e.getKeyCode() == KeyEvent.VK_PAUSE ||
                    e.getKeyCode() == KeyEvent.VK_PASTE ||
                    e.getKeyCode() == KeyEvent.VK_END ||
                    e.getKeyCode() == KeyEvent.VK_ENTER ||
                    e.getKeyCode() == KeyEvent.VK_BACK_SPACE ||
                    e.getKeyCode() == KeyEvent.VK_RIGHT ||
                    e.getKeyCode() == KeyEvent.VK_LEFT ||
                    e.getKeyCode() == KeyEvent.VK_CONTEXT_MENU) {
                // Keys from the list above never reach the filter. Only Escape, Down, Up and
                // Backspace act, and the others are ignored.
                // Down and Up are consumed, so JList's own key binding does not move a second row.
                if (e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_UP) e.consume();
                // Escape acts only while a pattern exists: it drops the model filter, empties the
                // pattern and clears the selection. With an empty pattern it does nothing.
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    if (filter != null) {
                        if (filter.length() > 0) {
                            fldm.removeFilter();
                            filter = new StringBuilder();
                            list.getSelectionModel().clearSelection();
                        }
                    }
                } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                    // Moves down only while a next row exists: with 3 rows and row 2 selected, 3 >
                    // 3 fails and the selection stays; with nothing selected (-1) row 0 becomes
                    // selected.
                    if (fldm.getSize() > list.getSelectedIndex() + 1) {
                        list.setSelectedIndex(list.getSelectedIndex() + 1);
                    }
                } else if (e.getKeyCode() == KeyEvent.VK_UP) {
                    // Up with no selection does nothing, and at row 0 the check below fails, so
                    // the selection stays.
                    if (list.getSelectedIndex() == -1) {
                        return;
                    } else if (list.getSelectedIndex() - 1 >= 0) {
                        list.setSelectedIndex(list.getSelectedIndex() - 1);
                    }
                } else if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
                    System.out.println("filter: " + filter);
                    // A shorter pattern makes the model rescan the whole list, and an empty result
                    // removes the filter instead. Example: "ab" becomes "a" and calls
                    // addFilter("a"); "a" becomes "" and calls removeFilter.
                    if (filter.length() > 0) {
                        char c = filter.charAt(filter.length() - 1);
                        System.out.println("filter char:" + c + ":");
                        String f = filter.toString();
                        // A trailing '.' was stored as "\." and a trailing '*' as ".*", so both
                        // characters go: "ab\." and "ab.*" become "ab".
                        if (c == '.' || c == '*') {
                            // escaped dot or wildcard: remove the character before it as well
                            f = f.substring(0, f.length() - 2);
                            System.out.println("filter reduced 3: " + f);
                            if (f.length() > 0) {
                                fldm.addFilter(f);
                            } else {
                                fldm.removeFilter();
                            }
                            this.filter = new StringBuilder(f);
                        } else {
                            f = f.substring(0, f.length() - 1);
                            System.out.println("filter reduced 2: " + f);
                            if (f.length() > 0) {
                                fldm.addFilter(f);
                            } else {
                                fldm.removeFilter();
                            }
                            this.filter = new StringBuilder(f);
                        }
                    } else {
                        // With an empty pattern, Backspace still removes any model filter and
                        // resets the builder.
                        fldm.removeFilter();
                        filter = new StringBuilder();
                    }
                }

            } else {
                char c = e.getKeyChar();
                // other keys without a character, and control characters, stay out of the filter
                if (c == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(c)) return;
                // '*' becomes the regex ".*", so "a*c" is stored as "a.*c" and matches display
                // texts that start with a, then any run of characters, then c.
                if (c == '*') {
                    filter.append('.');
                }
                // The backslash makes '.' literal in the model's regex match; the stored "\."
                // still contains '.', so the model uses regex matching for this pattern.
                if (c == '.') {
                    filter.append('\\');
                }
                filter.append(c);
                // The full pattern is passed each time; the model narrows its current result when
                // the new pattern extends the old one.
                fldm.addFilter(filter.toString());
            }

        }

        public void keyReleased(KeyEvent e) {
        }

        public void keyTyped(KeyEvent e) {
        }
    }


    /**
     * Called for every model change, including filter changes. A filtered model gets a magenta
     * border and an unfiltered one a light gray border, and the selection is cleared either way
     * because row positions may have changed.
     */
    public void contentsChanged(ListDataEvent e) {
        FilteredJPAListDataModel fldm = (FilteredJPAListDataModel) getModel();
        if (fldm.isFiltered()) {
            this.setBorder(BorderFactory.createLineBorder(Color.magenta));
            getSelectionModel().clearSelection();
            assignToolTipText(HTML_FULL_TEXT + restFilterText);
        } else {
            setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
            getSelectionModel().clearSelection();
            assignToolTipText(HTML_FILTER_TEXT + restFilterText);
            revalidate();
        }
    }


    /**
     * Handles added rows the same way contentsChanged handles changed ones.
     */
    public void intervalAdded(ListDataEvent e) {
        System.out.println("FilteredJPAList interval added");
        FilteredJPAListDataModel fldm = (FilteredJPAListDataModel) getModel();
        if (fldm.isFiltered()) {
            this.setBorder(BorderFactory.createLineBorder(Color.magenta));
            getSelectionModel().clearSelection();
            assignToolTipText(HTML_FULL_TEXT + restFilterText);
        } else {
            setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
            getSelectionModel().clearSelection();
            assignToolTipText(HTML_FILTER_TEXT + restFilterText);
            revalidate();
        }
    }


    /**
     * Handles removed rows the same way; the model fires this for the single rows removed by its
     * remove methods.
     */
    public void intervalRemoved(ListDataEvent e) {
        System.out.println("FilteredJPAList interval Removed");
        FilteredJPAListDataModel fldm = (FilteredJPAListDataModel) getModel();
        if (fldm.isFiltered()) {
            this.setBorder(BorderFactory.createLineBorder(Color.magenta));
            getSelectionModel().clearSelection();
            assignToolTipText(HTML_FULL_TEXT + restFilterText);
        } else {
            setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
            getSelectionModel().clearSelection();
            assignToolTipText(HTML_FILTER_TEXT + restFilterText);
            revalidate();
        }
    }

    /**
     * The model's update drops any filter, so afterwards the list shows all rows with no
     * selection.
     */
    public void update() {
        FilteredJPAListDataModel fldm = (FilteredJPAListDataModel) getModel();
        fldm.update();
        getSelectionModel().clearSelection();
    }


    /**
     * Selects by equality in the unfiltered list: the filter is switched off first, so the index
     * found is a row of the full list. The selection is set after update() because update's change
     * event reaches contentsChanged, which clears the selection.
     */
    public synchronized void setSelectedJPAObject(JPAObject jpao) {
        FilteredJPAListDataModel fldm = (FilteredJPAListDataModel) this.getModel();
        fldm.setFiltered(false);
        fldm.update();
        List<? extends JPAObject> objects = fldm.getList();
        // An empty list only prints a message; the loop below then finds nothing and the selection
        // is cleared.
        if (objects.size() <= 0) {
            System.err.println("no elements on filtered list data model...");

        }
        boolean selected = false;
        if (jpao != null) {
            for (JPAObject o : objects) {
                if (o.equals(jpao)) {
                    // indexOf returns the first equal element, which is the one just matched in
                    // the loop.
                    int index = objects.indexOf(o);
                    this.getSelectionModel().setSelectionInterval(index, index);
                    ensureIndexIsVisible(index);
                    selected = true;
                    break;
                }
            }
        }
        // A null argument, or an object not in the list, leaves no selection.
        if (!selected)
            getSelectionModel().clearSelection();
    }


    /**
     * The tooltip follows the model state after each selection change; restFilterText is replaced
     * only when something is selected.
     */
    public void valueChanged(ListSelectionEvent e) {
        JPAObject o = (JPAObject) this.getSelectedValue();
        FilteredJPAListDataModel fldm = (FilteredJPAListDataModel) this.getModel();
        if (o != null) {
            restFilterText = "<p><strong>gew\u00e4hltes Objekt:</strong></p>" +
                    "<p>" + o.getDisplayString() + "</p>";
        }
        if (fldm.isFiltered()) {
            assignToolTipText(HTML_FILTER_TEXT + restFilterText);
        } else {
            assignToolTipText(HTML_FULL_TEXT + restFilterText);
        }
    }

    /**
     * Indices are mapped through the model's getElementAt, so in a filtered view they go through
     * its index table; in single selection mode the array holds at most one element.
     */
    public Object[] getSelectedValues() {
        int[] indices = this.getSelectedIndices();
        ArrayList<Object> values = new ArrayList<Object>();
        FilteredJPAListDataModel fldm = (FilteredJPAListDataModel) getModel();
        for (int index : indices) {
            values.add(fldm.getElementAt(index));
        }
        return values.toArray();
    }


}
