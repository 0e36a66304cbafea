package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;

import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
	@NamedQuery(name="findAllBooks", query = "SELECT C FROM JPABook C WHERE C.deleted = FALSE ORDER BY C.title ASC"),
	@NamedQuery(name="findAllBooksOnly", query = "SELECT C FROM JPABook C WHERE C.document_type_fk.element_id = 11916 AND C.deleted = FALSE ORDER BY C.title ASC"),
	@NamedQuery(name="findAllBookSeries", query = "SELECT C FROM JPABook C WHERE C.document_type_fk.element_id = 11915 AND C.deleted = FALSE ORDER BY C.title ASC")
})
public class JPABook extends JPADocument {

    // Uses the same document type id as findAllBookSeries and previews each row as the pair id,
    // title.
    public static final String PREVIEW_SERIE = "SELECT C.document_id, C.title FROM JPABook C WHERE C.document_type_fk.element_id = 11915 AND C.deleted = FALSE";
    public static final String PREVIEW_SERIE_FILTER = "C.title";
    
    // Uses the same document type id as findAllBooksOnly and previews by displayString rather than
    // title.
    public static final String PREVIEW_BOOK = "SELECT C.document_id, C.displayString FROM JPABook C WHERE C.document_type_fk.element_id = 11916 AND C.deleted = FALSE";
    public static final String PREVIEW_BOOK_FILTER = "C.displayString";

    private static final long serialVersionUID = 1L;

	public JPABook() {
        super();
    }

    @Override
    public boolean equals(Object o){
        if (this == o) return true;
        if (o == null || !(o instanceof JPABook)) return false;
        JPABook b = (JPABook) o;
        if (b.getPrimaryKey().equals(this.getPrimaryKey()))return true;
        return false;
    }

    @Override
    public String getSpecialDisplayString(){
        StringBuilder sb = new StringBuilder();

        if (this.getAuthors().toString() != null){
            boolean ed = false; //set when any author has the editor role
            int j = 0;
            for (int i = 0; i < this.getAuthors().size(); i++) {
                if (i > 0){
                    sb.append("; ");
                }
                // A person whose type id differs from 12034 prints the surname only. That type, or
                // no type at all, also adds the forename initial.
                if (((JPAAuthor)this.getAuthors().get(i)).getPerson_fk().getPersonType() != null &&
                	((JPAAuthor)this.getAuthors().get(i)).getPerson_fk().getPersonType().getElement_id() != 12034)
                sb.append(((JPAAuthor) this.getAuthors().get(i)).getPerson_fk().getSurname());
                else{
                    sb.append(((JPAAuthor)this.getAuthors().get(i)).getPerson_fk().getSurname());
                    if (((JPAAuthor)this.getAuthors().get(i)).getPerson_fk().getForename() != null && !((JPAAuthor)this.getAuthors().get(i)).getPerson_fk().getForename().isEmpty()){
                    	sb.append( ", " + ((JPAAuthor)this.getAuthors().get(i)).getPerson_fk().getForename().substring(0, 1) + "." );
                    }
                }
                if (((JPAAuthor)this.getAuthors().get(i)).getAuthor_role_fk().getElement_id() == 11906){
                    ed = true;
                }
                // j counts every author, not only editors. Two authors with one editor among them
                // still give " (Eds.) ".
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
        if (this.year != null) {
            sb.append(" (" + this.year.toString() + ") ");
        }

        if (this.title != null) {
            sb.append(this.title);
            if (!this.title.endsWith(".") && !this.title.endsWith("!")  && !this.title.endsWith("?"))sb.append(".");
            else sb.append("");
        }
        if (this.parent_document_fk != null){
            sb.append(" In: ");
            // The parent's stored author preview is used here instead of rebuilding the names.
            if (parent_document_fk.getAuthors().size() > 0) {
            	sb.append(parent_document_fk.getAuthorPreview().toString() + " ");
            }
            sb.append(parent_document_fk.getTitle() + ".");
        }


        if (this.volume != null && !this.volume.isEmpty()){
            sb.append(", Vol. " + this.volume);
        }


        if (this.publisher_fk != null){
            sb.append(", " + this.publisher_fk.getDisplayString());
        }

        // Only the end page is printed, read as the total page count, e.g. ": 320 pp.".
        if (this.page_to != null ) {
            sb.append(": " + this.page_to.toString() + " pp.");
        }
        return sb.toString();
    }


    @Override
    public JPABook copy(){
        return (JPABook) super.copy();
    }

    @Override
    public Object[] getContentsAsArray() {
        // Index-aligned with listColumns; change both arrays together.
        Object[] content = {
        document_id,
        title,
        subtitle,
        parallel_title,
        year,
        isbn,
        volume,

        issue,
        keywords,
        page_to,
        language_fk,
        parent_document_fk,
        document_type_fk,

        publisher_fk,
        observations,
        remark,

        doi,
        this._abstract,
        authors,

        displayString,
        authorPreview,
        deleted};
        return content;
    }

    @Override
    public String[] listColumns() {
        String[] content = {
        "document_id",
        "title",
        "subtitle",
        "parallel_title",
        "year",
        "isbn",
        "volume",
        "issue",
        "keywords",

        "page_to",
        "language_fk",
        "parent_document_fk",
        "document_type_fk",
        "publisher_fk",
        "observations",
        "remark",

        "doi",
        "_abstract",
        "authors",
        "displayString",
        "authorPreview",
        "deleted",
    };
        return content;
    }

    @Override
    public long count(){
        // The entity name string must match the class name, so a rename has to change both.
        return JPAObject.countByName("JPABook");
    }
}
