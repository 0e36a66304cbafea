/*
 * Stores one person's role on one document as a row of lit_author, together with the author's
 * position within that document and a soft-delete flag. The document link is kept on both sides.
 * setDocument_fk calls the document's internal add hook when attaching and its remove hook when
 * cleared. copy goes through that setter, so a copy is attached to the same document. Generic
 * access uses the column names of listColumns, mirrored by getContentsAsArray and
 * getContentByColumnName, while setContentByColumnName checks each value's type before writing.
 * The two named queries return only authors whose own deleted flag is false.
 */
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
 * This class specifies our concept of an Author.
 */

@Entity
@Table(name = "lit_author")
@NamedQueries({
		// Lists every undeleted author sorted by the title of its document and then by position;
		// unlike findAuthorsByPerson, it does not check whether the document itself is deleted.
		@NamedQuery(name = "findAllAuthors", query = "SELECT C FROM JPAAuthor C WHERE C.deleted = FALSE ORDER BY C.document_fk.title, C.position"),
		@NamedQuery(name = "findAuthorsByPerson", query = "SELECT C FROM JPAAuthor C LEFT JOIN C.document_fk D WHERE D.deleted = false AND C.deleted = FALSE "
				+ "AND C.person_fk = :person", hints = { @QueryHint(name = "eclipselink.left-join-fetch", value = "C.document_fk"),
						@QueryHint(name = "eclipselink.left-join-fetch", value = "C.person_fk"),
						@QueryHint(name = "eclipselink.left-join-fetch", value = "C.author_role_fk"), @QueryHint(name = "eclipselink.jdbc.fetch-size", value = "20") }) })
public class JPAAuthor extends JPAObject {

        private static final long serialVersionUID = 1L;
	
        public static final long AUTHOR_ROLE_ID = 11904;
        public static final long CORRESPONDING_AUTHOR_ROLE_ID = 11905;
        public static final long EDITOR_ROLE_ID = 11906;
        public static final long OWNER_ROLE_ID = 11909;
        public static final long CONTEXT_ROLE_ID = 11911;
		public static final long CURATOR_ROLE_ID = 12038;
		public static final long ASSISTANCE_ROLE_ID = 19005;
		public static final long SAMPLING_ROLE_ID = 19008;
		public static final long TRANSFER_ROLE_ID = 19009;
		public static final long RESPONSIBLE_ROLE_ID = 19010;

        // With IDENTITY the database assigns author_id on insert, so the id stays null until the
        // entity is persisted and flushed.
        @Id
        @GeneratedValue(strategy = GenerationType.IDENTITY)
        Long author_id;
        @ManyToOne
        private JPADocument document_fk;
        @ManyToOne
        private JPAPerson person_fk;
        // The position orders the authors of one document, both in findAllAuthors and in the
        // default ordering.
        private Integer position;
        @ManyToOne
        @JoinColumn(name = "author_role_fk", referencedColumnName = "element_id")
        private JPASelectiveElement author_role_fk;
        // New instances, including copies, start undeleted; removal is done by setting this flag,
        // which both named queries filter on.
        private Boolean deleted = false;

        // Being static, these role labels are never persisted, whatever the @Transient annotation
        // says.
        @Transient
        public static final String[] roles = new String[] {"author", "editor", "corresponding author"};
        // The JPA provider increments this on every update and rejects a write made from a stale
        // version with an optimistic lock failure.
        @Version
        private Long versionfield;

        public Long getVersionfield() {
                return versionfield;
        }

        public void setVersionfield(Long v) {
                this.versionfield = v;
        }

        public Long getAuthor_id() {
                return author_id;
        }

        public void setAuthor_id(Long authorId) {
                // Once set, the id cannot be changed or cleared: any call is ignored while
                // author_id is non-null. So setContentByColumnName("author_id", null) still
                // returns true but keeps an existing id.
                if (this.author_id==null)
                        author_id = authorId;
        }

        public JPADocument getDocument_fk() {
                return document_fk;
        }

        public void setDocument_fk(JPADocument documentFk) {
                // The hooks run before the field is assigned, so the remove hook sees the old
                // document still set. Passing null detaches from the current document; passing a
                // document calls its add hook.
                if (documentFk == null) { // delete
                        if (document_fk != null) {
                                document_fk.removeAuthorInternal(this);
                        }
                } else { // add
                        documentFk.addAuthorInternal(this);
                }
                this.document_fk = documentFk;
        }

        public JPAPerson getPerson_fk() {
                return person_fk;
        }

        public void setPerson_fk(JPAPerson personFk) {
                person_fk = personFk;
        }

        public Integer getPosition() {
                return position;
        }

        public void setPosition(Integer position) {
                this.position = position;
        }

        public JPASelectiveElement getAuthor_role_fk() {
                return author_role_fk;
        }
        public void setAuthor_role_fk(JPASelectiveElement role) {
                this.author_role_fk = role;
        }

        @Override
        public void setDeleted(Boolean deleted) {
                this.deleted = deleted;
        }

        @Override
        public Boolean getDeleted() {
                return deleted;
        }

        @Override
        public boolean equals(JPAObject compare) {
                boolean result = false;
                // If either id is null, only the same instance matches; otherwise ids are compared
                // by value. Two unsaved copies of one author are therefore unequal, while two
                // loaded instances with id 5 are equal.
                if (compare instanceof JPAAuthor) {
                        JPAAuthor author = (JPAAuthor) compare;
                        if (this.getAuthor_id() == null || author.getAuthor_id() == null) {
                                if (compare == this) {
                                        result = true;
                                }
                        } else {
                                result = this.getAuthor_id().longValue() == author.getAuthor_id().longValue();
                        }
                }
                return result;
        }

        @Override
        public Object getContentByColumnName(String columnName) {
                if (columnName.equals("author_id"))
                        return this.author_id;
                if (columnName.equals("document_fk"))
                        return this.document_fk;
                if (columnName.equals("person_fk"))
                        return this.person_fk;
                if (columnName.equals("author_role_fk"))
                        return this.author_role_fk;
                if (columnName.equals("position"))
                        return this.position;
                if (columnName.equals("versionfield"))
                        return this.versionfield;
                if (columnName.equals("deleted"))
                        return getDeleted();
                return null;
        }

        @Override
        public Object[] getContentsAsArray() {
                return new Object[] { author_id, document_fk, person_fk, position, author_role_fk, versionfield, deleted };
        }

        @Override
        public String getDisplayString() {
                StringBuilder sb = new StringBuilder();
                // Renders the person followed by the role in parentheses, both through toString;
                // with neither set, the result is an empty string.
                if (person_fk != null)
                        sb.append(person_fk);
                if (author_role_fk != null) {
                        sb.append(" (");
                        sb.append(author_role_fk);
                        sb.append(")");
                }
                return sb.toString();
        }

        // The locale is a language code such as "de". Only the role is rendered through its
        // localized display string, while the person still uses toString.
        public String getDisplayString(String locale) {
                StringBuilder sb = new StringBuilder();
                if (person_fk != null)
                        sb.append(person_fk);
                if (author_role_fk != null) {
                        sb.append(" (");
                        sb.append(author_role_fk.getDisplayString(locale));
                        sb.append(")");
                }
                return sb.toString();
        }

        public String getDisplayString(Locale locale) {
                // Reduces the Locale to its language, so Locale.GERMAN is passed on as "de".
                return getDisplayString(locale.getLanguage());
        }
        @Override
        public Long getPrimaryKey() {
                return this.getAuthor_id();
        }

        @Override
        public String[] listColumns() {
                return new String[] { "author_id", "document_fk", "person_fk", "position", "author_role_fk", "versionfield", "deleted" };
        }

        @Override
        public boolean setContentByColumnName(String columnName, Object content) {
                // A null value clears the named column and returns true. versionfield is not among
                // these names, so clearing it returns false; "deleted" with null leaves the flag
                // null rather than false.
                boolean rv = false;
                if (content == null) {
                        rv = (columnName.equals("author_id"));
                        if (rv) {
                                this.setAuthor_id(null);
                        } else {
                                rv = (columnName.equals("document_fk"));
                                if (rv) {
                                        this.setDocument_fk(null);
                                } else {
                                        rv = (columnName.equals("person_fk"));
                                        if (rv) {
                                                this.setPerson_fk(null);
                                        } else {
                                                rv = (columnName.equals("author_role_fk"));
                                                if (rv) {
                                                        this.setAuthor_role_fk(null);
                                                } else {
                                                        rv = (columnName.equals("position"));
                                                        if (rv) {
                                                                this.setPosition(null);
                                                        } else {
                                                                rv = (columnName.equals("deleted"));
                                                                if (rv) {
                                                                        this.setDeleted(null);
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                } else if (columnName.equals("author_id") && content instanceof Long) {
                        this.setAuthor_id((Long) content);
                        rv = true;
                } else if (columnName.equals("document_fk") && content instanceof JPADocument) {
                        this.setDocument_fk((JPADocument) content);
                        rv = true;
                } else if (columnName.equals("person_fk") && content instanceof JPAPerson) {
                        this.setPerson_fk((JPAPerson) content);
                        rv = true;
                } else if (columnName.equals("author_role_fk") && content instanceof JPASelectiveElement) {
                        this.setAuthor_role_fk((JPASelectiveElement) content);
                        rv = true;
                } else if (columnName.equals("position") && content instanceof Integer) {
                        this.setPosition((Integer) content);
                        rv = true;
                } else if (columnName.equals("deleted") && content instanceof Boolean) {
                        this.setDeleted((Boolean) content);
                        rv = true;
                }
                return rv;
        }

        @Override
        public JPAAuthor copy() {
                // The copy has no id or version and shares the same person, role and document
                // references. Because the document is set through setDocument_fk, the copy is also
                // registered with that document's add hook.
                JPAAuthor author = new JPAAuthor();
                if (person_fk != null)
                        author.setPerson_fk(person_fk);
                if (author_role_fk != null)
                        author.setAuthor_role_fk(author_role_fk);
                if (position != null)
                        author.setPosition(new Integer(position.intValue()));
                if (document_fk != null)
                        author.setDocument_fk(document_fk);
                return author;
        }

        @Override
        public long count() {
                // Counts all rows of the entity by name, including those flagged as deleted unless
                // countByName filters them.
                return JPAObject.countByName("JPAAuthor");
        }

        @Override
        public String[] getDefaultOrderColums() {
                // Orders by path expressions through the relations: document id, then position,
                // then the person's surname and forename.
                return new String[] {"document_fk.document_id", "position", "person_fk.surname", "person_fk.forename"};
        }
        
    	@Override
    	public String[] getPreviewColumns() {
			// The preview shows the key and the three links, leaving out position, version and
			// flag.
			return new String[]{"author_id","document_fk","person_fk","author_role_fk"};
		}

}
