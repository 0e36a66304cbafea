package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;

import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Transient;

@Entity
@NamedQueries({
	@NamedQuery(name="findAllPapers", query = "SELECT C FROM JPAArticle C WHERE C.deleted = FALSE ORDER BY C.title ASC"),
    @NamedQuery(
        name="findAllPapersPreview",
        query=JPAArticle.PREVIEW + " ORDER BY C.title ASC"
    ),
})
public class JPAArticle extends JPADocument {

    // Shared with findAllPapersPreview, which appends " ORDER BY C.title ASC". Keep it free of its
    // own ORDER BY, and keep it selecting the pair document_id, displayString.
    public static final String PREVIEW = "SELECT C.document_id, C.displayString FROM JPAArticle C WHERE C.deleted = FALSE";
    public static final String PREVIEW_FILTER = "C.displayString";

    @Transient
    private static final long serialVersionUID = 1L;

    public JPAArticle() {
        super();
    }

    /**
     * Creates a literal proof for a paper, containing all important publication information, including
     * authors (only family names and initials), publication year, title, where the article
     * appeared, volume, issue, pages
     * @return literal proof
     */
    @Override
    public String getSpecialDisplayString(){
        StringBuilder sb = new StringBuilder();

        if (this.getAuthors().toString() != null){
            // Authors are joined with "; " in list order. A non-empty forename adds only its first
            // letter, giving "Surname, F."; an empty or null forename leaves the surname alone.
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
        if (this.year != null) {
            sb.append("(" + this.year.toString() + ") ");
        }
        if (this.title != null) {
            sb.append(this.title);
            if (!this.title.endsWith(".") && !this.title.endsWith("!")  && !this.title.endsWith("?"))sb.append(".");
            else sb.append("");
        }
        if (this.parent_document_fk != null){
            sb.append(" In: " + this.parent_document_fk.getTitle());
        }
        if (this.volume != null && !this.volume.isEmpty()){
            sb.append(", Vol. " + this.volume);
        }else if (this.issue != null){
            sb.append(",");
        }

        if (this.issue != null && !this.issue.isEmpty()){
            sb.append(", No. " + this.issue);
        }

        // Page rules: 12 to 30 gives ", pp. 12 - 30". Page 7 with no end page, or 7 to 7, gives ",
        // p. 7". A range starting at 1 is left to the check below.
        if (this.page_from != null && this.page_from > 1 && this.page_to != null && (this.page_from < this.page_to)){
            sb.append(", pp. " + this.page_from.toString() + " - " + this.page_to.toString());
        }else if ((this.page_from != null && this.page_to == null) || (this.page_from != null  && this.page_to != null && this.page_from.equals(this.page_to))){
            sb.append(", p. " + this.page_from.toString());
        }
        // A start page of 1 or none, with an end page, reads the end page as the total page count,
        // so 1 to 250 gives "250 pp.". A descending range such as 30 to 12 prints no pages at all.
        if ((this.page_from == null || this.page_from == 1) && this.page_to != null){
            sb.append(this.page_to.toString() + " pp.");
        }


        return sb.toString();
    }

    @Override
    public Object [] getContentsAsArray(){
        // Index-aligned with listColumns; reorder both arrays together.
        return new Object[] {
        document_id,
        title,
        subtitle,
        parallel_title,
        year,
        volume,

        keywords,
        issue,
        language_fk,
        page_from,
        page_to,

        parent_document_fk,
        document_type_fk,
        observations,
        remark,

        doi,
        this._abstract,
        displayString,
        authorPreview,
        deleted

    };
    }

    @Override
    public JPAArticle copy(){
        return (JPAArticle) super.copy();
    }

    @Override
    public String[] listColumns() {
        String[] content = {
        "document_id",
        "title",
        "subtitle",
        "parallel_title",
        "year",
        "volume",
        "keywords",
        "issue",
        "language_fk",
        "page_from",
        "page_to",
        "parent_document_fk",
        "document_type_fk",
        "observations",
        "remark",
        "doi",
        "_abstract",
        "displayString",
        "authorPreview",
        "deleted",
    };
        return content;
    }

    @Override
    public long count(){
        // The entity name string must match the class name, so a rename has to change both.
        return JPAObject.countByName("JPAArticle");
    }

}
