/*
 * Read-only entity over lit_document_inventar_code_preview that maps each document to one
 * inventar_code string, which toString returns as is.
 */
package de.brarator.edaphobase.jpaobjects.literature.previews;

import de.brarator.edaphobase.jpaobjects.literature.JPADocument;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

@Entity
@Table(name = "lit_document_inventar_code_preview")
@ReadOnly
public class JPAInventarCodePreview {


	/**
	 * Here the join column is named document_id and matches document_id on the document side,
	 * whereas the other document-keyed previews use document_fk.
	 */
	@Id
	@OneToOne
	@JoinColumn(name = "document_id", referencedColumnName = "document_id")
	private JPADocument document;

	@Column(name = "inventar_code", insertable = false, updatable = false)
	private String inventarCode;

	public JPADocument getDocument() {
		return document;
	}

	public String getInventarCode() {
		return inventarCode;
	}

	@Override
	public String toString() {
		return this.inventarCode;
	}
}
