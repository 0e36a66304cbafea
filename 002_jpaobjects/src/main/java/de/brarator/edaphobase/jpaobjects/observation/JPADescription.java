package de.brarator.edaphobase.jpaobjects.observation;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * This returns descriptions that no observation links to through JPAObservation2Description,
 * ordered by id.
 */
@NamedQueries({@NamedQuery(name="findAllDescriptionsWithoutObservation", query="SELECT C FROM JPADescription C WHERE NOT EXISTS (SELECT D FROM JPAObservation2Description D WHERE D.description_fk = C.description_id) ORDER BY C.description_id")})
@Entity
@Table(name = "description", schema = "observation")
public class JPADescription extends JPAObject{
    
    
    
    private static final long serialVersionUID = 1L;

    @Id
    @SequenceGenerator(name = "observation_description_id_seq", initialValue = 1, sequenceName = "description_description_id_seq", schema = "observation", allocationSize = 1)
    @GeneratedValue(generator = "observation_description_id_seq")
    @Column(name = "description_id")
    private Long description_id;

    @ManyToOne
    @JoinColumn(name = "description_type_fk", referencedColumnName = "element_id")
    private JPASelectiveElement description_type_fk;

    @Column(name = "name")
    private String name;
    
    // Details own the link through their description_fk field. Cascade ALL persists and deletes
    // details along with this description, and orphanRemoval deletes a detail once it leaves this
    // list and the change is flushed.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "description_fk", fetch = FetchType.LAZY, orphanRemoval=true)
    private List<JPADescriptionDetail> descriptionDetails = new ArrayList<JPADescriptionDetail>();
    
    // The JPA provider checks and increments this on every update for optimistic locking.
    @Version
    private Long versionfield;
    
    @Deprecated
    @Column(name = "date_from_date")
    private Date date_from_date;
    
    @Deprecated
    @Column(name = "date_to_date")
    private Date date_to_date;

    @Deprecated
    public Date getDate_from_date() {
        return date_from_date;
    }

    @Deprecated
    public void setDate_from_date(Date date_from_date) {
        this.date_from_date = date_from_date;
    }

    @Deprecated
    public Date getDate_to_date() {
        return date_to_date;
    }

    @Deprecated
    public void setDate_to_date(Date date_to_date) {
        this.date_to_date = date_to_date;
    }
    
    
    
    // This changes only the list, not the detail's description_fk. It suits calls made from the
    // detail side after that side has set its own reference.
    public void addDescriptionDetailInternal(JPADescriptionDetail descriptionDetail) {
         if (descriptionDetails.contains(descriptionDetail)) {
            descriptionDetails.set(descriptionDetails.indexOf(descriptionDetail), descriptionDetail);
        } else {
            descriptionDetails.add(descriptionDetail);
        }
    }
    
     // This keeps both sides in step. An equal detail is replaced at its old position, otherwise
     // the detail is appended, and its back-reference is always pointed here, which is what the
     // database link is written from.
     public void addDescriptionDetail(JPADescriptionDetail descriptionDetail) {
        if (getDescriptionDetails().contains(descriptionDetail)) {
           descriptionDetails.set(descriptionDetails.indexOf(descriptionDetail), descriptionDetail);
        } else {
            descriptionDetails.add(descriptionDetail);
        }
        descriptionDetail.setDescription_fk(this);
    }
     
    // The detail keeps its description_fk, but orphanRemoval still deletes it on flush.
    public void removeDescriptionDetailInternal(JPADescriptionDetail descriptionDetail) {
         if (getDescriptionDetails().contains(descriptionDetail)) {
            descriptionDetails.remove(descriptionDetail);
        }
    }
    
    
     // This unlinks both sides, so a detail with no owner is deleted on flush.
     public void removeDescriptionDetail(JPADescriptionDetail descriptionDetail) {
        if (getDescriptionDetails().contains(descriptionDetail)) {
            descriptionDetails.remove(descriptionDetail);
            if (descriptionDetail.getDescription_fk() != null){
                descriptionDetail.setDescription_fk(null);
            } 
        }
    }
    
// The view is read-only, so callers must change details through the add and remove methods above.
// A null list, for example after loading, is first replaced by an empty one.
public List<JPADescriptionDetail> getDescriptionDetails() {
         if (descriptionDetails == null) {
            descriptionDetails = new ArrayList<JPADescriptionDetail>();
        }
        if (descriptionDetails != null) {
            return Collections.unmodifiableList(descriptionDetails);
        }
        return null;       
    }
    
    
     public void setVersionfield(Long versionfield) {
        this.versionfield = versionfield;
    }

    public Long getVersionfield() {
        return versionfield;
    }
    
    // Without @Transient this field is mapped by default, to a column named after it.
    @Deprecated
    private String date_from;

     @Deprecated
     public String getDate_from() {
        return date_from;
    }

     @Deprecated
    public void setDate_from(String date_from) {
        this.date_from = date_from;
    }

    @Deprecated
    private String date_to;

    @Deprecated
    public String getDate_to() {
        return date_to;
    }

    @Deprecated
    public void setDate_to(String date_to) {
        this.date_to = date_to;
    }

    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = checkString(name);
    }

    public Long getDescription_id() {
        return description_id;
    }

    public void setDescription_id(Long description_id) {
        this.description_id = description_id;
    }

    public JPASelectiveElement getDescription_type_fk() {
        return description_type_fk;
    }

    public void setDescription_type_fk(JPASelectiveElement description_type_fk) {
        this.description_type_fk = description_type_fk;
    }

    // The copy has no id, version or details and shares the same type element. Only the string
    // dates are carried over, not the Date columns.
    @Override
    public JPAObject copy() {
        JPADescription newD = new JPADescription();
        newD.setName("copy of " + getName());
        newD.setDescription_type_fk(this.getDescription_type_fk());
        newD.setDate_from(getDate_from());
        newD.setDate_to(getDate_to());
        return newD;
    }
    
    
    // Each detail is copied and linked to the new description. Nothing is persisted here.
    public JPADescription deepCopy() {
        JPADescription newD = (JPADescription)this.copy();
        for (JPADescriptionDetail detail : descriptionDetails){
            newD.addDescriptionDetail((JPADescriptionDetail)detail.copy());
        }
        return newD;
    }
    
    
    
// The copy is persisted only when persist is true and beginTransaction returns a positive key.
// With no such key the unsaved copy is returned. A failed commit yields null. Any exception rolls
// back and is rethrown wrapped.
public JPAObject deepCopy(boolean persist) throws Exception {
        JPADescription newD = (JPADescription)this.copy();
        long tempkey = -1l;
        List<JPADescriptionDetail> oldDetails = this.getDescriptionDetails();

        if (oldDetails != null && oldDetails.size() > 0) {
            JPADescriptionDetail d = null;
            for (int i = 0; i < oldDetails.size(); i++) {
                d = (JPADescriptionDetail) oldDetails.get(i).copy();
                newD.addDescriptionDetail(d);

            }
        }
        if (persist) {
            try {
                tempkey = DBAccess.beginTransaction();
                if (tempkey > 0l) {
                    newD = (JPADescription) DBAccess.persist(newD);
                    if (!DBAccess.commitTransaction(tempkey)) {
                        newD = null;
                    }
                }

            } catch (Exception e) {
                DBAccess.rollBackTransaction(tempkey);
                newD = null;
                throw new Exception("Error committing to DB", e);
            }

        }
        return newD;
    }

    @Override
    public long count() {
        return JPAObject.countByName(this.getClass().getSimpleName());
    }

    // This overloads the JPAObject version, not Object.equals. Two distinct instances with no
    // primary key, such as unsaved copies, are never equal.
    @Override
    public boolean equals(JPAObject compare) {
        if (compare == null) {
            return false;
        }
        if (!(compare instanceof JPADescription)) {
            return false;
        }
        if (compare == this) {
            return
                    true;
        }
        if (compare.getPrimaryKey() == null || this.getPrimaryKey() == null) {
            return false;
        }
        return ((compare.getPrimaryKey().equals(this.getPrimaryKey())));
    }

    // date_from and date_to are readable here even though listColumns leaves them out. An unknown
    // name is logged and yields null.
    @Override
    public Object getContentByColumnName(String name) {
        if (name.equals("description_id")) {
            return getDescription_id();
        } else if (name.equals("description_type_fk")) {
            return getDescription_type_fk();
        } else if (name.equals("name")) {
            return getName();
        } else if (name.equals("date_from")) {
            return getDate_from();
        }else if (name.equals("date_to")) {
            return getDate_to();
        } else if (name.equals("versionfield")) {
            return getVersionfield();
        } else {
            System.err.println("getContentByColumnName: Could not find column: " + name + " on object JPADescription");
            return null;
        }
    }

    @Override
    public Object[] getContentsAsArray() {
        // The order must match listColumns.
        Object[] contents = {description_id, description_type_fk, name, versionfield};
        return contents;
    }

    // There is no deleted flag, so this is always false and setDeleted ignores its argument.
    @Override
    public Boolean getDeleted() {
        return false;
    }

    @Override
    public String getDisplayString() {
        StringBuilder sb = new StringBuilder();
        // A null description type throws here. Example: id 12 with no name gives "12 : <summary>
        // -".
        sb.append(getDescription_id() + " : " + getDescription_type_fk().getValueSummary());
        if (this.name != null) {
            sb.append(" " + this.name);
        } else {
            sb.append("  -");
        }

        return sb.toString();

    }

    @Override
    public Long getPrimaryKey() {
        return this.getDescription_id();
    }

    @Override
    public String[] listColumns() {
        String[] colnames = {
            "description_id",
            "description_type_fk",
            "name",
            "versionfield"
        };
        return colnames;
    }

    // Null clears any known column except versionfield. Non-null content must match the exact
    // type, so an Integer id is rejected.
    @Override
    public boolean setContentByColumnName(String columnName, Object content) {
        if (content == null) {
            if (columnName.equals("description_id")) {
                setDescription_id(null);
            } else if (columnName.equals("description_type_fk")) {
                setDescription_type_fk(null);
            } else if (columnName.equals("name")) {
                setName(null);
            } else if (columnName.equals("date_from")){
                setDate_from(null);
            }else if (columnName.equals("date_to")){
                setDate_to(null);
            }
            else {
                return false;
            }
            return true;
        } else {
            if (columnName.equals("description_id")) {
                if (content instanceof Long) {
                    setDescription_id((Long) content);
                    return true;
                }
            } else if (columnName.equals("description_type_fk")) {
                if (content instanceof JPASelectiveElement) {
                    setDescription_type_fk((JPASelectiveElement) content);
                    return true;
                }
            } else if (columnName.equals("name")) {
                if (content instanceof String) {
                    setName((String) content);
                    return true;
                }
             } else if (columnName.equals("date_from")) {
                if (content instanceof String) {
                    setDate_from((String) content);
                    return true;
                }
              } else if (columnName.equals("date_to")) {
                if (content instanceof String) {
                    setDate_to((String) content);
                    return true;
                }
            }  
        }
      System.err.println("JPADescription.setContentByColumnName: could not set value on column: " + columnName + " type mismatch or unknown columnName.");
        return false;
    }

    @Override
    public void setDeleted(Boolean deleted) {
       return;
    }

    @Override
    public String[] getDefaultOrderColums() {
        return new String[]{"name"};
    }
    
    @Override
      public String[] getPreviewColumns() {
        String[] columns = {"description_id", "name", "description_type_fk"};
        return columns;
    }
    
}
