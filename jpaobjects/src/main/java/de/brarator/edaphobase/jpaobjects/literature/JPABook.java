/*
 * Book entity built on JPADocument that adds named queries and preview query strings filtered by a
 * document type element, and builds a citation-style display string from the inherited authors,
 * year, title, parent document, publisher and page count. getContentsAsArray and listColumns
 * describe one row as parallel arrays, so the value at index i in one belongs to the name at index
 * i in the other. Equality goes through the primary key, and counting goes through the entity
 * name.
 */
package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.common.JPAPerson;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

/**
 * Datenklasse für das Buch. Dieses Objekt ist von der JPADocument abhängig.
 *
 * @see JPADocument
 * @see JPAChapter
 */

@Entity
@NamedQueries({ @NamedQuery(name = "findAllBooks", query = "SELECT C FROM JPABook C WHERE C.deleted = FALSE ORDER BY C.title ASC"), @NamedQuery(name = "findAllBooksOnly", query = "SELECT C FROM JPABook C WHERE C.document_type_fk.element_id = 11916 AND C.deleted = FALSE ORDER BY C.title ASC"),
		@NamedQuery(name = "findAllBookSeries", query = "SELECT C FROM JPABook C WHERE C.document_type_fk.element_id = 11915 AND C.deleted = FALSE ORDER BY C.title ASC") })
public class JPABook extends JPADocument {

	// Each preview query selects the id and one text column for non-deleted books of a single
	// document type element, and the _FILTER constant that follows it names that same text column.
	public static final String PREVIEW_SERIE = "SELECT C.document_id, C.title FROM JPABook C WHERE C.document_type_fk.element_id = 11915 AND C.deleted = FALSE";
	public static final String PREVIEW_SERIE_FILTER = "C.title";
	public static final String PREVIEW_BOOK = "SELECT C.document_id, C.displayString FROM JPABook C WHERE C.document_type_fk.element_id = 11916 AND C.deleted = FALSE";
	public static final String PREVIEW_BOOK_FILTER = "C.displayString";
	/** generated serialVersionUID **/
	private static final long serialVersionUID = 1L;

	public JPABook() {
		super();
	}

	// Two books are equal when they are the same instance, or when the other object is any JPABook
	// (subclasses included) whose primary key equals this one; all other fields are ignored.
	@Override
	public boolean equals(Object o) {

		if (this == o) {
			return true;
		}
		// null check
		if (o == null) {
			return false;
		}
		// type check and cast
		if (o instanceof JPABook) {
			JPABook b = (JPABook) o;
			if (b.getPrimaryKey().equals(this.getPrimaryKey())) {
				return true;
			}

		}

		return false;
	}

	@Override
	public String getSpecialDisplayString() {
		// Example: one author Smith, John with a null person type and the editor role, year 2001,
		// title Soil, publisher place Bonn and name Pub, page_to 300 and no parent gives Smith, J.
		// (Ed.) (2001): Soil Bonn: Pub: 300 pp.
		StringBuilder sb = new StringBuilder();
		if (getAuthors().toString() != null) {
			boolean ed = false;
			int j = 0;
			for (int i = 0; i < getAuthors().size(); i++) {
				JPAPerson p = getAuthors().get(i).getPerson_fk();

				if (p != null) {
					if (sb.length() > 0) {
						sb.append("; ");
					}
					// A person type other than 12034 gives the surname only; a null type or 12034
					// gives the surname plus the first letter of the forename, as in Smith, J.
					if (getAuthors().get(i).getPerson_fk().getPersonType() != null && getAuthors().get(i).getPerson_fk().getPersonType().getElement_id().longValue() != 12034) {

						if (p.getSurname() != null && !p.getSurname().isEmpty()) {
							sb.append(getAuthors().get(i).getPerson_fk().getSurname());
						}

					} else {
						if (p.getSurname() != null && !p.getSurname().isEmpty()) {
							sb.append(getAuthors().get(i).getPerson_fk().getSurname());
						}
						if (p.getForename() != null && !p.getForename().isEmpty()) {
							sb.append(new StringBuilder(", ").append(getAuthors().get(i).getPerson_fk().getForename().substring(0, 1)).append(".").toString());
						}
					}
					// author role 11906 marks an editor
					if (getAuthors().get(i).getAuthor_role_fk() != null && getAuthors().get(i).getAuthor_role_fk().getElement_id() == JPAAuthor.EDITOR_ROLE_ID) {
						ed = true;
					}
					// j counts every author that has a person, not only editors, so one editor
					// among two authors still yields (Eds.).
					j++;
				}
			}
			if (ed) {
				if (j > 1) {
					sb.append(" (Eds.)");
				} else {
					sb.append(" (Ed.)");
				}

			}

		}

		if (year != null) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(new StringBuilder("(").append(year.toString()).append(")").toString());
		}
		if (title != null) {
			if (sb.length() > 0) {
				sb.append(": ");
			}
			sb.append(title);
		}

		// Before the parent reference the text is closed with a single period, then the parent's
		// author preview and title follow, ending in a period.
		if (parent_document_fk != null) {
			if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '.') {
				sb.append('.');
			}
			sb.append(" In: ");
			if (parent_document_fk.getAuthors().size() > 0) {
				sb.append(new StringBuilder(String.valueOf(parent_document_fk.getAuthorPreview().toString())).append(" ").toString());
			}
			sb.append(new StringBuilder(String.valueOf(parent_document_fk.getTitle())).append(".").toString());
		}
		if (publisher_fk != null) {
			if (publisher_fk.getPlace() != null && !publisher_fk.getPlace().isEmpty()) {
				sb.append(new StringBuilder(" ").append(publisher_fk.getPlace()).append(":").toString());
			}
			sb.append(new StringBuilder(" ").append(publisher_fk.getName()).toString());
		}
		if (page_to != null) {
			sb.append(new StringBuilder(": ").append(page_to.toString()).append(" pp.").toString());
		}
		// A period is added only when the text does not already end in one; with no data at all
		// the result stays an empty string.
		if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '.') {
			sb.append('.');
		}
		return sb.toString();
	}

	@Override
	public JPABook copy() {
		// The cast succeeds only if the inherited copy returns a JPABook; otherwise it throws
		// ClassCastException.
		return (JPABook) super.copy();
	}

	@Override
	public Object[] getContentsAsArray() {
		// Positions match listColumns; the slot named observations receives the current time in
		// milliseconds, taken at each call.
		return new Object[] { document_id, displayString, document_type_fk, authorPreview, title, subtitle, parallel_title, abbreviation, parent_document_fk, year, volume, doi, isbn, circulation, publisher_fk, page_to, language_fk, keywords, remark, _abstract, inventarCodePreview, releases,
				(new Date()).getTime(), deleted, versionfield };
	}

	@Override
	public String[] listColumns() {
		return new String[] { "document_id", "displayString", "document_type_fk", "authorPreview", "title", "subtitle", "parallel_title", "abbreviation", "parent_document_fk", "year", "volume", "doi", "isbn", "circulation", "publisher_fk", "page_to", "language_fk", "keywords", "remark",
				"_abstract", "inventarCodePreview", "releases", "observations", "deleted", "versionfield" };
	}

	@Override
	public long count() {
		return JPAObject.countByName("JPABook");
	}

}
