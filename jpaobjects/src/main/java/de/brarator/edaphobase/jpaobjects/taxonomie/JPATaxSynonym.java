/*
 * Maps one tax_synonym row that links an A taxon to a B taxon under a role from a selection list,
 * with an optional source document, a remark and a soft-delete flag. The A and B setters keep each
 * taxon's own synonym collection in step with the field. Generic code reads and writes the entity
 * by column name, through listColumns, getContentsAsArray, getContentByColumnName and
 * setContentByColumnName, which share one set of names. The static helpers run the named queries
 * declared above and turn empty results into 0 or an empty array.
 */
package de.brarator.edaphobase.jpaobjects.taxonomie;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.literature.JPADocument;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name="tax_synonym")
@NamedQueries({
// All queries restrict to rows whose deleted flag is false.
@NamedQuery(name = "findAllSynonymsByDocument",
query = "SELECT C FROM JPATaxSynonym C WHERE C.document_fk=:document AND C.deleted = FALSE"),
@NamedQuery(name = "countAllTaxSynonymsByBTaxon",
query = "SELECT count(C) FROM JPATaxSynonym C WHERE C.b_taxon_fk=:taxon AND C.deleted = FALSE"),
@NamedQuery(name = "countAllTaxSynonymsByATaxon",
query = "SELECT count(C) FROM JPATaxSynonym C WHERE C.a_taxon_fk=:taxon AND C.deleted = FALSE"),
@NamedQuery(name = "countSynonymsForTaxon",
query ="SELECT count(C) FROM JPATaxSynonym C WHERE C.a_taxon_fk=:taxon AND C.deleted = FALSE"),
@NamedQuery(name = "findAllSynonymsATaxonTakesPart",
query = "SELECT C FROM JPATaxSynonym C WHERE (C.a_taxon_fk=:taxon OR C.b_taxon_fk=:taxon) AND C.deleted = FALSE"),
@NamedQuery(name = "findSynonymsByATaxonAndBTaxon",
query = "SELECT C FROM JPATaxSynonym C WHERE C.a_taxon_fk=:ataxon AND C.b_taxon_fk=:btaxon AND C.deleted = FALSE")
})
public class JPATaxSynonym extends JPAObject {
    private static final long serialVersionUID = 1L;

// Attributes
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "tax_synonym_id", nullable = false)
    private Long tax_synonym_id = null;

    // An empty cascade means persisting or merging a synonym does not persist or merge the linked
    // taxon, so the taxon must already be managed or stored.
    @ManyToOne(cascade = {})
    @JoinColumn(name = "a_taxon_fk_taxon_id", referencedColumnName = "taxon_id")
    private JPATaxon a_taxon_fk = null;

    @ManyToOne(cascade = {})
    @JoinColumn(name = "b_taxon_fk_taxon_id", referencedColumnName = "taxon_id")
    private JPATaxon b_taxon_fk = null;

    // The join column is declared not null, so a synonym must have a role before it can be
    // inserted.
    @ManyToOne(cascade = {})
    @JoinColumn(name = "synonym_role", nullable = false)
    private JPASelectiveElement synonym_role_fk = null;

    @ManyToOne
    @JoinColumn(name = "document_fk")
    private JPADocument document_fk = null;

    private String remark;

    // New synonyms start as not deleted; setContentByColumnName can still set it to null.
    private Boolean deleted = false;

// -------------------------------

    public JPADocument getDocument_fk() {
        return this.document_fk;
    }

    public void setDocument_fk(JPADocument d) {
        this.document_fk = d;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        // The value passes through checkString before it is stored, so the stored remark may
        // differ from the argument.
        this.remark = checkString(remark);
    }
//-------------------------------------
    @Transient
    private List<JPATaxon> constistsOfList = null;

    // Not persisted: the list holds only what a caller set through setConsistsOfList and is null
    // otherwise.
    public List<JPATaxon> getConstistsOfList() {
        return constistsOfList;
    }
/**
 * Sets the list of taxa this synonym consists of.
 * @param list
 */
    public void setConsistsOfList(List<JPATaxon> list) {
        this.constistsOfList = list;
    }
//--------------------------------------------------------------

    /**
     * If an ID is set, it can't be updated
     * @param taxSynonymId
     */

    public void setTax_synonym_id(Long taxSynonymId) {
        // A second call with another id is ignored, so once the database has assigned an id it
        // cannot be overwritten this way.
        if (tax_synonym_id == null) tax_synonym_id = taxSynonymId;
    }

    public Long getTax_synonym_id() {
        return tax_synonym_id;
    }

// -----------------------------------------------

    public void setA_taxon_fk(JPATaxon aTaxonFk) {
        // Keeps the taxon's synonym collection in step. A non-null taxon has this synonym added
        // before the field changes. A null value removes it from the taxon it was linked to.
        // Another taxon first takes it out of the former one's collection.
        if (a_taxon_fk != null && aTaxonFk != null && !a_taxon_fk.equals(aTaxonFk)) {
            a_taxon_fk.removeASynonymInternal(this);
            a_taxon_fk = null;
        }
        if (aTaxonFk != null) {
            aTaxonFk.addASynonymInternal(this);
        } else if (a_taxon_fk != null) {
            a_taxon_fk.removeASynonymInternal(this);
        }
        this.a_taxon_fk = aTaxonFk;
    }

    public JPATaxon getA_taxon_fk() {
        return a_taxon_fk;
    }

//------------------------------------------------------------------
    public void setB_taxon_fk(JPATaxon bTaxonFk) {
        // Same steps as setA_taxon_fk, but on the taxon's B-side collection through the B variants
        // of the internal methods.
        if (b_taxon_fk != null && bTaxonFk != null && !b_taxon_fk.equals(bTaxonFk)) {
            b_taxon_fk.removeBSynonymInternal(this);
            b_taxon_fk = null;
        }
        if (bTaxonFk != null) {
            bTaxonFk.addBSynonymInternal(this);
        } else if (b_taxon_fk != null) {
            b_taxon_fk.removeBSynonymInternal(this);
        }
        this.b_taxon_fk = bTaxonFk;
    }

    public JPATaxon getB_taxon_fk() {
        return b_taxon_fk;
    }
//------------------------------------------------------------------------
    public void setSynonym_role(JPASelectiveElement synonymRoleFk) {
        this.synonym_role_fk = synonymRoleFk;
    }

    public JPASelectiveElement getSynonym_role() {
        return synonym_role_fk;
    }
//------------------------------------------------------------------------

    @Override
    public Boolean getDeleted() {
        return deleted;
    }

    @Override
    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public Object getContentByColumnName(String columnName) {
        // Accepts the same seven names as listColumns; any other name, including one with
        // different case, returns null.
        if (columnName.equals("tax_synonym_id")) {
            return tax_synonym_id;
        } else if (columnName.equals("a_taxon_fk")) {
            return a_taxon_fk;
        } else if (columnName.equals("b_taxon_fk")) {
            return b_taxon_fk;
        } else if (columnName.equals("synonym_role_fk")) {
            return synonym_role_fk;
        } else if (columnName.equals("remark")) {
            return remark;
        } else if (columnName.equals("document_fk")) {
            return document_fk;
        } else if (columnName.equals("deleted")) {
            return getDeleted();
        }
        return null;
    }

    @Override
    public Object[] getContentsAsArray() {
        // The order matches listColumns index for index, so content[i] is the value of column i.
        Object[] content = {
                    tax_synonym_id,
                    a_taxon_fk,
                    b_taxon_fk,
                    synonym_role_fk,
                    remark,
                    document_fk,
                    deleted
                };
        return content;
    }

    @Override
    public String getDisplayString() {
        StringBuilder sb = new StringBuilder();
        // With taxa X and Y and a role whose English display is "R", the result is "X R Y"; a
        // missing part is just left out.
        if (a_taxon_fk != null) {
            sb.append(a_taxon_fk.toString());
        }
        if (synonym_role_fk != null) {
            // The role is always rendered in English, whatever the program's language.
            sb.append(" " + synonym_role_fk.getDisplayString("en") + " ");
        }
        if (b_taxon_fk != null) {
            sb.append(b_taxon_fk.toString());
        }
        return sb.toString();
    }

    @Override
    public Long getPrimaryKey() {
        return tax_synonym_id;
    }

    @Override
    public String[] listColumns() {
        String[] columns = {
            "tax_synonym_id",
            "a_taxon_fk",
            "b_taxon_fk",
            "synonym_role_fk",
            "remark",
            "document_fk",
            "deleted"
        };
        return columns;
    }

    @Override
    public boolean equals(JPAObject compare) {
        boolean result = false;
        // Two different instances are equal only when both have an id, the ids match and the B
        // taxon, A taxon and role are equal too; two unsaved instances are never equal unless they
        // are the same object.
        if (compare == null)
            return false;
        if (compare == this)
            return true;
        if(compare instanceof JPATaxSynonym) {
            if (compare.getPrimaryKey() == null && this.getPrimaryKey() != null)
                return result;
            if (compare.getPrimaryKey() != null && this.getPrimaryKey() == null)
                return result;

            JPATaxSynonym syn = (JPATaxSynonym)compare;

            if ((syn.getTax_synonym_id() != null && getTax_synonym_id() == null) ||
                (syn.getTax_synonym_id() == null && getTax_synonym_id() != null)) {
                return false;
            } else if (syn.getTax_synonym_id() != null && getTax_synonym_id() != null){
                result = syn.getTax_synonym_id().equals(getTax_synonym_id());
                if(result) result = syn.getB_taxon_fk().equals(this.getB_taxon_fk());
                if(result) result = syn.getA_taxon_fk().equals(this.getA_taxon_fk());
                if(result) result = syn.getSynonym_role().equals(this.getSynonym_role());
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public boolean setContentByColumnName(String columnName, Object content) {
        boolean rv = false;
        // A null value goes through the setters, so clearing a taxon also removes this synonym
        // from that taxon's collection; the id column is not settable and returns false.
        if (content == null) {
            if (columnName.equals("a_taxon_fk")) { setA_taxon_fk(null); rv = true; }
            if (columnName.equals("b_taxon_fk")) { setB_taxon_fk(null); rv = true; }
            if (columnName.equals("synonym_role_fk")) { setSynonym_role(null); rv = true; }
            if (columnName.equals("document_fk")) { setDocument_fk(null); rv = true; }
            if (columnName.equals("remark")) { setRemark(null); rv = true; }
            if (columnName.equals("deleted")) { setDeleted(null); rv = true; }
            return rv;
        } else {
            // Non-null values are written straight to the fields, so the taxa's synonym
            // collections are not updated here and the remark skips checkString; only deleted uses
            // its setter.
            if (columnName.equals("a_taxon_fk") && content instanceof JPATaxon) {
                a_taxon_fk = (JPATaxon)content;
                rv = true;
            } else if (columnName.equals("b_taxon_fk") && content instanceof JPATaxon) {
                b_taxon_fk = (JPATaxon)content;
                rv = true;
            } else if (columnName.equals("synonym_role_fk") && content instanceof JPASelectiveElement) {
                synonym_role_fk = (JPASelectiveElement)content;
                rv = true;
            } else if (columnName.equals("document_fk") && content instanceof JPADocument) {
                document_fk = (JPADocument)content;
                rv = true;
            } else if (columnName.equals("remark") && content instanceof String) {
                remark = (String)content;
                rv = true;
            } else if (columnName.equals("deleted") && content instanceof Boolean) {
                setDeleted((Boolean)content);
                rv = true;
            }
        }
        return rv;
    }

    public static long getNumberOfATaxons(JPATaxon t) {
        // Counts only non-deleted synonyms that have t on the A side; the count sits in the first
        // element of the result list.
        List<Long> list = (List<Long>) DBAccess.namedQuery("countAllTaxSynonymsByATaxon", "taxon", t);
        if(list != null  && list.size() > 0) {
            return list.get(0);
        }
        // Null or empty query results are reported as zero.
        return 0;
    }

    public static long getNumberOfBTaxons(JPATaxon t) {
        // Same as getNumberOfATaxons but counts rows that have t on the B side.
        List<Long> list = (List<Long>) DBAccess.namedQuery("countAllTaxSynonymsByBTaxon", "taxon", t);
        if(list != null  && list.size() > 0) {
            return list.get(0);
        }
        return 0;
    }

    public static JPATaxSynonym[] getSynonymByTaxa(JPATaxon atax, JPATaxon btax) {
        // The empty array is returned as it is when nothing matches, so callers never get null.
        JPATaxSynonym[] syn = new JPATaxSynonym[0];
        List<JPATaxSynonym> list = (List<JPATaxSynonym>) DBAccess.namedQuery(
                                "findSynonymsByATaxonAndBTaxon",
                                new String[]{
                                    "ataxon",
                                    "btaxon"},
                                new Object[]{
                                    atax,
                                    btax}
                                );
        if(list != null && list.size() > 0) {
            // toArray allocates a new array of the list's size because the zero-length array
            // passed in is too small.
            syn = list.toArray(syn);
        }
        return syn;
    }

    @Override
    public JPATaxSynonym copy() {
        JPATaxSynonym syn = new JPATaxSynonym();

        // Calling the setters on the copy adds the copy to the same taxa's synonym collections,
        // next to the original.
        if (a_taxon_fk != null) syn.setA_taxon_fk(a_taxon_fk);
        if (b_taxon_fk != null) syn.setB_taxon_fk(b_taxon_fk);
        if (synonym_role_fk != null) syn.setSynonym_role(synonym_role_fk);
        if (remark != null) syn.setRemark(remark);
        if (document_fk != null) syn.setDocument_fk(document_fk);
        // The copy keeps a null id, so persisting it makes the database generate a new row id; the
        // deleted flag is not copied and stays false.
        syn.setTax_synonym_id(null);

        return syn;
    }

    @Override
    public long count() {
        // Counts by entity name through JPAObject, so the total does not depend on this instance's
        // fields.
        return JPAObject.countByName("JPATaxSynonym");
    }

    @Override
    public String[] getDefaultOrderColums() {
        // Default listing order is by id alone, which matches the order in which the identity
        // column assigns ids.
        String[] o = {"tax_synonym_id"};
        return o;
    }

    @Override
    public String[] getPreviewColumns() {
        // The preview covers the id, both taxa and the role, leaving out remark, document and
        // deleted.
        String[] pre = {
            "tax_synonym_id",
            "a_taxon_fk",
            "b_taxon_fk",
            "synonym_role_fk"
        };
        return pre;
    }

}
