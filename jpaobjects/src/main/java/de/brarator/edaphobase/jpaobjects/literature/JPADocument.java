/*
 * Base JPA entity for the lit_document table, holding the bibliographic, exemplar, barcode and
 * collection fields shared by articles, chapters and the other document subclasses. Authors,
 * exemplars, observations and releases are lists created on first access and returned only as
 * unmodifiable views. Each list has add and remove methods that also update the child's back
 * reference, and Internal variants that change only this side. Generic access by column name goes
 * through getContentByColumnName, setContentByColumnName, getContentsAsArray and listColumns.
 * Before every insert or update, updateBeforeStore rebuilds displayString from the subclass's
 * getSpecialDisplayString; copy duplicates most fields and the authors into a new instance of the
 * same concrete class, without the id.
 */
package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.DisplayTime;
import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.StringHashMap;
import de.brarator.edaphobase.jpaobjects.collection.JPACollection;
import de.brarator.edaphobase.jpaobjects.collection.JPACollectionContainer;
import de.brarator.edaphobase.jpaobjects.collection.JPACollectionObject;
import de.brarator.edaphobase.jpaobjects.common.JPAPerson;
import de.brarator.edaphobase.jpaobjects.common.JPARelease;
import de.brarator.edaphobase.jpaobjects.literature.previews.JPAAuthorPreview;
import de.brarator.edaphobase.jpaobjects.literature.previews.JPADocumentTaxaPreview;
import de.brarator.edaphobase.jpaobjects.literature.previews.JPAExemplarPreview;
import de.brarator.edaphobase.jpaobjects.literature.previews.JPAInventarCodePreview;
import de.brarator.edaphobase.jpaobjects.literature.previews.JPASamplesPreview;
import de.brarator.edaphobase.jpaobjects.observation.JPADescription;
import de.brarator.edaphobase.jpaobjects.observation.JPAObservation;
import de.brarator.edaphobase.jpaobjects.observation.JPAObservation2Description;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;
import de.brarator.edaphobase.jpaobjects.source.JPAOwnDoi;
import de.brarator.edaphobase.jpaobjects.source.JPAProject;
import de.brarator.edaphobase.jpaobjects.taxonomie.JPATaxon;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.OrderBy;
import javax.persistence.PostPersist;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

/**
 * The literal ids 11916 and 11913 in these queries equal BOOK_TYPE_ID and JOURNAL_TYPE_ID, but
 * they are written out, so changing those constants does not change these queries.
 * findAuthorsByDocument selects JPAAuthor rows, not documents, and every query here filters
 * deleted = FALSE.
 */
@Entity
@Table(name = "lit_document")
@NamedQueries({
        /** all books and journals */
        @NamedQuery(name = "findAllBooksAndJournals",
                query = "SELECT C FROM JPADocument C WHERE C.document_type_fk.element_id IN (11916, 11913) AND C.deleted = FALSE "),
        @NamedQuery(name = "findAllAssignableDocuments",
                query = "SELECT C FROM JPADocument C WHERE C.document_type_fk.element_id NOT IN (11916,11913) AND C.deleted = FALSE ORDER BY C.title, C.subtitle"),
        @NamedQuery(name = "findDocumentsByParent",
                query = "SELECT C FROM JPADocument C WHERE C.parent_document_fk=:parent  AND C.deleted = FALSE"),
        /* deleted authors are not returned */
        @NamedQuery(name = "findAuthorsByDocument",
                query = "SELECT C FROM JPAAuthor C WHERE C.document_fk=:document  AND C.deleted = FALSE ORDER BY C.position ASC"),
        @NamedQuery(name = "findDocumentsByDocumentType",
                query = "SELECT C FROM JPADocument C WHERE C.document_type_fk=:documentType  AND C.deleted = FALSE"),
        @NamedQuery(name = "findAllDocuments",
                query = "SELECT C FROM JPADocument C WHERE  C.deleted = FALSE ORDER BY C.title ASC"),
        @NamedQuery(name = "countChildrenByDocument",
                query = "SELECT COUNT(C.document_id) FROM JPADocument C WHERE  C.deleted = FALSE AND C.parent_document_fk=:document"),
        @NamedQuery(name = "findChildrenByDocument",
                query = "SELECT C FROM JPADocument C WHERE  C.deleted = FALSE AND C.parent_document_fk=:document"),})

public class JPADocument extends AbstractJPADocument {

    private static final long serialVersionUID = 1L;

    /**
     * Element ids of the document types in the selective list
     */
    public static final long BOOK_SERIES_TYPE_ID = 11915;
    public static final long BOOK_TYPE_ID = 11916;
    public static final long CHAPTER_TYPE_ID = 11917;
    public static final long JOURNAL_TYPE_ID = 11913;
    public static final long PROCEEDINGS_TYPE_ID = 11918;
    public static final long ARTICLE_TYPE_ID = 11914;
    public static final long THESIS_TYPE_ID = 34545;
    public static final long DOCTORAL_THESIS_TYPE_ID = 11919;
    public static final long MASTERS_THESIS_TYPE_ID = 11920;
    public static final long BACHELORS_THESIS_TYPE_ID = 11921;
    public static final long DIPLOMA_THESIS_TYPE_ID = 11922;
    public static final long PROFESSORIAL_THESIS_TYPE_ID = 19011;
    public static final long PROJECT_THESIS_TYPE_ID = 11923;
    public static final long REPORT_TYPE_ID = 11924;
    public static final long COLLECTION_TYPE_ID = 11926;
    public static final long COLLECTION_OBJECT_TYPE_ID = 11927;
    public static final long UNPUBLISHED_TYPE_ID = 11928;
    public static final long COLLECTION_CONTAINER_TYPE_ID = 12042;
    public static final long BIBLIOGRAPHY_TYPE_ID = 12043;
    public static final long OTHER_LITERATURE_TYPE_ID = 12093;
    public static final long RAW_DATA_TYPE_ID = 12096;
    public static final long POSTER_TYPE_ID = 48334;
    public static final long WEBSITE_TYPE_ID = 48335;
    public static final long PROJECT_TYPE_ID = 48408;

    // The excluded ids come from the constants, so this preview hides book series and journals,
    // while findAllAssignableDocuments hides books and journals instead.
    public static final String PREVIEW_DOCUMENT = "SELECT C.document_id, C.displayString FROM JPADocument C WHERE C.document_type_fk.element_id NOT IN ("
            + JPADocument.BOOK_SERIES_TYPE_ID + ","
            + JPADocument.JOURNAL_TYPE_ID
            + ") AND C.deleted = false ";
    public static final String PREVIEW_DOCUMENT_FILTER = "C.displayString";

    // Assigned by the database identity column on insert and null before that. hashCode, equals
    // and getChildrenPreview all depend on it.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "document_id")
    protected Long document_id;

    /**
     * keywords
     */
    protected String keywords;

    /**
     * The place of publication
     */
    protected String place;

    // Overwritten by updateBeforeStore before every persist and update, so a value set through
    // setDisplayString lasts only until the next store.
    @Column(name = "display_string")
    protected String displayString;

    protected String title;
    protected String subtitle;
    protected String parallel_title;

    protected String chapter_no;

    // Loaded eagerly, because article display text reads the parent's type and the named queries
    // filter on its element_id.
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "document_type", referencedColumnName = "element_id")
    protected JPASelectiveElement document_type_fk = null;

    // Loaded lazily, so reading it outside an open persistence context may fail, depending on the
    // provider.
    @ManyToOne(fetch = FetchType.LAZY) 
    @JoinColumn(name = "taxon_for_scope", referencedColumnName = "taxon_id")
    protected JPATaxon taxonForScope = null;
    
    @Column(name = "taxon_is_scope")
    protected Boolean taxonIsScope;

    protected Integer year;

    @ManyToOne(fetch = FetchType.LAZY)
    protected JPAPublisher publisher_fk;

    // Nothing cascades to the parent: saving or removing a child document leaves the parent
    // untouched, so the parent must already be managed or persisted.
    @ManyToOne(fetch = FetchType.LAZY, cascade = {})
    protected JPADocument parent_document_fk;

    protected String issn;

    protected String isbn;

    protected String doi;

    @Column(name = "abstract", columnDefinition = "text")
    protected String _abstract;

    @Column(name = "remark", columnDefinition = "character varying")
    protected String remark;

    @Column(name = "official_remark", columnDefinition = "character varying")
    protected String official_remark;

    protected String circulation;

    protected String volume;

    protected String issue;

    protected String orderer;

    // Both are nullable. The display texts treat page_from 1 as "no start page" and print only
    // page_to in that case.
    protected Integer page_from;
    protected Integer page_to;
    // New instances start with false for all three flags; setting a flag to null is not prevented.
    protected Boolean refers_to_literature = false;
    protected Boolean refers_to_collection = false;
    protected Boolean refers_to_observation = false;

    @ManyToOne
    @JoinColumn(name = "language_fk", referencedColumnName = "element_id")
    protected JPASelectiveElement language_fk;

    protected String abbreviation;

    // the default is false
    protected Boolean deleted = false;

    // Removing an author from this list deletes its row, because orphanRemoval is set. @OrderBy
    // applies only when the list is loaded; positions in memory are kept by the add, remove and
    // update methods.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "document_fk", fetch = FetchType.LAZY, orphanRemoval = true)
    @OrderBy(value = "position")
    protected List<JPAAuthor> authors;

    /**
     * exemplars of a document
     */
    @OneToMany(cascade = {CascadeType.PERSIST, CascadeType.REMOVE}, mappedBy = "document_fk", fetch = FetchType.LAZY, orphanRemoval = true)
    protected List<JPALitExemplar> exemplars;

    // java.sql.Date keeps only the date for persistence; setContentByColumnName converts
    // java.util.Date values into it.
    @Column(name = "adoption_date")
    protected Date adoptionDate;
    @Column(name = "aquisition_date")
    protected Date aquisitionDate;
    @ManyToOne
    @JoinColumn(name = "aquisition_type", referencedColumnName = "element_id")
    protected JPASelectiveElement aquisitionType;
    @Column(name = "ex_collection", length = 1000)
    protected String exCollection;

    @Column(name = "barcode_prefix")
    protected String barcodePrefix;

    @Column(name = "barcode_org_prefix")
    protected String barcodeOrgPrefix;

    @ManyToOne
    @JoinColumn(name = "barcode_type", referencedColumnName = "element_id")
    protected JPASelectiveElement barcodeType;

    @Column(name = "barcode", length = 500)
    protected String barcode;

    @Column(name = "collection_status", length = 2000)
    protected String collectionStatus;

////////////// relations to description parts

    @OneToMany(mappedBy = "document_fk", fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
    @OrderBy(value = "observation_id ASC")
    protected List<JPAObservation> observations;

    // CascadeType.ALL makes persisting or removing the document also persist or remove its
    // releases. Observations cascade only on persist.
    @OneToMany(mappedBy = "document_fk", fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    protected List<JPARelease> releases;

    // This one-to-one preview, like the other preview fields below, is joined on this document's
    // id and marked insertable = false and updatable = false, so it is read from the database and
    // never written through this entity.
    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "document_id", referencedColumnName = "document_fk", insertable = false, updatable = false)
    protected JPAAuthorPreview authorPreview;

    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "document_id", referencedColumnName = "document_fk", insertable = false, updatable = false)
    protected JPAExemplarPreview exemplarPreview;

    // Joined to the preview's document_id column instead of a document_fk column, unlike the other
    // previews.
    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "document_id", referencedColumnName = "document_id", insertable = false, updatable = false)
    protected JPAInventarCodePreview inventarCodePreview;

    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "document_id", referencedColumnName = "document_fk", insertable = false, updatable = false)
    protected JPAOwnDoi ownDoi;

    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "document_id", referencedColumnName = "document_fk", insertable = false, updatable = false)
    protected JPADocumentTaxaPreview taxaPreview;

    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "document_id", referencedColumnName = "document_fk", insertable = false, updatable = false)
    protected JPASamplesPreview samplesPreview;

    // JPA optimistic-locking version: the provider raises it on each update and rejects a stale
    // update whose version no longer matches.
    @Version
    protected Long versionfield;


    public JPAAuthorPreview getAuthorPreview() {
        return authorPreview;
    }

    public JPAExemplarPreview getExemplarPreview() {
        return exemplarPreview;
    }

    public JPAInventarCodePreview getInventarCodePreview() {
        return inventarCodePreview;
    }

    public JPASamplesPreview getSamplesPreview() {
        return samplesPreview;
    }

    /**
     * @return the taxaPreview
     */
    public JPADocumentTaxaPreview getTaxaPreview() {
        return taxaPreview;
    }

    /**
     * @param taxaPreview the taxaPreview to set
     */
    public void setTaxaPreview(JPADocumentTaxaPreview taxaPreview) {
        this.taxaPreview = taxaPreview;
    }

    public void addObservation(JPAObservation obs) {
        // The call only ensures the field is non-null; the read-only view it returns is discarded,
        // and the field itself is changed below.
        getObservations();

        // An equal observation already in the list is replaced in place, and its back reference is
        // left as is; only a newly added observation is pointed at this document.
        if (observations.contains(obs)) {
            observations.set(observations.indexOf(obs), obs);
        } else {
            observations.add(obs);
            obs.setDocument_fk(this);
        }
    }

    public void addObservationInternal(JPAObservation obs) {
        // Same as addObservation but never touches obs' document reference.
        getObservations();

        if (observations.contains(obs)) {
            observations.set(observations.indexOf(obs), obs);
        } else {
            observations.add(obs);
        }
    }

    /**
     * @param obs
     */
    public void removeObservation(JPAObservation obs) {
        // The back reference is cleared even when obs was not in the list, so calling this for a
        // foreign observation detaches it from its actual document.
        getObservations();

        if (observations.contains(obs)) {
            observations.remove(obs);
        }
        /**
         * FIXXME we need a functionality which asks if an objects is deletable
         */
        obs.setDocument_fk(null);
    }

    public void removeObservationInternal(JPAObservation obs) {
        getObservations();
        if (observations.contains(obs)) {
            observations.remove(obs);
        }
    }

    // Replaces the list reference itself; null is accepted, and the next getObservations call
    // creates an empty list.
    public void setObservations(List<JPAObservation> obsList) {
        observations = obsList;
    }

    public List<JPAObservation> getObservations() {
        // The list is created on first access, and callers get an unmodifiable view, so changes
        // must go through the add and remove methods.
        if (observations == null) {
            observations = new ArrayList<>();
        }
        return Collections.unmodifiableList(observations);
    }

    public void addRelease(JPARelease release) {
        // As with observations, an equal release is replaced in place, and only a newly added one
        // gets this document as its back reference.
        getReleases();

        if (releases.contains(release)) {
            releases.set(releases.indexOf(release), release);
        } else {
            releases.add(release);
            release.setDocument_fk(this);
        }
    }

    public void addReleaseInternal(JPARelease release) {
        // Same list handling as addRelease, without setting the release's document.
        getReleases();
        if (releases.contains(release)) {
            releases.set(releases.indexOf(release), release);
        } else {
            releases.add(release);
        }
    }

    /**
     * @param release
     */
    public void removeRelease(JPARelease release) {
        // Clears the release's document even if it was not listed here.
        getReleases();

        if (releases.contains(release)) {
            releases.remove(release);
        }
        /**
         * FIXXME we need a functionality which asks if an objects is deletable
         */
        release.setDocument_fk(null);
    }

    public void removeReleaseInternal(JPARelease release) {
        getReleases();
        if (releases.contains(release)) {
            releases.remove(release);
        }
    }

    public void setReleases(List<JPARelease> releaseList) {
        // Replaces the list reference; null is recreated as an empty list by getReleases.
        releases = releaseList;
    }

    public List<JPARelease> getReleases() {
        // Created on first access; the returned view cannot be modified.
        if (releases == null) {
            releases = new ArrayList<>();
        }
        return Collections.unmodifiableList(releases);
    }

    /**
     * Default procedure is to find documents which belong to a given document.
     * If no class instance is given, JPADocument instances will be returned with
     * previewColumns: document id and displayString.
     *
     * @param d     the document instance which we want to find children to
     * @param clazz the class of the returned instances
     * @return will return a list of instances given by is class specification (clazz)
     */
    public static <T extends JPADocument> List<T> getChildrenPreview(JPADocument d, Class<T> clazz) {
        // A null clazz falls back to JPADocument, through an unchecked cast. An unsaved document,
        // whose id is null, returns null without a query, and any exception is printed and also
        // leaves null. Callers therefore get null both for "not saved" and "query failed", and a
        // list, possibly empty, only on success.
        if (clazz == null) {
            clazz = (Class<T>) new JPADocument().getClass();
        }
        if (d.getPrimaryKey() != null) {
            List<T> childList = null;
            try {
                // The id is a Long appended as a number, and the result is sorted by
                // displayString; the column names passed must match the two selected fields in
                // order.
                childList
                        = DBAccess.previewQuery(new StringBuilder("Select C.document_id, C.displayString FROM JPADocument C WHERE C.deleted = false AND C.parent_document_fk.document_id = ").append(d.getPrimaryKey())
                        .append(" ORDER BY C.displayString").toString(),
                        new String[]{"document_id", "displayString"}, clazz);
            } catch (InstantiationException e) {
                System.err.println("could not retrieve childPreview for document (id= "
                        + d.getPrimaryKey()
                        + " ): "
                        + d.toString());
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                System.err.println("could not retrieve childPreview for document (id= "
                        + d.getPrimaryKey()
                        + " ): "
                        + d.toString());
                e.printStackTrace();
            } catch (Exception e) {
                System.err.println("could not retrieve ChildPreview for document ");
                e.printStackTrace();
            }
            return childList;
        }
        return null;
    }

    /**
     * @param ex
     */
    public void addExemplar(JPALitExemplar ex) {
        // Unlike addRelease and addObservation, the back reference is set in both cases, including
        // when an equal exemplar is replaced.
        getExemplars();

        if (this.exemplars.contains(ex)) {
            this.exemplars.set(exemplars.indexOf(ex), ex);
        } else {
            this.exemplars.add(ex);
        }
        ex.setDocument_fk(this);
    }

    // Same list handling as addExemplar, without setting the exemplar's document.
    public void addExemplarInternal(JPALitExemplar ex) {
        getExemplars();

        if (this.exemplars.contains(ex)) {
            this.exemplars.set(exemplars.indexOf(ex), ex);
        } else {
            this.exemplars.add(ex);
        }
    }

    public void removeExemplar(JPALitExemplar ex) {
        // exemplars uses orphanRemoval, so an exemplar removed from this list is deleted when the
        // persistence context flushes.
        getExemplars();

        if (this.exemplars.contains(ex)) {
            this.exemplars.remove(ex);
        }
        ex.setDocument_fk(null);
    }

    public void removeExemplarInternal(JPALitExemplar ex) {
        // Removes from the list only; with orphanRemoval this still deletes the exemplar row on
        // flush.
        getExemplars();

        if (this.exemplars.contains(ex)) {
            this.exemplars.remove(ex);
        }
    }

    public List<JPALitExemplar> getExemplars() {
        // Created on first access and returned as an unmodifiable view.
        if (exemplars == null) {
            exemplars = new ArrayList<>();
        }
        return Collections.unmodifiableList(exemplars);
    }

    /**
     * @return the doi
     */
    public String getDoi() {
        return doi;
    }

    /**
     * @param doi the doi to set
     */
    public void setDoi(String doi) {
        this.doi = doi;
    }

    public Long getVersionfield() {
        return versionfield;
    }

    public void setVersionfield(Long versionfield) {
        this.versionfield = versionfield;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        // The String setters here pass their value through the inherited checkString; the barcode,
        // exCollection and collectionStatus setters further down assign directly without it.
        this.keywords = checkString(keywords);
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = checkString(place);
    }

    /************************************************************************
     * ADD AUTHORS
     *************************************************************************/


    public void addAuthor(JPAAuthor author) {
        // A new author is appended and numbered by its 1-based index: with two authors listed, the
        // third gets position 3. An equal author already present is replaced but keeps its
        // position. In both cases the author is linked to this document.
        getAuthors();

        if (authors.contains(author)) {
            authors.set(this.authors.indexOf(author), author);
        } else {
            authors.add(author);
            author.setPosition(authors.indexOf(author) + 1);
        }
        author.setDocument_fk(this);
    }

    /**
     * @param author
     */
    public void addAuthorInternal(JPAAuthor author) {
        // Same list and numbering logic as addAuthor, without setting the author's document.
        getAuthors();

        if (this.authors.contains(author)) {
            authors.set(authors.indexOf(author), author);
        } else {
            authors.add(author);
            author.setPosition(authors.indexOf(author) + 1);
        }
    }

    /**
     * @param author
     */
    public void removeAuthor(JPAAuthor author) {
        // A null author is ignored. Otherwise the list is updated and renumbered, then the author
        // is detached; orphanRemoval deletes its row on flush.
        getAuthors();

        if (author == null)
            return;

        removeAuthorInternal(author);
        author.setDocument_fk(null);
    }

    public void removeAuthorInternal(JPAAuthor author) {
        // Example: removing B from [A1, B2, C3] leaves A at 1 and renumbers C to 2.
        getAuthors();

        if (author == null) {
            return;
        }
        if (this.authors.contains(author)) {
            this.authors.remove(author);
        }
        // The remaining authors are numbered 1..n in list order, as addAuthor numbers them.
        for (int i = 0; i < authors.size(); i++) {
            authors.get(i).setPosition(i + 1);
        }
    }

    /**
     * Update list concerning a new position
     * 1. Check if the object exists
     * 2. Check if the positions are different
     * 3. move the object to its new position
     * 4. renumber the positions of the affected authors
     */
    public void updatePositionOfAuthor(JPAAuthor author) {
        // The author's position must already hold the wanted 1-based target, in 1..size; the old
        // place comes from the list index. Example: in [A, B, C, D], D's position set to 2 gives
        // newIndex 2 and oldIndex 4; D moves to index 1, and the loop renumbers B to 3 and C to 4.
        // Moving A to 3 renumbers the whole list from index 0. An author not in the list is
        // ignored.
        getAuthors();

        // check if the list has this element!
        if (authors.contains(author)) {
            int newIndex = author.getPosition();
            int oldIndex = authors.indexOf(author) + 1;

            if (newIndex != oldIndex) {
                authors.remove(author);
                authors.add(newIndex - 1, author);
            }
            // Only entries from the lower of the two indexes onward can change position, so the
            // loops start there. Entries before the moved author keep their numbers.
            if (newIndex < oldIndex) {
                for (int i = newIndex; i < authors.size(); i++) {
                    authors.get(i).setPosition(i + 1);
                }
            } else if (newIndex > oldIndex) {
                for (int i = oldIndex - 1; i < authors.size(); i++) {
                    authors.get(i).setPosition(i + 1);
                }
            }
        }
    }

    public List<JPAAuthor> getAuthors() {
        // Created on first access. The view is read-only, so order and positions change only
        // through the methods above.
        if (authors == null) {
            authors = new ArrayList<JPAAuthor>();
        }
        return Collections.unmodifiableList(authors);
    }

    @Override
    public int hashCode() {
        // Only the id is hashed, so every unsaved document hashes to 31 × 1 + 0 = 31. The hash
        // changes once the database assigns an id, so an unsaved document put into a hash set
        // cannot be found by hash after it is persisted.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((document_id == null) ? 0 : document_id.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Two documents are equal when their ids match or both ids are null, so any two unsaved
        // documents compare equal. The instanceof test also lets different subclasses with the
        // same id match.
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JPADocument)) {
            return false;
        }
        JPADocument other = (JPADocument) obj;
        if (document_id == null) {
            if (other.document_id != null) {
                return false;
            }
        } else if (!document_id.equals(other.document_id)) {
            return false;
        }
        return true;
    }

    public JPASelectiveElement getDocument_type_fk() {
        return document_type_fk;
    }

    public void setDocument_type_fk(JPASelectiveElement documentTypeFk) {
        document_type_fk = documentTypeFk;
    }

    public Long getDocument_id() {
        return document_id;
    }

    public void setDocument_id(Long documentId) {
        // The id can be set only while it is null; later calls, including setContentByColumnName
        // with a null value, leave an assigned id unchanged.
        if (document_id == null) {
            document_id = documentId;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = checkString(title);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = checkString(subtitle);
    }

    public String getParallel_title() {
        return parallel_title;
    }

    public void setParallel_title(String parallelTitle) {
        parallel_title = checkString(parallelTitle);
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public JPAPublisher getPublisher_fk() {
        return publisher_fk;
    }

    public void setPublisher_fk(JPAPublisher publisherFk) {
        publisher_fk = publisherFk;
    }

    public JPADocument getParent_document_fk() {
        return parent_document_fk;
    }

    public void setParent_document_fk(JPADocument parentDocumentFk) {
        parent_document_fk = parentDocumentFk;
    }

    public String getIssn() {
        return issn;
    }

    public void setIssn(String issn) {
        this.issn = checkString(issn);
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = checkString(isbn);
    }

    public String get_abstract() {
        return _abstract;
    }

    public void set_abstract(String abstractText) {
        _abstract = checkString(abstractText);
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = checkString(remark);
    }

    public String getOfficial_remark() {
        return official_remark;
    }

    public void setOfficial_remark(String official_remark) {
        this.official_remark = checkString(official_remark);
    }

    public String getCirculation() {
        return circulation;
    }

    public void setCirculation(String circulation) {
        this.circulation = checkString(circulation);
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = checkString(volume);
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = checkString(issue);
    }

    public String getOrderer() {
        return orderer;
    }

    public void setOrderer(String orderer) {
        this.orderer = checkString(orderer);
    }

    public Integer getPage_from() {
        return page_from;
    }

    public void setPage_from(Integer pageFrom) {
        page_from = pageFrom;
    }

    public Integer getPage_to() {
        return page_to;
    }

    public void setPage_to(Integer pageTo) {
        page_to = pageTo;
    }

    public Boolean getRefers_to_literature() {
        return refers_to_literature;
    }

    public void setRefers_to_literature(Boolean refersToLiterature) {
        refers_to_literature = refersToLiterature;
    }

    public Boolean getRefers_to_collection() {
        return refers_to_collection;
    }

    public void setRefers_to_collection(Boolean refersToCollection) {
        refers_to_collection = refersToCollection;
    }

    public Boolean getRefers_to_observation() {
        return refers_to_observation;
    }

    public void setRefers_to_observation(Boolean refersToObservation) {
        refers_to_observation = refersToObservation;
    }


    public JPASelectiveElement getLanguage_fk() {
        return language_fk;
    }

    public void setLanguage_fk(JPASelectiveElement languageFk) {
        language_fk = languageFk;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = checkString(abbreviation);
    }

    public JPATaxon getTaxonForScope() {
        return taxonForScope;
    }

    public void setTaxonForScope(JPATaxon taxonForScope) {
        this.taxonForScope = taxonForScope;
    }

    public Boolean getTaxonIsScope() {
        return taxonIsScope;
    }
    
    public void setTaxonIsScope(Boolean taxonIsScope) {
        this.taxonIsScope = taxonIsScope;
    }
    

    @Override
    public boolean equals(JPAObject compare) {
        // Routes to equals(Object), so the id rule above applies.
        return this.equals((Object) compare);
    }

    @Override
    public Object getContentByColumnName(String columnName) {
        // Names are the Java field names, for example "displayString" not "display_string". An
        // unknown name returns null, the same as a known field that holds null. "authors" and
        // "observations" return unmodifiable views.
        if (columnName.equals("document_id")) {
            return getDocument_id();
        }
        if (columnName.equals("title")) {
            return getTitle();
        }
        if (columnName.equals("_abstract")) {
            return get_abstract();
        }
        if (columnName.equals("abbreviation")) {
            return getAbbreviation();
        }
        if (columnName.equals("circulation")) {
            return getCirculation();
        }
        if (columnName.equals("isbn")) {
            return getIsbn();
        }
        if (columnName.equals("issn")) {
            return getIssn();
        }
        if (columnName.equals("issue")) {
            return getIssue();
        }
        if (columnName.equals("language_fk")) {
            return getLanguage_fk();
        }
        if (columnName.equals("orderer")) {
            return getOrderer();
        }
        if (columnName.equals("page_from")) {
            return getPage_from();
        }
        if (columnName.equals("page_to")) {
            return getPage_to();
        }
        if (columnName.equals("parallel_title")) {
            return getParallel_title();
        }
        if (columnName.equals("parent_document_fk")) {
            return getParent_document_fk();
        }
        if (columnName.equals("publisher_fk")) {
            return getPublisher_fk();
        }
        if (columnName.equals("remark")) {
            return getRemark();
        }
        if (columnName.equals("official_remark")) {
            return getOfficial_remark();
        }
        if (columnName.equals("doi")) {
            return getDoi();
        }
        if (columnName.equals("subtitle")) {
            return getSubtitle();
        }
        if (columnName.equals("volume")) {
            return getVolume();
        }
        if (columnName.equals("keywords")) {
            return getKeywords();
        }
        if (columnName.equals("place")) {
            return getPlace();
        }
        if (columnName.equals("year")) {
            return getYear();
        }
        if (columnName.equals("chapter_no")) {
            return getChapter_no();
        }
        if (columnName.equals("document_type_fk")) {
            return getDocument_type_fk();
        }
        if (columnName.equals("versionfield")) {
            return getVersionfield();
        }
        if (columnName.equals("adoptionDate")) {
            return getAdoptionDate();
        }
        if (columnName.equals("aquisitionDate")) {
            return getAquisitionDate();
        }
        if (columnName.equals("aquisitionType")) {
            return getAquisitionType();
        }
        if (columnName.equals("exCollection")) {
            return getExCollection();
        }
        if (columnName.equals("barcodePrefix")) {
            return getBarcodePrefix();
        }
        if (columnName.equals("barcodeOrgPrefix")) {
            return getBarcodeOrgPrefix();
        }
        if (columnName.equals("barcodeType")) {
            return getBarcodeType();
        }
        if (columnName.equals("barcode")) {
            return getBarcode();
        }
        if (columnName.equals("collectionStatus")) {
            return getCollectionStatus();
        }
        if (columnName.equals("authors")) {
            return getAuthors();
        }
        if (columnName.equals("displayString")) {
            return getDisplayString();
        }
        if (columnName.equals("deleted")) {
            return getDeleted();
        }
        if (columnName.equals("observations")) {
            return getObservations();
        }
        if (columnName.equals("taxaPreview")) {
            return getTaxaPreview();
        }
        if (columnName.equals("authorPreview")) {
            return getAuthorPreview();
        }
        return null;
    }

    @Override
    public Object[] getContentsAsArray() {
        // 32 entries, the same count as listColumns. Index 29 is the call time in milliseconds,
        // not a stored value.
        return new Object[]{document_id, displayString, document_type_fk, authorPreview,
                title, subtitle, parallel_title, abbreviation,
                parent_document_fk, year, volume, issue, doi,
                isbn, chapter_no, issn, circulation, orderer,
                publisher_fk, place, page_from, page_to,
                language_fk, keywords, remark, official_remark,
                _abstract, inventarCodePreview, releases, new java.util.Date().getTime(),
                deleted, versionfield};
    }

    @Override
    public String[] listColumns() {
        // Column names are the Java field names understood by getContentByColumnName and
        // setContentByColumnName.
        return new String[]{"document_id", "displayString", "document_type_fk", "authorPreview",
                "title", "subtitle", "parallel_title", "abbreviation",
                "parent_document_fk", "year", "volume", "issue", "doi",
                "isbn", "chapter_no", "issn", "circulation", "orderer",
                "publisher_fk", "place", "page_from", "page_to",
                "language_fk", "keywords", "remark", "official_remark",
                "_abstract", "inventarCodePreview", "releases", "observations", "deleted", "versionfield"};
    }

    @Override
    public String getSpecialDisplayString() {
        // Example: a document with only the title "Report" gets "Report. ", the trailing-space
        // trim leaves "Report.", and no second period is added. With only page_to 40 and no
        // page_from, ", pp." is skipped and ": 40" is printed instead.
        StringBuilder sb = new StringBuilder();

        /**
         * get all authors and add delimiter semicolon after the first one....
         */
        if (getAuthors().toString() != null) {
            boolean ed = false;
            int j = 0;
            // The field is used directly, which is possible because getAuthors has just created it
            // if it was null.
            for (int i = 0; i < authors.size(); i++) {
                JPAPerson p = authors.get(i).getPerson_fk();
                if (p != null) {
                    if (sb.length() > 0) {
                        sb.append("; ");
                    }
                    if (authors.get(i).getPerson_fk().getPersonType() != null
                            && authors.get(i).getPerson_fk().getPersonType().getElement_id() != 12034) {
                        if (p.getSurname() != null && !p.getSurname().isEmpty()) {
                            sb.append(authors.get(i).getPerson_fk().getSurname());
                        }
                    } else {
                        if (p.getSurname() != null && !p.getSurname().isEmpty()) {
                            sb.append(authors.get(i).getPerson_fk().getSurname());
                        }
                        if (p.getForename() != null && !p.getForename().isEmpty()) {
                            sb.append(new StringBuilder(", ").append(authors.get(i).getPerson_fk().getForename().substring(0, 1)).append(".").toString());
                        }
                    }
                    if (authors.get(i).getAuthor_role_fk() != null && authors.get(i).getAuthor_role_fk().getElement_id() == JPAAuthor.EDITOR_ROLE_ID) {
                        ed = true;
                    }
                    j++;
                }
            }
            if (ed) {
                if (j > 1) {
                    sb.append(" (Eds.)");
                } else {
                    sb.append(" (Ed.)");
                }
            }
        }
        if (year != null) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(new StringBuilder("(").append(year).append(")").toString());
        }
        if (title != null) {
            if (sb.length() > 0) {
                sb.append(": ");
            }
            sb.append(title);
            if (title.endsWith(".") || title.endsWith("!") || title.endsWith("?")) {
                // Unlike the subclasses, the title is followed by a space, so the place, ISSN or
                // ISBN parts that follow start with ", ".
                sb.append(" ");
            } else {
                sb.append(". ");
            }
        }
        if (place != null) {
            sb.append(new StringBuilder(", ").append(place).toString());
        }
        if (issn != null) {
            sb.append(new StringBuilder(", ").append(issn).toString());
        }
        if (isbn != null) {
            sb.append(new StringBuilder(", ").append(isbn).toString());
        }
        // ", pp." is printed only when page_from is set; a page_to alone prints ": n" without it.
        if (page_from != null) {
            sb.append(", pp.");
        }
        if (page_from != null && page_from > 1 && page_to != null && page_from < page_to) {
            sb.append(new StringBuilder(": ").append(page_from.toString()).append(" - ").append(page_to.toString()).toString());
        } else if ((page_from != null && page_to == null || page_from != null && page_to != null && page_from.equals(page_to))) {
            sb.append(new StringBuilder(": ").append(page_from.toString()).toString());
        }
        //pp. 1 - ... is not allowed, in that case
        if ((page_from == null || page_from == 1) && page_to != null) {
            sb.append(new StringBuilder(": ").append(page_to.toString()).toString());
        }
        // cut off a trailing whitespace
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ' ') {
            sb.deleteCharAt(sb.length() - 1);
        }
        // The final period is added after the trim, so the text never ends with ". ." from the
        // title's trailing space.
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '.') {
            sb.append('.');
        }
        return sb.toString();
    }

    @Override
    public final synchronized String getDisplayString() {
        return displayString;
    }

    @Override
    public Long getPrimaryKey() {
        // The primary key is the database-generated document_id.
        return this.getDocument_id();
    }


    @Override
    public boolean setContentByColumnName(String columnName, Object content) {
        // With null content, a known name clears that field and returns true; an unknown name
        // returns false. Because setDocument_id ignores a change once an id is set, "document_id"
        // with null still returns true without clearing anything.
        boolean rv = true;
        if (content == null) {
            if (columnName.equals("document_id")) {
                this.setDocument_id(null);
            } else if (columnName.equals("title")) {
                this.setTitle(null);
            } else if (columnName.equals("subtitle")) {
                this.setSubtitle(null);
            } else if (columnName.equals("parallel_title")) {
                this.setParallel_title(null);
            } else if (columnName.equals("year")) {
                this.setYear(null);
            } else if (columnName.equals("isbn")) {
                this.setIsbn(null);
            } else if (columnName.equals("issn")) {
                this.setIssn(null);
            } else if (columnName.equals("volume")) {
                this.setVolume(null);
            } else if (columnName.equals("issue")) {
                this.setIssue(null);
            } else if (columnName.equals("keywords")) {
                this.setKeywords(null);
            } else if (columnName.equals("place")) {
                this.setPlace(null);
            } else if (columnName.equals("abbreviation")) {
                this.setAbbreviation(null);
            } else if (columnName.equals("circulation")) {
                this.setCirculation(null);
            } else if (columnName.equals("language_fk")) {
                this.setLanguage_fk(null);
            } else if (columnName.equals("orderer")) {
                this.setOrderer(null);
            } else if (columnName.equals("page_from")) {
                this.setPage_from(null);
            } else if (columnName.equals("page_to")) {
                this.setPage_to(null);
            } else if (columnName.equals("parent_document_fk")) {
                this.setParent_document_fk(null);
            } else if (columnName.equals("document_type_fk")) {
                this.setDocument_type_fk(null);
            } else if (columnName.equals("publisher_fk")) {
                this.setPublisher_fk(null);
            } else if (columnName.equals("remark")) {
                this.setRemark(null);
            } else if (columnName.equals("official_remark")) {
                this.setOfficial_remark(null);
            } else if (columnName.equals("doi")) {
                this.setDoi(null);
            } else if (columnName.equals("_abstract")) {
                this.set_abstract(null);
            } else if (columnName.equals("chapter_no")) {
                this.setChapter_no(null);
            } else if (columnName.equals("displayString")) {
                this.setDisplayString(null);
            } else if (columnName.equals("deleted")) {
                this.setDeleted(null);
            }
            else if (columnName.equals("title")) {
                this.setTitle(null);
            } else if (columnName.equals("subtitle")) {
                this.setSubtitle(null);
            } else if (columnName.equals("remark")) {
                this.setRemark(null);
            } else if (columnName.equals("keywords")) {
                this.setKeywords(null);
            } else if (columnName.equals("_abstract")) {
                this.set_abstract(null);
            } //////now exemplar add info
            else if (columnName.equals("barcodeType")) {
                this.setBarcodeType(null);
            } else if (columnName.equals("barcodeOrgPrefix")) {
                this.setBarcodeOrgPrefix(null);
            } else if (columnName.equals("barcodePrefix")) {
                this.setBarcodePrefix(null);
            } else if (columnName.equals("aquisitionDate")) {
                this.setAquisitionDate(null);
            } else if (columnName.equals("aquisitionType")) {
                this.setAquisitionType(null);
            } else if (columnName.equals("adoptionDate")) {
                this.setAdoptionDate(null);
            } else if (columnName.equals("collectionStatus")) {
                this.setCollectionStatus(null);
            } else if (columnName.equals("exCollection")) {
                this.setExCollection(null);
            } else if (columnName.equals("observations")) {
                this.setObservations(null);
            } else if (columnName.equals("inventarCodePreview")) {
                inventarCodePreview = null;
            } else if (columnName.equals("exemplarPreview")) {
                exemplarPreview = null;
            } else {
                rv = false;
            }
            return rv;
        }


        // Non-null content is sorted first by its runtime type, then by name. A value of the wrong
        // type for a name returns false: "year" with a Long fails every branch and is rejected,
        // because years must be Integer.
        if (columnName.equals("document_id") && content instanceof Long) {
            this.setDocument_id((Long) content);
        } else if (content instanceof String) {

            String s = (String) content;
            if (columnName.equals("title")) {
                this.setTitle(s);
            } else if (columnName.equals("_abstract")) {
                this.set_abstract(s);
            } else if (columnName.equals("chapter_no")) {
                this.setChapter_no(s);
            } else if (columnName.equals("abbreviation")) {
                this.setAbbreviation(s);
            } else if (columnName.equals("circulation")) {
                this.setCirculation(s);
            } else if (columnName.equals("keywords")) {
                this.setKeywords(s);
            } else if (columnName.equals("place")) {
                this.setPlace(s);
            } else if (columnName.equals("isbn")) {
                this.setIsbn(s);
            } else if (columnName.equals("issn")) {
                this.setIssn(s);
            } else if (columnName.equals("issue")) {
                this.setIssue(s);
            } else if (columnName.equals("orderer")) {
                this.setOrderer(s);
            } else if (columnName.equals("parallel_title")) {
                this.setParallel_title(s);
            } else if (columnName.equals("remark")) {
                this.setRemark(s);
            } else if (columnName.equals("official_remark")) {
                this.setOfficial_remark(s);
            } else if (columnName.equals("subtitle")) {
                this.setSubtitle(s);
            } else if (columnName.equals("volume")) {
                this.setVolume(s);
            } else if (columnName.equals("chapter_no")) {
                this.setChapter_no(s);
            } else if (columnName.equals("doi")) {
                this.setDoi(s);
            } else if (columnName.equals("displayString")) {
                this.setDisplayString(s);
            } /////////////// exemplar info
            else if (columnName.equals("barcodeOrgPrefix")) {
                this.setBarcodeOrgPrefix(s);
            } else if (columnName.equals("barcodePrefix")) {
                this.setBarcodePrefix(s);
            } else if (columnName.equals("collectionStatus")) {
                this.setCollectionStatus(s);
            } else if (columnName.equals("exCollection")) {
                this.setExCollection(s);
            } else {
                rv = false;
            }
        } //// SELECTIVE ELEMENTS SECTION
        else if (content instanceof JPASelectiveElement) {
            if (columnName.equals("barcodeType")) {
                this.setBarcodeType((JPASelectiveElement) content);
            } else if (columnName.equals("aquisitionType")) {
                this.setAquisitionType((JPASelectiveElement) content);
            } else if (columnName.equals("document_type_fk")) {
                this.setDocument_type_fk((JPASelectiveElement) content);
            } else if (columnName.equals("language_fk")) {
                this.setLanguage_fk((JPASelectiveElement) content);
            } else {
                rv = false;
            }
        } else if (content instanceof Integer) {
            Integer i = (Integer) content;
            if (columnName.equals("page_from")) {
                this.setPage_from(i);
            } else if (columnName.equals("page_to")) {
                this.setPage_to(i);
            } else if (columnName.equals("year")) {
                this.setYear(i);
            } else {
                rv = false;
            }
        } else if (columnName.equals("parent_document_fk") && content instanceof JPADocument) {
            this.setParent_document_fk((JPADocument) content);
        } else if (columnName.equals("publisher_fk") && content instanceof JPAPublisher) {
            this.setPublisher_fk((JPAPublisher) content);
        } else if (content instanceof java.lang.Boolean) {
            Boolean b = (Boolean) content;
            if (columnName.equals("deleted")) {
                this.setDeleted(b);
            } else {
                rv = false;
            }
        } else if (content instanceof java.util.Date) {
            java.util.Date d = (java.util.Date) content;
            /* We only use java.sql.Date for persistence */
            java.sql.Date dd = new java.sql.Date(d.getTime());
            if (columnName.equals("aquisitionDate")) {
                this.setAquisitionDate(dd);
            } else if (columnName.equals("adoptionDate")) {
                this.setAdoptionDate(dd);
            } else {
                rv = false;
            }

        } else if (content instanceof List) {
            // The cast is unchecked; the element type of the list is not verified.
            if (columnName.equals("observations")) {
                this.setObservations((List<JPAObservation>) content);
            } else {
                rv = false;
            }
        } else if (columnName.equals("inventarCodePreview") && content instanceof JPAInventarCodePreview) {
            inventarCodePreview = (JPAInventarCodePreview) content;
        } else if (columnName.equals("exemplarPreview") && content instanceof JPAExemplarPreview) {
            exemplarPreview = (JPAExemplarPreview) content;
        } else {
            rv = false;
        }
        return rv;
    }

    // Any value set here is replaced by updateBeforeStore at the next persist or update.
    public void setDisplayString(String displayString) {
        this.displayString = displayString;
    }

    @Override
    public JPADocument copy() {
        // The first matching instanceof picks the concrete class. A subclass not listed falls back
        // to a plain JPADocument, so a subclass whose copy() casts the result needs its own entry
        // here.
        JPADocument doc = null;

        if (this instanceof JPAArticle) {
            doc = new JPAArticle();
        } else if (this instanceof JPABook) {
            doc = new JPABook();
        } else if (this instanceof JPAChapter) {
            doc = new JPAChapter();
        } else if (this instanceof JPAJournal) {
            doc = new JPAJournal();
        } else if (this instanceof JPAThesis) {
            doc = new JPAThesis();
        } else if (this instanceof JPASampleBook) {
            doc = new JPASampleBook();
        } else if (this instanceof JPACollection) {
            doc = new JPACollection();
        } else if (this instanceof JPACollectionContainer) {
            doc = new JPACollectionContainer();
        } else if (this instanceof JPACollectionObject) {
            doc = new JPACollectionObject();
        } else if (this instanceof JPABibliography) {
            doc = new JPABibliography();
        } else if (this instanceof JPALitOther) {
            doc = new JPALitOther();
        } else if (this instanceof JPAProject) {
            doc = new JPAProject();
        } else if (this instanceof JPASample) {
            doc = new JPASample();
        } else if (this instanceof JPARawData) {
            doc = new JPARawData();
        } else {
            doc = new JPADocument();
        }

        // Strings and numbers are copied into new objects, while related entities such as
        // language, parent, type, publisher, barcode type and acquisition type are shared by
        // reference. The id, version, deleted flag, exemplars, observations and releases are not
        // copied.
        if (title != null) {
            doc.setTitle(new String(title));
        }
        if (subtitle != null) {
            doc.setSubtitle(new String(subtitle));
        }
        if (parallel_title != null) {
            doc.setParallel_title(new String(parallel_title));
        }
        if (year != null) {
            doc.setYear(new Integer(year));
        }
        if (isbn != null) {
            doc.setIsbn(new String(isbn));
        }
        if (issn != null) {
            doc.setIssn(new String(issn));
        }
        if (volume != null) {
            doc.setVolume(new String(volume));
        }
        if (keywords != null) {
            doc.setKeywords(new String(keywords));
        }
        if (place != null) {
            doc.setPlace(new String(place));
        }
        if (abbreviation != null) {
            doc.setAbbreviation(new String(abbreviation));
        }
        if (circulation != null) {
            doc.setCirculation(new String(circulation));
        }
        if (language_fk != null) {
            doc.setLanguage_fk(language_fk);
        }
        if (orderer != null) {
            doc.setOrderer(new String(orderer));
        }
        if (page_from != null) {
            doc.setPage_from(new Integer(page_from));
        }
        if (page_to != null) {
            doc.setPage_to(new Integer(page_to));
        }
        if (parent_document_fk != null) {
            doc.setParent_document_fk(parent_document_fk);
        }
        if (document_type_fk != null) {
            doc.setDocument_type_fk(document_type_fk);
        }
        if (publisher_fk != null) {
            doc.setPublisher_fk(publisher_fk);
        }
        if (remark != null) {
            doc.setRemark(new String(remark));
        }
        if (official_remark != null) {
            doc.setOfficial_remark(new String(official_remark));
        }
        if (_abstract != null) {
            doc.set_abstract(new String(_abstract));
        }
        if (chapter_no != null) {
            doc.setChapter_no(new String(chapter_no));
        }
        if (doi != null) {
            doc.setDoi(new String(doi));
        }
        if (displayString != null) {
            doc.setDisplayString(displayString);
        }
        if (barcode != null) {
            doc.setBarcode(barcode);
        }
        if (barcodeOrgPrefix != null) {
            doc.setBarcodeOrgPrefix(barcodeOrgPrefix);
        }
        if (barcodePrefix != null) {
            doc.setBarcodePrefix(barcodePrefix);
        }
        if (barcodeType != null) {
            doc.setBarcodeType(barcodeType);
        }
        if (exCollection != null) {
            doc.setExCollection(exCollection);
        }
        if (adoptionDate != null) {
            doc.setAdoptionDate(adoptionDate);
        }
        if (aquisitionDate != null) {
            doc.setAquisitionDate(aquisitionDate);
        }
        if (aquisitionType != null) {
            doc.setAquisitionType(aquisitionType);
        }
        if (collectionStatus != null) {
            doc.setCollectionStatus(collectionStatus);
        }
        if (issue != null) {
            doc.setIssue(issue);
        }
        // Each author is recreated with the same person, role and position and attached through
        // addAuthor. addAuthor links it to the copy and, when it appends, renumbers its position
        // from the list index.
        List<JPAAuthor> oldAuthors = this.getAuthors();
        for (JPAAuthor oldAuthor : oldAuthors) {
            JPAAuthor newAuthor = new JPAAuthor();
            if (oldAuthor.getPerson_fk() != null) {
                newAuthor.setPerson_fk(oldAuthor.getPerson_fk());
            }
            if (oldAuthor.getAuthor_role_fk() != null) {
                newAuthor.setAuthor_role_fk(oldAuthor.getAuthor_role_fk());
            }
            if (oldAuthor.getPosition() != null) {
                newAuthor.setPosition(new Integer(oldAuthor.getPosition()));
            }
            doc.addAuthor(newAuthor);
        }

        return doc;
    }

    @Override
    public long count() {
        // The count is looked up by the JPQL entity name of this class.
        return JPAObject.countByName("JPADocument");
    }

    @Override
    public Boolean getDeleted() {
        return deleted;
    }

    @Override
    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setChapter_no(String chapterNo) {
        chapter_no = checkString(chapterNo);
    }

    public String getChapter_no() {
        return chapter_no;
    }

    public java.sql.Date getAdoptionDate() {
        return adoptionDate;
    }

    public void setAdoptionDate(java.sql.Date adoptionDate) {
        this.adoptionDate = adoptionDate;
    }

    public java.sql.Date getAquisitionDate() {
        return aquisitionDate;
    }

    public void setAquisitionDate(java.sql.Date aquisitionDate) {
        this.aquisitionDate = aquisitionDate;
    }

    public JPASelectiveElement getAquisitionType() {
        return aquisitionType;
    }

    public void setAquisitionType(JPASelectiveElement aquisitionType) {
        this.aquisitionType = aquisitionType;
    }

    // This and the following barcode and collection setters store values without checkString,
    // unlike the bibliographic text setters.
    public String getExCollection() {
        return exCollection;
    }

    public void setExCollection(String exCollection) {
        this.exCollection = exCollection;
    }

    public String getBarcodePrefix() {
        return barcodePrefix;
    }

    public void setBarcodePrefix(String barcodePrefix) {
        this.barcodePrefix = barcodePrefix;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBarcodeOrgPrefix() {
        return barcodeOrgPrefix;
    }

    public void setBarcodeOrgPrefix(String barcodeOrgPrefix) {
        this.barcodeOrgPrefix = barcodeOrgPrefix;
    }

    public JPASelectiveElement getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(JPASelectiveElement barcodeType) {
        this.barcodeType = barcodeType;
    }

    public String getCollectionStatus() {
        return collectionStatus;
    }

    public void setCollectionStatus(String collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public JPAOwnDoi getOwnDoi() {
        return ownDoi;
    }

    @Override
    public String[] getDefaultOrderColums() {
        // Default sorting uses displayString, the same column used by the previews and
        // getChildrenPreview.
        return new String[]{"displayString"};
    }

    // Not persisted. It is -1 until the first updateBeforeStore call, and postPersist prints the
    // value stored there.
    @Transient
    long time = -1;

    /**
     * runs before persisting or merging and rebuilds the displayString
     */
    @PreUpdate
    @PrePersist
    public void updateBeforeStore() {
        // Calls run through the subclass's getSpecialDisplayString. The shown implementations
        // return the builder's text, so the title/year fallback below matters only for an override
        // that returns null. Example: with title "Soil" and year 2003, the fallback gives "Soil
        // 2003".
        time = System.currentTimeMillis();
        System.out.print("update displaystring:");
        this.displayString = getSpecialDisplayString();

        if (displayString == null) {
            if (title != null) {
                displayString = title;
            }

            if (displayString != null && displayString.length() > 0) {
                displayString += " ";
            }
            if (year != null) {
                displayString += year;
            }
        }

        // The stored text is never null after this step, at worst empty.
        if (displayString == null) {
            displayString = "";
        }

        // Before the first insert the identity id is still null, so the store time is printed
        // instead of the id.
        System.out.println(displayString + " id:" + (document_id != null ? document_id : "- time:" + DisplayTime.getString(time)));
    }

    /**
     * Logs the time of the preceding store and the id of the persisted document
     */
    @PostPersist
    public void postPersist() {
        // With identity generation the insert has already run here, so document_id normally holds
        // the new id.
        System.out.println("postPersist time:"
                + DisplayTime.getString(time) + " id "
                + (document_id != null ? document_id : "-"));
    }

    /**
     * get the {@linkplain JPADescription}'s assigned to the document
     * <p>
     * This method is used to return a unique {@linkplain JPADescription}
     *
     * @return {@code List<JPADescription>} of {@linkplain JPADescription}
     */
    public List<JPADescription> getAssignedDescriptions() {
        // Descriptions are collected per observation link, keyed by description primary key, so a
        // description reached through several observations appears once; a later entry with the
        // same key replaces the earlier one. Links or descriptions without a primary key are
        // skipped, and if observations was never set or loaded the result is empty. The order
        // follows the map's key set, not the observations.
        StringHashMap<JPADescription> map = new StringHashMap<JPADescription>();
        if (observations != null) {
            for (JPAObservation obs : this.observations) {
                List<JPAObservation2Description> o2dList = obs.getO2dList();
                for (JPAObservation2Description o2d : o2dList) {
                    if (o2d.getPrimaryKey() != null && o2d.getDescription_fk().getPrimaryKey() != null) {
                        map.put(o2d.getDescription_fk().getPrimaryKey().toString(), o2d.getDescription_fk());
                    }
                }
            }
        }
        ArrayList<JPADescription> descList = new ArrayList<>();
        Set<String> keys = map.keySet();
        for (String key : keys) {
            descList.add(map.get(key));
        }
        return descList;
    }

    @Override
    public String[] getPreviewColumns() {
        // These two names match the columns selected by the PREVIEW strings and by
        // getChildrenPreview.
        return new String[]{"document_id", "displayString"};
    }
}
