package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.DisplayTime;
import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.StringHashMap;
import de.brarator.edaphobase.jpaobjects.collection.JPACollection;
import de.brarator.edaphobase.jpaobjects.collection.JPACollectionContainer;
import de.brarator.edaphobase.jpaobjects.collection.JPACollectionObject;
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

import org.eclipse.persistence.annotations.JoinFetch;
import org.eclipse.persistence.annotations.JoinFetchType;

@Entity
@Table(name = "lit_document")
@NamedQueries({
		// Every named query skips soft-deleted rows through deleted = FALSE. The :parent,
		// :document and :documentType parameters take entity instances, not ids.
		@NamedQuery(name = "findAllBooksAndJournals", query = "SELECT C FROM JPADocument C WHERE C.document_type_fk.element_id IN (11916, 11913) AND C.deleted = FALSE "),
		@NamedQuery(name = "findAllAssignableDocuments", query = "SELECT C FROM JPADocument C WHERE C.document_type_fk.element_id NOT IN (11916,11913) AND C.deleted = FALSE ORDER BY C.title, C.subtitle"),
		@NamedQuery(name = "findDocumentsByParent", query = "SELECT C FROM JPADocument C WHERE C.parent_document_fk=:parent  AND C.deleted = FALSE"),
		@NamedQuery(name = "findAuthorsByDocument", query = "SELECT C FROM JPAAuthor C WHERE C.document_fk=:document  AND C.deleted = FALSE ORDER BY C.position ASC"),
		@NamedQuery(name = "findDocumentsByDocumentType", query = "SELECT C FROM JPADocument C WHERE C.document_type_fk=:documentType  AND C.deleted = FALSE"),
		@NamedQuery(name = "findAllDocuments", query = "SELECT C FROM JPADocument C WHERE  C.deleted = FALSE ORDER BY C.title ASC"),
		@NamedQuery(name = "countChildrenByDocument", query = "SELECT COUNT(C.document_id) FROM JPADocument C WHERE  C.deleted = FALSE AND C.parent_document_fk=:document"),
		@NamedQuery(name = "findChildrenByDocument", query = "SELECT C FROM JPADocument C WHERE  C.deleted = FALSE AND C.parent_document_fk=:document")
})

public class JPADocument extends AbstractJPADocument {
	private static final long serialVersionUID = 1L;
	
	// Selects id and displayString in the same order as getPreviewColumns.
	public static final String PREVIEW_DOCUMENT = "SELECT C.document_id, C.displayString FROM JPADocument C WHERE C.document_type_fk.element_id NOT IN (11915,11913) AND C.deleted = false ";
	
	public static final String PREVIEW_DOCUMENT_FILTER = "C.displayString";

	// The id is assigned by the database on insert, so it stays null until the row is written.
	@Id 
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "document_id")
	protected Long document_id;

	protected String keywords;
	protected String place;

	/**
	 * The display string consists of different elements depending on sub-classes
	 */


	@Column(name = "display_string")
	protected String displayString;

	protected String title;
	protected String subtitle;
	protected String parallel_title;
	protected String chapter_no;

	@ManyToOne(fetch = FetchType.EAGER) 
	@JoinColumn(name = "document_type", referencedColumnName = "element_id")
	protected JPASelectiveElement document_type_fk = null;

	@ManyToOne(fetch = FetchType.LAZY) 
	@JoinColumn(name = "taxon_for_scope", referencedColumnName = "taxon_id")
	protected JPATaxon taxonForScope = null;
	
	@Column(name = "taxon_is_scope")
	protected Boolean taxonIsScope;
	protected Integer year;

	@ManyToOne(fetch = FetchType.LAZY)
	protected JPAPublisher publisher_fk;

	// There is no cascade here, so storing or removing a child never touches its parent document.
	@ManyToOne(fetch = FetchType.LAZY, cascade = {})
	protected JPADocument parent_document_fk;

	protected String issn;
	protected String isbn;
	protected String doi;

	@Column(name = "abstract", columnDefinition = "text")
	protected String _abstract;

	@Column(name = "remark", columnDefinition = "character varying")
	protected String remark;

	protected String circulation;
	protected String volume;
	protected String issue;
	protected String orderer;

	protected Integer page_from;
	protected Integer page_to;
	// New documents start with these flags and deleted set to false rather than null.
	protected Boolean refers_to_literature = false;
	protected Boolean refers_to_collection = false;
	protected Boolean refers_to_observation = false;

	@ManyToOne
	@JoinColumn(name = "language_fk", referencedColumnName = "element_id")
	protected JPASelectiveElement language_fk;

	protected String abbreviation;
	// This is the soft-delete flag. Rows are kept and filtered out by the queries instead of being
	// removed.
	protected Boolean deleted = false;

	// Authors are owned by the document. Persisting or removing the document cascades to them, and
	// an author dropped from this list is deleted through orphanRemoval. The list is loaded sorted
	// by position.
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "document_fk", fetch = FetchType.LAZY, orphanRemoval = true)
	@OrderBy("position")
	protected List<JPAAuthor> authors;

	// Exemplars cascade only on persist and remove. An exemplar dropped from this list is deleted
	// through orphanRemoval.
	@OneToMany(cascade = { CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "document_fk", fetch = FetchType.LAZY, orphanRemoval = true)
	protected List<JPALitExemplar> exemplars;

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

	// Observations cascade only on persist and have no orphan removal. Removing one from this list
	// unlinks it, but the observation row stays. The list is loaded sorted by observation_id.
	@OneToMany(mappedBy = "document_fk",fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
	@OrderBy("observation_id ASC")
	protected List<JPAObservation> observations;
	

	// Releases cascade all operations, so removing a document removes its releases. Without
	// orphanRemoval, a release taken out of the list is not deleted.
	@OneToMany(mappedBy="document_fk", fetch = FetchType.LAZY, cascade = CascadeType.ALL)
	protected List<JPARelease> releases;
	
 
	// This is a read-only view joined on this document's id. insertable and updatable are false
	// because document_id is already mapped as the id. The outer join fetch keeps documents that
	// have no matching preview row and leaves this field null for them.
	@OneToOne(fetch = FetchType.EAGER)
	@JoinFetch(JoinFetchType.OUTER)
	@JoinColumn(name = "document_id", referencedColumnName = "document_fk", insertable=false, updatable=false)
	protected JPAAuthorPreview authorPreview;
	
	public JPAAuthorPreview getAuthorPreview() {
		return authorPreview;
	}

	@OneToOne(fetch = FetchType.EAGER)
	@JoinFetch(JoinFetchType.OUTER)
	@JoinColumn(name = "document_id", referencedColumnName = "document_fk", insertable=false, updatable=false)
	protected JPAExemplarPreview exemplarPreview;
	
	public JPAExemplarPreview getExemplarPreview() {
		return exemplarPreview;
	}

	
	// Unlike the other previews, this one is matched on its own document_id column rather than on
	// document_fk.
	@OneToOne(fetch = FetchType.EAGER)
	@JoinFetch(JoinFetchType.OUTER)
	@JoinColumn(name = "document_id", referencedColumnName = "document_id", insertable=false, updatable=false)
	protected JPAInventarCodePreview inventarCodePreview;
	
	public JPAInventarCodePreview getInventarCodePreview() {
		return inventarCodePreview;
	}
	
	@OneToOne(fetch = FetchType.EAGER)
	@JoinFetch(JoinFetchType.OUTER)
	@JoinColumn(name = "document_id", referencedColumnName = "document_fk", insertable=false, updatable=false)
	protected JPASamplesPreview samplesPreview;

	public JPASamplesPreview getSamplesPreview() {
		return samplesPreview;
	}

	@OneToOne(fetch = FetchType.EAGER)
	@JoinFetch(JoinFetchType.OUTER)
	@JoinColumn(name = "document_id", referencedColumnName = "document_fk", insertable=false, updatable=false)
	protected JPADocumentTaxaPreview taxaPreview;

	// This is the optimistic lock. JPA raises the version on each update and rejects an update
	// whose version no longer matches the stored row.
	@Version
	protected Long versionfield;

	public JPADocumentTaxaPreview getTaxaPreview() {
		return taxaPreview;
	}
	public void setTaxaPreview(JPADocumentTaxaPreview taxaPreview) {
		this.taxaPreview = taxaPreview;
	}


	/**
	 * add the given {@link JPAObservation} to {@link ArrayList} observations
	 * 
	 * set the relationship from {@link JPAObservation} to the {@link JPADocument}
	 * 
	 * @param obs
	 *            {@link JPAObservation} to add to this documents
	 */
	public void addObservation(JPAObservation obs) {
		// Called only for its side effect of creating the list if it is missing. The returned view
		// is unmodifiable and cannot be used to add or remove.
		getObservations();
		// An equal observation already in the list is replaced by the given instance, and its
		// document reference is left as it was. Only a new observation gets this document set.
		if (observations.contains(obs)) {
			observations.set(observations.indexOf(obs), obs);
		} else {
			observations.add(obs);
			obs.setDocument_fk(this);
		}
	}

	/**
	 * add the given JPAObservation to the internal observation list.
	 * setting the relation happens in the corresponding observation.
	 */
	public void addObservationInternal(JPAObservation obs) {
		// Only this list changes. The caller keeps the observation's own document reference in
		// step.
		getObservations();
		if (observations.contains(obs)) {
			observations.set(observations.indexOf(obs), obs);
		} else {
			observations.add(obs);
		}
	}

	/**
	 * remove the given {@link JPAObservation} from {@link ArrayList} observations
	 * 
	 * clear the relationship from {@link JPAObservation} to {@link JPADocument}
	 * 
	 * @param obs
	 *            {@link JPAObservation} to remove from this document
	 */
	public void removeObservation(JPAObservation obs) {
		getObservations();
		if (observations.contains(obs)) {
			observations.remove(obs);

		}
		// The document reference is cleared even when the observation was not in the list, so obs
		// must not be null.
		obs.setDocument_fk(null);
	}

	/**
	 * remove the given JPAObservation from the internel list.
	 * setting the relation happens in the corresponding observation.
	 */
	
	public void removeObservationInternal(JPAObservation obs){
		getObservations();
		if(observations.contains(obs)){
			observations.remove(obs);
		}
	}

	// Replaces the list as given and sets no document references. Null is accepted, and the getter
	// then starts an empty list.
	public void setObservations(List<JPAObservation> obsList) {
		this.observations = obsList;
	}

	/**
	 * @return all {@link JPAObservation}, which are registered with this document, as an unmodifiable list
	 */
	public List<JPAObservation> getObservations() {
		if (observations == null)
			observations = new ArrayList<JPAObservation>();

		// This is a read-only view that reflects later changes to the list. Additions and removals
		// go through the methods above so both sides of the relation stay in step.
		return Collections.unmodifiableList(observations);
	}
	
	/**
	 * add the given {@link JPARelease} to {@link ArrayList} releases
	 * 
	 * set the relationship from {@link JPARelease} to the {@link JPADocument}
	 * 
	 * @param release
	 *            {@link JPARelease} to add to this documents
	 */
	public void addRelease(JPARelease release) {
		// Works like addObservation: an equal release is replaced, and only a new release gets
		// this document set.
		getReleases();
		if (releases.contains(release)) {
			releases.set(releases.indexOf(release), release);
		} else {
			releases.add(release);
			release.setDocument_fk(this);
		}
	}

	/**
	 * add the given JPARelease to the internal list.
	 * setting the relation happens in the corresponding release.
	 */
	public void addReleaseInternal(JPARelease release) {
		getReleases();
		if (releases.contains(release)) {
			releases.set(releases.indexOf(release), release);
		} else {
			releases.add(release);
		}
	}
	
	/**
	 * remove the given {@link JPARelease} from {@link ArrayList} releases
	 * 
	 * clear the relationship from {@link JPARelease} to {@link JPADocument}
	 * 
	 * @param release
	 *            {@link JPARelease} to remove from this document
	 */
	public void removeRelease(JPARelease release) {
		getReleases();
		if (releases.contains(release)) {
			releases.remove(release);

		}
		// Cleared even when the release was not listed, so release must not be null.
		release.setDocument_fk(null);
	}

	/**
	 * remove the given JPARelease from the internel list.
	 * setting the relation happens in the corresponding release.
	 */
	public void removeReleaseInternal(JPARelease obs){
		getReleases();
		if(releases.contains(obs)){
			releases.remove(obs);
		}
	}


	public void setReleases(List<JPARelease> releaseList) {
		this.releases = releaseList;
	}

	/**
	 * @return all {@link JPARelease}, which are registered with this document, as an unmodifiable list
	 */
	public List<JPARelease> getReleases() {
		if (releases == null)
			releases = new ArrayList<JPARelease>();

		return Collections.unmodifiableList(releases);
	}
	// Returns light documents that hold only document_id and displayString, for the non-deleted
	// direct children of d, sorted by displayString. Returns null when d has no primary key yet or
	// when the query fails, so callers must handle null. A null clazz falls back to JPADocument,
	// and d must not be null.
	public static <T extends JPADocument> List<T> getChildrenPreview(JPADocument d, Class<T> clazz) {
		if (clazz == null) {
			@SuppressWarnings("unchecked")
			Class<T> temp = (Class<T>) (new JPADocument()).getClass();
			clazz = temp;
		}
		
		if(d.getPrimaryKey() != null){
			List<T> childList = null;
			
			try {
				// The column names passed next must follow the order of this SELECT list.
				String query = "Select C.document_id, C.displayString FROM JPADocument C WHERE C.deleted = false AND C.parent_document_fk.document_id = " + d.getPrimaryKey() + " ORDER BY C.displayString";
				childList = DBAccess.previewQuery(query, new String[]{"document_id", "displayString"}, clazz);
			} catch (InstantiationException e) {
				System.err.println("could not retrieve childPreview for document (id= " + d.getPrimaryKey() + " ): "+d.toString());
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				System.err.println("could not retrieve childPreview for document (id= " + d.getPrimaryKey() + " ): "+d.toString());
				e.printStackTrace();
			} catch (Exception e) {
				System.err.println("could not retrieve ChildPreview for document " );
				e.printStackTrace();
			} 		
			
			return childList;
		}
		return null;
	}



	/**
	 * add the given {@link JPALitExemplar} to the internal {@link ArrayList} and correspondingly set the relation on the exemplar
	 * 
	 * @param ex
	 */
	public void addExemplar(JPALitExemplar ex) {
		getExemplars();
		if (this.exemplars.contains(ex)) {
			this.exemplars.set(this.exemplars.indexOf(ex), ex);
		} else {
			this.exemplars.add(ex);
		}
		// Unlike addObservation, the document is set on the exemplar whether it was new or already
		// listed.
		ex.setDocument_fk(this);
	}
	
	public void addExemplarInternal(JPALitExemplar ex) {
		getExemplars();
		if (this.exemplars.contains(ex)) {
			this.exemplars.set(this.exemplars.indexOf(ex), ex);
		} else {
			this.exemplars.add(ex);
		}
	}

	/**
	 * remove the given {@link JPALitExemplar} from the internal {@link ArrayList} and correspondingly clear the relation on the exemplar
	 * 
	 * @param ex
	 */
	public void removeExemplar(JPALitExemplar ex) {
		getExemplars();
		if (this.exemplars.contains(ex)) {
			this.exemplars.remove(ex);
		}
		// Cleared even when the exemplar was not listed, so ex must not be null.
		ex.setDocument_fk(null);
	}
	
	public void removeExemplarInternal(JPALitExemplar ex) {
		getExemplars();
		if (this.exemplars.contains(ex)) {
			this.exemplars.remove(ex);
		}
	}
	

	/**
	 * 
	 * @return the list of {@link JPALitExemplar} associated with this document
	 */
	public List<JPALitExemplar> getExemplars() {
		if (exemplars == null) {
			exemplars = new ArrayList<JPALitExemplar>();
		}
		return Collections.unmodifiableList(exemplars);
	}

	public String getDoi() {
		return this.doi;
	}

	public void setDoi(String doi) {
		this.doi = doi;
	}

	public Long getVersionfield() {
		return versionfield;
	}

	// Setting the version by hand changes the value the optimistic lock check compares against.
	public void setVersionfield(Long v) {
		this.versionfield = v;
	}

	public String getKeywords() {
		return this.keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = checkString(keywords);
	}

	public String getPlace() {
		return this.place;

	}

	public void setPlace(String place) {
		this.place = checkString(place);
	}

	public void addAuthor(JPAAuthor author) {
		getAuthors();
		if (authors.contains(author)) {
			authors.set(authors.indexOf(author), author);
		} else {
			authors.add(author);
			// Position is 1-based and follows the list index, so the third author added gets
			// position 3. An author already listed keeps its position.
			author.setPosition(authors.indexOf(author) + 1);
		}
		author.setDocument_fk(this);
	}

	public void addAuthorInternal(JPAAuthor author) {
		getAuthors();
		if (authors.contains(author)) {
			authors.set(authors.indexOf(author), author);
		} else {
			authors.add(author);
			author.setPosition(authors.indexOf(author) + 1);
		}
	}

	
	/**
	 * remove the given {@link JPAAuthor} from the {@link ArrayList} of this documents list
	 * 
	 * @param author
	 */
	public void removeAuthor(JPAAuthor author) {
		getAuthors();
		// A null author is ignored and leaves the list unchanged.
		if (author != null) {
			if (authors.contains(author))
				authors.remove(author);
			author.setDocument_fk(null);
		}
	}

	/**
	 * remove the given JPAAuthor from the internal list.
	 */
	public void removeAuthorInternal(JPAAuthor author) {
		getAuthors();
		if (author != null && authors.contains(author)) {
			authors.remove(author);
		}
	}

	/**
	 * update the position of the author to the given position.
	 * 
	 * only the the authors list in this method get updated.
	 * 
	 * @param author
	 */
	public void updatePositionOfAuthor(JPAAuthor author) {
		
		// The author's position must already hold the new 1-based target, from 1 up to the number
		// of authors. Position 0 or a larger value makes the list insert throw
		// IndexOutOfBoundsException. For example, position 1 moves the author to the front.
		getAuthors();
		if (authors.contains(author)) {

			int newIndex = author.getPosition();
			int oldIndex = authors.indexOf(author);

			if (newIndex != oldIndex) {
				authors.remove(author);

				// delete author at oldIndex position and add it at the new position
				authors.add(newIndex - 1, author);
				// update all of the authors in order to set the correct position
			}
			if (newIndex < oldIndex) {// position has become smaller, therefore update all elements that come afterwards
				for (int i = newIndex + 1; i < authors.size(); i++) {
					authors.get(i).setPosition(i);
				}
			} else if (newIndex > oldIndex) {// position has become bigger, therefore update all elements from the old index onwards
				for (int i = oldIndex; i < authors.size(); i++) {
					authors.get(i).setPosition(i);
				}
			}
		}
	}

	public List<JPAAuthor> getAuthors() {

		if (authors == null)
			authors = new ArrayList<JPAAuthor>();

		return Collections.unmodifiableList(authors);
	}

	// Hash and equality use only document_id. Two unsaved documents with null ids are therefore
	// equal, and a document's hash changes once the database assigns its id. This matters when new
	// documents are held in hash-based sets.
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((document_id == null) ? 0 : document_id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		// Under this method, any two JPADocument instances with the same id are equal, whatever
		// their subclass.
		if (this == obj)
			return true;
		if (!(obj instanceof JPADocument))
			return false;
		JPADocument other = (JPADocument) obj;
		if (document_id == null) {
			if (other.document_id != null)
				return false;
		} else if (!document_id.equals(other.document_id))
			return false;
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
		document_id = documentId;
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

	public void set_abstract(String abstract1) {
		this._abstract = checkString(abstract1);
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = checkString(remark);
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
	

	// Delegates so that both equals overloads give the same answer.
	@Override
	public boolean equals(JPAObject compare) {
		return equals((Object) compare);
	}

	// An unknown column name returns null, the same as a column whose value is null.
	@Override
	public Object getContentByColumnName(String columnName) {
		if (columnName.equals("document_id")) {
			return getDocument_id();
		} else if (columnName.equals("title")) {
			return getTitle();
		} else if (columnName.equals("abstract")) {
			return get_abstract();
		} else if (columnName.equals("abbreviation")) {
			return getAbbreviation();
		} else if (columnName.equals("circulation")) {
			return getCirculation();
		} else if (columnName.equals("isbn")) {
			return getIsbn();
		} else if (columnName.equals("issn")) {
			return getIssn();
		} else if (columnName.equals("issue")) {
			return getIssue();
		} else if (columnName.equals("language_fk")) {
			return getLanguage_fk();
		} else if (columnName.equals("orderer")) {
			return getOrderer();
		} else if (columnName.equals("page_from")) {
			return getPage_from();
		} else if (columnName.equals("page_to")) {
			return getPage_to();
		} else if (columnName.equals("parallel_title")) {
			return getParallel_title();
		} else if (columnName.equals("parent_document_fk")) {
			return getParent_document_fk();
		} else if (columnName.equals("publisher_fk")) {
			return getPublisher_fk();
		} else if (columnName.equals("refers_to_collection")) {
			return getRefers_to_collection();
		} else if (columnName.equals("refers_to_literature")) {
			return getRefers_to_literature();
		} else if (columnName.equals("refers_to_observation")) {
			return getRefers_to_observation();
		} else if (columnName.equals("remark")) {
			return getRemark();
		} else if (columnName.equals("doi")) {
			return getDoi();
		} else if (columnName.equals("subtitle")) {
			return getSubtitle();
		} else if (columnName.equals("volume")) {
			return getVolume();
		} else if (columnName.equals("keywords")) {
			return getKeywords();
		} else if (columnName.equals("place")) {
			return getPlace();
		} else if (columnName.equals("year")) {
			return getYear();
		} else if (columnName.equals("chapter_no")) {
			return getChapter_no();
		} else if (columnName.equals("document_type_fk")) {
			return getDocument_type_fk();
		} else if (columnName.equals("versionfield")) {
			return getVersionfield();
		} else if (columnName.equals("adoptionDate")) {
			return getAdoptionDate();
		}else	if (columnName.equals("aquisitionDate")) {
			return getAquisitionDate();
		}else	if (columnName.equals("aquisitionType")) {
			return getAquisitionType();
		}else	if (columnName.equals("exCollection")) {
			return getExCollection();
		}else	if (columnName.equals("barcodePrefix")) {
			return getBarcodePrefix();
		}	else if (columnName.equals("barcodeOrgPrefix")) {
			return getBarcodeOrgPrefix();
		}else	if (columnName.equals("barcodeType")) {
			return getBarcodeType();
		}else	if (columnName.equals("barcode")) {
			return getBarcode();
		}else	if (columnName.equals("collectionStatus")) {
			return getCollectionStatus();
		}else 	if (columnName.equals("authors")) {
			return getAuthors();
		} else if (columnName.equals("displayString")) {
			return getDisplayString();
		} else if (columnName.equals("deleted")) {
			return getDeleted();
		}else if (columnName.equals("taxonForScope")) {
			return getTaxonForScope();
		} 
		else if (columnName.equals("taxonIsScope")) {
			return getTaxonIsScope();
		} 

		else if (columnName.equals("observations")) {
			return getObservations();
		}  
		else if (columnName.equals("taxaPreview")) {
			return getTaxaPreview();
		} else if(columnName.equals("authorPreview")){
			return getAuthorPreview();
		}
		return null;
	}

	@Override
	/**
	 * this method is needed for defining the column order 
	 * see also {@link #listColumns() listColumns}
	 */
	public Object[] getContentsAsArray() {
		// Must hold the same 35 entries in the same order as listColumns, so that index i here
		// belongs to the name at index i there. Collections are returned as the raw fields and may
		// be null.
		return new Object[] { document_id, title, subtitle, parallel_title,
				year, isbn, issn, volume, issue, keywords, place,
				abbreviation, circulation, language_fk, orderer, page_from,
				page_to, parent_document_fk, document_type_fk, publisher_fk,
				refers_to_collection, refers_to_literature,
				refers_to_observation, remark, doi, versionfield, _abstract, chapter_no,  authors, observations, taxonForScope, taxonIsScope, displayString, authorPreview,
				deleted };
	}

	@Override
	/**
	 * this method is needed for defining the column order
	 * see also {@link #getContentsAsArray() getContentsAsArray}
	 */
	public String[] listColumns() {
		// Keep in step with getContentsAsArray: the same 35 names in the same order.
		return new String[] { "document_id", "title", "subtitle",
				"parallel_title", "year", "isbn", "issn", "volume", "issue",
				"keywords", "place", "abbreviation", "circulation",
				"language_fk", "orderer", "page_from", "page_to",
				"parent_document_fk", "document_type_fk", "publisher_fk",
				"refers_to_collection", "refers_to_literature",
				"refers_to_observation", "remark", "doi", "versionfield", "_abstract", "chapter_no", "authors", "observations", "taxonForScope", "taxonIsScope", "displayString", "authorPreview",
				"deleted" };
	}

	@Override
	public String getSpecialDisplayString() {
		return "";
	}

	@Override
	/**
	 * display string is a generic string, which can be set in a JPAObject
	 * 
	 * @return the display string of this object
	 */
	public final synchronized String getDisplayString() {

		return displayString;
	}

	@Override
	public Long getPrimaryKey() {
		return getDocument_id();
	}

	@Override
	/**
	 * sets the value of the given column selectively and typesafe.
	 * a <code>null</code> content sets the column to null.
	 * if no setter method exists for the given columnName, <b>false</b> is returned
	 * 
	 * @param columnName
	 * @param content
	 * @return true if the column name exists and the value has been set with the given content successful. <code>false</code> otherwise.
	 */
	public boolean setContentByColumnName(String columnName, Object content) {
		// Each value is dispatched by its runtime type first and by the column name second. A
		// value of the wrong type leaves the field unchanged and returns false. For example, an
		// Integer for document_id returns false, because only a Long is accepted there.
		boolean rv = true;
		// A null content clears the named column.
		if (content == null) {
			if (columnName.equals("document_id")) {
				setDocument_id(null);
			} else if (columnName.equals("title")) {
				setTitle(null);
			} else if (columnName.equals("subtitle")) {
				setSubtitle(null);
			} else if (columnName.equals("parallel_title")) {
				setParallel_title(null);
			} else if (columnName.equals("year")) {
				setYear(null);
			} else if (columnName.equals("isbn")) {
				setIsbn(null);
			} else if (columnName.equals("issn")) {
				setIssn(null);
			} else if (columnName.equals("volume")) {
				setVolume(null);
			} else if (columnName.equals("issue")) {
				setIssue(null);
			} else if (columnName.equals("keywords")) {
				setKeywords(null);
			} else if (columnName.equals("place")) {
				setPlace(null);
			} else if (columnName.equals("abbreviation")) {
				setAbbreviation(null);
			} else if (columnName.equals("circulation")) {
				setCirculation(null);
			} else if (columnName.equals("language_fk")) {
				setLanguage_fk(null);
			} else if (columnName.equals("orderer")) {
				setOrderer(null);
			} else if (columnName.equals("page_from")) {
				setPage_from(null);
			} else if (columnName.equals("page_to")) {
				setPage_to(null);
			} else if (columnName.equals("parent_document_fk")) {
				setParent_document_fk(null);
			} else if (columnName.equals("document_type_fk")) {
				setDocument_type_fk(null);
			} else if (columnName.equals("publisher_fk")) {
				setPublisher_fk(null);
			} else if (columnName.equals("refers_to_collection")) {
				setRefers_to_collection(null);
			} else if (columnName.equals("refers_to_literature")) {
				setRefers_to_literature(null);
			} else if (columnName.equals("refers_to_observation")) {
				setRefers_to_observation(null);
			} else if (columnName.equals("remark")) {
				setRemark(null);
			} else if (columnName.equals("doi")) {
				setDoi(null);
			} else if (columnName.equals("_abstract")) {
				set_abstract(null);
			} else if (columnName.equals("chapter_no")) {
				setChapter_no(null);
			} else if (columnName.equals("displayString")) {
				setDisplayString(null);
			} else if (columnName.equals("deleted")) {
				setDeleted(null);
			}
			
			if (columnName.equals("title")) {
				setTitle(null);
			} else if (columnName.equals("subtitle")) {
				setSubtitle(null);
			} else if (columnName.equals("remark")) {
				setRemark(null);
			} else if (columnName.equals("keywords")) {
				setKeywords(null);
			} else if (columnName.equals("_abstract")) {
				set_abstract(null);
			} else if (columnName.equals("barcodeType")) {
				setBarcodeType(null);
			} else if (columnName.equals("barcodeOrgPrefix")) {
				setBarcodeOrgPrefix(null);
			} else if (columnName.equals("barcodePrefix")) {
				setBarcodePrefix(null);
			} else if (columnName.equals("aquisitionDate")) {
				setAquisitionDate(null);
			} else if (columnName.equals("aquisitionType")) {
				setAquisitionType(null);
			} else if (columnName.equals("assimilationDate")) {
				setAdoptionDate(null);
			} else if (columnName.equals("collectionStatus")) {
				setCollectionStatus(null);
			} else if (columnName.equals("exCollection")) {
				setExCollection(null);
			}else if (columnName.equals("taxonForScope")) {
				setTaxonForScope(null);
			}else if (columnName.equals("taxonIsScope")) {
				setTaxonIsScope(null);
			} else if (columnName.equals("observations")) {
				setObservations(null);
			}  

			else {
				rv = false;
			}
			return rv;
		}
		if (columnName.equals("document_id") && content instanceof Long) {
			setDocument_id((Long) content);
		} else if (content instanceof String) {
			String s = (String) content;
			if (columnName.equals("title")) {
				setTitle(s);
			} else if (columnName.equals("_abstract")) {
				set_abstract(s);
			} else if (columnName.equals("chapter_no")) {
				setChapter_no(s);
			} else if (columnName.equals("abbreviation")) {
				setAbbreviation(s);
			} else if (columnName.equals("circulation")) {
				setCirculation(s);
			} else if (columnName.equals("keywords")) {
				setKeywords(s);
			} else if (columnName.equals("place")) {
				setPlace(s);
			} else if (columnName.equals("isbn")) {
				setIsbn(s);
			} else if (columnName.equals("issn")) {
				setIssn(s);
			} else if (columnName.equals("issue")) {
				setIssue(s);
			} else if (columnName.equals("orderer")) {
				setOrderer(s);
			} else if (columnName.equals("parallel_title")) {
				setParallel_title(s);
			} else if (columnName.equals("remark")) {
				setRemark(s);
			} else if (columnName.equals("subtitle")) {
				setSubtitle(s);
			} else if (columnName.equals("volume")) {
				setVolume(s);
			} else if (columnName.equals("chapter_no")) {
				setChapter_no(s);
			} else if (columnName.equals("doi")) {
				setDoi(s);
			} else if (columnName.equals("displayString")) {
				setDisplayString(s);
			} else if (columnName.equals("barcodeOrgPrefix")) {
				setBarcodeOrgPrefix(s);
			}else if (columnName.equals("barcodePrefix")) {
				setBarcodePrefix(s);
			}else if (columnName.equals("collectionStatus")) {
				setCollectionStatus(s);
			}else if (columnName.equals("exCollection")) {
				setExCollection(s);
			} else {
				rv = false;
			}
		}  
		else if (content instanceof JPASelectiveElement) {
			if (columnName.equals("barcodeType")) {
				setBarcodeType((JPASelectiveElement) content);
			}else if (columnName.equals("aquisitionType")) {
				setAquisitionType((JPASelectiveElement) content);
			} else {
				rv = false;
			}
			
		} 
		
		
		else if (content instanceof Integer) {
			Integer i = (Integer) content;
			if (columnName.equals("page_from")) {
				setPage_from(i);
			} else if (columnName.equals("page_to")) {
				setPage_to(i);
			} else if (columnName.equals("year")) {
				setYear(i);
			} else {
				rv = false;
			}
		} 

		else if (columnName.equals("parent_document_fk") && content instanceof JPADocument) {
			setParent_document_fk((JPADocument) content);
		} else if (columnName.equals("document_type_fk") && content instanceof JPASelectiveElement) {
			setDocument_type_fk((JPASelectiveElement) content);
		} else if (columnName.equals("publisher_fk") && content instanceof JPAPublisher) {
			setPublisher_fk((JPAPublisher) content);
		} else if (content instanceof Boolean) {
			Boolean b = (Boolean) content;
			if (columnName.equals("refers_to_collection")) {
				setRefers_to_collection(b);
			} else if (columnName.equals("refers_to_literature")) {
				setRefers_to_literature(b);
			} else if (columnName.equals("refers_to_observation")) {
				setRefers_to_observation(b);
			} else if (columnName.equals("taxonIsScope")) {
				setTaxonIsScope(b);
			} else if (columnName.equals("deleted")) {
				setDeleted(b);
			}else {
				rv = false;
			}
		} else if (content instanceof java.util.Date) {
			// Any java.util.Date is narrowed to a java.sql.Date with the same millisecond value.
			java.util.Date d = (java.util.Date) content;
			java.sql.Date dd = new java.sql.Date(d.getTime());
			if(columnName.equals("aquisitionDate")){
				setAquisitionDate(dd);
			} else if (columnName.equals("adoptionDate")){
				setAdoptionDate(dd);
			} else {
				rv = false;
			}
		}else if(content instanceof JPATaxon && columnName.equals("taxonForScope")){
			setTaxonForScope((JPATaxon) content);
		}
		
		else if (content instanceof List) {
			if (columnName.equals("observations")) {
				// This cast is unchecked. The list elements are not checked here, so a list of
				// other types fails only when an element is used.
				setObservations((List<JPAObservation>) content);
			}  

			else {
				rv = false;
			}
		}  else {
			rv = false;
		}
		return rv;
	}

	/**
	 * @param displayString
	 *            the displayString to set
	 */
	public void setDisplayString(String displayString) {
		this.displayString = displayString;
	}

	
	@Override
	public JPADocument copy(){
		JPADocument doc;
		
		// The first matching instanceof wins, so a subclass of any listed type must be tested
		// before that type. A subclass not listed here is copied as a plain JPADocument.
		if(this instanceof JPAArticle){
			doc = new JPAArticle();
		}else if (this instanceof JPABook){
			doc = new JPABook();
		} else if (this instanceof JPAChapter){
			doc = new JPAChapter();
		}else if (this instanceof JPAJournal){
			doc = new JPAJournal();
		}else if (this instanceof JPAThesis){
			doc = new JPAThesis();
		} else if (this instanceof JPASampleBook){
			doc = new JPASampleBook();
		}else if (this instanceof JPACollection){
			doc = new JPACollection();
		}else if (this instanceof JPACollectionContainer){
			doc = new JPACollectionContainer();
		}else if (this instanceof JPACollectionObject){
			doc = new JPACollectionObject();
		}else {
			doc = new JPADocument();
		}
		
		
		// Only the shared data is copied. document_id and versionfield stay null and deleted stays
		// false, so the copy is stored as a new, non-deleted row. Observations, releases,
		// exemplars and the preview views stay with the original.
		if(this.title != null){
			doc.setTitle(new String(title));
		}
		if(this.subtitle != null){
			doc.setSubtitle(new String(subtitle));
		} 
		if(this.parallel_title != null){
			doc.setParallel_title(new String(parallel_title));
		} 
		if(this.year!= null){
			doc.setYear(new Integer(year));
		} 
		if(this.isbn != null){
			doc.setIsbn(new String(isbn));
		} 
		if(this.issn!= null){
			doc.setIssn(new String(issn));
		} 
		if(this.volume!= null){
			doc.setVolume(new String(volume));
		} 
		if(this.keywords!= null){
			doc.setKeywords(new String(keywords));
		} 
		if(this.place!= null){
			doc.setPlace(new String(place)); 
		} 
		if(this.abbreviation!= null){
			doc.setAbbreviation(new String(abbreviation));
		} 
		if(this.circulation!= null){
			doc.setCirculation(new String(circulation));
		} 
		// Referenced entities such as language, parent, type, publisher, taxon and barcode type
		// are shared with the original, not duplicated.
		if(this.language_fk!= null){
			doc.setLanguage_fk(language_fk);
		} 
		if(this.orderer!= null){
			doc.setOrderer(new String(orderer));
		} 
		if(this.page_from!= null){
			doc.setPage_from(new Integer(page_from));
		} 
		if(this.page_to!= null){
			doc.setPage_to(new Integer(page_to));
		} 
		if(this.parent_document_fk!= null){
			doc.setParent_document_fk(parent_document_fk);
		} 
		if(this.document_type_fk!= null){
			doc.setDocument_type_fk(document_type_fk);
		} 
		if(this.publisher_fk!= null){
			doc.setPublisher_fk(publisher_fk);
		} 
		if(this.refers_to_collection!= null){
			doc.setRefers_to_collection(new Boolean(refers_to_collection));
		} 
		if(this.refers_to_literature!= null){
			doc.setRefers_to_literature(new Boolean(refers_to_literature));
		} 
		if(this.refers_to_observation!= null){
			doc.setRefers_to_observation(new Boolean(refers_to_observation));
		} 
		if(this.remark!= null){
			doc.setRemark(new String(remark));
		} 
		if(this._abstract!= null){
			doc.set_abstract(new String(_abstract));
		} 
		if(this.chapter_no!= null){
			doc.setChapter_no(new String(chapter_no));
		} 
		if(this.doi!= null){
			doc.setDoi(new String(doi));
		} 
		if(this.displayString!= null){
			doc.setDisplayString(displayString);
		} 
		
		if(this.barcode != null){
			doc.setBarcode(barcode);
		} 
		
		if(this.barcodeOrgPrefix != null){
			doc.setBarcodeOrgPrefix(barcodeOrgPrefix);
		} 
		if(this.barcodePrefix != null){
			doc.setBarcodePrefix(barcodePrefix);
		}
		if(this.barcodeType != null){
			doc.setBarcodeType(barcodeType);
		}
		
		
		if(this.taxonIsScope != null){
			doc.setTaxonIsScope(taxonIsScope);
		}
		
		if(this.taxonForScope != null){
			doc.setTaxonForScope(taxonForScope);
		}
		if(this.exCollection != null){
			doc.setExCollection(exCollection);
		}
		if(this.adoptionDate != null){
			doc.setAdoptionDate(adoptionDate);
		}
		if(this.aquisitionDate != null){
			doc.setAquisitionDate(aquisitionDate);
		}
		if(this.aquisitionType!= null){
			doc.setAquisitionType(aquisitionType);
		}
		if(this.collectionStatus != null){
			doc.setCollectionStatus(collectionStatus);
		}
		if(this.issue != null){
			doc.setIssue(issue);
		}
		
		// Each author becomes a new JPAAuthor pointing at the copy and keeps its person, role and
		// position. The copy's author rows are therefore independent of the original's.
		List<JPAAuthor> newAuthors = new ArrayList<JPAAuthor>();
		List<JPAAuthor> oldAuthors = this.getAuthors();
		for(JPAAuthor author : oldAuthors){
			JPAAuthor newAuthor = new JPAAuthor();
			
			if(author.getPerson_fk() != null){
				newAuthor.setPerson_fk(author.getPerson_fk());
			}
			if(author.getAuthor_role_fk() != null){
				newAuthor.setAuthor_role_fk(author.getAuthor_role_fk());
			}
			if(author.getPosition() != null){
				newAuthor.setPosition(new Integer(author.getPosition()));
			}
			newAuthor.setDocument_fk(doc);
			newAuthors.add(newAuthor);
		}
		
		// The list is assigned directly rather than through addAuthor, which would overwrite the
		// copied positions with list index + 1.
		doc.authors = newAuthors;
		return doc;
	}

	@Override
	public long count() {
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
		this.chapter_no = checkString(chapterNo);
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
	@Override
	public String[] getDefaultOrderColums() {
		return new String[]{"displayString"};
	}	
	
	
	// This field is not persisted. It is set when the object is stored and read again by
	// postPersist. A value of -1 means this instance has not been stored yet.
	@Transient
	long time = -1;


	/**
	 * update the displayString before the object is stored
	 */
	@PreUpdate
	@PrePersist
	public void updateBeforeStore() {
		this.time = System.currentTimeMillis();
		System.out.print("update displaystring:");
		
		// This runs on every insert and update, so displayString is rebuilt each time and any
		// value set through setDisplayString is overwritten. Subclass text comes first. In this
		// class that text is an empty string, so the title/year fallback applies only when a
		// subclass returns null. For example, title "Soil fauna" with year 1998 gives "Soil fauna
		// 1998".
		this.displayString = getSpecialDisplayString();
		
		if(displayString == null){
			if(title != null)
				displayString = title;
			
			// The separating space is added only after a non-empty title.
			if(displayString != null && displayString.length() > 0)
				displayString += " ";
			
			if(year != null)
				displayString += year;
		}
		// After a store displayString is never null, so ordering by displayString and the preview
		// queries always get a non-null value.
		if(displayString == null)
			displayString = "";
		
		System.out.println(displayString + " id:" + this.document_id != null ? this.document_id : "- time:" + DisplayTime.getString(time));
		
	}

	/**
	 * log the store time and id after the object was persisted
	 */
	@PostPersist
	public void postPersist() {
		// Logs the id the database assigned on insert, together with the time taken in
		// updateBeforeStore.
		System.out.println("postPersist time:" + DisplayTime.getString(time) + " id " + (this.document_id != null ? this.document_id : "-"));
	}


	public List<JPADescription> getAssignedDescriptions(){
		// Descriptions are collected by primary key, so a description reached through several
		// observations appears once. Links and descriptions without a primary key are skipped, and
		// a saved link must have a description. The result order follows the map's key set, not
		// the order of the observations.
		StringHashMap<JPADescription> map = new StringHashMap<JPADescription>();
		// A null observation list gives an empty result.
		if(observations != null){
			for(JPAObservation obs : observations){
				List<JPAObservation2Description> o2dList = obs.getO2dList();
				for(JPAObservation2Description o2d : o2dList){
					if(o2d.getPrimaryKey() != null){
						if(o2d.getDescription_fk().getPrimaryKey() != null)
							 map.put(o2d.getDescription_fk().getPrimaryKey().toString(), o2d.getDescription_fk());
					}
				}
			}
		}
		List<JPADescription> descList = new ArrayList<JPADescription>();
		
		Set<String> keys = map.keySet();
		for(String key : keys){
			descList.add(map.get(key));
		}
		return descList;
	}	
	
	// Must match the columns selected by PREVIEW_DOCUMENT and by getChildrenPreview.
	@Override
	public String[] getPreviewColumns() {
		return new String[] {"document_id", "displayString"};
	}
}
