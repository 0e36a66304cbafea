package de.brarator.edaphobase.jpaobjects.reports;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

/**
 * This is a read-only representation of report.tax_tree_with_synonyms_automatview.
 */
@Entity
@Table(name="tax_tree_with_synonyms_automatview", schema = "report")
@ReadOnly
public class JPAReportTaxon {

  /**
   * unique ID of the taxon
   */
  @Id
  @Column(name = "taxonid")
  private Long taxonid;

  /**
  * name of the taxon
  */
  @Column(name = "name", insertable = false, updatable = false)
  private String name;

  /**
   * list of synonym ids, returned by the DB as a String.
   */
  @Column(name = "sids", insertable = false, updatable = false)
  private String sids;

  /**
   * list of taxon ids, returned by the DB as a String.
   */
  @Column(name = "tids", insertable = false, updatable = false)
  private String tids;

	public Long getTaxonid() {
		return taxonid;
	}
	public void setTaxonid(Long taxonid) {
		this.taxonid = taxonid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * sids and tids arrive from the database as single strings. They are returned as is and never
	 * split into ids here.
	 */
	public String getSids() {
		return sids;
	}

	public void setSids(String sids) {
		this.sids = sids;
	}

	public String getTids() {
		return tids;
	}

	public void setTids(String tids) {
		this.tids = tids;
	}

}
