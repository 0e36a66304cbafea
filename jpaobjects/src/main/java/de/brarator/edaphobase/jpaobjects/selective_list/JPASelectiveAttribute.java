/*
 * Maps the attribute table of schema selective_list, one id and name per row, read-only under
 * EclipseLink's @ReadOnly. The JPAObject overrides let generic code read and write both columns by
 * name. listColumns, getContentsAsArray and getContentByColumnName use the same order,
 * attribute_id then name, and setContentByColumnName accepts only matching Java types. The
 * constants pair fixed ids with attribute names, and those names are what JPASelectiveElement
 * looks values up by; for example, name plus locale de gives name_de.
 */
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
    // findAllAttributes returns every row unordered; findAttributeByName needs the :name parameter
    // and compares it with =, for example against NAME_DE_ATTRIBUTE_NAME.
    @NamedQuery(name = "findAllAttributes", query = "SELECT A FROM JPASelectiveAttribute A"),
    @NamedQuery(name = "findAttributeByName", query = "SELECT A FROM JPASelectiveAttribute A WHERE A.name = :name")
})
public class JPASelectiveAttribute extends JPAObject {

    private static final long serialVersionUID = 1L;

    // Each *_ATTRIBUTE_ID constant pairs with the *_ATTRIBUTE_NAME constant after it; the ids must
    // agree with the rows of the attribute table, since nothing here checks them.
    public static final long CODE_ATTRIBUTE_ID = 1;
    public static final String CODE_ATTRIBUTE_NAME = "code";

    public static final long NAME_DE_ATTRIBUTE_ID = 2;
    public static final String NAME_DE_ATTRIBUTE_NAME = "name_de";

    public static final long NAME_EN_ATTRIBUTE_ID = 3;
    public static final String NAME_EN_ATTRIBUTE_NAME = "name_en";

    public static final long NAME_ATTRIBUTE_ID = 4;
    public static final String NAME_ATTRIBUTE_NAME = "name";

    public static final long DEFINITION_ATTRIBUTE_ID = 5;
    public static final String DEFINITION_ATTRIBUTE_NAME = "definition";

    public static final long POSITION_ATTRIBUTE_ID = 8;
    public static final String POSITION_ATTRIBUTE_NAME = "position";

    public static final long NAME_FR_ATTRIBUTE_ID = 30;
    public static final String NAME_FR_ATTRIBUTE_NAME = "name_fr";

    public static final long TYPE_ATTRIBUTE_ID = 32;
    public static final String TYPE_ATTRIBUTE_NAME = "type";

    public static final long AREA_ATTRIBUTE_ID = 33;
    public static final String AREA_ATTRIBUTE_NAME = "area";

    public static final long CODE_DE_ATTRIBUTE_ID = 44;
    public static final String CODE_DE_ATTRIBUTE_NAME = "code_de";

    public static final long CODE_EN_ATTRIBUTE_ID = 45;
    public static final String CODE_EN_ATTRIBUTE_NAME = "code_en";

    public static final long NAME_LA_ATTRIBUTE_ID = 46;
    public static final String NAME_LA_ATTRIBUTE_NAME = "name_la";

    public static final long COLOR_ATTRIBUTE_ID = 47;
    public static final String COLOR_ATTRIBUTE_NAME = "color";

    public static final long ATTRIBUTE_ATTRIBUTE_ID = 48;
    public static final String ATTRIBUTE_ATTRIBUTE_NAME = "attribute";
    
    public static final long CHILDREN_DE_ATTRIBUTE_ID = 49;
    public static final String CHILDREN_DE_ATTRIBUTE_NAME = "children_de";

    public static final long CHILDREN_EN_ATTRIBUTE_ID = 50;
    public static final String CHILDREN_EN_ATTRIBUTE_NAME = "children_en";
    
    public static final long HIERARCHICAL_LEVEL_FK_ATTRIBUTE_ID = 51;
    public static final String HIERARCHICAL_LEVEL_FK_ATTRIBUTE_NAME = "hierarchical_level_fk";
    
    // Ids come from attribute_attribute_id_seq with allocationSize 1, so each new row draws one
    // sequence value instead of reserving a block.
    @Id
    @SequenceGenerator(name = "attribute_attribute_id_seq", initialValue = 1, sequenceName = "attribute_attribute_id_seq", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "attribute_attribute_id_seq")
    @Column(name = "attribute_id")
    private Long attribute_id;

    // Has no @Column, so JPA maps it to a column named name by default.
    private String name;

    public Long getAttribute_id() {
        return attribute_id;
    }

    public void setAttribute_id(Long attribute_id) {
        // The id can be set only while it is null; once assigned, later calls, including one with
        // null, leave it unchanged.
        if (this.attribute_id == null) {
            this.attribute_id = attribute_id;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public JPAObject copy() {
        JPASelectiveAttribute a = new JPASelectiveAttribute();
        // The copy gets the name but not attribute_id, which stays null so the copy can still
        // receive its own id.
        a.setName(new String(getName()));
        return a;
    }

    @Override
    public long count() {
        // Passes the simple class name, here JPASelectiveAttribute, to JPAObject.countByName.
        return JPAObject.countByName(getClass().getSimpleName());
    }

    @Override
    public Object getContentByColumnName(String columnName) {
        if (columnName.equals("attribute_id")) {
            return getAttribute_id();
        } else if (columnName.equals("name")) {
            return getName();
        }
        // An unknown column name also yields null, the same result as a known column whose value
        // is null.
        return null;
    }

    @Override
    public Object[] getContentsAsArray() {
        Object[] oa = new Object[]{
            attribute_id, name};
        return oa;
    }

    @Override
    public Boolean getDeleted() {
        // Attributes carry no deleted flag: this returns null, and setDeleted below ignores its
        // argument.
        return null;
    }

    @Override
    public String getDisplayString() {
        StringBuilder sb = new StringBuilder();
        // StringBuilder appends a null name as the text null.
        sb.append(name);
        return sb.toString();
    }

    @Override
    public Long getPrimaryKey() {
        return getAttribute_id();
    }

    @Override
    public String[] listColumns() {
        return new String[]{
            "attribute_id", "name"
        };
    }

    @Override
    public boolean setContentByColumnName(String columnName, Object content) {
        if (content == null) {
            boolean rv = false;
            rv = columnName.equals("attribute_id");
            if (rv) {
                // Goes through the setter, which ignores calls once an id is set, so clearing an
                // existing id changes nothing although true is returned.
                this.setAttribute_id(null);
            }
            if (rv) return rv;
            rv = columnName.equals("name");
            if (rv) {
                this.setName(null);
            }
            return rv;
        } else {
            // Content of the wrong type, such as an Integer for attribute_id, falls through to
            // false without changing anything.
            if (columnName.equals("attribute_id") && content instanceof Long) {
                this.setAttribute_id((Long) content);
                return true;
            } else if (columnName.equals("name") && content instanceof String) {
                this.setName((String) content);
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
        return new String[]{"attribute_id"};
    }

    @Override
    public String[] getPreviewColumns() {
        // The preview shows the same two columns as listColumns.
        return listColumns();
    }

}
