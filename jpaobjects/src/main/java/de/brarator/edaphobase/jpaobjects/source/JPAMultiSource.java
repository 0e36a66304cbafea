/*
 * Supplies a JPAObject subclass whose column, key and display accessors return null, false or zero
 * and keep no state, so equality reduces to identity and the preview columns follow listColumns.
 */
package de.brarator.edaphobase.jpaobjects.source;

import de.brarator.edaphobase.jpaobjects.JPAObject;

public class JPAMultiSource extends JPAObject {

	
	private static final long serialVersionUID = 1L;

	@Override
	public JPAObject copy() {
		return null;
	}

	@Override
	public long count() {
		return 0;
	}

	@Override
	public boolean equals(JPAObject compare) {
		// Equality is identity only: null gives false, the same instance gives true, and any other
		// object gives false.
		if(compare == null)
			return false;
		
		if(compare == this)
			return true;
		
		
		return false;
	}

	@Override
	public Object getContentByColumnName(String columnName) {
		return null;
	}

	@Override
	public Object[] getContentsAsArray() {
		return null;
	}

	@Override
	public String[] getDefaultOrderColums() {
		return null;
	}

	@Override
	public Boolean getDeleted() {
		return null;
	}

	@Override
	public String getDisplayString() {
		return null;
	}

	@Override
	public Long getPrimaryKey() {
		return null;
	}

	@Override
	public String[] listColumns() {
		return null;
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		return false;
	}

	@Override
	public void setDeleted(Boolean deleted) {
		
	}
	
	@Override
	public String[] getPreviewColumns() {
		// Preview columns are delegated to listColumns, so both give null here.
		return listColumns();
	}

}
