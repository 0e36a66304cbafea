/*
 * Maps one row of the observation.description table: a typed, optionally named description that
 * owns an ordered list of detail records. The add and remove methods keep that list and each
 * detail's back-reference to its description in step, and they drop details that report themselves
 * empty instead of storing them. copy and deepCopy build unsaved duplicates, and deepCopy(boolean)
 * can also persist the duplicate through a DBAccess transaction. The remaining overrides let
 * callers read and write fields by column name, count rows, and supply display, ordering and
 * preview columns.
 */
package de.brarator.edaphobase.jpaobjects.observation;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "description", schema = "observation")
@NamedQueries({
		// Selects every description that no JPAObservation2Description row references through
		// description_fk, ordered by id.
		@NamedQuery(name = "findAllDescriptionsWithoutObservation", query = "SELECT C FROM JPADescription C WHERE NOT EXISTS (SELECT D FROM JPAObservation2Description D WHERE D.description_fk = C.description_id) ORDER BY C.description_id") })
public class JPADescription extends JPAObject {
	private static final long serialVersionUID = 1L;

	/**
	 * The predefined SelectiveListType id for site description
	 */
	public final static long DESCRIPTION_TYPE_SITE = 11462;
	/**
	 * The predefined SelectiveListType id for taxon description
	 */
	public final static long DESCRIPTION_TYPE_TAXON = 11463;
	/**
	 * The predefined SelectiveListType id for sampling description
	 */
	public final static long DESCRIPTION_TYPE_SAMPLING = 11464;

	/**
	 * The predefined SelectiveListType id for determinator description
	 */
	public final static long DESCRIPTION_TYPE_DETERMINATION = 11651;
	
	/**
	 * The predefined SelectiveListType id for source specifics description
	 */
	public final static long DESCRIPTION_TYPE_SOURCE_SPECIFICS = 12045;
	


// The id comes from the observation sequence with allocationSize 1, so each insert draws exactly
// one value from the database.
@Id
@SequenceGenerator(name = "observation_description_id_seq", initialValue = 1, sequenceName = "description_description_id_seq", schema = "observation", allocationSize = 1)
 @GeneratedValue(generator = "observation_description_id_seq")
 @Column(name = "description_id")
 private Long description_id;

 // The description's type is a selective-list element, joined by its element_id; the
 // DESCRIPTION_TYPE_* constants are ids of such elements.
 @ManyToOne
 @JoinColumn(name = "description_type_fk", referencedColumnName = "element_id")
private JPASelectiveElement description_type_fk;

 @Column(name = "name")
 private String name;

 // The details belong to this description: CascadeType.ALL carries persist, merge and remove
 // through to them, orphanRemoval deletes a detail once it leaves this list, and loading sorts
 // them by detail id.
 @OneToMany(cascade = CascadeType.ALL, mappedBy = "description_fk", fetch = FetchType.LAZY, orphanRemoval = true)
 @OrderBy("description_detail_id ASC")
private List<JPADescriptionDetail> descriptionDetails = new ArrayList<JPADescriptionDetail>();

	// JPA increments this version on each update and rejects a stale concurrent write.
	@Version
	private Long versionfield;

	// Begin deprecated columns
	@Deprecated
	private String date_from;
	// The dated columns sit beside the string forms, but copy, getContentByColumnName and
	// setContentByColumnName only handle the string date_from and date_to.
	@Deprecated
	@Column(name = "date_from_date")
	private Date date_from_date;
	@Deprecated
	private String date_to;
	@Deprecated
	@Column(name = "date_to_date")
	private Date date_to_date;

	@Deprecated
	public Date getDate_from_date() {
		return date_from_date;
	}

	@Deprecated
	public void setDate_from_date(Date date_from_date) {
		this.date_from_date = date_from_date;
	}

	@Deprecated
	public Date getDate_to_date() {
		return date_to_date;
	}

	@Deprecated
	public void setDate_to_date(Date date_to_date) {
		this.date_to_date = date_to_date;
	}

	// Changes only this side of the relation and leaves the detail's description_fk alone. An
	// empty detail is routed to removeDescriptionDetail, so it is not stored. If the list already
	// holds a detail equal to this one, that entry is overwritten in place, which keeps the list
	// free of duplicates and keeps the position; otherwise the detail is appended.
	public void addDescriptionDetailInternal(JPADescriptionDetail detail) {
		if (detail != null && detail.isEmpty()) {
			this.removeDescriptionDetail(detail);
			return;
		}

		if (descriptionDetails.contains(detail)) {
			descriptionDetails.set(descriptionDetails.indexOf(detail), detail);
		} else {
			descriptionDetails.add(detail);
		}
	}

	// Because the mapping is mappedBy description_fk, the detail's own reference is what JPA
	// writes to the join column, so it is set after the list is updated.
	public void addDescriptionDetail(JPADescriptionDetail detail) {
		if (detail != null && detail.isEmpty()) {
			this.removeDescriptionDetail(detail);
			return;
		}

		addDescriptionDetailInternal(detail);
		detail.setDescription_fk(this);
	}

	// Drops the detail from the list without clearing the detail's reference to this description.
	public void removeDescriptionDetailInternal(JPADescriptionDetail detail) {
		if (getDescriptionDetails().contains(detail)) {
			descriptionDetails.remove(detail);
		}
	}

	// Also clears the detail's back-reference. With orphanRemoval, a detail removed this way is
	// deleted at the next flush.
	public void removeDescriptionDetail(JPADescriptionDetail detail) {
		if (getDescriptionDetails().contains(detail)) {
			descriptionDetails.remove(detail);
			if (detail.getDescription_fk() != null) {
				detail.setDescription_fk(null);
			}
		}
	}

	// Returns a read-only view, replacing a null list with an empty one first. Callers must change
	// the list through the add and remove methods; writing to the view throws
	// UnsupportedOperationException.
	public List<JPADescriptionDetail> getDescriptionDetails() {
		if (descriptionDetails == null)
			descriptionDetails = new ArrayList<JPADescriptionDetail>();

		if (descriptionDetails != null) {
			return Collections.unmodifiableList(descriptionDetails);
		}
		return null;
	}

	public void setVersionfield(Long version) {
		this.versionfield = version;
	}

	public Long getVersionfield() {
		return versionfield;
	}

	/**
	 * Deprecated: date_from is deprecated, replaced by date_from_date
	 * 
	 * @deprecated
	 * @return
	 */
	@Deprecated
	public String getDate_from() {
		return date_from;
	}

	/**
	 * Deprecated: date_from is deprecated, replaced by date_from_date
	 * 
	 * @deprecated
	 * @param date_from
	 */
	@Deprecated
	public void setDate_from(String date_from) {
		this.date_from = date_from;
	}

	/**
	 * Deprecated: date_to is deprecated, replaced by date_to_date
	 * 
	 * @deprecated
	 * @return
	 */
	@Deprecated
	public String getDate_to() {
		return date_to;
	}

	/**
	 * Deprecated: date_to is deprecated, replaced by date_to_date
	 * 
	 * @deprecated
	 * @param date_to
	 */

	@Deprecated
	public void setDate_to(String date_to) {
		this.date_to = date_to;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = checkString(name);
	}

	public Long getDescription_id() {
		return description_id;
	}

	// The id can be set only once. While an id is present, later calls, including calls with null,
	// are ignored.
	public void setDescription_id(Long description_id) {
		if (this.description_id == null)
			this.description_id = description_id;
	}

	public JPASelectiveElement getDescription_type_fk() {
		return description_type_fk;
	}

	public void setDescription_type_fk(JPASelectiveElement description_type_fk) {
		this.description_type_fk = description_type_fk;
	}

	/**
	 * returns a copy of this object without any relations.
	 * 
	 * @return
	 */
	@Override
	public JPAObject copy() {
		// The copy has no id, version or details, shares the same type element, and takes only the
		// string dates. For example, a name of "Soil" becomes "copy of Soil".
		JPADescription newD = new JPADescription();
		newD.setName("copy of " + this.getName());
		newD.setDescription_type_fk(this.getDescription_type_fk());
		newD.setDate_from(getDate_from());
		newD.setDate_to(getDate_to());
		return newD;
	}

	/**
	 * Returns a copy of this description without committing it to the database.
	 * All Detail records are copies of the detailrecords of this description
	 * 
	 * @return
	 */
	public JPADescription deepCopy() {
		// Each detail's own copy is attached through addDescriptionDetail, so its back-reference
		// points at the new description. Copies that report isEmpty are dropped.
		JPADescription newD = (JPADescription) this.copy();
		for (JPADescriptionDetail detail : descriptionDetails) {
			newD.addDescriptionDetail((JPADescriptionDetail) detail.copy());
		}
		return newD;
	}

	/**
	 * Returns a copy of this description. If persistNewDescription is set to true,
	 * the returned description will be persisted to database. Exception is
	 * thrown if this fails.
	 * 
	 * @param persistNewDescription
	 * @return
	 * @throws Exception
	 *             commit to database fails
	 */
	public JPAObject deepCopy(boolean persistNewDescription) throws Exception {
		// Works like deepCopy(), but reads the details through the read-only getter.
		JPADescription newD = (JPADescription) this.copy();
		long transKey = -1;
		List<JPADescriptionDetail> oldDetails = getDescriptionDetails();
		if (oldDetails.size() > 0 && oldDetails != null
				&& oldDetails.size() > 0) {
			int index = 0;
			for (index = 0; index < oldDetails.size(); index++) {
				JPADescriptionDetail d = (JPADescriptionDetail) oldDetails
						.get(index).copy();
				newD.addDescriptionDetail(d);
			}
		}
		// Persists only when the transaction key is positive; otherwise the copy is returned
		// unsaved. The managed instance returned by persist replaces newD, and null is returned
		// when the commit reports failure.
		if (persistNewDescription) {
			try {
				transKey = DBAccess.beginTransaction();
				if (transKey > 0) {
					newD = DBAccess.persist(newD);
					if (!DBAccess.commitTransaction(transKey))
						newD = null;
				}
			} catch (Exception e) {
				// The rollback receives the key as it stands, which is still -1 if
				// beginTransaction itself threw. The exception is then rethrown wrapped.
				DBAccess.rollBackTransaction(transKey);
				newD = null;
				throw new Exception("Error committing to DB", e);
			}
		}
		return newD;

	}

	@Override
	public long count() {
		// Counts rows by the simple class name, here "JPADescription".
		return JPAObject.countByName(this.getClass().getSimpleName());
	}

	@Override
	public boolean equals(JPAObject compare) {
		// Two distinct instances are equal only when both have non-null, equal primary keys, so
		// two unsaved descriptions never compare equal.
		if (compare == null)
			return false;
		if (!(compare instanceof JPADescription))
			return false;
		if (compare == this)
			return true;
		if (compare.getPrimaryKey() != null && this.getPrimaryKey() != null)
			return compare.getPrimaryKey().equals(this.getPrimaryKey());
		return false;

	}

	@Override
	public Object getContentByColumnName(String columnName) {
		// Also answers date_from and date_to, which listColumns omits. An unknown name is logged
		// to stderr and yields null.
		if (columnName.equals("description_id")) {
			return getDescription_id();
		} else if (columnName.equals("description_type_fk")) {
			return getDescription_type_fk();
		} else if (columnName.equals("name")) {
			return getName();
		} else if (columnName.equals("date_from")) {
			return getDate_from();
		} else if (columnName.equals("date_to")) {
			return getDate_to();
		} else if (columnName.equals("versionfield")) {
			return getVersionfield();
		} else {
			System.err.println("getContentByColumnName: Could not find column: "
					+ columnName + " on object JPADescription");
			return null;
		}
	}

	@Override
	public Object[] getContentsAsArray() {
		// Same order as listColumns.
		return new Object[] { description_id, description_type_fk, name,
				versionfield };
	}

	@Override
	public Boolean getDeleted() {
		// Descriptions have no deleted flag: this always reports false, and setDeleted ignores its
		// argument.
		return false;
	}

	@Override
	public String getDisplayString() {
		StringBuilder sb = new StringBuilder();
		// For example, id 5, a type summary "Site" and name "North" give "5 : Site North"; with no
		// name the result is "5 : Site  -".
		sb.append(getDescription_id() + " : "
				+ getDescription_type_fk().getValueSummary());
		if (name != null)
			sb.append(" " + name);
		else
			sb.append("  -");
		return sb.toString();
	}

	@Override
	public Long getPrimaryKey() {
		return this.getDescription_id();
	}

	@Override
	public String[] listColumns() {
		return new String[] { "description_id", "description_type_fk", "name",
				"versionfield" };
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		// Null content clears the named field, but description_id stays as it is once set.
		// Versionfield and unknown names return false. Non-null content must match both name and
		// expected type, or the mismatch is logged and false is returned.
		if (content == null) {
			if (columnName.equals("description_id"))
				setDescription_id(null);
			else if (columnName.equals("description_type_fk"))
				setDescription_type_fk(null);
			else if (columnName.equals("name"))
				setName(null);
			else if (columnName.equals("date_from"))
				setDate_from(null);
			else if (columnName.equals("date_to"))
				setDate_to(null);
			else
				return false;
			return true;
		} else {
			if (columnName.equals("description_id")
					&& content instanceof java.lang.Long)
				setDescription_id((java.lang.Long) content);
			else if (columnName.equals("description_type_fk")
					&& content instanceof de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement)
				setDescription_type_fk((de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement) content);
			else if (columnName.equals("name") && content instanceof String)
				setName((String) content);
			else if (columnName.equals("date_from") && content instanceof String)
				setDate_from((String) content);
			else if (columnName.equals("date_to") && content instanceof String)
				setDate_to((String) content);
			else {
				System.err
						.println("JPADescription.setContentByColumnName: could not set value on column: "
								+ columnName
								+ " type mismatch or unknown columnName.");
				return false;
			}
		}
		return true;
	}

	@Override
	public void setDeleted(Boolean d) {
		// nothing to do here
	}

	@Override
	public String[] getDefaultOrderColums() {
		// Descriptions sort by name by default.
		return new String[] { "name" };
	}

	@Override
	public String[] getPreviewColumns() {
		return new String[] { "description_id", "name", "description_type_fk" };
	}

}
