/*
 * Read-only entity over lit_document_samples_preview that gives each document, its primary key,
 * one sample_numbers string, which toString returns as is.
 */
package de.brarator.edaphobase.jpaobjects.literature.previews;

import de.brarator.edaphobase.jpaobjects.literature.JPADocument;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

@Entity
@Table(name = "lit_document_samples_preview")
@ReadOnly
public class JPASamplesPreview {

	@OneToOne
	@JoinColumn(name = "document_fk", referencedColumnName = "document_id")
	@Id
	private JPADocument document;

	private String sample_numbers;

	/**
	 * @return document
	 */
	public JPADocument getDocument() {
		return document;
	}

	public String getSample_numbers() {
		return sample_numbers;
	}

	@Override
	public String toString() {

		return sample_numbers;
	}
}
