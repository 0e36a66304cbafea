/*
 * Maps one row of the observation.unit table: a named unit that may point to a base unit, with two
 * text formulas for converting to and from that base. Units with no base unit are the base units,
 * and the named queries find them, the units derived from one base, a unit's base, and the
 * standard unit set on a column. A deleted flag marks units as removed, and the SUGGEST_UNIT query
 * lists only units where it is false. The column-name accessors give field-level read and write
 * access, with the id settable only once.
 */
package de.brarator.edaphobase.jpaobjects.observation;

import de.brarator.edaphobase.jpaobjects.JPAObject;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "unit", schema = "observation")
@NamedQueries({
    // The :column and :unit parameters take ids; getPossibleUnitsForBaseUnit matches on the id of
    // each unit's base.
    @NamedQuery(name = "listAllUnits", query = "SELECT U FROM JPAUnit U"),
    @NamedQuery(name = "getStandardUnitForColumn", query = "SELECT C.unit_fk FROM JPAColumn C WHERE C.column_id = :column"),
    @NamedQuery(name = "getBaseUnitForUnit", query = "SELECT U.base_unit_fk FROM JPAUnit U WHERE U.unit_id = :unit"),
    @NamedQuery(name = "getPossibleUnitsForBaseUnit", query = "SELECT U FROM JPAUnit U WHERE U.base_unit_fk.unit_id = :unit"),
    @NamedQuery(name = "getBaseUnits", query = "SELECT U FROM JPAUnit U WHERE U.base_unit_fk IS NULL")
})
public class JPAUnit extends JPAObject {
    // SUGGEST_UNIT returns id and name pairs of units not flagged deleted, and SUGGEST_UNIT_FILTER
    // names the name path under the same alias C.
    public static final String SUGGEST_UNIT_FILTER = "C.name";
    public static final String SUGGEST_UNIT = "Select C.unit_id, C.name FROM JPAUnit C WHERE C.deleted = false";
    
	private static final long serialVersionUID = 1L;

	public JPAUnit(){
		
	}

	// Ids come one at a time from the observation unit sequence.
	@Id
	@SequenceGenerator(
	    name="observation_unit_id_seq",
	    initialValue=1, 
	    sequenceName="unit_unit_id_seq",
	    schema = "observation", 
	    allocationSize = 1 
	    )
	@GeneratedValue(generator="observation_unit_id_seq")
	@Column(name = "unit_id")
	private Long unit_id;

	@Column(name = "name")
	private String name;

	// A self-reference with no cascade: saving or removing a unit does not save or remove its base
	// unit. A null value marks a base unit.
	@ManyToOne(cascade = { })
	@JoinColumn(name = "base_unit_fk", referencedColumnName = "unit_id", columnDefinition = "integer")
	private JPAUnit base_unit_fk;

	@Column(name = "formular_to_base_unit")
	private String  formular_to_base_unit;

	@Column(name = "formular_from_base_unit")
	private String formular_from_base_unit;
	
    // New units start with deleted set to false.
    @Column(name = "deleted")
    private Boolean deleted = false;

    @Version
	private Long versionfield;


        
	public void setVersionfield(Long version){
		versionfield = version;	
			
	}

	public Long getVersionfield(){
		return versionfield;
	}

	
	public String getFormular_from_base_unit() {
		return formular_from_base_unit;
	}

	public void setFormular_from_base_unit(String formular_from_base_unit) {
		this.formular_from_base_unit = formular_from_base_unit;
	}

	public String getFormular_to_base_unit() {
		return formular_to_base_unit;
	}

	// Passes the value through checkString, as setName does; the from-base setter stores its value
	// unchanged.
	public void setFormular_to_base_unit(String f) {
		formular_to_base_unit = checkString(f);
	}

	public Long getUnit_id() {
		return unit_id;
	}

	// the id can only be set once
	public void setUnit_id(Long unit_id) {
		// While an id is present, later calls, including null, are ignored.
		if (this.unit_id == null) this.unit_id = unit_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = checkString(name);
	}

	public JPAUnit getBase_unit_fk() {
		return base_unit_fk;
	}

	public void setBase_unit_fk(JPAUnit base_unit_fk) {
		this.base_unit_fk = base_unit_fk;
	}
	
	

	@Override
	public JPAObject copy() {
		// The copy has no id or version. It shares the same base unit reference and copies the
		// name, both formulas and the deleted flag.
		JPAUnit u = new JPAUnit();
		u.setName(getName());
		u.setBase_unit_fk(getBase_unit_fk());
		u.setFormular_from_base_unit(getFormular_from_base_unit());
		u.setFormular_to_base_unit(getFormular_to_base_unit());
                u.setDeleted(getDeleted());
		return u;
	}

	@Override
	public long count() {
		return JPAObject.countByName(this.getClass().getSimpleName());
	}

	@Override
	public Object getContentByColumnName(String columnName) {
        // The deleted flag cannot be read this way. An unknown name is logged to stderr and
        // returns null.
        if(columnName.equals("unit_id")) return this.getUnit_id();
        if(columnName.equals("name")) return this.getName();
        if(columnName.equals("base_unit_fk")) return this.getBase_unit_fk();
        if(columnName.equals("formular_from_base_unit")) return this.getFormular_from_base_unit();
        if(columnName.equals("formular_to_base_unit")) return this.getFormular_to_base_unit();
        if(columnName.equals("versionfield")) return this.getVersionfield();
        
        System.err.println("JPAUnit.getContentByColumnName:  Could not find column: " +columnName+" on object.");
        return null;
	}

	@Override
	public Object[] getContentsAsArray() {
        // Same order as listColumns.
        return new Object[] {unit_id, name, base_unit_fk, formular_from_base_unit, formular_to_base_unit, versionfield};
	}

	@Override
	public Boolean getDeleted() {
		return deleted;
	}

	@Override
	public String getDisplayString() {
		return getName();
	}

	@Override
	public Long getPrimaryKey() {
		return getUnit_id();
	}

	@Override
	public String[] listColumns() {
		return new String[]{"unit_id","name","base_unit_fk","formular_from_base_unit","formular_to_base_unit", "versionfield"};
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
        // Each matching name clears its field and sets rv, so only versionfield and unknown names
        // return false. A null for unit_id is ignored once an id exists.
        if(content == null){
            boolean rv = false;
            if(columnName.equals("unit_id")){this.setUnit_id(null); rv = true;}
            if(columnName.equals("name")){this.setName(null); rv = true;}
            if(columnName.equals("base_unit_fk")){this.setBase_unit_fk(null); rv = true;}
            if(columnName.equals("formular_from_base_unit")){this.setFormular_from_base_unit(null); rv = true;}
            if(columnName.equals("formular_to_base_unit")){this.setFormular_to_base_unit(null); rv = true;}
            return rv;
        }else{
            // The first check whose name and type both match is applied; anything else is logged
            // and rejected.
            if(columnName.equals("unit_id") && content instanceof Long){this.setUnit_id((Long) content); return true;}
            if(columnName.equals("name") && content instanceof String){this.setName((String) content); return true;}
            if(columnName.equals("base_unit_fk") && content instanceof JPAUnit){this.setBase_unit_fk((JPAUnit) content); return true;}
            if(columnName.equals("formular_from_base_unit") && content instanceof String){this.setFormular_from_base_unit((String) content); return true;}
            if(columnName.equals("formular_to_base_unit") && content instanceof String){this.setFormular_to_base_unit((String) content); return true;}

            System.err.println("JPAUnit.setContentByColumnName: could not set content for columnName:"+columnName+" type mismatch or column not found.");
            return false;
        }
	}

	@Override
	public void setDeleted(Boolean deleted) {
		// Soft delete: the row remains, and queries such as SUGGEST_UNIT skip it.
		this.deleted = deleted;
	}

	@Override
	public String[] getDefaultOrderColums() {
		// Units sort by id by default.
		return new String[]{"unit_id"};
	}

	@Override
	public String[] getPreviewColumns() {
		return new String[]{"unit_id", "name"};
	}

}
