/*
 * Holds one literature record from a CSV import as a JPA entity, linked to the importing user and
 * optionally to a description. The scalar columns are kept as text, except the integer lit_id. The
 * generic JPAObject accessors address them by the names from listColumns, which use the same order
 * as getContentsAsArray. Within this class, the two links can be read and written only through
 * their own accessors, plus setContentByColumnName, which checks each value's Java type against
 * the named column.
 */
package de.brarator.edaphobase.jpaobjects.csv_import;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.common.JPAUser;
import de.brarator.edaphobase.jpaobjects.observation.JPADescription;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;

@Entity
public class JPACSVLiterature extends JPAObject {

	private static final long serialVersionUID = 1L;

	/**
	 * The id has no generated value, so a key has to be assigned with setId or
	 * setContentByColumnName (with a Long) before the record is persisted.
	 */
	@Id
	private Long id;

	@ManyToOne
	private JPAUser user_fk;

	/**
	 * lit_id is the only numeric imported value and the default sort column; every other imported
	 * value stays a String, so jahr, band or heft keep exactly the text that was read.
	 */
	private Integer lit_id;
	private String	doktype;
	private String	autor;
	private String jahr;
	private String	titel;
	private String	quelle;
	private String	band;
	private String	heft;
	private String is_nr;
	private String	verlag;

	@OneToOne
	private JPADescription description_fk;
	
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
	public Integer getLit_id() {
		return lit_id;
	}
	public void setLit_id(Integer litId) {
		lit_id = litId;
	}
	public String getDoktype() {
		return doktype;
	}
	public void setDoktype(String doktype) {
		this.doktype = doktype;
	}
	public String getAutor() {
		return autor;
	}
	public void setAutor(String autor) {
		this.autor = autor;
	}
	public String getJahr() {
		return jahr;
	}
	public void setJahr(String jahr) {
		this.jahr = jahr;
	}
	public String getTitel() {
		return titel;
	}
	public void setTitel(String titel) {
		this.titel = titel;
	}
	public String getQuelle() {
		return quelle;
	}
	public void setQuelle(String quelle) {
		this.quelle = quelle;
	}
	public String getBand() {
		return band;
	}
	public void setBand(String band) {
		this.band = band;
	}
	public String getHeft() {
		return heft;
	}
	public void setHeft(String heft) {
		this.heft = heft;
	}
	public String getIs_nr() {
		return is_nr;
	}
	public void setIs_nr(String isNr) {
		is_nr = isNr;
	}
	public String getVerlag() {
		return verlag;
	}
	public void setVerlag(String verlag) {
		this.verlag = verlag;
	}
	public void setDescription_fk(JPADescription desc) {
		this.description_fk = desc;
	}
	public JPADescription getDescription_fk() {
		return description_fk;
	}
	
	@Override
	public JPAObject copy() {
		// Only the imported values are carried over; id, user_fk and description_fk stay null, so
		// the copy needs its own key and links before it is persisted.
		JPACSVLiterature newLit = new JPACSVLiterature();
		
		newLit.setLit_id(lit_id);
		newLit.setDoktype(doktype);
		newLit.setAutor(autor);
		newLit.setJahr(jahr);
		newLit.setTitel(titel);
		newLit.setQuelle(quelle);
		newLit.setBand(band);
		newLit.setHeft(heft);
		newLit.setIs_nr(is_nr);
		newLit.setVerlag(verlag);
		
		return newLit;
	}

	@Override
	public long count() {
		return JPAObject.countByName("JPACSVLiterature");
	}

	@Override
	public boolean equals(JPAObject compare) {
		// Two records match when they are the same instance or when the other key is non-null and
		// equal to this id; two unsaved records with null ids match only if they are the same
		// object.
		if (compare instanceof JPACSVLiterature) 
			return compare == this || compare.getPrimaryKey() != null && compare.getPrimaryKey().equals(this.id);
		return false;
	}

	@Override
	public Object getContentByColumnName(String columnName) {
		// Reads cover the eleven names of listColumns only; any other name, including user_fk and
		// description_fk, returns null rather than failing.
		if (columnName.equals("id")) return getId();
		if (columnName.equals("lit_id")) return getLit_id();
		if (columnName.equals("doktype")) return getDoktype();
		if (columnName.equals("autor")) return getAutor();
		if (columnName.equals("jahr")) return getJahr();
		if (columnName.equals("titel")) return getTitel();
		if (columnName.equals("quelle")) return getQuelle();
		if (columnName.equals("band")) return getBand();
		if (columnName.equals("heft")) return getHeft();
		if (columnName.equals("is_nr")) return getIs_nr();
		if (columnName.equals("verlag")) return getVerlag();
		return null;
	}

	@Override
	public Object[] getContentsAsArray() {
		// Element i belongs to the column name at index i of listColumns, so both arrays must be
		// changed together.
		return new Object[]{id,
				lit_id,
				doktype,
				autor,
				jahr,
				titel,
				quelle,
				band,
				heft,
				is_nr,
				verlag};
	}

	@Override
	public String[] getDefaultOrderColums() {
		return new String[]{"lit_id"};
	}

	/**
	 * The record has no deleted flag: this always reports false, and setDeleted below ignores its
	 * argument.
	 */
	@Override
	public Boolean getDeleted() {
		return false;
	}

	@Override
	public String getDisplayString() {
		// Example: lit_id 7, titel "Soil", autor "Meyer", jahr "1999", band "3" and empty heft
		// give "7,Soil, Meyer(1999) Bd. 3"; optional parts are skipped when null or empty.
		StringBuilder sb = new StringBuilder();
		sb.append(this.lit_id + "," + this.titel);
		
		if (this.autor != null && !this.autor.isEmpty()) sb.append(", "+this.autor);
		if (this.jahr != null && !this.jahr.isEmpty()) sb.append("("+this.jahr+")");
		if (this.is_nr != null && !this.is_nr.isEmpty()) sb.append(" "+this.is_nr);
		if (this.band != null && !this.band.isEmpty()) sb.append(" Bd. "+this.band);
		if (this.heft != null && !this.heft.isEmpty()) sb.append(" Heft "+this.heft);
		
		return sb.toString();
	}

	@Override
	public Long getPrimaryKey() {
		return getId();
	}

	@Override
	public String[] listColumns() {
		return new String[]{"id","lit_id","doktype","autor","jahr","titel","quelle","band","heft","is_nr","verlag"};
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		boolean rv = true;
		// A null value clears whichever of the eleven columns or two links is named and returns
		// true; an unknown name returns false and changes nothing.
		if (content == null) {
			rv = (columnName.equals("id"));
			if (rv) {
				setId(null);
			} else {
				rv = (columnName.equals("lit_id"));
				if (rv) {
					setLit_id(null);
				} else {
					rv = (columnName.equals("doktype"));
					if (rv) {
						setDoktype(null);
					} else {
						rv = (columnName.equals("autor"));
						if (rv) {
							setAutor(null);
						} else {
							rv = (columnName.equals("jahr"));
							if (rv) {
								setJahr(null);
							} else {
								rv = (columnName.equals("titel"));
								if (rv) {
									setTitel(null);
								} else {
									rv = (columnName.equals("quelle"));
									if (rv) {
										setQuelle(null);
									} else {
										rv = (columnName.equals("band"));
										if (rv) {
											setBand(null);
										} else {
											rv = (columnName.equals("heft"));
											if (rv) {
												setHeft(null);
											} else {
												rv = (columnName.equals("is_nr"));
												if (rv) {
													setIs_nr(null);
												} else {
													rv = (columnName.equals("verlag"));
													if (rv) {
														setVerlag(null);
													} else {
														rv = (columnName.equals("description_fk"));
														if (rv) {
															setDescription_fk(null);
														} else {
															rv = (columnName.equals("user_fk"));
															if (rv) {
																setUser_fk(null);
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} else if (content instanceof Long) {
			// Non-null values must match the column's type exactly: ("lit_id", 5L) enters this
			// Long branch, fails the id test and returns false, leaving lit_id unchanged.
			if (columnName.equals("id")) setId((Long)content);
			else rv = false;
		} else if (content instanceof Integer) {
			if (columnName.equals("lit_id")) setLit_id((Integer) content);
			else rv = false;
		} else if (content instanceof String) {
			// Every text column shares this branch, so a String sent to id or lit_id falls through
			// to rv = false.
			String s = (String) content;
			if (columnName.equals("doktype")) setDoktype(s);
			else if (columnName.equals("autor")) setAutor(s);
			else if (columnName.equals("jahr")) setJahr(s);
			else if (columnName.equals("titel")) setTitel(s);
			else if (columnName.equals("quelle")) setQuelle(s);
			else if (columnName.equals("band")) setBand(s);
			else if (columnName.equals("heft")) setHeft(s);
			else if (columnName.equals("is_nr")) setIs_nr(s);
			else if (columnName.equals("verlag")) setVerlag(s);
			else rv = false;
		} else if (content instanceof JPADescription) {
			if (columnName.equals("description_fk")) setDescription_fk((JPADescription) content);
			else rv = false;
		} else if (content instanceof JPAUser) {
			if (columnName.equals("user_fk")) setUser_fk((JPAUser) content);
			else rv = false;
		} else {
			// Any other value type, such as a Double or a Date, is rejected without a change.
			rv = false;
		}
		return rv;
	}

	@Override
	public void setDeleted(Boolean deleted) {		
	}

	@Override
	public String[] getPreviewColumns() {
		// The preview shows key, import number, owning user and title.
		return new String[]{"id","lit_id","user_fk","titel"};
	}

}
