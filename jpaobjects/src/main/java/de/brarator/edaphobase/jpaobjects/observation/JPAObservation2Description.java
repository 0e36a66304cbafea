/*
 * Maps one row of observation.observation2description, which links an observation to a
 * description. setObservation_fk keeps the observation's o2dList in step, and the observation's
 * cascade and orphan removal decide when these rows are written or deleted. The named queries find
 * links by observation, document, description or description type, and two of them count or
 * bulk-delete rows that lack either foreign key. The generic column-name methods cover the id,
 * both references and the version.
 */
package de.brarator.edaphobase.jpaobjects.observation;

import de.brarator.edaphobase.jpaobjects.JPAObject;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name="observation2description", schema= "observation")
@NamedQueries
({
	// The DELETE queries are JPQL bulk operations. They run straight in the database and bypass
	// cascades and any o2dList already in memory, so loaded observations can still hold the
	// deleted links until they are refreshed. findObservation2DescriptionsByDocument is the only
	// query here that skips observations flagged deleted.
	@NamedQuery(name = "findObservation2DescriptionsByObservation", query="SELECT C FROM JPAObservation2Description C WHERE C.observation_fk=:observation"),
	@NamedQuery(name = "findObservation2DescriptionsByDocument", query="SELECT C FROM JPAObservation2Description C WHERE C.observation_fk.deleted = false AND C.observation_fk.document_fk=:document"),
	@NamedQuery(name = "findObservation2DescriptionsByDescription", query="SELECT C FROM JPAObservation2Description C WHERE C.description_fk=:description"),
	@NamedQuery(name = "findObservation2DescriptionsByDocumentAndDescriptionTypeId", query="SELECT C FROM JPAObservation2Description C WHERE C.observation_fk.document_fk=:document AND C.description_fk.description_type_fk.element_id=:descriptiontypeid ORDER BY C.observation_fk.observation_id ASC, C.description_fk.description_id"),
	@NamedQuery(name = "findByObservation", query="SELECT C FROM JPAObservation2Description C WHERE C.observation_fk=:observation"),
	@NamedQuery(name = "deleteObservation2DescriptionsByDescription", query="DELETE FROM JPAObservation2Description C WHERE C.description_fk=:description"),
	@NamedQuery(name = "deleteCorruptObservation2Descriptions", query="DELETE FROM JPAObservation2Description C WHERE C.description_fk IS NULL OR C.observation_fk IS NULL"),
	@NamedQuery(name = "countCorruptObservation2Descriptions", query="SELECT count(C) FROM JPAObservation2Description C WHERE C.description_fk IS NULL OR C.observation_fk IS NULL")
})
public class JPAObservation2Description extends JPAObject
{
	private static final long serialVersionUID = 1L;
	// Ids come one per insert from observation2description_id_seq; the generator name differs from
	// the sequence name.
	@Id
	@SequenceGenerator(name="observation_observation2description_id_seq", initialValue=1, sequenceName= "observation2description_id_seq", schema = "observation", allocationSize=1)
	@GeneratedValue(generator = "observation_observation2description_id_seq")
	@Column(name = "id")
	private Long id;
	@ManyToOne
	@JoinColumn(name = "observation_fk", referencedColumnName = "observation_id")
	private JPAObservation observation_fk;
	// Persist, merge and refresh reach the description but remove does not, so deleting a link
	// leaves its description row in place.
	@ManyToOne(cascade={javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.REFRESH, javax.persistence.CascadeType.MERGE})
	@JoinColumn(name = "description_fk", referencedColumnName = "description_id")
	private JPADescription description_fk;
	@Version
	private Long versionfield;
	
	public JPAObservation2Description() 
	{
		super();
	}
	
	public void setVersionfield(Long version)
	{
		this.versionfield = version;
	}
	
	public Long getVersionfield()
	{
		return versionfield;
	}

	public Long getId() 
	{
		return id;
	}

	// Private and reached only from setContentByColumnName; JPA writes the id field directly,
	// because the mapping annotations sit on fields.
	private void setId(Long id) 
	{
		this.id = id;
	}

	public JPAObservation getObservation_fk() 
	{
		return observation_fk;
	}

	
	// A non-null observation registers this link through addObservation2DescriptionInternal, which
	// does not call back here. With null, the current observation drops this link from its list
	// before the field is cleared.
	public void setObservation_fk(JPAObservation observationFk)
	{
		if(observationFk != null)
		{
			observationFk.addObservation2DescriptionInternal(this);
		}
		else
		{
			if(observation_fk != null)
				observation_fk.removeObservation2Description(this);
		}
		this.observation_fk = observationFk;
	}

	public JPADescription getDescription_fk() 
	{
		return description_fk;
	}

	public void setDescription_fk(JPADescription descriptionFk) 
	{
		this.description_fk = descriptionFk;
	}

	@Override
	public JPAObject copy() 
	{
		return null;
	}

	@Override
	public long count() 
	{
		return countByName("JPAObservation2Description");
	}
	
	// Follows the same rule as JPAObservation.equals: the same object, or non-null primary keys on
	// both sides that are equal.
	@Override
	public boolean equals(JPAObject compare)
	{
		if(compare == null)
			return false;
		if(compare == this)
			return true;
		if (compare instanceof JPAObservation2Description && compare.getPrimaryKey() != null && this.getPrimaryKey() != null) 
		{
            return compare.getPrimaryKey().equals(this.getPrimaryKey());
        }
		return false;
	}

	@Override
	public Object getContentByColumnName(String columnName) 
	{
		if(columnName.equals("id"))
			return this.getId();
		else if(columnName.equals("description_fk"))
			return this.getDescription_fk();
		else if(columnName.equals("observation_fk"))
			return this.getObservation_fk();
		else if(columnName.equals("versionfield"))
			return this.getVersionfield();
		return null;
	}

	// Uses the same order as listColumns.
	@Override
	public Object[] getContentsAsArray() 
	{
		return new Object[]{this.id, this.observation_fk, this.description_fk, this.versionfield};
	}

	// These rows carry no soft-delete flag, so getDeleted always reports false and setDeleted
	// ignores its argument.
	@Override
	public Boolean getDeleted() 
	{
		return false;
	}

	@Override
	public String getDisplayString()
	{
		StringBuilder sb = new StringBuilder();
		if(this.observation_fk != null)
			sb.append(this.observation_fk.toString());
		if(this.description_fk != null)
			sb.append(" " + this.description_fk);
		return sb.toString();
	}

	@Override
	public Long getPrimaryKey() 
	{
		return this.getId();
	}

	@Override
	public String[] listColumns() 
	{
		return new String[]{"id", "observation_fk", "description_fk", "versionfield"};
	}

	// Null content clears id, description_fk or observation_fk and returns true; clearing
	// observation_fk also removes this link from the old observation's list. Non-null content
	// needs the mapped type, and versionfield or an unknown name returns false.
	@Override
	public boolean setContentByColumnName(String columnName, Object content)
	{
		boolean rv = true;
		
		if(content == null)
		{
			rv = columnName.equals("id");
			if(rv)
				this.setId(null);
			if(rv) return rv;
			rv = columnName.equals("description_fk");
			if(rv)
				this.setDescription_fk(null);
			if(rv) return rv;
			rv = columnName.equals("observation_fk");
			if(rv)
				this.setObservation_fk(null);
			return rv;
		}
		else if(columnName.equals("id") && content instanceof Long)
			this.setId((Long) content);
		else if(columnName.equals("description_fk") && content instanceof JPADescription)
			this.setDescription_fk((JPADescription) content);
		else if(columnName.equals("observation_fk") && content instanceof JPAObservation)
			this.setObservation_fk((JPAObservation) content);
		else
			rv = false;
		return rv;
	}

	@Override
	public void setDeleted(Boolean deleted) 
	{	
	}

	// The default ordering groups links by observation and then by description.
	@Override
	public String[] getDefaultOrderColums() 
	{
		return new String[]{"observation_fk", "description_fk"};
	}

	@Override
	public String[] getPreviewColumns()
	{
		return new String[]{"id"};
	}
}
