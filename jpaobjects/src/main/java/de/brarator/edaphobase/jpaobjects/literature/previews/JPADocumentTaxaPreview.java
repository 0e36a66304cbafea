/*
 * Entity over lit_document_assigned_taxa, keyed by its document and exposing a taxa string. Unlike
 * the other preview classes it has no @ReadOnly and offers setDocument. Taxa is still left out of
 * INSERT and UPDATE statements, so only the document_fk key column could be written.
 */
package de.brarator.edaphobase.jpaobjects.literature.previews;

import de.brarator.edaphobase.jpaobjects.literature.JPADocument;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "lit_document_assigned_taxa")
public class JPADocumentTaxaPreview {

	// ID
	@OneToOne
	@JoinColumn(name = "document_fk", referencedColumnName = "document_id")
	@Id
	private JPADocument document;

	// properties

	@Column(name = "taxa", insertable = false, updatable = false)
	private String taxa;

	/**
	 * @return the document
	 */
	public JPADocument getDocument() {

		return document;
	}

	/**
	 * @param document
	 *            the document to set
	 */
	public void setDocument(JPADocument document) {
		this.document = document;
	}

	/**
	 * @return the taxa
	 */
	public String getTaxa() {

		return taxa;
	}

	/**
	 * Ohne Wirkung.
	 */
	public void setAuthors(String authors) {
	}

	@Override
	public String toString() {

		// Returns taxa as is, so the result is null when the column held null.
		return taxa;
	}

}
