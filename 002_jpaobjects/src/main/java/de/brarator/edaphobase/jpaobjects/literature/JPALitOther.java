package de.brarator.edaphobase.jpaobjects.literature;

import javax.persistence.Entity;
import javax.persistence.NamedQuery;

/**
 * Document subtype for other literature, listed by parent document title and then by its own
 * title.
 */
@Entity
@NamedQuery(name = "findAllOtherLiteratur",
query = "SELECT C FROM JPALitOther C WHERE C.deleted = false ORDER BY C.parent_document_fk.title, C.title")
public class JPALitOther extends JPADocument {

    private static final long serialVersionUID = 1L;

    /**
     * Returns a more detailed displayString string <br>
     *
     * @return more detailed display string
     */
    @Override
    public String getSpecialDisplayString() {
	StringBuilder sb = new StringBuilder();
	if (this.getAuthors().toString() != null) {
	    // Authors are joined by "; " as surname plus forename initial. Each author needs a person.
	    // Abel with forename "Bea" and Cole with none give "Abel, B.; Cole".
	    for (int i = 0; i < this.getAuthors().size(); i++) {
		if (sb.length() > 0) {
		    sb.append("; ");
		}
		sb.append(this.getAuthors().get(i).getPerson_fk().getSurname());
		if (this.getAuthors().get(i).getPerson_fk().getForename() != null && !this.getAuthors().get(i).getPerson_fk().getForename().isEmpty()) {
		    sb.append(new StringBuilder(", ").append(this.getAuthors().get(i).getPerson_fk().getForename().substring(0, 1)).append(".").toString());
		}
	    }
	}
	// The year follows the last author with no space, as in "Cole(2001) ".
	if (year != null) {
	    sb.append(new StringBuilder("(").append(year).append(") ").toString());
	}
	if (title != null) {
	    sb.append(title);
	    // A title already ending in ".", "!" or "?" gets only a space, so "Soil fauna?" is not
	    // followed by an extra period.
	    if (!title.endsWith(".") && !title.endsWith("!") && !title.endsWith("?")) {
		sb.append(". ");
	    }else {
                sb.append(" ");
            }
	}
	if (place != null) {
	    sb.append(new StringBuilder(", ").append(place).toString());
	}
	if (issn != null) {
	    sb.append(new StringBuilder(", ").append(issn).toString());
	}
	if (isbn != null) {
	    sb.append(new StringBuilder(", ").append(isbn).toString());
	}
	if (page_from != null) {
	    sb.append(new StringBuilder(", pp. ").append(page_from.toString()).toString());
	}
	if (page_from != null && page_from > 1 && page_to != null && page_from < page_to) {
	    sb.append(new StringBuilder(", pp. ").append(page_from.toString()).append(" - ").append(page_to.toString()).toString());
	} else if ((page_from != null && page_to == null) || (page_from != null && page_to != null && page_from.equals(page_to))) {
	    sb.append(new StringBuilder(", p. ").append(page_from.toString()).toString());
	}
	if ((page_from == null || page_from == 1) && page_to != null) {
	    sb.append(new StringBuilder(page_to.toString()).append(" pp.").toString());
	}
        return sb.toString();
    }
}
