/*
 * Maps one row of the doi table to an entity holding an identifier string, a required link to a
 * document, an optional provider element, a project label and free-text metadata. Besides plain
 * accessors, it fills the generic contract inherited from JPAObject: primary key, display string,
 * copy, count, and reading and writing values by column name. listColumns, getContentsAsArray and
 * getContentByColumnName use the same six column names in the same order, so code walking columns
 * by name or by position sees matching values. Deletion is not tracked: getDeleted returns false
 * and setDeleted ignores its argument.
 */
package de.brarator.edaphobase.jpaobjects.source;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.literature.JPADocument;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * A DOI (persistent identifier) assigned to a document.
 */

@Entity
@Table(name = "doi")
public class JPAOwnDoi extends JPAObject {
    @Transient
    private static final long serialVersionUID = 1L;




    /**
     * Refers to the doi field under the same alias C that SUGGEST_DOI uses, which returns id and
     * doi pairs for every row.
     */
    public static final String SUGGEST_DOI_FILTER = "C.doi";
    public static final String SUGGEST_DOI = "Select C.doi_id, C.doi FROM JPAOwnDoi C";



    //------------------------------------
    // Attributes
    @Id
    @SequenceGenerator (name = "doi_doi_id_seq", initialValue=1, sequenceName="doi_doi_id_seq",
    allocationSize=1)
    @GeneratedValue(generator="doi_doi_id_seq")
    @Column(name = "doi_id")
    private Long doi_id;

    /**
     * The schema rejects duplicate and null values here, which is why copy gives the duplicate a
     * changed doi.
     */
    @Column(name = "doi", unique = true, nullable = false)
    private String doi;

    /**
     * No cascade is set, so persisting this entity does not persist the document; the document
     * must already be stored, and a non-null document is required by the join column.
     */
    @OneToOne (fetch = FetchType.EAGER, cascade={})
    @JoinColumn(name="document_fk", referencedColumnName = "document_id", nullable=false)
    private JPADocument document_fk;

    /**
     * Optional reference to a selective-list element by element_id; its "code" attribute, when
     * present, becomes a prefix in getDisplayString.
     */
    @ManyToOne
    @JoinColumn(name = "provider_fk", referencedColumnName = "element_id")
    private JPASelectiveElement provider_fk;

    @Column(name = "project")
    private String project;

    /**
     * Free-text metadata stored with the identifier.
     */
    @Column(name = "metadata")
    private String metadata;






    //-------------------------------------

    /**
     * If a ID is set, it can't be updated
     * @param _primaryKey
     */

    public void setDoi_id (Long _primaryKey) {
        // A null argument while still unset leaves the key null, and any later value is ignored,
        // including a null sent through setContentByColumnName, which still reports true.
        if (doi_id == null) doi_id = _primaryKey;
    }

    public Long getDoi_id() {
        return doi_id;
    }

    //-------------------------------------

    public void setDoi(String doi) {
        this.doi = doi;
    }

    public String getDoi() {
        return doi;
    }

    //-------------------------------------

    public void setDocument_fk(JPADocument document_fk) {
        this.document_fk = document_fk;
    }

    public JPADocument getDocument_fk() {
        return document_fk;
    }

    //-------------------------------------

    public void setProvider_fk(JPASelectiveElement provider_fk) {
        this.provider_fk = provider_fk;
    }

    public JPASelectiveElement getProvider_fk() {
        return provider_fk;
    }

    //-------------------------------------

    public void setProject(String project) {
        this.project = project;
    }

    public String getProject() {
        return project;
    }

    //-------------------------------------

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public String getMetadata() {
        return metadata;
    }

    //-------------------------------------------------
    // Inherited Methods

    @Override
    public Long getPrimaryKey() {
        return getDoi_id();
    }

    @Override
    public String getDisplayString() {
        // Built in a fixed order: provider code prefix, then the "10." prefix, then the document
        // text. Example: doi "1234/abc" with provider code "5678" becomes "5678/1234/abc", then
        // "10.5678/1234/abc", then "10.5678/1234/abc: " plus the document's toString.
        String ds = getDoi();
        // A missing doi is treated as empty, so with no provider and no document the result is
        // just "10.".
        if (ds == null)
            ds = "";
        if (getProvider_fk() != null) {
            if(getProvider_fk().getValueByAttribute("code") != null)
                ds = getProvider_fk().getValueByAttribute("code") + "/" + ds;
        }
        // The check runs after the provider prefix is added, so it tests the combined string, not
        // the stored doi alone.
        if (!ds.startsWith("10."))
            ds = "10." + ds;
        if (getDocument_fk() != null) {
            ds += ": " + getDocument_fk().toString();
        }
        return ds;
    }

    @Override
    public Boolean getDeleted() {
        return false;
    }

    @Override
    public void setDeleted(Boolean deleted) {

    }

    @Override
    public JPAObject copy() {
        // doi_id stays null so the copy gets a new generated key when persisted; document and
        // provider are the same object references as the original, not duplicates.
        JPAOwnDoi copy = new JPAOwnDoi();
        // The suffix makes the copy's doi differ from the original under the unique constraint,
        // e.g. "1234/abc" becomes "1234/abcCopy".
        copy.setDoi(doi + "Copy");
        copy.setDocument_fk(getDocument_fk());
        copy.setProvider_fk(getProvider_fk());
        copy.setProject(getProject());
        copy.setMetadata(getMetadata());
        return copy;
    }

    @Override
    public long count() {
        // Uses the runtime simple class name, "JPAOwnDoi" for this class.
        return countByName(this.getClass().getSimpleName());
    }

    @Override
    public Object[] getContentsAsArray() {
        Object[] content = {
                doi_id,
                doi,
                document_fk,
                provider_fk,
                project,
                metadata
        };
        return content;
    }

    @Override
    public String[] listColumns() {
        String[] columns = {
                "doi_id",
                "doi",
                "document_fk",
                "provider_fk",
                "project",
                "metadata"
        };
        return columns;
    }

    @Override
    public String[] getDefaultOrderColums() {
        String[] o = {"doi"};
        return o;
    }

    @Override
    public String[] getPreviewColumns() {
        // Preview leaves out project and metadata.
        String[] pre = {
            "doi_id",
            "doi",
            "document_fk",
            "provider_fk"
        };
        return pre;
    }

    @Override
    public Object getContentByColumnName(String columnName) {
        // Names are matched exactly and case-sensitively; an unknown name returns null, which
        // looks the same as a field that is null.
        if (columnName.equals("doi_id")) return getDoi_id();
        if (columnName.equals("doi")) return getDoi();
        if (columnName.equals("document_fk")) return getDocument_fk();
        if (columnName.equals("provider_fk")) return getProvider_fk();
        if (columnName.equals("project")) return getProject();
        if (columnName.equals("metadata")) return getMetadata();
        return null;
    }

    @Override
    public boolean setContentByColumnName(String columnName, Object content) {
        // Returns true only when a known column was assigned. A null content clears any known
        // column; non-null content is type-checked only for the id, document and provider columns,
        // e.g. ("doi_id", Integer 5) returns false because it is not a Long, while text columns
        // take any object through toString, so Integer 42 is stored as "42".
        boolean rv = false;
        if (content == null) {
            if (columnName.equals("doi_id")) {
                setDoi_id(null);
                rv = true;
            } else if (columnName.equals("doi")) {
                setDoi(null);
                rv = true;
            } else if (columnName.equals("document_fk")) {
                setDocument_fk(null);
                rv = true;
            } else if (columnName.equals("provider_fk")) {
                setProvider_fk(null);
                rv = true;
            } else if (columnName.equals("project")) {
                setProject(null);
                rv = true;
            } else if (columnName.equals("metadata")) {
                setMetadata(null);
                rv = true;
            }
        } else {
            if (columnName.equals("doi_id") && content instanceof Long) {
                setDoi_id((Long) content);
                rv = true;
            } else if (columnName.equals("doi")) {
                setDoi(content.toString());
                rv = true;
            } else if (columnName.equals("document_fk") && content instanceof JPADocument) {
                setDocument_fk((JPADocument) content);
                rv = true;
            } else if (columnName.equals("provider_fk") && content instanceof JPASelectiveElement) {
                setProvider_fk((JPASelectiveElement) content);
                rv = true;
            } else if (columnName.equals("project")) {
                setProject(content.toString());
                rv = true;
            } else if (columnName.equals("metadata")) {
                setMetadata(content.toString());
                rv = true;
            }
        }
        return rv;
    }

}
