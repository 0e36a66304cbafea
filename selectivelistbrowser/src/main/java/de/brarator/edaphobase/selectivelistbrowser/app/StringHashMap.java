/*
 * A HashMap with String keys that also records each key in the public list strings, in the order
 * of first insertion; put skips null keys, and containsKey and get(String) find keys by scanning
 * that list.
 */
package de.brarator.edaphobase.selectivelistbrowser.app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StringHashMap<V> extends HashMap<String, V> {

	private static final long serialVersionUID = 1L; 

	/**
	 * One entry per key; only put, remove and clear keep it in step with the map.
	 */
	public ArrayList<String> strings = new ArrayList<>(16);
	
	public StringHashMap() {
		super();
	}

	public StringHashMap(int initialCapacity) {
		super(initialCapacity);	
	}

	public StringHashMap(int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor);	
	}

	public StringHashMap(Map<? extends String, ? extends V> m) {
		super(m);	
		// putAll sends every entry through put, which records its key in strings.
		putAll(m);
	}
	
	@Override
	public V put(String key, V value) {

		// A null key stores nothing and returns null.
		if (key == null) return null;

		if (!containsKey(key)) {
			strings.add(key);
			return super.put(key, value);			
		} else {
			// An existing key keeps its place in strings; only its value is replaced.
			for (String string : strings) {
				if (key.equals(string)) {
					return super.put(string, value);
				}
			}
		}
		
		return null;
		
	}

	/**
	 * Overloads rather than overrides get(Object), so a call through a Map reference uses
	 * HashMap's own lookup.
	 */
	public V get(String key) {
		
		for (int i = 0; i < strings.size(); i++) {
			String string = strings.get(i);
			if (string.equals(key)) return super.get(string);
		}

		return null;
	}


	@Override
	public void putAll(Map<? extends String, ? extends V> m) {
		for (Map.Entry<? extends String, ? extends V> entry : m.entrySet()) {
			put(entry.getKey(), entry.getValue());
		}
	}

	@Override
	public V remove(Object key) {
		strings.remove(key);
		return super.remove(key);
	}

	@Override
	public void clear() {
		strings.clear();
		super.clear();
	}
	
	@Override
	public boolean containsKey(Object key) {
		// Any key that is not a String is reported absent.
		if (key instanceof String) return containsKey((String)key);
		else return false;
	}
	
	public boolean containsKey(String key) {
		
		for (int i = 0; i < strings.size(); i++) {
			String string = strings.get(i);
			if (string.equals(key)) return true;
		}
		
		return false;
	}

}
