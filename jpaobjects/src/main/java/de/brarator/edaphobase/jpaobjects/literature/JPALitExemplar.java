/*
 * Persists one lit_exemplar row that ties a document to a contact person, with count, format,
 * language, link, inventory codes, a remark and a soft-delete flag. The generic JPAObject
 * accessors (listColumns, getContentsAsArray, getContentByColumnName, setContentByColumnName)
 * reach these fields by name, and their name lists must stay in step with each other.
 * setDocument_fk also updates the document's own exemplar collection, so both sides change
 * together. Before each insert or update a lifecycle callback rebuilds the stored display string
 * from person, code, format and document title, and the named queries return only rows whose
 * deleted flag is false.
 */
package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.common.JPAPerson;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * The CodieJPA class JPALitExemplar.
 * 
 */
@Entity
@Table(name="lit_exemplar")
@NamedQueries({
	@NamedQuery(name="findAllExemplars",
			query="SELECT C FROM JPALitExemplar C WHERE C.deleted = FALSE ORDER BY C.document_fk.title ASC, C.contact_person_fk.surname, C.inventar_code ASC"),	
	@NamedQuery(name="findExemplarsByDocument",
			query="SELECT C FROM JPALitExemplar C WHERE C.document_fk=:document AND C.deleted = FALSE ORDER BY C.contact_person_fk.surname, C.inventar_code ASC"),
	@NamedQuery(name="findExemplarsByPerson",
			query="SELECT C FROM JPALitExemplar C WHERE C.contact_person_fk=:person AND C.deleted = FALSE ORDER BY C.document_fk.title ASC, C.inventar_code ASC")
})
public class JPALitExemplar extends JPAObject{
	
	/**
	 * Generated serial id
	 */
	
	private static final long serialVersionUID = 1L;

	//Member
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY)
	private Long exemplar_id;
	
	// Lazily loaded, so title access in createDisplayString may need an open persistence context.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn
	private JPADocument document_fk;
	
	// The foreign key column is declared as integer, so the person's key must fit that type in the
	// database.
	@ManyToOne
    @JoinColumn(name="contact_person_fk", columnDefinition="integer")
	private JPAPerson contact_person_fk;			
	
	// Has no @Column, so it maps to a default column named after the field. It is unrelated to
	// count(), which counts rows of this entity.
	private Integer count;
	
	@Column (name="format", columnDefinition="character varying")
	private String format;

	@ManyToOne
    @JoinColumn(name="language_fk", referencedColumnName = "element_id")	
	private JPASelectiveElement  language_fk;
	
	@Column (name="link", columnDefinition="character varying")
	private String link;
	
	@Column (name="remark", columnDefinition="character varying")
	private String remark;
	
	@Column (name="inventar_code", length=3000)
	private String inventar_code;
	
	@Column (name="old_inventar_code", length=3000)
	private String oldInventarCode;
	
	// New instances start as not deleted. setDeleted(null) can still store null, and such a row
	// matches neither deleted = FALSE nor TRUE in the named queries.
	private Boolean deleted = false;
	
	// Filled by createDisplayString on every flush, so this field mostly holds a derived value
	// rather than user input.
	@Column (name="display_string", columnDefinition="character varying", length=5000)
	private String displayString;
	
	// Managed by the JPA provider for optimistic locking: each update raises it, and a write
	// carrying an older value fails. setContentByColumnName never touches it.
	@Version
	protected Long versionfield;
	
	// No-argument constructor required by JPA.
	public JPALitExemplar(){}

	public String getOldInventarCode() {
		return oldInventarCode;
	}

	// Unlike format, link, remark and inventar_code, this value is stored as given without passing
	// through checkString.
	public void setOldInventarCode(String oldInventarCode) {
		this.oldInventarCode = oldInventarCode;
	}

	public Long getVersionfield() {
		return versionfield;
	}

	// Changing this by hand changes the version the provider compares against when the entity is
	// merged.
	public void setVersionfield(Long version) {
		this.versionfield = version;
	}

	public String getRemark() {
		return this.remark;
	}	
	public void setRemark(String remark) {
		this.remark = checkString(remark);
	}
    
	// Accepts null unchanged, which getDeleted then returns as is.
	@Override
	public void setDeleted(Boolean deleted){
    	this.deleted = deleted;
    }    
	@Override
    public Boolean getDeleted(){
    	return this.deleted;
    }	
	
	public Long getExemplar_id() {
		return exemplar_id;
	}

	public void setExemplar_id(Long exemplarId) {
		// The id can be set only once. Later calls, including null, are ignored while an id
		// exists.
		if(exemplar_id==null)
			this.exemplar_id = exemplarId;
	}

	public JPADocument getDocument_fk() {
		return document_fk;
	}

	public void setDocument_fk(JPADocument documentFk) {
		// Keeps the document's exemplar collection in step with this side. Null detaches from the
		// current document, and a non-null value registers with the new one before the field is
		// assigned.
		if (documentFk == null){
			// Detaching happens only when a document was set before; clearing an exemplar with no
			// document just assigns null.
			if (this.document_fk != null)
				this.document_fk.removeExemplarInternal(this);
		}
		else {
			documentFk.addExemplarInternal(this);
		}			
		this.document_fk = documentFk;
	}

	public JPAPerson getContact_person_fk() {
		return contact_person_fk;
	}

	public void setContact_person_fk(JPAPerson person) {
		this.contact_person_fk = person;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = checkString(format);
	}

	public JPASelectiveElement getLanguage_fk() {
		return language_fk;
	}

	public void setLanguage_fk(JPASelectiveElement languageFk) {
		this.language_fk = languageFk;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = checkString(link);
	}

	public String getInventar_code() {
		return inventar_code;
	}

	public void setInventar_code(String value) {
		this.inventar_code = checkString(value);
	}

	@Override
	public String getDisplayString(){
		return this.displayString;
	}
	
	public void setDisplayString(String ds){
		this.displayString = ds;
	}
	
	// Equal only for the same instance or for two objects with the same non-null primary key. Two
	// distinct unsaved exemplars are never equal, even with identical fields. Example: ids 5 and 5
	// give true, null and null give false unless it is the same object. A null argument fails
	// instanceof and returns false.
	@Override
	public boolean equals(JPAObject compare) {
		boolean result = false;
		if(compare instanceof JPALitExemplar){
			JPALitExemplar e = (JPALitExemplar)compare;
			if(this == e || this.getPrimaryKey() != null && Objects.equals(this.getPrimaryKey(), e.getPrimaryKey()))
				result = true;
		}
		
		return result;
	}

	// Takes field names, not database column names ("oldInventarCode", not "old_inventar_code").
	// An unknown name returns null, which looks the same as an empty field.
	@Override
	public Object getContentByColumnName(String columnName) {
		if(columnName.equals("exemplar_id"))
			return this.getExemplar_id();
		else if(columnName.equals("document_fk"))
			return this.getDocument_fk();
		else if(columnName.equals("contact_person_fk"))
			return this.getContact_person_fk();
		else if(columnName.equals("count"))
			return this.getCount();
		else if(columnName.equals("format"))
			return this.getFormat();
		else if(columnName.equals("language_fk"))
			return this.getLanguage_fk();
		else if(columnName.equals("link"))
			return this.getLink();		
		else if(columnName.equals("inventar_code"))
			return this.getInventar_code();
		else if(columnName.equals("oldInventarCode"))
			return this.getOldInventarCode();
		else if(columnName.equals("deleted"))
			return this.getDeleted();		
		
		else if(columnName.equals("displayString"))
			return this.getDisplayString();
		else if(columnName.equals("remark"))
			return this.getRemark();

		else if(columnName.equals("versionfield"))
			return this.getVersionfield();
		else
			return null;
	}

	@Override
	public Object[] getContentsAsArray() {
		// Order matches listColumns position for position.
		return new Object[] {				              
							  this.exemplar_id, 
				              this.document_fk,
				              this.contact_person_fk,	
				              this.count,
				              this.format,
				              this.language_fk,
				              this.link,
				              this.inventar_code,
				              this.oldInventarCode,
				              this.remark,				              	
				              this.displayString,
				              this.versionfield,
				              this.deleted,
		};
	}
	
	// Runs before every insert and update, so a value passed to setDisplayString is overwritten on
	// flush. Example: person shown as "Miller", code "A-7", format "pdf", title "Soil Biology"
	// gives "Miller : A-7, pdf Soil Biology". Without a person the string starts with " : A-7".
	@PrePersist @PreUpdate
	public void createDisplayString(){
		StringBuilder sb = new StringBuilder();		
			    
		if(this.contact_person_fk != null)
			sb.append(contact_person_fk.getDisplayString());
		
		if(this.inventar_code != null && !this.inventar_code.isEmpty()){
			sb.append(" : " + this.inventar_code);
		}	
		
		// An empty format still adds ", ", whereas an empty inventory code is skipped entirely.
		if(this.format != null){
			sb.append(", " + this.format);
		}		

		if(this.document_fk != null){
			// Reading the title of a lazily loaded document may trigger a database load at flush
			// time.
			sb.append(" " + this.document_fk.getTitle() );
		}	
	
		this.displayString = sb.toString();				
	}

	// exemplar_id serves as the primary key, so equals depends on it being assigned by the
	// database identity column.
	@Override
	public Long getPrimaryKey() {
		return this.getExemplar_id();
	}
	
	@Override
	public String[] listColumns() {
		return new String[] {				              
				             "exemplar_id", 
				              "document_fk",
				              "contact_person_fk",	
				              "count",
				              "format",
				              "language_fk",
				              "link",				           
				              "inventar_code",
				              "oldInventarCode",
				              "remark",
				              "displayString",
				              "versionfield",
				              "deleted",
		};
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		// Returns false for an unknown column or a type mismatch. "versionfield" is never settable
		// here.
		boolean rv = true;
		// The null branch returns early. "versionfield" and unknown names yield false; any other
		// known name clears its field, and "exemplar_id" is cleared only while no id is set.
		if(content == null){
			
			if(columnName.equals("exemplar_id"))
				this.setExemplar_id(null);
			else if(columnName.equals("document_fk"))
				this.setDocument_fk(null);
			else if(columnName.equals("contact_person_fk"))
				this.setContact_person_fk(null);
			else if(columnName.equals("count"))
				this.setCount(null);
			else if(columnName.equals("format"))
				this.setFormat(null);
			else if(columnName.equals("language_fk"))
				this.setLanguage_fk(null);
			else if(columnName.equals("link"))
				this.setLink(null);	
			else if(columnName.equals("inventar_code"))
				this.setInventar_code(null);	
			else if(columnName.equals("oldInventarCode"))
				this.setOldInventarCode(null);				
			else if(columnName.equals("remark"))
				this.setRemark(null);		
			
			else if(columnName.equals("displayString"))
				this.setDisplayString(null);
			else if(columnName.equals("deleted"))
				this.setDeleted(null);
			else
				rv = false;
			return rv;
		}
		
		// A non-null id only takes effect while no id is set; see setExemplar_id.
		if(columnName.equals("exemplar_id") && content instanceof Long)
			this.setExemplar_id((Long)content);
		else if(columnName.equals("document_fk") && content instanceof JPADocument)
			this.setDocument_fk((JPADocument)content);
		else if(columnName.equals("contact_person_fk") && content instanceof JPAPerson)
			this.setContact_person_fk((JPAPerson)content);
		else if(columnName.equals("count") && content instanceof Integer)
			this.setCount((Integer)content);		
		else if(content instanceof String){
			// Any String lands here whatever the column, so a String for a non-text column returns
			// false.
			String s = (String)content;
			// Text values for format, link, remark and the inventory codes pass through their
			// setters, so they get the same checkString handling as direct calls.
			if(columnName.equals("format"))
				this.setFormat(s);
			
			else if(columnName.equals("displayString"))
				this.setDisplayString(s);
			else if(columnName.equals("link"))
				this.setLink(s);	
			else if(columnName.equals("inventar_code"))
				this.setInventar_code(s);		
			else if(columnName.equals("oldInventarCode"))
				this.setOldInventarCode(s);				
			else if(columnName.equals("remark"))
				this.setRemark(s);
			
			else
				rv=false;
		}
		else if(columnName.equals("language_fk") && content instanceof JPASelectiveElement)
			this.setLanguage_fk((JPASelectiveElement)content);		
		else if(columnName.equals("deleted") && content instanceof Boolean){
			// "deleted" accepts only a Boolean; the String "true" reaches the String branch and
			// returns false.
			this.setDeleted((Boolean)content);
		}
		else
			rv=false;
		
		// True means a setter ran, not that the value changed: an "exemplar_id" call on an
		// exemplar that already has an id returns true and keeps the old id.
		return rv;
	}

	@Override
	public JPALitExemplar copy() {		
		// The copy has no id, version, deleted flag or display string, so it persists as a new
		// row. Setting the document also registers the copy with that document. The document,
		// person and language are shared references.
		JPALitExemplar lit = new JPALitExemplar();		
		if(this.document_fk != null)
			lit.setDocument_fk(this.document_fk);
		if(this.contact_person_fk != null)
			lit.setContact_person_fk(this.contact_person_fk);
		if(this.count != null){
			// Each value goes through the normal setter, so text fields pass through checkString
			// again on the copy.
			lit.setCount(new Integer(this.count.intValue()));
		}
		if(this.format != null){
			lit.setFormat(new String(this.format));
		}
		if(this.language_fk != null){
			lit.setLanguage_fk(this.language_fk);
		}
		if(this.link != null){
			lit.setLink(new String(this.link));
		}
		if(this.remark != null){
			lit.setRemark(new String(this.remark));
		}
		if(this.inventar_code != null){
			lit.setInventar_code(new String(this.inventar_code));
		}
		if(this.oldInventarCode != null){
			lit.setOldInventarCode(new String(this.oldInventarCode));
		}
		
		return lit;
	}
	
	@Override
	public long count(){
		// Counts stored rows by entity name, not the count field of this instance.
		return JPAObject.countByName("JPALitExemplar");
	}
	
	@Override
	public String[] getDefaultOrderColums() {
		// Default ordering is by document id and inventory code, unlike the named queries, which
		// order by document title and contact surname.
		return new String[] {
				"document_fk.document_id",
				"inventar_code"
		};
	}
	
	@Override
	public String[] getPreviewColumns() {
		// Preview rows show the id, inventory code, contact person and document, a subset of
		// listColumns.
		return new String[] {
				              "exemplar_id",								
							  "inventar_code",
				              "contact_person_fk",
				              "document_fk",
				              };
	}
}
