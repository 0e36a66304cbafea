/*
 * Link entity that ties two documents together, with an optional join type and remark, stored in
 * document_to_document with at most one row per (document_1, document_2) pair. The named queries
 * load links from either side and skip links whose other document is deleted, while the fetch
 * hints load both documents in the same query. Generic access by column name goes through
 * getContentByColumnName, setContentByColumnName, listColumns and getContentsAsArray, which all
 * use the same five names. A link is never marked deleted: getDeleted returns false and setDeleted
 * does nothing.
 */
package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.QueryHint;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * Verknüpfungsklasse für die Verbindung einzelner Dokumente.
 *
 */
@Entity
@Table(name = "document_to_document", uniqueConstraints = @UniqueConstraint(columnNames = { "document_1", "document_2" }))
@NamedQueries({
        // The first query returns the links where the parameter is document_1 and document_2 is
        // not deleted. The second query is its mirror. The third matches either side and requires
        // both documents to be undeleted, and all three sort by id.
        @NamedQuery(name = "findDocument2DocumentByDocument1", query = "SELECT C FROM JPADocument2Document C LEFT JOIN C.document_2 D WHERE D.deleted = false AND C.document_1=:document ORDER BY C.id", hints = { @QueryHint(name = "eclipselink.left-join-fetch", value = "C.document_1"), @QueryHint(name = "eclipselink.left-join-fetch", value = "C.document_2") }),
        @NamedQuery(name = "findDocument2DocumentByDocument2", query = "SELECT C FROM JPADocument2Document C LEFT JOIN C.document_1 D where D.deleted = false AND C.document_2=:document ORDER BY C.id", hints = { @QueryHint(name = "eclipselink.left-join-fetch", value = "C.document_1"), @QueryHint(name = "eclipselink.left-join-fetch", value = "C.document_2") }),
        @NamedQuery(name = "findAllDocument2DocumentByDocument", query = "SELECT C FROM JPADocument2Document C where (C.document_1=:document OR C.document_2=:document) AND C.document_1.deleted = false AND C.document_2.deleted = false ORDER BY C.id", hints = { @QueryHint(name = "eclipselink.left-join-fetch", value = "C.document_1"), @QueryHint(name = "eclipselink.left-join-fetch", value = "C.document_2") }) })

public class JPADocument2Document extends JPAObject {

	/** generated serialVersionUID **/
	private static final long serialVersionUID = 1L;

	// allocationSize 1 means each new row draws exactly one value from
	// document_to_document_id_seq.
	@Id
	@SequenceGenerator(name = "document2document_id_seq", initialValue = 1, sequenceName = "document_to_document_id_seq", schema = "public", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "document2document_id_seq")
	@Column(name = "id")
	private Long id;

	// Both ends are required columns, so a link cannot be stored while either document is null.
	@ManyToOne
	@JoinColumn(name = "document_1", referencedColumnName = "document_id", nullable = false)
	private JPADocument document_1;

	@ManyToOne
	@JoinColumn(name = "document_2", referencedColumnName = "document_id", nullable = false)
	private JPADocument document_2;

	// The join type is optional; a null value leaves the join_type column empty.
	@ManyToOne
	@JoinColumn(name = "join_type", referencedColumnName = "element_id")
	private JPASelectiveElement joinType;

	// The limit of 2000 applies to the mapping, but columnDefinition declares the column as plain
	// character varying.
	@Column(name = "remark", length = 2000, columnDefinition = "character varying")
	private String remark;

	public Long getId() {
		return id;
	}

	// The id can be assigned only while it is still null; once it is set, later calls are ignored,
	// including setId(null).
	public void setId(Long id) {
		if (this.id == null)
			this.id = id;
	}

	public JPADocument getDocument_1() {
		return document_1;
	}

	public void setDocument_1(JPADocument document_1) {
		this.document_1 = document_1;
	}

	public JPADocument getDocument_2() {
		return document_2;
	}

	public void setDocument_2(JPADocument document_2) {
		this.document_2 = document_2;
	}

	public JPASelectiveElement getJoinType() {
		return joinType;
	}

	public void setJoinType(JPASelectiveElement joinType) {
		this.joinType = joinType;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public JPAObject copy() {
		// The copy keeps the id null, so it persists as a new row but refers to the same document
		// objects; storing it while the original still links the same pair would violate the
		// unique constraint.
		JPADocument2Document d2d = new JPADocument2Document();
		d2d.setDocument_1(this.document_1);
		d2d.setDocument_2(this.document_2);
		d2d.setJoinType(this.joinType);
		d2d.setRemark(this.remark);
		return d2d;
	}

	@Override
	public long count() {
		// The count uses the runtime simple class name, so a subclass would count rows under its
		// own name.
		return JPAObject.countByName(this.getClass().getSimpleName());
	}

	// If both primary keys are set, only the keys are compared, and if just one is set the result
	// is false. If neither is set, both document pairs must be non-null and equal in order, so (A,
	// B) does not equal (B, A); join type and remark are ignored.
	@Override
	public boolean equals(JPAObject compare) {
		if (compare == null) {
			return false;
		}
		if (!(compare instanceof JPADocument2Document)) {
			return false;
		}
		if (compare.getPrimaryKey() != null && this.getPrimaryKey() != null) {
			return (compare.getPrimaryKey().equals(this.getPrimaryKey()));
		}
		if ((compare.getPrimaryKey() == null && this.getPrimaryKey() != null) || (compare.getPrimaryKey() != null && this.getPrimaryKey() == null)) {
			return false;
		}

		JPADocument2Document d2d = (JPADocument2Document) compare;
		JPADocument d1 = d2d.getDocument_1();
		JPADocument d2 = d2d.getDocument_2();
		if (d1 != null && d2 != null && this.document_1 != null && this.document_2 != null) {
			if (this.document_1.equals(d1) && this.document_2.equals(d2)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}

	}

	// An unknown column name returns null, the same as a known field that holds null.
	@Override
	public Object getContentByColumnName(String columnName) {
		Object returnObject = null;
		if (columnName.equals("id")) {
			returnObject = this.id;
		} else if (columnName.equals("document_1")) {
			returnObject = this.document_1;
		} else if (columnName.equals("document_2")) {
			returnObject = this.document_2;
		} else if (columnName.equals("remark")) {
			returnObject = this.remark;
		} else if (columnName.equals("joinType")) {
			returnObject = this.joinType;
		}

		return returnObject;
	}

	@Override
	public Object[] getContentsAsArray() {
		// The order here matches listColumns, which lets callers pair values with names by index.
		return new Object[] { id, document_1, document_2, remark, joinType };
	}

	@Override
	public String[] getDefaultOrderColums() {
		return new String[] { "document_1", "document_2" };
	}

	@Override
	public Boolean getDeleted() {
		// Links have no deleted flag of their own, so this always reports them as not deleted.
		return false;
	}

	@Override
	public String getDisplayString() {
		// The id is followed directly by the first document's text with no separator, and only the
		// two documents are separated by a space.
		return new StringBuilder().append(this.id).append(this.document_1).append(" ").append(this.document_2).toString();
	}

	@Override
	public Long getPrimaryKey() {
		return id;
	}

	@Override
	public String[] listColumns() {
		return new String[] { "id", "document_1", "document_2", "remark", "joinType" };
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		boolean rv = true;
		if (content == null) {
			if (columnName.equals("id")) {
				setId(null);
			} else if (columnName.equals("document_1")) {
				setDocument_1(null);
			} else if (columnName.equals("document_2")) {
				setDocument_2(null);
			} else if (columnName.equals("remark")) {
				setRemark(null);
			} else if (columnName.equals("joinType")) {
				setJoinType(null);
			} else {
				rv = false;
			}
		} else {
			if (columnName.equals("id") && content instanceof Long) {
				setId((Long) content);
			} else if (columnName.equals("document_1") && content instanceof JPADocument) {
				setDocument_1((JPADocument) content);
			} else if (columnName.equals("document_2") && content instanceof JPADocument) {
				setDocument_2((JPADocument) content);
			} else if (columnName.equals("remark") && content instanceof String) {
				setRemark((String) content);
			} else if (columnName.equals("joinType") && content instanceof JPASelectiveElement) {
				setJoinType((JPASelectiveElement) content);
			} else {
				rv = false;
			}
		}

		return rv;
	}

	@Override
	public void setDeleted(Boolean deleted) {
		// NOP

	}

	@Override
	public String[] getPreviewColumns() {
		// Previews of links show only the id column.
		return new String[] { "id" };
	}

}
