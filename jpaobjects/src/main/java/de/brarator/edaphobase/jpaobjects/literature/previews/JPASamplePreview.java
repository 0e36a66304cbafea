/*
 * Read-only entity over lit_sample_preview, keyed by a plain document_id number, that exposes
 * sample_object, sample_diary, code and name columns and a deleted flag. Columns are left out of
 * INSERT and UPDATE statements and there are no setters, so all values come from reading rows.
 * JPASamplePreview2 holds the same data without sammler, flaechenkuerzel, von_am and bis.
 */
package de.brarator.edaphobase.jpaobjects.literature.previews;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

@Entity
@Table(name = "lit_sample_preview")
@ReadOnly
public class JPASamplePreview {


	@Id
	private long document_id;

	@Column(name = "sample_object", insertable = false, updatable = false)
	private String sampleObject;

	@Column(name = "sample_diary", insertable = false, updatable = false)
	private String sampleDiary;
	
	/**
	 * Field and column names differ here: catalog_code reads inventar_code, old_catalog_code reads
	 * old_inventar_code and project reads surname. Queries by attribute name must therefore use
	 * the field names.
	 */
	@Column(name = "inventar_code", insertable = false, updatable = false)
	private String catalog_code;

	@Column(name = "old_inventar_code", insertable = false, updatable = false)
	private String old_catalog_code;

	@Column(name = "surname", insertable = false, updatable = false)
	private String project;

	@Column(name = "sammler", insertable = false, updatable = false)
	private String sammler;

	@Column(name = "flaechenkuerzel", insertable = false, updatable = false)
	private String flaechenkuerzel;

	@Column(name = "von_am", insertable = false, updatable = false)
	private String vonAm;

	@Column(name = "bis", insertable = false, updatable = false)
	private String bis;

	/**
	 * Because deleted is a Boolean wrapper, getDeleted returns null when the column is null, and
	 * callers that unbox it must allow for that.
	 */
	@Column(name = "deleted", insertable = false, updatable = false)
	private Boolean deleted;
	
	/**
	 * @return document_id Document_id
	 */
	public long getDocument_id() {
		return document_id;
	}

	public String getSampleObject() {
		return sampleObject;
	}
	
	public String getSampleDiary() {
		return sampleDiary;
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

	public String getSammler() {
		return sammler;
	}

	public String getFlaechenkuerzel() {
		return flaechenkuerzel;
	}

	public String getVonAm() {
		return vonAm;
	}

	public String getBis() {
		return bis;
	}

	public Boolean getDeleted() {
		return deleted;
	}

}
