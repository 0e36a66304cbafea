package de.brarator.edaphobase.jpaobjects.common;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.literature.JPADocument;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

/**
 * Document shippings
 * 
 * tracks who got what issue/volume of a document
 */
@Entity
@Table(name = "document_shipping")
@NamedQueries({
	@NamedQuery(name=JPAShipping.NAMEDQUERY_ALL_SHIPPINGS,
				query="SELECT C FROM JPAShipping C ORDER BY C.shipping_date DESC"),
	@NamedQuery(name = JPAShipping.NAMEDQUERY_ALL_SHIPPINGS_BY_DOCUMENT, 
				query = "SELECT C FROM JPAShipping C WHERE C.document_fk =:document "
						+ "ORDER BY C.shipping_date DESC"),
	@NamedQuery(name = JPAShipping.NAMEDQUERY_ALL_SHIPPINGS_BY_DATE,
				query = "SELECT C FROM JPAShipping C WHERE C.shipping_date BETWEEN :date_from AND :date_to "
						+ "ORDER BY C.shipping_date DESC"),
})
public class JPAShipping extends JPAObject
{
	// CONSTANTS
	@Transient
	private static final long serialVersionUID = 1L;
	public static final String NAMEDQUERY_ALL_SHIPPINGS = "findAllDocumentShippings";
	public static final String NAMEDQUERY_ALL_SHIPPINGS_BY_DOCUMENT = "findAllDocumentShippingsByDocument";
	public static final String NAMEDQUERY_ALL_SHIPPINGS_BY_DATE = "findAllDocumentShippingsByDate";

	// VARIABLES
	@Id
	@GeneratedValue(generator = "shipping_id_seq")
	@SequenceGenerator(name = "shipping_id_seq", sequenceName = "document_shipping_shipping_id_seq", initialValue = 1, allocationSize = 1)
	@Column(name="shipping_id")
	private Long shipping_id;

	@ManyToOne
	private JPAPerson person_fk;

	@ManyToOne
	private JPADocument document_fk;

	@Column(name="shipping_date")
	@Temporal(TemporalType.TIMESTAMP)
	private Date shipping_date;

	@Column(name="volume")
	private String volume;

	@Column(name="issue")
	private String issue;

	@Column(name="count")
	private Integer count = 1;

	// Do not edit
	@Version
	private Long versionfield;
	
	private Boolean deleted = false;

	// GETTER AND SETTER
	public void setVersionfield(Long versionfield) {this.versionfield = versionfield;}
	public Long getVersionfield() {return versionfield;}

	public Long getShippingID() {return shipping_id;}
	public void setShippingID(Long shipping_id) {this.shipping_id = shipping_id;}

	public JPAPerson getPerson_fk() {return person_fk;}
	public void setPerson_fk(JPAPerson person_fk) {this.person_fk = person_fk;}
	public JPADocument getDocument_fk() {return document_fk;}
	public void setDocument_fk(JPADocument document_fk) {this.document_fk = document_fk;}
	public Date getShipping_date() {return shipping_date;}
	public void setShipping_date(Date shipping_date) {this.shipping_date = shipping_date;}
	public String getVolume() {return volume;}
	public void setVolume(String volume) {this.volume = volume;}
	public String getIssue() {return issue;}
	public void setIssue(String issue) {this.issue = issue;}
	public Integer getCount() {return count;}
	public void setCount(Integer count) {this.count = count;}

	// FUNCTIONS
	@Override
	public long count() { return JPAObject.countByName("JPAShipping");}

	@Override
	public boolean equals(JPAObject compare) {
		if (compare == null)
			return(false);
		if (compare == this)
			return(true);
		if (compare instanceof JPAShipping && compare.getPrimaryKey() != null && compare.getPrimaryKey().equals(this.getPrimaryKey()))
			return (true);
		return (false);
	}

	@Override
	public Object getContentByColumnName(String columnName) {
		if (columnName.equals("shipping_id")) {return getShippingID();}
		if (columnName.equals("person_fk")) {return getPerson_fk();}
		if (columnName.equals("document_fk")) {return getDocument_fk();}
		if (columnName.equals("shipping_date")) {return getShipping_date();}
		if (columnName.equals("volume")) {return getVolume();}
		if (columnName.equals("issue")) {return getIssue();}
		if (columnName.equals("versionfield")) {return getVersionfield();}
		if (columnName.equals("count")) {return getCount();}
		return null;
	}

	@Override
	public Object[] getContentsAsArray() {
		return new Object[] { shipping_id, person_fk, document_fk, shipping_date, volume, issue, count, versionfield, deleted};
	}
	
	@Override
	public String[] getDefaultOrderColums() {return new String[] {"document_fk", "volume", "issue", "person_fk"};} 

	@Override
	public Boolean getDeleted() {return deleted;}

	@Override
	public String getDisplayString() {
		if (person_fk != null) {return person_fk.toString();
		}else
		return "-";
	}

	@Override
	public Long getPrimaryKey() {return getShippingID();}

	@Override
	public String[] listColumns() {
		return new String[] { "shipping_id", "person_fk", "document_fk", "shipping_date", "volume","issue", "count", "versionfield", "deleted"};
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		if (columnName.equals("shipping_id") && content instanceof Long) {
			this.setShippingID((Long) content);
			return true;
		}
		if (columnName.equals("person_fk") && content instanceof JPAPerson) {
			this.setPerson_fk((JPAPerson) content);
			return true;
		}
		if (columnName.equals("document_fk") && content instanceof JPADocument) {
			this.setDocument_fk((JPADocument) content);
			return true;
		}
		if (columnName.equals("shipping_date") && content instanceof Date) {
			this.setShipping_date((Date) content);
			return true;
		}
		if (columnName.equals("volume") && content instanceof String) {
			this.setVolume((String) content);
			return true;
		}
		if (columnName.equals("issue") && content instanceof String) {
			this.setIssue((String) content);
			return true;
		}
		if (columnName.equals("count") && content instanceof Integer) {
			this.setCount((Integer) content);
			return true;
		}
		return false;
	}

	@Override
	public void setDeleted(Boolean deleted) {this.deleted = deleted;}

	@Override
	public JPAObject copy() {
		JPAShipping s = new JPAShipping();
		if(person_fk != null){s.setPerson_fk(getPerson_fk());}
		if (document_fk != null){ s.setDocument_fk(getDocument_fk());}
		if (shipping_date != null) {s.setShipping_date(new Date(getShipping_date().getTime()));}
		if (issue != null) {s.setIssue(new String(issue));}
		if(volume != null) s.setVolume(new String(volume));
		if(count != null) s.setCount(new Integer(count));
		return s;
	}

	@Override
	public String[] getPreviewColumns() {
		return new String[] { "shipping_id", "shipping_date", "person_fk", "document_fk" };
	}

}
