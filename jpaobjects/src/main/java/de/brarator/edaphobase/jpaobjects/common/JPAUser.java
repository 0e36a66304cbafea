/*
 * JPA entity for a user account, stored in usr_user, with its name fields, contact data, settings,
 * language, super-admin flag and allowed-taxa list. Removal is a soft delete: the deleted flag is
 * set, and the named query and suggestion query skip rows where it is true. The user owns its
 * privileges: they are loaded eagerly, saved with the user, and removed when dropped from the
 * list. The column-name methods inherited from JPAObject let generic code read and write fields by
 * name; listColumns and getContentsAsArray use the same order. copy builds an unsaved duplicate
 * whose copied privileges point at the new user.
 */
package de.brarator.edaphobase.jpaobjects.common;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Version;

@NamedQuery(name = "findAllUsers", query = "SELECT C FROM JPAUser C WHERE C.deleted = FALSE ORDER BY C.username ASC")
@Entity
@Table(name = "usr_user")
public class JPAUser extends JPAObject {

	private static final long serialVersionUID = 1L;

	/**
	 * COALESCE returns its first non-null argument, and CONCAT yields null when any part is null,
	 * so a user with surname "Doe", no forename and username "jd" gets "Doe, jd" from the second
	 * CONCAT.
	 */
	public static final String SUGGEST_USER_FILTER = "COALESCE(CONCAT(C.surname, ', ', C.forename, ', ', C.username),CONCAT(C.surname, ', ', C.username),CONCAT(C.forename, ', ', C.username), C.username, C.surname, C.forename)";

	/**
	 * Pairs each non-deleted user's id with the label built by SUGGEST_USER_FILTER.
	 */
	public static final String SUGGEST_USER = "Select C.user_id, " + SUGGEST_USER_FILTER
			+ " FROM JPAUser C WHERE C.deleted = false";

	/**
	 * IDENTITY lets the database assign the key on insert, so the id stays null until the entity
	 * is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long user_id;

	private String username;

	/**
	 * Joins to a selective-list element through its element_id column.
	 */
	@ManyToOne
	@JoinColumn(name = "language_fk", referencedColumnName = "element_id")
	private JPASelectiveElement language_fk;

	private String password_md5;

	private String forename;

	private String surname;

	private String email;

	private String settings;

	/**
	 * Defaults to false, so new users are returned by findAllUsers and SUGGEST_USER.
	 */
	private Boolean deleted = false;

	@Column(name = "is_super_admin")
	private Boolean isSuperAdmin = false;

	/**
	 * Defaults to ";", which is the empty form accepted by setAllowedTaxa.
	 */
	@Column(name = "allowed_taxa")
	private String allowedTaxa = ";";

	/**
	 * cascade ALL saves and merges privileges together with the user, and orphanRemoval deletes
	 * privilege rows removed from this list. The association is owned by JPAUserPrivilege.user_fk,
	 * so each element's user_fk must point at this user.
	 */
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "user_fk", fetch = FetchType.EAGER, orphanRemoval = true)
	private List<JPAUserPrivilege> privileges = new ArrayList<JPAUserPrivilege>();

	private String institution;

	private String password;

	public String getAllowedTaxa() {
		return allowedTaxa;
	}

	/**
	 * The value must start and end with ";" and hold only digit groups between them: ";" and
	 * ";12;7;" pass, while "12;7" and ";a;" throw.
	 */
	public void setAllowedTaxa(String allowedTaxa) throws Exception {
		if (allowedTaxa.matches("(;\\d+)*;"))
			this.allowedTaxa = allowedTaxa;
		else
			throw new Exception("wrong format for allowed taxa!");
	}

	public Boolean getIsSuperAdmin() {
		return isSuperAdmin;
	}

	public void setIsSuperAdmin(Boolean isSuperAdmin) {
		this.isSuperAdmin = isSuperAdmin;
	}

	public void setVersionfield(Long versionfield) {
		this.versionfield = versionfield;
	}

	/**
	 * JPA increments this on each update and uses it for optimistic locking. setVersionfield can
	 * overwrite it by hand.
	 */
	@Version
	private Long versionfield;

	public Long getVersion() {
		return versionfield;
	}

	public Long getUser_id() {
		return this.user_id;
	}

	public void setUser_id(Long userId) {
		this.user_id = userId;
	}

	public String getUsername() {
		return this.username;
	}

	public void setUsername(String username) {
		this.username = checkString(username);
	}

	public JPASelectiveElement getLanguage_fk() {
		return this.language_fk;
	}

	public void setLanguage_fk(JPASelectiveElement languageFk) {
		this.language_fk = languageFk;
	}

	public String getPassword_md5() {
		return this.password_md5;
	}

	public void setPassword_md5(String passwordMd5) {
		this.password_md5 = checkString(passwordMd5);
	}

	public String getForename() {
		return this.forename;
	}

	public void setForename(String forename) {
		this.forename = checkString(forename);
	}

	public String getSurname() {
		return this.surname;
	}

	public void setSurname(String surname) {
		this.surname = checkString(surname);
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = checkString(email);
	}

	public void setSettings(String settings) {
		this.settings = settings;
	}

	public String getSettings() {
		return settings;
	}

	public Boolean getDeleted() {
		return this.deleted;
	}

	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	public void setPrivileges(List<JPAUserPrivilege> privileges) {
		this.privileges = privileges;
	}

	public List<JPAUserPrivilege> getPrivileges() {
		return privileges;
	}

	/**
	 * @return the institution
	 */
	public String getInstitution() {
		return institution;
	}

	/**
	 * @param institution the institution to set
	 */
	public void setInstitution(String institution) {
		this.institution = institution;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public boolean equals(JPAObject compare) {
		boolean result = false;

		if (compare == null)
			return false;
		if (compare == this)
			return true;
		if (compare instanceof JPAUser) {
			JPAUser u = (JPAUser) compare;
			if (u.getUsername() != null && u.getUsername().equals(username)) {
				result = true;
			}
		}
		return result;

	}

	@Override
	public Object getContentByColumnName(String columnName) {
		if (columnName.equals("username")) {
			return username;
		}
		if (columnName.equals("forename")) {
			return forename;
		}
		if (columnName.equals("surname"))
			return surname;
		if (columnName.equals("email"))
			return email;
		if (columnName.equals("user_id"))
			return user_id;
		if (columnName.equals("language_fk"))
			return language_fk;
		if (columnName.equals("versionfield"))
			return versionfield;
		if (columnName.equals("settings"))
			return settings;
		if (columnName.equals("password_md5"))
			return password_md5;
		if (columnName.equals("allowedTaxa"))
			return allowedTaxa;
		if (columnName.equals("isSuperAdmin"))
			return isSuperAdmin;
		if (columnName.equals("deleted"))
			return getDeleted();
		if (columnName.equals("privileges"))
			return getPrivileges();
		return null;
	}

	@Override
	public Object[] getContentsAsArray() {
		// Index order matches listColumns, so both arrays line up entry by entry (13 each).
		return new Object[] { user_id, username, language_fk, password_md5, forename, surname, email, settings,
				isSuperAdmin, allowedTaxa, versionfield, deleted, privileges };
	}

	@Override
	public String getDisplayString() {
		// Null parts print as "null", for example when a user has no email.
		return username + " " + surname + "," + forename + " " + email;
	}

	@Override
	public Long getPrimaryKey() {
		return user_id;
	}

	@Override
	public String[] listColumns() {
		return new String[] { "user_id", "username", "language_fk", "password_md5", "forename", "surname", "email",
				"settings", "isSuperAdmin", "allowedTaxa", "versionfield", "deleted", "privileges" };
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		boolean rv = false;
		// A null value clears the named column. isSuperAdmin and versionfield are not handled
		// here, so a null for them returns false.
		if (content == null) {
			rv = columnName.equals("username");
			if (rv) {
				this.setUsername(null);
			} else {
				rv = columnName.equals("forename");
				if (rv) {
					this.setForename(null);
				} else {
					rv = columnName.equals("surname");
					if (rv) {
						this.setSurname(null);
					} else {
						rv = columnName.equals("email");
						if (rv) {
							this.setEmail(null);
						} else {
							rv = columnName.equals("settings");
							if (rv)
								this.setSettings(null);
							else {
								rv = columnName.equals("user_id");
								if (rv)
									this.setUser_id(null);
								else {
									rv = columnName.equals("language_fk");
									if (rv)
										this.setLanguage_fk(null);
									else {
										rv = columnName.equals("password_md5");
										if (rv)
											this.setPassword_md5(null);
										else {
											rv = columnName.equals("privileges");
											if (rv)
												this.setPrivileges(null);
											else {
												rv = columnName.equals("allowedTaxa");
												// Resets to the empty form ";" instead of null.
												if (rv)
													this.allowedTaxa = ";";
												else {
													rv = columnName.equals("deleted");
													if (rv)
														this.setDeleted(null);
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
		} else if (columnName.equals("username") && content instanceof String) {
			username = (String) content;
			rv = true;
		} else if (columnName.equals("forename") && content instanceof String) {
			forename = (String) content;
			rv = true;
		} else if (columnName.equals("surname") && content instanceof String) {
			surname = (String) content;
			rv = true;
		} else if (columnName.equals("allowedTaxa") && content instanceof String) {
			allowedTaxa = (String) content;
			rv = true;
		} else if (columnName.equals("email") && content instanceof String) {
			email = (String) content;
			rv = true;
		} else if (columnName.equals("settings") && content instanceof String) {
			settings = (String) content;
			rv = true;
		} else if (columnName.equals("user_id") && content instanceof Long) {
			user_id = (Long) content;
			rv = true;
		} else if (columnName.equals("language_fk") && content instanceof JPASelectiveElement) {
			language_fk = (JPASelectiveElement) content;
			rv = true;
		} else if (columnName.equals("password_md5") && content instanceof String) {
			password_md5 = (String) content;
			rv = true;
		} else if (columnName.equals("deleted") && content instanceof Boolean) {
			this.setDeleted((Boolean) content);
			rv = true;
		} else if (columnName.equals("isSuperAdmin") && content instanceof Boolean) {
			this.setIsSuperAdmin((Boolean) content);
			rv = true;
		} else if (columnName.equals("privileges") && content instanceof List) {
			// The cast is unchecked, so any List is accepted.
			this.setPrivileges((List<JPAUserPrivilege>) content);
			rv = true;
		}
		return rv;
	}

	@Override
	public JPAUser copy() {
		JPAUser user = new JPAUser();
		if (this.forename != null) {
			user.setForename(new String(this.forename));
		}
		if (this.surname != null) {
			user.setSurname(new String(this.surname));
		}
		if (this.email != null) {
			user.setEmail(new String(this.email));
		}
		if (this.settings != null) {
			user.setSettings(new String(this.settings));
		}
		if (this.language_fk != null) {
			user.setLanguage_fk(this.language_fk);
		}
		// Each privilege is copied and then pointed at the new user, because the user_fk field of
		// each privilege decides which user row it belongs to.
		if (this.privileges != null) {
			List<JPAUserPrivilege> l = new ArrayList<JPAUserPrivilege>();
			for (JPAUserPrivilege p : this.getPrivileges())
				l.add((JPAUserPrivilege) p.copy());
			for (JPAUserPrivilege p : l)
				p.setUser_fk(user);
			user.setPrivileges(l);
		}
		if (this.allowedTaxa != null) {
			try {
				// Passes through the format check of setAllowedTaxa.
				user.setAllowedTaxa(this.allowedTaxa);
			} catch (Exception e) {

			}
		}
		return user;
	}

	@Override
	public long count() {
		return countByName("JPAUser");
	}

	@Override
	public String[] getDefaultOrderColums() {
		return new String[] {"username"};
	}

	@Override
	public String[] getPreviewColumns() {
		return new String[] {
				"user_id",
				"username",
				"surname",
				"forename",
				"email"
		};
	}
}
