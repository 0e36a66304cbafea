/*
 * Maps read-only rows of the selective_list value table, where each row gives one string value for
 * an element under an attribute. The named queries fetch values by element, by owning list or by
 * element plus attribute name. The generic JPAObject accessors expose the same four columns in one
 * fixed order: listColumns, getContentsAsArray and getContentByColumnName all use that order. The
 * methods share only the entity's own fields and need no particular call order.
 */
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

@Entity
@ReadOnly
@Table(name = "value", schema = "selective_list")
@NamedQueries({
	// findValuesByList orders by element id and then attribute id, so each element's values come
	// back together in attribute order.
	@NamedQuery(name = "findValuesByElement",  query = "SELECT C FROM JPASelectiveValue C WHERE C.element_fk=:element"),
	@NamedQuery(name = "findValuesByList",  query = "SELECT C FROM JPASelectiveValue C WHERE C.element_fk.list_fk=:list ORDER BY C.element_fk.element_id, C.attribute_fk.attribute_id"),
	@NamedQuery(name = "findValuesByElementAndAttributeName",  query = "SELECT C FROM JPASelectiveValue C WHERE C.element_fk=:element AND C.attribute_fk.name=:attributename")
	})
public class JPASelectiveValue extends JPAObject {

	private static final long serialVersionUID = 1L;

	// Ids come from value_value_id_seq one at a time, since allocationSize is 1, so no block of
	// ids is reserved in memory.
	@Id
	@SequenceGenerator(name="value_value_id_seq", initialValue=1, sequenceName="value_value_id_seq", allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="value_value_id_seq")
	@Column(name="value_id")		
	private Long value_id;
	
	// 255 is the column length used for schema generation. setValue does not enforce it.
	@Column(length=255)
	private String value;
	
	@ManyToOne
	@JoinColumn(name="attribute_fk", referencedColumnName="attribute_id")
	private JPASelectiveAttribute attribute_fk;
	
	@ManyToOne
	@JoinColumn(name="element_fk", referencedColumnName="element_id")
	private JPASelectiveElement element_fk; 
	
	
	public Long getValue_id() {
		return value_id;
	}

	public void setValue_id(Long value_id) {
		// The id can be set only once; later calls, including ones passing null, leave it
		// unchanged.
		if(this.value_id == null)
			this.value_id = value_id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}	

	public JPASelectiveAttribute getAttribute_fk() {
		return attribute_fk;
	}

	public void setAttribute_fk(JPASelectiveAttribute attribute_fk) {
		this.attribute_fk = attribute_fk;
	}

	public JPASelectiveElement getElement_fk() {
		return element_fk;
	}

	public void setElement_fk(JPASelectiveElement element_fk) {
		this.element_fk = element_fk;
	}

	// value must not be null, because new String(value) would throw. The id is left unset. The
	// attribute and element references are shared with the original.
	@Override
	public JPAObject copy() {
		JPASelectiveValue v = new JPASelectiveValue();
		v.setValue(new String(value));
		v.setAttribute_fk(attribute_fk);
		v.setElement_fk(element_fk);
		return v;
	}
	
	@Override
	public long count() {
		// Counts by the runtime class's simple name, so a subclass is counted under its own name.
		return JPAObject.countByName(getClass().getSimpleName());
		
	}
	@Override
	public Object getContentByColumnName(String columnName) {
		if(columnName.equals("value_id"))
		{
			return getValue_id();
		}
		else if(columnName.equals("value"))
		{
			return getValue();
		}
		else if(columnName.equals("attribute_fk"))
		{
			return getAttribute_fk();
		}
		else if(columnName.equals("element_fk"))
		{
			return getElement_fk();
		}		
		// Unknown column names also return null, which cannot be told apart from an unset value.
		return null;
	}
	@Override
	public Object[] getContentsAsArray(){
		return new Object[] {		
			value_id,
			value,
			attribute_fk,
			element_fk
				};
	}
	
	@Override
	public Boolean getDeleted() {
		// This returns a new Boolean on every call, so compare with equals or booleanValue, not
		// ==.
		return new Boolean(false);
	}
	@Override
	public String getDisplayString() {
		// This may return null when no value is set.
		return getValue();
	}
	@Override
	public Long getPrimaryKey() {
		// Stays null until an id is generated or first assigned.
		return getValue_id();
	}
	@Override
	public String[] listColumns() {
		return new String[] {
				"value_id",
				"value",
				"attribute_fk",
				"element_fk"
				};
	}
	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		if(content == null){
			// A null content changes only value_id or value; for value_id an already set id is
			// kept, because setValue_id ignores it.
			boolean rv = false;
			rv = columnName.equals("value_id");
			if(rv){
				setValue_id(null);
			}
			
			if(rv) return rv;
			rv = columnName.equals("value");
			if(rv){
				setValue(null);
			}						
			return rv;
		}
		else if(columnName.equals("value_id") && content instanceof Long){
			setValue_id((Long) content);
			return true;
		}			
		else if(columnName.equals("value") && content instanceof String){
			
		}					
		
		return false;
	}
	@Override
	public void setDeleted(Boolean deleted) {
		// not in use for selective_list		
	}
	@Override
	public String[] getDefaultOrderColums() {
		// This orders by the owning list through the element, then by value id.
		return new String[] {"element_fk.list_fk", "value_id"};
	}
	@Override
	public String[] getPreviewColumns() {
		// The preview uses all four columns.
		return listColumns();
	}
}
