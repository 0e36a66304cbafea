/*
 * Maps one row of observation.observation, which ties a document to an optional taxon and an
 * optional geographical point, plus a sample, a type element, a first-description flag and a
 * soft-delete flag. The named queries read these rows by document, taxon or point, and they sort
 * the null patterns of taxon and point into full and pseudo observations. The link rows to
 * descriptions live in o2dList and are owned by JPAObservation2Description, whose
 * setObservation_fk works with the add and remove methods here to keep both sides in step. Setting
 * the document likewise registers or unregisters the observation on the JPADocument side, and the
 * remove hook detaches it from its document before deletion. The generic column-name methods
 * mirror the same ten fields in one fixed order.
 */
package de.brarator.edaphobase.jpaobjects.observation;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.common.JPAGeoPoint;
import de.brarator.edaphobase.jpaobjects.literature.JPADocument;
import de.brarator.edaphobase.jpaobjects.literature.JPASample;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;
import de.brarator.edaphobase.jpaobjects.taxonomie.JPATaxon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.PreRemove;
import javax.persistence.QueryHint;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

import org.eclipse.persistence.config.QueryHints;

/**
 * The unique constraint allows one row per combination of document, taxon and geographical point,
 * so the database rejects a second observation with the same three foreign keys.
 */
@Entity
@Table( name= "observation", schema= "observation" , uniqueConstraints=
{@UniqueConstraint(columnNames={"document_fk", "taxon_fk", "geographical_point_fk"})})
@NamedQueries({
	// Every query here filters on deleted = false, so soft-deleted rows never come back. The two
	// document-keyed finders with hints use EclipseLink LEFT_FETCH to outer-join-load taxon,
	// point, sample, type and the description links in the same query, which keeps rows whose
	// relation is null, and they read 50 JDBC rows per round trip. The pseudo queries key on which
	// of taxon_fk and geo_point_fk is null, the same patterns that the is...Observation methods
	// below test.
	@NamedQuery(name= "findAllObservations", query="SELECT C FROM JPAObservation C WHERE C.deleted = false ORDER BY C.document_fk.document_id, C.observation_id"),
	@NamedQuery(name= "findObservationsByTaxon", query="SELECT C FROM JPAObservation C WHERE C.deleted = false AND C.taxon_fk =:taxon ORDER BY C.document_fk.title, C.geo_point_fk.observation_area,C.geo_point_fk.observation_site,C.geo_point_fk.plot"), 
	@NamedQuery(name= "findObservationsByDocument", query = "SELECT C FROM JPAObservation C WHERE C.document_fk =:document AND C.deleted = false ORDER BY c.observation_id ASC", hints={
			@QueryHint(name = QueryHints.LEFT_FETCH, value = "C.taxon_fk"),
			@QueryHint(name = QueryHints.LEFT_FETCH, value = "C.geo_point_fk"),
			@QueryHint(name = QueryHints.LEFT_FETCH, value = "C.sample_fk"),
			@QueryHint(name = QueryHints.LEFT_FETCH, value = "C.observation_type_fk"),
			@QueryHint(name = QueryHints.LEFT_FETCH, value = "C.o2dList"),
			@QueryHint(name = QueryHints.JDBC_FETCH_SIZE, value = "50")}),
	@NamedQuery(name= "findObservationsByFirstDescDocument", query = "SELECT C FROM JPAObservation C WHERE C.deleted = false AND C.document_fk =:document AND C.taxon_fk =:taxon ORDER BY c.observation_id ASC", hints={
			@QueryHint(name = QueryHints.LEFT_FETCH, value = "C.taxon_fk"),
			@QueryHint(name = QueryHints.LEFT_FETCH, value = "C.geo_point_fk"),
			@QueryHint(name = QueryHints.LEFT_FETCH, value = "C.sample_fk"),
			@QueryHint(name = QueryHints.LEFT_FETCH, value = "C.observation_type_fk"),
			@QueryHint(name = QueryHints.LEFT_FETCH, value = "C.o2dList"),
			@QueryHint(name = QueryHints.JDBC_FETCH_SIZE, value = "50")}),
	@NamedQuery(name = "findObservationsByDocumentAndType", query="SELECT C FROM JPAObservation C WHERE C.deleted = false AND C.document_fk =:document AND C.observation_type_fk=:type"),
	@NamedQuery(name = "findFullObservationsByDocument", query="SELECT C FROM JPAObservation C WHERE C.deleted = false AND C.document_fk =:document AND C.observation_type_fk.element_id = 11486 ORDER BY C.taxon_fk.taxon_id, C.geo_point_fk.geographical_point_id"),
	@NamedQuery(name = "findFullObservations", query="SELECT C FROM JPAObservation C WHERE C.deleted = false AND C.observation_type_fk.element_id = 11486 ORDER BY C.document_fk.document_id, C.taxon_fk.taxon_id, C.geo_point_fk.geographical_point_id"),
	@NamedQuery(name= "countObservationsByDocument", query = "SELECT count(C.observation_id) FROM JPAObservation C WHERE C.deleted = false AND C.document_fk =:document"),
	@NamedQuery(name= "countPseudoSiteObservationsByDocument", query = "SELECT count(C) FROM JPAObservation C WHERE C.deleted = false AND C.document_fk =:document AND C.taxon_fk IS NULL AND C.geo_point_fk IS NOT NULL"),
	@NamedQuery(name= "countPseudoTaxonObservationsByDocument", query = "SELECT count(C) FROM JPAObservation C WHERE C.deleted = false AND C.document_fk =:document AND C.taxon_fk IS NOT NULL AND C.geo_point_fk IS NULL"),
	@NamedQuery(name= "findPseudoObservationsByDocument", query = "SELECT C FROM JPAObservation C WHERE C.deleted = false AND C.document_fk =:document AND (C.taxon_fk IS NULL OR C.geo_point_fk IS NULL)"),
	@NamedQuery(name= "findPseudoSiteObservationsByDocument", query = "SELECT C FROM JPAObservation C WHERE C.deleted = false AND C.document_fk =:document AND C.taxon_fk IS NULL AND C.geo_point_fk IS NOT NULL"),
	@NamedQuery(name= "findPseudoSiteObservations", query = "SELECT C FROM JPAObservation C WHERE C.deleted = false AND C.taxon_fk IS NULL AND C.geo_point_fk IS NOT NULL ORDER BY C.document_fk.document_id"),
	@NamedQuery(name= "findPseudoCollectObservationsByDocument", query = "SELECT C FROM JPAObservation C WHERE C.deleted = false AND C.document_fk =:document AND C.taxon_fk IS NULL AND C.geo_point_fk IS NULL"),
	@NamedQuery(name= "findPseudoCollectObservations", query = "SELECT C FROM JPAObservation C WHERE C.deleted = false AND C.taxon_fk IS NULL AND C.geo_point_fk IS NULL ORDER BY C.document_fk.document_id"),
	@NamedQuery(name= "findObservationsByDocumentAndGeoPoint", query = "SELECT C FROM JPAObservation C WHERE C.deleted = false AND C.document_fk=:document AND C.geo_point_fk=:geopoint ORDER BY C.observation_id"), 
	@NamedQuery(name= "findObservationsByGeoPoint", query = "SELECT C FROM JPAObservation C LEFT JOIN C.document_fk D WHERE C.deleted = false AND C.geo_point_fk=:geopoint ORDER BY C.geo_point_fk.observation_area, D.title")
})
public class JPAObservation extends JPAObject
{
	private static final long serialVersionUID = 1L;
	// Ids come from observation_observation_id_seq one value per insert, since allocationSize is
	// 1; an unsaved observation has a null id.
	@Id
	@SequenceGenerator(name="observation_observation_id_seq", sequenceName="observation_observation_id_seq", schema= "observation", allocationSize=1)
	@GeneratedValue(generator = "observation_observation_id_seq")
	@Column(name= "observation_id")
	private Long observation_id;
	// Taxon, point and document use an empty cascade, so they must already be managed entities,
	// and saving or removing an observation leaves them untouched.
	@ManyToOne(cascade= {})
	@JoinColumn(name="taxon_fk")
	private JPATaxon taxon_fk;
	@ManyToOne(cascade= {})
	@JoinColumn(name="geographical_point_fk", referencedColumnName="geographical_point_id", columnDefinition="integer")
	private JPAGeoPoint geo_point_fk;
	@ManyToOne(cascade= {})
	@JoinColumn(name="document_fk", referencedColumnName = "document_id", columnDefinition="integer")
	private JPADocument document_fk;
	@ManyToOne
	@JoinColumn(name="sample_fk", referencedColumnName = "document_id", columnDefinition="integer")
	private JPASample sample_fk;
	@Column(name= "first_description")
	private boolean first_description;
	// Cascade ALL with orphanRemoval makes the link rows follow the observation: persist, merge
	// and remove carry over, and a link dropped from this list is deleted at flush. The list loads
	// lazily, ordered by link id, and callers see it only through the read-only view from
	// getO2dList.
	@OneToMany(mappedBy="observation_fk", cascade=javax.persistence.CascadeType.ALL, orphanRemoval = true, fetch =  javax.persistence.FetchType.LAZY)
	@OrderBy(value="id")
	protected List<JPAObservation2Description> o2dList;
	// Soft-delete flag; it has no @Column, so it maps to a column named deleted, and new objects
	// start at false.
	private Boolean deleted = false;
	// Optimistic-lock version managed by JPA; flushing an object that holds an older value fails
	// instead of overwriting the newer row.
	@Version
	private Long versionfield;
	@ManyToOne
	@JoinColumn(name = "observation_type_fk", referencedColumnName = "element_id", columnDefinition="integer")
	private JPASelectiveElement observation_type_fk;
	
	// Links o2d to this observation on both sides, and ignores null. getO2dList is called only so
	// that a null list becomes an empty ArrayList; the writes then go to the field, because the
	// getter returns a read-only view. setObservation_fk then calls
	// addObservation2DescriptionInternal, which finds o2d already present and replaces it at the
	// same index, so the list keeps a single entry.
	public void addObservation2Description(JPAObservation2Description o2d)
	{
		if(o2d != null)
		{
			this.getO2dList();
			if(o2dList.contains(o2d))
			{
				o2dList.set(o2dList.indexOf(o2d),o2d);
			}
			else
			{
				o2dList.add(o2d);
			}
			o2d.setObservation_fk(this);
		}
	}
	
	// One-sided variant called from JPAObservation2Description.setObservation_fk; it never calls
	// back, which stops the two setters from recursing. Unlike the public add, it does not check
	// for null.
	public void addObservation2DescriptionInternal(JPAObservation2Description o2d)
	{
		this.getO2dList();
		if(o2dList.contains(o2d))
			o2dList.set(o2dList.indexOf(o2d),o2d);
		else
			o2dList.add(o2d);
	}
	
	// Removes o2d from the list only and leaves its observation_fk unchanged; because of
	// orphanRemoval, the dropped link is deleted at flush.
	// JPAObservation2Description.setObservation_fk(null) calls this before it clears its own
	// field.
	public void removeObservation2Description(JPAObservation2Description o2d)
	{
		if(o2d == null)
			return; 
		this.getO2dList();
		if(o2dList.contains(o2d))
			o2dList.remove(o2d);
	}
	
	// Has the same body as removeObservation2Description.
	public void removeObservation2DescriptionInternal(JPAObservation2Description o2d)
	{
		if(o2d == null)
			return; 
		this.getO2dList();
		if(o2dList.contains(o2d))
			o2dList.remove(o2d);
	}
	
	// Creates the backing list lazily when it is null, then returns an unmodifiable view of it.
	// Callers must therefore change it through the add and remove methods, and those changes also
	// show in views handed out earlier.
	public List<JPAObservation2Description> getO2dList()
	{
		if(o2dList == null)
			o2dList = new ArrayList<>();
		return Collections.unmodifiableList(o2dList);
	}
	
	
	public JPAObservation() 
	{
		super();
	}

	public JPASample getSample_fk()
	{
		return sample_fk;
	}
	
	public void setSample_fk(JPASample sampleFk)
	{
		this.sample_fk = sampleFk;
	}
	
	public void setVersionfield(Long version)
	{
		this.versionfield = version;
	}
	
	public Long getVersionfield()
	{
		return versionfield;
	}

	public JPASelectiveElement getObservation_type_fk() 
	{
		return observation_type_fk;
	}

	public void setObservation_type_fk(JPASelectiveElement type) 
	{
		this.observation_type_fk = type;
	}

	public Long getObservation_id() 
	{
		return observation_id;
	}

	public void setObservation_id(Long observationId) 
	{
		this.observation_id = observationId;
	}

	public JPATaxon getTaxon_fk() 
	{
		return taxon_fk;
	}

	public void setTaxon_fk(JPATaxon taxonFk) 
	{
		this.taxon_fk = taxonFk;
	}

	public JPAGeoPoint getGeo_point_fk() 
	{
		return geo_point_fk;
	}

	public void setGeo_point_fk(JPAGeoPoint geoPointFk) 
	{
		this.geo_point_fk = geoPointFk;
	}
	
	public JPADocument getDocument_fk() 
	{
		return document_fk;
	}

	// A non-null document receives this observation through addObservationInternal, while null
	// unregisters it from the current document; in both cases the field is assigned last.
	public void setDocument_fk(JPADocument documentFk)
	{
		if(documentFk != null)
		{
			documentFk.addObservationInternal(this);
		}
		else
		{
			if(document_fk != null)
				document_fk.removeObservationInternal(this);
		}
		document_fk = documentFk;
	}

	public boolean getFirst_description()
	{
		return first_description;
	}

	public void setFirst_description(Boolean firstDescription) 
	{
		this.first_description = firstDescription;
	}

	// True for a pseudo-sampling or a pseudo-site observation. A row with a document but neither a
	// taxon nor a point, the case that the PseudoCollect queries select, yields false here and
	// also from isFullObservation.
	public boolean isPseudoObservation()
	{
		if(isPseudoSamplingObservation() || isPseudoSiteObservation())
			return true;
		return false;
	}
	
	// Point set and taxon null, the same pattern as the findPseudoSite queries; each of these
	// predicates also requires a document.
	public boolean isPseudoSiteObservation()
	{
		if(this.document_fk != null && this.taxon_fk == null && this.geo_point_fk != null)
			return true;
		return false;
	}
	
	// Taxon set and point null, the pattern that countPseudoTaxonObservationsByDocument counts.
	public boolean isPseudoSamplingObservation()
	{
		if(this.document_fk != null && this.taxon_fk != null && this.geo_point_fk == null)
			return true;
		return false;
	}
	
	// All three references are set; the find-full queries also filter on the observation type
	// element.
	public boolean isFullObservation()
	{
		if(this.document_fk != null && this.taxon_fk != null && this.geo_point_fk != null)
			return true;
		return false;
	}
	
	// Builds an unsaved observation that shares the same referenced entities. The id, version,
	// deleted flag and description links are not copied, so the copy starts with a null id,
	// deleted false and no links. Because the document goes through setDocument_fk, the copy is
	// also registered with that document.
	@Override
	public JPAObject copy()
	{
		JPAObservation obs = new JPAObservation();
		obs.setDocument_fk(this.getDocument_fk());
		obs.setFirst_description(new Boolean(this.getFirst_description()));
		obs.setGeo_point_fk(this.getGeo_point_fk());
		obs.setTaxon_fk(this.getTaxon_fk());
		obs.setObservation_type_fk(this.getObservation_type_fk());
		obs.setSample_fk(this.getSample_fk());
		
		return obs;
	}

	// Counts by the runtime class's simple name, here JPAObservation, through the inherited
	// countByName.
	@Override
	public long count()
	{
		return countByName(this.getClass().getSimpleName());
	}
	
	// Overloads equals with a JPAObject parameter. Two observations match only when they are the
	// same object or when both have non-null, equal primary keys, so an unsaved observation equals
	// only itself.
	@Override
	public boolean equals(JPAObject compare)
	{
		if(compare == null)
			return false;
		if(compare == this)
			return true;
		if (compare == null || !(compare instanceof JPAObservation) || compare.getPrimaryKey() == null || this.getPrimaryKey() == null) 
        {
            return false;
        } 
        else 
        {
            return compare.getPrimaryKey().equals(this.getPrimaryKey());
        }
	}

	// Maps the names from listColumns to their getters; o2dList comes back as the read-only view,
	// and an unknown name yields null. A null columnName throws NullPointerException at the first
	// equals call.
	@Override
	public Object getContentByColumnName(String columnName)
	{
		if(columnName.equals("observation_id"))
			return this.getObservation_id();
		else if(columnName.equals("taxon_fk"))
			return this.getTaxon_fk();
		else if(columnName.equals("geo_point_fk"))
			return this.getGeo_point_fk();
		else if(columnName.equals("document_fk"))
			return this.getDocument_fk();
		else if(columnName.equals("first_description"))
			return this.getFirst_description();
		else if(columnName.equals("observation_type_fk"))
			return this.getObservation_type_fk();
		else if(columnName.equals("versionfield"))
			return this.getVersionfield();
		else if(columnName.equals("o2dList"))
			return this.getO2dList();
		else if(columnName.equals("sample_fk"))
			return this.getSample_fk();
		else if(columnName.equals("deleted"))
			return this.getDeleted();
		else
			return null;
	}

	// Uses the same order as listColumns, so index i here holds the value of column i there;
	// o2dList is the raw field and may be null.
	@Override
	public Object[] getContentsAsArray() 
	{
		return new Object[]{observation_id, taxon_fk, geo_point_fk, document_fk, first_description, observation_type_fk, o2dList, sample_fk, versionfield, deleted};
	}
	
	@Override
	public Boolean getDeleted()
	{
		return this.deleted;
	}

	// Concatenates whatever is set. For example, a document printing as D, a taxon named X and a
	// point printing as P give "D observed X , at P ,", and without the taxon the result is "D
	// observed  at P ,". When none of the three is set, a fixed placeholder text is returned.
	@Override
	public String getDisplayString()
	{
		StringBuilder sb = new StringBuilder();
		if(document_fk != null)
			sb.append(document_fk.toString());
		if(taxon_fk != null)
			sb.append(" observed " + taxon_fk.getName() + " ,");
		if(geo_point_fk != null)
		{
			if(taxon_fk == null)
				sb.append(" observed ");
			sb.append(" at " + geo_point_fk.toString() + " ,");
		}
		if(sb.length() == 0)
			sb.append("no information on observation object null,null,null");
		return sb.toString();
	}

	@Override
	public Long getPrimaryKey() 
	{
		return this.getObservation_id();
	}

	@Override
	public String[] listColumns() 
	{
		return new String[]{"observation_id", "taxon_fk", "geo_point_fk", "document_fk", "first_description", "observation_type_fk", "o2dList", "sample_fk", "versionfield", "deleted"};
	}

	// Null content is checked against each name in turn and clears the first field that matches,
	// returning true. Non-null content is applied only when the name matches and, for every column
	// except deleted, the value has the mapped type; otherwise rv becomes false and nothing
	// changes. versionfield and o2dList are never set here.
	@Override
	public boolean setContentByColumnName(String columnName, Object content) 
	{
		boolean rv = true;
		
		if(content == null)
		{
			rv = columnName.equals("observation_id");
			if(rv)
				this.setObservation_id(null);
			if(rv) return rv;
			rv = columnName.equals("taxon_fk");
			if(rv)
				this.setTaxon_fk(null);
			if(rv) return rv;
			rv = columnName.equals("geo_point_fk");
			if(rv)
				this.setGeo_point_fk(null);
			if(rv) return rv;
			// Clearing the document goes through setDocument_fk, so the old document also drops
			// this observation.
			rv = columnName.equals("document_fk");
			if(rv)
				this.setDocument_fk(null);
			if(rv) return rv;
			rv = columnName.equals("first_description");
			if(rv)
				this.setFirst_description(null);
			if(rv) return rv;
			rv = columnName.equals("observation_type_fk");
			if(rv)
				this.setObservation_type_fk(null);
			if(rv) return rv;
			rv = columnName.equals("deleted");
			if(rv)
				this.setDeleted(null);
			if(rv) return rv;
			rv = columnName.equals("sample_fk");
			if(rv)
				this.setSample_fk(null);
			if (rv) return rv;
			rv = rv && columnName.equals("o2dList");
			return rv;
		}
		else if(columnName.equals("observation_id") && content instanceof Long)
			this.setObservation_id((Long) content);
		else if(columnName.equals("taxon_fk") && content instanceof JPATaxon)
			this.setTaxon_fk((JPATaxon) content);
		else if(columnName.equals("geo_point_fk") && content instanceof JPAGeoPoint)
			this.setGeo_point_fk((JPAGeoPoint) content);
		else if(columnName.equals("document_fk") && content instanceof JPADocument)
			this.setDocument_fk((JPADocument) content);
		else if(columnName.equals("first_description") && content instanceof Boolean)
			this.setFirst_description((Boolean) content);
		else if(columnName.equals("observation_type_fk") && content instanceof JPASelectiveElement)
			this.setObservation_type_fk((JPASelectiveElement) content);
		else if(columnName.equals("deleted"))
			this.setDeleted((Boolean) content);
		else if(columnName.equals("sample_fk") && content instanceof JPASample)
			this.setSample_fk((JPASample) content);
		else
			rv = false;
		return rv;
	}

	@Override
	public void setDeleted(Boolean deleted)
	{
		this.deleted = deleted;
	}

	// Generic callers sort and preview observations by id alone.
	@Override
	public String[] getDefaultOrderColums()
	{
		return new String[]{"observation_id"};
	}

	@Override
	public String[] getPreviewColumns()
	{
		return new String[]{"observation_id"};
	}

	// JPA calls this before the entity is removed; it takes this observation out of its document
	// through removeObservation, so the document no longer lists it.
	@PreRemove
	private void preRemove()
	{
		if(this.document_fk != null)
			this.document_fk.removeObservation(this);
	}
}
