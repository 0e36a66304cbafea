package de.brarator.edaphobase.jpaobjects.selective_list;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.JPAObject;

import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.persistence.annotations.ReadOnly;

/**
 * Read-only EclipseLink mapping of selective_list.list: changes made to loaded instances are not
 * written back. isHierarchialList counts JPASelectiveElement rows of this list that have a parent.
 */
@Entity

@ReadOnly
@Table(name = "list", schema="selective_list")
@NamedQueries(
value = 
{
		@NamedQuery(
				name = "findAllLists", 
				query="SELECT C FROM JPASelectiveList C ORDER BY C.name ASC"
				),
				@NamedQuery(
						name = "findAllChangedListsAfterDate", 
						query="SELECT C FROM JPASelectiveList C WHERE C.lastchange > :date ORDER BY C.name ASC"
						),
				@NamedQuery(
						name = "findListByName", 
						query="SELECT C FROM JPASelectiveList C WHERE C.name=:name"
						),
						@NamedQuery(
								name = "isHierarchialList", 
								query="SELECT  count(C) FROM JPASelectiveElement C WHERE C.list_fk.name=:name AND C.parent_fk IS NOT NULL"
								),
								@NamedQuery(
										name = "RemoveListByName", 
										query="DELETE FROM JPASelectiveList C WHERE C.name=:name"
										)
}
        )
public class JPASelectiveList extends JPAObject
{
	// A list counts as hierarchical when at least one of its elements has a parent. This check
	// ignores the is_hierarchical column. If the query returns null, the failure goes to stderr
	// and the result is false.
	public static boolean isHierarchialList(String listName)
	{
		List<Long> l;
			l = (List<Long>)DBAccess.namedQuery("isHierarchialList", "name", listName);
		if (l!=null)
		{
			if (l.get(0)>0)
			{
				return true;
			}
		}
		else
		{
			System.err.println("could not determine if list is hierarchial listName:" + listName);
		}
		return false;
	}		

    // Both strings use the alias C, so the filter expression only works when appended to this
    // query.
    public static final String SUGGEST_LIST_FILTER = "C.name";
    public static final String SUGGEST_LIST = "Select C.list_id, C.name "
    		+ "FROM JPASelectiveList C "
    		+ "WHERE C.deleted = false";

	private static final long serialVersionUID = 1L;

	// allocationSize 1 makes every new list fetch its own id from list_list_id_seq, with no ids
	// reserved in advance.
	@SequenceGenerator(name = "list_list_id_seq", sequenceName = "list_list_id_seq", initialValue=5, allocationSize=1)
	@Id	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "list_list_id_seq") 
	@Column(name="list_id")
	private Long list_id;
	
	private String name;
	private String comment;
	@Column(name="is_hierarchical")
	private Boolean is_hierarchical;
	@Temporal(TemporalType.TIMESTAMP)
	private Date lastchange;
	
	@Column(name="attribute_order")
	private String attribute_order;

	// Because of the REMOVE cascade, deleting a list also deletes the linked JPASelectiveAttribute
	// entities, not only their list2attribute join rows.
	@ManyToMany(cascade = CascadeType.REMOVE)
	@JoinTable(name = "list2attribute", schema="selective_list",
	  joinColumns = @JoinColumn(name = "list_fk", referencedColumnName="list_id"),
	   inverseJoinColumns = @JoinColumn(name = "attribute_fk", referencedColumnName="attribute_id")		)
	private List<JPASelectiveAttribute> attributes;
	// Not persisted, so JPA never fills it. It is only ever set through setElements or
	// setContentByColumnName.
	@Transient
	private List<JPASelectiveElement> elements;
	
	
	public Long getList_id()
	{
		return list_id;
	}
	public void setList_id(Long list_id)
	{
		this.list_id = list_id;
	}
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public String getComment()
	{
		return comment;
	}
	public void setComment(String comment)
	{
		this.comment = comment;
	}
	public List<JPASelectiveAttribute> getAttributes()
	{
		return attributes;
	}
	public void setAttributes(List<JPASelectiveAttribute> attributes)
	{
		this.attributes = attributes;
	}
	public Date getLastchange()
	{
		return lastchange;
	}
	public void setLastchange(Date lastchange)
	{
		this.lastchange = lastchange;
	}
	
	// Treats a null column value as not hierarchical.
	public boolean isHierarchical()
	{
		if (is_hierarchical!=null)
		{
			return is_hierarchical.booleanValue();
		}
		else
		{
			return false;
		}
	}
	
	public Boolean getIs_hierarchical()
	{
		return is_hierarchical;
	}
	public void setIs_hierarchical(Boolean is_hierarchical)
	{
		this.is_hierarchical = is_hierarchical;
	}
	
	public String getAttribute_order()
	{
		return attribute_order;
	}
	public void setAttribute_order(String attribute_order)
	{
		this.attribute_order = attribute_order;
	}
	public List<JPASelectiveElement> getElements()
	{
		return elements;
	}
	public void setElements(List<JPASelectiveElement> elements)
	{
		this.elements = elements;
	}
	
	// The copy has no list_id, so saving it would draw a new id from the sequence. attributes and
	// elements are the same list instances as the original's, not copies.
	@Override
	public JPAObject copy()
	{
		JPASelectiveList newObject = new JPASelectiveList();
		
		newObject.setName(name);
		newObject.setComment(comment);
		newObject.setAttributes(attributes);
		newObject.setLastchange(lastchange);
		newObject.setIs_hierarchical(is_hierarchical);
		newObject.setAttribute_order(attribute_order);
		newObject.setElements((List<JPASelectiveElement>)elements);
		
		return (JPAObject) newObject;
	}
	
	@Override
	public long count()
	{
		return JPAObject.countByName(this.getClass().getSimpleName());
	}
	
	@Override
	public Object getContentByColumnName(String columnName)
	{
		// An unknown column name returns null, which looks the same as a known column whose value
		// is null.
		if (columnName.equals("list_id"))
		{
			return getList_id();
		}
		if (columnName.equals("name"))
		{
			return getName();
		}
		if (columnName.equals("comment"))
		{
			return getComment();
		}
		if (columnName.equals("attributes"))
		{
			return getAttributes();
		}
		if (columnName.equals("is_hierarchical"))
		{
			return getIs_hierarchical();
		}
		if (columnName.equals("lastchange"))
		{
			return getLastchange();
		}
		if (columnName.equals("elements"))
		{
			return getElements();
		}
		if (columnName.equals("attribute_order"))
		{
			return getAttribute_order();
		}
		return null;
	}
	
	@Override
	public Object[] getContentsAsArray()
	{
		// The order here must match listColumns index for index, because callers pair the two
		// arrays by position.
		return new Object[] { list_id, name, comment, attributes, lastchange, is_hierarchical, elements, attribute_order };
	}
	
	// Always reports false. This entity keeps no deleted flag of its own, and setDeleted ignores
	// its argument.
	@Override
	public Boolean getDeleted()
	{
		return false;
	}
	
	// Returns an empty string, never null, when name is unset.
	@Override
	public String getDisplayString()
	{
		StringBuilder sb = new StringBuilder();
		
		if (name!=null)
		{
			sb.append(name);
		}
		
		return sb.toString();
	}
	
	@Override
	public Long getPrimaryKey()
	{
		return this.getList_id();
	}
	
	@Override
	public String[] listColumns()
	{
		return new String[] { "list_id", "name", "comment", "attributes", "lastchange", "is_hierarchical", "elements", "attribute_order" };
	}
	
	@Override
	public boolean setContentByColumnName(String columnName, Object content)
	{
		
		if (content==null)
		{
			// wenn content null ist kann der Setter gut sein
			// oder es dient zum löschen des alten inhalts
			boolean rv = false;
			
			rv =  columnName.equals("list_id");
			if (rv)
			{
				this.setList_id(null);
			}
			rv = rv && columnName.equals("name");
			if (rv)
			{
				this.setName(null);
			}
			rv = rv && columnName.equals("comment");
			if (rv)
			{
				this.setComment(null);
			}
			rv = rv && columnName.equals("attributes");
			if (rv)
			{
				this.setAttributes(null);
			}
			rv = rv && columnName.equals("lastchange");
			if (rv)
			{
				this.setLastchange(null);
			}
			rv = rv && columnName.equals("is_hierarchical");
			if (rv)
			{
				this.setIs_hierarchical(null);
			}
			rv = rv && columnName.equals("elements");
			if (rv)
			{
				this.setElements(null);
			}
			rv = rv && columnName.equals("attribute_order");
			if (rv)
			{
				this.setAttribute_order(null);
			}
			
			return rv;
		}
		
		// A non-null value is stored only when both the column name and the runtime type match. A
		// wrong type returns false and leaves the field unchanged.
		if (columnName.equals("list_id") && content instanceof Long)
		{
			this.setList_id((Long) content);
			
			return true;
		}
		
		if (columnName.equals("name") && content instanceof String)
		{
			this.setName((String) content);
			
			return true;
		}
		
		if (columnName.equals("comment") && content instanceof String)
		{
			this.setComment((String) content);
			
			return true;
		}
		
		if (columnName.equals("attributes") && content instanceof List)
		{
			this.setAttributes((List<JPASelectiveAttribute>) content);
			
			return true;
		}
		
		if (columnName.equals("elements") && content instanceof List)
		{
			this.setElements((List<JPASelectiveElement>) content);
			
			return true;
		}
		
		if (columnName.equals("lastchange") && content instanceof Date)
		{
			this.setLastchange((Date) content);
			
			return true;
		}
		
		if (columnName.equals("is_hierarchical") && content instanceof Boolean)
		{
			this.setIs_hierarchical((Boolean) content);
			
			return true;
		}
		if (columnName.equals("elements") && content instanceof List)
		{
			this.setElements((List<JPASelectiveElement>) content);
			
			return true;
		}
		
		if (columnName.equals("attribute_order") && content instanceof String)
		{
			this.setAttribute_order((String) content);
			
			return true;
		}
		
		return false;
	}
	
	@Override
	public void setDeleted(Boolean deleted) {}
	
	@Override
	public String[] getDefaultOrderColums()
	{
		return new String[] { "list_id" };
	}
	
	@Override
	public String[] getPreviewColumns()
	{
		return new String[] { "list_id", "name" };
	}
	
}
