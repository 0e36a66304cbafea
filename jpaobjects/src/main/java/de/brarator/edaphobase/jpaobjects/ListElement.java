/*
 * Node of JPAObjectList's doubly linked chain, holding its position and primary key.
 */
package de.brarator.edaphobase.jpaobjects;

class ListElement<T extends JPAObject> {
	public int index;
	public T value;
	public ListElement<T> next;
	public ListElement<T> prev;
	public Long id;

}
