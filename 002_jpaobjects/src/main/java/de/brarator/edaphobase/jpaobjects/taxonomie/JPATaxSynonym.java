package de.brarator.edaphobase.jpaobjects.taxonomie;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.literature.JPADocument;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Every named query skips rows whose deleted flag is true.
 */
@Entity
@Table(name="tax_synonym")
@NamedQueries({
      @NamedQuery(
      name="findAllSynonymsByDocument",
      query="SELECT C FROM JPATaxSynonym C WHERE C.document_fk=:document AND C.deleted = FALSE"),
      @NamedQuery(
      name="countAllTaxSynonymsByBTaxon",
      query="SELECT count(C) FROM JPATaxSynonym C WHERE C.b_taxon_fk=:taxon AND C.deleted = FALSE"),
      @NamedQuery(
      name="countAllTaxSynonymsByATaxon",
      query="SELECT count(C) FROM JPATaxSynonym C WHERE C.a_taxon_fk=:taxon AND C.deleted = FALSE"),
      @NamedQuery(
      name="countSynonymsForTaxon",
      query="SELECT count(C) FROM JPATaxSynonym C WHERE C.a_taxon_fk=:taxon AND C.deleted = FALSE"),
      @NamedQuery(
      name="findAllSynonymsATaxonTakesPart",
      query="SELECT C FROM JPATaxSynonym C WHERE (C.a_taxon_fk=:taxon OR C.b_taxon_fk=:taxon) AND C.deleted = FALSE"),
      @NamedQuery(
      name="findSynonymsByATaxonAndBTaxon",
      query="SELECT C FROM JPATaxSynonym C WHERE C.a_taxon_fk=:ataxon AND C.b_taxon_fk=:btaxon AND C.deleted = FALSE")
})
public class JPATaxSynonym extends JPAObject {

	private static final long serialVersionUID = 1L;
	
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="tax_synonym_id", nullable = false)
	private Long tax_synonym_id = null; 
	
	
	@ManyToOne(cascade={})
	@JoinColumn(name="a_taxon_fk_taxon_id", referencedColumnName="taxon_id")
	private JPATaxon a_taxon_fk = null;

	@ManyToOne(cascade={})
	  @JoinColumn(name="b_taxon_fk_taxon_id", referencedColumnName="taxon_id")
	private JPATaxon b_taxon_fk = null;
	
    @ManyToOne(cascade={})
    @JoinColumn(name="synonym_role", nullable = false)
    private JPASelectiveElement synonym_role_fk = null;
	
	
	@ManyToOne
	@JoinColumn(name="document_fk")
	private JPADocument document_fk = null;
	
	public JPADocument getDocument_fk() {
		return document_fk;
	}

	public void setDocument_fk(JPADocument document) {
		this.document_fk = document;
	}

	private String remark;

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = checkString(remark);
	}

	public Long getTax_synonym_id() {
		return tax_synonym_id;
	}

	public void setTax_synonym_id(Long taxSynonymId) {
		tax_synonym_id = taxSynonymId;
	}
	

	public JPATaxon getA_taxon_fk() {
		return a_taxon_fk;
	}

	// A non-null taxon registers this synonym with itself. Null unregisters it from the current
	// taxon, which must happen before the field is cleared.
	public void setA_taxon_fk(JPATaxon aTaxonFk) {
		if(aTaxonFk != null)
			aTaxonFk.addASynonymInternal(this);
		else
			if(a_taxon_fk != null)
				a_taxon_fk.removeASynonymInternal(this);
		
		this.a_taxon_fk = aTaxonFk;
	}

	public JPATaxon getB_taxon_fk() {
		return b_taxon_fk;
	}

	// Same bookkeeping as setA_taxon_fk, on the taxon's B side.
	public void setB_taxon_fk(JPATaxon bTaxonFk) {
		if(bTaxonFk != null)
			bTaxonFk.addBSynonymInternal(this);
		else
			if(b_taxon_fk != null)
				b_taxon_fk.removeBSynonymInternal(this);
		
		this.b_taxon_fk = bTaxonFk;
	}

	public JPASelectiveElement getSynonym_role() {
		return synonym_role_fk;
	}

	public void setSynonym_role(JPASelectiveElement synonymRoleFk) {
		this.synonym_role_fk = synonymRoleFk;
	}
	
	    // Transient, so it is kept only in memory and never stored.
	    @Transient
	    private List<JPATaxon> constistsOfList = null;

	    public List<JPATaxon> getConstistsOfList() {
	        return constistsOfList;
	    }
	    public void setConsistsOfList(List<JPATaxon> list) {
	        constistsOfList = list;
	    }
	    

	
	// New synonyms start as not deleted, so the named queries find them.
	private Boolean deleted = false;

	@Override
	public Boolean getDeleted() {
		return this.deleted;
	}
	
	@Override
	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}
	
	
		
	
	// Names follow listColumns. An unknown name yields null, and a null columnName throws.
	@Override
	public Object getContentByColumnName(String columnName) {
		if(columnName.equals("tax_synonym_id"))
			return this.tax_synonym_id;
		if(columnName.equals("a_taxon_fk"))
			return this.a_taxon_fk;
		if(columnName.equals("b_taxon_fk"))
			return this.b_taxon_fk;
		if(columnName.equals("synonym_role_fk"))
			return this.synonym_role_fk;
		if(columnName.equals("remark"))
			return this.remark;
		if(columnName.equals("document_fk"))
			return this.document_fk;
		if(columnName.equals("deleted"))
			return this.getDeleted();
		
		
		return null;
	}

	@Override
	public Object[] getContentsAsArray() {
		return new Object[]{tax_synonym_id,  a_taxon_fk,  b_taxon_fk, synonym_role_fk, remark, document_fk, deleted};
	}

	@Override
	public String getDisplayString() {
		// Builds "A role B", with the role in English. For example, taxa X and Y with a role shown
		// as "synonym of" give "X synonym of Y". A null part is left out.
		StringBuilder sb = new StringBuilder();
		if(a_taxon_fk != null)
			sb.append(a_taxon_fk.toString());
		
		if(synonym_role_fk != null)
			sb.append(new StringBuilder(" ").append(synonym_role_fk.getDisplayString("en")).append(" ").toString());
			
		if(b_taxon_fk != null)
			sb.append(b_taxon_fk.toString());
	
		return sb.toString();
	}

	@Override
	public Long getPrimaryKey() {
		return this.tax_synonym_id;
	}

	@Override
	public String[] listColumns() {
		return new String[]{"tax_synonym_id",
				"a_taxon_fk",
				"b_taxon_fk",
				"synonym_role_fk",
				"remark",
				"document_fk",
				"deleted"};
	}

	// Two synonyms with null ids are equal only if they are the same object. A null id on just one
	// side is never equal.
	@Override
	public boolean equals(JPAObject compare) {
		boolean result = false;
		
		if(compare == null)
			return false;
		
		if(compare == this)
			return true;
		
		
		if(compare instanceof JPATaxSynonym){
			if(compare.getPrimaryKey() == null && this.getPrimaryKey() != null)
				return false;
			
			if(compare.getPrimaryKey() != null && this.getPrimaryKey() == null)
				return false;		
			
			JPATaxSynonym syn = (JPATaxSynonym)compare;
			

			if((syn.getTax_synonym_id() != null && this.getTax_synonym_id() == null) || 
					(syn.getTax_synonym_id() == null && this.getTax_synonym_id() != null))
				return false;

			
			
			if(syn.getTax_synonym_id() == null || this.getTax_synonym_id() == null)
				result = false;
			else{
				// Matching ids are not enough: both taxa and the role must match too.
				result = syn.getTax_synonym_id().equals(this.getTax_synonym_id());
				
				if(result)
					result = syn.getB_taxon_fk().equals(this.getB_taxon_fk());
				
				if(result)
					result = syn.getA_taxon_fk().equals(this.getA_taxon_fk());
				
				if(result)
					result = syn.getSynonym_role().equals(this.getSynonym_role());
				
			}
		}
		
		return result;
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		boolean rv = false;
		
		// Null content only clears known columns and returns false for any other name. The taxon
		// columns are cleared through their setters, so the old taxon is unregistered.
		if(content == null){
			rv = columnName.equals("a_taxon_fk");
			if(rv) this.setA_taxon_fk(null);
			
			if(columnName.equals("b_taxon_fk")){ this.setB_taxon_fk(null); rv = true; }
			
			if(columnName.equals("synonym_role_fk")){ this.setSynonym_role(null); rv = true; }
			
			if(columnName.equals("document_fk")){ this.setDocument_fk(null); rv = true; }
			
			if(columnName.equals("remark")){ this.setRemark(null); rv = true; }
			
			if(columnName.equals("deleted")){ this.setDeleted(null); rv = true; }
			
			return rv;
		}
		

		
		// Non-null values are assigned to the fields directly. The taxon is not notified, and
		// remark does not pass through checkString. Wrong types or unknown names return false.
		if(columnName.equals("a_taxon_fk") && content instanceof JPATaxon){
			this.a_taxon_fk = (JPATaxon)content;
			rv = true;
		}
		else if(columnName.equals("b_taxon_fk") && content instanceof JPATaxon){
			this.b_taxon_fk = (JPATaxon)content;
			rv = true;
		}
		else if(columnName.equals("synonym_role_fk") && content instanceof JPASelectiveElement){
			this.synonym_role_fk = (JPASelectiveElement)content;
			rv = true;
		}
		else if(columnName.equals("document_fk") && content instanceof JPADocument){
			this.document_fk = (JPADocument)content;
			rv = true;
		}
		else if(columnName.equals("remark") && content instanceof String){
			this.remark = (String)content;
			rv = true;
		}
		else if(columnName.equals("deleted") && content instanceof Boolean){
			this.setDeleted((Boolean)content);
			rv = true;
		}
		
		return rv;
	}
	
	// The count query yields a single row. A null or empty result counts as 0.
	@SuppressWarnings("unchecked")
	public static long getNumberOfATaxons(JPATaxon t){
		List<Long> list =  (List<Long>)DBAccess.namedQuery("countAllTaxSynonymsByATaxon", "taxon", t);
		if(list == null || list.size() <= 0)
			return 0;
		
		return list.get(0);
	}
	
	@SuppressWarnings("unchecked")
	public static long getNumberOfBTaxons(JPATaxon t){
		List<Long> list =  (List<Long>)DBAccess.namedQuery("countAllTaxSynonymsByBTaxon", "taxon", t);
		if(list == null || list.size() <= 0)
			return 0;
		
		return list.get(0);
	}
	
	// Never returns null. When nothing matches, the result is an empty array.
	@SuppressWarnings("unchecked")
	public static JPATaxSynonym[] getSynonymByTaxa(JPATaxon atax, JPATaxon btax){
		JPATaxSynonym[] syn = new JPATaxSynonym[0];
		
		List<JPATaxSynonym> list = (List<JPATaxSynonym>)DBAccess.namedQuery("findSynonymsByATaxonAndBTaxon", new String[]{"ataxon", "btaxon"}, new Object[]{atax,btax});
		
		if(list != null && list.size()>0)
			syn = list.toArray(syn);
		
		return syn;
	}

	// The setters register the copy with its taxa. Referenced objects are shared, not duplicated.
	// deleted keeps its default of false.
	@Override
	public JPATaxSynonym copy(){
		JPATaxSynonym syn = new JPATaxSynonym();
		
        if(this.a_taxon_fk != null)
        	syn.setA_taxon_fk(a_taxon_fk);
        
        if(this.b_taxon_fk != null)
        	syn.setB_taxon_fk(b_taxon_fk);
        
        if(this.synonym_role_fk != null)
        	syn.setSynonym_role(this.synonym_role_fk);
        
        if(this.remark != null)
        	syn.setRemark(remark);
        
        if(this.document_fk != null)
        	syn.setDocument_fk(this.document_fk);
		
		// A null id makes the copy persist as a new row.
		syn.setTax_synonym_id(null);
		
		return syn;
 	}
	
	@Override
	public long count(){
		return JPAObject.countByName("JPATaxSynonym");
	}

	@Override
	public String[] getDefaultOrderColums() {
		return new String[]{
				"tax_synonym_id"
				};
		
	}

	@Override
	public String[] getPreviewColumns() {
		return new String[]{
				"tax_synonym_id",
				"a_taxon_fk",
				"b_taxon_fk",
				"synonym_role_fk",
		};
	}
}
