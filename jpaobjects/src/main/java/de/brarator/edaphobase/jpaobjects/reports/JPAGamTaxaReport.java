/*
 * Maps each row of the read-only view report.gamasina_taxa_report to one object keyed by id. Each
 * object exposes the taxon's name parts, authorship, status, remarks and tree position through
 * plain getter/setter pairs. Every column except id is insertable and updatable false, and
 * @ReadOnly makes EclipseLink treat loaded instances as never written back, so the setters only
 * change the object in memory.
 */
package de.brarator.edaphobase.jpaobjects.reports;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

/**
 * JPAGamTaxaReport
 * As this class represents a view,
 * it is marked as a @ReadOnly Entity.
 */
@Entity
@Table(name="gamasina_taxa_report", schema = "report")
@ReadOnly
public class JPAGamTaxaReport {

	@Id 
	@Column(name="id")
	private Long id;
		
	/**
	 * Held as one string exactly as the view returns it; nothing here splits or parses it.
	 */
	@Column(name="path_to_root", insertable = false, updatable = false)
	private String path_to_root;
	
	/**
	 * Field names differ from the German column names they map, so JPQL must use the field names
	 * (family, genus, species) while native SQL must use the column names (familie, gattung, art).
	 */
	@Column(name="familie", insertable = false, updatable = false)
	private String family;
	
	@Column(name="gattung", insertable = false, updatable = false)
	private String genus;
	
	@Column(name="untergattung", insertable = false, updatable = false)
	private String subgenus;
	
	@Column(name="art", insertable = false, updatable = false)
	private String species;
	
	@Column(name="subspezifisch", insertable = false, updatable = false)
	private String subspecies;
	
	@Column(name="autor", insertable = false, updatable = false)
	private String author;
	
	/**
	 * Kept as a String rather than a number, so the value passes through as the view delivers it
	 * and any ordering on it is textual.
	 */
	@Column(name="jahr", insertable = false, updatable = false)
	private String year;
	
	/**
	 * Boxed Boolean, so a NULL column arrives as null rather than false; unboxing it without a
	 * check throws a NullPointerException.
	 */
	@Column(name="klammer", insertable = false, updatable = false)
	private Boolean brackets;
	
	@Column(name="namenszusatz", insertable = false, updatable = false)
	private String name_addition;
	
	@Column(name="display_string", insertable = false, updatable = false)
	private String display_string;
	
	@Column(name="Status", insertable = false, updatable = false)
	private String status;
	
	@Column(name="tax_nr", insertable = false, updatable = false)
	private String tax_nr;
	
	@Column(name="inode", insertable = false, updatable = false)
	private String inode;
	
	@Column(name="bemerkungen", insertable = false, updatable = false)
	private String remark;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}


	
	public String getPath_to_root() {
		return path_to_root;
	}
	
	public void setPath_to_root(String path_to_root) {
		this.path_to_root = path_to_root;
	}
	
	public String getFamily() {
		return family;
	}
	
	public void setFamily(String family) {
		this.family = family;
	}
	
	public String getGenus() {
		return genus;
	}
	
	public void setGenus(String genus) {
		this.genus = genus;
	}
	
	public String getSubgenus() {
		return subgenus;
	}
	
	public void setSubgenus(String subgenus) {
		this.subgenus = subgenus;
	}
	
	public String getSpecies() {
		return species;
	}
	
	public void setSpecies(String species) {
		this.species = species;
	}
	
	public String getSubspecies() {
		return subspecies;
	}
	
	public void setSubspecies(String subspecies) {
		this.subspecies = subspecies;
	}
	
	public String getAuthor() {
		return author;
	}
	
	public void setAuthor(String author) {
		this.author = author;
	}
	
	public String getYear() {
		return year;
	}
	
	public void setYear(String year) {
		this.year = year;
	}
	
	/**
	 * Returns null, not false, when the view has no value for klammer.
	 */
	public Boolean getBrackets() {
		return brackets;
	}
	
	public void setBrackets(Boolean brackets) {
		this.brackets = brackets;
	}
	
	public String getName_addition() {
		return name_addition;
	}
	
	public void setName_addition(String name_addition) {
		this.name_addition = name_addition;
	}
	
	public String getDisplay_string() {
		return display_string;
	}
	
	public void setDisplay_string(String display_string) {
		this.display_string = display_string;
	}
	
	public String getStatus() {
		return status;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	public String getTax_nr() {
		return tax_nr;
	}
	
	public void setTax_nr(String tax_nr) {
		this.tax_nr = tax_nr;
	}
	
	public String getInode() {
		return inode;
	}
	
	public void setInode(String inode) {
		this.inode = inode;
	}
	
	public String getRemark() {
		return remark;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}

}
