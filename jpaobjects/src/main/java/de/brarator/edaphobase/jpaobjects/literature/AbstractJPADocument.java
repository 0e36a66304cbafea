package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;

/**
 * Base class for documents.
 * 
 */

public abstract class AbstractJPADocument extends JPAObject {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This creates display string of all relevant document information
	 * 
	 * @return specific string for the document
	 */
	public abstract String getSpecialDisplayString();
}
