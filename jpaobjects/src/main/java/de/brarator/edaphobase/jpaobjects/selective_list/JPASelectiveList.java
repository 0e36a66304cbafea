/*
 * Maps one row of selective_list.list to a read-only EclipseLink entity that describes a selective
 * list: its name, comment, hierarchy flag, change time, attribute display order and linked
 * attributes. Named queries fetch lists by name or by change time, and a static helper counts
 * child elements to decide whether a named list is hierarchical. Public static id and name pairs
 * let callers refer to well-known lists without a lookup. The column-access overrides tie
 * listColumns, getContentsAsArray, getContentByColumnName and setContentByColumnName to the same
 * eight names, so adding a field means updating all four. The elements list lives only in memory
 * beside the persisted fields.
 */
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

@Entity
@ReadOnly
@Table(name = "list", schema = "selective_list")
 @NamedQueries({
  // Parameters are bound by name: date for findAllChangedListsAfterDate, name for the others. The
  // change query uses a strict greater-than, so a list whose lastchange equals the given date is
  // not returned. isHierarchialList counts JPASelectiveElement rows, not lists, and
  // RemoveListByName is a bulk JPQL delete, which needs an active transaction to run.
  @NamedQuery(name = "findAllLists",  query = "SELECT C FROM JPASelectiveList C ORDER BY C.name ASC"),  
  @NamedQuery(name = "findAllChangedListsAfterDate",  query = "SELECT C FROM JPASelectiveList C WHERE C.lastchange > :date ORDER BY C.name ASC"),
  @NamedQuery(name = "findListByName",  query = "SELECT C FROM JPASelectiveList C WHERE C.name=:name"),
  @NamedQuery(name = "isHierarchialList",  query = "SELECT  count(C) FROM JPASelectiveElement C WHERE C.list_fk.name=:name AND C.parent_fk IS NOT NULL"),
  @NamedQuery(name = "RemoveListByName",  query = "DELETE FROM JPASelectiveList C WHERE C.name=:name")      
 })
public class JPASelectiveList extends JPAObject{

	
	// Each _ID and _NAME pair points to one list row. The names are matched exactly by
	// findListByName, so spaces, hyphens and camel case, as in "kind of acquisition",
	// "DOI-Provider" and "privilegeType", must stay as they are. The fields are public and not
	// final, so any assignment changes them for every caller in the process.
	public static long SOIL_TYPE_LIST_ID = 1;
	public static String SOIL_TYPE_LIST_NAME = "soil_type";
	public static long SOIL_TEXTURE_LIST_ID = 3;
	public static String SOIL_TEXTURE_LIST_NAME = "soil_texture";
	public static long DOMINANCE_CLASS_LIST_ID = 5;
	public static String DOMINANCE_CLASS_LIST_NAME = "dominance";
	public static long SAMPLING_METHOD_LIST_ID = 6;
	public static String SAMPLING_METHOD_LIST_NAME = "sampling_method";
	public static long BIOTOP_TYPE_LIST_ID = 11;
	public static String BIOTOP_TYPE_LIST_NAME = "biotop_type";
	public static long LANGUAGE_LIST_ID = 12;
	public static String LANGUAGE_LIST_NAME = "language";
	public static long HUMUS_FORM_LIST_ID = 14;
	public static String HUMUS_FORM_LIST_NAME = "humus_form";
	public static long POLITICAL_REGION_LIST_ID = 16;
	public static String POLITICAL_REGION_LIST_NAME = "political_region";
	public static long DESCRIPTION_TYPE_LIST_ID = 18;
	public static String DESCRIPTION_TYPE_LIST_NAME = "description_type";
	public static long COLUMN_GROUP_LIST_ID = 19;
	public static String COLUMN_GROUP_LIST_NAME = "column_group";
	public static long DATA_TYPE_LIST_ID = 20;
	public static String DATA_TYPE_LIST_NAME = "datatype";
	public static long OBSERVATION_TYPE_LIST_ID = 23;
	public static String OBSERVATION_TYPE_LIST_NAME = "observation_type";
	public static long ACTIVITY_STAGE_LIST_ID = 24;
	public static String ACTIVITY_STAGE_LIST_NAME = "activity_stage";
	public static long DEVELOPMENT_STAGE_LIST_ID = 26;
	public static String DEVELOPMENT_STAGE_LIST_NAME = "development_stage";
	public static long FEEDING_TYPE_LIST_ID = 27;
	public static String FEEDING_TYPE_LIST_NAME = "feeding_type";
	public static long SEX_LIST_ID = 28;
	public static String SEX_LIST_NAME = "gender";
	public static long LIFEFORM_LIST_ID = 29;
	public static String LIFEFORM_LIST_NAME = "lifeform";
	public static long MICRO_HABITATE_LIST_ID = 30;
	public static String MICRO_HABITATE_LIST_NAME = "micro_habitat";
	public static long SOIL_HORIZON_LIST_ID = 31;
	public static String SOIL_HORIZON_LIST_NAME = "soil_horizon";
	public static long ANTROPOGENIC_INFLUENCE_LIST_ID = 32;
	public static String ANTROPOGENIC_INFLUENCE_LIST_NAME = "anthropogenic_influence";
	public static long EXTRACTION_METHOD_LIST_ID = 33;
	public static String EXTRACTION_METHOD_LIST_NAME = "extraction_method";
	public static long PH_MEASURE_METHOD_LIST_ID = 34;
	public static String PH_MEASURE_METHOD_LIST_NAME = "method_for_ph_value_measure";
	public static long PRESERVATIVE_AGENT_LIST_ID = 35;
	public static String PRESERVATIVE_AGENT_LIST_NAME = "preservative_agent";
	public static long PREPARATION_FORM_LIST_ID = 36;
	public static String PREPARATION_FORM_LIST_NAME = "preparation_form";
	public static long TYPE_FORM_LIST_ID = 37;
	public static String TYPE_FORM_LIST_NAME = "type_form";
	public static long AUTHOR_ROLE_LIST_ID = 38;
	public static String AUTHOR_ROLE_LIST_NAME = "author_role";
	public static long SOURCE_TYPE_LIST_ID = 39;
	public static String SOURCE_TYPE_LIST_NAME = "source_type";
	public static long DETERMINATION_TYPE_LIST_ID = 41;
	public static String DETERMINATION_TYPE_LIST_NAME = "determination_type";
	public static long DETERMINATION_RELIABILITY_LIST_ID = 42;
	public static String DETERMINATION_RELIABILITY_LIST_NAME = "determination_reliability";
	public static long SAMPLING_STANDARD_LIST_ID = 43;
	public static String SAMPLING_STANDARD_LIST_NAME = "sampling_standard";
	public static long SYNONYM_TYPE_LIST_ID = 44;
	public static String SYNONYM_TYPE_LIST_NAME = "synonym_type";
	public static long TAXONOMIC_RANK_LIST_ID = 45;
	public static String TAXONOMIC_RANK_LIST_NAME = "taxonomic_rank";
	public static long ORIENTATION_LIST_ID = 46;
	public static String ORIENTATION_LIST_NAME = "orientation";
	public static long REPRODUCTION_TYPE_LIST_ID = 49;
	public static String REPRODUCTION_TYPE_LIST_NAME = "kind_of_reproduction";
	public static long BIOTOP_TYPE_COUNTRYWISE_LIST_ID = 50;
	public static String BIOTOP_TYPE_COUNTRYWISE_LIST_NAME = "country_specific_biotope_type";
	public static long ACQUISITION_TYPE_LIST_ID = 51;
	public static String ACQUISITION_TYPE_LIST_NAME = "kind of acquisition";
	public static long PERSON_TYPE_LIST_ID = 52;
	public static String PERSON_TYPE_LIST_NAME = "peron type";
	public static long BARCODE_SYSTEM_LIST_ID = 53;
	public static String BARCODE_SYSTEM_LIST_NAME = "barcode_system";
	public static long BODY_MASS_MEASURE_METHOD_LIST_ID = 62;
	public static String BODY_MASS_MEASURE_METHOD_LIST_NAME = "body_mass_measurement_method";
	public static long DENSITY_MEASURE_METHOD_LIST_ID = 63;
	public static String DENSITY_MEASURE_METHOD_LIST_NAME = "density_measurement_method";
	public static long PRIVILEGE_TYPE_LIST_ID = 66;
	public static String PRIVILEGE_TYPE_LIST_NAME = "privilegeType";	
	public static long PRIVILEGE_FUNCTION_LIST_ID = 67;
	public static String PRIVILEGE_FUNCTION_LIST_NAME = "privilegeFunction";	
	public static long RELEASE_SERVICE_LIST_ID = 68;
	public static String RELEASE_SERVICE_LIST_NAME = "release_service";	
	public static long RELEASE_LEVEL_LIST_ID = 69;
	public static String RELEASE_LEVEL_LIST_NAME = "release_level";	
	public static long SCOPE_LIST_ID = 70;
	public static String SCOPE_LIST_NAME = "scope";
	public static long LAND_COVER_LIST_ID = 71;
	public static String LAND_COVER_LIST_NAME = "land_cover";
	public static long PROTECTION_LIST_ID = 72;
	public static String PROTECTION_LIST_NAME = "protection";
	public static long MONITORING_LIST_ID = 73;
	public static String MONITORING_LIST_NAME = "monitoring";
	public static long DOI_PROVIDER_LIST_ID = 74;
	public static String DOI_PROVIDER_LIST_NAME = "DOI-Provider";
	public static long PLANT_LIST_ID = 75;
	public static String PLANT_LIST_NAME = "plant_list";
	public static long GEOGRAPHICAL_POINT_TYPE_LIST_ID = 77;
	public static String GEOGRAPHICAL_POINT_TYPE_LIST_NAME = "geographical_point_type";
	public static long HIERARCHICAL_LEVEL_LIST_ID = 79;
	public static String HIERARCHICAL_LEVEL_LIST_NAME = "hierarchical_level";
	public static long EXPERIMENT_LIST_ID = 80;
	public static String EXPERIMENT_LIST_NAME = "experiment";
	
	
	    

	
	// A list counts as hierarchical when at least one of its elements has a parent. This is worked
	// out from the elements, not from the is_hierarchical column. A null query result is logged
	// and reported as false.
	public static boolean isHierarchialList(String listName){		
		// A JPQL count yields Long values, which the unchecked cast and the comparison with 0 rely
		// on. A list name with no matching elements still gives one row holding 0, and so returns
		// false.
		List<Long> l = (List<Long>)DBAccess.namedQuery("isHierarchialList", "name", listName);
		if(l != null){
			// The count query returns a single row, so element 0 holds the number of child
			// elements for that name.
			if(l.get(0) > 0){
				return true;
			}
			return false;		
		}
		System.err.println("could not determine if list is hierarchial "
				+ "listName:"+listName);
		return false;
	}
	
	
	
	private static final long serialVersionUID = 1L;
	
	// Each insert takes one value from the database sequence list_list_id_seq, since
	// allocationSize is 1; initialValue 5 only matters if the provider creates the sequence
	// itself.
	@Id
	@SequenceGenerator(name="list_list_id_seq", initialValue=5, sequenceName="list_list_id_seq", allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="list_list_id_seq")
	@Column(name="list_id")	
	private Long list_id;
	
	// Without @Column, name and comment map to columns of the same name by default. name is the
	// key that findListByName, isHierarchialList and the element queries in JPASelectiveElement
	// match on.
	private String name;
	
	private String comment;
	
	// Stored flag that can differ from the result of isHierarchialList, which looks at the
	// elements instead.
	@Column(name="is_hierarchical")
	private Boolean is_hierarchical;
	
	// Stored with date and time; findAllChangedListsAfterDate compares against this value.
	@Temporal(TemporalType.TIMESTAMP)
	private Date lastchange;
	
	// Read by JPASelectiveElement.getDisplayString(String), which cuts one character from each end
	// and splits on the quoted semicolon, so the value must keep its outer quotes. A null or blank
	// value makes elements show their value_summary instead.
	@Column(name = "attribute_order")
	private String attribute_order;
	
	// CascadeType.REMOVE removes the linked attribute entities themselves when the list is
	// removed, not only their list2attribute rows.
	@ManyToMany(cascade = CascadeType.REMOVE)
	@JoinTable(name="list2attribute", schema="selective_list", joinColumns=@JoinColumn(name="list_fk", referencedColumnName="list_id"),
	inverseJoinColumns=@JoinColumn(name="attribute_fk", referencedColumnName="attribute_id"))
	private List<JPASelectiveAttribute> attributes;

	
	// JPA never loads or stores this field. It stays null until setElements is called.
	@Transient //  do not persist
	private List<JPASelectiveElement> elements;
	
	public Long getList_id() {
		return list_id;
	}
	// The id can be assigned only while it is still null. Later calls are ignored, including
	// attempts to reset it.
	public void setList_id(Long list_id) {
		if(this.list_id == null)
			this.list_id = list_id;
	}
	public String getName() {
		return name;
	}
	// Changing a name breaks lookups that use the matching static _NAME constant, since
	// findListByName compares the whole string.
	public void setName(String name) {
		this.name = name;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}	
	public List<JPASelectiveAttribute> getAttributes() {
		return attributes;
	}
	public void setAttributes(List<JPASelectiveAttribute> attributes) {
		this.attributes = attributes;
	}
	public Date getLastchange() {
		return lastchange;
	}
	public void setLastchange(Date lastchange) {
		// Nothing in this class updates lastchange on its own, so the change query sees only
		// values stored in the row or set here explicitly.
		this.lastchange = lastchange;
	}
	
	// A null is_hierarchical is read as false. Use getIs_hierarchical to tell null apart from
	// false.
	public boolean isHierarchical() {
		if(is_hierarchical != null) 
			return is_hierarchical;
		return false;
	}
	public Boolean getIs_hierarchical() {
		return is_hierarchical;
	}
	public void setIs_hierarchical(Boolean is_hierarchical) {
		this.is_hierarchical = is_hierarchical;
	}		
	public String getAttribute_order() {
		return attribute_order;
	}
	public void setAttribute_order(String attribute_order) {
		this.attribute_order = attribute_order;
	}
	public List<JPASelectiveElement> getElements() {
		return elements;
	}
	public void setElements(List<JPASelectiveElement> elements) {
		this.elements = elements;
	}
	
	// list_id is not carried over, so the copy has no id. The attributes and elements lists are
	// the same instances as the original's, so changing one changes the other.
	@Override
	public JPAObject copy() {
		// Because list_id is left null, the copy can still take its own id through setList_id.
		JPASelectiveList newObject = new JPASelectiveList();
		newObject.setName(name);
		newObject.setComment(comment);
		newObject.setAttributes(attributes);
		newObject.setLastchange(lastchange);
		newObject.setIs_hierarchical(is_hierarchical);
		newObject.setAttribute_order(attribute_order);
		newObject.setElements(elements);
		return newObject;
	}
	
	@Override
	public long count() {
		// Counts by the entity's simple name, here "JPASelectiveList".
		return JPAObject.countByName(getClass().getSimpleName());
	}
	// An unknown column name returns null, the same as a known column whose field is null.
	@Override
	public Object getContentByColumnName(String columnName) {
		// columnName is never checked for null, so a null name throws a NullPointerException here
		// and in setContentByColumnName.
		if(columnName.equals("list_id"))
		{
			return getList_id();
		}
		else if(columnName.equals("name"))
		{
			return getName();
		}
		else if(columnName.equals("comment"))
		{
			return getComment();
		}		
		else if(columnName.equals("attributes"))
		{
			return getAttributes();
		}
		else if(columnName.equals("is_hierarchical"))
		{
			return getIs_hierarchical();
		}
		else if(columnName.equals("lastchange"))
		{
			return getLastchange();
		}		
		else if(columnName.equals("elements"))
		{
			return getElements();
		}		
		else if(columnName.equals("attribute_order"))
		{
			return getAttribute_order();
		}
		return null;
	}
	// The order here must match listColumns() position for position.
	@Override
	public Object[] getContentsAsArray(){
		return new Object[] {		
			list_id,
			name,
			comment,
			attributes,
			lastchange,
			is_hierarchical,
			elements,
			attribute_order};
	}
	
	// Lists have no deleted flag, so this is always false and setDeleted does nothing.
	@Override
	public Boolean getDeleted() {
		return false;
	}
	@Override
	public String getDisplayString() {
		// Returns an empty string, not null, when the name is null.
		StringBuilder sb = new StringBuilder();
		if(name != null){
			sb.append(name);
		}
		return sb.toString();
	}
	@Override
	public Long getPrimaryKey() {
		// Same value as getList_id, so it stays null until an id is assigned.
		return getList_id();
	}
	@Override
	public String[] listColumns() {
		// These are field names, not table columns: attributes comes from the list2attribute join
		// table and elements is not stored at all.
		return new String[] {
				"list_id",
				"name",
				"comment",
				"attributes",
				"lastchange",
				"is_hierarchical",
				"elements",
				"attribute_order"
				};
	}
	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		// With null content the matching field is cleared and true is returned; an unknown name
		// returns false. list_id is the exception: once set, setList_id(null) leaves it, so for an
		// id of 7 the call returns true and the id stays 7.
		if(content == null){
			boolean rv = false;
			rv = columnName.equals("list_id");
			if(rv){
				setList_id(null);
			}
			
			if(rv) return rv;
			rv = columnName.equals("name");
			if(rv){
				setName(null);
			}
			
			if(rv) return rv;
			rv = columnName.equals("comment");
			if(rv){
				setComment(null);
			}
			
			if(rv) return rv;
			rv = columnName.equals("attributes");
			if(rv){
				setAttributes(null);
			}	
			
			if(rv) return rv;
			rv = columnName.equals("lastchange");
			if(rv){
				setLastchange(null);
			}	
			
			if(rv) return rv;
			rv = columnName.equals("is_hierarchical");
			if(rv){
				setIs_hierarchical(null);
			}	
			
			if(rv) return rv;
			rv = columnName.equals("elements");
			if(rv){
				setElements(null);
			}	
			
			if(rv) return rv;
			rv = columnName.equals("attribute_order");
			if(rv){
				setAttribute_order(null);
			}	
			return rv;
		}		
		// Non-null content is applied only when its runtime type matches the column. Otherwise
		// false is returned and the field is left unchanged.
		if(columnName.equals("list_id") && content instanceof Long){
			// Returns true even when an id already exists, because setList_id then ignores the new
			// value.
			setList_id((Long) content);
			return true;
		}			
		else if(columnName.equals("name") && content instanceof String){
			setName((String) content);
			return true;
		}	
		else if(columnName.equals("comment") && content instanceof String){
			setComment((String) content);
			return true;
		}	
		else if(columnName.equals("attributes") && content instanceof List){
			setAttributes((List<JPASelectiveAttribute>) content);
			return true;
		}	
		else if(columnName.equals("elements") && content instanceof List){
			setElements((List<JPASelectiveElement>) content);
			return true;
		}	
		else if(columnName.equals("lastchange") && content instanceof Date){
			setLastchange((Date) content);
			return true;
		}			
		else if(columnName.equals("is_hierarchical") && content instanceof Boolean){
			setIs_hierarchical((Boolean) content);
			return true;
		}		
		else if(columnName.equals("elements") && content instanceof List){
			setElements((List<JPASelectiveElement>) content);
			return true;
		}	
		else if(columnName.equals("attribute_order") && content instanceof String){
			setAttribute_order((String) content);
			return true;
		}	
		return false;
	}
	@Override
	public void setDeleted(Boolean deleted) {
		// not in use for selective_list		
	}
	@Override
	public String[] getDefaultOrderColums() {
		// Default order is by id, while findAllLists orders by name.
		return new String[] {"list_id"};
	}

	// The filter is the JPQL path of the name in SUGGEST_LIST, whose alias is C. That query
	// selects two fields, so each result row is an Object[] of list_id and name rather than an
	// entity.
	public static final String SUGGEST_LIST_FILTER = "C.name";
	public static final String SUGGEST_LIST = "Select C.list_id, C.name FROM JPASelectiveList C";
	// The preview shows only the id and name, matching the columns SUGGEST_LIST selects.
	@Override
	public String[] getPreviewColumns() {
		return new String[] {"list_id", "name"};
	}
	
}
