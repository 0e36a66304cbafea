/*
 * A list model over a wrapped List of JPAObject that shows either all entries or only those whose
 * lowercased display string matches a prefix pattern. While the model is filtered, filterIndex
 * maps each visible row to a position in the wrapped list, and every read, size query and removal
 * goes through it; unfiltered, rows are the list's own positions. Removals change the wrapped list
 * itself and shift the later filterIndex entries. addFilter narrows or rebuilds filterIndex, and
 * setFiltered, removeFilter and update switch views, each firing a contents-changed event for
 * listeners.
 */
package de.brarator.edaphobase.selectivelistbrowser.app;

import de.brarator.edaphobase.jpaobjects.JPAObject;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;

public class FilteredJPAListDataModel extends DefaultListModel {

    private static final long serialVersionUID = 1L;
    /**
     * Last pattern passed to addFilter, lowercased; addFilter compares each new pattern with it to
     * decide whether to narrow or rebuild.
     */
    private String filter = "";
    private boolean isFiltered = false;
    private List<? extends JPAObject> list = null;
    /**
     * Positions in list of the entries that match filter, in list order; only meaningful while
     * isFiltered is true.
     */
    private ArrayList<Integer> filterIndex = new ArrayList<Integer>();

    public FilteredJPAListDataModel(List<? extends JPAObject> l) {
        list = l;
        setFiltered(false);
    }

    /**
     * Prints a message and inserts nothing.
     */
    @SuppressWarnings("unchecked")
    public void add(int index, Object o) {
        //FIXME Exception werfen  oder aus der Liste löschen...?
        System.out.println("add(index,object) not allowed on FilteredListDataModel!");
    }

    /**
     * The argument is not stored; the call only drops the filter and fires a refresh.
     */
    @SuppressWarnings("unchecked")
    public void addElement(Object o) {
        System.out.println("addElement(object) called on FilteredListDataModel!\nwith: " + o);
        setFiltered(false);
        update();
    }

    public void clear() {
        setFiltered(false);
        // The size is read before clearing so the removal event covers the rows the view had, e.g.
        // rows 0 to 4 for five entries.
        int size = getSize();
        if (list != null) list.clear();
        if (size > 0) fireIntervalRemoved(this, 0, size - 1);
    }

    public Object get(int index) {
        return getElementAt(index);
    }

    public Object getElementAt(int index) {
        if (list == null) return null;
        if (isFiltered) {
            // index is a visible row: with filterIndex [2, 5], row 1 returns list element 5.
            int i = filterIndex.get(index);
            return list.get(i);
        } else {
            return list.get(index);
        }
    }

    public Object remove(int index) {
        if (isFiltered) {
            // The cast to int selects List.remove(int), which removes by position rather than
            // looking up an Integer object.
            Object o = list.remove((int) filterIndex.remove(index));
            // the later positions move down by one, as the wrapped list's entries do
            for (int j = index; j < filterIndex.size(); j++) filterIndex.set(j, filterIndex.get(j) - 1);
            fireIntervalRemoved(this, index, index);
            return o;
        } else {
            Object o = list.get(index);
            list.remove(index);
            fireIntervalRemoved(this, index, index);
            return o;
        }
    }

    public void removeElementAt(int index) {
        remove(index);
    }

    public boolean removeElement(Object o) {
        boolean returnValue = true;
        int index = -1;
        if (isFiltered) {
            // list.indexOf gives the position in the wrapped list, and filterIndex.indexOf turns
            // it into a visible row; an element that is absent or hidden by the filter gives -1.
            index = filterIndex.indexOf(list.indexOf(o));
            returnValue = index >= 0;

            if (index >= 0) {
                try {
                    filterIndex.remove(index);
                    // list.remove(o) removes the first equal element, the same one indexOf
                    // located.
                    list.remove(o);
                    for (int j = index; j < filterIndex.size(); j++) filterIndex.set(j, filterIndex.get(j) - 1);
                    fireIntervalRemoved(this, index, index);
                } catch (Exception ex) {
                    returnValue = false;
                }
            }
        } else {
            index = list.indexOf(o);
            if (index >= 0) {
                list.remove(o);
                fireIntervalRemoved(this, index, index);
            } else {
                returnValue = false;
            }
        }
        return returnValue;
    }

    public int getSize() {
        if (list == null) return 0;
        if (isFiltered) {
            return filterIndex.size();
        } else {
            return list.size();
        }
    }

    /**
     * Lowercases the pattern, then tests each display string. If the pattern contains '.', it is a
     * regex that must match the start of the string (pattern + ".*"); otherwise the test is a
     * plain startsWith. When the model is already filtered and the new pattern extends the old
     * one, only the current matches are rechecked; any other pattern rescans the whole list.
     */
    public void addFilter(String filter) {
        if (list == null) return;
        filter = filter.toLowerCase();
        if (isFiltered && filter.startsWith(this.filter)) {
            this.filter = filter;
            setFiltered(true);
            // Iterates over a copy because entries are removed from filterIndex; remove(i) with an
            // Integer removes the value i, not the entry at position i.
            for (Integer i : new ArrayList<Integer>(filterIndex)) {
                String s = list.get(i).getDisplayString().toLowerCase();
                if (filter.contains(".")) {
                    if (!s.matches(filter + ".*")) {
                        filterIndex.remove(i);
                    }
                } else {
                    if (!filter.contains(".") && !s.startsWith(filter)) {
                        filterIndex.remove(i);
                    }
                }
                fireContentsChanged(this, 0, filterIndex.size());
            }
        } else {
            // Example: Backspace from "abc" to "ab" lands here and rebuilds filterIndex from the
            // full list.
            if (filter.length() < this.filter.length()) {
                if (filter.startsWith(this.filter) == false) {
                    this.filter = filter;
                    setFiltered(true);
                    filterIndex.clear();
                    for (JPAObject o : list) {
                        String s = o.getDisplayString().toLowerCase();
                        if (filter.contains(".")) {
                            if (s.matches(filter + ".*"))
                                filterIndex.add(list.indexOf(o));
                        } else {
                            if (s.startsWith(filter)) {
                                filterIndex.add(list.indexOf(o));
                            }
                        }
                    }
                    fireContentsChanged(this, 0, filterIndex.size());
                } else {
                    return;
                }
            } else {
                this.filter = filter;
                setFiltered(true);
                filterIndex.clear();
                for (JPAObject o : list) {
                    String s = o.getDisplayString().toLowerCase();
                    if (filter.contains(".")) {
                        if (s.matches(filter + ".*"))
                            filterIndex.add(list.indexOf(o));
                    } else {
                        if (s.startsWith(filter)) {
                            filterIndex.add(list.indexOf(o));
                        }
                    }
                }
                fireContentsChanged(this, 0, filterIndex.size());
            }
        }
    }

    /**
     * Fires only when the state really changes, with the range sized for the view being switched
     * to; setting the same state again fires nothing.
     */
    public void setFiltered(boolean filtered) {
        if (filtered == true && isFiltered == false) {
            fireContentsChanged(this, 0, filterIndex.size());

        } else {
            if (filtered == false && isFiltered == true) {
                fireContentsChanged(this, 0, list == null ? 0 : list.size());
            }
        }
        isFiltered = filtered;
    }

    /**
     * Resets the pattern and the index table so the next addFilter starts with a full scan.
     */
    public void removeFilter() {
        setFiltered(false);
        filter = "";
        filterIndex.clear();
        fireContentsChanged(this, 0, list.size());
    }

    public boolean isFiltered() {
        return isFiltered;
    }

    public void update() {
        setFiltered(false);
        if (list != null)
            fireContentsChanged(this, 0, list.size());
    }


    /**
     * Replaces the wrapped list; a null list goes through clear, which then finds nothing to
     * remove.
     */
    public void update(List<JPAObject> list) {
        this.list = list;
        if (list == null) {
            clear();
        } else {
            update();
        }
    }

    /**
     * Returns the wrapped list itself, so changes made through it fire no model events.
     */
    public List<? extends JPAObject> getList() {
        return list;
    }


}
