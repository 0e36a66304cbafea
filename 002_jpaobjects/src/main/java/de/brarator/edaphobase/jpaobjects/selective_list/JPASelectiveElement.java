package de.brarator.edaphobase.jpaobjects.selective_list;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.StringHashMap;

import java.util.List;
import java.util.Locale;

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
import javax.persistence.QueryHint;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

/**
 * Read-only entry of a selective list. It may nest under a parent element and holds its
 * per-attribute values in JPASelectiveValue rows. The document-type queries select fixed
 * element_id values, so they depend on those rows keeping their ids.
 */
@Entity
@ReadOnly
@Table(name = "element", schema = "selective_list")
@NamedQueries({
// The hints fetch the list and the values in the same joined query and read 256 rows per JDBC
// round trip. They also return read-only objects, which callers must not modify. Ordering by
// element_id keeps the order stable.
@NamedQuery(name = "findElementsByList", query = "SELECT C FROM JPASelectiveElement C WHERE C.list_fk=:list ORDER BY C.element_id", 
		hints = {
			@QueryHint(name = "eclipselink.left-join-fetch", value = "C.list_fk"),
			@QueryHint(name = "eclipselink.left-join-fetch", value = "C.values"),
			@QueryHint(name = "eclipselink.jdbc.fetch-size", value = "256"),
			@QueryHint(name = "eclipselink.read-only", value = "true")
			}),	
@NamedQuery(name = "findElementsByListName", query = "SELECT C FROM JPASelectiveElement C WHERE C.list_fk.name=:name ORDER BY C.element_id", 
				hints = {
			@QueryHint(name = "eclipselink.left-join-fetch", value = "C.list_fk"),
			@QueryHint(name = "eclipselink.left-join-fetch", value = "C.values"),
			@QueryHint(name = "eclipselink.jdbc.fetch-size", value = "256"),
			@QueryHint(name = "eclipselink.read-only", value = "true")
			}),
@NamedQuery(name = "findTopElementsByListName", query = "SELECT C FROM JPASelectiveElement C WHERE C.list_fk.name=:name AND C.parent_fk IS NULL"),
@NamedQuery(name = "findElementsByParent", query = "SELECT C FROM JPASelectiveElement C WHERE C.parent_fk=:parent ORDER BY C.element_id"),
@NamedQuery(name = "findAllDocumentTypes", query = "SELECT C FROM JPASelectiveElement C WHERE C.list_fk.name = 'source_type' ORDER BY C.value_summary ASC"),
@NamedQuery(name = "findBookDocumentTypes", query = "SELECT C FROM JPASelectiveElement C WHERE C.element_id IN (11916,11915) ORDER BY C.value_summary ASC"),
@NamedQuery(name = "findJournalDocumentTypes", query = "SELECT C FROM JPASelectiveElement C WHERE C.element_id IN (11913,11918) ORDER BY C.element_id ASC"),
@NamedQuery(name = "findAllThesisDocumentTypes", query = "SELECT C FROM JPASelectiveElement C WHERE C.element_id IN (11924,11922,11921,11920,11923) ORDER BY C.value_summary ASC")
})
public class JPASelectiveElement extends JPAObject{
	
	private static final long serialVersionUID = 1L;
	
	@Id
	@SequenceGenerator(name="element_element_id_seq",initialValue=1, sequenceName="element_element_id_seq", allocationSize = 1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE,generator="element_element_id_seq")
	@Column(name = "element_id")
	private Long element_id;
	
	@ManyToOne
	@JoinColumn(name = "parent_fk", referencedColumnName = "element_id")
	private JPASelectiveElement parent_fk;
	
	@ManyToOne
	@JoinColumn(name = "list_fk", referencedColumnName = "list_id")
	private JPASelectiveList list_fk; 
	
	@Column(name = "value_summary")
	private String value_summary;
	
	// Eager fetch, so the values are present whenever an element is loaded; getValueByAttribute
	// and getDisplayString iterate over them directly.
	@OneToMany (mappedBy="element_fk", fetch=FetchType.EAGER)
	private List<JPASelectiveValue> values;
	

	public List<JPASelectiveValue> getValues() {
		return values;
	}

	public void setValues(List<JPASelectiveValue> values) {
		this.values = values;
	}
	
	// Returns the value of the first entry whose attribute name equals the argument, or null when
	// none matches.
	public String getValueByAttribute(String attribute){
		for(JPASelectiveValue v: values){
			if(v.getAttribute_fk().getName().equals(attribute)){
				return v.getValue();
			}
		}
		return null;
	}

	
	public Long getElement_id() {
		return element_id;
	}

	public void setElement_id(Long elementId) {
		this.element_id = elementId;
	}

	public JPASelectiveElement getParent_fk() {
			return parent_fk;
	}

	public void setParent_fk(JPASelectiveElement parentFk) {
		this.parent_fk = parentFk;
	}
	
	public void setValue_summary(String text) {
		this.value_summary = text;
	}
	
	public String getValueSummary(){
		return this.value_summary;
	}

	public JPASelectiveList getList_fk() {
		return list_fk;
	}

	public void setList_fk(JPASelectiveList listFk) {
		this.list_fk = listFk;
	}
	
	// The copy keeps the list and parent references but has no id, no summary and no values.
	@Override
	public JPAObject copy(){
		JPASelectiveElement el = new JPASelectiveElement();
		el.setList_fk(this.list_fk);
		el.setParent_fk(this.parent_fk);
		return el;
	}


	@Override
	public long count() {
		return JPAObject.countByName(this.getClass().getSimpleName());
	}


	@Override
	public Object getContentByColumnName(String columnName) {
		if(columnName.equals("element_id")){
			return this.getElement_id();
		}
		else if(columnName.equals("parent_fk")){
			return this.getParent_fk();
		}
		else if(columnName.equals("list_fk")){
			return this.getList_fk();
		}
		else if(columnName.equals("value_summary")){
			return this.getValueSummary();
		}
		return null;
	}


	@Override
	public Object[] getContentsAsArray() {
		return new Object[]{this.element_id,this.parent_fk,this.list_fk,this.value_summary};
	}


	// No deleted flag in this table: this always reports false, and setDeleted ignores its input.
	@Override
	public Boolean getDeleted() {
		return false;
	}


	@Override
	public String getDisplayString() {
		return this.value_summary;
	}
	
	// Builds the display text from the list's attribute order. For example, order "a";"b" with
	// values a_de=X and b=Y and locale "de" gives "X, Y". Attributes found under neither name are
	// skipped. With no order set, this falls back to value_summary.
	public String getDisplayString(String locale){
		String result = "";
		String orderString = list_fk.getAttribute_order();
		
		if( orderString != null && !orderString.trim().isEmpty()){
			// the order is stored as quoted attribute names separated by ";", e.g. "a";"b"
			orderString = orderString.substring(1, orderString.length()-1);
			// Stripping the first and last characters turns "a";"b" into a";"b, which then splits
			// on ";" into [a, b].
			String[] orderArray = orderString.split("\";\"");
			
			StringHashMap<String> attributes = new StringHashMap<String>();
			for(JPASelectiveValue value: values){
				attributes.put(value.getAttribute_fk().getName(), value.getValue());
			}
			
			// a localized attribute ("<name>_<locale>") takes precedence over the plain one
			for(String attribute: orderArray){
				if(locale != null && attributes.containsKey(attribute + "_" + locale))
					result += ", "+attributes.get(attribute + "_" + locale);
					else if(attributes.containsKey(attribute)) result += ", "+attributes.get(attribute);
			}
			
			// Drops the leading ", ". When no attribute matched, the result stays the empty
			// string.
			if(result.length() > 2 )
				result = result.substring(2);
			return result;
		}
		else{
			result = this.getDisplayString();
			return result;
		}
	}
	
	// Only the language code is used, for example "de" for Locale.GERMANY, so localized attributes
	// must end in "_de".
	public String getDisplayString(Locale locale){
		return getDisplayString(locale.getLanguage());
	}


	@Override
	public Long getPrimaryKey() {
		return this.getElement_id();
	}


	@Override
	public String[] listColumns() {
		return new String[]{"element_id","parent_fk","list_fk","value_summary"};
	}


	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		if(content==null){
			boolean rv = false;
			rv = columnName.equals("element_id");
			if(rv){
				this.setElement_id(null);
			}
			rv = rv && columnName.equals("parent_fk");
			if(rv){
				this.setParent_fk(null);
			}
			rv = rv && columnName.equals("list_fk");
			if(rv){
				this.setList_fk(null);
			}
			rv = rv && columnName.equals("value_summary");
			if(rv){
				this.setValue_summary(null);
			}
			return rv;
		}
		else if(columnName.equals("element_id") && content instanceof Long){
			this.setElement_id((Long)content);
			return true;
		}
		else if(columnName.equals("parent_fk") && content instanceof JPASelectiveElement){
			this.setParent_fk((JPASelectiveElement)content);
			return true;
		}
		else if(columnName.equals("list_fk") && content instanceof JPASelectiveList){
			this.setList_fk((JPASelectiveList)content);
			return true;
		}
		else if(columnName.equals("value_summary") && content instanceof String){
			this.setValue_summary((String)content);
			return true;
		}
		return false;
	}


	@Override
	public void setDeleted(Boolean deleted) {
		
		
	}


	@Override
	public String[] getDefaultOrderColums() {
		return new String[]{"element_id"};
	}


	@Override
	public String[] getPreviewColumns() {
		return new String[]{"element_id","value_summary"};
	}



}
