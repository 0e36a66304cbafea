/*
 * Maps each row of the read-only view report.literatur_report_automatview, keyed by document_id,
 * to one literature record. The record holds authors with their person ids, year, title, parent
 * document, volume, issue, pages, document type, inventory code, country, district and keywords as
 * flat columns. It also eagerly loads two related entities: a JPATaxa2Document matched on the same
 * document_id, and a JPAReportTaxon matched through the view's taxon_fk column. Only getters are
 * exposed, so instances serve purely as query results.
 */
package de.brarator.edaphobase.jpaobjects.reports;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

@Entity
@Table(name = "literatur_report_automatview", schema = "report")
@ReadOnly
public class JPALiteraturReport {

    /**
     * document_id is both the key and the join column for taxa, which is why that join is declared
     * insertable and updatable false.
     */
    @Id
    @Column(name = "document_id")
    private Long document_id;

    @Column(name = "authors", insertable = false, updatable = false)
    private String authors;

    /**
     * One string of person ids that goes with authors, like person_ids in JPAAuthorMatPreview; it
     * is not split here.
     */
    @Column(name = "person_ids", insertable = false, updatable = false)
    private String person_ids;

    /**
     * Boxed Integer, so a document without a year yields null.
     */
    @Column(name = "year", insertable = false, updatable = false)
    private Integer year;

    @Column(name = "title", insertable = false, updatable = false)
    private String title;

    @Column(name = "parent_document", insertable = false, updatable = false)
    private String parent_document;

    @Column(name = "volume", insertable = false, updatable = false)
    private String volume;

    @Column(name = "issue", insertable = false, updatable = false)
    private String issue;

    @Column(name = "pages", insertable = false, updatable = false)
    private String pages;

    /**
     * These foreign keys are mapped as plain String columns, not as relations, each followed by a
     * column with its readable value.
     */
    @Column(name = "document_type_fk", insertable = false, updatable = false)
    private String document_type_fk;

    @Column(name = "document_type", insertable = false, updatable = false)
    private String document_type;

    @Column(name = "inventar_code", insertable = false, updatable = false)
    private String inventar_code;

    @Column(name = "country_fk", insertable = false, updatable = false)
    private String country_fk;

    @Column(name = "country", insertable = false, updatable = false)
    private String country;

    @Column(name = "district_fk", insertable = false, updatable = false)
    private String district_fk;

    @Column(name = "district", insertable = false, updatable = false)
    private String district;

    @Column(name = "keywords", insertable = false, updatable = false)
    private String keywords;


    /**
     * EAGER means the related row is fetched each time a report row is loaded, which adds work to
     * every query returning this entity.
     */
    @OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "document_id", referencedColumnName = "document_id", insertable = false, updatable = false)
	private JPATaxa2Document taxa;
	
	/**
	 * taxon_fk is read only as a join column and has no field of its own, so the view must supply
	 * it; it is matched against the key taxonid of JPAReportTaxon.
	 */
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "taxon_fk", referencedColumnName = "taxonid", insertable = false, updatable = false)
	private JPAReportTaxon taxtree;


	public Long getDocument_id() {
		return document_id;
	}




	public String getAuthors() {
		return authors;
	}




	public String getPerson_ids() {
		return person_ids;
	}




	public Integer getYear() {
		return year;
	}




	public String getTitle() {
		return title;
	}




	public String getParent_document() {
		return parent_document;
	}




	public String getVolume() {
		return volume;
	}




	public String getIssue() {
		return issue;
	}




	public String getPages() {
		return pages;
	}




	public String getDocument_type_fk() {
		return document_type_fk;
	}




	public String getDocument_type() {
		return document_type;
	}




	public String getInventar_code() {
		return inventar_code;
	}




	public String getCountry_fk() {
		return country_fk;
	}




	public String getCountry() {
		return country;
	}




	public String getDistrict_fk() {
		return district_fk;
	}




	public String getDistrict() {
		return district;
	}




	public String getKeywords() {
		return keywords;
	}




	public JPATaxa2Document getTaxa() {
		return taxa;
	}




	/**
	 * The linked taxon carries its name plus the id lists sids and tids as single strings.
	 */
	public JPAReportTaxon getTaxtree() {
		return taxtree;
	}



}
