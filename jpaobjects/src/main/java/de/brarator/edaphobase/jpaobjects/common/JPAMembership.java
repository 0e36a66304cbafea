/*
 * Maps a row of the person_membership table, linking one person to an institute (itself held as a
 * JPAPerson) between a start and an end date, with a function and a remark. Besides plain getters
 * and setters it fills in the generic JPAObject contract. Fields are read and written by name
 * through getContentByColumnName and setContentByColumnName. listColumns and getContentsAsArray
 * give the same fields in the same order, and copy builds an unsaved duplicate. The id comes from
 * a database sequence, and versionfield is written by the JPA provider for optimistic locking.
 */
package de.brarator.edaphobase.jpaobjects.common;

import de.brarator.edaphobase.jpaobjects.JPAObject;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "person_membership")
public class JPAMembership extends JPAObject {

	private static final long serialVersionUID = 1L;

	/**
	 * allocationSize 1 makes the provider fetch one sequence value per insert, with no
	 * pre-allocated block of ids; the sequence must exist in the database as gen_membership_id.
	 */
	@SequenceGenerator(name = "generator_membership_id", allocationSize = 1, sequenceName = "gen_membership_id")
	@Id
	@GeneratedValue(generator = "generator_membership_id")
	private Long membership_id;
	@Column(name = "membership_start")
	private Date membershipStart;
	@Column(name = "membership_end")
	private Date membershipEnd;
	@Column(name = "membership_function", columnDefinition = "character varying")
	private String membershipFunction;
	@ManyToOne
	@JoinColumn(name = "person_fk", referencedColumnName = "person_id")
	private JPAPerson person;
	/**
	 * The institute is another person row: its join targets person_id just like the person
	 * reference, so both fields resolve to JPAPerson.
	 */
	@ManyToOne
	@JoinColumn(name = "institute_fk", referencedColumnName = "person_id")
	private JPAPerson institute;
	@Column(columnDefinition = "character varying")
	private String remark;
	
	/**
	 * Starts as false for every new object; setDeleted and setContentByColumnName can also set it
	 * to null.
	 */
	@Column(name = "deleted")
	private Boolean deleted = false;
	
	/**
	 * The JPA provider fills and increments this on each update and rejects an update that carries
	 * a stale value; there is no setter, so only the provider writes it.
	 */
	@Version
	private Long versionfield;
	
	public JPAMembership() {

	}

	
	/**
	 * @return the versionfield
	 */
	public Long getVersionfield() {
		return versionfield;
	}


	public Long getMembership_id() {
		return membership_id;
	}

	public void setMembership_id(Long membershipId) {
		membership_id = membershipId;
	}

	public Date getMembershipStart() {
		return membershipStart;
	}

	public void setMembershipStart(Date membershipStart) {
		this.membershipStart = membershipStart;
	}

	public Date getMembershipEnd() {
		return membershipEnd;
	}

	public void setMembershipEnd(Date membershipEnd) {
		this.membershipEnd = membershipEnd;
	}

	public String getMembershipFunction() {
		return membershipFunction;
	}

	public void setMembershipFunction(String membershipFunction) {
		this.membershipFunction = membershipFunction;
	}

	public JPAPerson getPerson() {
		return person;
	}

	public void setPerson(JPAPerson person) {
		this.person = person;
	}

	public void setInstitute(JPAPerson inst) {
		institute = inst;
	}

	public JPAPerson getInstitute() {
		return institute;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public JPAObject copy() {
		// The new object gets no id, version or deleted flag, so persisting it inserts a new row;
		// the dates, text and both person references are the same objects as in this one, since
		// the setters only assign.
		JPAMembership m = new JPAMembership();
		if (membershipStart != null)
			m.setMembershipStart(membershipStart);
		if (membershipEnd != null)
			m.setMembershipEnd(membershipEnd);
		if (membershipFunction != null)
			m.setMembershipFunction(membershipFunction);
		if (remark != null)
			m.setRemark(remark);
		if(person != null)
			m.setPerson(person);
		if(institute != null)
			m.setInstitute(institute);
		return m;
	}

	@Override
	public long count() {
		return JPAObject.countByName("JPAMembership");
	}

	@Override
	public boolean equals(JPAObject compare) {
		if (compare == null)
			return false;
		// Memberships match only through a non-null primary key, so an unsaved membership equals
		// nothing, not even itself.
		if (compare instanceof JPAMembership) {
			if (this.getPrimaryKey() != null && this.getPrimaryKey().equals(compare.getPrimaryKey()))
				return true;
		}
		return false;
	}

	@Override
	public Object getContentByColumnName(String columnName) {
		// Keys are field names, not table column names: "membershipStart" works, while
		// "membership_start" or any unknown name returns null. columnName must not be null, or the
		// first equals call throws a NullPointerException.
		if (columnName.equals("membership_id"))
			return membership_id;
		else if (columnName.equals("membershipStart"))
			return membershipStart;
		else if (columnName.equals("membershipEnd"))
			return membershipEnd;
		else if (columnName.equals("membershipFunction"))
			return membershipFunction;
		else if (columnName.equals("person"))
			return person;
		else if (columnName.equals("institute"))
			return institute;
		else if (columnName.equals("remark"))
			return remark;
		else if (columnName.equals("versionfield"))
			return versionfield;
		return null;

	}

	@Override
	public Object[] getContentsAsArray() {
		// Positions line up with listColumns one for one, so adding a field means extending both
		// arrays in the same order.
		return new Object[] { membership_id, membershipStart, membershipEnd,
				membershipFunction, person, institute, remark, versionfield, deleted };

	}

	@Override
	public String[] getDefaultOrderColums() {
		// Sorts by institute first, then by person within each institute.
		return new String[] { "institute", "person" };
	}

	@Override
	public Boolean getDeleted() {
		return false;
	}

	@Override
	public String getDisplayString() {
		// Built by string concatenation, so each side prints through its toString, and a missing
		// reference prints as null.
		return institute + " : " + person;
	}

	@Override
	public Long getPrimaryKey() {
		return membership_id;
	}

	@Override
	public String[] listColumns() {
		return new String[] { "membership_id", "membershipStart",
				"membershipEnd", "membershipFunction", "person", "institute",
				"remark", "versionfield", "deleted" };
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		// Dispatches first on the runtime type of content and only then on the name. A value whose
		// type does not fit the named field leaves every field unchanged and returns false; for
		// example, ("membershipStart", a String) ends in the String branch's else.
		boolean rv = true;
		if (content == null) {
			if (columnName.equals("membership_id"))
				membership_id = null;
			else if (columnName.equals("membershipStart"))
				membershipStart = null;
			else if (columnName.equals("membershipEnd"))
				membershipEnd = null;
			else if (columnName.equals("membershipFunction"))
				membershipFunction = null;
			else if (columnName.equals("person"))
				person = null;
			else if (columnName.equals("institute"))
				institute = null;
			else if (columnName.equals("remark"))
				remark = null;
			else if (columnName.equals("deleted"))
				deleted = null;
			else
				rv = false;
		} else if (content instanceof JPAPerson) {
			JPAPerson p = (JPAPerson) content;
			if (columnName.equals("person"))
				person = p;
			else if (columnName.equals("institute"))
				institute = p;
			else
				rv = false;
		} else if (content instanceof String) {
			String s = (String) content;
			if (columnName.equals("remark"))
				remark = s;
			else if (columnName.equals("membershipFunction"))
				membershipFunction = s;
			else
				rv = false;
		} else if (content instanceof Date) {
			// Only java.sql.Date is accepted here; a plain java.util.Date fails every instanceof
			// check and reaches the final else.
			Date d = (Date) content;
			if (columnName.equals("membershipStart"))
				membershipStart = d;
			else if (columnName.equals("membershipEnd"))
				membershipEnd = d;
			else
				rv = false;
		} else if (content instanceof Long) {
			if (columnName.equals("membership_id"))
				membership_id = (Long) content;
			else
				rv = false;
		} else if (content instanceof Boolean) {
			if (columnName.equals("deleted"))
				deleted = (Boolean) content;
			else
				rv = false;
		} else
			rv = false;
		return rv;
	}


	@Override
	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	@Override
	public String[] getPreviewColumns() {
		return new String[] { "membership_id", "institute", "person", "membershipStart", "membershipEnd" };
	}

}
