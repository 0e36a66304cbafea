/*
 * Maps the lit_release table, where each row links one document to a release service and a release
 * level, both held as selective-list elements. getDeleted always reports false, since the class
 * has no delete flag of its own. Generic code reads and writes the fields through
 * getContentByColumnName and setContentByColumnName. Those methods use the names from listColumns,
 * which match the positions in getContentsAsArray.
 */
package de.brarator.edaphobase.jpaobjects.common;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.literature.JPADocument;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** release of a document to a service at a release level
 */
@Entity
@Table(name = "lit_release")
public class JPARelease extends JPAObject {

	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns the id on insert, so it stays null on new and copied objects until they
	 * are persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long release_id;

	/**
	 * Holds the JPADocument entity itself, joined on document_fk to document_id.
	 */
	@ManyToOne
	@JoinColumn(name = "document_fk", referencedColumnName = "document_id")
	private JPADocument document_fk;

	/**
	 * Level and service both reference element_id of selective elements, so only the field they
	 * are stored in tells them apart.
	 */
	@ManyToOne
	@JoinColumn(name = "release_level_fk", referencedColumnName = "element_id")
	private JPASelectiveElement release_level_fk;

	@ManyToOne
	@JoinColumn(name = "release_service_fk", referencedColumnName = "element_id")
	private JPASelectiveElement release_service_fk;

	public JPARelease() {
	}

	

	public Long getRelease_id() {
		return release_id;
	}

	public void setRelease_id(Long releaseId) {
		release_id = releaseId;
	}

	public JPADocument getDocument_fk() {
		return document_fk;
	}

	public void setDocument_fk(JPADocument documentFk) {
		document_fk = documentFk;
	}

	public JPASelectiveElement getRelease_level_fk() {
		return release_level_fk;
	}

	public void setRelease_level_fk(JPASelectiveElement releaseLevelFk) {
		release_level_fk = releaseLevelFk;
	}

	public JPASelectiveElement getRelease_service_fk() {
		return release_service_fk;
	}

	public void setRelease_service_fk(JPASelectiveElement releaseServiceFk) {
		release_service_fk = releaseServiceFk;
	}

	@Override
	public JPAObject copy() {
		JPARelease release = new JPARelease();
		// Copies only the three references, which stay shared with this object; the id is left
		// null, so persisting the copy inserts a new row.
		release.document_fk = this.document_fk;
		release.release_level_fk = this.release_level_fk;
		release.release_service_fk = this.release_service_fk;
		return release;
	}

	@Override
	public long count() {
		return JPAObject.countByName("JPARelease");
	}

	@Override
	public Object getContentByColumnName(String columnName) {
		// Each name is tested in turn, and unknown names return null; columnName must not be null.
		if (columnName.equals("release_id")) {
			return getRelease_id();
		}
		if (columnName.equals("document_fk")) {
			return getDocument_fk();
		}
		if (columnName.equals("release_level_fk")) {
			return getRelease_level_fk();
		}
		if (columnName.equals("release_service_fk")) {
			return getRelease_service_fk();
		}
		
		return null;
	}

	@Override
	public Object[] getContentsAsArray() {
		// Same order as listColumns.
		return new Object[] { release_id, document_fk, release_level_fk, release_service_fk };
	}

	@Override
	public String[] getDefaultOrderColums() {
		return new String[] { "release_id" };
	}

	@Override
	public Boolean getDeleted() {
		return false;
	}

	@Override
	public void setDeleted(Boolean deleted) {

	}

	@Override
	public String getDisplayString() {
		// Each missing reference prints as "<null>". The last part shows the release level.
		return "Release " + ((document_fk == null)?"<null>":document_fk.getDisplayString()) + " to " + 
						((release_service_fk==null)?"<null>":release_service_fk.getValueSummary())
						+ ": " + ((release_level_fk==null)?"<null>":release_level_fk.getValueSummary());
	}

	@Override
	public String[] getPreviewColumns() {
		return new String[] { "release_id", "document_fk", "release_level_fk", "release_service_fk" };
	}

	@Override
	public Long getPrimaryKey() {
		return getRelease_id();
	}

	@Override
	public String[] listColumns() {
		return new String[] { "release_id", "document_fk", "release_level_fk", "release_service_fk" };
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		// Name and type are checked together: null or a value of the field's type is stored and
		// returns true at once. A wrong type moves on to the next check and ends in false; for
		// example, ("document_fk", a JPASelectiveElement) changes nothing and returns false.
		if (columnName.equals("release_id") && ((content instanceof Long) || content == null)) {
			setRelease_id((content == null) ? null : (Long) content);
			return true;
		}
		if (columnName.equals("document_fk") && ((content instanceof JPADocument) || content == null)) {
			setDocument_fk((content == null) ? null : (JPADocument) content);
			return true;
		}
		if (columnName.equals("release_level_fk") && ((content instanceof JPASelectiveElement) || content == null)) {
			setRelease_level_fk((content == null) ? null : (JPASelectiveElement) content);
			return true;
		}
		if (columnName.equals("release_service_fk") && ((content instanceof JPASelectiveElement) || content == null)) {
			setRelease_service_fk((content == null) ? null : (JPASelectiveElement) content);
			return true;
		}
		return false;
	}

}
