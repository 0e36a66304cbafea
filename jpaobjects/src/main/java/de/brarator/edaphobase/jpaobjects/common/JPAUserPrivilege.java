/*
 * JPA entity for one privilege row in usr_privilege. Each row links a user to a privilege type
 * from a selective list, with a free value and a one-character right. Deletion is a soft flag, and
 * findPrivilegesForUsers returns only the non-deleted rows for the user bound to the "user"
 * parameter. The user_fk field owns the link that JPAUser.privileges maps by. Generic column-name
 * accessors and copy follow the JPAObject contract used by JPAUser.
 */
package de.brarator.edaphobase.jpaobjects.common;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import java.util.Arrays;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Version;

@NamedQuery(name = "findPrivilegesForUsers", query = "SELECT P FROM JPAUserPrivilege P WHERE P.deleted = FALSE AND P.user_fk=:user")
@Entity
@Table(name = "usr_privilege")
public class JPAUserPrivilege extends JPAObject {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Owning side of the user relationship: the foreign key written to user_fk follows this field,
	 * not the contents of JPAUser.privileges.
	 */
	@ManyToOne
	@JoinColumn(name = "user_fk", referencedColumnName = "user_id")
	private JPAUser user_fk;

	@ManyToOne
	@JoinColumn(name = "type_fk", referencedColumnName = "element_id")
	private JPASelectiveElement type_fk;

	private String value;

	/**
	 * The field is named right but maps to the column "rights", limited to one character.
	 */
	@Column(length=1, name="rights")
	private String right;

	private Boolean deleted = false;

	@Version
	private Long versionfield;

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
		this.user_fk = userFk;
	}

	public JPASelectiveElement getType_fk() {
		return type_fk;
	}

	public void setType_fk(JPASelectiveElement typeFk) {
		this.type_fk = typeFk;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getRight() {
		return right;
	}

	public void setRight(String right) {
		this.right = right;
	}

	public Boolean getDeleted() {
		return deleted;
	}

	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	public void setVersionfield(Long versionfield) {
		this.versionfield = versionfield;
	}

	public Long getVersion() {
		return versionfield;
	}

	@Override
	public JPAObject copy() {
		JPAUserPrivilege copy = new JPAUserPrivilege();
		copy.setUser_fk(this.getUser_fk());
		copy.setType_fk(this.getType_fk());
		copy.setDeleted(this.getDeleted());
		copy.setRight(this.getRight());
		copy.setValue(this.getValue());
		return copy;
	}

	@Override
	public long count() {
		return countByName("JPAUserPrivilege");
	}

	@Override
	public Object getContentByColumnName(String columnName) {
		if (columnName.equals("id")) {
			return this.getId();
		}
		if (columnName.equals("user_fk")) {
			return this.getUser_fk();
		}
		if (columnName.equals("type_fk")) {
			return this.getType_fk();
		}
		if (columnName.equals("value")) {
			return this.getValue();
		}
		if (columnName.equals("right")) {
			return this.getRight();
		}
		if (columnName.equals("deleted")) {
			return this.getDeleted();
		}
		// Accepts "version" as an alias for versionfield. listColumns names only versionfield.
		if (columnName.equals("versionfield") || columnName.equals("version")) {
			return this.getVersion();
		}
		return null;
	}

	@Override
	public Object[] getContentsAsArray() {
		return new Object[] { id, user_fk, type_fk, value, right, deleted, versionfield };
	}

	@Override
	public String[] getDefaultOrderColums() {
		return new String[] { "id" };
	}

	@Override
	public String getDisplayString() {
		// Prints the values in getContentsAsArray order, for example "JPAPrivilege:[3, ...]",
		// using each related object's toString.
		return "JPAPrivilege:" + Arrays.toString(getContentsAsArray());
	}

	@Override
	public String[] getPreviewColumns() {
		return new String[] { "id", "user_fk", "type_fk", "value", "right" };
	}

	@Override
	public Long getPrimaryKey() {
		return getId();
	}

	@Override
	public String[] listColumns() {
		return new String[] { "id", "user_fk", "type_fk", "value", "right", "deleted", "versionfield" };
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		if (columnName.equals("id") && (content instanceof Long || content == null)) {
			this.setId(content == null ? null : (Long) content);
		} else if (columnName.equals("user_fk") && (content instanceof JPAUser || content == null)) {
			this.setUser_fk(content == null ? null : (JPAUser) content);
		} else if (columnName.equals("type_fk") && (content instanceof JPASelectiveElement || content == null)) {
			this.setType_fk(content == null ? null : ((JPASelectiveElement) content));
		} else if (columnName.equals("value") && (content instanceof String || content == null)) {
			this.setValue(content == null ? null : content.toString());
		} else if (columnName.equals("right") && (content instanceof String || content == null)) {
			this.setRight(content == null ? null : (String)content);
		} else if (columnName.equals("deleted") && (content instanceof Boolean || content == null)) {
			this.setDeleted(content == null ? null : (Boolean) content);
		} else if ((columnName.equals("versionfield") || columnName.equals("version"))
				&& (content instanceof Long || content == null)) {
			this.setVersionfield(content == null ? null : (Long) content);
		} else {
			return false;
		}
		return true;
	}

}
