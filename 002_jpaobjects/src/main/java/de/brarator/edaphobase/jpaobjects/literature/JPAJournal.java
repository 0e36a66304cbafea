package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;

import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

/**
 * Document subtype for journals. findAllJournals lists the non-deleted ones by title.
 */
@Entity
@NamedQueries(
@NamedQuery(name = "findAllJournals",
        query = "SELECT C FROM JPAJournal C WHERE C.deleted = FALSE ORDER BY C.title ASC"))
public class JPAJournal extends JPADocument {

    private static final long serialVersionUID = 1L;

    public final static String PREVIEW_JOURNAL = "SELECT C.document_id, C.displayString FROM JPAJournal C WHERE C.deleted = false";
    /**
     * This differs from PREVIEW_JOURNAL only by limiting the result to document type element_id
     * 11913.
     */
    public final static String PREVIEW_JOURNAL_ONLY = "SELECT C.document_id, C.displayString FROM JPAJournal C WHERE C.document_type_fk.element_id = 11913 AND C.deleted = false";
    public final static String PREVIEW_JOURNAL_FILTER = "C.displayString";

    @Override
    public String getSpecialDisplayString() {
	StringBuilder sb = new StringBuilder();
	// Uses the abbreviation when the title is null, or when the title is empty and the
	// abbreviation is not. Title "Soil Biology", place "Bonn" and issn "1234-5678" give "Soil
	// Biology, Bonn, 1234-5678".
	sb.append(((title == null || (title.isEmpty() && abbreviation != null && !abbreviation.isEmpty())) ? abbreviation : title));
	if (place != null) {
	    sb.append(new StringBuilder(", ").append(place).toString());
	}
	if (issn != null) {
	    sb.append(new StringBuilder(", ").append(issn).toString());
	}
	if (parent_document_fk != null) {
	    sb.append(new StringBuilder(" In: ").append(parent_document_fk.getTitle()).toString());
	}
	return sb.toString();
    }

    @Override
    public Object[] getContentsAsArray() {
	return new Object[]{document_id, title, parallel_title, issn, place, abbreviation, document_type_fk, remark, doi, displayString, deleted};
    }

    @Override
    public JPAJournal copy() {
	// Throws ClassCastException if JPADocument.copy() returns anything other than a JPAJournal.
	return (JPAJournal)super.copy();
    }

    @Override
    public String[] listColumns() {
	// The order must match getContentsAsArray.
	String[] content = {"document_id", "title", "parallel_title", "issn", "place", "abbreviation", "document_type_fk", "remark", "doi", "displayString", "deleted"};
	return content;
    }

    @Override
    public long count() {
	return countByName("JPAJournal");
    }
}
