/*
 * Maps a collection document as a JPA entity on top of JPADocument and gives the generic JPAObject
 * layer what it needs to list, show and count collections. The two query constants build a JPQL
 * preview of non-deleted collections, where each row has an id and a label made from the
 * collection's own fields and its parent's display string. getContentsAsArray and listColumns form
 * one pair, read together by position, so they must be kept in step.
 */
package de.brarator.edaphobase.jpaobjects.collection;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.literature.JPADocument;

import javax.persistence.Entity;

/**
 * Representant of collection (document.document_id)
 */
@Entity
public class JPACollection extends JPADocument
{

  /**
   * Joins four optional parts, each followed by ", ", and coalesce turns a null part into an empty
   * string so one null does not blank the whole label. For example, displayString "A", no parent,
   * barcodeOrgPrefix "X" and barcodePrefix null give "A, X, ", with the trailing separator kept.
   */
  public static final String  PREVIEW_COLLECTION_FILTER = "CONCAT(coalesce(CONCAT(C.displayString, ', '), ''),coalesce(CONCAT(P.displayString, ', '), ''),coalesce(CONCAT(C.barcodeOrgPrefix, ', '), ''),coalesce(CONCAT(C.barcodePrefix, ', '), ''))";
  /**
   * The LEFT JOIN keeps collections that have no parent, since P is then null and the filter's
   * coalesce drops that part; soft-deleted rows are left out.
   */
  public static final String  PREVIEW_COLLECTION        = "Select C.document_id, "
                                                            + PREVIEW_COLLECTION_FILTER
                                                            + " FROM JPACollection C LEFT JOIN C.parent_document_fk P WHERE C.deleted = false";

  /**
   * the serial version UID for serialization
   */
  private static final long   serialVersionUID          = 1L;

  /*
   * (non-Javadoc)
   * 
   * @see
   * de.brarator.edaphobase.jpaobjects.JPAObject#getContentsAsArray()
   */
  @Override
  public Object[] getContentsAsArray()
  {
    // The value at each index belongs to the column name at the same index in listColumns; both
    // hold 19 entries, so a field added to one must go into the other at the same position.
    return new Object[] { this.document_id, this.document_type_fk, this.parent_document_fk, this.title, this.subtitle, this.remark,
        this.keywords, this._abstract, this.barcodeType, this.barcodeOrgPrefix, this.barcodePrefix, this.aquisitionDate,
        this.aquisitionType, this.adoptionDate, this.collectionStatus, this.exCollection, this.authors, this.displayString,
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
    return new String[] { "document_id", "document_type_fk", "parent_document_fk", "title", "subtitle", "remark", "keywords", "_abstract",
        "barcodeType", "barcodeOrgPrefix", "barcodePrefix", "aquisitionDate", "aquisitionType", "adoptionDate", "collectionStatus",
        "exCollection", "authors", "displayString", "versionfield" };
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
    // Uses only the title, which can be null.
    return this.title;
  }

  /*
   * (non-Javadoc)
   * 
   * @see de.brarator.edaphobase.jpaobjects.JPAObject#count()
   */
  @Override
  public long count()
  {
    // The string must match the entity name for the count to hit the right type.
    return JPAObject.countByName("JPACollection");
  }
}
