/*
 * Pairs a JPAObject with a display string, which toString returns so lists show the string while
 * getId gives back the object. The string is either given directly or built by joining values with
 * ", ".
 */
package de.brarator.edaphobase.selectivelistbrowser.app;

import de.brarator.edaphobase.jpaobjects.JPAObject;

import java.util.Iterator;
import java.util.List;

public class SelectiveListEntry<T extends JPAObject> {

	
	private T id;
	private String value = "";
	
	public SelectiveListEntry() {
	}
	
	public SelectiveListEntry(T element, List<?> values) {
		id = element;
		
		for (Iterator<?> i = values.iterator(); i.hasNext();) {
			// Joins with a trailing separator that is then cut off, e.g. values [a, b] give "a,
			// b"; an empty list leaves value as "".
			value += i.next().toString() + ", ";
		}
		
		// letzte ", " überspringen
		if (value.endsWith(", ")) {
			value = value.substring(0, value.length()-2);
		}
	}
	
	public SelectiveListEntry(T element, String[] values) {
        id = element;
        

        for (String s : values) {
                value += s + ", ";
        }
        
        if (value.endsWith(", ")) {
                value = value.substring(0, value.length()-2);
        }
	}
	
	public SelectiveListEntry(T element, String value) {
		id = element;
		this.value = value;
	}
	
	public String toString() {
		return value;
	}
	
	/**
	 * Returns the stored element widened to JPAObject, so callers such as the cell renderer check
	 * its concrete type themselves.
	 */
	public JPAObject getId() {
		return id;
	}
}
