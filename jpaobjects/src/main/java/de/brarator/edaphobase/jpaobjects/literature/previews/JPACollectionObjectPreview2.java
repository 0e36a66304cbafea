/*
 * Read-only entity over lit_collectionobject_preview2 with the same key and core columns as
 * JPACollectionObjectPreview, but without von_am, bis, flaechenkuerzel and sammler. Rows are only
 * read: each column is left out of INSERT and UPDATE statements, there are no setters, and
 * EclipseLink's @ReadOnly stops changes from being written back.
 */
package de.brarator.edaphobase.jpaobjects.literature.previews;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

@Entity
@Table(name = "lit_collectionobject_preview2")
@ReadOnly
public class JPACollectionObjectPreview2 {


	/**
	 * The key is a plain number mapped by the default rule to document_id, not a relation, so
	 * loading a row does not pull in a document entity.
	 */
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

	@Column(name = "deleted", insertable = false, updatable = false)
	private boolean deleted;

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
}
