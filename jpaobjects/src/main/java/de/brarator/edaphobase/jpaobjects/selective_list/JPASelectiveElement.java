/*
 * Maps the element table of schema selective_list read-only. Each element belongs to a list
 * through list_fk, may point to a parent element through parent_fk to form a tree, and carries its
 * attribute values as eagerly loaded JPASelectiveValue rows. Named queries fetch elements by list,
 * list name, parent or fixed ids. getValueByAttribute and getDisplayString(String) both read those
 * values through each value's attribute name; the latter orders them by the list's attribute_order
 * text and prefers locale-specific attributes.
 */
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

@Entity
@ReadOnly
@Table(name = "element", schema = "selective_list")
@NamedQueries({
    // This query and findElementsByListName after it, which filters by the list's name instead of
    // the list entity, both order by element_id and share the same hints. The list and the values
    // are loaded in the same query with left joins, 256 rows are read per JDBC round trip, and the
    // results are read-only.
    @NamedQuery(
            name = "findElementsByList",
            query = "SELECT C FROM JPASelectiveElement C WHERE C.list_fk=:list ORDER BY C.element_id",
            hints = {
                @QueryHint(name = "eclipselink.left-join-fetch", value = "C.list_fk"),
                @QueryHint(name = "eclipselink.left-join-fetch", value = "C.values"),
                @QueryHint(name = "eclipselink.jdbc.fetch-size", value = "256"),
                @QueryHint(name = "eclipselink.read-only", value = "true")
            }
    ),
    @NamedQuery(
            name = "findElementsByListName",
            query = "SELECT C FROM JPASelectiveElement C WHERE C.list_fk.name=:name ORDER BY C.element_id",
            hints = {
                @QueryHint(name = "eclipselink.left-join-fetch", value = "C.list_fk"),
                @QueryHint(name = "eclipselink.left-join-fetch", value = "C.values"),
                @QueryHint(name = "eclipselink.jdbc.fetch-size", value = "256"),
                @QueryHint(name = "eclipselink.read-only", value = "true")
            }
    ),
    @NamedQuery(name = "findTopElementsByListName", query = "SELECT C FROM JPASelectiveElement C WHERE C.list_fk.name=:name AND C.parent_fk IS NULL"),
    @NamedQuery(name = "findElementsByParent", query = "SELECT C FROM JPASelectiveElement C WHERE C.parent_fk=:parent ORDER BY C.element_id"),
    @NamedQuery(name = "findAllDocumentTypes", query = "SELECT C FROM JPASelectiveElement C WHERE C.list_fk.name = 'source_type' ORDER BY C.value_summary ASC"),
    @NamedQuery(name = "findBookDocumentTypes", query = "SELECT C FROM JPASelectiveElement C WHERE C.element_id IN (11916,11915) ORDER BY C.value_summary ASC"),
    @NamedQuery(name = "findJournalDocumentTypes", query = "SELECT C FROM JPASelectiveElement C WHERE C.element_id IN (11913,11918) ORDER BY C.element_id ASC"),
    @NamedQuery(name = "findAllThesisDocumentTypes", query = "SELECT C FROM JPASelectiveElement C WHERE C.element_id IN (11924,11922,11921,11920,11923) ORDER BY C.value_summary ASC")
})
public class JPASelectiveElement extends JPAObject {

    private static final long serialVersionUID = 1L;

    @Id
    @SequenceGenerator(name = "element_element_id_seq", initialValue = 1, sequenceName = "element_element_id_seq", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "element_element_id_seq")
    @Column(name = "element_id")
    private Long element_id;

    // Self-reference: parent_fk points to another element by element_id, and findElementsByParent
    // returns the children of one such parent.
    @ManyToOne
    @JoinColumn(name = "parent_fk", referencedColumnName = "element_id")
    private JPASelectiveElement parent_fk;

    @ManyToOne
    @JoinColumn(name = "list_fk", referencedColumnName = "list_id")
    private JPASelectiveList list_fk;
    
    @Column(name = "value_summary")
    private String value_summary;
    
    // Owned by the element_fk field of JPASelectiveValue and fetched eagerly, so the value list is
    // present whenever an element is loaded.
    @OneToMany(mappedBy = "element_fk", fetch = FetchType.EAGER)
    private List<JPASelectiveValue> values;

    public List<JPASelectiveValue> getValues() {
        return values;
    }

    public void setValues(List<JPASelectiveValue> values) {
        this.values = values;
    }

    // Returns the value of the first entry whose attribute name equals the argument, compared
    // case-sensitively, or null when none matches.
    public String getValueByAttribute(String attribute) {
        for (JPASelectiveValue v : values) {
            if (v.getAttribute_fk().getName().equals(attribute)) {
                return v.getValue();
            }
        }
        return null;
    }
    
    public Long getElement_id() {
        return element_id;
    }

    public void setElement_id(Long element_id) {
        // As in JPASelectiveAttribute, the id can be assigned only while it is null; later calls
        // are ignored.
        if (this.element_id == null) {
            this.element_id = element_id;
        }
    }

    public JPASelectiveElement getParent_fk() {
        return parent_fk;
    }

    public void setParent_fk(JPASelectiveElement parent_fk) {
        this.parent_fk = parent_fk;
    }

    public void setValue_summary(String value_summary) {
        this.value_summary = value_summary;
    }

    public String getValueSummary() {
        return value_summary;
    }

    public JPASelectiveList getList_fk() {
        return list_fk;
    }

    public void setList_fk(JPASelectiveList list_fk) {
        this.list_fk = list_fk;
    }

    @Override
    public JPAObject copy() {
        JPASelectiveElement el = new JPASelectiveElement();
        el.setList_fk(list_fk);
        el.setParent_fk(parent_fk);
        return el;
    }

    @Override
    public long count() {
        return JPAObject.countByName(getClass().getSimpleName());
    }

    @Override
    public Object getContentByColumnName(String columnName) {
        if (columnName.equals("element_id")) {
            return getElement_id();
        } else if (columnName.equals("parent_fk")) {
            return getParent_fk();
        } else if (columnName.equals("list_fk")) {
            return getList_fk();
        } else if (columnName.equals("value_summary")) {
            return getValueSummary();
        }
        return null;
    }

    @Override
    public Object[] getContentsAsArray() {
        Object[] oa = new Object[]{
            element_id, parent_fk, list_fk, value_summary};
        return oa;
    }

    @Override
    public Boolean getDeleted() {
        // Elements always report not deleted, and setDeleted further down ignores its argument.
        return false;
    }

    @Override
    public String getDisplayString() {
        return value_summary;
    }
    
    // Builds a label from the element's values in the order given by the list's attribute_order;
    // when that text is null or blank, it falls back to value_summary.
    public String getDisplayString(String locale) {
        String result="";
        String orderString=list_fk.getAttribute_order();
        
        if (orderString!=null&&!orderString.trim().isEmpty()) {
            // strip the enclosing quotes, then split the quoted, semicolon-separated attribute names
            orderString=orderString.substring(1,orderString.length()-1);
            // For example, the order text "code";"name" becomes code";"name after stripping and
            // splits into code and name.
            String[] orderArray=orderString.split("\";\"");
            StringHashMap<String> attributes = new StringHashMap<>();
            for (JPASelectiveValue value:values) {
                attributes.put(value.getAttribute_fk().getName(),value.getValue());
            }
            for (String attribute:orderArray){
                // For each attribute the locale-suffixed name wins: with locale de, the attribute
                // name first looks for name_de and only then for plain name; attributes with
                // neither are skipped.
                if (locale!=null&&attributes.containsKey(attribute+"_"+locale)) {
                    result+=", "+attributes.get(attribute+"_"+locale);
                }
                else if (attributes.containsKey(attribute)){
                    result+=", "+attributes.get(attribute);
                }
            }
            // Each hit was prefixed with a comma and space, so dropping the first two characters
            // removes the leading separator; for values A and B, the text ", A, B" becomes "A, B".
            // If nothing matched, the empty string is returned, not value_summary.
            if (result.length()>2) result = result.substring(2);
            return result;
        }
        else
        {
            result=getDisplayString();
            return result;
        }
    }
    
    public String getDisplayString(Locale locale) {
        // Uses only the locale's language code; for example, Locale.GERMAN gives de, so country
        // variants are ignored.
        return getDisplayString(locale.getLanguage());
    }
    
    @Override
    public Long getPrimaryKey() {
        return getElement_id();
    }

    @Override
    public String[] listColumns() {
        return new String[]{
            "element_id", "parent_fk", "list_fk", "value_summary"
        };
    }

    @Override
    public boolean setContentByColumnName(String columnName, Object content) {
        if (content == null) {
            // Each column name is checked in turn, and the method returns true at the first match
            // after clearing it; element_id goes through the setter, so an id already set stays
            // unchanged.
            boolean rv = false;
            rv = columnName.equals("element_id");
            if (rv) {
                this.setElement_id(null);
            }
            if (rv) return rv;
            rv = columnName.equals("parent_fk");
            if (rv) {
                this.setParent_fk(null);
            }
            if (rv) return rv;
            rv = columnName.equals("list_fk");
            if (rv) {
                this.setList_fk(null);
            }
            if (rv) return rv;
            rv = columnName.equals("value_summary");
            if (rv) {
                this.setValue_summary(null);
            }
            return rv;
        } else {
            // Non-null content must have the column's Java type; for example, a JPASelectiveList
            // passed for parent_fk falls through to false.
            if (columnName.equals("element_id") && content instanceof Long) {
                this.setElement_id((Long) content);
                return true;
            } else if (columnName.equals("parent_fk") && content instanceof JPASelectiveElement) {
                this.setParent_fk((JPASelectiveElement) content);
                return true;
            } else if (columnName.equals("list_fk") && content instanceof JPASelectiveList) {
                this.setList_fk((JPASelectiveList) content);
                return true;
            } else if (columnName.equals("value_summary") && content instanceof String) {
                this.setValue_summary((String) content);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDeleted(Boolean bln) {
    }

    @Override
    public String[] getDefaultOrderColums() {
        return new String[]{"element_id"};
    }

    @Override
    public String[] getPreviewColumns() {
        // The preview leaves out the parent and list references and shows only the id and
        // value_summary.
        return new String[]{"element_id", "value_summary"};
    }

}
