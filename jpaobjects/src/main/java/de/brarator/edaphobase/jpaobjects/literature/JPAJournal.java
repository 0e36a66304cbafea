/*
 * Maps journal documents as a JPA entity built on JPADocument, with a named query listing
 * non-deleted journals by title and JPQL preview strings that select id and display string.
 * getSpecialDisplayString builds a citation-like label from the authors, the title or
 * abbreviation, and either the parent document's title or the place and ISSN. listColumns and
 * getContentsAsArray return parallel arrays whose positions must stay aligned, and count delegates
 * to JPAObject.countByName with the entity name.
 */
package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.common.JPAPerson;

import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

/**
 * The CodieJPA class JPAJournal.
 * 
 */
@Entity
@NamedQueries({
	@NamedQuery(name="findAllJournals",
			query="SELECT C FROM JPAJournal C WHERE C.deleted = FALSE ORDER BY C.title ASC")
})
public class JPAJournal extends JPADocument{

	/**
	 * Generated serial id
	 */
	private static final long serialVersionUID = 1L;
	
	public final static String PREVIEW_JOURNAL = "SELECT C.document_id, C.displayString FROM JPAJournal C WHERE C.deleted = false";
	// Narrows the preview to documents whose document_type_fk element id is 11913, while still
	// excluding deleted rows.
	public final static String PREVIEW_JOURNAL_ONLY = "SELECT C.document_id, C.displayString FROM JPAJournal C WHERE C.document_type_fk.element_id = 11913 AND C.deleted = false";
	// JPQL path over the same C alias that the preview queries use.
	public final static String PREVIEW_JOURNAL_FILTER = "C.displayString";
	
	//Konstruktoren
	/* default constructor */
	public JPAJournal () {
		super();
	}
	
	@Override
	public String getSpecialDisplayString(){
		StringBuilder sb = new StringBuilder();
		// ed becomes true if any counted author holds the editor role, and j counts authors with a
		// non-null person; together they choose between (Ed.) and (Eds.).
		boolean ed = false;
		int j = 0;
		
		if(this.getAuthors().toString() != null){			
			for(int i = 0; i < this.getAuthors().size(); i++){
				JPAPerson p = this.getAuthors().get(i).getPerson_fk();
				// Authors without a linked person are skipped entirely, so they add no separator
				// and are not counted.
				if(p != null){
					if(sb.length() > 0){
						sb.append("; ");
					}				
					// A person type other than 12034 gives the surname only; a null type or type
					// 12034 gives "Surname, F." using the forename's first character.
					if(this.getAuthors().get(i).getPerson_fk().getPersonType() != null && this.getAuthors().get(i).getPerson_fk().getPersonType().getElement_id() != 12034){
						if(p.getSurname() != null && !p.getSurname().isEmpty())
							sb.append(this.getAuthors().get(i).getPerson_fk().getSurname());
					}
					else{
						if(p.getSurname() != null && !p.getSurname().isEmpty())
							sb.append(this.getAuthors().get(i).getPerson_fk().getSurname());
						if(p.getForename() != null && !p.getForename().isEmpty())
							sb.append(", " + this.getAuthors().get(i).getPerson_fk().getForename().substring(0, 1) + ".");
					}
					
					if(this.getAuthors().get(i).getAuthor_role_fk() != null && this.getAuthors().get(i).getAuthor_role_fk().getElement_id() == JPAAuthor.EDITOR_ROLE_ID){
						ed = true;
					}
					j++;
				}
			}


			if(ed){
				// Example: two counted authors, one of them an editor, append " (Eds.)"; a single
				// counted editor appends " (Ed.)".
				if(j > 1){
					sb.append(" (Eds.)");
				}
				else{
					sb.append(" (Ed.)");
				}
			}
		}
		
		
		
		if(sb.length() > 0){
			sb.append(" ");
		}
		
		// The abbreviation replaces the title when the title is null, or when it is empty and an
		// abbreviation exists; for example, title "" and abbreviation "Soil Biol." appends "Soil
		// Biol.".
		if(this.title == null || (this.title.isEmpty() && this.abbreviation != null && !this.abbreviation.isEmpty())){
			sb.append(this.abbreviation);
		}
		else{
			sb.append(this.title);		
		}
		
		// A parent document suppresses place and ISSN, giving for example "Smith, J. Title In:
		// Parent Title".
		if(this.parent_document_fk != null)
			sb.append(" In: " + this.parent_document_fk.getTitle());	
		else{
			if(this.place != null)
				sb.append(", " + this.place);
			if(this.issn != null)
				sb.append(", " + this.issn);	
			
		}
		
		
		return sb.toString();
	}
	
	@Override
	public Object[] getContentsAsArray() {
		// The order must match listColumns index for index, since callers pair names with values
		// by position.
		return new Object[] {
		                document_id,
						displayString,
						document_type_fk,
						authorPreview,
						title,
						parallel_title,
						abbreviation,
						parent_document_fk,
						year,		
						volume,
						issue,
						doi,
						isbn,
						issn,
						language_fk,
						place,
						keywords,	
						remark,
                		deleted,
                		versionfield
		};
	}
	
	@Override
	public JPAJournal copy() {
		// Only narrows the return type; this relies on JPADocument.copy returning a JPAJournal at
		// runtime, otherwise the cast throws ClassCastException.
		return (JPAJournal)super.copy();
	}
	
	@Override
	public String[] listColumns() {
		// A new array is built on each call, so a caller that changes it affects no other caller.
		final String[] content = {
				              "document_id", 
				              "displayString",
				              "document_type_fk",
				              "authorPreview",	
				              "title",
				              "parallel_title",
				              "abbreviation",	
				              "parent_document_fk",				        			    
							  "year",
				              "volume",
				              "issue",	
				              "doi",
				              "isbn",
				              "issn",	
				              "language_fk",
				              "place",
				              "keywords",    
				              "remark",
				              "deleted",
				              "versionfield"
		};
		return content;
	}
	
	@Override
	public long count(){
		return JPAObject.countByName("JPAJournal");
	}
}
