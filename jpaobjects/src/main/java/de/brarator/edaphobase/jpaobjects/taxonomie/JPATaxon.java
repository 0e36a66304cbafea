/*
 * Maps one taxon of a parent-linked taxonomic tree to the tax_taxon table, and keeps two derived
 * columns in step with that tree: a formatted display string and a semicolon-separated path of
 * ancestor ids. setName and setParent_taxon_fk record the previous value and a flag. The
 * @PrePersist/@PreUpdate hook rebuilds both derived columns before each save. The @PostUpdate hook
 * then uses the flags to decide whether every descendant must be rebuilt too, and finds them with
 * a LIKE query on the path. Synonym lists, observations and generic column-name accessors round
 * out the entity for callers that work with columns by name.
 */
package de.brarator.edaphobase.jpaobjects.taxonomie;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.literature.JPADocument;
import de.brarator.edaphobase.jpaobjects.observation.JPAObservation;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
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
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.OrderBy;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.QueryHint;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

/**
 * Every query here filters out soft-deleted rows. The left-join-fetch hints load parent, rank and
 * document in the same SELECT, so walking those lazy links later does not issue one query per row.
 * The fetch-size hints set how many rows the JDBC driver pulls per round trip.
 */
@Entity
@Table(name="tax_taxon", schema="public")
@NamedQueries({
        @NamedQuery(name="findAllTaxa", query="SELECT C FROM JPATaxon C WHERE C.deleted = FALSE ORDER BY C.display_string ASC",
                hints = {
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.parent_taxon_fk"),
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.rank"), 
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.tax_document"),
                        @QueryHint(name="eclipselink.jdbc.fetch-size", value="256")
                }),
        @NamedQuery(name="findTaxaByRank", query="SELECT C FROM JPATaxon C  WHERE C.rank =:rank_fk AND C.deleted = FALSE ORDER BY C.display_string ASC",
                hints = {
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.parent_taxon_fk"),
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.rank"), 
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.tax_document"),
                        @QueryHint(name="eclipselink.jdbc.fetch-size", value="256")
                }),
        @NamedQuery(name="findAllChildTaxaForTaxon", query="SELECT C FROM JPATaxon C  WHERE C.parent_taxon_fk =:taxon AND C.deleted = FALSE ORDER BY C.display_string ASC",
                hints = {
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.parent_taxon_fk"),
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.rank"), 
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.tax_document"),
                        @QueryHint(name="eclipselink.jdbc.fetch-size", value="50")
                }),
        @NamedQuery(name="countChildTaxaForTaxon", query="SELECT count(C) FROM JPATaxon C  WHERE C.parent_taxon_fk =:taxon AND C.deleted = FALSE"),
        @NamedQuery(name="findTaxaDescribedInDocument", query="SELECT C FROM JPATaxon C  WHERE C.tax_document=:document AND C.deleted = FALSE",
                hints = {
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.parent_taxon_fk"),
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.rank"), 
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.tax_document"),
                        @QueryHint(name="eclipselink.jdbc.fetch-size", value="50")
                }),
        @NamedQuery(name="findDirectChildrenForTaxon", query="SELECT C FROM JPATaxon C  WHERE C.parent_taxon_fk =:taxon AND C.deleted = FALSE ORDER BY C.display_string ASC",
                hints = {
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.parent_taxon_fk"),
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.rank"), 
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.tax_document"),
                        @QueryHint(name="eclipselink.jdbc.fetch-size", value="50")
                }),
        @NamedQuery(name="findAllChildrenForTaxonByPattern", query="SELECT C FROM JPATaxon C  WHERE C.pathToRoot LIKE :pattern AND C.deleted = FALSE ORDER BY C.pathToRoot ASC",
                hints = {
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.parent_taxon_fk"),
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.rank"), 
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.tax_document"),
                        @QueryHint(name="eclipselink.jdbc.fetch-size", value="50")
                }),
        @NamedQuery(name="findRootTaxa", query="SELECT C FROM JPATaxon C WHERE C.deleted = FALSE AND C.parent_taxon_fk IS NULL ORDER BY C.display_string ASC",
                hints = {
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.rank"), 
                        @QueryHint(name="eclipselink.left-join-fetch", value="C.tax_document"),
                        @QueryHint(name="eclipselink.jdbc.fetch-size", value="50")
                }),
})

public class JPATaxon extends de.brarator.edaphobase.jpaobjects.JPAObject implements Serializable {


	@Transient
	private static final long serialVersionUID = 1L;	
	
	/* Preview strings */
	public static final String PREVIEW_TAXON              = "SELECT \tC.taxon_id, \tCONCAT(C.display_string,COALESCE(CONCAT(' (',V.value,')'),'')) FROM JPATaxon C LEFT JOIN C.rank R LEFT JOIN R.values V ON V.attribute_fk.attribute_id = 46 WHERE C.deleted = FALSE";

	// Same expression as the second select column of PREVIEW_TAXON, so filtering on it matches
	// exactly the text shown: the display string, followed by the joined rank value in parentheses
	// when the join found one.
	public static final String PREVIEW_TAXON_FILTER       =  "CONCAT(C.display_string,COALESCE(CONCAT(' (',V.value,')'),''))";

	
	// Identity column, so the value stays null until the row is inserted; setTaxon_id will not
	// overwrite it once it is set.
	@Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name="taxon_id")
	private Long taxon_id;
	
	@Column(nullable = false)
	private String name;

	// Name as it was before the latest setName; postUpdate compares it to the current name to see
	// whether descendants need new display strings.
	@Transient
	private String old_name;
	@Transient
	private boolean setNameWasCalled = false;
	
	// Null marks a root taxon, which findRootTaxa selects and generatePathToRoot gives the path
	// ";".
	@ManyToOne(cascade={},fetch = FetchType.LAZY)
	@JoinColumn(name="parent_taxon_fk")
	private JPATaxon parent_taxon_fk;

	// Parent before the latest setParent_taxon_fk; postUpdate uses it to tell a real move from
	// setting the same parent again.
	@Transient
	private JPATaxon old_parent;
	@Transient
	private boolean setParentWasCalled = false;

	
	// The lower-cased English display string of this element picks the formatting branch in
	// generateDisplayString, and its "position" attribute is read in postUpdate.
	@ManyToOne(cascade = {
        })
	@JoinColumn(name="tax_rank_fk")
	private JPASelectiveElement rank;
	
	private String remark;

	// e.g. "(Vanhöffen 1897)", "Forel 1904"
	private String tax_author_name;
	
	private Integer tax_year;

	// true by default for new Taxa
	private Boolean valid = true;

	// Soft-delete flag; every named query requires it to be FALSE, so a deleted taxon drops out of
	// all lists and descendant searches.
	private Boolean deleted = false;
	
	@Column(name="display_string",length = 1000)
	private String display_string;
	
	@Column(name="pages",length = 1000)
	private String pages;
	
	// Ancestor ids from the root down, each followed by ";". For example, root 1 gets ";", its
	// child 5 gets ";1;", and a child of 5 gets ";1;5;". The taxon's own id is not part of its
	// path.
	@Column(name = "path_to_root",columnDefinition = "character varying")
	private String pathToRoot;
	
	// JPA optimistic-lock version, raised by the provider on each update.
	@Version
	@Column(name="versionfield")
	private Long version;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "tax_document", referencedColumnName = "document_id")
	private JPADocument tax_document;
	
	// When true, generateDisplayString wraps the author and year in parentheses.
	private Boolean tax_brackets = false;
	
    // Synonym rows whose a_taxon_fk is this taxon; with orphanRemoval, a row taken out of this
    // list is deleted when the change is flushed.
    @OneToMany(orphanRemoval = true, mappedBy="a_taxon_fk", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
    @OrderBy(value = "tax_synonym_id")
    private List<JPATaxSynonym> aSynonyms;
	
    @OneToMany(orphanRemoval = true, mappedBy="b_taxon_fk", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
    @OrderBy(value = "tax_synonym_id")
    private List<JPATaxSynonym> bSynonyms;

    // Only persist cascades, so removing this taxon does not remove its observations through this
    // mapping.
    @OneToMany(mappedBy = "taxon_fk", fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST })
    @OrderBy(value = "observation_id ASC")
    private List<JPAObservation> observations;
	
    @Column(name = "name_addition")
    private String tax_name_addition;
    
    @Column(name = "official_remark")
    private String official_remark;
    
	@Column(name = "taxonomic_group")
	private boolean taxonomic_group = false;
	
    // Read-only view row sharing this taxon's id; insertable and updatable are false, so it is
    // never written through this entity.
    @OneToOne(fetch = FetchType.LAZY) 
    @JoinColumn(name="taxon_id", referencedColumnName="taxon_id", insertable=false, updatable=false)
    private JPATaxonPathPreview pathPreview;
    
	public JPATaxonPathPreview getPathPreview() {
    	return pathPreview;
	}

	// Creates the list on first use so the add and remove methods below can touch the field
	// without a null check, which is why each of them calls this first. The returned view is
	// unmodifiable, so callers must go through those methods.
	public List<JPATaxSynonym> getASynonyms() {
		if(aSynonyms == null)
		{
			aSynonyms = new ArrayList<JPATaxSynonym>();
		}
		return Collections.unmodifiableList(aSynonyms);
	}

	public List<JPATaxSynonym> getBSynonyms() {
		if(bSynonyms == null)
		{
			bSynonyms = new ArrayList<JPATaxSynonym>();
		}
		return Collections.unmodifiableList(bSynonyms);
	}

	// Fills in the back reference when the synonym has none. It stores the synonym only if its
	// a-side is this taxon, replacing an equal entry in place so its position is kept. Any stored
	// synonym also marks this taxon invalid.
	public void addASynonym(JPATaxSynonym syn){
		getASynonyms();
		if(syn != null){
			if(syn.getA_taxon_fk() == null){
				syn.setA_taxon_fk(this);
			}
			if(syn.getA_taxon_fk().equals(this)){
				if(this.aSynonyms.contains(syn))
        		{
					// Update method: more elegant anyhow
					this.aSynonyms.set(this.aSynonyms.indexOf(syn), syn);
        		} else {
        			this.aSynonyms.add(syn);
        		}
				// in any case
				setValid(new Boolean(false));
			}
		}

	}

	// Unlike addASynonym, this neither sets the back reference nor changes the valid flag. It also
	// stores a synonym whose a-side is still null.
	public void addASynonymInternal(JPATaxSynonym syn){
		getASynonyms();
		if (syn != null) {
			if (syn.getA_taxon_fk() != null) {
				if (syn.getA_taxon_fk().equals(this)) {
					if (this.aSynonyms.contains(syn)) {
						// Update method: more elegant anyhow
						this.aSynonyms.set(this.aSynonyms.indexOf(syn), syn);
					} else {
						this.aSynonyms.add(syn);
					}
				}
			} else {
				if (this.aSynonyms.contains(syn)) {
					// Update method: more elegant anyhow
					this.aSynonyms.set(this.aSynonyms.indexOf(syn), syn);
				} else {
					this.aSynonyms.add(syn);
				}
			}
		}
	}

	// The back reference is cleared even when the synonym was not in the list.
	public void removeASynonym(JPATaxSynonym syn){
		getASynonyms();
		if(syn != null)
		{
			if(this.aSynonyms.contains(syn))
    		{
    			this.aSynonyms.remove(syn);
    		}
			syn.setA_taxon_fk(null);
		}
		// Reached with a null argument too, so an already empty list also resets valid to true.
		if (this.aSynonyms.size() == 0) {
			setValid(new Boolean(true));
		}
	}

	// Leaves the synonym's back reference untouched, but applies the same rule of turning valid
	// back to true once the list is empty.
	public void removeASynonymInternal(JPATaxSynonym syn){
		getASynonyms();
		if (syn != null) {
			if (this.aSynonyms.contains(syn)) {
				this.aSynonyms.remove(syn);
			}
		}
		if (this.aSynonyms.size() == 0) {
			setValid(new Boolean(true));
		}
	}

	// Same flow as addASynonym, except that the valid flag is not changed on the b-side.
	public void addBSynonym(JPATaxSynonym syn){
		getBSynonyms();
		if(syn != null){
			if(syn.getB_taxon_fk() == null){
				syn.setB_taxon_fk(this);
			}
			if(syn.getB_taxon_fk().equals(this)){
				if(this.bSynonyms.contains(syn))
        		{
					// Update method: more elegant anyhow
					this.bSynonyms.set(this.bSynonyms.indexOf(syn), syn);
        		} else {
        			this.bSynonyms.add(syn);
        		}
			}
		}

	}

	// Stores the synonym without setting its back reference, also when its b-side is null.
	public void addBSynonymInternal(JPATaxSynonym syn){
		getBSynonyms();
		if (syn != null) {
			if (syn.getB_taxon_fk() != null) {
				if (syn.getB_taxon_fk().equals(this)) {
					if (this.bSynonyms.contains(syn)) {
						// Update method: more elegant anyhow
						this.bSynonyms.set(this.bSynonyms.indexOf(syn), syn);
					} else {
						this.bSynonyms.add(syn);
					}
				}
			} else {
				if (this.bSynonyms.contains(syn)) {
					// Update method: more elegant anyhow
					this.bSynonyms.set(this.bSynonyms.indexOf(syn), syn);
				} else {
					this.bSynonyms.add(syn);
				}
			}
		}
	}

	// Clears the back reference whether or not the synonym was listed; valid is never touched on
	// the b-side.
	public void removeBSynonym(JPATaxSynonym syn){
		getBSynonyms();
		if(syn != null)
		{
			if(this.bSynonyms.contains(syn))
    		{
    			this.bSynonyms.remove(syn);
    		}
			syn.setB_taxon_fk(null);
		}
	}

	public void removeBSynonymInternal(JPATaxSynonym syn){
		getBSynonyms();
		if (syn != null) {
			if (this.bSynonyms.contains(syn)) {
				this.bSynonyms.remove(syn);
			}
		}
	}
	
    public Long getTaxon_id() {
		return taxon_id;
	}

	// Only takes effect while the id is still null, so an assigned id cannot be replaced through
	// this setter.
	public void setTaxon_id(Long taxon_id) {
		if(this.taxon_id == null)
		{
			this.taxon_id = taxon_id;
		}
	}

	public String getName() {
		return name;
	}

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

	public String getPages() {
		return pages;
	}

	public void setPages(String pages) {
		this.pages = pages;
	}    

	public Boolean getValid() {
		return valid;
	}

	public void setValid(Boolean valid) {
		this.valid = valid;
	}
	

	// Remembers the previous name and raises the flag that postUpdate checks, so renaming can
	// trigger a rebuild of descendants.
	public void setName(String name) {
		old_name = this.name;
		this.name = this.checkString(name);
		setNameWasCalled = true;
	}

	public JPATaxon getParent_taxon_fk() {
		return parent_taxon_fk;
	}

	// The path is rebuilt right away from the new parent's stored path, so this taxon's path is
	// current before saving. The old parent and the flag are kept for postUpdate.
	public void setParent_taxon_fk(JPATaxon taxon) {
		old_parent = parent_taxon_fk;
		parent_taxon_fk = taxon;
		this.setParentWasCalled = true;
		this.generatePathToRoot();
	}

	public JPASelectiveElement getTax_rank_fk() {
		return rank;
	}
	
	public void setTax_rank_fk(JPASelectiveElement rank) {
		this.rank = rank;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = this.checkString(remark);
	}

	public String getTax_author_name() {
		return tax_author_name;
	}

	public void setTax_author_name(String tax_author_name) {
		this.tax_author_name = this.checkString(tax_author_name);
	}

	public Integer getTax_year() {
		return tax_year;
	}

	public void setTax_year(Integer tax_year) {
		this.tax_year = tax_year;
	}

	public JPADocument getTax_document() {
		return tax_document;
	}

	public void setTax_document(JPADocument doc) {
		this.tax_document = doc;
	}
	
	public Boolean getTax_brackets() {
		return tax_brackets;
	}

	public void setTax_brackets(Boolean brackets) {
		this.tax_brackets = brackets;
	}
	
	public void setPathToRoot(String pathToRoot) {
		this.pathToRoot = pathToRoot;
	}

	public String getPathToRoot() {
		return pathToRoot;
	}

	public String getTax_name_addition() {
		return tax_name_addition;
	}

	public void setTax_name_addition(String tax_name_addition) {
		this.tax_name_addition = tax_name_addition;
	}	
	
	public String getOfficial_remark() {
		return official_remark;
	}

	public void setOfficial_remark(String official_remark) {
		this.official_remark = official_remark;
	}	

	/**
	 * @return Returns the taxonomicGroup.
	 */
	public boolean isTaxonomic_group() {
		return taxonomic_group;
	}

	public boolean getTaxonomic_group() {
		return taxonomic_group;
	}

	/**
	 * @param taxonomicGroup The taxonomicGroup to set.
	 */
	public void setTaxonomic_group(boolean taxonomicGroup) {
		this.taxonomic_group = taxonomicGroup;
	}

	// Builds a pattern such as "%;5;%" for id 5. It matches ";1;5;" and ";1;5;9;" but not
	// ";1;15;". The taxon itself is not returned, because its own path does not contain its id.
	// Results are non-deleted and ordered by path.
	public List<JPATaxon> getAllTaxaBelow()
	{ // Separators so we don't match 11 with 1
		String pattern = new StringBuilder("%;").append(this.taxon_id).append(";%").toString();
		List<JPATaxon> list= 
				(List<JPATaxon>)DBAccess.namedQuery("findAllChildrenForTaxonByPattern", "pattern",  pattern);
		
		return list;	
	}

	public void setDisplay_string(String displayString) {
		this.display_string = displayString;
	}

	public String getDisplay_string() {
		return display_string;
	}

	// Values appear in the same order as the names returned by listColumns.
	@Override
	public Object[] getContentsAsArray() {
		return new Object[]{taxon_id,
							name, 
							parent_taxon_fk, 
							rank, 
							remark, 
							official_remark, 
							tax_author_name, 
							tax_year,
							tax_name_addition,
							tax_document,
							tax_brackets, 
							valid, 
							pages, 
							pathToRoot, 
							display_string, 
							version, 
							deleted,
							taxonomic_group
							};
	}

	@Override
	public String getDisplayString() {
		return this.display_string;
	}
	
	// Builds the name from rank-specific pieces. Example for species "alba" under the genus
	// "Alpha", with tax_brackets true, author "A" and no year: the prefix "Alpha ", plus "alba ",
	// plus "(", plus "A", plus ")" gives "Alpha alba (A)".
	public String generateDisplayString() {
		String result = "";
		String rankname = "";
		if (this.rank != null)
			rankname = this.rank.getDisplayString("en").toLowerCase();

		// getParentTaxonString(this) looks at this taxon's parent, so a species gets its genus
		// name (or "Genus (Subgenus) ") in front.
		if (rankname.equals("species") || rankname.equals("group")) {
			result += this.getParentTaxonString(this);
		} else if (rankname.equals("subspecies") || rankname.equals("variety") || rankname.equals("form")){
			if (this.parent_taxon_fk != null) {
				result += this.getParentTaxonString(this.parent_taxon_fk) +
							this.parent_taxon_fk.getName() + " ";
			}
		} else if (rankname.equals("subgenus")) {
			if (this.parent_taxon_fk != null) {
				result += this.getParentTaxonString(this);
			}
		}
		
		if (this.name != null) {
			if (rankname.equals("subspecies")) {
				result += "subsp. " + this.name + " ";
			} else if (rankname.equals("variety")) {
				result += "var. " + this.name + " ";
			} else if (rankname.equals("form")) {
				result += "f. " + this.name + " ";
			} else if (rankname.equals("subgenus")) {
				result += "(" + this.name + ") ";
			} else if (rankname.equals("group")) {
				result += this.name + " group ";
			} else {
				result += this.name + " ";
			}
		}

		// The opening bracket is only added when something precedes it, so an author-only string
		// stays unbracketed.
		if (result.length() > 0) {
			if ((this.tax_brackets != null) && (this.tax_brackets == true))
				result += "(";
		}
		
		if (this.tax_author_name != null)
			result += this.tax_author_name;
		if (this.tax_year != null)
			result += ", " + this.tax_year;
			

		// Checks for any "(" in the result, so parentheses from a subgenus name also satisfy this
		// test when brackets are on.
		if (result.contains("(")) {
			if ((this.tax_brackets != null) && (this.tax_brackets == true))
				result += ")";
		}		

		if (this.tax_name_addition != null)
			result += " " + this.tax_name_addition;
		
		// Trimming drops the trailing space that each name segment leaves behind.
		return result.trim();
	}
	
	
	// Returns a prefix for the given child based on its parent's rank. A genus or supergenus
	// parent gives "Name ". A subgenus parent gives "Genus (Subgenus) ", but only when the
	// grandparent is a genus. A species parent gives its own prefix, then the species name, then "
	// subspec. ". Any other rank, or a missing rank, gives "".
	private String getParentTaxonString(JPATaxon child) {
		String result = "";
		
		JPATaxon parentTaxon = child.getParent_taxon_fk();
		if ((parentTaxon != null) && (parentTaxon.getTax_rank_fk() != null)) {
			String parentRank = parentTaxon.getTax_rank_fk().getDisplayString("en").toLowerCase();
				if (parentRank.equals("genus") || parentRank.equals("supergenus")) {
					result += parentTaxon.getName() + " ";
				} else if (parentRank.equals("subgenus")) {
					JPATaxon superParent = parentTaxon.getParent_taxon_fk();
					if ((superParent != null) && (superParent.getTax_rank_fk() != null)) {
						String superParentRank = superParent.getTax_rank_fk().getDisplayString("en").toLowerCase();
						if (superParentRank.equals("genus")) {
							result += superParent.getName() + " (" + parentTaxon.getName() + ") ";
						}
					}
				} else if (parentRank.equals("species")) {
					// Recurses one level up the tree, so deeper chains are built from the top
					// down.
					result += this.getParentTaxonString(parentTaxon) + " "  +
								parentTaxon.getName() + " subspec. ";
				}
		}
		return result;
	}
	
	@Override
	public Long getPrimaryKey() {
		return this.taxon_id;
	}

	
		
	// Accepts the names from listColumns. An unknown name returns null, which looks the same as a
	// column holding null. A null columnName throws at the first equals call.
	@Override
	public Object getContentByColumnName(String columnName) {
		if(columnName.equals("taxon_id")){
			return this.taxon_id;
		}
		if(columnName.equals("name")){
			return this.name;
		}
		if(columnName.equals("parent_taxon_fk")){
			return this.parent_taxon_fk;
		}
		if(columnName.equals("display_string")){
			return this.display_string;
		}
		if(columnName.equals("rank")){
			return this.rank;
		}
		if(columnName.equals("remark")){
			return this.remark;
		}
		if(columnName.equals("tax_author_name")){
			return this.tax_author_name;
		}
		if(columnName.equals("tax_year")){
			return this.tax_year;
		}
		if(columnName.equals("tax_document")){
			return this.tax_document;
		}
		if(columnName.equals("tax_brackets")){
			return this.tax_brackets;
		}
		if(columnName.equals("pathToRoot")){
			return this.pathToRoot;
		}
		if(columnName.equals("valid")){
			return this.valid;
		}
		if(columnName.equals("pages")){
			return this.pages;
		}
		if(columnName.equals("deleted")){
			return this.deleted;
		}
		if(columnName.equals("version")){
			return this.version;
		}
		if(columnName.equals("official_remark")){
			return this.official_remark;
		}
		if(columnName.equals("tax_name_addition")){
			return this.tax_name_addition;
		}
		if(columnName.equals("taxonomic_group")){
			return this.taxonomic_group;
		}
		return null;
	}

	

	// Kept in the same order as getContentsAsArray, so index i of one names value i of the other.
	@Override
	public String[] listColumns() {
		return new String[]{"taxon_id",
							"name",
							"parent_taxon_fk",
							"rank",
							"remark",  
							"official_remark",  
							"tax_author_name",
							"tax_year",
							"tax_name_addition",
							"tax_document",
							"tax_brackets",
							"valid",
							"pages",
							"pathToRoot",
							"display_string",
							"version",
							"deleted",
							"taxonomic_group"};
	}
	
	/**
	 * Compare two JPATaxa. Is true when both are not null and their ids are equal. Does NOT compare contents.
	 * @param compare Another JPAObject to compare to.
	 * @return True when both objects are not null and have equal ids.
	 */
	@Override
	public boolean equals(JPAObject compare)
	{
		// Compares by id only. If either id is null, the unboxing throws, and the catch turns that
		// into false, so two unsaved taxa are equal only when they are the same instance.
		boolean result = false;

		if (compare == null)
		{
			result = false;
		}
		else if (compare == this)
		{
			result = true;
		}
		else if (compare instanceof JPATaxon)
		{
			JPATaxon other = (JPATaxon) compare;
			try
			{
				result = other.getTaxon_id().longValue() == this.getTaxon_id().longValue();
			}
			catch (NullPointerException npe)
			{
				result = false;
			}
		}

		return result;		
	}
	/****
	*	Set the content of a column.
	*	@param columnName A valid column name. Note that editing the primary key can result in unpredictable behavior.
	*	@param content The new content.
	*	@return True if the column name was valid and the content was successfully set.
	****/
	@Override
	public boolean setContentByColumnName(String columnName, Object content) {		
		// A null content resets the column through its setter; taxonomic_group is a primitive, so
		// it becomes false. "version" is not handled in the null branch and returns false. A value
		// whose type does not match its column also returns false, for example a Long for
		// tax_year.
		boolean rv = true;
		
		if(content == null){
			if(columnName.equals("taxon_id")){
				this.setTaxon_id(null);
			} else if(columnName.equals("name")){
				this.setName(null);
			} else if(columnName.equals("parent_taxon_fk")){
				this.setParent_taxon_fk(null);
			} else if(columnName.equals("rank")){
				this.setTax_rank_fk(null);
			} else if(columnName.equals("remark")){
				this.setRemark(null);
			} else if(columnName.equals("display_string")){
				this.setDisplay_string(null);
			} else if(columnName.equals("tax_author_name")){
				this.setTax_author_name(null);
			} else if(columnName.equals("tax_year")){
				this.setTax_year(null);
			} else if(columnName.equals("tax_document")){
				this.setTax_document(null);
			} else if(columnName.equals("tax_brackets")){
				this.setTax_brackets(null);
			} else if(columnName.equals("pages")){
				this.setPages(null);
			} else if(columnName.equals("valid")){
				this.setValid(null);
			} else if(columnName.equals("pathToRoot")){
				this.setPathToRoot(null);
			} else if(columnName.equals("deleted")){
				this.setDeleted(null);
			} else if(columnName.equals("official_remark")){
				this.setOfficial_remark(null);
			} else if(columnName.equals("tax_name_addition")){
				this.setTax_name_addition(null);
			} else if(columnName.equals("taxonomic_group")){
				this.setTaxonomic_group(false);
			} else {
				rv = false;				
			}
			return rv;
		}
		
		
		// The id, parent, rank and document are assigned straight to the fields. For the parent
		// this means no old parent or flag is recorded and the path is not rebuilt here, unlike
		// the null branch, which goes through setParent_taxon_fk.
		if(columnName.equals("taxon_id") && content instanceof Long ){
			this.taxon_id = (Long)content;
		} else if(content instanceof String ){
			String s = (String) content;
			
			if(columnName.equals("name")){
				this.setName(s);
			} else if(columnName.equals("pages")){
				this.setPages(s);
			} else if(columnName.equals("display_string")){
				this.setDisplay_string(s);
			} else if(columnName.equals("remark")){
				this.setRemark(s);
			} else if(columnName.equals("tax_author_name")){
				this.setTax_author_name(s);
			} else if(columnName.equals("pathToRoot")){
				this.setPathToRoot(s);
			} else if(columnName.equals("official_remark")){
				this.setOfficial_remark(s);
			} else if(columnName.equals("tax_name_addition")){
				this.setTax_name_addition(s);
			} else {
				rv = false;				
			}
			s = null;
		} else if(columnName.equals("parent_taxon_fk") && content instanceof JPATaxon ){
			this.parent_taxon_fk =  (JPATaxon) content;
		} else if(columnName.equals("rank") && content instanceof JPASelectiveElement ){
			this.rank =  (JPASelectiveElement)content;
		} else if(columnName.equals("tax_year") && content instanceof Integer){
			this.setTax_year((Integer) content);
		} else if(columnName.equals("tax_document") && content instanceof JPADocument){
			this.tax_document = (JPADocument)content;
		} else if( content instanceof Boolean  ){
			Boolean b = (Boolean)content;
			
			if (columnName.equals("tax_brackets") && content instanceof Boolean ) {
				this.setTax_brackets(b);
			} else if (columnName.equals("valid") && content instanceof Boolean ) {
				this.setValid(b);
			} else if(columnName.equals("deleted") && content instanceof Boolean){
				this.setDeleted((Boolean)content);
			} else if(columnName.equals("taxonomic_group")){
				this.setTaxonomic_group(b);
			} else {
				rv = false;				
			}
			b = null;
		} else {
			rv = false;
		}
		return rv;
	}	
	
	
	/**
	* Copy this object. THIS IMPLEMENTATION DOES NOT DEEP-COPY:
	* referenced parent, rank and document are shared.
	* WARNING!!! The copied instance is NOT in the database. It was
	* instantiated "a normal way" and must be persisted "a normal way".
	****/
	@Override
	public JPATaxon copy() {
		
		// Because the parent is set through setParent_taxon_fk, the copy computes its own path and
		// is flagged as moved. Id, version, deleted, synonyms, observations, name addition and
		// official remark keep the defaults of a new instance.
		JPATaxon tax = new JPATaxon();

		if (this.name != null) {
			tax.setName(new String(this.name));
		}
		if (this.parent_taxon_fk != null) {
			tax.setParent_taxon_fk(this.parent_taxon_fk);
		}
		if (this.rank != null) {
			tax.setTax_rank_fk(this.rank);
		}
		if (this.remark != null) {
			tax.setRemark(new String(this.remark));
		}
		if (this.tax_brackets != null) {
			tax.setTax_brackets(new Boolean(this.tax_brackets.booleanValue()));
		}
		if (this.valid != null) {
			tax.setValid(new Boolean(this.valid.booleanValue()));
		}
		if (this.tax_document != null) {
			tax.setTax_document(this.tax_document);
		}
		if (this.tax_author_name != null) {
			tax.setTax_author_name(new String(this.tax_author_name));
		}
		if (this.tax_year != null) {
			tax.setTax_year(new Integer(this.tax_year.intValue()));
		}
		if (this.pages != null) {
			tax.setPages(new String(this.pages));
		}
		if (this.display_string != null) {
			tax.setDisplay_string(new String(this.display_string));
		}
		tax.setTaxonomic_group(this.getTaxonomic_group());
		
		return tax;
	}
	
	@Override
	public long count() {
	// Delegates to the shared counting helper, which is keyed by the entity name.
	return JPAObject.countByName("JPATaxon");
	} 
	
	@Override
	public Boolean getDeleted() {
		return this.deleted;
	}

	@Override
	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	@Override
	public String[] getDefaultOrderColums() {				
        return new String[]{"display_string"};		
	}
	
    // Runs before insert and before update, so any value given to setDisplay_string is replaced by
    // the generated one on save. Generating it reads the parent and grandparent, which may load
    // those lazy links.
    @PrePersist 
    @PreUpdate
    public void preUpdate() {
        this.display_string = this.generateDisplayString();
        this.generatePathToRoot();
    }
    
    // Runs only after an update, not after the first insert. It decides whether descendants'
    // display strings and paths are stale, and if so rebuilds them.
    @PostUpdate
    public void postUpdate() {
    	boolean updateChildTaxa = false;
    	
    	if(setParentWasCalled && parent_taxon_fk != null) {
    		// The parent-to-parent comparison uses the id-based equals above, so setting a
    		// different instance of the same taxon counts as no move. A null old parent gives
    		// false, which sends control to the move branch.
    		if(parent_taxon_fk.equals(old_parent)) {
    			// Same parent id: only update children if the own path no longer lies below the parent's path
    			String ownPath = this.getPathToRoot();
    			String parentPath = old_parent.getPathToRoot();

    			// Puts the previously loaded parent instance back in place of the equal one that
    			// was passed in.
    			parent_taxon_fk = old_parent;
    			
    			if (ownPath != null && parentPath != null)
    				if(!ownPath.startsWith(parentPath))
    					updateChildTaxa = (this.getPrimaryKey() != null);
    		} else {
    			updateChildTaxa = true;
    		}
    		
    	}
    	// moved to the root: the descendants' paths still hold the former ancestors
    	if (setParentWasCalled && parent_taxon_fk == null && old_parent != null) {
    		updateChildTaxa = true;
    	}

    	// A rename affects descendants only at ranks whose numeric "position" is 18 or more,
    	// because their display strings include this name. A non-numeric position is ignored
    	// instead of making parseInt throw.
    	if (setNameWasCalled && this.name != null && !this.name.equals(old_name)) {
    		JPASelectiveElement rank = this.rank;
    		if (rank != null) {
    			if (rank.getValueByAttribute("position") != null) {
    				String position = rank.getValueByAttribute("position");
    				if (position.matches("\\d+")) {
    					int rankPosition = Integer.parseInt(position);
    					if (rankPosition >= 18) {
    						updateChildTaxa = true;
    					}
    				}
    			}
    		}
    	}
    	
		// Ordering by path puts each path before any path that extends it, so a parent's new path
		// is built before its children read it in generatePathToRoot.
		if(updateChildTaxa)
		{
			System.out.println("Parent changed, updating child taxa:");

			List<JPATaxon> list = this.getAllTaxaBelow();
			for(JPATaxon tax : list)
			{
				System.out.println("updating: " + tax);
				tax.setDisplay_string(tax.generateDisplayString());
				tax.generatePathToRoot();
			}
		}
    }
    
    // Appends the parent's id to the parent's stored path. If that stored path is still null, the
    // result has no leading separator, for example "5;".
    public void generatePathToRoot()
    {
		if(this.parent_taxon_fk != null)
		{
			if(this.parent_taxon_fk.getPathToRoot() != null)
			{
				this.setPathToRoot(this.parent_taxon_fk.getPathToRoot() + this.parent_taxon_fk.getPrimaryKey() + ";");
			}
			else
			{
				this.setPathToRoot(this.parent_taxon_fk.getPrimaryKey() + ";");
			}
		}
		else
		{
			pathToRoot = ";"; // root taxa get only the separator
		}
    }
	
	// Subset of listColumns used for list previews.
	public String[] getPreviewColumns() {
		return new String[]{"taxon_id", "display_string","pathToRoot","valid"};
	}
	
    // Created lazily like the synonym lists and returned read-only; this class offers no method
    // that adds observations to it.
    public List<JPAObservation> getObservations()
    {
    	if(observations == null)
		{
			observations = new ArrayList<JPAObservation>();
		}
		return Collections.unmodifiableList(observations);
    }
    
}
