/*
 * Read-only entity over lit_collectionobject_preview, keyed by a plain document_id number rather
 * than a document relation. Every other column is left out of INSERT and UPDATE statements and the
 * class has only getters, so values come solely from reading rows. EclipseLink's @ReadOnly also
 * stops changes from being written back. It has the same columns as JPACollectionObjectPreview2
 * plus von_am, bis, flaechenkuerzel and sammler.
 */
package de.brarator.edaphobase.jpaobjects.literature.previews;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

@Entity
@Table(name = "lit_collectionobject_preview")
@ReadOnly
public class JPACollectionObjectPreview {


	@Id
	private long document_id;

	@Column(name = "display_string", insertable = false, updatable = false)
	private String display_string;

	@Column(name = "collection", insertable = false, updatable = false)
	private String collection;

	@Column(name = "taxa", insertable = false, updatable = false)
	private String taxa;

	@Column(name = "catalog_code", insertable = false, updatable = false)
	private String catalog_code;

	@Column(name = "old_catalog_code", insertable = false, updatable = false)
	private String old_catalog_code;

	@Column(name = "project", insertable = false, updatable = false)
	private String project;

	@Column(name = "sample_code", insertable = false, updatable = false)
	private String sample_code;

	/**
	 * As a primitive boolean, isDeleted can only give true or false and never null, unlike the
	 * Boolean used by the sample previews.
	 */
	@Column(name = "deleted", insertable = false, updatable = false)
	private boolean deleted;

	@Column(name = "von_am", insertable = false, updatable = false)
	private String vonAm;

	@Column(name = "bis", insertable = false, updatable = false)
	private String bis;

	@Column(name = "flaechenkuerzel", insertable = false, updatable = false)
	private String flaechenkuerzel;

	@Column(name = "sammler", insertable = false, updatable = false)
	private String sammler;

	/**
	 * @return document_id Document_id
	 */
	public long getDocument_id() {
		return document_id;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public String getDisplay_string() {
		return display_string;
	}

	public String getCollection() {
		return collection;
	}

	public String getTaxa() {
		return taxa;
	}

	public String getCatalog_code() {
		return catalog_code;
	}

	public String getOld_catalog_code() {
		return old_catalog_code;
	}

	public String getProject() {
		return project;
	}

	public String getSample_code() {
		return sample_code;
	}

	public String getVonAm() {
		return vonAm;
	}

	public String getBis() {
		return bis;
	}

	public String getFlaechenkuerzel() {
		return flaechenkuerzel;
	}

	public String getSammler() {
		return sammler;
	}
}
