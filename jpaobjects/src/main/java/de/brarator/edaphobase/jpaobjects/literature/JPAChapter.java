/*
 * Chapter entity in the shared document table. Its citation text takes the year from the parent
 * document and prints the parent's authors, editor marker and title after "- In:". findAllChapters
 * sorts non-deleted chapters by parent title, then by chapter title. JPADocument's pre-persist
 * hook stores the result of getSpecialDisplayString as displayString. copy relies on JPADocument's
 * type dispatch to create a JPAChapter.
 */
package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.common.JPAPerson;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.NamedQuery;

/**
 * Datenklasse für das Kapitel. Dieses Objekt ist von dem JPADocument abhängig.
 *
 * @see JPADocument
 */

@Entity
@NamedQuery(name = "findAllChapters", query = "SELECT C FROM JPAChapter C WHERE C.deleted = FALSE ORDER BY C.parent_document_fk.title, C.title")
public class JPAChapter extends JPADocument {

	/** generated serialVersionUID **/
	private static final long serialVersionUID = 1L;

	/**
	 * Same id and display-string preview as the other document types, limited to non-deleted
	 * chapters and without an ordering.
	 */
	public static final String PREVIEW = "SELECT C.document_id, C.displayString FROM JPAChapter C WHERE C.deleted = FALSE";
	public static final String PREVIEW_FILTER = "C.displayString";

	public JPAChapter() {
		super();
	}

	@Override
	public JPAChapter copy() {
		return (JPAChapter) super.copy();
	}

	/**
	 * This is true for any JPADocument with the same primary key, including other document kinds.
	 * A null argument fails both instanceof tests and returns false.
	 */
	@Override
	public boolean equals(JPAObject compare) {
		if ((compare instanceof JPAChapter || compare instanceof JPADocument) && compare.getPrimaryKey().equals(this.getPrimaryKey())) {
			return true;
		}
		return false;
	}

	@Override
	public Object[] getContentsAsArray() {
		// chapter_no takes the place of year, volume, issue and doi used by articles. Index 16
		// holds the time of the call in milliseconds.
		Object[] content = { document_id, displayString, authorPreview, title, subtitle, parallel_title, parent_document_fk, chapter_no, page_from, page_to, language_fk, keywords, remark, _abstract, inventarCodePreview, releases, (new Date()).getTime(), deleted, versionfield };
		return content;
	}

	/**
	 * Example: own author Alpha (forename Beta, no type), parent year 1999, title "Mites", one
	 * parent author Gamma (forename Delta, no type, editor), parent title "Fauna", pages 10 to 20
	 * gives "Alpha, B. (1999): Mites. - In: Gamma, D. (Ed.) Fauna.: 10 - 20.".
	 */
	@Override
	public String getSpecialDisplayString() {
		StringBuilder sb = new StringBuilder();
		// Unlike the article text, the chapter's own authors never get an "(Ed.)" or "(Eds.)"
		// suffix; editor roles are checked only among the parent's authors below.
		if (getAuthors().toString() != null) {
			for (int i = 0; i < getAuthors().size(); i++) {
				JPAPerson p = getAuthors().get(i).getPerson_fk();
				if (p != null) {
					if (sb.length() > 0)
						sb.append("; ");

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
				}

			}
		}

		// The chapter's own year field is not used here; only the parent's year appears, and it is
		// omitted when the chapter has no parent.
		if (parent_document_fk != null && parent_document_fk.getYear() != null) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(new StringBuilder("(").append(parent_document_fk.getYear()).append(")").toString());
		}

		if (title != null) {
			if (sb.length() > 0) {
				sb.append(": ");
			}
			sb.append(title);
			if (!title.endsWith(".") && !title.endsWith("!") && !title.endsWith("?")) {
				sb.append(".");
			} else {
				sb.append("");
			}
		}
		if (parent_document_fk != null) {
			sb.append(" - In: ");
			// A parent without author entries shows only its title after "- In: ".
			if (parent_document_fk.getAuthors().size() > 0) {
				boolean ed = false; //set when any author of the parent document has the editor role
				int j = 0;
				for (int i = 0; i < parent_document_fk.getAuthors().size(); i++) {
					// an entry without a person is skipped, as in the chapter's own authors
					if (parent_document_fk.getAuthors().get(i).getPerson_fk() == null)
						continue;
					// The separator depends on j, the number of parent persons already printed,
					// because sb already holds the chapter's own part and its length cannot mark
					// the first parent author.
					if (j > 0)
						sb.append("; ");
					if (parent_document_fk.getAuthors().get(i).getPerson_fk().getPersonType() != null && parent_document_fk.getAuthors().get(i).getPerson_fk().getPersonType().getElement_id().longValue() != 12034) {
						sb.append(parent_document_fk.getAuthors().get(i).getPerson_fk().getSurname());
					} else {
						sb.append(parent_document_fk.getAuthors().get(i).getPerson_fk().getSurname());

						if (parent_document_fk.getAuthors().get(i).getPerson_fk().getForename() != null && !parent_document_fk.getAuthors().get(i).getPerson_fk().getForename().isEmpty()) {
							sb.append(new StringBuilder(", ").append(parent_document_fk.getAuthors().get(i).getPerson_fk().getForename().substring(0, 1)).append(".").toString());
						}

					}

					// author role 11906 marks an editor
					if (parent_document_fk.getAuthors().get(i).getAuthor_role_fk() != null && parent_document_fk.getAuthors().get(i).getAuthor_role_fk().getElement_id() == JPAAuthor.EDITOR_ROLE_ID) {
						ed = true;
					}
					j++;
				}
				if (ed) {
					if (j > 1) {
						sb.append(" (Eds.) ");
					} else {
						sb.append(" (Ed.) ");
					}

				}

			}
			// String.valueOf turns a missing parent title into the text "null" instead of
			// throwing; the parent title is always followed by a period.
			sb.append(new StringBuilder(String.valueOf(parent_document_fk.getTitle())).append(".").toString());
		}
		// Chapter pages start with ": " instead of the space used by articles, and they follow the
		// parent title's period directly.
		if (page_from != null && page_from > 1 && page_to != null && page_from < page_to) {
			sb.append(new StringBuilder(": ").append(page_from.toString()).append(" - ").append(page_to.toString()).toString());

		} else if ((page_from != null && page_to == null) || (page_from != null && page_to != null && page_from.equals(page_to))) {
			sb.append(new StringBuilder(": ").append(page_from.toString()).toString());
		}

		// For example, page_from 1 and page_to 8 match only this branch, and ": 8" is printed.
		if ((page_from == null || page_from == 1) && page_to != null) {
			sb.append(new StringBuilder(": ").append(page_to.toString()).toString());
		}

		if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '.') {
			sb.append('.');
		}
		return sb.toString();
	}

	@Override
	public Long getPrimaryKey() {
		// This returns document_id through JPADocument.
		return super.getPrimaryKey();
	}

	@Override
	public String[] listColumns() {
		String[] content = { "document_id", "displayString", "authorPreview", "title", "subtitle", "parallel_title", "parent_document_fk", "chapter_no", "page_from", "page_to", "language_fk", "keywords", "remark", "_abstract", "inventarCodePreview", "releases", "observations", "deleted",
				"versionfield" };

		return content;
	}

	/** fragt die Anzahl der Daten ab **/

	@Override
	public long count() {
		// The count is looked up by the JPQL entity name of this class.
		return JPAObject.countByName("JPAChapter");
	}

}
