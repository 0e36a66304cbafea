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
 * Links two documents as an ordered pair. The unique constraint allows each (document_1,
 * document_2) pair only once, so the same two documents can still be linked once in each
 * direction.
 */
@Entity
@Table(name = "document_to_document", uniqueConstraints = {
	@UniqueConstraint(columnNames={"document_1", "document_2"})
})
@NamedQueries({
    // Each lookup fetches both ends through EclipseLink left-join-fetch hints. ByDocument1 drops
    // links whose document_2 is deleted, and ByDocument2 drops those whose document_1 is deleted.
    // Results are ordered by id.
    @NamedQuery(name = "findDocument2DocumentByDocument1",
            query = "SELECT C FROM JPADocument2Document C LEFT JOIN C.document_2 D WHERE D.deleted = false AND C.document_1=:document ORDER BY C.id",
            hints = {@QueryHint(name = "eclipselink.left-join-fetch", value = "C.document_1"), @QueryHint(name = "eclipselink.left-join-fetch", value = "C.document_2")}),
    @NamedQuery(name = "findDocument2DocumentByDocument2",
            query = "SELECT C FROM JPADocument2Document C LEFT JOIN C.document_1 D where D.deleted = false AND C.document_2=:document ORDER BY C.id",
            hints = {@QueryHint(name = "eclipselink.left-join-fetch", value = "C.document_1"), @QueryHint(name = "eclipselink.left-join-fetch", value = "C.document_2")}),
    @NamedQuery(name = "findAllDocument2DocumentByDocument",
            query = "SELECT C FROM JPADocument2Document C where C.document_1=:document OR C.document_2=:document AND C.document_1.deleted = false AND C.document_2.deleted = false ORDER BY C.id",
            hints = {@QueryHint(name = "eclipselink.left-join-fetch", value = "C.document_1"), @QueryHint(name = "eclipselink.left-join-fetch", value = "C.document_2")})
})
public class JPADocument2Document extends JPAObject {

    private static final long serialVersionUID = 1L;

    // allocationSize 1 makes every insert take its own value from document_to_document_id_seq,
    // with no block of ids reserved in memory.
    @Id
    @SequenceGenerator(name = "document2document_id_seq", initialValue = 1, sequenceName = "document_to_document_id_seq", schema = "public", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "document2document_id_seq")
    @Column(name = "id")
    private Long id;

    @ManyToOne
    @JoinColumn(name = "document_1", referencedColumnName = "document_id", nullable = false)
    private JPADocument document_1;

    @ManyToOne
    @JoinColumn(name = "document_2", referencedColumnName = "document_id", nullable = false)
    private JPADocument document_2;

    // Unlike the two document ends, the join type may be null.
    @ManyToOne
    @JoinColumn(name = "join_type", referencedColumnName = "element_id")
    private JPASelectiveElement joinType;

    @Column(name = "remark", length = 2000, columnDefinition = "character varying")
    private String remark;

    public Long getId() {
	return id;
    }

    public void setId(Long id) {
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
	// The copy shares the document and join type references and leaves id null, so it persists as
	// a new row. Saving it unchanged next to the original would break the unique pair constraint.
	JPADocument2Document d2d = new JPADocument2Document();
	d2d.setDocument_1(document_1);
	d2d.setDocument_2(document_2);
	d2d.setJoinType(joinType);
	d2d.setRemark(remark);
	return d2d;
    }

    @Override
    public long count() {
	return JPAObject.countByName(this.getClass().getSimpleName());
    }

    @Override
    public boolean equals(JPAObject compare) {
	if (compare == null) {
	    return false;
	}
	if (!(compare instanceof JPADocument2Document)) {
	    return false;
	}
	if (compare.getPrimaryKey() != null && getPrimaryKey() != null) {
	    return compare.getPrimaryKey().equals(getPrimaryKey());
	} else if (compare.getPrimaryKey() == null && getPrimaryKey() != null || compare.getPrimaryKey() != null && getPrimaryKey() == null) {
	    return false;
	}
	JPADocument2Document d2d = (JPADocument2Document)compare;
	JPADocument d1 = d2d.getDocument_1();
	JPADocument d2 = d2d.getDocument_2();
	if (d1 != null && d2 != null && document_1 != null && document_2 != null) {
	    if (document_1.equals(d1) && document_2.equals(d2)) {
		return true;
	    }
	}
	return false;
    }

    @Override
    public Object getContentByColumnName(String columnName) {
	Object returnObject = null;
	// An unknown column name returns null, just as a column whose value is null does.
	if (columnName.equals("id")) {
	    returnObject = id;
	} else if (columnName.equals("document_1")) {
	    returnObject = document_1;
	} else if (columnName.equals("document_2")) {
	    returnObject = document_2;
	} else if (columnName.equals("remark")) {
	    returnObject = remark;
	} else if (columnName.equals("joinType")) {
	    returnObject = joinType;
	}
	return returnObject;
    }

    @Override
    public Object[] getContentsAsArray() {
	// The order must match listColumns.
	return new Object[]{id, document_1, document_2, remark, joinType};
    }

    @Override
    public String[] getDefaultOrderColums() {
	return new String[]{"document_1", "document_2"};
    }

    @Override
    public Boolean getDeleted() {
	// Links have no soft-delete flag, so this always reports false and setDeleted ignores its
	// argument.
	return false;
    }

    @Override
    public String getDisplayString() {
	// The id is followed directly by document_1, then a space and document_2. For id 7 with
	// documents printing as "A" and "B" the result is "7A B". Null parts print as "null".
	return new StringBuilder().append(id).append(document_1).append(" ").append(document_2).toString();
    }

    @Override
    public Long getPrimaryKey() {
	return this.id;
    }

    @Override
    public String[] listColumns() {
	return new String[]{"id", "document_1", "document_2", "remark", "joinType"};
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
		setDocument_1((JPADocument)content);
	    } else if (columnName.equals("document_2") && content instanceof JPADocument) {
		setDocument_2((JPADocument)content);
	    } else if (columnName.equals("remark") && content instanceof String) {
		setRemark((String)content);
	    } else if (columnName.equals("joinType") && content instanceof JPASelectiveElement) {
		setJoinType((JPASelectiveElement)content);
	    } else {
		rv = false;
	    }
	}
	return rv;
    }

    @Override
    public void setDeleted(Boolean deleted) {
	// nothing
    }

    @Override
    public String[] getPreviewColumns() {
	return new String[]{"id"};
    }
}
