/*
 * Maps each row of the read-only view report.literatur_with_data_automatview, keyed by
 * document_id, to one observation record tied to a literature document. Three relations are loaded
 * eagerly with each row. They are the JPADocument with the same document_id, the
 * JPAAuthorMatPreview whose document_fk equals it (author names and person ids as text), and the
 * JPAReportTaxon whose taxonid equals the view's taxon_id. The other columns are flat values for
 * place, dates, sampling, counts and coordinates, all insertable and updatable false and reachable
 * only through getters.
 */
package de.brarator.edaphobase.jpaobjects.reports;

import de.brarator.edaphobase.jpaobjects.literature.JPADocument;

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
@Table(name = "literatur_with_data_automatview", schema = "report")
@ReadOnly
public class JPALiteraturWithData {

    @Id
    @Column(name = "document_id")
    private Long document_id;

	/**
	 * Both document and author reuse the key column document_id as their join column, so they are
	 * marked insertable and updatable false to keep that column from being mapped twice for
	 * writing.
	 */
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "document_id", referencedColumnName = "document_id", insertable = false, updatable = false)
	private JPADocument document;

	/**
	 * Joins on the primary key document_fk of JPAAuthorMatPreview; its toString returns the
	 * authors string, so printing this field shows the names.
	 */
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "document_id", referencedColumnName = "document_fk", insertable = false, updatable = false)
	private JPAAuthorMatPreview author;

	    @Column(name = "inventar_code", insertable = false, updatable = false)
	    private String inventar_code;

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
			 * taxon_id is read only as a join column and has no field here, so the id is reached
			 * through getTaxon().getTaxonid().
			 */
			@OneToOne(fetch = FetchType.EAGER)
			@JoinColumn(name = "taxon_id", referencedColumnName = "taxonid", insertable = false, updatable = false)
			private JPAReportTaxon taxon;
		
			/**
			 * Dates appear twice, as the text columns von_am and bis and as the java.sql.Date
			 * columns von_am_date and bis_date; only the Date pair compares chronologically, while
			 * the text pair orders as strings.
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
			 * The counts are boxed Integers, so NULL columns come back as null and must be checked
			 * before any arithmetic or unboxing.
			 */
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
		
			/**
			 * Like the other id columns in this view, sammlerid is mapped as a String, not a Long.
			 */
			@Column(name = "sammlerid", insertable = false, updatable = false)
			private String sammlerid;
		
			@Column(name = "sammelmethode", insertable = false, updatable = false)
			private String sammelmethode;
		
			@Column(name = "remark", insertable = false, updatable = false)
			private String remark;
		
			@Column(name = "juv_probe", insertable = false, updatable = false)
			private Integer juvProbe;
		
			@Column(name = "juv_m_probe", insertable = false, updatable = false)
			private Integer juvMProbe;
		
			@Column(name = "juv_w_probe", insertable = false, updatable = false)
			private Integer juvWProbe;
		
			@Column(name = "adult_m_probe", insertable = false, updatable = false)
			private Integer adultMProbe;
		
			@Column(name = "adult_w_probe", insertable = false, updatable = false)
			private Integer adultWProbe;
		
			/**
			 * Coordinates are boxed Doubles that may be null; longitude is declared before
			 * latitude, and any code using them as a pair must keep that order.
			 */
			@Column(name = "longitude", insertable = false, updatable = false)
			private Double longitude;
		
			@Column(name = "latitude", insertable = false, updatable = false)
			private Double latitude;
		
			@Column(name = "originalzitat_fundortbeschreibung", insertable = false, updatable = false)
			private String originalzitatFundortbeschreibung;
		

	public JPADocument getDocument() {
		return document;
	}
	


	public String getInventar_code() {
		return inventar_code;
	}




	public String getObservationArea() {
		return observationArea;
	}




	public String getObservationSite() {
		return observationSite;
	}




	public String getCountry() {
		return country;
	}




	public String getCountry_fk() {
		return country_fk;
	}




	public String getDistrict() {
		return district;
	}




	public String getDistrict_fk() {
		return district_fk;
	}




	public JPAReportTaxon getTaxon() {
		return taxon;
	}




	public String getDateFrom() {
		return dateFrom;
	}




	public String getDateTo() {
		return dateTo;
	}




	public String getFlaechenkuerzel() {
		return flaechenkuerzel;
	}




	public Integer getAnzahlProbe() {
		return anzahlProbe;
	}




	public String getBiotoptyp() {
		return biotoptyp;
	}




	public String getPflanzensoziologischeVegetationseinheit() {
		return pflanzensoziologischeVegetationseinheit;
	}




	public String getDominatingVegetation() {
		return dominatingVegetation;
	}




	public String getSammler() {
		return sammler;
	}




	public String getSammlerid() {
		return sammlerid;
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




	public Integer getJuvMProbe() {
		return juvMProbe;
	}




	public Integer getJuvWProbe() {
		return juvWProbe;
	}




	public Integer getAdultMProbe() {
		return adultMProbe;
	}




	public Integer getAdultWProbe() {
		return adultWProbe;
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


	/**
	 * The same key value links both the document and the author relation.
	 */
	public Long getDocument_id() {
		return document_id;
	}



	public Date getFrom_date() {
		return from_date;
	}




	public Date getTo_date() {
		return to_date;
	}




	/**
	 * Author relation; getAuthors() and getPerson_ids() on it give the names and their ids as
	 * single strings.
	 */
	public JPAAuthorMatPreview getAuthor() {
		return author;
	}




}
