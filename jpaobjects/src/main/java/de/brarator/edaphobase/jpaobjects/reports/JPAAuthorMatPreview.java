package de.brarator.edaphobase.jpaobjects.reports;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

/**
 * The JPA class that represents the "view" report.lit_document_authors_preview_matview.
 * This is to view a list of authors of a document as well their ids.
 *
 */
@Entity
@Table(name="lit_document_authors_preview_matview", schema = "report")
@ReadOnly
public class JPAAuthorMatPreview {

  /**
   * primary key is "document_fk".
   */
  @Id
  @Column(name = "document_fk")
  private Long document_fk;

  /** the authors of the document as one string
  */
  @Column(name = "authors", insertable = false, updatable = false)
  private String authors;

  /**
   * this the same as authors, with a list of ids corresponding to the names
   */
  @Column(name = "person_ids", insertable = false, updatable = false)
  private String person_ids;

  /**
   * There are no setters. Rows of the view are only loaded, never written, and document_fk also
   * serves as the join target for JPALiteraturWithData.author.
   */
  public Long getDocument_fk() {
	return document_fk;
}

public String getAuthors() {
	return authors;
}

  /**
   * Returns the authors column unchanged, so it is null when the row has no authors string.
   */
  @Override
  public String toString(){
    return authors;
  }

public String getPerson_ids() {
	return person_ids;
}


}
