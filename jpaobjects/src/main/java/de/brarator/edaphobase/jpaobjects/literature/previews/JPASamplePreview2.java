/*
 * Read-only entity over lit_sample_preview2 with the same key and column mapping as
 * JPASamplePreview, minus sammler, flaechenkuerzel, von_am and bis. Values come only from reading
 * rows: columns are left out of INSERT and UPDATE statements and there are no setters.
 */
package de.brarator.edaphobase.jpaobjects.literature.previews;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

@Entity
@Table(name = "lit_sample_preview2")
@ReadOnly
public class JPASamplePreview2 {


	@Id
	private long document_id;

	@Column(name = "sample_object", insertable = false, updatable = false)
	private String sampleObject;

	@Column(name = "sample_diary", insertable = false, updatable = false)
	private String sampleDiary;
	
	@Column(name = "inventar_code", insertable = false, updatable = false)
	private String catalog_code;

	@Column(name = "old_inventar_code", insertable = false, updatable = false)
	private String old_catalog_code;

	/**
	 * The project attribute reads the surname column, and the two code fields read inventar_code
	 * and old_inventar_code.
	 */
	@Column(name = "surname", insertable = false, updatable = false)
	private String project;

	/**
	 * deleted is Boolean rather than boolean, so a null column gives a null result from
	 * getDeleted.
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

	public Boolean getDeleted() {
		return deleted;
	}

}
