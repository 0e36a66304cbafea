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

/**
 * Entity for observation.unit. A unit whose base_unit_fk is null is a base unit (see
 * getBaseUnits); other units point to their base unit and keep a formula for converting each way.
 */
@Entity
@Table(name = "unit", schema = "observation")
@NamedQueries({
@NamedQuery(name = "listAllUnits", query = "SELECT U FROM JPAUnit U"),
@NamedQuery(name = "getStandardUnitForColumn", query = "SELECT C.unit_fk FROM JPAColumn C WHERE C.column_id = :column"),
@NamedQuery(name = "getBaseUnitForUnit", query = "SELECT U.base_unit_fk FROM JPAUnit U WHERE U.unit_id = :unit"),
@NamedQuery(name = "getPossibleUnitsForBaseUnit", query = "SELECT U FROM JPAUnit U WHERE U.base_unit_fk.unit_id = :unit"),
@NamedQuery(name = "getBaseUnits", query = "SELECT U FROM JPAUnit U WHERE U.base_unit_fk IS NULL")
})
public class JPAUnit extends JPAObject {
	private static final long serialVersionUID = 1L;

	public final static String SUGGEST_UNIT_FILTER = "C.name";
	// Suggestion query lists only units not flagged deleted. SUGGEST_UNIT_FILTER refers to the
	// alias "C" used here, so both must change together.
	public final static String SUGGEST_UNIT = "Select C.unit_id, C.name FROM JPAUnit C WHERE C.deleted = false";
	
	public JPAUnit(){
		
	}

	// allocationSize 1 takes every new id straight from the database sequence, one call per
	// insert, so ids stay in step with a sequence that increments by 1.
	@Id
	@SequenceGenerator(name="observation_unit_id_seq",initialValue=1, sequenceName="unit_unit_id_seq", schema="observation", allocationSize = 1)
	@GeneratedValue(generator="observation_unit_id_seq")
	@Column(name = "unit_id")
	private Long unit_id;

	@Column(name = "name")
	private String name;

	// No cascade, so saving or removing a unit never touches its base unit; that unit must already
	// be persisted. The join column is declared as integer although unit_id is held as a Long.
	@ManyToOne(cascade = {})
	@JoinColumn(name = "base_unit_fk", referencedColumnName = "unit_id", columnDefinition = "integer")
	private JPAUnit base_unit_fk;

	@Column(name = "formular_to_base_unit")
	private String formular_to_base_unit;

	@Column(name = "formular_from_base_unit")
	private String formular_from_base_unit;

	@Column(name = "deleted")
	private Boolean deleted = false;
	
	// Optimistic-lock version. The provider increments it on each update and checks it on write.
	@Version
	private Long versionfield;
	
	public void setVersionfield(Long versionfield) {
		this.versionfield = versionfield;
	}

	public Long getVersionfield() {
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

	// Unlike the from-base-unit setter, this one passes the value through checkString.
	public void setFormular_to_base_unit(String formularToBaseUnit) {
		this.formular_to_base_unit = this.checkString(formularToBaseUnit);
	}

	public Long getUnit_id() {
		return unit_id;
	}

	public void setUnit_id(Long unitId) {
		this.unit_id = unitId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = this.checkString(name);
	}

	public JPAUnit getBase_unit_fk() {
		return base_unit_fk;
	}

	public void setBase_unit_fk(JPAUnit base_unit_fk) {
		this.base_unit_fk = base_unit_fk;
	}
	
	// The copy gets no id and no version, so persisting it inserts a new row. The base unit is
	// shared by reference, not copied.
	@Override
	public JPAObject copy() {
		JPAUnit unit = new JPAUnit();
		
		unit.setName(getName());
		unit.setBase_unit_fk(getBase_unit_fk());
		unit.setFormular_from_base_unit(getFormular_from_base_unit());
		unit.setFormular_to_base_unit(getFormular_to_base_unit());
		unit.setDeleted(getDeleted());
		
		return unit;
	}

	@Override
	public long count() {
		return JPAObject.countByName(this.getClass().getSimpleName());
	}

	// Names match listColumns. An unknown name logs to stderr and returns null, which callers
	// cannot tell apart from a null field.
	@Override
	public Object getContentByColumnName(String columnName) {
		if(columnName.equals("unit_id")){
			return this.getUnit_id();
		}
		else if(columnName.equals("name")){
			return this.getName();
		}
		else if(columnName.equals("base_unit_fk")){
			return this.getBase_unit_fk();
		}
		else if(columnName.equals("formular_from_base_unit")){
			return this.getFormular_from_base_unit();
		}
		else if(columnName.equals("formular_to_base_unit")){
			return this.getFormular_to_base_unit();
		}
		else if(columnName.equals("versionfield")){
			return this.getVersionfield();
		}
		System.err.println("JPAUnit.getContentByColumnName:  Could not find column: "+columnName +" on object.");
		return null;
	}

	@Override
	public Object[] getContentsAsArray() {
		// Element order must stay aligned with listColumns.
		return new Object[]{this.getUnit_id(),this.getName(),this.getBase_unit_fk(),this.getFormular_from_base_unit(),this.getFormular_to_base_unit(), this.getVersionfield()};
	}

	@Override
	public Boolean getDeleted() {
		return this.deleted;
	}

	@Override
	public String getDisplayString() {
		return this.getName();
	}

	@Override
	public Long getPrimaryKey() {
		return this.getUnit_id();
	}

	// deleted is not listed, so it can be neither read nor written by column name.
	@Override
	public String[] listColumns() {
		return new String[]{"unit_id","name","base_unit_fk","formular_from_base_unit","formular_to_base_unit", "versionfield"};
	}

	// For non-null content, returns true only when the value was stored. A value of the wrong type
	// is rejected, and versionfield cannot be set here.
	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		if(content==null){
			boolean rv = false;
			rv = columnName.equals("unit_id");
			if(rv){
				this.setUnit_id(null);
			}
			rv = rv && columnName.equals("name");
			if(rv){
				this.setName(null);
			}
			rv = rv && columnName.equals("base_unit_fk");
			if(rv){
				this.setBase_unit_fk(null);
			}
			rv = rv && columnName.equals("formular_from_base_unit");
			if(rv){
				this.setFormular_from_base_unit(null);
			}
			rv = rv && columnName.equals("formular_to_base_unit");
			if(rv){
				this.setFormular_to_base_unit(null);
			}
			return rv;
		}
		else if(columnName.equals("unit_id") && content instanceof Long){
			this.setUnit_id((Long)content);
			return true;
		}
		else if(columnName.equals("name") && content instanceof String){
			this.setName((String)content);
			return true;
		}
		else if(columnName.equals("base_unit_fk") && content instanceof JPAUnit){
			this.setBase_unit_fk((JPAUnit)content);
			return true;
		}
		else if(columnName.equals("formular_from_base_unit") && content instanceof String){
			this.setFormular_from_base_unit((String)content);
			return true;
		}
		else if(columnName.equals("formular_to_base_unit") && content instanceof String){
			this.setFormular_to_base_unit((String)content);
			return true;
		}
		System.err.println("JPAUnit.setContentByColumnName: could not set content for columnName:"+columnName+" type mismatch or column not found.");
		return false;
	}

	@Override
	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	@Override
	public String[] getDefaultOrderColums() {
		return new String[]{"unit_id"};
	}

	@Override
	public String[] getPreviewColumns() {
		return new String[]{"unit_id","name"};
	}



}
