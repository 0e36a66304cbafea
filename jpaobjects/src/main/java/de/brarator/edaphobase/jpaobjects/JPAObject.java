package de.brarator.edaphobase.jpaobjects;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * All EntityObjects extend this class.
 */
public abstract class JPAObject implements Serializable{

	private static final long serialVersionUID = 1L;			

	public abstract Long getPrimaryKey();

	public abstract Object getContentByColumnName(String columnName);

	public abstract boolean setContentByColumnName(String columnName, Object content);

	public abstract String[] listColumns();

	public abstract Object[] getContentsAsArray();	

	public abstract Boolean getDeleted();
	
	
	public abstract void setDeleted(Boolean deleted);

	/**
	 * Same concrete class first, then primary keys; two unsaved objects compare by content, and a
	 * saved and an unsaved object are never equal.
	 */
	public boolean equals(JPAObject compare) {
		if (this == compare)
			return true;
		if (compare == null)
			return false;
		// class test <- important for recognizing objects from different classes
		// and ids in each class for different entities
		if (!this.getClass().equals(compare.getClass()))
			return false;

		// when one primary keys is null, primary key based equals method cannot
		// be used. (prevent nullpointerexception)
		if (this.getPrimaryKey() == null && compare.getPrimaryKey() != null) {
			return false;
		} else if (this.getPrimaryKey() != null && compare.getPrimaryKey() == null) {
			return false;
		} else if (this.getPrimaryKey() == null && compare.getPrimaryKey() == null) {
			if (Arrays.equals(this.getContentsAsArray(), compare.getContentsAsArray())) {
				return true;
			} else {
				return false;
			}
		}else{
			if(this.getPrimaryKey().equals(compare.getPrimaryKey())){
				return true;
			}else{
				return false;
			}
		}
	}
	
	public boolean equals(Object obj) {
		if(obj ==null || !(obj instanceof JPAObject)){
			return false;
		}
		return equals((JPAObject)obj);
	};
	
	/**
	 * Unsaved objects, which equals compares by content, share their class's hash; a saved one
	 * adds its key.
	 */
	public int hashCode(){
		return this.getClass().hashCode()+(this.getPrimaryKey() == null?0:this.getPrimaryKey().intValue());
	}

	public abstract String[] getDefaultOrderColums();

	public abstract String[] getPreviewColumns();
	
	public abstract String getDisplayString();

	/**
	 * Final, so subclasses change the text only through getDisplayString.
	 */
	public final String toString(){
		return getDisplayString();		
	};

	public abstract JPAObject copy();

	public abstract long count();
	
	/**
	 * Checks whether String is null or empty.
	 * @param s
	 * @return String if s is valid
	 */
	protected static String checkString(String s){
		// Null and empty strings both come back as null.
		if(s == null) return null;
		else if (s !=null && s.isEmpty()){
			return null;
		}else{
			return s;
		}
	}
	
	/**
	 * className is pasted into the JPQL and must be an entity name; a failed or empty query yields
	 * 0, with the error only printed.
	 */
	protected static long countByName(String className){
		List<Long> list = null;
		try {
			list = (List<Long>) DBAccess.query("SELECT count(C) FROM "+className+" C");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(list != null && list.size() >0){
			return list.get(0);
		}else{
			return 0;
		}
	}

}
