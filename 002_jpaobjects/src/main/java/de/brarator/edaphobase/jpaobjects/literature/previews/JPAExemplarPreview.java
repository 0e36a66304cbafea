package de.brarator.edaphobase.jpaobjects.literature.previews;

import de.brarator.edaphobase.jpaobjects.literature.JPADocument;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

/** Read-only preview of the exemplars of a literature document,
 * read from the lit_document_exemplars_preview table.
 */
@Entity
@Table(name= "lit_document_exemplars_preview") 
@ReadOnly
public class JPAExemplarPreview {
	
	/**
	 * This class does not implement Serializable, so this constant is not used for serialization.
	 */
	private static final long serialVersionUID = 1L;
 
	public JPADocument getDocument() {
		return document;
	}

	/** acts as primary key
	 * 
	 */
	@OneToOne 
	@JoinColumn(name="document_fk", referencedColumnName="document_id")
	@Id
	private JPADocument document;

	public String getInventar_code() {
		return inventar_code;
	}

	@Column(name="inventar_code", insertable=false, updatable=false) 
	private String inventar_code;

	public String getOld_inventar_code() {
		return old_inventar_code;
	}

	@Column(name="old_inventar_code", insertable=false, updatable=false) 
	private String old_inventar_code;

	public String getProject() {
		return project;
	}

	@Column(name="project", insertable=false, updatable=false) 
	private String project;
	 
	public JPAExemplarPreview() {
	
	 }
	
	/**
	 * Joins the non-null parts with ", "; for example, null, "A1", "P" gives "A1, P". When all
	 * three are null the result is "".
	 */
	@Override
	public String toString() {

		String returnString = this.inventar_code != null ? this.inventar_code : "";

		if (old_inventar_code != null) {
			// An empty inventar_code counts as absent, so no leading separator is added.
			if (returnString.length() > 0) {
				returnString += ", ";
			}
			returnString += this.old_inventar_code;
		}
		
		if (this.project != null) {
			if (returnString.length() > 0) {
				returnString += ", ";
			}
			returnString += this.project;
		}
 
		return returnString;
	}
	  
}
