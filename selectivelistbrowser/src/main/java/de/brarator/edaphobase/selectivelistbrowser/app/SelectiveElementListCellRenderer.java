/*
 * Renders selection-list cells with the localized display text of a JPASelectiveElement, given
 * directly or wrapped in a SelectiveListEntry, using the locale string fixed at construction;
 * other values keep the default label text.
 */
package de.brarator.edaphobase.selectivelistbrowser.app;

import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class SelectiveElementListCellRenderer extends DefaultListCellRenderer{
	
	private static final long serialVersionUID = 1L;
	private String localeString = "";

	public SelectiveElementListCellRenderer(String localeString) {
		this.localeString = localeString;
	}
	
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        // A null value is drawn as a single space.
        if (value == null) value = " ";
        // The superclass sets colours, border and default text from selection and focus first;
        // setText below then replaces only the text.
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value instanceof SelectiveListEntry) {
        	SelectiveListEntry<?> e = (SelectiveListEntry<?>)value;
        	if (e.getId() instanceof JPASelectiveElement) {
        		JPASelectiveElement element = (JPASelectiveElement)e.getId();
        		setText(element.getDisplayString(localeString));
        	}       	
        } else if (value instanceof JPASelectiveElement) {
        	JPASelectiveElement element = (JPASelectiveElement) value;
        	setText(element.getDisplayString(localeString));
        }
        return this;
    }

}
