package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;

import javax.persistence.Entity;
import javax.persistence.NamedQuery;

@Entity
@NamedQuery(name="findAllChapters", query = "SELECT C FROM JPAChapter C WHERE C.deleted = FALSE ORDER BY C.parent_document_fk.title, C.title")
public class JPAChapter extends JPADocument {

    /**
     * Previews each row as the pair document_id, displayString; deleted chapters are left out.
     */
    public static final String PREVIEW = "SELECT C.document_id, C.displayString FROM JPAChapter C WHERE C.deleted = FALSE";
    public static final String PREVIEW_FILTER = "C.displayString";

    private static final long serialVersionUID = 1L;


    public JPAChapter() {
        super();
    }

    @Override
    public JPAChapter copy(){
        // The cast holds only if JPADocument.copy creates an instance of the runtime class.
        return (JPAChapter) super.copy();
    }

	@Override
	public boolean equals(JPAObject compare) {
		// Equality is by primary key alone. Any JPAChapter or JPADocument with the same id counts
		// as equal, whatever its subclass.
		if((compare instanceof JPAChapter || compare instanceof JPADocument) && compare.getPrimaryKey().equals( this.getPrimaryKey())) return true;
		else return false;
	}
	
    @Override
    public Object[] getContentsAsArray() {
        // Index-aligned with listColumns; change both arrays together.
        Object[] content = {
        document_id,
        title,
        subtitle,
        parallel_title,
        keywords,
        language_fk,
        page_from,
        page_to,
        parent_document_fk,
        document_type_fk,
        refers_to_collection,
        refers_to_literature,
        refers_to_observation,
        remark,
        doi,
        this._abstract,
        chapter_no,
        displayString,
        taxonForScope,
        taxonIsScope,
        authorPreview,
        deleted};
        return content;
    }
    
    /**
     * Creates a literal proof for a chapter, containing all important publication information, including
     * authors (only family names and initials), publication year, title, where the chapter appeared
     * @return literal proof
     */
    @Override
    public String getSpecialDisplayString(){
        StringBuilder sb = new StringBuilder();

        if (this.getAuthors().toString() != null){
            for (int i = 0; i < this.getAuthors().size(); i++) {
                if (sb.length() > 0){
                    sb.append("; ");
                }
                sb.append(((JPAAuthor)this.getAuthors().get(i)).getPerson_fk().getSurname());
                if (((JPAAuthor)this.getAuthors().get(i)).getPerson_fk().getForename() != null &&
                        !((JPAAuthor)this.getAuthors().get(i)).getPerson_fk().getForename().isEmpty()){
                   	sb.append( ", " + ((JPAAuthor)this.getAuthors().get(i)).getPerson_fk().getForename().substring(0, 1) + "." );
                }
            }
        }
        // The year comes from the parent document, because the chapter's own columns list no year.
        if (this.parent_document_fk != null && this.parent_document_fk.getYear() != null) {
            sb.append(" (" + this.parent_document_fk.getYear() + ")");
        }
        if (this.title != null) {
            // A leading space is added only when authors or a year were written before the title.
            // The title always ends with ". " or " " to separate it from what follows.
            if (sb.length() > 0){
                sb.append(" " + this.title);
                if (!this.title.endsWith(".") && !this.title.endsWith("!")  && !this.title.endsWith("?"))sb.append(". ");
                else sb.append(" ");
            }else {
                sb.append(this.title);
                if (!this.title.endsWith(".") && !this.title.endsWith("!")  && !this.title.endsWith("?"))sb.append(". ");
                else sb.append(" ");
            }

        }
        if (this.parent_document_fk != null){
            sb.append(" In: ");
            if (parent_document_fk.getAuthors().size() > 0) {

                boolean ed = false; //set when any author of the parent document has the editor role
                int j = 0;
                // Parent authors follow the same rules as a book. j counts all of them, so any
                // editor among two or more authors gives " (Eds.) ".
                for (int i = 0; i < parent_document_fk.getAuthors().size(); i++) {
                    if (i > 0){
                        sb.append("; ");
                    }
                    // A person whose type id differs from 12034 prints the surname only. That
                    // type, or no type at all, also adds the forename initial.
                    if (((JPAAuthor)parent_document_fk.getAuthors().get(i)).getPerson_fk().getPersonType() != null &&
                            ((JPAAuthor)parent_document_fk.getAuthors().get(i)).getPerson_fk().getPersonType().getElement_id() != 12034)
                        sb.append(((JPAAuthor)parent_document_fk.getAuthors().get(i)).getPerson_fk().getSurname());
                    else {

                        sb.append(((JPAAuthor)parent_document_fk.getAuthors().get(i)).getPerson_fk().getSurname());

                        if (((JPAAuthor)parent_document_fk.getAuthors().get(i)).getPerson_fk().getForename() != null &&
                                !((JPAAuthor)parent_document_fk.getAuthors().get(i)).getPerson_fk().getForename().isEmpty()){
                            sb.append( ", " + ((JPAAuthor)parent_document_fk.getAuthors().get(i)).getPerson_fk().getForename().substring(0, 1) + ".");
                        }
                    }


                    if (((JPAAuthor)parent_document_fk.getAuthors().get(i)).getAuthor_role_fk().getElement_id() == 11906){
                        ed = true;
                    }
                    j++;
                }

                if (ed){ //print editor sign after the author list
                    if (j > 1) {
                        sb.append(" (Eds.) ");
                    }else {
                        sb.append(" (Ed.) ");
                    }
                }
            }

            // The parent title closes with "." before the page part is appended.
            sb.append(parent_document_fk.getTitle() + ".");

        }

        // Page rules: 12 to 30 gives ", pp. 12 - 30". Page 7 alone, or 7 to 7, gives ", p. 7". A
        // range starting at 1 falls to the check below.
        if (this.page_from != null && this.page_from > 1 && this.page_to != null && (this.page_from < this.page_to)){
            sb.append(", pp. " + this.page_from.toString() + " - " + this.page_to.toString());
        }else if ((this.page_from != null && this.page_to == null) || (this.page_from != null  && this.page_to != null && this.page_from.equals(this.page_to))){
            sb.append(", p. " + this.page_from.toString());
        }
        // A start page of 1 or none reads the end page as the total count, so 1 to 40 gives "40
        // pp.". A descending range prints no pages.
        if ((this.page_from == null || this.page_from == 1) && this.page_to != null){
            sb.append(this.page_to.toString() + " pp.");
        }


        return sb.toString();
    }

	@Override
	public Long getPrimaryKey() {
		return super.getPrimaryKey();
	}

    @Override
    public String[] listColumns() {
        String[] content = {
        "document_id",
        "title",
        "subtitle",
        "parallel_title",
        "keywords",
        "language_fk",
        "page_from",
        "page_to",
        "parent_document_fk",
        "document_type_fk",
        "refers_to_collection",
        "refers_to_literature",
        "refers_to_observation",
        "remark",
        "doi",
        "_abstract",
        "chapter_no",
        "displayString",
        "taxonForScope",
        "taxonIsScope",
        "authorPreview",
        "deleted",
    };
        return content;
    }

    @Override
    public long count(){
        // The entity name string must match the class name, so a rename has to change both.
        return JPAObject.countByName("JPAChapter");
    }
}
