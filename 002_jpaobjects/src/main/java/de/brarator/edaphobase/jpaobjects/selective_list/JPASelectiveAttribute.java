package de.brarator.edaphobase.jpaobjects.selective_list;

import de.brarator.edaphobase.jpaobjects.JPAObject;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

@Entity
@ReadOnly
@Table(name = "attribute", schema = "selective_list")
@NamedQueries({
@NamedQuery(name = "findAllAttributes", query = "SELECT A FROM JPASelectiveAttribute A"),
@NamedQuery(name = "findAttributeByName", query = "SELECT A FROM JPASelectiveAttribute A WHERE A.name = :name")
})
public class JPASelectiveAttribute extends JPAObject {
	
	private static final long serialVersionUID = 1L;
	
	@Id
	@SequenceGenerator(name="attribute_attribute_id_seq",initialValue=1, sequenceName="attribute_attribute_id_seq", allocationSize = 1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE,generator="attribute_attribute_id_seq")
	@Column(name = "attribute_id")
	private Long attribute_id;
	
	// No @Column, so it maps by default to a column named after the field.
	private String name;

	public Long getAttribute_id() {
		return attribute_id;
	}

	public void setAttribute_id(Long attributeId) {
		this.attribute_id = attributeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	
	// The copy carries only the name, as a new String instance; it has no id.
	@Override
	public JPAObject copy() {
		JPASelectiveAttribute a = new JPASelectiveAttribute();
		
		a.setName(new String(this.getName()));
		
		return a;
	}

	@Override
	public long count() {
		return JPAObject.countByName(this.getClass().getSimpleName());
	}

	@Override
	public Object getContentByColumnName(String columnName) {
		if(columnName.equals("attribute_id")){
			return this.getAttribute_id();
		}
		else if(columnName.equals("name")){
			return this.getName();
		}
		// Unknown column names yield null without any log output.
		return null;
	}

	@Override
	public Object[] getContentsAsArray() {
		return new Object[]{this.attribute_id,this.name};
	}

	// This table has no deleted flag: getDeleted returns null, and setDeleted ignores its
	// argument.
	@Override
	public Boolean getDeleted() {
		return null;
	}

	@Override
	public String getDisplayString() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.name);
		return sb.toString(); 
	}

	@Override
	public Long getPrimaryKey() {
		return this.getAttribute_id();
	}

	@Override
	public String[] listColumns() {
		return new String[]{"attribute_id","name"};
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		if(content==null){
			boolean rv = false;
			rv = columnName.equals("attribute_id");
			if(rv){
				this.setAttribute_id(null);;
			}
			rv = rv && columnName.equals("name");
			if(rv){
				this.setName(null);
			}
			return rv;
		}
		else if(columnName.equals("attribute_id") && content instanceof Long){
			this.setAttribute_id((Long)content);
			return true;
		}
		else if(columnName.equals("name") && content instanceof String){
			this.setName((String)content);
			return true;
		}
		return false;
	}

	@Override
	public void setDeleted(Boolean deleted) {
		
		
	}

	@Override
	public String[] getDefaultOrderColums() {
		return new String[]{"attribute_id"};
	}

	@Override
	public String[] getPreviewColumns() {
		// The preview shows every column, since there are only two.
		return this.listColumns();
	}

}
