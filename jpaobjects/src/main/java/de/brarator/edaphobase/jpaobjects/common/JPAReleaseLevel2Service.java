/*
 * Maps lit_release_level2service, where each row pairs a release service with a release level,
 * both held as selective-list elements. The named query findLevelsForService reads this pairing
 * back, returning the level of every row whose service equals the element bound to :service.
 * getDeleted always reports false. The three fields are open to generic code by name, with
 * listColumns and getContentsAsArray in the same order.
 */
package de.brarator.edaphobase.jpaobjects.common;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/** assigns release levels to release services
 */
@Entity
@Table(name = "lit_release_level2service")
@NamedQuery(name="findLevelsForService", query="SELECT L2S.release_level_fk FROM JPAReleaseLevel2Service L2S WHERE L2S.release_service_fk=:service")
public class JPAReleaseLevel2Service extends JPAObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database on insert and null until then.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Both references point at element_id of selective elements; getDisplayString shows the
	 * service first and then the level.
	 */
	@ManyToOne
	@JoinColumn(name = "release_level_fk", referencedColumnName = "element_id")
	private JPASelectiveElement release_level_fk;

	@ManyToOne
	@JoinColumn(name = "release_service_fk", referencedColumnName = "element_id")
	private JPASelectiveElement release_service_fk;

	public JPAReleaseLevel2Service() {
	}

	

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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
		return null;
	}

	@Override
	public long count() {
		return JPAObject.countByName("JPAReleaseLevel2Service");
	}

	@Override
	public Object getContentByColumnName(String columnName) {
		// Unknown names return null; columnName must not be null.
		if (columnName.equals("id")) {
			return getId();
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
		return new Object[] { id, release_level_fk, release_service_fk };
	}

	@Override
	public String[] getDefaultOrderColums() {
		// Sorts by service, then by level within each service, in the same order as the preview
		// columns.
		return new String[] { "release_service_fk", "release_level_fk" };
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
		// The service, then the level it is assigned, each "<null>" when it is missing.
		return "ReleaseLevel2Service " + ((release_service_fk==null)?"<null>":release_service_fk.getValueSummary()) + 
									" -> " + ((release_level_fk==null)?"<null>":release_level_fk.getValueSummary());
	}

	@Override
	public String[] getPreviewColumns() {
		return new String[] { "release_service_fk", "release_level_fk" };
	}

	@Override
	public Long getPrimaryKey() {
		return getId();
	}

	@Override
	public String[] listColumns() {
		return new String[] { "id", "release_level_fk", "release_service_fk" };
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		// A value is stored only when the name matches and the value is null or of the field's
		// type; each match returns true straight away. Anything else reaches the final false with
		// no field changed.
		if (columnName.equals("id") && ((content instanceof Long) || content == null)) {
			setId((content == null) ? null : (Long) content);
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
