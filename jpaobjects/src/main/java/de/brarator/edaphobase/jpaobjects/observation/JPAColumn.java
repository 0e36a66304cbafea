/*
 * Maps a row of observation.column, which defines a data column with German and English names and
 * help texts, a data type, unit, group, bounds, selection list, regular expression and a few
 * lookup settings. Named queries list columns by group or by the description type above the group.
 * The by-name getter and setter, listColumns and getContentsAsArray all use the same set of 17
 * column names. A transient map keyed by class name holds default detail values that exist only in
 * memory.
 */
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
 * findAllColumns sorts by group id, then column id. It and findColumnsByColumnGroup fetch data
 * type, unit, group and list in the same statement through left-join-fetch hints, reading 100 or
 * 50 rows per round trip. findColumnsByDescriptionTypeId matches on the group's parent element and
 * has no hints.
 */
@Entity
@Table(name = "column", schema = "observation")
@NamedQueries(/* SELECTs */{
		/* Get a list of columns ordered by column group */
		@NamedQuery(name = "findAllColumns", query = "SELECT C FROM JPAColumn C ORDER BY C.column_group.element_id ASC, C.column_id ASC", hints = { @QueryHint(name = "eclipselink.left-join-fetch", value = "C.data_type_fk"), @QueryHint(name = "eclipselink.left-join-fetch", value = "C.unit_fk"), @QueryHint(name = "eclipselink.left-join-fetch", value = "C.column_group"), @QueryHint(name = "eclipselink.left-join-fetch", value = "C.list_fk"), @QueryHint(name = "eclipselink.jdbc.fetch-size", value = "100") }), @NamedQuery(name = "findColumnsByColumnGroup", query = "SELECT C FROM JPAColumn C WHERE C.column_group.element_id=:columngroup ORDER BY c.column_id ASC", hints = { @QueryHint(name = "eclipselink.left-join-fetch", value = "C.data_type_fk"), @QueryHint(name = "eclipselink.left-join-fetch", value = "C.unit_fk"), @QueryHint(name = "eclipselink.left-join-fetch", value = "C.column_group"), @QueryHint(name = "eclipselink.left-join-fetch", value = "C.list_fk"), @QueryHint(name = "eclipselink.jdbc.fetch-size", value = "50") }),
				@NamedQuery(name = "findColumnsByDescriptionTypeId", query = "SELECT C FROM JPAColumn C WHERE C.column_group.parent_fk.element_id=:descriptiontypeid ORDER BY c.column_id ASC") })

public class JPAColumn extends JPAObject {

	private static final long serialVersionUID = 1L;

	public JPAColumn() { 
	
	}

	// The suggestion queries build German-first or English-first labels that fall back to the
	// other language when null; each _FILTER string is the label expression of its query, and
	// deleted rows are left out.
	public static final String SUGGEST_COLUMN_DE_FILTER = "COALESCE(C.name_de, C.name_en)";
	public static final String SUGGEST_COLUMN_DE = "Select C.column_id, COALESCE(C.name_de, C.name_en) FROM JPAColumn C WHERE C.deleted = false";
	public static final String SUGGEST_COLUMN_EN_FILTER = "COALESCE(C.name_en, C.name_de)";
	public static final String SUGGEST_COLUMN_EN = "Select C.column_id, COALESCE(C.name_en, C.name_de) FROM JPAColumn C WHERE C.deleted = false";

	// Ids come from the observation.column_column_id_seq sequence, fetched one value at a time
	// because allocationSize is 1.
	@Id
	@SequenceGenerator(name = "observation_column_id_seq", initialValue = 1, sequenceName = "column_column_id_seq", schema = "observation", allocationSize = 1)
	@GeneratedValue(generator = "observation_column_id_seq")
	@Column(name = "column_id")
	private Long column_id;
	// Fields without @Column map to columns of the same name by JPA default.
	private String name_de;
	private String name_en;
	private Boolean required;
	private String description;
	private String description_en;

	// Transient, so defaults are neither saved nor loaded; a freshly loaded column starts with an
	// empty map.
	@Transient
	private StringHashMap<JPADescriptionDetail> defaultMap = new StringHashMap<JPADescriptionDetail>();

	@Version
	private Long versionfield;

	@ManyToOne
	@JoinColumn(name = "data_type_fk", referencedColumnName = "element_id")
	private JPASelectiveElement data_type_fk;
	// insertable and updatable are false, so JPA never writes unit_fk from this field; setUnit_fk
	// changes only the object, and the unit stored in the row is what is loaded.
	@ManyToOne(cascade = {})
	@JoinColumn(name = "unit_fk", referencedColumnName = "unit_id", insertable = false, updatable = false)
	private JPAUnit unit_fk;
	@ManyToOne
	@JoinColumn(name = "column_group", referencedColumnName = "element_id")
	private JPASelectiveElement column_group;

	// Bounds are stored as SQL numeric and held as BigDecimal, so decimal values stay exact.
	@Column(name = "min_value", columnDefinition = "numeric")
	private BigDecimal min_value;

	@Column(name = "max_value", columnDefinition = "numeric")
	private BigDecimal max_value;

	// The selection list loads lazily, on first access.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "list_fk", referencedColumnName = "list_id")
	private JPASelectiveList list_fk;

	private String regular_expression;
	// Table name column allows up to 500 characters.
	@Column(name="table_name", length=500)
	private String tableName;
	
	@Column(name="query")
	private String query;
	
	
	// Returns the default stored for the given class name, or null if none was set;
	// setDefaultValue replaces an earlier default for the same name.
	public JPADescriptionDetail getDefaultValue(String className) {
		return defaultMap.get(className);
	}

	public void setDefaultValue(JPADescriptionDetail defaultValue, String className) {
		this.defaultMap.put(className, defaultValue);
	}

	// New columns start as not limited to one use.
	@Column(name = "only_once")
	private Boolean only_once = false;

	@ManyToOne
	@JoinColumn(name = "hierarchical_level_fk", referencedColumnName = "element_id")
	private JPASelectiveElement hierarchical_level_fk;

	@Column(name = "usings")
	private String usings;

	/************************************************************************
	 * Getter / Setter
	 *************************************************************************/

	public Long getColumn_id() {
		return column_id;
	}

	public void setColumn_id(Long columnId) {
		// Write-once: once an id is set it is kept, even when null is passed.
		if (column_id == null)
			this.column_id = columnId;
	}

	public String getName(String languageLocale) {
		// Case-insensitive: "de" or "DE" give the German name and any other value gives the
		// English one; a null locale throws NullPointerException. Neither name falls back to the
		// other.
		if (languageLocale.toLowerCase().equals("de"))
			return getName_de();
		else
			return getName_en();
	}

	public String getName_de() {
		return name_de;
	}

	public void setName_de(String nameDe) {
		this.name_de = checkString(nameDe);
	}

	public String getName_en() {
		return name_en;
	}

	public void setName_en(String nameEn) {
		this.name_en = checkString(nameEn);
	}

	public Boolean getRequired() {
		return required;
	}

	public void setRequired(Boolean required) {
		this.required = required;
	}

	public String getDescription(String languageString) {
		// Unlike getName this match is case-sensitive, so "DE" returns the English text.
		if (languageString.equals("de")) {
			return this.description;
		} else {
			return this.description_en;
		}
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

	public void setDescription_en(String descriptionEn) {
		description_en = checkString(descriptionEn);
	}

	public JPASelectiveElement getData_type_fk() {
		return data_type_fk;
	}

	public void setData_type_fk(JPASelectiveElement dataTypeFk) {
		data_type_fk = dataTypeFk;
	}

	public JPAUnit getUnit_fk() {
		return unit_fk;
	}

	public void setUnit_fk(JPAUnit unitFk) {
		unit_fk = unitFk;
	}

	public JPASelectiveElement getColumn_group() {
		return column_group;
	}

	public void setColumn_group(JPASelectiveElement columnGroup) {
		column_group = columnGroup;
	}

	public BigDecimal getMin_value() {
		return min_value;
	}

	public void setMin_value(BigDecimal minValue) {
		min_value = minValue;
	}

	public BigDecimal getMax_value() {
		return max_value;
	}

	public void setMax_value(BigDecimal maxValue) {
		max_value = maxValue;
	}

	public JPASelectiveList getList_fk() {
		return list_fk;
	}

	public void setList_fk(JPASelectiveList listFk) {
		list_fk = listFk;
	}

	public String getRegular_expression() {
		return regular_expression;
	}

	public void setRegular_expression(String regularExpression) {
		this.regular_expression = checkString(regularExpression);
	}

	public void setVersionfield(Long l) {
		this.versionfield = l;
	}

	public Long getVersionfield() {
		return this.versionfield;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		// tableName, query and usings are stored as given, without checkString.
		this.tableName = tableName;
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public Boolean getOnly_once() {
		return only_once;
	}

	public void setOnly_once(Boolean only_once) {
		this.only_once = only_once;
	}

	public Boolean isOnly_once() {
		return only_once;
	}

	public JPASelectiveElement getHierarchical_level_fk() {
		return hierarchical_level_fk;
	}

	public void setHierarchical_level_fk(JPASelectiveElement hierarchicalLevelFk) {
		hierarchical_level_fk = hierarchicalLevelFk;
	}

	public String getUsings() {
		return usings;
	}

	public void setUsings(String usings) {
		this.usings = usings;
	}

	/************************************************************************
	 * Utility - I
	 *************************************************************************/

	@Override
	public JPAObject copy() {
		return null;
	}

	@Override
	public long count() {
		// Uses the runtime simple class name, so a subclass is counted under its own entity name.
		return JPAObject.countByName(this.getClass().getSimpleName());
	}

	@Override
	public Object getContentByColumnName(String columnName) {
		// Covers all 17 names from listColumns; any other name, such as "query" or "usings",
		// returns null.
		if (columnName.equals("column_id"))
			return this.getColumn_id();
		if (columnName.equals("name_de"))
			return this.getName_de();
		if (columnName.equals("name_en"))
			return this.getName_en();
		if (columnName.equals("required"))
			return this.getRequired();
		if (columnName.equals("description"))
			return this.getDescription();
		if (columnName.equals("description_en"))
			return this.getDescription_en();
		if (columnName.equals("data_type_fk"))
			return this.getData_type_fk();
		if (columnName.equals("unit_fk"))
			return this.getUnit_fk();
		if (columnName.equals("column_group"))
			return this.getColumn_group();
		if (columnName.equals("min_value"))
			return this.getMin_value();
		if (columnName.equals("max_value"))
			return this.getMax_value();
		if (columnName.equals("list_fk"))
			return this.getList_fk();
		if (columnName.equals("tableName"))
			return this.getTableName();
		if (columnName.equals("versionfield"))
			return this.getVersionfield();
		if (columnName.equals("regular_expression"))
			return this.getRegular_expression();
		if (columnName.equals("only_once"))
			return this.getOnly_once();
		if (columnName.equals("hierarchical_level_fk"))
			return this.getHierarchical_level_fk();
		return null;
	}

	@Override
	public Object[] getContentsAsArray() {
		// Seventeen values in the same order as listColumns, pairing value and name by position.
		return new Object[] { column_id, name_de, name_en, required, description, description_en, data_type_fk,
				unit_fk, column_group, min_value, max_value, list_fk, regular_expression, tableName, versionfield,
				only_once, hierarchical_level_fk };
	}

	@Override
	public Boolean getDeleted() {
		return false;
	}

	@Override
	public String getDisplayString() {
		// get string
		StringBuilder sb = new StringBuilder();
		// The display text is the German name only.
		sb.append(name_de);
		return sb.toString();
	}

	@Override
	public Long getPrimaryKey() {
		return getColumn_id();
	}

	@Override
	public String[] listColumns() {
		return new String[] { "column_id", "name_de", "name_en", "required", "description", "description_en",
				"data_type_fk", "unit_fk", "column_group", "min_value", "max_value", "list_fk", "regular_expression",
				"tableName", "versionfield", "only_once", "hierarchical_level_fk" };
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		boolean rv = false;
		// A null value clears the named field, checking one name at a time and returning true at
		// the first match; versionfield and unknown names return false. A null column_id gives
		// true even though setColumn_id keeps an id that is already set.
		if (content == null) {
			rv = columnName.equals("column_id");
			if (rv)
				setColumn_id(null);
			if (rv) return rv;
			rv = columnName.equals("name_de");
			if (rv)
				setName_de(null);
			if (rv) return rv;
			rv = columnName.equals("name_en");
			if (rv)
				setName_en(null);
			if (rv) return rv;
			rv = columnName.equals("required");
			if (rv)
				setRequired(null);
			if (rv) return rv;
			rv = columnName.equals("description");
			if (rv)
				setDescription(null);
			if (rv) return rv;
			rv = columnName.equals("description_en");
			if (rv)
				setDescription_en(null);
			if (rv) return rv;
			rv = columnName.equals("data_type_fk");
			if (rv)
				setData_type_fk(null);
			if (rv) return rv;
			rv = columnName.equals("unit_fk");
			if (rv)
				setUnit_fk(null);
			if (rv) return rv;
			rv = columnName.equals("min_value");
			if (rv)
				setMin_value(null);
			if (rv) return rv;
			rv = columnName.equals("max_value");
			if (rv)
				setMax_value(null);
			if (rv) return rv;
			rv = columnName.equals("regular_expression");
			if (rv)
				setRegular_expression(null);
			if (rv) return rv;
			rv = columnName.equals("column_group");
			if (rv)
				setColumn_group(null);
			if (rv) return rv;
			rv = columnName.equals("tableName");
			if (rv)
				setTableName(null);
			if (rv) return rv;
			rv = columnName.equals("list_fk");
			if (rv)
				setList_fk(null);
			if (rv) return rv;
			rv = columnName.equals("only_once");
			if (rv)
				setOnly_once(null);
			if (rv) return rv;
			rv = columnName.equals("hierarchical_level_fk");
			if (rv)
				setHierarchical_level_fk(null);
			return rv;
		}
		// column_id
		if (columnName.equals("column_id") && content instanceof java.lang.Long) {
			this.setColumn_id((java.lang.Long) content);
			rv = true;
		}
		// Strings
		else if (content instanceof java.lang.String) {
			// Any String value is handled in this branch, so only the five text columns listed
			// here accept strings; a String for any other name returns false.
			String s = (String) content;
			rv = true;
			if (columnName.equals("name_de"))
				this.setName_de(s);
			else if (columnName.equals("name_en"))
				this.setName_en(s);
			else if (columnName.equals("description"))
				this.setDescription(s);
			else if (columnName.equals("description_en"))
				this.setDescription_en(s);
			else if (columnName.equals("regular_expression"))
				this.setRegular_expression(s);
			else
				rv = false;
		}
		else if (columnName.equals("required") && content instanceof java.lang.Boolean) {
			this.setRequired((java.lang.Boolean) content);
			rv = true;
		} else if (columnName.equals("data_type_fk") && content instanceof de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement) {
			this.setData_type_fk((de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement) content);
			rv = true;
		} else if (columnName.equals("unit_fk") && content instanceof JPAUnit) {
			this.setUnit_fk((JPAUnit) content);
			rv = true;
		} else if (columnName.equals("column_group")
				&& content instanceof de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement) {
			this.setColumn_group((de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement) content);
			rv = true;
		} else if (columnName.equals("min_value") && content instanceof java.math.BigDecimal) {
			this.setMin_value((java.math.BigDecimal) content);
			rv = true;
		} else if (columnName.equals("max_value") && content instanceof java.math.BigDecimal) {
			this.setMax_value((java.math.BigDecimal) content);
			rv = true;
		} else if (columnName.equals("list_fk")
				&& content instanceof de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveList) {
			this.setList_fk((de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveList) content);
			rv = true;
		} else if (columnName.equals("only_once") && content instanceof java.lang.Boolean) {
			this.setOnly_once((java.lang.Boolean) content);
			rv = true;
		} else if (columnName.equals("hierarchical_level_fk")
				&& content instanceof de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement) {
			this.setHierarchical_level_fk((de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement) content);
			rv = true;
		}

		// rv stays false when no name and type pair matched, e.g. ("min_value", a Double) changes
		// nothing and returns false.
		return rv;

	}

	@Override
	public void setDeleted(Boolean deleted) {
	}

	@Override
	public String[] getDefaultOrderColums() {
		// Default sort is by id.
		return new String[] { "column_id" };
	}

	@Override
	public String[] getPreviewColumns() {
		// Preview shows id, English name and German name.
		return new String[] { "column_id", "name_en", "name_de" };
	}

}
