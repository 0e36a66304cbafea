/*
 * Defines the persisted audit row for the logging.revision table and gives any JPAObject a way to
 * be recorded as, and looked up from, revision rows. Column access goes through the generic
 * name-based methods: listColumns and getContentsAsArray give matching names and values, and
 * getContentByColumnName and setContentByColumnName read and write by those names. codeObjectAsXML
 * walks these parallel arrays of any entity to build a text snapshot, recursing into JPAObject
 * list elements. getHistory runs the named query with the object's fully qualified class name and
 * primary key, so matching rows must store that class name in table_name.
 */
package de.brarator.edaphobase.jpaobjects.common;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.DisplayTime;
import de.brarator.edaphobase.jpaobjects.JPAObject;

import java.sql.Timestamp;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity()
@NamedQueries({ @NamedQuery(name = JPARevision.NAMEDQUERY_REVISION_BY_NAME_AND_ID, query = "SELECT C FROM JPARevision C where C.table_name=:objectname AND C.record_id=:objectid ORDER BY C.time ASC") })
@Table(name = "revision", schema = "logging")
public class JPARevision extends JPAObject {

  private static final long serialVersionUID = 1L;
  // Ids come from the logging sequence revision_revision_id_seq with allocationSize 1, so each
  // insert takes the next sequence value and no block of ids is cached.
  @Id
  @GeneratedValue(generator = "logging_revision_id_seq")
  @SequenceGenerator(schema = "logging", name = "logging_revision_id_seq", sequenceName = "revision_revision_id_seq", initialValue = 1, allocationSize = 1)
  @Column(name = "revision_id")
  private
  Long revision_id;

  private
  Timestamp time;

  private
  String user_name;

  private
  String table_name;

  private
  Long record_id;

  @Column(columnDefinition = "character varying")
  private
  String old_values;

  @Column(columnDefinition = "character varying")
  private
  String new_values;

  @Column(columnDefinition = "character varying(30)")
  private
  String revision_type;

  // The annotation on the class and getHistory both refer to the query through this constant, so
  // renaming it changes both together.
  public static final String NAMEDQUERY_REVISION_BY_NAME_AND_ID = "findRevisionsByObjectNameAndObjectId";

  public String getRevision_type() {
    return revision_type;
  }

  public void setRevision_type(String type) {
    this.revision_type = checkString(type);
  }

  public Long getRevision_id() {
    return revision_id;
  }

  public void setRevision_id(Long revision_id) {
    this.revision_id = revision_id;
  }

  public Timestamp getTime() {
    return time;
  }

  public void setTime(Timestamp time) {
    this.time = time;
  }

  public String getUser_name() {
    return user_name;
  }

  public void setUser_name(String user) {
    this.user_name = checkString(user);
  }

  public String getTable_name() {
    return table_name;
  }

  public void setTable_name(String table) {
    this.table_name = checkString(table);
  }

  public Long getRecord_id() {
    return record_id;
  }

  public void setRecord_id(Long record_id) {
    this.record_id = record_id;
  }

  public String getOld_values() {
    return old_values;
  }

  public void setOld_values(String old_values) {
    this.old_values = checkString(old_values);
  }

  public String getNew_values() {
    return new_values;
  }

  public void setNew_values(String new_values) {
    this.new_values = new_values;
  }

  @Override
  public JPAObject copy() {
    return null;
  }

  @Override
  public long count() {
    return JPAObject.countByName("JPARevision");
  }

  @Override
  public Object getContentByColumnName(String columnName) {
    // An unknown column name and a stored null both return null, so callers cannot tell the two
    // apart.
    if (columnName.equals("revision_id"))
      return getRevision_id();
    if (columnName.equals("time"))
      return getTime();
    if (columnName.equals("user_name"))
      return getUser_name();
    if (columnName.equals("table_name"))
      return getTable_name();
    if (columnName.equals("record_id"))
      return getRecord_id();
    if (columnName.equals("old_values"))
      return getOld_values();
    if (columnName.equals("new_values"))
      return getNew_values();
    if (columnName.equals("revision_type"))
      return getRevision_type();

    return null;
  }

  @Override
  public Object[] getContentsAsArray() {
    // The order must match listColumns, because codeObjectAsXML pairs names and values by index.
    return new Object[] { revision_id, time, user_name, table_name, record_id, old_values, new_values, revision_type };
  }

  @Override
  public Boolean getDeleted() {
    // Revisions always report not deleted, and setDeleted below ignores its argument.
    return false;
  }

  @Override
  public String getDisplayString() {
    StringBuilder sb = new StringBuilder();

    // time must be set before this is called, since toString is called on it directly.
    sb.append(time.toString() + " : ");
    sb.append("user " + user_name + "\t");
    sb.append("table " + table_name + "\t");
    sb.append("record_id " + record_id + "\t");
    sb.append("type " + revision_type + "\t");

    return sb.toString();
  }

  @Override
  public Long getPrimaryKey() {
    return getRevision_id();
  }

  @Override
  public String[] listColumns() {
    return new String[] { "revision_id", "time", "user_name", "table_name", "record_id", "old_values", "new_values", "revision_type" };
  }

  @Override
  public boolean setContentByColumnName(String columnName, Object content) {

    boolean rv = false;

    // With null content, the matching column is cleared and true is returned. Unknown names fall
    // through and return false.
    if (content == null) {
      rv = columnName.equals("revision_id");
      if (rv) {
        setRevision_id(null);
        return rv;
      }

      rv = columnName.equals("time");
      if (rv) {
        setTime(null);
        return rv;
      }

      rv = columnName.equals("user_name");
      if (rv) {
        setUser_name(null);
        return rv;
      }

      rv = columnName.equals("table_name");
      if (rv) {
        setTable_name(null);
        return rv;
      }

      rv = columnName.equals("record_id");
      if (rv) {
        setRecord_id(null);
        return rv;
      }

      rv = columnName.equals("old_values");
      if (rv) {
        setOld_values(null);
        return rv;
      }

      rv = columnName.equals("new_values");
      if (rv) {
        setNew_values(null);
        return rv;
      }

      return rv;

    }

    // The value's runtime type must match exactly: an Integer given for revision_id, for example,
    // is not converted and the method returns false.
    if (columnName.equals("revision_id") && content instanceof Long) {
      this.setRevision_id((Long) content);
      return true;
    }
    if (columnName.equals("time") && content instanceof java.sql.Timestamp) {
      this.setTime((Timestamp) content);
      return true;
    }
    if (columnName.equals("user_name") && content instanceof String) {
      this.setUser_name((String) content);
      return true;
    }
    if (columnName.equals("table_name") && content instanceof String) {
      this.setTable_name((String) content);
      return true;
    }
    if (columnName.equals("record_id") && content instanceof Long) {
      this.setRecord_id((Long) content);
      return true;
    }
    if (columnName.equals("old_values") && content instanceof String) {
      this.setOld_values((String) content);
      return true;
    }
    if (columnName.equals("new_values") && content instanceof String) {
      this.setNew_values((String) content);
      return true;
    }
    if (columnName.equals("revision_type") && content instanceof String) {
      this.setRevision_type((String) content);
      return true;
    }
    return false;
  }

  @Override
  public void setDeleted(Boolean deleted) {
  }

  //
  // additional functionality
  //

  public static String codeObjectAsXML(JPAObject jpao, String tagName) {
    // The start time is taken here so the log line below can report how long the XML took to
    // build.
    long stamp = System.currentTimeMillis();

    // Top-level objects get no class or old_id attribute. Only nested list elements receive these.
    String s = codeObjectAsXML(jpao, tagName, null, null);

    System.out.println("creation of revision for object: " + jpao + " took :" + DisplayTime.getString(stamp));

    return s;
  }

  public static String codeObjectAsXML(JPAObject jpao, String tagName, String className, Long oldId) {
    if (jpao == null)
      return null;

    // names and values are read as parallel arrays, so an entity whose two methods differ in
    // length or order produces mismatched or failing output.
    String[] names = jpao.listColumns();
    Object[] values = jpao.getContentsAsArray();

    StringBuilder sb = new StringBuilder();

    sb.append("<" + tagName);

    // className is written as the class attribute and oldId as old_id. Nested list elements use
    // these for the element's class name and primary key.
    if (className != null && !className.isEmpty())
      sb.append(" class=\"" + className + "\"");
    if (oldId != null)
      sb.append(" old_id=\"" + oldId.toString() + "\"");

    sb.append(">\n");

    int i = 0;
    for (String name : names) {
      sb.append("<column name=\"" + name + "\"");
      // A non-null value gets its runtime class as the type attribute. A String "3" in column
      // volume becomes a column element named volume with type java.lang.String and body 3. A null
      // value gives an empty column element with no type.
      if (values[i] != null) {
        sb.append(" type=\"" + values[i].getClass().getName() + "\"");
        // For a referenced entity only its primary key goes into the id attribute, and its
        // toString text becomes the body.
        if (values[i] instanceof JPAObject) {
          sb.append(" id=\"" + ((JPAObject) values[i]).getPrimaryKey() + "\"");
        }

        sb.append(">");

        if (values[i] != null) {
          if (values[i] instanceof java.util.List) {
            sb.append("<list>");
            // Null list entries are skipped. Entity entries are written as complete nested
            // snapshots, and any other entry is written as escaped text.
            for (Object o : (List) values[i]) {
              if (o == null)
                continue;
              else if (o instanceof JPAObject) {
                // The recursion passes the element's class name and primary key, so each nested
                // element can be matched to its own row.
                sb.append(JPARevision.codeObjectAsXML((JPAObject) o, "jpao_list_element", o.getClass().getName(), ((JPAObject) o).getPrimaryKey()));
              }
              else {
                sb.append("<list_element>");
                sb.append(escapeGTLT(o.toString()));
                sb.append("</list_element>");
              }
            }

            sb.append("</list>");
          }
          else {
            // Only the body text is escaped. Attribute values such as the class name are written
            // as they are.
            sb.append(escapeGTLT(values[i].toString()));
          }
        }
      }
      else
        sb.append(">");

      sb.append("</column>\n");
      i++;
    }

    sb.append("</" + tagName + ">");

    return sb.toString();
  }

  // Escapes only < and >, so "a<b" becomes "a&lt;b". Null becomes an empty string.
  private static String escapeGTLT(String s) {
    if (s != null) {
      s = s.replace("<", "&lt;");
      s = s.replace(">", "&gt;");
    }
    else
      s = "";

    return s;
  }

  @SuppressWarnings("unchecked")
  public static List<JPARevision> getHistory(JPAObject jpao) {
    // A null object returns null instead of an empty list.
    if (jpao == null)
      return null;
    // The parameters pair objectname with the class name and objectid with the primary key.
    // Results come back oldest first because the query orders by time ascending.
    return (List<JPARevision>) DBAccess.namedQuery(NAMEDQUERY_REVISION_BY_NAME_AND_ID, new String[] { "objectname", "objectid" }, new Object[] { jpao.getClass().getName(),
        jpao.getPrimaryKey() });
  }

  @Override
  public String[] getDefaultOrderColums() {
    // Sorting by table, then record, then time keeps each object's revisions together in time
    // order.
    return new String[] { "table_name", "record_id", "time" };

  }
  
  @Override
    public String[] getPreviewColumns() {
      // old_values and new_values are left out of the preview.
      return new String[] {"revision_id", "revision_type", "user_name", "table_name", "record_id"};
    }

}
