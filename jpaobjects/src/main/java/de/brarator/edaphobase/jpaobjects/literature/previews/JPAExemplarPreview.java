/*
 * Reads one row per document from the lit_document_exemplars_preview table as a read-only
 * EclipseLink entity, keyed by the document itself, and offers the inventory codes and project as
 * text.
 */
package de.brarator.edaphobase.jpaobjects.literature.previews;

import de.brarator.edaphobase.jpaobjects.literature.JPADocument;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

@Entity
@Table(name = "lit_document_exemplars_preview")
@ReadOnly
public class JPAExemplarPreview {

	private static final long serialVersionUID = 1L;

	public JPAExemplarPreview() {
	
	 }

	/**
	 * The document link is the primary key and is loaded lazily.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "document_fk", referencedColumnName = "document_id")
	@Id
	private JPADocument document;

	@Column(name = "inventar_code", insertable = false, updatable = false)
	private String inventar_code;

	@Column(name = "old_inventar_code", insertable = false, updatable = false)
	private String old_inventar_code;

	@Column(name = "project", insertable = false, updatable = false)
	private String project;

	public JPADocument getDocument() {
		return document;
	}

	public String getInventar_code() {
		return inventar_code;
	}

	public String getOld_inventar_code() {
		return old_inventar_code;
	}

	public String getProject() {
		return project;
	}

	@Override
	public String toString() {

		// Joins the non-null parts with ", ": code "A1", no old code and project "P" give "A1, P";
		// if all three are null the result is an empty string.
		String s = inventar_code != null ? inventar_code : "";
		if (old_inventar_code != null) {
			if (s.length() > 0) {
				s += ", ";
			}
			s += old_inventar_code;
		}
		if (project != null) {
			if (s.length() > 0) {
				s += ", ";
			}
			s += project;
		}

		return s;
	}
}
