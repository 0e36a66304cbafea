/*
 * Maps collection exemplar documents as a JPA entity on JPADocument for the generic JPAObject
 * layer. PREVIEW and PREVIEW_FILTER give a (document_id, displayString) listing of non-deleted
 * rows. The row array and the column names are matched by position. getSpecialDisplayString builds
 * a label from the barcode prefixes of a parent collection and from the first inventory code found
 * among the linked exemplars.
 */
package de.brarator.edaphobase.jpaobjects.collection;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.literature.JPADocument;
import de.brarator.edaphobase.jpaobjects.literature.JPALitExemplar;

import java.util.List;

import javax.persistence.Entity;

/**
 * Exemplars of collections (document.document_id)
 */
@Entity
public class JPACollectionObject extends JPADocument
{
  public static final String PREVIEW = "SELECT C.document_id, C.displayString FROM JPACollectionObject C WHERE C.deleted = FALSE";
	public static final String PREVIEW_FILTER = "C.displayString";
	
  /**
   * the serial version UID for serialization
   */
  private static final long  serialVersionUID = 1L;

  /*
   * (non-Javadoc)
   * 
   * @see
   * de.brarator.edaphobase.jpaobjects.JPAObject#getContentsAsArray()
   */
  @Override
  public Object[] getContentsAsArray()
  {
    // There are 12 values, in the same order as the 12 names from listColumns.
    return new Object[] { this.document_id, this.document_type_fk, this.title, this.abbreviation, this.remark, this.parent_document_fk,
    		this.barcode, this.authors, this.displayString, this.observations, this.taxaPreview, this.versionfield };
  }

  /*
   * (non-Javadoc)
   * 
   * @see de.brarator.edaphobase.jpaobjects.JPAObject#listColumns()
   */
  @Override
  public String[] listColumns()
  {
    return new String[] { "document_id", "document_type_fk", "title", "abbreviation", "remark", "parent_document_fk",
    		"barcode", "authors", "displayString", "observations", "taxaPreview", "versionfield" };
  }

  /*
   * (non-Javadoc)
   * 
   * @see de.brarator.edaphobase.jpaobjects.JPAObject#count()
   */
  @Override
  public long count()
  {
    return JPAObject.countByName("JPACollectionObject");
  }

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.brarator.edaphobase.jpaobjects.JPAObject#getSpecialDisplayString()
	 */
	@Override
	public String getSpecialDisplayString()
	{
    StringBuilder sb = new StringBuilder();
    JPADocument parent = this.getParent_document_fk();
    // A null parent, or a parent that is not a JPACollection, fails instanceof, so the label then
    // gets no prefix.
    if(parent instanceof JPACollection)
    {
    	sb.append(parent.getBarcodeOrgPrefix() + "_" + parent.getBarcodePrefix() + "_");
    }
    List<JPALitExemplar> exList = this.getExemplars();
    // Only the first exemplar with a non-empty inventory code is used, and later ones are ignored.
    // For example, org prefix "X", prefix "Y" and codes [null, "", "42", "43"] give "X_Y_42".
    for(JPALitExemplar ex: exList)
    {
    	if(ex.getInventar_code() != null && !ex.getInventar_code().isEmpty())
    	{
    		sb.append(ex.getInventar_code());
    		break;
    	}
    }
    // If no exemplar has a code, the result is just the prefix part ending in "_", or "" when
    // there is no collection parent.
    return sb.toString();
	}
}
