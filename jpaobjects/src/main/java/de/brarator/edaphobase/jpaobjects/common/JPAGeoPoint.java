/*
 * JPA entity for the geographical_point table. It holds coordinates, area/site/plot texts, lookup
 * references to country, district and type, and a parent point that forms a hierarchy. The
 * district, area, site and plot getters return values from the eagerly loaded read-only fassade
 * when it is present, and fall back to the entity's own columns otherwise. listColumns,
 * getContentsAsArray and the get/setContentByColumnName pair let generic code treat a point as a
 * named-column row. copy and deepCopy clone a point, and deepCopy also clones its document-free
 * observations. The add/remove methods maintain the observations list and, in the public variants,
 * the observation's back reference.
 */
package de.brarator.edaphobase.jpaobjects.common;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.literature.previews.JPAGeoPointFassade;
import de.brarator.edaphobase.jpaobjects.observation.JPADescription;
import de.brarator.edaphobase.jpaobjects.observation.JPAObservation;
import de.brarator.edaphobase.jpaobjects.observation.JPAObservation2Description;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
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
import javax.persistence.OneToOne;
import javax.persistence.OrderBy;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

/**
 * The named query sorts by area, then site, then plot, which is the same order
 * getDefaultOrderColums reports.
 */
@Entity
@Table(name = "geographical_point")
@NamedQueries({@NamedQuery(name = "findAllGeoPoints", query = "SELECT C FROM JPAGeoPoint C ORDER BY C.observation_area,C.observation_site,C.plot ASC")})
public class JPAGeoPoint
extends JPAObject {

    // Fixed element ids. Tester compares AREA_ID with the element_id of a point's type, and of its
    // ancestors' types, to decide which name counts as the area.
    public final static long AREA_ID = 48403;
    public final static long SITE_ID = 48404;
    public final static long PLOT_ID = 48405;
    
    @Transient
    private static final long serialVersionUID = 1L;

    // coalesce returns its first non-null argument. The fuller combinations are therefore tried
    // first, and the final '' guarantees a non-null text. If CONCAT yields null whenever one of
    // its parts is null, a point with only an area and a plot shows as "area, plot".
    public static final String PREVIEW_GEO_POINT_FILTER = "coalesce(CONCAT(C.observation_area, ', ', C.observation_site, ', ', C.plot),CONCAT(C.observation_area, ', ', C.observation_site),CONCAT(C.observation_area, ', ', C.plot),CONCAT(C.observation_site, ', ', C.plot),C.observation_area,C.observation_site,C.plot,'')";
    // C.geographical_point_id is itself a path to the point, so the id and the deleted flag are
    // read through it. Only non-deleted points are listed. The trailing space lets clauses
    // beginning with AND be appended directly.
    public static final String PREVIEW_GEO_POINT = "SELECT C.geographical_point_id.geographical_point_id, coalesce(CONCAT(C.observation_area, ', ', C.observation_site, ', ', C.plot),CONCAT(C.observation_area, ', ', C.observation_site),CONCAT(C.observation_area, ', ', C.plot),CONCAT(C.observation_site, ', ', C.plot),C.observation_area,C.observation_site,C.plot,'') FROM JPAGeoPointFassade C WHERE C.geographical_point_id.deleted = false ";
    // Appended to PREVIEW_GEO_POINT to keep only points that have both coordinates.
    public static final String PREVIEW_GEO_POINT_SERIOUS_WHERE_ADDITION = "AND C.longitude IS NOT NULL AND C.latitude IS NOT NULL ";

    // allocationSize 1 means each new point takes its id directly from the next value of the
    // database sequence.
    @Id
    @SequenceGenerator(name = "observation_geopoint_id_seq", initialValue = 1, sequenceName = "geographical_point_geographical_point_id_seq", allocationSize = 1)
    @GeneratedValue(generator = "observation_geopoint_id_seq")
    @Column(name = "geographical_point_id")
    private Long           geographical_point_id;

    @ManyToOne
    @JoinColumn(name = "country_fk", referencedColumnName = "element_id")
    private JPASelectiveElement     country;

    @ManyToOne
    @JoinColumn(name = "district_fk", referencedColumnName = "element_id")
    private JPASelectiveElement     district;

    // Self-reference to another point. Tester's query follows it two levels up, to the parent and
    // the grandparent.
    @ManyToOne
    @JoinColumn(name = "parent_fk", referencedColumnName = "geographical_point_id")
    private JPAGeoPoint    parent_fk;

    @ManyToOne
    @JoinColumn(name = "type_fk", referencedColumnName = "element_id")
    private JPASelectiveElement     type_fk;

    @Column(name = "name")
    private String         name;

    @Column(name = "code")
    private String         code;

    @Column(name = "observation_area")
    private String         observation_area;

    @Column(name = "observation_site")
    private String         observation_site;

    @Column(name = "plot")
    private String         plot;

    @Column(name = "latitude")
    private Double         latitude;

    @Column(name = "longitude")
    private Double         longitude;

    @Column(name = "altitude")
    private Double         altitude;

    @Column(name = "radius")
    private Double         radius;

    @Column(name = "coordinate_source")
    private String  coordinateSource;

    @Column(name = "original_cite")
    private String  originalCite;

    @Column(name = "remark")
    private String remark;

    // JPA increments this on each update and rejects an update based on a stale version.
    @Version
    private Long           versionfield;

    // New points start as not deleted. PREVIEW_GEO_POINT filters on this flag instead of relying
    // on rows being removed.
    @Column(name = "deleted")
    private Boolean        deleted = false;

    // Shares the primary-key column. insertable/updatable false means this mapping never writes
    // that column. It is fetched eagerly, so it is present on loaded points, and the location
    // getters prefer it over the entity's own fields.
    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "geographical_point_id", referencedColumnName = "geographical_point_id", insertable = false, updatable = false)
    private JPAGeoPointFassade            fassade;

    // Owned by JPAObservation.geo_point_fk. Persisting a new point also persists new observations
    // in this list.
    @OneToMany(mappedBy = "geo_point_fk", fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
    @OrderBy("observation_id ASC")
    private List<JPAObservation> observations;
    
    public JPAGeoPoint() {
    }

    // Uses the site when present and the area only when the site is missing, then appends the
    // plot. It reads the fields directly, not the fassade. Example: site null, area "A", plot "P"
    // gives "A, P"; all three null gives "".
    public String getSiteDescriptionName() {
        StringBuilder sb;

        sb = new StringBuilder();
        if (observation_site != null) {
            sb.append(observation_site);
        } else if (observation_area != null) {
            sb.append(observation_area);
        }

        if (plot != null) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(plot);
        }
        return sb.toString();
    }

    // The key that equals compares.
    public Long getPrimaryKey() {
        return getGeographical_point_id();
    }

    public Long getGeographical_point_id() {
        return geographical_point_id;
    }

    // Assigns only while no id is set. Once the point has an id, later calls are ignored,
    // including calls that pass null.
    public void setGeographical_point_id(Long geographical_point_id) {
        if (this.geographical_point_id == null)
            this.geographical_point_id = geographical_point_id;
    }


    public JPASelectiveElement getCountry() {
        return country;
    }

    public void setCountry(JPASelectiveElement country) {
        this.country = country;
    }

    @Deprecated
    public JPASelectiveElement getDistrict() {
        // When the fassade is loaded, its value hides the field. A value stored with setDistrict
        // is then not visible through this getter.
        if (getFassade() != null)
            return getFassade().getDistrict();
    
        return district;
    }

    @Deprecated
    public void setDistrict(JPASelectiveElement district) {
        this.district = district;
    }

    public JPAGeoPoint getParent_fk() {
        return parent_fk;
    }

    public void setParent_fk(JPAGeoPoint parent_fk) {
        this.parent_fk = parent_fk;
    }

    public JPASelectiveElement getType_fk() {
        return type_fk;
    }

    public void setType_fk(JPASelectiveElement type_fk) {
        this.type_fk = type_fk;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Deprecated
    public String getObservation_area() {
        // Same precedence as getDistrict: the fassade's value wins over the stored field.
        if (getFassade() != null)
            return getFassade().getObservation_area();

        return observation_area;
    }

    @Deprecated
    public void setObservation_area(String observation_area) {
        // The value passes through checkString before being stored, as with site, plot and remark,
        // but unlike name or code.
        this.observation_area = checkString(observation_area);
    }

    @Deprecated
    public String getObservation_site() {
        if (getFassade() != null)
            return getFassade().getObservation_site();

        return observation_site;
    }

    @Deprecated
    public void setObservation_site(String observation_site) {
        this.observation_site = checkString(observation_site);
    }

    @Deprecated
    public String getPlot() {
        if (getFassade() != null)
            return getFassade().getPlot();

        return plot;
    }

    @Deprecated
    public void setPlot(String plot) {
        this.plot = checkString(plot);
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Deprecated
    public Double getAltitude() {
        return altitude;
    }

    @Deprecated
    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public Double getRadius() {
        return radius;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }

    public String getCoordinateSource() {
        return coordinateSource;
    }

    public void setCoordinateSource(String coordinateSource) {
        this.coordinateSource = coordinateSource;
    }

    public String getOriginalCite() {
        return originalCite;
    }

    public void setOriginalCite(String originalCite) {
        this.originalCite = originalCite;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = checkString(remark);
    }

    public void setVersionfield(Long versionfield) {
        this.versionfield = versionfield;
    }

    public Long getVersionfield() {
        return versionfield;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public JPAGeoPointFassade getFassade() {
        return fassade;
    }

    // Private. Outside code can only change this through setContentByColumnName("fassade", ...).
    private void setFassade(JPAGeoPointFassade fassade) {
        this.fassade = fassade;
    }

    // Produces a new, unsaved point without id, version, fassade or observations; deleted starts
    // as false. Text and number values are put into new objects, while country, district, type and
    // parent references are shared with the original. The null checks look at the fields, but
    // area, site and plot are read through getters that prefer the fassade. Example: field area
    // "X" with fassade area "Y" gives the copy "Y".
    public JPAObject copy() {
        JPAGeoPoint p = new JPAGeoPoint();
        if (observation_area != null) {
            p.setObservation_area(new String(getObservation_area()));
        }
        if (observation_site != null) {
            p.setObservation_site(new String(getObservation_site()));
        }
        if (plot != null) {
            p.setPlot(new String(getPlot()));
        }
        if (remark != null) {
            p.setRemark(new String(getRemark()));
        }
        if (longitude != null) {
            p.setLongitude(new Double(getLongitude().doubleValue()));
        }
        if (latitude != null) {
            p.setLatitude(new Double(getLatitude().doubleValue()));
        }
        if (radius != null) {
            p.setRadius(new Double(getRadius().doubleValue()));
        }
        if (altitude != null) {
            p.setAltitude(new Double(getAltitude().doubleValue()));
        }
        if (originalCite != null) {
            p.setOriginalCite(new String(getOriginalCite()));
        }
        if (coordinateSource != null) {
            p.setCoordinateSource(new String(getCoordinateSource()));
        }
        
        if (country != null) {
            p.setCountry(country);
        }
        if (district != null) {
            p.setDistrict(district);
        }
        if (type_fk != null) {
            p.setType_fk(type_fk);
        }
        if (parent_fk != null) {
            p.setParent_fk(parent_fk);
        }
        if (name != null) {
            p.setName(name);
        }
        if (code != null) {
            p.setCode(code);
        }

        return p;
    }

    // Starts from copy() and adds copies of the observations.
    public JPAGeoPoint deepCopy() {
        JPAGeoPoint gp = (JPAGeoPoint) copy();
        
        // Maps each original description to its copy, so several links to one description share a
        // single copy.
        HashMap<JPADescription, JPADescription> mapCopiedDescriptions = new HashMap<JPADescription, JPADescription>();
        
        // getObservations never returns null; it returns an empty list when there are no
        // observations.
        List<JPAObservation> obsList = getObservations();
        for (int i = 0; i < obsList.size(); i++) {
            JPAObservation obs = obsList.get(i);
            // observations that belong to a document are not copied
            if (obs.getDocument_fk() == null) {
                JPAObservation newObs = (JPAObservation) obs.copy();
                // The back reference is set here, which is why addObservationInternal is used
                // below instead of addObservation.
                newObs.setGeo_point_fk(gp);

                for (JPAObservation2Description o2d : obs.getO2dList()) {
                    JPAObservation2Description newO2d = new JPAObservation2Description();
            
                    newO2d.setObservation_fk(newObs);
                    
                    JPADescription oldDesc = o2d.getDescription_fk();
                    JPADescription newDesc = mapCopiedDescriptions.get(oldDesc);
                    
                    if (newDesc == null) {
                        // Copied only the first time this description is met; the name is carried
                        // over explicitly.
                        newDesc = oldDesc.deepCopy();                        
                        newDesc.setName(oldDesc.getName());
                        mapCopiedDescriptions.put(oldDesc, newDesc);
                    }
                    
                    newO2d.setDescription_fk(newDesc);

                }
                gp.addObservationInternal(newObs);
            } 
        }
        
        return gp;
    }
    
    // Delegates to the inherited countByName with this entity's name.
    public long count(){
        return countByName("JPAGeoPoint");
    }

    // Equal only for the same instance, or when both primary keys are non-null and equal. Two
    // unsaved points with null ids are therefore never equal unless they are the same object, and
    // a saved point never equals an unsaved one.
    @Override
    public boolean equals(JPAObject compare) {
        JPAGeoPoint geo;
        if (compare == null) {
            return false;
        }
        if (!(compare instanceof JPAGeoPoint)) {
            return false;
        }
        geo = (JPAGeoPoint) compare;
        if (geo == this) {
            return true;
        }
        if (geo.getPrimaryKey() != null && getPrimaryKey() == null)
            return false;
        if (geo.getPrimaryKey() != null && getPrimaryKey() != null) {
            return (geo.getPrimaryKey().equals(getPrimaryKey()));
        }
        return false;

    }

    // Uses the fassade's text when loaded. Otherwise it joins area, site and plot with ", ",
    // skipping nulls. Unlike getSiteDescriptionName, area and site can both appear. Example: area
    // null, site "S", plot "P" gives "S, P".
    public String getDisplayString() {
        if (fassade != null)
            return fassade.toString();
        
        StringBuilder sb = new StringBuilder();

        if (observation_area != null)
            sb.append(observation_area);

        if (observation_site != null) {
            if (sb.length() > 0)
                sb.append(", ");
            sb.append(observation_site);
        }

        if (plot != null) {
            if (sb.length() > 0)
                sb.append(", ");
            sb.append(plot);
        }
        return sb.toString();
    }

    // The 18 entries follow listColumns position by position, so both lists must change together.
    // Country, district, location texts and coordinates come from the fassade when it is present.
    public Object[] getContentsAsArray() {
        return new Object[] { geographical_point_id,  
                               fassade == null ? country             : fassade.getCountry(), 
                               fassade == null ? district            : fassade.getDistrict(), 
                               parent_fk, 
                               type_fk, 
                               name, 
                               code, 
                               fassade == null ? observation_area    : fassade.getObservation_area(), 
                               fassade == null ? observation_site    : fassade.getObservation_site(), 
                               fassade == null ? plot                : fassade.getPlot(),
                               remark, 
                               fassade == null ? latitude            : fassade.getLatitude(), 
                               fassade == null ? longitude           : fassade.getLongitude(), 
                               fassade == null ? radius              : fassade.getRadius(), 
                               originalCite, 
                               coordinateSource,
                               versionfield, deleted };
    }

    // Altitude is not listed, although getContentByColumnName and setContentByColumnName accept
    // "altitude".
    public String[] listColumns() {
        return new String[] { "geographical_point_id", "country", "district", "parent_fk", "type_fk", "name", "code", "observation_area", "observation_site", "plot", "remark", "latitude", "longitude", "radius", "originalCite", "coordinateSource", "versionfield", "deleted" };
    }

    public String[] getDefaultOrderColums() {
        return new String[] { "observation_area", "observation_site", "plot" };
    };

    // Includes "fassade", which getContentByColumnName also answers.
    public String[] getPreviewColumns() {
        return new String[] { "geographical_point_id", "type_fk", "parent_fk", "name", "code", "fassade" };
    }

    // Names are matched exactly and case-sensitively. An unknown name returns null, which cannot
    // be told apart from a null value. District, area, site and plot go through the
    // fassade-preferring getters.
    public Object getContentByColumnName(String columnName) {
        if (columnName.equals("geographical_point_id")) {
            return getGeographical_point_id();
        } else if (columnName.equals("country")) {
            return getCountry();
        } else if (columnName.equals("district")) {
            return getDistrict();
        } else if (columnName.equals("parent_fk")) {
            return getParent_fk();
        } else if (columnName.equals("type_fk")) {
            return getType_fk();
        } else if (columnName.equals("name")) {
            return getName();
        } else if (columnName.equals("code")) {
            return getCode();
        } else if (columnName.equals("observation_area")) {
            return getObservation_area();
        } else if (columnName.equals("observation_site")) {
            return getObservation_site();
        } else if (columnName.equals("plot")) {
            return getPlot();
        } else if (columnName.equals("latitude")) {
            return getLatitude();
        } else if (columnName.equals("longitude")) {
            return getLongitude();
        } else if (columnName.equals("altitude")) {
            return getAltitude();
        } else if (columnName.equals("radius")) {
            return getRadius();
        } else if (columnName.equals("coordinateSource")) {
            return getCoordinateSource();
        } else if (columnName.equals("originalCite")) {
            return getOriginalCite();
        } else if (columnName.equals("remark")) {
            return getRemark();
        } else if (columnName.equals("versionfield")) {
            return getVersionfield();
        } else if (columnName.equals("deleted")) {
            return getDeleted();
        } else if (columnName.equals("fassade")) {
            return getFassade();
        }
        
        return null;
    }

    // Returns true when the name matched and the content was accepted. A matching
    // "geographical_point_id" also returns true when setGeographical_point_id ignores the value
    // because an id already exists.
    public boolean setContentByColumnName(String columnName, Object content) {
        boolean rv = false;
        
        // Null content clears the field of any known name; an unknown name returns false.
        if (content == null) {
            rv = columnName.equals("geographical_point_id");
            if (rv){
                setGeographical_point_id(null);
                return true;
            }              
            rv = columnName.equals("country");    
            if (rv){
                setCountry(null);
                return true;
            }              
            rv = columnName.equals("district");
            if (rv){
                setDistrict(null);
                return true;
            } 
            rv = columnName.equals("type_fk");    
            if (rv){
                setType_fk(null);
                return true;
            }              
            rv = columnName.equals("parent_fk");
            if (rv){
                setParent_fk(null);
                return true;
            } 
            rv = columnName.equals("name");    
            if (rv){
                setName(null);
                return true;
            }              
            rv = columnName.equals("code");
            if (rv){
                setCode(null);
                return true;
            } 
            rv = columnName.equals("observation_area");    
            if (rv){
                setObservation_area(null);
                return true;
            }              
            rv = columnName.equals("observation_site");
            if (rv){
                setObservation_site(null);
                return true;
            } 
            rv = columnName.equals("plot");    
            if (rv){
                setPlot(null);
                return true;
            }              
            rv = columnName.equals("latitude");
            if (rv){
                setLatitude(null);
                return true;
            } 
            rv = columnName.equals("longitude");    
            if (rv){
                setLongitude(null);
                return true;
            }              
            rv = columnName.equals("altitude");
            if (rv){
                setAltitude(null);
                return true;
            } 
            rv = columnName.equals("radius");    
            if (rv){
                setRadius(null);
                return true;
            }              
            rv = columnName.equals("coordinateSource");
            if (rv){
                setCoordinateSource(null);
                return true;
            } 
            rv = columnName.equals("originalCite");    
            if (rv){
                setOriginalCite(null);
                return true;
            }              
            rv = columnName.equals("remark");
            if (rv){
                setRemark(null);
                return true;
            } 
            rv = columnName.equals("versionfield");    
            if (rv){
                setVersionfield(null);
                return true;
            }              
            rv = columnName.equals("deleted");
            if (rv){
                setDeleted( null);
                return true;
            } 
            rv = columnName.equals("fassade");    
            if (rv){
                setFassade(null);
                return true;
            } else
                return false;
        }
        
        // Non-null content must have exactly the expected runtime type. Example: ("latitude",
        // Integer 5) matches no branch, so nothing is set and the method returns false.
        rv = columnName.equals("geographical_point_id") && content instanceof Long;
        if (rv){
            setGeographical_point_id(((Long) content));
            return true;
        }              
        rv = columnName.equals("country") && content instanceof JPASelectiveElement;    
        if (rv){
            setCountry((JPASelectiveElement) content);
            return true;
        }              
        rv = columnName.equals("district") && content instanceof JPASelectiveElement;
        if (rv){
            setDistrict((JPASelectiveElement) content);
            return true;
        } 
        rv = columnName.equals("type_fk") && content instanceof JPASelectiveElement;    
        if (rv){
            setType_fk((JPASelectiveElement) content);
            return true;
        }              
        rv = columnName.equals("parent_fk") && content instanceof JPAGeoPoint;
        if (rv){
            setParent_fk((JPAGeoPoint) content);
            return true;
        } 
        rv = columnName.equals("name") && content instanceof String;    
        if (rv){
            setName((String) content);
            return true;
        }              
        rv = columnName.equals("code") && content instanceof String;
        if (rv){
            setCode((String) content);
            return true;
        } 
        rv = columnName.equals("observation_area") && content instanceof String;    
        if (rv){
            setObservation_area((String) content);
            return true;
        }              
        rv = columnName.equals("observation_site") && content instanceof String;
        if (rv){
            setObservation_site((String) content);
            return true;
        } 
        rv = columnName.equals("plot") && content instanceof String;    
        if (rv){
            setPlot((String) content);
            return true;
        }              
        rv = columnName.equals("latitude") && content instanceof Double;
        if (rv){
            setLatitude((Double) content);
            return true;
        } 
        rv = columnName.equals("longitude") && content instanceof Double;    
        if (rv){
            setLongitude((Double) content);
            return true;
        }              
        rv = columnName.equals("altitude") && content instanceof Double;
        if (rv){
            setAltitude((Double) content);
            return true;
        } 
        rv = columnName.equals("radius") && content instanceof Double;    
        if (rv){
            setRadius((Double) content);
            return true;
        }              
        rv = columnName.equals("coordinateSource") && content instanceof String;
        if (rv){
            setCoordinateSource((String) content);
            return true;
        } 
        rv = columnName.equals("originalCite") && content instanceof String;    
        if (rv){
            setOriginalCite((String) content);
            return true;
        }              
        rv = columnName.equals("remark") && content instanceof String;
        if (rv){
            setRemark((String) content);
            return true;
        } 
        rv = columnName.equals("versionfield") && content instanceof Long;    
        if (rv){
            setVersionfield((Long) content);
            return true;
        }              
        rv = columnName.equals("deleted") && content instanceof Boolean;
        if (rv){
            setDeleted((Boolean) content);
            return true;
        } 
        rv = columnName.equals("fassade") && content instanceof JPAGeoPointFassade;    
        if (rv){
            setFassade((JPAGeoPointFassade) content);
            return true;
        }
        
        return false;
    }

    // Works on the field, because getObservations returns a read-only view, and calls it only to
    // ensure the list exists. An element equal to the argument is replaced in place; otherwise the
    // argument is appended and its geo_point_fk is pointed at this point. On replacement the back
    // reference is not touched.
    public void addObservation(JPAObservation observation) {
        getObservations();
        if (observations.contains(observation)) {
            observations.set(observations.indexOf(observation), observation);
        } else {
            observations.add(observation);
            observation.setGeo_point_fk(this);
        }
    }
    
    // Same list handling as addObservation, but it never sets the observation's geo_point_fk.
    public void addObservationInternal(JPAObservation observation) {
        getObservations();
        if (observations.contains(observation)) {
            observations.set(observations.indexOf(observation), observation);
        } else {
            observations.add(observation);
        }
    }

    // Removes the first equal element if one is present. It always clears the observation's
    // geo_point_fk, even when the observation was not in this list.
    public void removeObservation(JPAObservation observation) {
        getObservations();
        if (observations.contains(observation)) {
            observations.remove(observation);
        }
        observation.setGeo_point_fk(null);
    }
    
    // Like removeObservation, but the observation's geo_point_fk is left unchanged.
    public void removeObservationInternal(JPAObservation observation) {
        getObservations();
        if (observations.contains(observation)) {
            observations.remove(observation);
        }
    }
    
    // Keeps the given list object itself. The add/remove methods then change that list, so it must
    // be modifiable.
    public void setObservations(List<JPAObservation> observations) {
        this.observations = observations;
    }

    // Creates an empty list on first use. The returned view reflects later changes but rejects
    // modification, so callers must go through the add/remove methods.
    public List<JPAObservation> getObservations() {
        if (observations == null)
            observations = new ArrayList<JPAObservation>();
        return Collections.unmodifiableList(observations);
    }
    
}
