package de.brarator.edaphobase.jpaobjects;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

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
			// A null value is stored as it is and leaves the node's id null.
			if (value != null) {
				first.id = value.getPrimaryKey();
			}
			first.value = value;
			this.updateHundredIndex(first);
		} else {
			this.add(this.size(), value);
			return true;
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
		// Position size() is appended after last; smaller ones are linked in after the node
		// before that position, or in front of first for position 0.
		if (index == this.size() && last != null) {
			last.next = e;
			e.prev = last;
			last = e;
			this.updateHundredIndex(e);
		} else {
			before = this.getListElementBefore(index);
			if (before != null) {
				e.next = before.next;
				before.next = e;
				e.prev = before;
				e.next.prev = e;
				this.incIndexAfter(e);
			} else if (first == null) {
				this.add(value);
			} else {
				e.next = first;
				first.prev = e;
				first = e;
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
						n.next = h;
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
	 * node; e itself, each node reaching a hundred boundary and the tail go to updateHundredIndex.
	 */
	private void incIndexAfter(ListElement<T> e) {
		this.updateHundredIndex(e);
		while (e.next != null) {
			e = e.next;
			e.index++;
			if (e.index % 100 == 0) {
				this.updateHundredIndex(e);
			}
		}
		this.updateHundredIndex(e);
	}

	/**
	 * Every node after the unlinked node e moves down one position; the nodes reaching a hundred
	 * boundary take its slot, and a last slot without a node is dropped.
	 */
	private void decIndexAfter(ListElement<T> e) {
		while (e.next != null) {
			e = e.next;
			e.index--;
			if (e.index % 100 == 0) {
				this.updateHundredIndex(e);
			}
		}
		if (this.hundredIndex.size() > (this.size() + 99) / 100) {
			this.hundredIndex.remove(this.hundredIndex.size() - 1);
		}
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
		return this.indexOf(o) > -1;
	}

	public boolean contains(T value) {
		if (this.indexOf(value) > -1) {
			return true;
		}
		return false;
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		Iterator<?> i = c.iterator();
		while (i.hasNext()) {
			if (!this.contains(i.next())) {
				return false;
			}
		}
		return true;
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
	 * Yields the node on position index-1, null for position 0; a negative position throws too.
	 * Position size() itself is accepted; anything larger throws IndexOutOfBoundsException. The
	 * search starts at hundredIndex slot (index-1)/100, e.g. slot 2 for position 250.
	 */
	private ListElement<T> getListElementBefore(int index) {
		ListElement<T> startSearch = null;
		int slot;
		if (index < 0 || index > this.size()) {
			throw new IndexOutOfBoundsException("the index:" + index + " exceeds the JPAObjectList size of " + this.size());
		}
		slot = Math.floorDiv(index - 1, 100);
		if (slot >= 0) {
			startSearch = this.hundredIndex.get(slot);
		}
		while (startSearch != null && //
				startSearch.index < index - 1) {
			startSearch = startSearch.next;
		}
		if (startSearch == null) {
			return null;
		}
		if (startSearch.index == index - 1) {
			return startSearch;
		}

		return null;
	}

	/**
	 * Yields the node on position index; a position outside 0..size()-1 throws
	 * IndexOutOfBoundsException.
	 */
	private ListElement<T> getListElement(int index) {
		ListElement<T> e = this.getListElementBefore(index);
		if (index == this.size()) {
			throw new IndexOutOfBoundsException("the index:" + index + " exceeds the JPAObjectList size of " + this.size());
		}
		if(e == null){
			return first;
		}
		if (e.next != null && e.next.index == index) {
			return e.next;
		}
		return null;
	}

	@Override
	public int indexOf(Object o) {
		for (ListElement<T> e = first; e != null; e = e.next) {
			if (Objects.equals(o, e.value)) {
				return e.index;
			}
		}
		return -1;
	}

	@Override
	public boolean isEmpty() {
		if (this.size() == 0) {
			return true;
		}
		return false;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Iterator<T> iterator() {
		return (Iterator<T>) (Iterator<?>) new JPAObjectListIterator(this);
	}

	@Override
	public int lastIndexOf(Object o) {
		for (ListElement<T> e = last; e != null; e = e.prev) {
			if (Objects.equals(o, e.value)) {
				return e.index;
			}
		}
		return -1;

	}

	public int lastIndexOf(T value) {
		return this.lastIndexOf((Object) value);
	}

	@Override
	public ListIterator<T> listIterator() {
		return this.listIterator(0);
	}

	@Override
	public ListIterator<T> listIterator(int index) {
		return this.subList(0, this.size()).listIterator(index);
	}

	@Override
	public boolean remove(Object o) {
		int index = this.indexOf(o);
		if (index < 0) {
			return false;
		}
		this.remove(index);
		return true;
	}

	@Override
	public T remove(int index) {
		ListElement<T> e = this.getListElement(index);
		if (e.prev == null) {
			first = e.next;
		} else {
			e.prev.next = e.next;
		}
		if (e.next == null) {
			last = e.prev;
		} else {
			e.next.prev = e.prev;
		}
		this.decIndexAfter(e);
		return e.value;
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		return this.removeContained(c, true);
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		return this.removeContained(c, false);
	}

	/**
	 * Removes each node whose value is (contained true) or is not (false) in c, from the tail on.
	 */
	private boolean removeContained(Collection<?> c, boolean contained) {
		int size = this.size();
		for (ListElement<T> e = last; e != null; e = e.prev) {
			if (c.contains(e.value) == contained) {
				this.remove(e.index);
			}
		}
		return size != this.size();
	}

	@Override
	public T set(int index, T value) {
		ListElement<T> e = this.getListElement(index);
		T oldValue = null;
		if (e != null) {
			oldValue = e.value;
			e.value = value;
			e.id = value == null ? null : value.getPrimaryKey();
		}
		return oldValue;
	}

	@Override
	public int size() {
		return last == null ? 0 : last.index + 1;
	}

	/**
	 * A view of the positions fromIndex to toIndex-1: its changes are those of this list.
	 */
	@Override
	public List<T> subList(int fromIndex, int toIndex) {
		if (fromIndex < 0 || toIndex > this.size() || fromIndex > toIndex) {
			throw new IndexOutOfBoundsException("the range " + fromIndex + " to " + toIndex + " exceeds the JPAObjectList size of " + this.size());
		}
		return new AbstractList<T>() {
			int size = toIndex - fromIndex;

			@Override
			public T get(int index) {
				return JPAObjectList.this.get(fromIndex + Objects.checkIndex(index, size));
			}

			@Override
			public T set(int index, T value) {
				return JPAObjectList.this.set(fromIndex + Objects.checkIndex(index, size), value);
			}

			@Override
			public void add(int index, T value) {
				JPAObjectList.this.add(fromIndex + Objects.checkIndex(index, size + 1), value);
				size++;
			}

			@Override
			public T remove(int index) {
				T value = JPAObjectList.this.remove(fromIndex + Objects.checkIndex(index, size));
				size--;
				return value;
			}

			@Override
			public int size() {
				return size;
			}
		};
	}

	@Override
	@SuppressWarnings("unchecked")
	public T[] toArray() {
		T[] array = (T[]) new JPAObject[this.size()];
		for (ListElement<T> e = first; e != null; e = e.next) {
			array[e.index] = e.value;
		}
		return array;
	}

	@Override
	public boolean addAll(Collection<? extends T> c) {
		return this.addAll(this.size(), c);
	}

	@Override
	public boolean addAll(int index, Collection<? extends T> c) {
		return this.subList(index, index).addAll(new ArrayList<T>(c));
	}

	@Override
	public <R> R[] toArray(R[] a) {
		return new ArrayList<T>(this).toArray(a);
	}

	public T[] toArray(T[] a) {
		return new ArrayList<T>(this).toArray(a);
	}

}
