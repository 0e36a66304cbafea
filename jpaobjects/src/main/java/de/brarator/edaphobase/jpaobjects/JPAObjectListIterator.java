/*
 * Walks a JPAObjectList by position, fetching each value through list.get.
 */
package de.brarator.edaphobase.jpaobjects;

import java.util.Iterator;

class JPAObjectListIterator implements Iterator<JPAObject> {

	JPAObjectList<? extends JPAObject> list = null;
	int currentIndex = -1;

	public JPAObjectListIterator(JPAObjectList<? extends JPAObject> list) {
		this.list = list;
	}

	@Override
	public boolean hasNext() {
		if (currentIndex + 1 < list.size()) {
			return true;
		}
		return false;
	}

	@Override
	public JPAObject next() {
		return list.get(++currentIndex);
	}

	@Override
	public void remove() {
		// Decrementing makes the next call to next return the node that moved into the removed
		// position.
		list.remove(currentIndex--);
	}

}
