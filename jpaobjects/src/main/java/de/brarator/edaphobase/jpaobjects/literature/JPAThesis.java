/*
 * Builds a citation-style display string for a thesis entity, and supplies the column names and
 * the matching values that the persistence base class uses to compare the object with the stored
 * row. getSpecialDisplayString appends authors, year, title, document type, place, orderer and
 * pages in that order. listColumns and getContentsAsArray must stay aligned index by index, and
 * equality rests on the primary key alone.
 */
package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.common.JPAPerson;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.NamedQuery;

@Entity
@NamedQuery(name = "findAllThesis", query = "SELECT C FROM JPAThesis C WHERE c.deleted = FALSE ORDER BY C.title ASC")
public class JPAThesis extends JPADocument
{

	private static final long serialVersionUID = 1L;

	@Override
	public String getSpecialDisplayString()
	{
		StringBuilder sb = new StringBuilder();

		// authors
		if (this.getAuthors().toString() != null)
		{
			// ed records whether any author has the editor role, and j counts authors with a
			// non-null person. So "(Eds.)" is used whenever more than one person is listed, even
			// if only one of them is an editor.
			boolean ed = false;
			int j = 0;
			for (int i = 0; i < this.getAuthors().size(); i++)
			{
				JPAPerson p = this.getAuthors().get(i).getPerson_fk();
				if (p != null)
				{
					if (sb.length() > 0)
					{
						sb.append("; ");
					}

					// A person whose type is missing or equals 12034 gets surname plus forename
					// initial, so Smith and Anna give "Smith, A."; any other type gets the surname
					// only.
					if (this.getAuthors().get(i).getPerson_fk().getPersonType() != null
							&& this.getAuthors().get(i).getPerson_fk().getPersonType().getElement_id().longValue() != 12034L)
					{
						if (p.getSurname() != null && !p.getSurname().isEmpty())
							sb.append(this.getAuthors().get(i).getPerson_fk().getSurname());
					}
					else
					{
						if (p.getSurname() != null && !p.getSurname().isEmpty())
							sb.append(this.getAuthors().get(i).getPerson_fk().getSurname());
						if (p.getForename() != null && !p.getForename().isEmpty())
							sb.append(", " + this.getAuthors().get(i).getPerson_fk().getForename().substring(0, 1) + ".");
					}
					// editor role
					if (this.getAuthors().get(i).getAuthor_role_fk() != null && this.getAuthors().get(i).getAuthor_role_fk().getElement_id().longValue() == JPAAuthor.EDITOR_ROLE_ID)
						ed = true;
					j++;
				}
			}
			if (ed)
			{
				if (j > 1)
					sb.append(" (Eds.)");
				else
					sb.append(" (Ed.)");
			}
		}
		// year
		if (this.year != null)
		{
			if (sb.length() > 0)
				sb.append(' ');
			sb.append("(" + this.year + ") ");
		}

		// title
		if (this.title != null)
		{
			if (sb.length() > 0)
				sb.append(": ");
			sb.append(this.title);

			// The period is added only when the title lacks end punctuation, so "Why?" stays
			// unchanged while "Soil fauna" becomes "Soil fauna.".
			if (!title.endsWith(".") && !title.endsWith("!") && !title.endsWith("?"))
			{
				sb.append(".");
			}
			else
				sb.append("");
		}

		// document type
		if (this.document_type_fk != null)
		{
			sb.append(String.format(" - %s", this.document_type_fk.getDisplayString()));
		}

		// place
		if (this.place != null)
			sb.append(String.format(", %s:", this.place));
		else if (this.publisher_fk != null && this.publisher_fk.getPlace() != null && !this.publisher_fk.getPlace().isEmpty())
			sb.append(String.format(", %s:", this.publisher_fk.getPlace()));

		// The orderer follows the colon written after the place.
		if (this.orderer != null)
			sb.append(String.format(" %s", this.orderer));

		// A range is printed only when the start is above 1 and below the end, so 5 and 12 give ":
		// 5 - 12". A reversed pair such as 7 and 3 prints nothing.
		if (this.page_from != null && this.page_from > 1 && this.page_to != null && this.page_from < this.page_to)
		{
			if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ':')
			{
				sb.append(':');
			}
			sb.append(String.format(" %s - %s", this.page_from.toString(), this.page_to.toString()));
		}
		else if ((this.page_from != null && this.page_to == null) || (this.page_from != null && this.page_to != null && this.page_from.equals(this.page_to)))
		{
			if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ':')
			{
				sb.append(':');
			}
			sb.append(String.format(" %s", this.page_from.toString()));
		}
		// When the start is missing or 1 and an end exists, only the end is printed, so 1 and 10
		// give ": 10". Each page branch adds ':' unless the text already ends with one.
		if ((this.page_from == null || this.page_from == 1) && this.page_to != null)
		{
			if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ':')
			{
				sb.append(':');
			}
			sb.append(String.format(" %s", this.page_to.toString()));
		}

		// Ensures the whole citation ends with a period.
		if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '.')
		{
			sb.append('.');
		}

		return sb.toString();
	}

	/**
	 * Copies this document
	 * 
	 * @return copied document
	 */
	@Override
	public JPAThesis copy()
	{
		return (JPAThesis) super.copy();
	}

	@Override
	public String[] listColumns()
	{
		// Both arrays hold 21 entries, and each name must sit at the same index as its value in
		// getContentsAsArray.
		String[] content = new String[] { "document_id", "displayString", "document_type_fk", "authorPreview", "title",
				"parallel_title", "year", "doi", "isbn", "orderer", "page_from", "page_to", "language_fk", "keywords",
				"remark", "_abstract", "inventarCodePreview", "releases", "observations", "deleted", "versionfield" };

		return content;
	}

	/**
	 * All variables saved in the object must be added here. The order is of big
	 * importance!
	 * @return An array of the objects stored in this object. This will be used to
	 *         compare them to the objects loaded from the database.
	 */
	@Override
	public Object[] getContentsAsArray()
	{
		// The slot paired with the observations column holds the current time in milliseconds,
		// taken anew on each call.
		Object[] contents = new Object[] { document_id, displayString, document_type_fk, authorPreview, title, parallel_title, year, doi, isbn, orderer,
				page_from, page_to, language_fk, keywords, remark, _abstract, inventarCodePreview, releases, new Date().getTime(), deleted, versionfield };
		return contents;
	}

	@Override
	public long count()
	{
		return JPAObject.countByName("JPAThesis");
	}
	@Override
	public boolean equals(JPAObject compare)
	{
		// This overloads equals with a JPAObject parameter. It returns true only for another
		// JPAThesis whose primary key is equal, ignoring all other fields.
		if (compare != null && compare instanceof JPAThesis)
		{
			if (!compare.getPrimaryKey().equals(this.getPrimaryKey()))
				return false;
		}
		else
		{
			return false;
		}
		return true; // all is the same
	}
}
