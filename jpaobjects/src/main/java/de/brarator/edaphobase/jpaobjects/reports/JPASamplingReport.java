/*
 * Maps each row of the report view sampling_report_view_values_automatview in schema report onto
 * one object that the JPA provider fills and callers only read. Every column is mapped with
 * insertable and updatable false, and EclipseLink's @ReadOnly is on the class, so there are
 * getters but no setters and no way to write a row back. The one relationship, the taxon, is
 * fetched eagerly together with the row. Numbers use boxed types, so a NULL in the view arrives as
 * null rather than 0.
 */
package de.brarator.edaphobase.jpaobjects.reports;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

@Entity
@Table(name = "sampling_report_view_values_automatview", schema = "report")
@ReadOnly
public class JPASamplingReport {

    /**
     * The view's document_id is the entity identity, so each document should appear in at most one
     * row; rows sharing an id resolve to the same object within one persistence context.
     */
    @Id
    @Column(name = "document_id")
    private Long objectId;

    @Column(name = "inventar_code", insertable = false, updatable = false)
    private String catalogCode;

    @Column(name = "old_inventar_code", insertable = false, updatable = false)
    private String oldCatalogCode;

    /**
     * Despite its name, this field holds the view's display_string column, which getCollection
     * returns unchanged.
     */
    @Column(name = "display_string", insertable = false, updatable = false)
    private String collection;

    /**
     * Kept as a String, like country_fk, district_fk and sammlerid below, so no numeric conversion
     * happens when the row is read.
     */
    @Column(name = "collection_id", insertable = false, updatable = false)
    private String collection_id;

    @Column(name = "observation_area", insertable = false, updatable = false)
    private String observationArea;

    @Column(name = "observation_site", insertable = false, updatable = false)
    private String observationSite;

    @Column(name = "country", insertable = false, updatable = false)
    private String country;

    @Column(name = "country_fk", insertable = false, updatable = false)
    private String country_fk;

    @Column(name = "district", insertable = false, updatable = false)
    private String district;

    @Column(name = "district_fk", insertable = false, updatable = false)
    private String district_fk;

    /**
     * Joined by matching this view's taxon_id to taxonid in the JPAReportTaxon mapping and fetched
     * eagerly with the report; insertable and updatable false keep the join column read-only.
     */
    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "taxon_id", referencedColumnName = "taxonid", insertable = false, updatable = false)
    private JPAReportTaxon taxon;

    /**
     * von_am and bis are read twice: here as the text the view gives, and below as java.sql.Date
     * through von_am_date and bis_date, the pair that suits comparisons and sorting.
     */
    @Column(name = "von_am", insertable = false, updatable = false)
    private String dateFrom;

    @Column(name = "bis", insertable = false, updatable = false)
    private String dateTo;

    @Column(name = "von_am_date", insertable = false, updatable = false)
    private Date from_date;

    @Column(name = "bis_date", insertable = false, updatable = false)
    private Date to_date;

    @Column(name = "flaechenkuerzel", insertable = false, updatable = false)
    private String flaechenkuerzel;

    /**
     * Counts are Integer, not int, so a missing count reads as null; callers that unbox them must
     * check for null first.
     */
    @Column(name = "anzahl_sammlung", insertable = false, updatable = false)
    private Integer anzahlSammlung;

    @Column(name = "anzahl_probe", insertable = false, updatable = false)
    private Integer anzahlProbe;

    @Column(name = "biotoptyp", insertable = false, updatable = false)
    private String biotoptyp;

    @Column(name = "pflanzensoziologische_vegetationseinheit", insertable = false, updatable = false)
    private String pflanzensoziologischeVegetationseinheit;

    @Column(name = "dominating_vegetation", insertable = false, updatable = false)
    private String dominatingVegetation;
    
    @Column(name = "sammler", insertable = false, updatable = false)
    private String sammler;

    @Column(name = "sammlerid", insertable = false, updatable = false)
    private String sammlerid;

    @Column(name = "sammelmethode", insertable = false, updatable = false)
    private String sammelmethode;

    @Column(name = "remark", insertable = false, updatable = false)
    private String remark;

    /**
     * The juv and adult columns follow the same _probe and _sammlung naming as anzahlProbe and
     * anzahlSammlung, and each of them can be null.
     */
    @Column(name = "juv_probe", insertable = false, updatable = false)
    private Integer juvProbe;

    @Column(name = "juv_sammlung", insertable = false, updatable = false)
    private Integer juvSammlung;

    @Column(name = "juv_m_probe", insertable = false, updatable = false)
    private Integer juvMProbe;

    @Column(name = "juv_m_sammlung", insertable = false, updatable = false)
    private Integer juvMSammlung;

    @Column(name = "juv_w_probe", insertable = false, updatable = false)
    private Integer juvWProbe;

    @Column(name = "juv_w_sammlung", insertable = false, updatable = false)
    private Integer juvWSammlung;

    @Column(name = "adult_m_probe", insertable = false, updatable = false)
    private Integer adultMProbe;

    @Column(name = "adult_m_sammlung", insertable = false, updatable = false)
    private Integer adultMSammlung;

    @Column(name = "adult_w_probe", insertable = false, updatable = false)
    private Integer adultWProbe;

    @Column(name = "adult_w_sammlung", insertable = false, updatable = false)
    private Integer adultWSammlung;

    /**
     * Coordinates are Double and null when the view has none, so a missing position is not
     * mistaken for 0.0.
     */
    @Column(name = "longitude", insertable = false, updatable = false)
    private Double longitude;

    @Column(name = "latitude", insertable = false, updatable = false)
    private Double latitude;

    @Column(name = "originalzitat_fundortbeschreibung", insertable = false, updatable = false)
    private String originalzitatFundortbeschreibung;



    /**
     * Getters return the fields unchanged; with no setters in the class, the values only come from
     * the JPA provider reading the view.
     */
    public Long getObjectId() {
        return objectId;
    }

    public String getCatalogCode() {
        return catalogCode;
    }

    public String getOldCatalogCode() {
        return oldCatalogCode;
    }

    public String getCollection() {
        return collection;
    }

    public String getObservationArea() {
        return observationArea;
    }

    public String getObservationSite() {
        return observationSite;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getCountry() {
        return country;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Already loaded with the report because of the eager fetch; null when taxon_id is null or
     * matches no taxon.
     */
    public JPAReportTaxon getTaxon() {
        return taxon;
    }

    public String getFlaechenkuerzel() {
        return flaechenkuerzel;
    }

    public Integer getAnzahlSammlung() {
        return anzahlSammlung;
    }

    public String getBiotoptyp() {
        return biotoptyp;
    }

    public String getPflanzensoziologischeVegetationseinheit() {
        return pflanzensoziologischeVegetationseinheit;
    }

    public String getDominatingVegetation(){
        return dominatingVegetation;
    }

    public String getSammler() {
        return sammler;
    }

    public String getSammelmethode() {
        return sammelmethode;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getJuvProbe() {
        return juvProbe;
    }

    public Integer getJuvSammlung() {
        return juvSammlung;
    }

    public Integer getJuvMProbe() {
        return juvMProbe;
    }

    public Integer getJuvMSammlung() {
        return juvMSammlung;
    }

    public Integer getJuvWProbe() {
        return juvWProbe;
    }

    public Integer getJuvWSammlung() {
        return juvWSammlung;
    }

    public Integer getAdultMProbe() {
        return adultMProbe;
    }

    public Integer getAdultMSammlung() {
        return adultMSammlung;
    }

    public Integer getAdultWProbe() {
        return adultWProbe;
    }

    public Integer getAdultWSammlung() {
        return adultWSammlung;
    }

    public Integer getAnzahlProbe() {
        return anzahlProbe;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getOriginalzitatFundortbeschreibung() {
        return originalzitatFundortbeschreibung;
    }

    public String getCountry_fk() {
        return country_fk;
    }

    public String getDistrict_fk() {
        return district_fk;
    }

    public String getSammlerid() {
        return sammlerid;
    }

    /**
     * Returns von_am_date as java.sql.Date, the typed companion of the text in getDateFrom;
     * getTo_date does the same for bis_date.
     */
    public Date getFrom_date() {
        return from_date;
    }

    public Date getTo_date() {
        return to_date;
    }

    public String getCollection_id() {
        return collection_id;
    }
}
