/*
 * Journal-article entity stored in the shared document table through JPADocument. The named
 * queries and the PREVIEW string select non-deleted articles, and the named queries sort them by
 * title. Its main logic builds a citation-style text from the authors, year, title, parent
 * document, volume, issue and pages. The pre-persist hook inherited from JPADocument stores that
 * text in displayString. getContentsAsArray and listColumns each hold 22 entries read index by
 * index, so adding an entry to one needs an entry at the same index in the other.
 */
package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.common.JPAPerson;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Transient;

/**
 * This class specifies our concept of an article.
 */

@Entity
@NamedQueries({
		@NamedQuery(name = "findAllPapers", query = "SELECT C FROM JPAArticle C WHERE C.deleted = FALSE ORDER BY C.title ASC"),
		@NamedQuery(name = "findAllPapersPreview", query = "SELECT C.document_id, C.displayString FROM JPAArticle C WHERE C.deleted = FALSE ORDER BY C.title ASC")})
public class JPAArticle extends JPADocument {

	// Same selection as findAllPapersPreview but without the ORDER BY, so further conditions or an
	// ordering can still be appended to the string.
	public static final String PREVIEW = "SELECT C.document_id, C.displayString FROM JPAArticle C WHERE C.deleted = FALSE";

	public static final String PREVIEW_FILTER = "C.displayString";

	@Transient
	private static final long serialVersionUID = 1L;

	public JPAArticle() {
		super();
	}
	
	// Example: author Alpha (forename Beta, no person type), editor Gamma (person type set, not
	// 12034), year 2001, title "Mites", parent titled "Fauna", volume "12", issue "3", pages 5 to
	// 9 gives "Alpha, B.; Gamma (Eds.) (2001): Mites. - Fauna 12 (3) 5 - 9.".
	@Override
	public String getSpecialDisplayString() {
		StringBuilder sb = new StringBuilder();

		int j = 0;
		boolean ed = false;

		if (getAuthors().toString() != null) {
			for (int i = 0; i < this.getAuthors().size(); i++) {
				// An author entry without a person is skipped completely: it gets no separator and
				// is not counted in j.
				JPAPerson p = this.getAuthors().get(i).getPerson_fk();
				if (p != null) {
					if (sb.length() > 0)
						sb.append("; ");
					// A person type that is set and differs from 12034 prints only the surname; a
					// missing type or 12034 adds the forename initial.
					if (this.getAuthors().get(i).getPerson_fk().getPersonType() != null
							&& this.getAuthors().get(i).getPerson_fk().getPersonType().getElement_id() != 12034) {
						if (p.getSurname() != null && !p.getSurname().isEmpty())
							sb.append(this.getAuthors().get(i).getPerson_fk().getSurname());
					} else {
						if (p.getSurname() != null && !p.getSurname().isEmpty())
							sb.append(this.getAuthors().get(i).getPerson_fk().getSurname());
						// isEmpty is checked first, so substring(0, 1) always has a first
						// character to take.
						if (p.getForename() != null && !p.getForename().isEmpty())
							sb.append(", " + this.getAuthors().get(i).getPerson_fk().getForename().substring(0, 1) + ".");
					}
					// One editor switches the suffix on,
					// and j counts every author with a person, which decides between "(Ed.)" and
					// "(Eds.)".
					if (this.getAuthors().get(i).getAuthor_role_fk() != null && this.getAuthors().get(i).getAuthor_role_fk().getElement_id().longValue() == JPAAuthor.EDITOR_ROLE_ID)
						ed = true;
					j++;
				}
			}
			// With one editor and one other author, j is 2, so the plural "(Eds.)" is used
			// although only one entry is an editor.
			if (ed) {
				if (j > 1)
					sb.append(" (Eds.)");
				else
					sb.append(" (Ed.)");
			}
		}
		if (this.year != null) {
			if (sb.length() > 0)
				sb.append(" ");
			sb.append("(" + this.year.toString() + ")");
		}
		if (this.title != null) {
			if (sb.length() > 0)
				sb.append(": ");
			sb.append(this.title);
			// A title already ending in '.', '!' or '?' gets no extra period, so "Why?" does not
			// become "Why?.".
			if (this.title.endsWith(".") || this.title.endsWith("!") || this.title.endsWith("?"))
				sb.append("");
			else
				sb.append(".");
		}

		// When the parent's type summary contains "Tagungsband", the parent's whole stored
		// displayString follows "- In:"; otherwise only the parent's title follows " - ".
		if (parent_document_fk != null) {
			if (this.parent_document_fk.getDocument_type_fk() != null
					&& this.parent_document_fk.getDocument_type_fk().getValueSummary().contains("Tagungsband")) {
				sb.append(" - In: " + this.parent_document_fk.getDisplayString());
			} else
				sb.append(" - " + this.parent_document_fk.getTitle());
		}

		if (volume != null && !volume.isEmpty())
			sb.append(" " + this.volume);

		if (issue != null && !issue.isEmpty())
			sb.append(" (" + this.issue + ")");

		// A range is printed only when page_from is above 1 and below page_to. For example, from 7
		// to 3 matches none of the three page branches and prints no pages, and from 1 to 12
		// prints only " 12".
		if (page_from != null && page_from > 1 && page_to != null && page_from < page_to)
			sb.append(" " + this.page_from.toString() + " - " + this.page_to.toString());
		else if ((page_from != null && page_to == null) || (page_from != null && page_to != null && page_from.equals(page_to)))
			sb.append(" " + this.page_from.toString());

		if ((page_from == null || page_from == 1) && page_to != null)
			sb.append(" " + this.page_to.toString());

		// The text ends with a period unless the last part already supplied one.
		if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '.')
			sb.append('.');
		return sb.toString();
	}

	@Override
	public Object[] getContentsAsArray() {
		// The entry at index 19 is the time in milliseconds when this method is called, not a
		// stored field.
		return new Object[] { document_id, displayString, authorPreview, title, subtitle, parallel_title, parent_document_fk, year, volume, issue, doi,
				page_from, page_to, language_fk, keywords, remark, _abstract, this.inventarCodePreview, releases, (new Date()).getTime(), deleted,
				versionfield };

	}

	@Override
	public JPAArticle copy() {
		// JPADocument.copy creates a JPAArticle for an instance of this class, so the cast holds.
		return (JPAArticle) super.copy();
	}

	@Override
	public String[] listColumns() {
		String[] content = { "document_id", "displayString", "authorPreview", "title", "subtitle", "parallel_title", "parent_document_fk", "year", "volume",
				"issue", "doi", "page_from", "page_to", "language_fk", "keywords", "remark", "_abstract", "inventarCodePreview", "releases", "observations",
				"deleted", "versionfield" };
		return content;
	}

	@Override
	public long count() {
		return JPAObject.countByName("JPAArticle");
	}

}
