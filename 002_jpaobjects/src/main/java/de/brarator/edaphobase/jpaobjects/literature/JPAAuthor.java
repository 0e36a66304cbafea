package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.common.JPAPerson;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import java.util.Locale;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.QueryHint;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

/**
 * The findAuthorsByPerson hints fetch document, person and role in the same query and read 20 rows
 * per round trip. Its WHERE tests D.deleted, so authors with a null document are excluded even
 * though the join is LEFT.
 */
@Entity
@Table(name="lit_author")
@NamedQueries({
	@NamedQuery(name="findAllAuthors", query="SELECT C FROM JPAAuthor C WHERE C.deleted = FALSE ORDER BY C.document_fk.title, C.position"),
	@NamedQuery(
		name="findAuthorsByPerson", 
		query="SELECT C FROM JPAAuthor C " +
				"LEFT JOIN C.document_fk D " +
				"WHERE D.deleted = false AND C.deleted = FALSE AND C.person_fk = :person",
		hints = { @QueryHint(name="eclipselink.left-join-fetch", value="C.document_fk"),
				@QueryHint(name="eclipselink.left-join-fetch", value="C.person_fk"),
				@QueryHint(name="eclipselink.left-join-fetch", value="C.author_role_fk"),
				@QueryHint(name="eclipselink.jdbc.fetch-size", value="20")
		})
})
public class JPAAuthor extends JPAObject{

	private static final long serialVersionUID = 1L;

	// Filled by the database identity column, so it stays null until the row is inserted.
	@Id @GeneratedValue(strategy= GenerationType.IDENTITY)
	Long author_id;

	@ManyToOne
	private JPADocument document_fk;

	@ManyToOne
	private JPAPerson person_fk;

	private Integer position;

	@ManyToOne
	@JoinColumn(name="author_role_fk", referencedColumnName="element_id")
	private JPASelectiveElement author_role_fk;

	private Boolean deleted = false;
	
	@Transient
	public static final String[] roles = new String[]{"author", "editor", "corresponding author"};
	
    // The JPA provider maintains this for optimistic locking. An update carrying a stale value
    // fails instead of overwriting newer data.
    @Version
    private Long versionfield;

    public Long getVersionfield() {    	
        return this.versionfield;
    }

    public void setVersionfield(Long _versionfield) {
    	this.versionfield = _versionfield;
    }
    
	public Long getAuthor_id() {
        return this.author_id;
    }

    public void setAuthor_id(Long _author_id) {
        this.author_id = _author_id;
    }

	public JPADocument getDocument_fk() {
		return this.document_fk;
	}

	// Keeps the document's author list in step with this field. Clearing calls
	// removeAuthorInternal while document_fk still points to the old document, which is why the
	// field is assigned last. Setting a new document only registers this author with the new one.
	public void setDocument_fk(JPADocument _document_fk) {
		if(_document_fk == null){
			if(this.document_fk != null){
				this.document_fk.removeAuthorInternal(this);
			}
		}
		else{
			_document_fk.addAuthorInternal(this);
		}
		this.document_fk = _document_fk;
	}

	public JPAPerson getPerson_fk() {
		return this.person_fk;
	}


	public void setPerson_fk(JPAPerson _person_fk) {
		this.person_fk = _person_fk;
	}

	public Integer getPosition() {
		return this.position;
	}

	public void setPosition(Integer _position) {
		this.position = _position;
	}


	public JPASelectiveElement getAuthor_role_fk() {
		return this.author_role_fk;
	}

	public void setAuthor_role_fk(JPASelectiveElement role) {
		this.author_role_fk = role;
	}
	
	@Override
	public void setDeleted(Boolean _deleted) {
		this.deleted = _deleted;
	}
	@Override
	public Boolean getDeleted() {
		return this.deleted;
	}
	
	
	// When both sides have an author_id, equality is by author_id. Otherwise only the same
	// instance matches, so two distinct unsaved authors are never equal.
	@Override
	public boolean equals(JPAObject compare) {
		boolean result = false;
		if (compare instanceof JPAAuthor) {
			JPAAuthor author = (JPAAuthor) compare;

			if (getAuthor_id() != null && author.getAuthor_id() != null) {
				result = (author.getAuthor_id().longValue() == getAuthor_id().longValue());
			} else if (compare == this) {
				result = true;
			}
		}
		return result;
	}

	// Accepts the names from listColumns; any other name returns null.
	@Override
	public Object getContentByColumnName(String columnName){
		if (columnName.equals("author_id")) {
			return author_id;
		}
		else if (columnName.equals("document_fk")) {
			return document_fk;
		}
		else if (columnName.equals("person_fk")) {
			return person_fk;
		}
		else if (columnName.equals("author_role_fk")) {
			return author_role_fk;
		}
		else if (columnName.equals("position")) {
			return position;
		}
		else if (columnName.equals("versionfield")) {
			return versionfield;
		}
		else if (columnName.equals("deleted")) {
			return getDeleted();
		}
		return null;
	}

	@Override
	public Object[] getContentsAsArray() {
		// Index-aligned with listColumns; change both arrays together.
		Object[] content = {
				author_id,
				document_fk,
				person_fk,
				position,
				author_role_fk,
				versionfield,
				deleted
		};
		return content;
	}

	@Override
	public String getDisplayString() {
		StringBuilder sb = new StringBuilder();

		if (person_fk != null) {
			sb.append(person_fk);
		}
		if(author_role_fk != null ){
			sb.append( " (");
			sb.append(author_role_fk);
			sb.append(")");
		}

		return sb.toString();
	}

	// The role is rendered for the given language code, while the person uses its default string
	// form.
	public String getDisplayString(String locale){
		StringBuilder sb = new StringBuilder();

		if (person_fk != null) {
			sb.append(person_fk);
		}
		if(author_role_fk != null ){
			sb.append( " (");
			sb.append(author_role_fk.getDisplayString(locale));
			sb.append(")");
		}

		return sb.toString();
	}

	// Only the language part is passed on, e.g. "de" for Locale.GERMANY.
	public String getDisplayString(Locale locale){
		return this.getDisplayString(locale.getLanguage());
	}

	@Override
	public Long getPrimaryKey() {
		return getAuthor_id();
	}

	@Override
	public String[] listColumns(){
		String[] content = {
				"author_id",
				"document_fk",
				"person_fk",
				"position",
				"author_role_fk",
				"versionfield",
				"deleted"
		};
		return content;
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content){
		boolean rv = false;

		if (content == null) {
			rv =  columnName.equals("author_id");
			if (rv) {
				setAuthor_id(null);
				rv = columnName.equals("document_fk");
				if (rv) {
					setDocument_fk(null);
					rv = columnName.equals("person_fk");
					if (rv) {
						setPerson_fk(null);
						rv = columnName.equals("author_role_fk");
						if (rv) {
							setAuthor_role_fk(null);
							rv = columnName.equals("position");
							if (rv) {
								setPosition(null);
								rv = columnName.equals("deleted");
								if (rv) {
									setDeleted(null);
									return rv;
								}
								return rv;
							}
							return rv;
						}
						return rv;
					}
					return rv;
				}
				return rv;
			}
			return rv;
		}

		if (columnName.equals("author_id") && content instanceof Long) {
			setAuthor_id((Long) content);
			rv = true;
		}
		else if (columnName.equals("document_fk") && content instanceof JPADocument) {
			setDocument_fk((JPADocument) content);
			rv = true;
		}
		else if (columnName.equals("person_fk") && content instanceof JPAPerson) {
			setPerson_fk((JPAPerson) content);
			rv = true;
		}
		else if (columnName.equals("author_role_fk") && content instanceof JPASelectiveElement) {
			setAuthor_role_fk((JPASelectiveElement) content);
			rv = true;
		}
		else if (columnName.equals("position") && content instanceof Integer) {
			setPosition((Integer) content);
			rv = true;
		}
		else if (columnName.equals("deleted") && content instanceof Boolean) {
			setDeleted((Boolean) content);
			rv = true;
		}

		return rv;
	}

	@Override
	public JPAAuthor copy() {
        // The copy takes over no id, version or deleted flag. It starts unsaved with deleted
        // false.
        JPAAuthor author = new JPAAuthor();
        
        if (this.document_fk != null) {
        	// This goes through setDocument_fk, so the copy is also added to the same document's
        	// author list.
        	author.setDocument_fk(this.document_fk);
        }        

        if (this.person_fk != null) {
        	author.setPerson_fk(this.person_fk);                    
        }
        
        if (this.author_role_fk != null) {
        	author.setAuthor_role_fk(this.author_role_fk);
        }
        
        if (this.position != null) {
        	author.setPosition(new Integer(this.position));        	
        }
        return author;
    }
	
	@Override
	public long count(){
		return JPAObject.countByName("JPAAuthor");
	}

	@Override
	public String[] getDefaultOrderColums() {
		// Authors sort by document, then position; surname and forename break ties.
		return new String[]{"document_fk.document_id", "position", "person_fk.surname", "person_fk.forename"};
	}

	@Override
	public String[] getPreviewColumns() {
		return new String[]{"author_id", "document_fk", "person_fk", "author_role_fk"};
	}

}
