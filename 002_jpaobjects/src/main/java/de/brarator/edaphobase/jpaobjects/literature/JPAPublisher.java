package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * Publisher row in lit_publisher. The named query returns only rows not flagged deleted, sorted by
 * name.
 */
@Entity
@Table(schema = "public", name = "lit_publisher")
@NamedQuery(
				name = "findAllPublishers",
				query = "SELECT C FROM JPAPublisher C WHERE C.deleted = FALSE ORDER BY C.name ASC")
public class JPAPublisher extends JPAObject {

	private static final long serialVersionUID = 1L;

	/**
	 * The second column shows "name, place". Coalesce falls back to the name alone when the
	 * concatenation evaluates to null.
	 */
	public final static String PREVIEW_PUBLISHER = "SELECT C.publisher_id, coalesce(CONCAT(C.name, ', ', C.place), c.name) FROM JPAPublisher C WHERE C.deleted = FALSE";
	/**
	 * This is the same expression as the preview's second column, so filtering matches what the
	 * preview shows.
	 */
	public final static String PREVIEW_PUBLISHER_FILTER = "coalesce(CONCAT(C.name, ', ', C.place), c.name)";
	
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "publisher_id")
	private Long publisher_id;

	@Column(name = "name")
	private String name = null;

	@Column(name = "place")
	private String place = null;

	private Boolean deleted = false;

	@ManyToOne
	@JoinColumn(name = "country_fk", referencedColumnName = "element_id")
	private JPASelectiveElement country;
	
	/**
	 * JPA version column for optimistic locking. An update carrying a stale value is rejected.
	 */
	@Version
	protected Long versionfield;
	
	public JPAPublisher() {
		super();
	}
	
	

	public Long getVersionfield() {
		return versionfield;
	}



	public void setVersionfield(Long versionfield) {
		this.versionfield = versionfield;
	}



	public Long getPublisher_id() {
		return publisher_id;
	}

	public void setPublisher_id(Long id) {
		this.publisher_id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = checkString(name);
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = checkString(place);
	}

	public JPASelectiveElement getCountry() {
		return country;
	}

	public void setCountry(JPASelectiveElement country) {
		this.country = country;
	}

	@Override
	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	@Override
	public Boolean getDeleted() {
		return this.deleted;
	}

	/**
	 * Identity is the publisher_id alone. Two unsaved publishers, both with null ids, compare
	 * equal.
	 */
	@Override
	public boolean equals(JPAObject compare) {
		boolean result = false;
		if (compare == null) {
			return result;
		}
		
		if(compare == this) {
			return true;
		}

		if (compare instanceof JPAPublisher) {
			JPAPublisher pub = (JPAPublisher) compare;
			result = Objects.equals(pub.getPublisher_id(), this.getPublisher_id());
		}

		return result;
	}

	/**
	 * Unknown column names return null. A null colName throws NullPointerException.
	 */
	@Override
	public Object getContentByColumnName(String colName) {

		if (colName.equals("name")) {
			return this.getName();
		} else if (colName.equals("place")) {
			return this.getPlace();
		} else if (colName.equals("country")) {
			return this.getCountry();
		} else if (colName.equals("publisher_id")) {
			return this.getPublisher_id();
		} else if (colName.equals("versionfield")) {
			return this.getVersionfield();
		}  else if (colName.equals("deleted")) {
			return this.getDeleted();
		}

		return null;
	}

	@Override
	public Object[] getContentsAsArray() {
		// The element order must stay aligned with listColumns().
		Object[] result = {publisher_id, name, place, country, versionfield, deleted};
		return result;
	}

	@Override
	public String getDisplayString() {
		
		StringBuilder sb = new StringBuilder();
		if(name != null) {
			sb.append(name);
		} else {
			// This marker is shown instead of an empty string when no name is set.
			sb.append("!!! publisher has no name");
		}
		
		
		if(place != null) {
			// The place is added only when set. Example: name "Verlag A", place "Bonn" gives
			// "Verlag A, Bonn".
			sb.append(new StringBuilder(", ").append(place));
		}
		
		return sb.toString();
	}

	@Override
	public Long getPrimaryKey() {
		return this.getPublisher_id();
	}

	@Override
	public String[] listColumns() {
		// Keep this order in step with getContentsAsArray().
		String[] content = { "publisher_id", "name", "place", "country", "versionfield", "deleted"};
		return content;
	}

	@Override
	public boolean setContentByColumnName(String colName, Object content) {
		boolean rv = false;

		if (content == null) {

			rv = colName.equals("name");

			if (rv) {
				this.setName(null);
				rv = rv && colName.equals("place");

				if (rv) {
					this.setPlace(null);
					rv = rv && colName.equals("country");

					if (rv) {
						this.setCountry(null);
						rv = rv && colName.equals("publisher_id");

						if (rv) {
							this.setPublisher_id(null);
							rv = rv && colName.equals("deleted");

							if (rv) {
								this.setDeleted(null);
							}
						}
					}
				}
			}
			
			

		} else if (colName.equals("name") && (content instanceof String)) {
			// Non-null values are assigned only when the runtime type fits the column, and then
			// true is returned. versionfield is never set here.
			this.setName((String) content);
			rv = true;
		} else if (colName.equals("place") && (content instanceof String)) {
			this.setPlace((String) content);
			rv = true;
		} else if (colName.equals("country") && (content instanceof JPASelectiveElement)) {
			this.setCountry((JPASelectiveElement) content);
			rv = true;
		} else if (colName.equals("publisher_id") && (content instanceof Long)) {
			this.setPublisher_id((Long) content);
			rv = true;
		} else if (colName.equals("deleted") && (content instanceof Boolean)) {
			this.setDeleted((Boolean) content);
			rv = true;
		} 
		return rv;
	}

	@Override
	public JPAPublisher copy() {
		JPAPublisher pub = new JPAPublisher();

		if (this.name != null) {
			pub.setName(new String(this.name));
		}

		if (this.place != null) {
			pub.setPlace(new String(this.place));
		}

		if (this.country != null) {
			pub.setCountry(this.country);
		}

		return pub;
	}

	@Override
	public long count() {
		
		return JPAObject.countByName("JPAPublisher");
	}



	@Override
	public String[] getDefaultOrderColums() {
		return new String[] {"name", "place"};
	}



	@Override
	public String[] getPreviewColumns() {
		return new String[] {"publisher_id", "name", "place"};
	}
}
