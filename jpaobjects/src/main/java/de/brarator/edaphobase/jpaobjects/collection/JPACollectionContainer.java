/*
 * Maps container documents as a JPA entity on JPADocument for the generic JPAObject layer. PREVIEW
 * lists the id and stored displayString of non-deleted containers, and PREVIEW_FILTER names the
 * expression that searches filter on. The row array and the column names are matched by position,
 * and getSpecialDisplayString builds a label from the title and the barcode.
 */
package de.brarator.edaphobase.jpaobjects.collection;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.literature.JPADocument;

import javax.persistence.Entity;

/**
 * Container object representant (for showing objects of same short group)
 */
@Entity
public class JPACollectionContainer extends JPADocument
{
  /**
   * the serial version UID for serialization
   */
  private static final long serialVersionUID = 1L;

  /**
   * Rows are (document_id, displayString) pairs, and soft-deleted containers are excluded.
   */
  public static final String PREVIEW        = "SELECT C.document_id, C.displayString "
  + "FROM JPACollectionContainer C WHERE C.deleted = FALSE";

	
	/**
	 * Uses the same alias C as PREVIEW, so the filter can be added to that query.
	 */
	public static final String PREVIEW_FILTER = "C.displayString";

  /*
   * (non-Javadoc)
   * 
   * @see
   * de.brarator.edaphobase.jpaobjects.JPAObject#getContentsAsArray()
   */
  @Override
  public Object[] getContentsAsArray()
  {
    // There are 14 values, in the same order as the 14 names from listColumns.
    return new Object[] { this.document_id, this.document_type_fk, this.title, this.subtitle, this.abbreviation, this.remark,
    this.parent_document_fk, this.barcode, this.authors, this.exemplars, this.displayString, this.adoptionDate, this.collectionStatus,
    this.versionfield };
  }

  /*
   * (non-Javadoc)
   * 
   * @see de.brarator.edaphobase.jpaobjects.JPAObject#listColumns()
   */
  @Override
  public String[] listColumns()
  {
    return new String[] { "document_id", "document_type_fk", "title", "subtitle", "abbreviation", "remark", "parent_document_fk",
        "barcode", "authors", "exemplars", "displayString", "adoptionDate", "collectionStatus", "versionfield" };
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * de.brarator.edaphobase.jpaobjects.JPAObject#getSpecialDisplayString ()
   */
  @Override
  public String getSpecialDisplayString()
  {
    StringBuilder sb = new StringBuilder();
    if (this.title != null)
    {
      sb.append(this.title);
    }
    // An empty title counts as no title, so no space goes in front of the barcode.
    boolean hasTitle = sb.length() > 0;
    if (this.barcode != null && hasTitle)
    {
      sb.append(" ");
    }
    // Title "Box" and barcode "123" give "Box (123)", barcode alone gives "(123)", and with
    // neither the result is "".
    if (this.barcode != null)
    {
      sb.append("(" + this.barcode + ")");
    }
    return sb.toString();
  }

  /*
   * (non-Javadoc)
   * 
   * @see de.brarator.edaphobase.jpaobjects.JPAObject#count()
   */
  @Override
  public long count()
  {
    return JPAObject.countByName("JPACollectionContainer");
  }
}
