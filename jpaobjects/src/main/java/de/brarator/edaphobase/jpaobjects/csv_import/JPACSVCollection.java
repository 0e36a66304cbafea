/*
 * Maps one imported collection-object record to a JPA entity and exposes its twenty-three columns
 * to generic table code by name. listColumns and getContentsAsArray return parallel arrays of
 * names and values, getContentByColumnName reads one value, and setContentByColumnName writes one
 * after checking the value's runtime type against the column. copy makes an unsaved duplicate,
 * equals compares by primary key, and count passes this entity's name to JPAObject.countByName.
 * There is no deleted flag: getDeleted always answers false and setDeleted does nothing.
 */
package de.brarator.edaphobase.jpaobjects.csv_import;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.common.JPAUser;
import de.brarator.edaphobase.jpaobjects.observation.JPADescription;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;

/**
 * Holds one imported CSV row for a collection object. Generic table code reads and writes its
 * fields by column name through the JPAObject methods below.
 */
@Entity
public class JPACSVCollection extends JPAObject {
	/**
	 * Fixed at 1L, so instances serialized earlier still deserialize only while the field layout
	 * stays compatible; change it when the class changes incompatibly.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * There is no generated value, so under JPA the id has to be assigned before the row is
	 * persisted.
	 */
	@Id
	private Long id;
	/**
	 * Many-to-one, so several rows may point to the same user; copy shares this reference rather
	 * than duplicating the user.
	 */
	@ManyToOne
	private JPAUser user_fk;
	
	/**
	 * A free-text object number from the import, separate from the numeric id that serves as the
	 * primary key.
	 */
	private String objekt_id;
	private String sammlung;
	private Integer quantitaet;
	private String praeparatform;
	private String sammler;
	/**
	 * Dates are kept as plain strings exactly as imported; nothing here parses or checks their
	 * format.
	 */
	private String sammeldatum;
	private String bestimmer;
	private String bestimm_datum;
	private String taxon;
	private String taxon_valid;
	private String fundort;
	/**
	 * Stored as Double, and setContentByColumnName accepts only a Double for the coordinate
	 * columns, so a String or Float value is rejected with false.
	 */
	private Double koord_lat;
	private Double koord_long;
	/**
	 * Integer column; setContentByColumnName rejects a Long or Double here because its type checks
	 * are exact.
	 */
	private Integer radius;
	private String hoehe_nn;
	private String typus;
	private String sammelmethode;
	/**
	 * Accepts only a Long through setContentByColumnName; an Integer value lands in the Integer
	 * branch and is refused.
	 */
	private Long lit_id;
	private String seite;
	
	/**
	 * Kept alongside the plain lit_id value. Setting one does not change the other.
	 */
	@ManyToOne
	private JPACSVLiterature lit_fk;
	/**
	 * Single-valued reference that copy deliberately leaves unset on the duplicate.
	 */
	@OneToOne
	private JPADescription description_fk;

	/**
	 * Also returned by getPrimaryKey, so equals and generic code see the same key.
	 */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public JPAUser getUser_fk() {
		return user_fk;
	}

	public void setUser_fk(JPAUser userFk) {
		user_fk = userFk;
	}

	public String getObjekt_id() {
		return objekt_id;
	}

	public void setObjekt_id(String objektId) {
		objekt_id = objektId;
	}

	public String getSammlung() {
		return sammlung;
	}

	public void setSammlung(String sammlung) {
		this.sammlung = sammlung;
	}

	public Integer getQuantitaet() {
		return quantitaet;
	}

	public void setQuantitaet(Integer quantitaet) {
		this.quantitaet = quantitaet;
	}

	public String getPraeparatform() {
		return praeparatform;
	}

	public void setPraeparatform(String praeparatform) {
		this.praeparatform = praeparatform;
	}

	public String getSammler() {
		return sammler;
	}

	public void setSammler(String sammler) {
		this.sammler = sammler;
	}

	public String getSammeldatum() {
		return sammeldatum;
	}

	public void setSammeldatum(String sammeldatum) {
		this.sammeldatum = sammeldatum;
	}

	public String getBestimmer() {
		return bestimmer;
	}

	public void setBestimmer(String bestimmer) {
		this.bestimmer = bestimmer;
	}

	public String getBestimm_datum() {
		return bestimm_datum;
	}

	public void setBestimm_datum(String bestimmDatum) {
		bestimm_datum = bestimmDatum;
	}

	public String getTaxon() {
		return taxon;
	}

	public void setTaxon(String taxon) {
		this.taxon = taxon;
	}

	public String getTaxon_valid() {
		return taxon_valid;
	}

	public void setTaxon_valid(String taxonValid) {
		taxon_valid = taxonValid;
	}

	public String getFundort() {
		return fundort;
	}

	public void setFundort(String fundort) {
		this.fundort = fundort;
	}

	public Double getKoord_lat() {
		return koord_lat;
	}

	public void setKoord_lat(Double koordLat) {
		koord_lat = koordLat;
	}

	public Double getKoord_long() {
		return koord_long;
	}

	public void setKoord_long(Double koordLong) {
		koord_long = koordLong;
	}

	public Integer getRadius() {
		return radius;
	}

	public void setRadius(Integer radius) {
		this.radius = radius;
	}

	public String getHoehe_nn() {
		return hoehe_nn;
	}

	public void setHoehe_nn(String hoeheNn) {
		hoehe_nn = hoeheNn;
	}

	public String getTypus() {
		return typus;
	}

	public void setTypus(String typus) {
		this.typus = typus;
	}

	public String getSammelmethode() {
		return sammelmethode;
	}

	public void setSammelmethode(String sammelmethode) {
		this.sammelmethode = sammelmethode;
	}

	public Long getLit_id() {
		return lit_id;
	}

	public void setLit_id(Long litId) {
		lit_id = litId;
	}

	public JPACSVLiterature getLit_fk() {
		return lit_fk;
	}

	public void setLit_fk(JPACSVLiterature litfk) {
		lit_fk = litfk;
	}

	public String getSeite() {
		return seite;
	}

	public void setSeite(String seite) {
		this.seite = seite;
	}

	public JPADescription getDescription_fk() {
		return description_fk;
	}

	public void setDescription_fk(JPADescription desc) {
		description_fk = desc;
	}
	
	/**
	 * Builds an unsaved duplicate. id and description_fk are left null, so the copy has no key and
	 * no description of its own. user_fk and lit_fk point to the same objects as the source.
	 */
	@Override
	public JPAObject copy() {
		JPACSVCollection newCol = new JPACSVCollection();
		
		// copies the simple values; referenced objects are shared
		newCol.setBestimm_datum(this.bestimm_datum);
		newCol.setBestimmer(this.bestimmer);
		newCol.setFundort(this.fundort);
		newCol.setHoehe_nn(this.hoehe_nn);
		newCol.setKoord_lat(this.koord_lat);
		newCol.setKoord_long(this.koord_long);
		// lit_fk and lit_id are copied together, so the duplicate keeps whatever pairing the
		// source had between them.
		newCol.setLit_fk(this.lit_fk);
		newCol.setLit_id(this.lit_id);
		newCol.setObjekt_id(this.objekt_id);
		newCol.setPraeparatform(this.praeparatform);
		newCol.setQuantitaet(this.quantitaet);
		newCol.setRadius(this.radius);
		newCol.setSammeldatum(this.sammeldatum);
		newCol.setSammelmethode(this.sammelmethode);
		newCol.setSammler(this.sammler);
		newCol.setSammlung(this.sammlung);
		newCol.setSeite(this.seite);
		newCol.setTaxon(this.taxon);
		newCol.setTaxon_valid(this.taxon_valid);
		newCol.setTypus(this.typus);
		newCol.setUser_fk(this.user_fk);
		
		
		// Returned as JPAObject; callers that need the concrete accessors must cast.
		return newCol;
	}

	@Override
	public long count() {
		// Counts by entity name as a string, so renaming the class means updating this literal
		// too.
		return JPAObject.countByName("JPACSVCollection");
	}

	@Override
	public boolean equals(JPAObject compare) {
		// Any other JPAObject subtype is never equal, even with the same key value.
		if (compare instanceof JPACSVCollection){
			// True for the same instance, otherwise only when the other key is non-null and equals
			// this.id. Two distinct unsaved rows (both ids null) are unequal; ids 5 and 5 are
			// equal; this.id null against key 5 gives false because Long.equals(null) is false.
			return compare == this || compare.getPrimaryKey() != null && compare.getPrimaryKey().equals(this.id);
		} else {
			return false;
		}
	}

	@Override
	public Object getContentByColumnName(String columnName) {

		// Matching is exact and case-sensitive, and a null columnName throws NullPointerException
		// at this first equals call.
		if (columnName.equals("id")){
			return this.getId();
		} else if (columnName.equals("user_fk")){
			return this.getUser_fk();
		} else if (columnName.equals("objekt_id")){
			return this.getObjekt_id();
		} else if (columnName.equals("sammlung")){
			return this.getSammlung();
		} else if (columnName.equals("quantitaet")){
			return this.getQuantitaet();
		} else if (columnName.equals("praeparatform")){
			return this.getPraeparatform();
		} else if (columnName.equals("sammler")){
			return this.getSammler();
		} else if (columnName.equals("sammeldatum")){
			return this.getSammeldatum();
		} else if (columnName.equals("bestimmer")){
			return this.getBestimmer();
		} else if (columnName.equals("bestimm_datum")){
			return this.getBestimm_datum();
		} else if (columnName.equals("taxon")){
			return this.getTaxon();
		} else if (columnName.equals("taxon_valid")){
			return this.getTaxon_valid();
		} else if (columnName.equals("fundort")){
			return this.getFundort();
		} else if (columnName.equals("koord_lat")){
			return this.getKoord_lat();
		} else if (columnName.equals("koord_long")){
			return this.getKoord_long();
		} else if (columnName.equals("radius")){
			return this.getRadius();
		} else if (columnName.equals("hoehe_nn")){
			return this.getHoehe_nn();
		} else if (columnName.equals("typus")){
			return this.getTypus();
		} else if (columnName.equals("sammelmethode")){
			return this.getSammelmethode();
		} else if (columnName.equals("lit_id")){
			return this.getLit_id();
		} else if (columnName.equals("seite")){
			return this.getSeite();
		} else if (columnName.equals("lit_fk")){
			return this.getLit_fk();
		} else if (columnName.equals("description_fk")){
			return this.getDescription_fk();
		}else {
			// An unknown column name also yields null, so callers cannot tell it apart from a
			// known column whose value is null.
			return null;
		}

	}

	@Override
	public Object[] getContentsAsArray() {
		// The order here must match listColumns index for index, because callers may pair the two
		// arrays by position.
		Object[] a = {this.id, this.user_fk, this.objekt_id, this.sammlung, this.quantitaet, this.praeparatform, 
				this.sammler, this.sammeldatum, this.bestimmer, this.bestimm_datum, this.taxon, this.taxon_valid,
				this.fundort, this.koord_lat, this.koord_long, this.radius, this.hoehe_nn, this.typus, this.sammelmethode,
				this.lit_id, this.seite, this.lit_fk, this.description_fk};
		// A fresh array of twenty-three values is built on each call, so changing it does not
		// touch the entity's fields.
		return a;
	}

	@Override
	public String[] getDefaultOrderColums() {
		// Rows sort by primary key by default.
		String[] s = {"id"};
		return s;
	}

	@Override
	public Boolean getDeleted() {
		// No deleted state is stored; every row always reports itself as not deleted.
		return false;
	}

	@Override
	public String getDisplayString() {
		
		// StringBuilder.append prints a null field as the text "null". Example: sammlung "A",
		// taxon null, objekt_id "7", fundort "X" gives "A null 7 X", single spaces between fields
		// and none at the end.
		StringBuilder sb = new StringBuilder();
		
		sb.append(this.sammlung); sb.append(" ");
		sb.append(this.taxon); sb.append(" ");
		sb.append(this.objekt_id); sb.append(" ");
		sb.append(this.fundort); 
		
		return sb.toString();
	}

	@Override
	public Long getPrimaryKey() {
		// Delegates to getId so there is one source for the key.
		return this.getId();
	}

	@Override
	public String[] listColumns() {
		// These names must equal the strings tested in getContentByColumnName and
		// setContentByColumnName, or a column listed here can be neither read nor written by name.
		String[] lc = {"id", "user_fk", "objekt_id", "sammlung", "quantitaet", "praeparatform", 
				"sammler", "sammeldatum", "bestimmer", "bestimm_datum", "taxon", "taxon_valid",
				"fundort", "koord_lat", "koord_long", "radius", "hoehe_nn", "typus", "sammelmethode",
				"lit_id", "seite", "lit_fk", "description_fk"};
		return lc;
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		// Starts as true and is set to false whenever the column name or the value type is not
		// accepted; the caller learns from the result whether anything was stored.
		boolean rv = true;
		// A null value may clear any of the twenty-three columns, id included. Each level tests
		// one name, clears that field on a match and returns true; an unknown name falls through
		// every level and returns false without changing anything.
		if (content == null){
			rv = columnName.equals("id");
			if (rv){
				this.setId(null);
			}
			if (!rv){
				rv = columnName.equals("user_fk");
				if (rv){
					this.setUser_fk(null);
				}
				if (!rv){
					rv = columnName.equals("objekt_id");
					if (rv){
						this.setObjekt_id(null);
					}
					if (!rv){
						rv = columnName.equals("sammlung");
						if (rv){
							this.setSammlung(null);
						}
						if (!rv){
							rv = columnName.equals("quantitaet");
							if (rv){
								this.setQuantitaet(null);
							}
							if (!rv){
								rv = columnName.equals("praeparatform");
								if (rv){
									this.setPraeparatform(null);
								}
								if (!rv){
									rv = columnName.equals("sammler");
									if (rv){
										this.setSammler(null);
									}
									if (!rv){
										rv = columnName.equals("sammeldatum");
										if (rv){
											this.setSammeldatum(null);
										}
										if (!rv){
											rv = columnName.equals("bestimmer");
											if (rv){
												this.setBestimmer(null);
											}
											if (!rv){
												rv = columnName.equals("bestimm_datum");
												if (rv){
													this.setBestimm_datum(null);
												}
												if (!rv){
													rv = columnName.equals("taxon");
													if (rv){
														this.setTaxon(null);
													}
													if (!rv){
														rv = columnName.equals("taxon_valid");
														if (rv){
															this.setTaxon_valid(null);
														}
														if (!rv){
															rv = columnName.equals("fundort");
															if (rv){
																this.setFundort(null);
															}
															if (!rv){
																rv = columnName.equals("koord_lat");
																if (rv){
																	this.setKoord_lat(null);
																}
																if (!rv){
																	rv = columnName.equals("koord_long");
																	if (rv){
																		this.setKoord_long(null);
																	}
																	if (!rv){
																		rv = columnName.equals("radius");
																		if (rv){
																			this.setRadius(null);
																		}
																		if (!rv){
																			rv = columnName.equals("hoehe_nn");
																			if (rv){
																				this.setHoehe_nn(null);
																			}
																			if (!rv){
																				rv = columnName.equals("typus");
																				if (rv){
																					this.setTypus(null);
																				}
																				if (!rv){
																					rv = columnName.equals("sammelmethode");
																					if (rv){
																						this.setSammelmethode(null);
																					}
																					if (!rv){
																						rv = columnName.equals("lit_id");
																						if (rv){
																							this.setLit_id(null);
																						}
																						if (!rv){
																							rv = columnName.equals("seite");
																							if (rv){
																								this.setSeite(null);
																							}
																							if (!rv){
																								rv = columnName.equals("lit_fk");
																								if (rv){
																									this.setLit_fk(null);
																								}
																								if (!rv){
																									// Last name in the chain; reaching its else branch
																									// means the name matched no column.
																									rv = columnName.equals("description_fk");
																									if (rv){
																										this.setDescription_fk(null);
																										return rv;
																									} else {return rv;}	
																								} else {return rv;}	
																							} else {return rv;}	
																						} else {return rv;}
																					} else {return rv;}	
																				} else {return rv;}	
																			} else {return rv;}	
																		} else {return rv;}	
																	} else {return rv;}	
																} else {return rv;}	
															} else {return rv;}	
														} else {return rv;}	
													} else {return rv;}	
												} else {return rv;}	
											} else {return rv;}	
										} else {return rv;}	
									} else {return rv;}
								} else {return rv;}	
							} else {return rv;}	
						} else {return rv;}	
					} else {return rv;}	
				}else {return rv;}
			} else {return rv;}
		} else if (content instanceof String) {
			// Only text columns take a String; a String for a numeric column such as "quantitaet"
			// or "id" is not parsed and the call returns false.
			String s = (String) content;
			if (columnName.equals("objekt_id")){
				this.setObjekt_id(s);
			} else if (columnName.equals("sammlung")){
				this.setSammlung(s);
			} else if (columnName.equals("praeparatform")){
				this.setPraeparatform(s);
			} else if (columnName.equals("sammler")){
				this.setSammler(s);
			} else if (columnName.equals("sammeldatum")){
				this.setSammeldatum(s);
			} else if (columnName.equals("bestimmer")){
				this.setBestimmer(s);
			} else if (columnName.equals("bestimm_datum")){
				this.setBestimm_datum(s);
			} else if (columnName.equals("bestimm_datum")){
				this.setBestimm_datum(s);
			} else if (columnName.equals("taxon")){
				this.setTaxon(s);
			} else if (columnName.equals("taxon_valid")){
				this.setTaxon_valid(s);
			} else if (columnName.equals("fundort")){
				this.setFundort(s);
			} else if (columnName.equals("hoehe_nn")){
				this.setHoehe_nn(s);
			} else if (columnName.equals("typus")){
				this.setTypus(s);
			} else if (columnName.equals("sammelmethode")){
				this.setSammelmethode(s);
			} else if (columnName.equals("seite")){
				this.setSeite(s);
			} else {
				rv = false;
			}
		} else if (content instanceof Long) {
			// Only id and lit_id take a Long. An int literal autoboxes to Integer, so
			// setContentByColumnName("id", 5) reaches the Integer branch and returns false; pass
			// 5L instead.
			Long l = (Long) content;
			if (columnName.equals("id")){
				this.setId(l);
			} else if (columnName.equals("lit_id")){
				this.setLit_id(l);
			} else {
				rv = false;
			}
		} else if (content instanceof JPAUser) {
			// The user reference can only be written through its own column name; a JPAUser for
			// any other column is refused.
			if (columnName.equals("user_fk")){
				this.setUser_fk((JPAUser) content);
			} else {
				rv = false;
			}
		} else if (content instanceof Integer) {
			// quantitaet and radius need an Integer exactly; a Long such as 3L is caught by the
			// Long branch and rejected there.
			if (columnName.equals("quantitaet")){
				this.setQuantitaet((Integer) content);
			} else if (columnName.equals("radius")){
				this.setRadius((Integer) content);
			} else {
				rv = false;
			}
		} else if (content instanceof Double) {
			// A Float is not a Double, so it skips this branch and ends in the final else.
			if (columnName.equals("koord_lat")){
				this.setKoord_lat((Double) content);
			} else if (columnName.equals("koord_long")){
				this.setKoord_long((Double) content);
			} else {
				rv = false;
			}
		} else if (content instanceof JPADescription) {
			// Only the description_fk column accepts a JPADescription value.
			if (columnName.equals("description_fk")){
				this.setDescription_fk((JPADescription) content);
			} else {
				rv = false;
			}
		} else if (content instanceof JPACSVLiterature) {
			// Sets the reference only; lit_id is not updated to match it.
			if (columnName.equals("lit_fk")){
				this.setLit_fk((JPACSVLiterature) content);
			} else {
				rv = false;
			}
		} else {
			// Any other runtime type, such as a Date or Float, is refused for every column.
			rv = false;
		}
		
		// Reached by every non-null value; the null branch always returns before this point.
		return rv;
	}

	/**
	 * Calls are ignored, so getDeleted keeps returning false whatever is passed here.
	 */
	@Override
	public void setDeleted(Boolean deleted) {
		// NOP	
	}
	
	@Override
	public String[] getPreviewColumns() {
		// A short subset of column names for preview views; each must also appear in listColumns
		// to be readable by name.
		String[] s = {"id", "lit_id", "user_fk"};
		return s;
	}

}
