package de.brarator.edaphobase.jpaobjects;

public class Tester {

	/**
	 * Empty body; running this class does nothing.
	 */
	public static void main(String[] args) {
	}

}
