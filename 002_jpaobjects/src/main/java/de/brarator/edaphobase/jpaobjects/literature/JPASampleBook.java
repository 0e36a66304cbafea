package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;

import javax.persistence.Entity;
import javax.persistence.Transient;

@Entity
public class JPASampleBook extends JPADocument {
	/**
	 * Column order must match getContentsAsArray(). document_id is not part of this list.
	 */
	@Transient
	private String[] columns = { "document_type_fk", "title", "subtitle", "adoptionDate", "barcodeOrgPrefix", "barcodePrefix", "remark", "authors", "authorPreview", "versionfield", "deleted" };
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The preview and its filter both use the title alone.
	 */
	@Transient
	public final static String PREVIEW = "SELECT C.document_id, C.title FROM JPASampleBook C WHERE C.deleted = FALSE";
	
	@Transient
	public final static String PREVIEW_FILTER = "C.title";
		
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
			
			if(this.adoptionDate != null) {
				// The adoption date fills the slot that other document types use for the year, in
				// its toString() form.
				sb.append(new StringBuilder("(").append(this.adoptionDate.toString()).append(") "));
			}
			
			
			// title
			
			if(this.title != null) {
				sb.append(this.title);
			}
			
			return sb.toString();
		}



	@Override
	public Object[] getContentsAsArray() {
		Object[] result = { document_type_fk, title, subtitle, adoptionDate, barcodeOrgPrefix, barcodePrefix, remark, authors, authorPreview, versionfield, deleted };
		return result;
	}
	
	@Override
	public String[] listColumns() {
		return this.columns;
	}
	
	@Override
	public JPADocument copy() {
		// Relies on the inherited copy returning a JPASampleBook. Any other type makes the cast
		// throw ClassCastException.
		return (JPASampleBook) super.copy();
	}

	@Override
	public long count() {
		return JPAObject.countByName("JPASampleBook");
	}
}
