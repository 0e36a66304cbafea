/*
 * Maps a publisher row of the public lit_publisher table to a JPA entity with a name, a place, an
 * optional country element from a selective list, a soft-delete flag and an optimistic-lock
 * version. Callers can read and write fields by name because listColumns, getContentsAsArray,
 * getContentByColumnName and setContentByColumnName all use the same column names. The named query
 * and the two preview strings leave out rows flagged as deleted, and the named query sorts by
 * name.
 */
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
 * The CodieJPA class JPAPublisher.
 * 
 */
@Entity
@Table(schema="public", name="lit_publisher")
@NamedQuery(name="findAllPublishers",
		query="SELECT C FROM JPAPublisher C WHERE C.deleted = FALSE"
				+" ORDER BY C.name ASC")

public class JPAPublisher extends JPAObject {
	/**
	 * Generated serial id
	 */
	private static final long serialVersionUID = 1L;	

	public JPAPublisher() {
		super();
	}
	
	/**
	 * Selects the id and a label; coalesce falls back to the name alone when the concatenated
	 * "name, place" text comes out null.
	 */
	public final static String PREVIEW_PUBLISHER 		= "SELECT C.publisher_id, coalesce(CONCAT(C.name, ', ', C.place), c.name) FROM JPAPublisher C WHERE C.deleted = FALSE";
	/**
	 * Same label expression as in PREVIEW_PUBLISHER, so filtering works on the text the preview
	 * shows.
	 */
	public final static String PREVIEW_PUBLISHER_FILTER = "coalesce(CONCAT(C.name, ', ', C.place), c.name)";

	//Member	
	// Schlüssel-Merkmal()
	@Id	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="publisher_id")
	private Long publisher_id;

	@Column(name="name")
	private String name = null;
	@Column(name="place")
	private String place = null;	
	
	//TODO do we need it?
	private Boolean deleted = false;
	
	/**
	 * Joins country_fk to a selective-list element's element_id; null means no country.
	 */
	@ManyToOne
	@JoinColumn(name="country_fk", referencedColumnName="element_id")
	private JPASelectiveElement country;
	
	/**
	 * Version counter that JPA raises on each update; saving an entity with an out-of-date value
	 * fails with an optimistic lock error.
	 */
	@Version	
	protected Long versionfield;
	
	/*
	 * Getter & Setter
	 */
	
	public Long getVersionfield() {
		return versionfield;
	}

	public void setVersionfield(Long version) {
		this.versionfield = version;
	}

	/**
	 * @return the publisher_id
	 */
	public Long getPublisher_id() {
		return publisher_id;
	}

	/**
	 * @param publisherId the publisher_id to set
	 */
	public void setPublisher_id(Long publisherId) {
		// Write-once: once an id is set it is kept, so later calls change nothing, even with null.
		if(publisher_id==null)
			this.publisher_id = publisherId;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = checkString(name);
	}

	/**
	 * @return the place
	 */
	public String getPlace() {
		return place;
	}

	/**
	 * @param place the place to set
	 */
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
	public void setDeleted(Boolean deleted){
    	this.deleted = deleted;
    }    
	@Override
    public Boolean getDeleted(){
    	return this.deleted;
    }
	
	/*
	 * Methods
	 */

	@Override
	public boolean equals(JPAObject compare){
		boolean result = false;
		if(compare == null)
			return result;

		if(compare == this){
			result = true;
		}
		else if(compare instanceof JPAPublisher){		
			// Publishers are equal when their ids match; because Objects.equals treats two nulls
			// as equal, two unsaved publishers also compare equal.
			JPAPublisher pub = (JPAPublisher)compare;
			result = Objects.equals(pub.getPublisher_id(), this.getPublisher_id());			
		}

		return result;

	}
	
	@Override
	public Object getContentByColumnName(String columnName) {
		// Names match exactly and case-sensitively; any other name, e.g. "Name", returns null, and
		// a null name throws NullPointerException.
		if(columnName.equals("name"))
			return this.getName();
		else if(columnName.equals("place"))
			return this.getPlace();	
		else if(columnName.equals("country"))
			return this.getCountry();
		else if(columnName.equals("publisher_id"))			
			return this.getPublisher_id();			
		else if(columnName.equals("versionfield"))			
			return this.getVersionfield();
		else if(columnName.equals("deleted"))
			return this.getDeleted();
		else
			return null;
	}
	 
	@Override
	public Object[] getContentsAsArray() {
		// Six values in the same order as listColumns, so position pairs each value with its
		// column name.
		return new Object[] {publisher_id,
				             name,
								place,
								country,
								versionfield,
				             	deleted
		};
	}
	
	@Override
	public String getDisplayString(){
		// Gives "name, place", e.g. name "Alpha" and place "Bonn" give "Alpha, Bonn"; a missing
		// place drops the comma part, and a missing name is replaced by a warning text.
		StringBuilder sb = new StringBuilder();
		
		if(name != null){
			sb.append(name);
		}
		else{
			sb.append("!!! publisher has no name");
		}
		
		if(place != null){
			sb.append(", " + place);
		}
		
		return sb.toString();
	}

	@Override
	public Long getPrimaryKey(){
		return this.getPublisher_id();
	}

	@Override
	public String[] listColumns(){
		return new String[] {"publisher_id",
								"name",
								"place",
								"country",
								"versionfield",
								"deleted",
		};
		
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content){
		// Returns whether the name and value were accepted. A non-null value must match the
		// field's type, so ("publisher_id", Integer 5) returns false and changes nothing;
		// versionfield is never accepted.
		boolean rv = false;
		// A null value clears the named field; unknown names and versionfield return false.
		if(content == null){
			rv = true;
			// Clearing publisher_id still reports true, though setPublisher_id keeps an id that is
			// already set.
			if(columnName.equals("name"))
				setName(null);
			else if(columnName.equals("place"))
				setPlace(null);
			else if(columnName.equals("country"))
				setCountry(null);
			else if(columnName.equals("publisher_id"))
				setPublisher_id(null);
			else if(columnName.equals("deleted"))
				setDeleted(null);
			else
				rv = false;
		}

		else if(columnName.equals("name") && content instanceof String){
			setName((String)content);						
			rv = true;
		}
		else if(columnName.equals("place") && content instanceof String){
			setPlace((String)content);
			rv = true;
		}
		else if(columnName.equals("country") && content instanceof JPASelectiveElement){
			setCountry((JPASelectiveElement)content);
			rv = true;
		}		
		else if(columnName.equals("publisher_id") && content instanceof Long){
			setPublisher_id((Long)content);
			rv = true;
		}
		else if(columnName.equals("deleted") && content instanceof Boolean){
			setDeleted((Boolean)content);
			rv = true;
		}

		return rv;
	}
	
	@Override
	public JPAPublisher copy() {
		// The copy gets name, place and country but no id, version or deleted value, so it is
		// saved as a new row; the country element is the same object, not a duplicate.
		JPAPublisher pub = new JPAPublisher();
		if(this.name != null){
			pub.setName(new String(this.name));
		}
		if(this.place != null){
			pub.setPlace(new String(this.place));
		}
		if(this.country != null){
			pub.setCountry(this.country);
		}
		return pub;
	}
	
	@Override
	public long count(){
		// Counts through the shared helper under the entity name.
		return JPAObject.countByName("JPAPublisher");
	}
	
	@Override
	public String[] getDefaultOrderColums() {
		// Default sort is by name, then by place for equal names.
		return new String[] {
				"name",
				"place"
		};
	}
	
	@Override
	public String[] getPreviewColumns() {
		// Preview shows id, name and place.
		return new String[] {
				"publisher_id",
				"name",
				"place"
		};
	}
}
