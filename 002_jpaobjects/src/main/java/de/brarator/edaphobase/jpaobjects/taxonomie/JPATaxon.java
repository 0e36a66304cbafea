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
import javax.persistence.OrderBy;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.QueryHint;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

/**
 * This class represents the tax_taxon table in the database.
 */
@Entity
@Table(name = "tax_taxon", schema = "public")
@NamedQueries(value = {
    @NamedQuery(
    name = "findAllTaxa",
    query = "SELECT C"
        + " FROM JPATaxon C"
        + " WHERE C.deleted = FALSE"
        + " ORDER BY C.display_string ASC",
        hints = {
          @QueryHint(name = "eclipselink.left-join-fetch", value = "C.parent_taxon_fk"),
          @QueryHint(name = "eclipselink.left-join-fetch", value = "C.rank"),
          @QueryHint(name = "eclipselink.left-join-fetch", value = "C.tax_document"),
          @QueryHint(name = "eclipselink.jdbc.fetch-size", value = "256")
        }
    ),
  
    @NamedQuery(
    name = "findTaxaByRank",
    query = "SELECT C"
        + " FROM JPATaxon C "
        + " WHERE C.rank =:rank_fk"
        + " AND C.deleted = FALSE"
        + " ORDER BY C.display_string ASC",
        hints = {
          @QueryHint(name = "eclipselink.left-join-fetch", value = "C.parent_taxon_fk"),
          @QueryHint(name = "eclipselink.left-join-fetch", value = "C.rank"),
          @QueryHint(name = "eclipselink.left-join-fetch", value = "C.tax_document"),
          @QueryHint(name = "eclipselink.jdbc.fetch-size", value = "256")
        }
    ),

    @NamedQuery(
    name = "findAllChildTaxaForTaxon",
    query = "SELECT C"
        + " FROM JPATaxon C "
        + " WHERE C.parent_taxon_fk =:taxon"
        + " AND C.deleted = FALSE"
        + " ORDER BY C.display_string ASC",
        hints = {
          @QueryHint(name = "eclipselink.left-join-fetch", value = "C.parent_taxon_fk"),
          @QueryHint(name = "eclipselink.left-join-fetch", value = "C.rank"),
          @QueryHint(name = "eclipselink.left-join-fetch", value = "C.tax_document"),
          @QueryHint(name = "eclipselink.jdbc.fetch-size", value = "50")
        }
    ),
  
    @NamedQuery(
    name = "countChildTaxaForTaxon",
    query = "SELECT count(C) FROM JPATaxon C " + " WHERE C.parent_taxon_fk =:taxon" + " AND C.deleted = FALSE"
    ),
    
    @NamedQuery(
    name = "findTaxaDescribedInDocument",
    query = "SELECT C"
        + " FROM JPATaxon C "
        + " WHERE C.tax_document=:document"
        + " AND C.deleted = FALSE",
      hints = {
        @QueryHint(name = "eclipselink.left-join-fetch", value = "C.parent_taxon_fk"),
        @QueryHint(name = "eclipselink.left-join-fetch", value = "C.rank"),
        @QueryHint(name = "eclipselink.left-join-fetch", value = "C.tax_document"),
        @QueryHint(name = "eclipselink.jdbc.fetch-size", value = "50")
      }
    ),

    @NamedQuery(
    name = "findDirectChildrenForTaxon",
    query = "SELECT C"
        + " FROM JPATaxon C "
        + " WHERE C.parent_taxon_fk =:taxon"
        + " AND C.deleted = FALSE"
        + " ORDER BY C.display_string ASC",
      hints = {
        @QueryHint(name = "eclipselink.left-join-fetch", value = "C.parent_taxon_fk"),
        @QueryHint(name = "eclipselink.left-join-fetch", value = "C.rank"),
        @QueryHint(name = "eclipselink.left-join-fetch", value = "C.tax_document"),
        @QueryHint(name = "eclipselink.jdbc.fetch-size", value = "50")
      }
    ),
 
    @NamedQuery(
    name = "findAllChildrenForTaxonByPattern",
    query = "SELECT C"
        + " FROM JPATaxon C "
        + " WHERE C.pathToRoot LIKE :pattern"
        + " AND C.deleted = FALSE"
        + " ORDER BY C.pathToRoot ASC",
        hints = {
          @QueryHint(name = "eclipselink.left-join-fetch", value = "C.parent_taxon_fk"),
          @QueryHint(name = "eclipselink.left-join-fetch", value = "C.rank"),
          @QueryHint(name = "eclipselink.left-join-fetch", value = "C.tax_document"),
          @QueryHint(name = "eclipselink.jdbc.fetch-size", value = "50")
        }
    ),
    @NamedQuery(
    name = "findRootTaxa",
    query = "SELECT C"
          + " FROM JPATaxon C"
          + " WHERE C.deleted = FALSE"
          + " AND C.parent_taxon_fk IS NULL"
          + " ORDER BY C.display_string ASC",
          hints = {
            @QueryHint(name = "eclipselink.left-join-fetch", value = "C.rank"),
            @QueryHint(name = "eclipselink.left-join-fetch", value = "C.tax_document"),
            @QueryHint(name = "eclipselink.jdbc.fetch-size", value = "50")
          }
      )
})

public class JPATaxon extends JPAObject implements Serializable
{

  @Transient
  private static final long serialVersionUID = 1L;
  // Left joins keep taxa without a rank. The second column appends V.value in brackets, or nothing
  // when it is null, to the stored display string.
  public static final String PREVIEW_TAXON = "SELECT \tC.taxon_id, \tCONCAT(C.display_string,COALESCE(CONCAT(' (',V.value,')'),'')) "
          + "FROM JPATaxon C "
          + "LEFT JOIN C.rank R "
          + "LEFT JOIN R.values V "
          + "WHERE (V.attribute_fk.attribute_id = 46 OR V.attribute_fk.attribute_id = NULL)";
  // This must stay identical to the second select expression of PREVIEW_TAXON so that a filter
  // matches exactly the text shown in the preview.
  public static final String PREVIEW_TAXON_FILTER = "CONCAT(C.display_string,COALESCE(CONCAT(' (',V.value,')'),''))";
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "taxon_id")
  private Long taxon_id;
  @Column(nullable = false)
  private String name;
  @ManyToOne(cascade =
  {})
  @JoinColumn(name = "parent_taxon_fk")
  private JPATaxon parent_taxon_fk;
  // old_parent and setParentWasCalled are only read by postUpdate, which uses them to decide
  // whether descendants need new paths and display strings.
  @Transient
  private JPATaxon old_parent;
  @Transient
  private boolean setParentWasCalled = false;
  @ManyToOne(cascade = {})
  @JoinColumn(name = "tax_rank_fk")
  private JPASelectiveElement rank;
  private String remark;
  private String tax_author_name;
  private Integer tax_year;
  private Boolean valid = true;
  private Boolean deleted = false;
  /**
   * complete string: things like the species is in brackets
   * or taxa beyond species names contain genus + species
   */
  @Column(name = "display_string", length = 1000)
  private String display_string;
  @Column(name = "pages", length = 1000)
  private String pages;
  // Ids of all ancestors separated by ";", used to find all descendants with a LIKE pattern.
  @Column(name = "path_to_root", columnDefinition = "character varying")
  private String pathToRoot;
  // With this JPA version field, an update from a stale copy fails instead of overwriting newer
  // data.
  @Version
  @Column(name = "versionfield")
  private Long version;
  @ManyToOne
  @JoinColumn(name = "tax_document", referencedColumnName = "document_id")
  private JPADocument tax_document;
  private Boolean tax_brackets = false;
  // Because of orphanRemoval, a synonym removed from this list is deleted on flush, not just
  // detached.
  @OneToMany(
  orphanRemoval = true,
  mappedBy = "a_taxon_fk",
  cascade = CascadeType.ALL,
  fetch =
  FetchType.LAZY)
  @OrderBy("tax_synonym_id")
  private List<JPATaxSynonym> aSynonyms;
  @OneToMany(
  orphanRemoval = true,
  mappedBy = "b_taxon_fk",
  cascade = CascadeType.ALL,
  fetch =
  FetchType.LAZY)
  @OrderBy("tax_synonym_id")
  private List<JPATaxSynonym> bSynonyms;
  // link to all observations that use this object
  @OneToMany(mappedBy = "taxon_fk", fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
  @OrderBy("observation_id ASC")
  private List<JPAObservation> observations;
  @Column(name = "name_addition")
  private String tax_name_addition;
  @Column(name = "official_remark")
  private String official_remark;

  // The list is created on first use. Callers get a read-only view, so they must change it through
  // the add and remove methods.
  public List<JPATaxSynonym> getASynonyms()
  {
    if (aSynonyms == null)
    {
      aSynonyms = new ArrayList<JPATaxSynonym>();
    }
    return Collections.unmodifiableList(aSynonyms);
  }

  public List<JPATaxSynonym> getBSynonyms()
  {
    if (bSynonyms == null)
    {
      bSynonyms = new ArrayList<JPATaxSynonym>();
    }
    return Collections.unmodifiableList(bSynonyms);
  }

  // If the synonym has no A side yet, this taxon is set as its A side. A synonym whose A side is
  // another taxon is ignored. An equal entry already in the list is replaced in place, so
  // duplicates never build up.
  public void addASynonym(JPATaxSynonym syn)
  {
    getASynonyms();
    if (syn != null)
    {
      if (syn.getA_taxon_fk() == null)
      {
        syn.setA_taxon_fk(this);
      }
      if (syn.getA_taxon_fk().equals(this))
      {
        if (aSynonyms.contains(syn))
        {
          aSynonyms.set(aSynonyms.indexOf(syn), syn);
        } else
        {
          aSynonyms.add(syn);
        }
        // A taxon with at least one A synonym is marked not valid. removeASynonym sets it back
        // once the list is empty.
        setValid(new Boolean(false));
      }
    }
  }

  // Unlike addASynonym, this never writes to the synonym and never changes valid. It adds the
  // synonym when its A side is null or this taxon.
  public void addASynonymInternal(JPATaxSynonym syn)
  {
    getASynonyms();
    if (syn != null)
    {
      if (syn.getA_taxon_fk() != null)
      {
        if (syn.getA_taxon_fk().equals(this))
        {
          if (aSynonyms.contains(syn))
          {
            aSynonyms.set(aSynonyms.indexOf(syn), syn);
          } else
          {
            aSynonyms.add(syn);
          }
        }
      } else
      {
        if (aSynonyms.contains(syn))
        {
          aSynonyms.set(aSynonyms.indexOf(syn), syn);
        } else
        {
          aSynonyms.add(syn);
        }
      }
    }
  }

  // The A side is cleared even when the synonym was not in the list.
  public void removeASynonym(JPATaxSynonym syn)
  {
    getASynonyms();
    if (syn != null)
    {
      if (aSynonyms.contains(syn))
      {
        aSynonyms.remove(syn);
      }
      syn.setA_taxon_fk(null);
    }
    // This also runs when syn is null, so calling it with null on a taxon with no A synonyms sets
    // valid to true.
    if (aSynonyms.size() == 0)
    {
      setValid(new Boolean(true));
    }
  }

  public void removeASynonymInternal(JPATaxSynonym syn)
  {
    getASynonyms();
    if ((syn != null) && (aSynonyms.contains(syn)))
    {
      aSynonyms.remove(syn);
    }
    if (aSynonyms.size() == 0)
    {
      setValid(new Boolean(true));
    }
  }

  // Same rules as addASynonym, except that valid is left unchanged for B synonyms.
  public void addBSynonym(JPATaxSynonym syn)
  {
    getBSynonyms();
    if (syn != null)
    {
      if (syn.getB_taxon_fk() == null)
      {
        syn.setB_taxon_fk(this);
      }
      if (syn.getB_taxon_fk().equals(this))
      {
        if (bSynonyms.contains(syn))
        {
          bSynonyms.set(bSynonyms.indexOf(syn), syn);
        } else
        {
          bSynonyms.add(syn);
        }
      }
    }
  }

  public void addBSynonymInternal(JPATaxSynonym syn)
  {
    getBSynonyms();
    if (syn != null)
    {
      if (syn.getB_taxon_fk() != null)
      {
        if (syn.getB_taxon_fk().equals(this))
        {
          if (bSynonyms.contains(syn))
          {
            bSynonyms.set(bSynonyms.indexOf(syn), syn);
          } else
          {
            bSynonyms.add(syn);
          }
        }
      } else
      {
        if (bSynonyms.contains(syn))
        {
          bSynonyms.set(bSynonyms.indexOf(syn), syn);
        } else
        {
          bSynonyms.add(syn);
        }
      }
    }
  }

  public void removeBSynonym(JPATaxSynonym syn)
  {
    getBSynonyms();
    if (syn != null)
    {
      if (bSynonyms.contains(syn))
      {
        bSynonyms.remove(syn);
      }
      syn.setB_taxon_fk(null);
    }
  }

  public void removeBSynonymInternal(JPATaxSynonym syn)
  {
    getBSynonyms();
    if ((syn != null) && (bSynonyms.contains(syn)))
    {
      bSynonyms.remove(syn);
    }
  }

  public Long getTaxon_id()
  {
    return taxon_id;
  }

  public void setTaxon_id(Long taxonId)
  {
    taxon_id = taxonId;
  }

  public String getName()
  {
    return name;
  }

  public Long getVersion()
  {
    return version;
  }

  public void setVersion(Long version)
  {
    this.version = version;
  }

  public String getPages()
  {
    return pages;
  }

  public void setPages(String pages)
  {
    this.pages = pages;
  }

  public Boolean getValid()
  {
    return valid;
  }

  public void setValid(Boolean valid)
  {
    this.valid = valid;
  }

  public void setName(String name)
  {
    this.name = checkString(name);
  }

  public JPATaxon getParent_taxon_fk()
  {
    return parent_taxon_fk;
  }

  // The path is recomputed at once, and the old parent is kept so that postUpdate can tell whether
  // descendants need refreshing.
  public void setParent_taxon_fk(JPATaxon parentTaxon)
  {
    old_parent = parent_taxon_fk;
    parent_taxon_fk = parentTaxon;
    setParentWasCalled = true;// lets postUpdate know the parent may have changed
    generatePathToRoot();
  }

  public JPASelectiveElement getTax_rank_fk()
  {
    return rank;
  }

  public void setTax_rank_fk(JPASelectiveElement rank)
  {
    this.rank = rank;
  }

  public String getRemark()
  {
    return remark;
  }

  public void setRemark(String remark)
  {
    this.remark = checkString(remark);
  }

  public String getTax_author_name()
  {
    return tax_author_name;
  }

  public void setTax_author_name(String taxAuthorName)
  {
    tax_author_name = checkString(taxAuthorName);
  }

  public Integer getTax_year()
  {
    return tax_year;
  }

  public void setTax_year(Integer taxYear)
  {
    tax_year = taxYear;
  }

  public JPADocument getTax_document()
  {
    return tax_document;
  }

  public void setTax_document(JPADocument doc)
  {
    tax_document = doc;
  }

  public Boolean getTax_brackets()
  {
    return tax_brackets;
  }

  public void setTax_brackets(Boolean taxBrackets)
  {
    tax_brackets = taxBrackets;
  }

  public void setPathToRoot(String pathToRoot)
  {
    this.pathToRoot = pathToRoot;
  }

  public String getPathToRoot()
  {
    return pathToRoot;
  }

  public String getTax_name_addition()
  {
    return tax_name_addition;
  }

  public void setTax_name_addition(String taxNameAddition)
  {
    tax_name_addition = taxNameAddition;
  }

  public String getOfficial_remark()
  {
    return official_remark;
  }

  public void setOfficial_remark(String officialRemark)
  {
    official_remark = officialRemark;
  }

  // For id 5 the pattern is "%;5;%". The semicolons on both sides stop it from matching 15 or 51,
  // and it matches every descendant at any depth, but never this taxon itself.
  public List<JPATaxon> getAllTaxaBelow()
  {
    String pattern = new StringBuilder("%;").append(taxon_id).append(";%").toString();
    List<JPATaxon> list = (List<JPATaxon>) DBAccess.namedQuery("findAllChildrenForTaxonByPattern", "pattern", pattern);
    return list;
  }

  public void setDisplay_string(String displayString)
  {
    this.display_string = displayString;
  }

  public String getDisplay_string()
  {
    return display_string;
  }

  /**
   * used for generic lists. independend of the lists, this method makes it
   * neccessary for all classes that are displayed to implement this method.
   *
   * @return an array of all attributes, also foreign keys.Primary key first
   */
  @Override
  public Object[] getContentsAsArray()
  {
    // The order must match listColumns entry by entry, with the primary key first.
    return new Object[]
              {
              taxon_id,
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
              deleted
              };
  }

  @Override
  public String getDisplayString()
  {
    return display_string;
  }

  // Example: species "beta" under genus "Alpha", author "Author", year 1758, tax_brackets true
  // gives "Alpha beta (Author, 1758)". A taxon without a rank gets only the name, author, year and
  // addition.
  public String generateDisplayString()
  {
    String result = "";
    String rankname = "";
    // Without a rank only the plain name and author are used
    if (rank != null)
    {
      // Rank names are compared as the lowercased English display string of the rank.
      rankname = rank.getDisplayString("en").toLowerCase();
    }

    if (rankname.equals("species"))
    {// If it is a species, we add the parent genus
      result += getParentTaxonString(this);
    } else if (rankname.equals("subspecies") || rankname.equals("variety") || rankname.equals("form"))
    {//If it is subspecies / variety / form add the parent species + genus
      if ((parent_taxon_fk != null) && parent_taxon_fk.getTax_rank_fk().getDisplayString("en").toLowerCase().contains("species"))
      {// Only species are used as the parents for subspecies,variety,form
        // Subspecies "gamma" under species "beta" under genus "Alpha" gives "Alpha beta subsp.
        // gamma".
        result += getParentTaxonString(parent_taxon_fk);
        result += parent_taxon_fk.getName() + " ";// Gets and adds the parent species
      }
    } else if (rankname.equals("subgenus"))
    {
      if (parent_taxon_fk != null)
      {
        result += getParentTaxonString(this);
      }
    }
    // add taxon name
    if (name != null)
    {
      // Subspecies, varieties and forms get their abbreviation in front of the name
      if (rankname.equals("subspecies"))
      {
        result += "subsp. ";
      } else if (rankname.equals("variety"))
      {
        result += "var. ";
      } else if (rankname.equals("form"))
      {
        result += "f. ";
      }
      // Subgenera are written in brackets
      if (rankname.equals("subgenus"))
      {
        result += new StringBuilder().append("(").append(name).append(") ").toString();
      } else
      {
        result += new StringBuilder().append(name).append(" ").toString();
      }
    }
    // If the author is in brackets, open the bracket before the author
    if ((result.length() > 0) && (tax_brackets != null) && (tax_brackets))
    {
      // An opening bracket is only added once some name text is already present.
      result += "(";
    }
    // Now the author and year if there is one
    if (tax_author_name != null)
    {
      result += tax_author_name;
    }
    if (tax_year != null)
    {
      result += ", " + String.valueOf(tax_year);
    }
    // Now add remaining necessary brackets
    if (result.contains(new String("(")) && (tax_brackets != null) && (tax_brackets))
    {
      // The closing bracket is only added when a "(" is present. For a subgenus, the bracket
      // around the name already satisfies this.
      result += ")";
    }
    // And the optional taxon name addition
    if (tax_name_addition != null)
    {
      result += " " + tax_name_addition;
    }
    // The trim removes the trailing space left after the name when there is no author or year.
    return result.trim();
  }

  // This function gets called recursively. The parent rank is checked explicitly
  // because the parent of a taxon is not guaranteed to have the expected rank.
  private String getParentTaxonString(JPATaxon child)
  {
    // This returns the genus part with a trailing space, such as "Alpha ", or "Alpha (Sub) " when
    // the parent is a subgenus whose own parent is a genus. It returns "" when the parent or its
    // rank is missing.
    String result = "";
    JPATaxon parentTaxon = child.getParent_taxon_fk();
    if ((parentTaxon != null) && (parentTaxon.getTax_rank_fk() != null))
    {
      String parentRank = parentTaxon.getTax_rank_fk().getDisplayString("en").toLowerCase();
      if (parentRank.equals("genus") || parentRank.equals("supergenus"))
      {
        result += parentTaxon.getName() + " ";
      } else if (parentRank.equals("subgenus"))// only if necessary
      {
        JPATaxon superParent = parentTaxon.getParent_taxon_fk();
        if ((superParent != null) && (superParent.getTax_rank_fk() != null))
        {
          String superParentRank = superParent.getTax_rank_fk().getDisplayString("en").toLowerCase();
          if (superParentRank.equals("genus"))
          {
            result += superParent.getName() + " (" + parentTaxon.getName() + ") ";
          }
        }
      } else if (parentRank.equals("species"))
      {
        // The recursion climbs through species-ranked parents until it reaches a genus, subgenus
        // or another rank.
        result += getParentTaxonString(parentTaxon);
        result += " " + parentTaxon.getName() + " subspec. " ;
      }
    }
    return result;
  }

  @Override
  public Long getPrimaryKey()
  {
    return taxon_id;
  }

  @Override
  public Object getContentByColumnName(String columnName)
  {
    if (columnName.equals("taxon_id"))
    {
      return taxon_id;
    } else if (columnName.equals("name"))
    {
      return name;
    } else if (columnName.equals("parent_taxon_fk"))
    {
      return parent_taxon_fk;
    } else if (columnName.equals("display_string"))
    {
      return display_string;
    } else if (columnName.equals("rank"))
    {
      return rank;
    } else if (columnName.equals("remark"))
    {
      return remark;
    } else if (columnName.equals("tax_author_name"))
    {
      return tax_author_name;
    } else if (columnName.equals("tax_year"))
    {
      return tax_year;
    } else if (columnName.equals("tax_document"))
    {
      return tax_document;
    } else if (columnName.equals("tax_backets"))
    {
      return tax_brackets;
    } else if (columnName.equals("pathToRoot"))
    {
      return pathToRoot;
    } else if (columnName.equals("valid"))
    {
      return valid;
    } else if (columnName.equals("pages"))
    {
      return pages;
    } else if (columnName.equals("deleted"))
    {
      return deleted;
    } else if (columnName.equals("version"))
    {
      return version;
    } else if (columnName.equals("official_remark"))
    {
      return official_remark;
    } else if (columnName.equals("tax_name_addition"))
    {
      return tax_name_addition;
    } else
    {
      return null;
    }
  }

  @Override
  public String[] listColumns()
  {
    return new String[]
            {
              "taxon_id", "name", "parent_taxon_fk", "rank", "remark", "offical_remark",
              "tax_author_name", "tax_year", "tax_name_addition", "tax_document",
              "tax_backets", "valid", "pages", "pathToRoot", "display_string", "version", "deleted"
            };
  }

  // This overloads rather than overrides equals(Object), so it is only chosen when the argument's
  // static type is a JPAObject. Taxa are compared by taxon_id.
  @Override
  public boolean equals(JPAObject compare)
  {
    boolean result = false;
    if (compare == null)
    {
      return false;
    }
    if (compare == this)
    {
      return true;
    }
    if (compare instanceof JPATaxon)
    {
      JPATaxon syn = (JPATaxon) compare;
      try
      {
        // If either taxon_id is null, the caught exception makes the result false, so two distinct
        // unsaved taxa are never equal.
        result = (syn.getTaxon_id().longValue() == this.getTaxon_id().longValue());
      } catch (NullPointerException npe)
      {
        result = false;
      }
    }
    return result;
  }

  @Override
  public boolean setContentByColumnName(String columnName, Object content)
  {
    boolean rv = true;
    // A null value resets the named field. Unknown names and "version" return false.
    if (content == null)
    {
      if (columnName.equals("taxon_id"))
      {
        setTaxon_id(null);
      } else if (columnName.equals("name"))
      {
        setName(null);
      } else if (columnName.equals("parent_taxon_fk"))
      {
        setParent_taxon_fk(null);
      } else if (columnName.equals("rank"))
      {
        setTax_rank_fk(null);
      } else if (columnName.equals("remark"))
      {
        setRemark(null);
      } else if (columnName.equals("display_string"))
      {
        setDisplay_string(null);
      } else if (columnName.equals("tax_author_name"))
      {
        setTax_author_name(null);
      } else if (columnName.equals("tax_year"))
      {
        setTax_year(null);
      } else if (columnName.equals("tax_document"))
      {
        setTax_document(null);
      } else if (columnName.equals("tax_backets"))
      {
        setTax_brackets(null);
      } else if (columnName.equals("pages"))
      {
        setPages(null);
      } else if (columnName.equals("valid"))
      {
        setValid(null);
      } else if (columnName.equals("pathToRoot"))
      {
        setPathToRoot(null);
      } else if (columnName.equals("deleted"))
      {
        setDeleted(null);
      } else if (columnName.equals("official_remark"))
      {
        setOfficial_remark(null);
      } else if (columnName.equals("tax_name_addition"))
      {
        setTax_name_addition(null);
      } else
      {
        rv = false;
      }
      return rv;
    }
    // Each column accepts only one value type. A type mismatch returns false and leaves the field
    // unchanged.
    if (columnName.equals("taxon_id") && content instanceof Long)
    {
      taxon_id = (Long) content;
    } else if (content instanceof String)
    {
      String s = (String) content;
      if (columnName.equals("name"))
      {
        setName(s);
      } else if (columnName.equals("pages"))
      {
        setPages(s);
      } else if (columnName.equals("display_string"))
      {
        setDisplay_string(s);
      } else if (columnName.equals("remark"))
      {
        setRemark(s);
      } else if (columnName.equals("tax_author_name"))
      {
        setTax_author_name(s);
      } else if (columnName.equals("pathToRoot"))
      {
        setPathToRoot(s);
      } else if (columnName.equals("official_remark"))
      {
        setOfficial_remark(s);
      } else if (columnName.equals("tax_name_addition"))
      {
        setTax_name_addition(s);
      } else
      {
        rv = false;
      }
      s = null;
    } else if (columnName.equals("parent_taxon_fk") && content instanceof JPATaxon)
    {
      // This assigns the field directly, so old_parent and setParentWasCalled stay unchanged. The
      // path is only recomputed in preUpdate, and postUpdate does not refresh descendants.
      parent_taxon_fk = (JPATaxon) content;
    } else if (columnName.equals("rank") && content instanceof JPASelectiveElement)
    {
      rank = (JPASelectiveElement) content;
    } else if (columnName.equals("tax_year") && content instanceof Integer)
    {
      tax_year = (Integer) content;
    } else if (columnName.equals("tax_document") && content instanceof JPADocument)
    {
      tax_document = (JPADocument) content;
    } else if (content instanceof Boolean)
    {
      Boolean b = (Boolean) content;
      if (columnName.equals("tax_backets") && content instanceof Boolean)
      {
        setTax_brackets(b);
      } else if (columnName.equals("valid") && content instanceof Boolean)
      {
        setValid(b);
      } else if (columnName.equals("deleted") && content instanceof Boolean)
      {
        setDeleted((Boolean) content);
      } else
      {
        rv = false;
      }
      b = null;
    } else
    {
      rv = false;
    }
    return rv;
  }

  @Override
  public JPATaxon copy()
  {
    // Id, version, deleted, official_remark, tax_name_addition, synonyms and observations are not
    // copied. Parent, rank and document are shared references, not copies.
    JPATaxon tax = new JPATaxon();

    if (name != null)
    {
      tax.setName(new String(name));
    }

    if (parent_taxon_fk != null)
    {
      // Going through the setter gives the copy a path and marks its parent as set, with
      // old_parent null.
      tax.setParent_taxon_fk(parent_taxon_fk);
    }

    if (rank != null)
    {
      tax.setTax_rank_fk(rank);
    }

    if (remark != null)
    {
      tax.setRemark(new String(remark));
    }

    if (tax_brackets != null)
    {
      tax.setTax_brackets(new Boolean(tax_brackets.booleanValue()));
    }

    if (valid != null)
    {
      tax.setValid(new Boolean(valid.booleanValue()));
    }

    if (tax_document != null)
    {
      tax.setTax_document(tax_document);
    }

    if (tax_author_name != null)
    {
      tax.setTax_author_name(new String(tax_author_name));
    }

    if (tax_year != null)
    {
      tax.setTax_year(new Integer(tax_year.intValue()));
    }

    if (pages != null)
    {
      tax.setPages(new String(pages));
    }

    if (display_string != null)
    {
      tax.setDisplay_string(new String(display_string));
    }

    return tax;
  }

  @Override
  public long count()
  {
    return JPAObject.countByName("JPATaxon");
  }

  @Override
  public Boolean getDeleted()
  {
    return deleted;
  }

  @Override
  public void setDeleted(Boolean deleted)
  {
    this.deleted = deleted;
  }

  @Override
  public String[] getDefaultOrderColums()
  {
    return new String[]
            {
              "display_string"
            };
  }

  @PrePersist
  @PreUpdate
  public void preUpdate()
  {
    // This runs before every insert and update, so a value passed to setDisplay_string never
    // survives a save.
    display_string = generateDisplayString();
    generatePathToRoot();
  }

  @PostUpdate
  public void postUpdate()
  {
    // Descendants are only refreshed after setParent_taxon_fk was called on this instance.
    boolean updateChildTaxa = false;
    if (!setParentWasCalled)
    {// children only need an update if the parent was set
      return;
    }
    if (parent_taxon_fk != null)
    {
      // An old_parent of null makes this false, so setting a first parent refreshes the
      // descendants.
      if (parent_taxon_fk.equals(old_parent))
      {
        // parent has not changed
        // we need to check the path to root as well.
        String pToROwn = this.getPathToRoot();
        String pToRParent = old_parent.getPathToRoot();
        // The field is pointed back at the old instance, which has the same id.
        parent_taxon_fk = old_parent;
        if ((pToROwn != null) && (pToRParent != null))
        {
          // Example: own path ";5;7;" starts with parent path ";5;", so nothing is updated. If the
          // parent's path no longer prefixes this one, the descendants are out of date.
          updateChildTaxa = !pToROwn.startsWith(pToRParent);// update if the paths diverge
          if ((this.getPrimaryKey() == null))
          {// a node without primary key has no children to update
            updateChildTaxa = false;
          }
        }
      } else
      {
        updateChildTaxa = true;
      }
    }
    if (updateChildTaxa)
    { //update of all taxa

      System.out.println("Parent changed, updating child taxa:");
      // The list is ordered by pathToRoot. A parent's path is a prefix of its children's, so
      // parents are visited before their children and each child builds on its parent's already
      // refreshed path.
      List<JPATaxon> list = getAllTaxaBelow();
      for (JPATaxon tax : list)
      {
        System.out.println("updating: " + tax);
        tax.setDisplay_string(tax.generateDisplayString());
        tax.generatePathToRoot();
      }
    }
  }

  // Example: root 5 has path ";". Its child 7 gets ";5;" and a grandchild gets ";5;7;". If the
  // parent has no path yet, the result starts with the parent's id alone.
  public void generatePathToRoot()
  {
    if (parent_taxon_fk != null)
    {// the path is the parent's path followed by the parent's id
      if (parent_taxon_fk.getPathToRoot() != null)
      {
        setPathToRoot(parent_taxon_fk.getPathToRoot() + parent_taxon_fk.getPrimaryKey() + ";");
      } else
      {
        setPathToRoot(parent_taxon_fk.getPrimaryKey() + ";");
      }
    } else
    {
      // A root gets ";" so that its children's paths begin with a separator and match the "%;id;%"
      // pattern.
      pathToRoot = ";";
    }
  }

  @Override
  public String[] getPreviewColumns()
  {
    return new String[]
            {
              "taxon_id", "display_string", "pathToRoot", "valid"
            };
  }

  public List<JPAObservation> getObservations()
  {
    if (observations == null)
    {
      observations = new ArrayList<JPAObservation>();
    }
    return Collections.unmodifiableList(observations);
  }
}
