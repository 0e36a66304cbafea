package de.brarator.edaphobase.jpaobjects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 
 * HashMap with String keys that also keeps its keys in a list and looks
 * them up there with equals(String).
 * @param <V> The type of the value
 */
public class StringHashMap<V> extends HashMap<String, V> {

	private static final long serialVersionUID = 1L;
	/**
	 * Mirrors the keys in insertion order and put, putAll, remove and clear update it; lookups
	 * scan it, so their cost grows with size.
	 */
	public ArrayList<String> strings = new ArrayList<String>(16);

	/**
	 * Same as HashMap
	 */
	public StringHashMap() {
		super();
	}
	
	/**
	 * Same as HashMap
	 * @param initialCapacity
	 */
	public StringHashMap(int initialCapacity) {
		super(initialCapacity);
	}

	/**
	 * Same as HashMap.
	 * @param initialCapacity
	 * @param loadFactor
	 */
	public StringHashMap(int initialCapacity, float loadFactor) {
		super(initialCapacity,loadFactor);
	}

	/**
	 * same as HashMap.
	 * @param m
	 */
	public StringHashMap(Map<? extends String, ? extends V> m) {
		super(m);
		putAll(m);
	}


	@Override
	public V put(String s, V value) {
		// A null key leaves the map unchanged and returns null.
		if(s==null) return null;	
		if(!containsKey(s)){
			this.strings.add(s);
			return super.put(s, value);
		}
		// An existing key keeps its stored instance; the old value is returned.
		Iterator<String> iterator = strings.iterator();
		while(iterator.hasNext()){
			String lString = iterator.next();
			if(s.equals(lString))
				return super.put(lString,value);
		}
		return null;
	}

	/**
	 * Overloads rather than overrides get(Object), so a key typed as Object goes to HashMap.get.
	 */
	public V get(String s){
		for(int i=0;i<strings.size();i++) {
			String tString=strings.get(i);
			if(tString.equals(s))
				return super.get(tString);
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
		if(key instanceof String)
			return containsKey((String)key);
		else
			return false;
	}

	public boolean containsKey(String key) {
		String s;
		for(int i=0;i<strings.size();i++) {
			s=strings.get(i);
			if(s.equals(key))
				return true;
		}
		return false;
	}

}
