package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;

import javax.persistence.Entity;

@Entity
public class JPARawData extends JPADocument{

	private static final long serialVersionUID = 1L;
	
	/**
	 * listColumns() returns this one static array itself. Its order must match
	 * getContentsAsArray().
	 */
	private static String[] listOfColumns = {"document_id", "title", "subtitle", "authors", "exemplars", "_abstract", "remark", "versionfield", "deleted"};
	

	@Override
	public String[] listColumns() {
		return listOfColumns;
	}


	/**
	 * Example: authors "Smith, John" and "Doe" with year 2001 and title "Soil" give "Smith, J.;
	 * Doe(2001) Soil". No space is inserted before the year.
	 */
	@Override
	public String getSpecialDisplayString() {
			StringBuilder sb = new StringBuilder();
			
			
			if(this.getAuthors().toString() != null) {
				// Authors
				
				for (int i = 0; i < this.getAuthors().size(); i++) {
					
					if (sb.length() > 0) {
						sb.append("; ");
					}
					
					sb.append(this.getAuthors().get(i).getPerson_fk().getSurname());
					
					if(this.getAuthors().get(i).getPerson_fk().getForename() != null && !this.getAuthors().get(i).getPerson_fk().getForename().isEmpty()) {
						sb.append(new StringBuilder(", ").append(this.getAuthors().get(i).getPerson_fk().getForename().substring(0,  1)).append("."));
					}
					
				}
			}
			
			
			// year/publication date
			
			if(this.year != null) {
				sb.append(new StringBuilder("(").append(this.year).append(") "));
			}
			
			
			// title
			
			if(this.title != null) {
				sb.append(this.title);
			}
			
			return sb.toString();
		}



	@Override
	public Object[] getContentsAsArray() {
		Object[] result = {document_id, title, subtitle, authors, exemplars, _abstract, remark, versionfield, deleted};
		return result;
	}
	
	@Override
	public long count() {
		return JPAObject.countByName("JPARawData");
	}

	@Override
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		}
		
		if(o == null || !(o instanceof JPARawData)) {
			return false;
		} 
		
		JPARawData b = (JPARawData) o;
		return b.getPrimaryKey().equals(getPrimaryKey());
	}
	
}
