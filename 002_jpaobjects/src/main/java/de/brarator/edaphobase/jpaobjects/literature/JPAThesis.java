package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;

import javax.persistence.Entity;
import javax.persistence.NamedQuery;

/**
 * Lists theses that are not flagged deleted, sorted by title.
 */
@Entity
@NamedQuery(name = "findAllThesis", query = "SELECT C FROM JPAThesis C WHERE c.deleted = FALSE ORDER BY C.title ASC")
public class JPAThesis extends JPADocument {

	private static final long serialVersionUID = 1L;

	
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
				// Unlike the raw-data format, the year is preceded by a space.
				sb.append(new StringBuilder(" (").append(this.year).append(") "));
			}
			
			
			// title
			
			if(this.title != null) {
				
				sb.append(this.title);
				
				// A period is added unless the title already ends in ".", "!" or "?". Example:
				// "Soil fauna" becomes "Soil fauna. ", and "Why soil?" becomes "Why soil? ".
				if(!this.title.endsWith(".") && !this.title.endsWith("!") && !this.title.endsWith("?")) {
					sb.append(". ");
				} else {
					sb.append(" ");
				}
				
			}
			
				if(this.document_type_fk != null) {
					sb.append(new StringBuilder(String.valueOf(this.document_type_fk.getDisplayString())).append(", "));
				}
				
				if(this.orderer != null) {
					sb.append(new StringBuilder(String.valueOf(this.orderer)).append(", "));
				}
				
				if(this.place != null) {
					sb.append(new StringBuilder(String.valueOf(this.place)).append("."));
				}
				
				
				// page information
					if(this.page_from != null && this.page_from > 1 && this.page_to != null && this.page_from < this.page_to) {
						sb.append(new StringBuilder(", pp. ").append(this.page_from.toString())
								.append(" - ").append(this.page_to.toString()));
					} else if (this.page_from != null && this.page_to == null || this.page_from != null && this.page_to != null && this.page_from.equals(this.page_to)) {
						sb.append(new StringBuilder(", p. ").append(this.page_from.toString()));
					}
		
					// A missing start page or a start of 1, together with an end page, is read as
					// a total page count. Example: 1 to 120 gives "120 pp.".
					if((this.page_from == null || this.page_from == 1) && this.page_to != null) {
						sb.append(new StringBuilder(this.page_to.toString() + " pp."));
					}
					
					
			return sb.toString();
		}


	@Override
	public JPAThesis copy() {
		return (JPAThesis) super.copy();
	}

	@Override
	public String[] listColumns() {
		// Order must match getContentsAsArray(). This type has no versionfield column.
		String[] content = { "document_id", "title", "parallel_title", "year", "isbn", "keywords", "language_fk", "orderer", "page_from", "page_to",
				"document_type_fk", "publisher_fk", "refers_to_collection", "refers_to_literature", "refers_to_observation", "remark", "doi", "_abstract",
				"displayString", "taxonForScope", "taxonIsScope", "authorPreview", "deleted"};
		return content;
	}

	@Override
	public Object[] getContentsAsArray() {
		Object[] result = { document_id, title, parallel_title, year, isbn, keywords, language_fk, orderer, page_from, page_to,
				document_type_fk, publisher_fk, refers_to_collection, refers_to_literature, refers_to_observation, remark, doi, _abstract,
				displayString, taxonForScope, taxonIsScope, authorPreview, deleted };
		return result;
	}
	
	@Override
	public long count() {
		return JPAObject.countByName("JPAThesis");
	}
	
	
	/**
	 * Identity is the primary key. A null key on the compared object throws NullPointerException.
	 */
	@Override
	public boolean equals(JPAObject compare) {
		if (compare == null || !(compare instanceof JPAThesis)) {
			return false;
		} 
		
		return (compare.getPrimaryKey().equals(this.getPrimaryKey()));
		
	}
}
