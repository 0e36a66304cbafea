package de.brarator.edaphobase.jpaobjects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Linked list of JPAObjects built from ListElement nodes. Each node keeps its position and its
 * value's primary key, and hundredIndex points at the nodes on positions 0, 100, 200 and so on.
 */
public class JPAObjectList<T extends JPAObject> implements List<T> {

	ListElement<T> first = null;
	ListElement<T> last = null;
	ListElement<T> lastElemBefore = null;
	ArrayList<ListElement<T>> hundredIndex = new ArrayList<ListElement<T>>(); // every 100 index a linke to the next
																				// element

	@Override
	public boolean add(T value) {
		if (first == null) {
			first = new ListElement<T>();
			first.index = 0;
			// A null value is stored as it is and leaves the node's id at 0.
			if (value != null) {
				first.id = value.getPrimaryKey();
			}
			first.value = value;
		}
		last = first;
		return true;
	}

	@Override
	public void add(int index, T value) {
		ListElement<T> e, before;
		e = new ListElement<T>();
		e.index = index;
		e.value = value;
		if (value != null) {
			e.id = value.getPrimaryKey();
		}
		// Positions at or past size() are appended after last; smaller ones are linked in after
		// the node found for that position.
		if (index >= this.size()) {
			last.next = e;
			last = e;
		} else {
			before = this.getListElementBefore(index);
			if (before != null) {
				e.next = before.next;
				before.next = e;
				e.prev = before;
				this.incIndexAfter(e);
			}

		}

	}

	/**
	 * Slot n of hundredIndex holds the node at position n*100, so position 300 lands in slot 3.
	 */
	private void updateHundredIndex(ListElement<T> elem) {
			int hIndex = elem.index / 100;
			ListElement<T> n, prev, h;
			// elements off a hundred boundary only shift the following hundred entries
			if(elem.index % 100 != 0){
				for(hIndex++; hIndex < this.hundredIndex.size(); hIndex++){
					h = this.hundredIndex.get(hIndex);
					prev = h.prev;
					if(prev.index +1 == h.index){
						this.hundredIndex.set(hIndex, prev);
					} else if (prev.index +1 < h.index){
						n = new ListElement<T>();
						n.prev = prev;
						prev.next = n;
						h.prev = n;
						n.index = hIndex*100;
					}
				}
				return;
			}
			if (hIndex >= this.hundredIndex.size()) {
				this.hundredIndex.add(hIndex, elem);
			} else {
				this.hundredIndex.set(hIndex, elem);
			}
	}

	/**
	 * Every node after e moves up one position so positions stay consecutive. e ends on the tail
	 * node, which is then handed to updateHundredIndex.
	 */
	private void incIndexAfter(ListElement<T> e) {

		while (e.next != null) {
			e = e.next;
			e.index++;
		}
		this.updateHundredIndex(e);
	}

	@Override
	public void clear() {
		this.first = null;
		this.last = null;
		this.lastElemBefore = null;
		this.hundredIndex.clear();

	}

	@Override
	public boolean contains(Object o) {
		return false;
	}

	public boolean contains(T value) {
		if (this.indexOf(value) > -1) {
			return true;
		}
		return false;
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		return false;
	}

	@Override
	public T get(int index) {
		ListElement<T> e = this.getListElement(index);
		if (e != null) {
			return e.value;
		}
		return null;
	}

	/**
	 * Position size() itself is accepted; anything larger throws IndexOutOfBoundsException. The
	 * search starts at hundredIndex slot index/100, e.g. slot 2 for position 250.
	 */
	private ListElement<T> getListElementBefore(int index) {
		ListElement<T> startSearch = null;
		int modulo;
		if (index > this.size()) {
			throw new IndexOutOfBoundsException("the index:" + index + " exceeds the JPAObjectList size of " + this.size());
		}
		modulo = index / 100;
		if (modulo >= 0) {
			startSearch = this.hundredIndex.get(modulo);
		}
		while (startSearch != null && //
				index <= startSearch.index) {
			startSearch = startSearch.next;
		}
		if (startSearch == null) {
			return null;
		}
		if (startSearch.index == index) {
			return startSearch;
		}

		return null;
	}

	/**
	 * Yields a node only when its position matches exactly. Otherwise it yields null, which get
	 * turns into a null result and set into a no-op.
	 */
	private ListElement<T> getListElement(int index) {
		ListElement<T> e = this.getListElementBefore(index);
		if(e == null){
			return null;
		}
		if (e.next != null && e.next.index == index) {
			return e.next;
		}
		return null;
	}

	@Override
	public int indexOf(Object o) {
		return 0;
	}

	@Override
	public boolean isEmpty() {
		if (this.size() == 0) {
			return true;
		}
		return false;
	}

	@Override
	public Iterator<T> iterator() {
		return null;
	}

	@Override
	public int lastIndexOf(Object o) {
		return 0;

	}

	public int lastIndexOf(T value) {
		return 0;
	}

	@Override
	public ListIterator<T> listIterator() {
		return null;
	}

	@Override
	public ListIterator<T> listIterator(int index) {
		return null;
	}

	@Override
	public boolean remove(Object o) {
		return false;
	}

	@Override
	public T remove(int index) {
		return null;
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		Iterator<?> i = c.iterator();
		while (i.hasNext()) {
			this.remove(i.next());
		}
		return true;
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		return false;
	}

	@Override
	public T set(int index, T value) {
		ListElement<T> e = this.getListElement(index);
		T oldValue = null;
		if (e != null) {
			oldValue = e.value;
			e.value = value;
		}
		return oldValue;
	}

	@Override
	public int size() {
		return 0;
	}

	@Override
	public List<T> subList(int fromIndex, int toIndex) {
		return null;
	}

	@Override
	public T[] toArray() {
		return null;
	}

	@Override
	public boolean addAll(Collection<? extends T> c) {
		return false;
	}

	@Override
	public boolean addAll(int index, Collection<? extends T> c) {
		return false;
	}

	@Override
	public <R> R[] toArray(R[] a) {
		return null;
	}

	public T[] toArray(T[] a) {
		return null;
	}

}
