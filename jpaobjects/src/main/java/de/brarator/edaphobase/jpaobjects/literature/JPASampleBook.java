package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.common.JPAPerson;

import javax.persistence.Entity;
import javax.persistence.Transient;

/**
 * A sample book, used as the parent of samples. Its barcode prefix starts each sample's display
 * string.
 */
@Entity
public class JPASampleBook extends JPADocument
{

	public final static long SAMPE_BOOK_ID = 12095;

	/**
	 * The order must match getContentsAsArray(). listColumns() hands out this same array on every
	 * call, so changing it changes it for all later callers.
	 */
	@Transient
	private String[] columns = new String[] { "document_type_fk", "title", "subtitle", "adoptionDate", "barcodeOrgPrefix",
			"barcodePrefix", "remark", "authors", "authorPreview", "versionfield", "deleted" };

	private static final long serialVersionUID = 1L;

	@Transient
	public final static String PREVIEW = "SELECT C.document_id, C.title FROM JPASampleBook C WHERE C.deleted = FALSE";

	@Transient
	public final static String PREVIEW_FILTER = "C.title";

	/**
	 * Format is "Surname, F.; Surname2 (date): title". Persons whose type is set and is not 12034
	 * get the surname only. All others also get the first letter of the forename.
	 */
	@Override
	public String getSpecialDisplayString()
	{
		StringBuilder sb = new StringBuilder();

		// authors
		if (this.getAuthors().toString() != null)
		{
			for (int i = 0; i < this.getAuthors().size(); i++)
			{
				JPAPerson p = this.getAuthors().get(i).getPerson_fk();
				if (p != null)
				{
					if (sb.length() > 0)
					{
						sb.append("; ");
					}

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
				}
			}
		}
		// date
		if (this.adoptionDate != null)
		{
			// Each separator is added only if something precedes it, so missing parts leave no
			// leading punctuation.
			if (sb.length() > 0)
				sb.append(' ');
			sb.append("("+this.adoptionDate.toString()+")");
		}

		// title
		if (this.title != null)
		{
			if (sb.length() > 0)
				sb.append(": ");
			sb.append(this.title);
		}

		return sb.toString();
	}

	@Override
	/**
	 * All variables saved in the object must be added here. The order is of big
	 * importance!
	 * @return An array of the objects stored in this object. This will be used to
	 *         compare them to the objects loaded from the database.
	 */
	public Object[] getContentsAsArray()
	{
		Object[] contents = new Object[] { document_type_fk, title, subtitle, this.adoptionDate, this.barcodeOrgPrefix,
				this.barcodePrefix, this.remark, authors, authorPreview, versionfield, deleted };
		return contents;
	}

	@Override
	/**
	 * A list of all columns in the database. The order must be the same as in the
	 * getContentsAsArray().
	 * @return A list of all columns in the database
	 */
	public String[] listColumns()
	{
		return columns;
	}

	/**
	 * Copies this document
	 * 
	 * @return copied document
	 */
	@Override
	public JPADocument copy()
	{
		// The cast only narrows the type returned by the superclass copy.
		return (JPASampleBook) super.copy();
	}

	@Override
	public long count()
	{
		return JPAObject.countByName("JPASampleBook");
	}

}
