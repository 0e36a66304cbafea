package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.common.JPAPerson;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * One held copy of a document, kept with a contact person and soft-deleted through the deleted
 * flag. Every named query filters out deleted rows.
 */
@Entity
@Table(name = "lit_exemplar")
@NamedQueries({
    @NamedQuery(name = "findAllExemplars",
            query = "SELECT C FROM JPALitExemplar C WHERE C.deleted = FALSE ORDER BY C.document_fk.title ASC, C.contact_person_fk.surname, C.inventar_code ASC"),
    @NamedQuery(name = "findExemplarsByDocument",
            query = "SELECT C FROM JPALitExemplar C WHERE C.document_fk=:document AND C.deleted = FALSE ORDER BY C.contact_person_fk.surname, C.inventar_code ASC"),
    @NamedQuery(name = "findExemplarsByPerson",
            query = "SELECT C FROM JPALitExemplar C WHERE C.contact_person_fk=:person AND C.deleted = FALSE ORDER BY C.document_fk.title ASC, C.inventar_code ASC")
})
public class JPALitExemplar extends JPAObject {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long exemplar_id;
    // updatable = false writes the document column on insert only. Reassigning document_fk later
    // changes the object and its back-references but not the stored row.
    @ManyToOne
    @JoinColumn(updatable = false)
    private JPADocument document_fk;
    @ManyToOne
    @JoinColumn(name = "contact_person_fk", columnDefinition = "integer")
    private JPAPerson contact_person_fk;
    private Integer count;
    @Column(name = "format", columnDefinition = "character varying")
    private String format;
    @ManyToOne
    @JoinColumn(name = "language_fk", referencedColumnName = "element_id")
    private JPASelectiveElement language_fk;
    @Column(name = "link", columnDefinition = "character varying")
    private String link;
    @Column(name = "remark", columnDefinition = "character varying")
    private String remark;
    @Column(name = "inventar_code", length = 3000)
    private String inventar_code;
    @Column(name = "old_inventar_code", length = 3000)
    private String oldInventarCode;
    // New exemplars start as not deleted.
    private Boolean deleted = false;
    @Column(name = "display_string", columnDefinition = "character varying", length = 5000)
    private String displayString;
    // Optimistic lock: the provider raises this on each update and rejects an update made from a
    // stale version.
    @Version
    protected Long versionfield;

    public String getOldInventarCode() {
	return oldInventarCode;
    }

    public void setOldInventarCode(String oldInventarCode) {
	this.oldInventarCode = oldInventarCode;
    }

    public Long getVersionfield() {
	return versionfield;
    }

    public void setVersionfield(Long v) {
	versionfield = v;
    }

    public String getRemark() {
	return remark;
    }

    public void setRemark(String remark) {
	// remark, format, link and inventar_code pass through checkString. oldInventarCode and
	// displayString are stored exactly as given.
	this.remark = checkString(remark);
    }

    @Override
    public void setDeleted(Boolean deleted) {
	this.deleted = deleted;
    }

    @Override
    public Boolean getDeleted() {
	return deleted;
    }

    public Long getExemplar_id() {
	return exemplar_id;
    }

    public void setExemplar_id(Long exemplarId) {
	exemplar_id = exemplarId;
    }

    public JPADocument getDocument_fk() {
	return document_fk;
    }

    // Keeps the document's exemplar collection in step. A non-null document registers this
    // exemplar before the field changes, and null unregisters it from the current document.
    public void setDocument_fk(JPADocument documentFk) {
	if (documentFk == null) {
	    if (document_fk != null) {
		document_fk.removeExemplarInternal(this);
	    }
	} else {
	    documentFk.addExemplarInternal(this);
	}
	document_fk = documentFk;
    }

    public JPAPerson getContact_person_fk() {
	return contact_person_fk;
    }

    public void setContact_person_fk(JPAPerson person) {
	this.contact_person_fk = person;
    }

    public Integer getCount() {
	return count;
    }

    public void setCount(Integer count) {
	this.count = count;
    }

    public String getFormat() {
	return format;
    }

    public void setFormat(String format) {
	this.format = checkString(format);
    }

    public JPASelectiveElement getLanguage_fk() {
	return language_fk;
    }

    public void setLanguage_fk(JPASelectiveElement languageFk) {
	language_fk = languageFk;
    }

    public String getLink() {
	return link;
    }

    public void setLink(String link) {
	this.link = checkString(link);
    }

    public String getInventar_code() {
	return inventar_code;
    }

    public void setInventar_code(String value) {
	inventar_code = checkString(value);
    }

    @Override
    public String getDisplayString() {
	return displayString;
    }

    public void setDisplayString(String ds) {
	displayString = ds;
    }

    @Override
    public boolean equals(JPAObject compare) {
	if (compare instanceof JPALitExemplar) {
	    if (Objects.equals(this.getPrimaryKey(), compare.getPrimaryKey())) {
		return true;
	    } else {
		return false;
	    }
	} else {
	    return false;
	}
    }

    @Override
    public Object getContentByColumnName(String columnName) {
	// An unknown column name returns null.
	if (columnName.equals("exemplar_id")) {
	    return this.getExemplar_id();
	} else if (columnName.equals("document_fk")) {
	    return this.getDocument_fk();
	} else if (columnName.equals("contact_person_fk")) {
	    return this.getContact_person_fk();
	} else if (columnName.equals("count")) {
	    return this.getCount();
	} else if (columnName.equals("format")) {
	    return this.getFormat();
	} else if (columnName.equals("language_fk")) {
	    return this.getLanguage_fk();
	} else if (columnName.equals("link")) {
	    return this.getLink();
	} else if (columnName.equals("inventar_code")) {
	    return this.getInventar_code();
	} else if (columnName.equals("oldInventarCode")) {
	    return this.getOldInventarCode();
	} else if (columnName.equals("deleted")) {
	    return this.getDeleted();
	} else if (columnName.equals("displayString")) {
	    return this.getDisplayString();
	} else if (columnName.equals("remark")) {
	    return this.getRemark();
	} else if (columnName.equals("versionfield")) {
	    return this.getVersionfield();
	}
	return null;
    }

    @Override
    public Object[] getContentsAsArray() {
	// The order must match listColumns.
	return new Object[]{exemplar_id, document_fk, contact_person_fk, count, format, language_fk, link, inventar_code, oldInventarCode, remark, displayString, versionfield, deleted};
    }

    // Runs before every insert and update, so the stored value is rebuilt from the current fields
    // and overwrites anything set through setDisplayString. A contact displaying "X" with code
    // "B12", format "pdf" and document title "Soil fauna" gives "X : B12, pdf Soil fauna".
    @PrePersist
    @PreUpdate
    public void createDisplayString() {
	StringBuilder sb = new StringBuilder();
	if (contact_person_fk != null) {
	    sb.append(contact_person_fk.getDisplayString());
	}
	// An empty inventory code is skipped, but an empty format still adds ", ".
	if (inventar_code != null && !inventar_code.isEmpty()) {
	    sb.append(new StringBuilder(" : ").append(inventar_code).toString());
	}
	if (format != null) {
	    sb.append(new StringBuilder(", ").append(format).toString());
	}
	if (document_fk != null) {
	    sb.append(new StringBuilder(" ").append(document_fk.getTitle()).toString());
	}
	displayString = sb.toString();
    }

    @Override
    public Long getPrimaryKey() {
	return getExemplar_id();
    }

    @Override
    public String[] listColumns() {
	return new String[]{"exemplar_id", "document_fk", "contact_person_fk", "count", "format", "language_fk", "link", "inventar_code", "oldInventarCode", "remark", "displayString", "versionfield", "deleted"};
    }

    @Override
    public boolean setContentByColumnName(String columnName, Object content) {
	boolean rv = true;
	if (content == null) {
	    if (columnName.equals("exemplar_id")) {
		setExemplar_id(null);
	    } else if (columnName.equals("document_fk")) {
		setDocument_fk(null);
	    } else if (columnName.equals("contact_person_fk")) {
		setContact_person_fk(null);
	    } else if (columnName.equals("count")) {
		setCount(null);
	    } else if (columnName.equals("format")) {
		setFormat(null);
	    } else if (columnName.equals("language_fk")) {
		setLanguage_fk(null);
	    } else if (columnName.equals("link")) {
		setLink(null);
	    } else if (columnName.equals("inventar_code")) {
		setInventar_code(null);
	    } else if (columnName.equals("oldInventarCode")) {
		setOldInventarCode(null);
	    } else if (columnName.equals("remark")) {
		setRemark(null);
	    } else if (columnName.equals("displayString")) {
		setDisplayString(null);
	    } else if (columnName.equals("deleted")) {
		setDeleted(null);
	    } else {
		rv = false;
	    }
	} else {
	    if (columnName.equals("exemplar_id") && content instanceof Long) {
		setExemplar_id((Long) content);
	    } else if (columnName.equals("document_fk") && content instanceof JPADocument) {
		setDocument_fk((JPADocument) content);
	    } else if (columnName.equals("contact_person_fk") && content instanceof JPAPerson) {
		setContact_person_fk((JPAPerson) content);
	    } else if (columnName.equals("count") && content instanceof Integer) {
		setCount((Integer) content);
	    } else if (content instanceof String) {
		String s = (String) content;
		if (columnName.equals("format")) {
		    setFormat(s);
		} else if (columnName.equals("displayString")) {
		    setDisplayString(s);
		} else if (columnName.equals("link")) {
		    setLink(s);
		} else if (columnName.equals("inventar_code")) {
		    setInventar_code(s);
		} else if (columnName.equals("oldInventarCode")) {
		    setOldInventarCode(s);
		} else if (columnName.equals("remark")) {
		    setRemark(s);
		} else {
		    rv = false;
		}
	    } else if (columnName.equals("language_fk") && content instanceof JPASelectiveElement) {
		setLanguage_fk((JPASelectiveElement) content);
	    } else if (columnName.equals("deleted") && content instanceof Boolean) {
		setDeleted((Boolean) content);
	    } else {
		rv = false;
	    }
	}
	return rv;
    }

    @Override
    public JPALitExemplar copy() {
	JPALitExemplar lit = new JPALitExemplar();
	if (document_fk != null) {
	    lit.setDocument_fk(document_fk);
	}
	if (contact_person_fk != null) {
	    lit.setContact_person_fk(contact_person_fk);
	}
	if (count != null) {
	    lit.setCount(new Integer(count));
	}
	if (format != null) {
	    lit.setFormat(new String(format));
	}
	if (language_fk != null) {
	    lit.setLanguage_fk(language_fk);
	}
	if (link != null) {
	    lit.setLink(new String(link));
	}
	if (remark != null) {
	    lit.setRemark(new String(remark));
	}
	if (inventar_code != null) {
	    lit.setInventar_code(new String(inventar_code));
	}
	if (oldInventarCode != null) {
	    lit.setOldInventarCode(new String(oldInventarCode));
	}
	return lit;
    }

    @Override
    public long count() {
	return countByName("JPALitExemplar");
    }

    @Override
    public String[] getDefaultOrderColums() {
	// Orders by document id, not by document title as the named queries do.
	return new String[]{"document_fk.document_id", "inventar_code"};
    }

    @Override
    public String[] getPreviewColumns() {
	return new String[]{"exemplar_id", "inventar_code", "contact_person_fk", "document_fk"};
    }
}
