package de.brarator.edaphobase.jpaobjects.observation;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.StringHashMap;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveList;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.QueryHint;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

/**
 * Column definitions are grouped under selective elements. Left-join-fetch loads the listed
 * associations in the same query, and columns whose associations are null are still returned.
 */
@Entity
@Table(name = "column", schema="observation")
@NamedQueries ({
	// Results are sorted by group element id and then by column id, so columns of one group come
	// out together.
	@NamedQuery (
    	name="findAllColumns", 
    	query="SELECT C FROM JPAColumn C ORDER BY C.column_group.element_id ASC, C.column_id ASC",
        hints={@QueryHint(name="eclipselink.left-join-fetch", value="C.data_type_fk"),
        	   @QueryHint(name="eclipselink.left-join-fetch", value="C.unit_fk"),
        	   @QueryHint(name="eclipselink.left-join-fetch", value="C.column_group"),
        	   @QueryHint(name="eclipselink.left-join-fetch", value="C.list_fk"),
        	   @QueryHint(name="eclipselink.jdbc.fetch-size", value="100")
        }
    ),
	@NamedQuery (
    	name="findColumnsByColumnGroup", 
    	query="SELECT C FROM JPAColumn C WHERE C.column_group.element_id=:columngroup ORDER BY c.column_id ASC",
        hints={@QueryHint(name="eclipselink.left-join-fetch", value="C.data_type_fk"),
        	   @QueryHint(name="eclipselink.left-join-fetch", value="C.unit_fk"),
        	   @QueryHint(name="eclipselink.left-join-fetch", value="C.column_group"),
        	   @QueryHint(name="eclipselink.left-join-fetch", value="C.list_fk"),
               @QueryHint(name="eclipselink.jdbc.fetch-size", value="50")
        }
    ),
    @NamedQuery (
    	name="findColumnsByDescriptionTypeId", 
    	query="SELECT C FROM JPAColumn C WHERE C.column_group.parent_fk.element_id=:descriptiontypeid ORDER BY c.column_id ASC"
     )
	
})

public class JPAColumn extends JPAObject {
	private static final long serialVersionUID = 1L;
	
	// Each filter constant repeats the COALESCE of its query, so filtering matches the displayed
	// name. A null name falls back to the other language, and deleted rows are excluded.
	public static final String SUGGEST_COLUMN_DE_FILTER = "COALESCE(C.name_de, C.name_en)";
	public static final String SUGGEST_COLUMN_DE = "Select C.column_id, COALESCE(C.name_de, C.name_en) FROM JPAColumn C WHERE C.deleted = false";
	public static final String SUGGEST_COLUMN_EN_FILTER = "COALESCE(C.name_en, C.name_de)";
	public static final String SUGGEST_COLUMN_EN = "Select C.column_id, COALESCE(C.name_en, C.name_de) FROM JPAColumn C WHERE C.deleted = false";
	
	
	public JPADescriptionDetail getDefaultValue(String className) {
		return this.defaultMap.get(className);
	}
	
	// One default is kept per class name, and a second call with the same name replaces the first.
	public void setDefaultValue(JPADescriptionDetail defaultValue, String className) {
		this.defaultMap.put(className, defaultValue);
	}
	
	// With allocationSize 1, every new entity fetches one value from the sequence, so ids follow
	// the database sequence with no gaps.
	@Id
    @SequenceGenerator(name="observation_column_id_seq", initialValue=1, sequenceName="column_column_id_seq", schema="observation", allocationSize=1)
    @GeneratedValue(generator="observation_column_id_seq")
	@Column(name="column_id")
	private Long column_id; 
	
	private String name_de;

	private String name_en;
	
	private Boolean required;
	
	private String description;
	
	private String description_en;
	
	// Transient, so defaults are never persisted and are lost whenever the entity is reloaded.
	@Transient
	private StringHashMap<JPADescriptionDetail> defaultMap = new StringHashMap<JPADescriptionDetail>();
	
	// Optimistic locking: committing an update that carries a stale version fails instead of
	// overwriting a concurrent change.
	@Version
	private Long versionfield;
	 
 	@ManyToOne 
	@JoinColumn(name="data_type_fk", referencedColumnName="element_id") 
	private JPASelectiveElement data_type_fk;
	
 	@ManyToOne (cascade = {})
	@JoinColumn(name="unit_fk", referencedColumnName="unit_id") 
	private JPAUnit unit_fk;
 	
 	@ManyToOne 
	@JoinColumn(name="column_group", referencedColumnName="element_id") 
 	private JPASelectiveElement column_group;
 	
 	// Numeric with BigDecimal keeps the bounds exact, with no binary rounding.
 	@Column(name="min_value", columnDefinition="numeric")
 	private BigDecimal min_value;
 	
 	@Column(name="max_value", columnDefinition="numeric")
	private BigDecimal max_value;
 	
 	// Lazy, so the list loads on first access unless a named query fetches it.
 	@ManyToOne (fetch = FetchType.LAZY)
	@JoinColumn(name="list_fk", referencedColumnName="list_id") 
	private JPASelectiveList list_fk;
 	
 	private String regular_expression;
 	
 	@Column(name="table_name", length=500)
	private String tableName;
    
    @Column(name="query")
    private String query;
	  
	public JPAColumn() { 
	
	}

	public Long getColumn_id() {
		return column_id;
	}

	public void setColumn_id(Long column_id) {
		this.column_id = column_id;
	}
 

	// Case-insensitive: "de" and "DE" both give German, and anything else gives English. A null
	// argument throws NullPointerException.
	public String getName(String languageLocale) { 
		if (languageLocale.toLowerCase().equals("de")) {
			return getName_de();
		} else {
			return getName_en();
		}
	}
	
	public String getName_de() {
		return name_de;
	}

	public void setName_de(String name_de) {
		this.name_de = checkString(name_de);
	}

	public String getName_en() {
		return name_en;
	}

	public void setName_en(String name_en) {
		this.name_en = checkString(name_en);
	}

	public Boolean getRequired() {
		return required;
	}

	public void setRequired(Boolean required) {
		this.required = required;
	}
	
	// Unlike getName, this check is case-sensitive, so "DE" returns the English description. A
	// null argument throws NullPointerException.
	public String getDescription(String languageString) { 
		if (languageString.equals("de")) { 
			return description;
		}  
		
		return description_en;
	}

	public String getDescription() { 
		return description;
	}

	public void setDescription(String description) {
		this.description = checkString(description);
	}
	
	public String getDescription_en() { 
		return description_en;
	}

	public void setDescription_en(String description) {
		this.description_en = checkString(description);
	}
	
	public JPASelectiveElement getData_type_fk() {
		return data_type_fk;
	}

	public void setData_type_fk(JPASelectiveElement data_type_fk) {
		this.data_type_fk = data_type_fk;
	}

	public JPAUnit getUnit_fk() {
		return unit_fk;
	}

	public void setUnit_fk(JPAUnit unit_fk) {
		this.unit_fk = unit_fk;
	}
		
 
	public JPASelectiveElement getColumn_group() {
		return column_group;
	}

	public void setColumn_group(JPASelectiveElement column_group) {
		this.column_group = column_group;
	}
	
	public BigDecimal getMin_value() {
		return min_value;
	}

	public void setMin_value(BigDecimal min_value) {
		this.min_value = min_value;
	}

	public BigDecimal getMax_value() {
		return max_value;
	}
	 
	public void setMax_value(BigDecimal max_value) {
		this.max_value = max_value;
	}

	public JPASelectiveList getList_fk() {
		return list_fk;
	}

	public void setList_fk(JPASelectiveList list_fk) {
		this.list_fk = list_fk;
	}

	public String getRegular_expression() {
		return regular_expression;
	} 

	public void setRegular_expression(String regular_expression) {
		this.regular_expression = checkString(regular_expression);
	}
	
	public void setVersionfield(Long versionfield) {
		this.versionfield = versionfield;
	}

	public Long getVersionfield() {
		return versionfield;
	}
	
	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getQuery() {
		return query;
	}
 	
	public void setQuery(String query) {
		this.query = query;
	}


	@Override
	public JPAObject copy() { 
		return null;
	}

	@Override
	public long count() {
		// The simple class name equals the JPQL entity name JPAColumn.
		return countByName(this.getClass().getSimpleName());
	}

	// Unknown names, and query, which is not listed, return null.
	@Override
	public Object getContentByColumnName(String columnname) {
		if (columnname.equals("column_id")) {
			return this.getColumn_id();
		}
			
		if (columnname.equals("name_de")) { 
			return this.getName_de();
		}
				
		if (columnname.equals("name_en")) {
			return this.getName_en();
		}
		
		if (columnname.equals("required")) {
			return this.getRequired();
		}
		
		if (columnname.equals("description")) {
			return this.getDescription();
		}
		
		if (columnname.equals("description_en")) {
			return this.getDescription_en();
		}
				
		if (columnname.equals("data_type_fk")) {
			return this.getData_type_fk();
		}
				
		if (columnname.equals("unit_fk")) {
			return this.getUnit_fk();
		}
		
		if (columnname.equals("column_group")) {
			return this.getColumn_group();
		}
		
		if (columnname.equals("min_value")) {
			return this.getMin_value();
		}
				
		if (columnname.equals("max_value")) {
			return this.getMax_value();
		}
		
		if (columnname.equals("list_fk")) {
			return this.getList_fk();
		}
		
		if (columnname.equals("tableName")) {
			return this.getTableName();
		}
		
		if (columnname.equals("versionfield")) {
			return getVersionfield(); 
		}
		
		if (columnname.equals("regular_expression")) {
			return this.getRegular_expression();
		}
		return null;
	}

	// The order must match listColumns so that values line up with their names.
	@Override
	public Object[] getContentsAsArray() {
		return new Object[] { this.column_id, this.name_de, this.name_en, this.required, this.description,  this.description_en, this.data_type_fk, this.unit_fk, this.column_group, this.min_value, this.max_value, this.list_fk, this.regular_expression, this.tableName, this.versionfield };
		
	}
	
	@Override
	public Boolean getDeleted() {
		return false;
			}

	@Override
	public String getDisplayString() { 
		// A null German name is appended as the text "null"; there is no English fallback.
		StringBuilder sb = new StringBuilder();
		sb.append(this.name_de);
		return sb.toString();
	}

	@Override
	public Long getPrimaryKey() {
		
		return getColumn_id();
	}

	@Override
	public String[] listColumns() {
		return new String[] {"column_id", "name_de", "name_en", "required", "description",  "description_en", "data_type_fk", "unit_fk", "column_group", "min_value", "max_value", "list_fk", "regular_expression", "tableName", "versionfield"};
	}

	@Override
	public boolean setContentByColumnName(String columnname, Object content) {

		boolean rv = false;
		if (content == null) {
			// statt setNull
			rv = columnname.equals("column_id");
			if (rv) {
				this.setColumn_id(null);
			}
			rv = rv && columnname.equals("name_de");
			if (rv) {
				this.setName_de(null);
			}
			rv = rv && columnname.equals("name_en");
			if (rv) {
				this.setName_en(null);
			}
			rv = rv && columnname.equals("required");
			if (rv) {
				this.setRequired(null);
			}
			rv = rv && columnname.equals("description");
			if (rv) {
				this.setDescription(null);
			}
			rv = rv && columnname.equals("description_en");
			if (rv) {
				this.setDescription_en(null);
			}
			rv = rv && columnname.equals("data_type_fk");
			if (rv) {
				this.setData_type_fk(null);
			}
			rv = rv && columnname.equals("unit_fk");
			if (rv) {
				this.setUnit_fk(null);
			}
			rv = rv && columnname.equals("min_value");
			if (rv) {
				this.setMin_value(null);
			}
			rv = rv && columnname.equals("max_value");
			if (rv) {
				this.setMax_value(null);
			}
			rv = rv && columnname.equals("regular_expression");
			if (rv) {
				this.setRegular_expression(null);
			}
			rv = rv && columnname.equals("column_group");
			if (rv) {
				this.setColumn_group(null);
			}
			rv = rv && columnname.equals("tableName");
			if (rv) {
				this.setTableName(null);
			}
			
			rv = rv && columnname.equals("list_fk");
			if (rv) {
				this.setList_fk(null);
			}
			
			return rv;
		}  
		
		// For non-null content a field is set only when both the name and the runtime type match.
		// Otherwise nothing changes and the method returns false.
		if ((columnname.equals("column_id")) && (content instanceof Long)) {
			this.setColumn_id((Long)content);
			rv = true; 
		} else
		if (content instanceof String) {
			// All String content enters this branch, so any name not listed below returns false
			// here.
			String s  = (String)content;
			rv = true; 
			if (columnname.equals("name_de")) {
				this.setName_de(s);
			} else
			if (columnname.equals("name_en")) {
				this.setName_en(s);
			} else
			if (columnname.equals("description")) {
				this.setDescription(s);
			} else
			if (columnname.equals("description_en")) {
				this.setDescription_en(s);
			} else
			if (columnname.equals("regular_expression")) {
				this.setRegular_expression(s);
			} else
			{
				rv = false;
			}
		} else 
		if (columnname.equals("required") && (content instanceof Boolean)) {
			this.setRequired((Boolean)content);
			rv = true; 
		} else
		if (columnname.equals("data_type_fk") && (content instanceof JPASelectiveElement)) {
			this.setData_type_fk((JPASelectiveElement)content);
			rv = true; 
		} else
		if (columnname.equals("unit_fk") && (content instanceof JPAUnit)) {
			this.setUnit_fk((JPAUnit)content);
			rv = true; 
		} else
		if (columnname.equals("column_group") && (content instanceof JPASelectiveElement)) {
			this.setColumn_group((JPASelectiveElement)content);
			rv = true; 
		} else
		if (columnname.equals("min_value") && (content instanceof BigDecimal)) {
			this.setMin_value((BigDecimal)content);
			rv = true; 
		} else
		if (columnname.equals("max_value") && (content instanceof BigDecimal)) {
			this.setMax_value((BigDecimal)content);
			rv = true; 
		} else
		if (columnname.equals("list_fk") && (content instanceof JPASelectiveList)) {
			this.setList_fk((JPASelectiveList)content);
			rv = true; 
		} 
		return rv; 
	}

	@Override
	public void setDeleted(Boolean deleted) {
		
	}

	@Override
	public String[] getDefaultOrderColums() {
		return new String[] {"column_id"};
	}

	// Preview and order columns must be names from listColumns.
	@Override
	public String[] getPreviewColumns() {
		return new String[] {"column_id", "name_en", "name_de"};
	}
}
