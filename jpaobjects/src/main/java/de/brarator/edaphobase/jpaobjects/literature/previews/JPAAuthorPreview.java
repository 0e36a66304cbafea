/*
 * Maps each row of lit_document_authors_preview to a read-only entity keyed by its document, and
 * exposes an authors string and a person_ids string through getters only. EclipseLink's @ReadOnly
 * stops changes from being written back.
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
@Table(name = "lit_document_authors_preview")
@ReadOnly
public class JPAAuthorPreview {

	/**
	 * The document relation itself is the primary key, so each document has at most one row here,
	 * identified by document_fk.
	 */
	@Id
	@OneToOne
	@JoinColumn(name = "document_fk", referencedColumnName = "document_id")
	private JPADocument document;

	// Eigenschaften des JPADocuments:

	@Column(name = "authors", insertable = false, updatable = false)
	private String authors;

	@Column(name = "person_ids", insertable = false, updatable = false)
	private String person_ids;

	public JPADocument getDocument() {
		return document;
	}

	public String getAuthors() {
		return authors;
	}

	@Override
	public String toString() {

		// Returns authors unchanged, so the result is null when the column held null.
		return authors;
	}

	public String getPerson_ids() {
		return person_ids;
	}

}
