package de.brarator.edaphobase.jpaobjects.selective_list;

import de.brarator.edaphobase.jpaobjects.JPAObject;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

/**
 * Read-only mapping of selective_list.value: each row holds a string for one element and one
 * attribute. findValuesByList sorts by element id and then attribute id, so all values of one
 * element come out together.
 */
@Entity
@ReadOnly
@Table(name="value", schema="selective_list")
@NamedQueries(
	          value = 
	          {
	                  @NamedQuery(
	                          name="findValuesByElement", 
	                          query="SELECT C FROM JPASelectiveValue C WHERE C.element_fk=:element"
	                          ),
	                  				@NamedQuery(
	                  						name="findValuesByList", 
	                  						query="SELECT C FROM JPASelectiveValue C WHERE C.element_fk.list_fk=:list ORDER BY C.element_fk.element_id, C.attribute_fk.attribute_id"
	                  						),
	                  								@NamedQuery(
	                  										name="findValuesByElementAndAttributeName", 
	                  										query="SELECT C FROM JPASelectiveValue C WHERE C.element_fk=:element AND C.attribute_fk.name=:attributename"
	                  										)
	          }
	         )
public class JPASelectiveValue extends JPAObject
{
	private static final long serialVersionUID = 1L;

	// allocationSize 1 fetches one id from value_value_id_seq for each new value.
	@SequenceGenerator(name = "value_value_id_seq", sequenceName = "value_value_id_seq", initialValue=1, allocationSize=1)
	@Id	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "value_value_id_seq") 
	@Column(name="value_id")
	private Long value_id;
	
	@Column(length = 255)
	private String value;
	
	@ManyToOne
	@JoinColumn(name="attribute_fk", referencedColumnName="attribute_id")
	private JPASelectiveAttribute attribute_fk;
	@ManyToOne
	@JoinColumn(name="element_fk", referencedColumnName="element_id")
	private JPASelectiveElement element_fk;
	
	public Long getValue_id()
	{
		return value_id;
	}
	public void setValue_id(Long value_id)
	{
		this.value_id = value_id;
	}
	public String getValue()
	{
		return value;
	}
	public void setValue(String value)
	{
		this.value = value;
	}
	public JPASelectiveAttribute getAttribute_fk()
	{
		return attribute_fk;
	}
	public void setAttribute_fk(JPASelectiveAttribute attribute_fk)
	{
		this.attribute_fk = attribute_fk;
	}
	public JPASelectiveElement getElement_fk()
	{
		return element_fk;
	}
	public void setElement_fk(JPASelectiveElement element_fk)
	{
		this.element_fk = element_fk;
	}
	
	// The copy has no value_id, so saving it would create a new row. It gets its own String for
	// value but shares the attribute and element entities.
	@Override
	public JPAObject copy()
	{
		JPASelectiveValue v = new JPASelectiveValue();
		
		v.setValue(new String(value));
		v.setAttribute_fk(attribute_fk);
		v.setElement_fk(element_fk);
		
		return (JPAObject) v;
	}
	
	@Override
	public long count()
	{
		return JPAObject.countByName(this.getClass().getSimpleName());
	}
	
	@Override
	public Object getContentByColumnName(String columnName)
	{
		if (columnName.equals("value_id"))
		{
			return getValue_id();
		}
		if (columnName.equals("value"))
		{
			return getValue();
		}
		if (columnName.equals("attribute_fk"))
		{
			return getAttribute_fk();
		}
		if (columnName.equals("element_fk"))
		{
			return getElement_fk();
		}
		return null;
	}
	
	@Override
	public Object[] getContentsAsArray()
	{
		return new Object[] { value_id, value, attribute_fk, element_fk };
	}
	
	@Override
	public Boolean getDeleted()
	{
		return new Boolean(false);
	}
	
	@Override
	public String getDisplayString()
	{
		// Shows the raw stored string, which may be null.
		return getValue();
	}
	
	@Override
	public Long getPrimaryKey()
	{
		return this.getValue_id();
	}
	
	@Override
	public String[] listColumns()
	{
		return new String[] { "value_id", "value", "attribute_fk", "element_fk" };
	}
	
	@Override
	public boolean setContentByColumnName(String columnName, Object content)
	{
		
		if (content==null)
		{
			// wenn content null ist kann der Setter gut sein
			// oder es dient zum löschen des alten inhalts
			boolean rv = false;
			
			rv =  columnName.equals("value_id");
			if (rv)
			{
				this.setValue_id(null);
			}
			rv = rv && columnName.equals("value");
			if (rv)
			{
				this.setValue(null);
			}
			
			return rv;
		}
		
		// Only value_id can be set here. attribute_fk and element_fk are never assignable this way
		// and always fall through to false.
		if (columnName.equals("value_id") && content instanceof Long)
		{
			this.setValue_id((Long) content);
			
			return true;
		}
		
		if (columnName.equals("value") && content instanceof String)
		{
			// the value itself is not assigned here
		}
		
		return false;
	}
	
	@Override
	public void setDeleted(Boolean deleted) {}
	
	@Override
	public String[] getDefaultOrderColums()
	{
		// The first column is a path through element_fk, so the default sort groups values by
		// their list before ordering by id.
		return new String[] { "element_fk.list_fk", "value_id" };
	}
	
	@Override
	public String[] getPreviewColumns()
	{
		// The preview shows every column, in listColumns order.
		return listColumns();
	}
	
}
