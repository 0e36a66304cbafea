/*
 * Maps the person table: a named entry with contact fields, a remark, a soft-delete flag and a
 * type taken from a selective-list element. The text setters pass each value through the inherited
 * checkString before storing it. The generic accessors getContentByColumnName and
 * setContentByColumnName reach those same setters by field name. Identity rests on person_id
 * alone: equals and hashCode both use it, and equals(JPAObject) forwards to equals(Object). The
 * named queries and the suggestion query read only rows whose deleted flag is false.
 */
package de.brarator.edaphobase.jpaobjects.common;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import java.util.StringTokenizer;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * A person or any other kind of entity that has a name, classified by its person type.
 * 
 */
@Entity
@Table(name = "person")
@NamedQueries({
	// Both named queries return the same result: persons not soft-deleted, sorted by surname and
	// then forename.
	@NamedQuery(name = "orderPersonsBySurnameASC", 
		query = "SELECT C FROM JPAPerson C WHERE C.deleted = FALSE ORDER BY C.surname ASC, c.forename ASC"),
	@NamedQuery(name = "findAllPersons", 
		query = "SELECT C FROM JPAPerson C WHERE C.deleted = FALSE ORDER BY C.surname ASC, c.forename ASC")
})
public class JPAPerson extends JPAObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Suggestion query for persons and its display expression used as filter
	 */
	static public final String SUGGEST_PERSON_FILTER = "COALESCE(CONCAT(C.surname, ', ', C.forename), C.surname, C.forename)";
	// Selects the id together with the same display expression as SUGGEST_PERSON_FILTER; COALESCE
	// takes the first non-null of the joined name, the surname and the forename.
	static public final String SUGGEST_PERSON = "Select C.person_id, COALESCE(CONCAT(C.surname, ', ', C.forename), C.surname, C.forename) FROM JPAPerson C WHERE C.deleted = false";

	// With IDENTITY the id stays null until the row is inserted, so equals and hashCode give
	// different results before and after persisting.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long person_id;

	private String surname;
	private String forename;
	private String title;
	private String email;
	private String phone;
	private String adress;
	private String remark;

	// New persons start as not deleted, which the named queries and SUGGEST_PERSON filter on.
	private Boolean deleted = false;

	// Written by the JPA provider for optimistic locking; setVersionfield also lets callers set it
	// directly.
	@Version
	private Long versionfield;

	@ManyToOne
	@JoinColumn(name = "person_type", referencedColumnName = "element_id")
	private JPASelectiveElement personType;

	public JPAPerson() {

	}

	// The hash rests on the id alone, as equals does.
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((person_id == null) ? 0 : person_id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (obj == this)
			return true;
		// Only a non-null id on the other object can match, so two unsaved persons are equal only
		// through the identity check above.
		if (obj instanceof JPAPerson) {
			Long id = ((JPAPerson) obj).getPerson_id();
			if (id != null && id.equals(this.person_id))
				return true;
		}
		return false;
	}

	public JPASelectiveElement getPersonType() {
		return personType;
	}

	public void setPersonType(JPASelectiveElement personType) {
		this.personType = personType;
	}

	public void setVersionfield(Long l) {
		this.versionfield = l;
	}

	public Long getVersionfield() {
		return versionfield;
	}

	public Long getPerson_id() {
		return person_id;
	}

	public void setPerson_id(Long personId) {
		person_id = personId;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		// Like every text setter here, this stores the result of checkString rather than the raw
		// argument.
		this.surname = checkString(surname);
	}

	public String getForename() {
		return forename;
	}

	public void setForename(String forename) {
		this.forename = checkString(forename);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = checkString(title);
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = checkString(email);
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = checkString(phone);
	}

	public String getAdress() {
		return adress;
	}

	public void setAdress(String adress) {
		this.adress = checkString(adress);
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = checkString(remark);
	}

	@Override
	public boolean equals(JPAObject compare) {
		return equals((Object) compare);
	}

	@Override
	public Object getContentByColumnName(String columnName) {
		// Keys are the field names from listColumns; an unknown name returns null, just as an
		// unset field does. columnName must not be null.
		if (columnName.equals("person_id")) {
			return getPerson_id();
		} else if (columnName.equals("surname")) {
			return getSurname();
		} else if (columnName.equals("forename")) {
			return getForename();
		} else if (columnName.equals("adress")) {
			return getAdress();
		} else if (columnName.equals("email")) {
			return getEmail();
		} else if (columnName.equals("phone")) {
			return getPhone();
		} else if (columnName.equals("title")) {
			return getTitle();
		} else if (columnName.equals("remark")) {
			return getRemark();
		} else if (columnName.equals("personType")) {
			return getPersonType();
		} else if (columnName.equals("versionfield")) {
			return getVersionfield();
		} else if (columnName.equals("deleted")) {
			return getDeleted();
		}

		return null;
	}

	public Object[] getContentsAsArray() {
		// Same order as listColumns, position for position.
		return new Object[] { person_id, surname, forename, title, email, phone, adress, personType, remark,
				versionfield, deleted };
	}

	@Override
	public String getDisplayString() {
		// Keeps the first forename whole and cuts each later one to its initial and a dot. For
		// example, surname "Doe" with forename "Ann Beth Cora" gives "Doe, Ann B. C.";
		// StringTokenizer skips repeated spaces.
		StringBuilder sb = new StringBuilder();
		sb.append(surname);
		if (forename != null) {
			sb.append(", ");
			StringTokenizer st = new StringTokenizer(forename, " ");
			// A forename made only of spaces has no tokens, which leaves "Doe, " with nothing
			// after the separator.
			if (st.countTokens() >= 1) {
				sb.append(st.nextToken()); // first name
				// The space is added once, and only when more forenames follow, so a single
				// forename ends without a trailing space.
				if (st.hasMoreTokens())
					sb.append(" ");
				while (st.hasMoreTokens()) { // for following forenames add the first char
					String fname = st.nextToken();
					sb.append(fname.charAt(0)).append(".");
				}
			}
		}
		return sb.toString();
	}

	public Long getPrimaryKey() {
		return getPerson_id();
	}

	public String[] listColumns() {
		return new String[] { "person_id", "surname", "forename", "title", "email", "phone", "adress", "personType",
				"remark", "versionfield", "deleted" };
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		boolean rv = true;
		// A null value clears the named field through its setter; versionfield and unknown names
		// return false instead.
		if (content == null) {
			if (columnName.equals("person_id")) {
				setPerson_id(null);
			} else if (columnName.equals("surname")) {
				setSurname(null);
			} else if (columnName.equals("forename")) {
				setForename(null);
			} else if (columnName.equals("title")) {
				setTitle(null);
			} else if (columnName.equals("adress")) {
				setAdress(null);
			} else if (columnName.equals("remark")) {
				setRemark(null);
			} else if (columnName.equals("email")) {
				setEmail(null);
			} else if (columnName.equals("phone")) {
				setPhone(null);
			} else if (columnName.equals("personType")) {
				setPersonType(null);
			} else if (columnName.equals("deleted")) {
				setDeleted(null);
			} else {
				rv = false;
			}
		} else if (columnName.equals("person_id") && (content instanceof Long)) {
			setPerson_id((Long) content);
		} else if (content instanceof String) {
			String s = (String) content;
			if (columnName.equals("surname")) {
				setSurname(s);
			} else if (columnName.equals("forename")) {
				setForename(s);
			} else if (columnName.equals("title")) {
				setTitle(s);
			} else if (columnName.equals("adress")) {
				setAdress(s);
			} else if (columnName.equals("remark")) {
				setRemark(s);
			} else if (columnName.equals("email")) {
				setEmail(s);
			} else if (columnName.equals("phone")) {
				setPhone(s);
			} else {
				rv = false;
			}
		} else if (content instanceof Boolean) {
			if (columnName.equals("deleted")) {
				setDeleted((Boolean) content);
			} else
				rv = false;
		} else if (content instanceof JPASelectiveElement && columnName.equals("personType")) {
			setPersonType((JPASelectiveElement) content);
		} else {
			rv = false;
		}

		return rv;
	}

	@Override
	public JPAPerson copy() {
		JPAPerson person = new JPAPerson();
		// Text is copied into new String objects, while personType is shared. The id, version and
		// deleted fields keep their defaults, so the copy persists as a new row that is not
		// deleted.
		if (surname != null)
			person.setSurname(new String(surname));
		if (forename != null)
			person.setForename(new String(forename));
		if (adress != null)
			person.setAdress(new String(adress));
		if (remark != null)
			person.setRemark(new String(remark));
		if (email != null)
			person.setEmail(new String(email));
		if (phone != null)
			person.setPhone(new String(phone));
		if (title != null)
			person.setTitle(new String(title));
		if (personType != null)
			person.setPersonType(personType);
		return person;
	}

	@Override
	public long count() {
		return JPAObject.countByName("JPAPerson");
	}

	@Override
	public Boolean getDeleted() {
		return this.deleted;
	}

	@Override
	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	@Override
	public String[] getDefaultOrderColums() {
		// Sorts by surname first, then by forename within equal surnames.
		return new String[] { "surname", "forename" };
	}

	@Override
	public String[] getPreviewColumns() {
		return new String[] { "person_id", "surname", "forename", "title" };
	}

}
