/*
 * JPA entity for one row of the observation.description_detail table: a single recorded value
 * (number, text, list element or range and statistics, with unit, method and observation period)
 * belonging to one column of one description. The two named queries load all details of a
 * description, with their references fetched in the same SQL, and bulk-delete them.
 * setDescription_fk calls into the parent description so its side of the relation is told about
 * changes, and the version field gives optimistic locking. The overridden JPAObject methods expose
 * the fields by column name, so generic code can read, write, list and preview this entity without
 * knowing its type.
 */
package de.brarator.edaphobase.jpaobjects.observation;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.QueryHint;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

/***
 * Object representing a row in "description_detail"-table
 */
@Entity
@Table(name = "description_detail",schema = "observation")
@NamedQueries({
    // The find query binds :description to a JPADescription entity, because it compares against
    // the relation rather than a raw id. The left-join-fetch hints make EclipseLink load the five
    // associations in the same select with outer joins, so details with a null unit or list
    // element are still returned. Rows are read in JDBC batches of 50. The delete query is a JPQL
    // bulk delete: it does not pass through setDescription_fk, so description objects already
    // loaded in memory keep the removed details in their collections.
    @NamedQuery(
            name = "findAllDescriptionDetailsByDescription",
            query = "SELECT C FROM JPADescriptionDetail C WHERE C.description_fk=:description",
            hints = 
            {   @QueryHint(name = "eclipselink.left-join-fetch", value = "C.list_element_fk"),
                    @QueryHint(name = "eclipselink.left-join-fetch", value = "C.column_fk"),
                    @QueryHint(name = "eclipselink.left-join-fetch", value = "C.description_fk"),
                    @QueryHint(name = "eclipselink.left-join-fetch", value = "C.measurement_method_fk"),
                    @QueryHint(name = "eclipselink.left-join-fetch", value = "C.unit_fk"),
                    @QueryHint(name = "eclipselink.jdbc.fetch-size", value = "50")
            }
        ),
    @NamedQuery(
            name = "deleteAllDescriptionDetailsByDescription",
            query = "DELETE FROM JPADescriptionDetail C WHERE C.description_fk=:description"
        )
    })
public class JPADescriptionDetail extends JPAObject {
	private static final long serialVersionUID = 1L;

	// allocationSize 1 means each insert takes exactly one value from the database sequence. The
	// id stays null until the entity is persisted, and equals relies on that.
	@Id
    @SequenceGenerator(initialValue = 1, name = "observation_description_detail_id_seq", allocationSize = 1, sequenceName = "description_detail_description_detail_id_seq",  schema = "observation")
    @GeneratedValue(generator = "observation_description_detail_id_seq")
    @Column(name = "description_detail_id")
    private Long description_detail_id;

    // java.sql.Date holds only a calendar day, so the observation period is day-precise, unlike
    // the date field below, which is a Timestamp.
    @Column(name = "observation_from")
	private Date observation_from;

	@Column(name = "observation_till")
	private Date observation_till;

    // Stored as numeric in the database but held as Double here, so decimal values go through
    // binary floating-point conversion on every load and save.
    @Column(name = "value", columnDefinition = "numeric")
    private Double value;

    // No column name is given, so it defaults to the field name "text". The setter routes values
    // through the inherited checkString.
    @Column(columnDefinition = "text")
	private String text;

	// With no @Column annotation this maps to a column named after the field, "date".
	private Timestamp date;

	// Both this reference and measurement_method_fk point at element_id of a selective-list
	// element, so the two may hold elements from different lists.
	@ManyToOne
	@JoinColumn(name = "list_element_fk", referencedColumnName = "element_id")
	private JPASelectiveElement list_element_fk;

	// The cascade is explicitly empty, as it is for unit_fk. The referenced column and unit must
	// already be persisted, and saving this detail never saves or removes them.
	@ManyToOne(cascade = {})
	@JoinColumn(name = "column_fk", referencedColumnName = "column_id")
	private JPAColumn column_fk;

	// This side owns the foreign key. Changes should go through setDescription_fk so that the
	// description object is informed as well.
	@ManyToOne
	@JoinColumn(name = "description_fk", referencedColumnName = "description_id")
	private JPADescription description_fk;

	@ManyToOne
	@JoinColumn(name = "measurement_method_fk", referencedColumnName = "element_id")
	private JPASelectiveElement measurement_method_fk;

    // min_value, max_value, standard_deviation and average describe a spread of measurements, as
    // opposed to the single value. All are numeric columns held as Double.
    @Column(name = "min_value", columnDefinition = "numeric")
    private Double min_value;

    @Column(name = "max_value", columnDefinition = "numeric")
    private Double max_value;

    @Column(name = "standard_deviation", columnDefinition = "numeric")
    private Double standard_deviation;

	@ManyToOne(cascade = {})
	@JoinColumn(name = "unit_fk", referencedColumnName = "unit_id")
	private JPAUnit unit_fk;

    @Column(name = "average", columnDefinition = "numeric")
    private Double average;

	// This is the only integer-valued measurement field. useValuesFrom and setContentByColumnName
	// copy it as an Integer, not a Double.
	@Column(name = "average_reference_parameter")
	private Integer average_reference_parameter;

	////////////// Special JPA specific values
	
	@Column(name = "deleted")
	private Boolean deleted = false;

	// JPA increments this on each update and rejects an update whose version no longer matches the
	// row. Setting it by hand changes which version the next update is checked against.
	@Version
	private Long  versionfield;
	
	public void setVersionfield(Long versionfield) {
		this.versionfield = versionfield;
	}

	public Long getVersionfield() {
		return versionfield;
	}
	//////////////////////////////////////////

	public Long getDescription_detail_id() {
		return description_detail_id;
	}

	public void setDescription_detail_id(Long descriptionDetailId) {
		description_detail_id = descriptionDetailId;
	}

	public Date getObservation_from() {
		return observation_from;
	}

	public void setObservation_from(Date observationFrom) {
		observation_from = observationFrom;
	}

	public Date getObservation_till() {
		return observation_till;
	}

	public void setObservation_till(Date observationTill) {
		observation_till = observationTill;
	}

    public Double getValue() {
		return value;
	}

    public void setValue(Double value) {
		this.value = value;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		// This is the only setter that transforms its input, via the inherited checkString. copy
		// and setContentByColumnName use this setter, while useValuesFrom assigns the field
		// directly and skips the check.
		this.text = checkString(text);
	}

	public Timestamp getDate() {
		return date;
	}

	public void setDate(Timestamp date) {
		this.date = date;
	}

	public JPASelectiveElement getList_element_fk() {
		return list_element_fk;
	}

	public void setList_element_fk(JPASelectiveElement listElementFk) {
		list_element_fk = listElementFk;
	}

	public JPAColumn getColumn_fk() {
		return column_fk;
	}

	public void setColumn_fk(JPAColumn columnFk) {
		column_fk = columnFk;
	}

	public JPADescription getDescription_fk() {
		return description_fk;
	}

	// The parent is notified before the field changes. A non-null argument only calls
	// addDescriptionDetailInternal on the new description; the previous description is not told to
	// remove this detail. Only passing null calls removeDescriptionDetailInternal on the current
	// one. For example, moving a detail from description A to B calls only B's add method.
	public void setDescription_fk(JPADescription descriptionFk) {
		if (descriptionFk != null){
			descriptionFk.addDescriptionDetailInternal(this);
		} else {
			if (description_fk != null) {
				description_fk.removeDescriptionDetailInternal(this);
			}
		}
		description_fk = descriptionFk;
	}

	public JPASelectiveElement getMeasurement_method_fk() {
		return measurement_method_fk;
	}

	public void setMeasurement_method_fk(JPASelectiveElement measurementMethodFk) {
		measurement_method_fk = measurementMethodFk;
	}

    public Double getMin_value() {
        return min_value;
    }

    public void setMin_value(Double minValue) {
        min_value = minValue;
    }

    public Double getMax_value() {
        return max_value;
    }

    public void setMax_value(Double maxValue) {
        max_value = maxValue;
    }

    public Double getStandard_deviation() {
        return standard_deviation;
    }

    public void setStandard_deviation(Double standardDeviation) {
        standard_deviation = standardDeviation;
    }



	/**
	 * Test if the data values of object are null
	 * @return return true if all checked values are null, false if not
	 */
	public boolean isEmpty(){
		// Only data fields are checked. The id, column, description, standard_deviation, version
		// and deleted flag are ignored. A detail whose only value is a standard deviation
		// therefore counts as empty.
		if(value==null && text==null && max_value==null && min_value==null && date==null && average==null && average_reference_parameter==null && 
				list_element_fk==null && observation_from==null && observation_till==null &&
				unit_fk==null && this.measurement_method_fk == null){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Take over the values of detail; the column is only taken if none is set yet
	 * @param detail Objects to use
	 */
	public void useValuesFrom(JPADescriptionDetail detail){
		// The column is kept if already set. The text is always overwritten, even with null. Every
		// other field is replaced only when the source has a non-null value. For example, if the
		// source has text null and value 3.5, this detail loses its text and its value becomes
		// 3.5. The id, description, version and deleted flag are never taken.
		if(this.column_fk==null) this.column_fk = detail.getColumn_fk();
		this.text = detail.getText();
		if(detail.getValue()!=null) this.value = Double.valueOf(detail.getValue());
		if(detail.getMax_value()!=null) this.max_value = Double.valueOf(detail.getMax_value());
		if(detail.getMin_value()!=null) this.min_value = Double.valueOf(detail.getMin_value());
		if(detail.getAverage()!=null) this.average = Double.valueOf(detail.getAverage());
		if(detail.getAverage_reference_parameter()!=null) this.average_reference_parameter = Integer.valueOf(detail.getAverage_reference_parameter());
		if(detail.getStandard_deviation()!=null) this.standard_deviation = Double.valueOf(detail.getStandard_deviation());

		// A new Timestamp is built from epoch milliseconds, so this detail does not share the
		// source's mutable object. Any sub-millisecond nanoseconds of the source are dropped.
		if(detail.getDate()!=null) this.date = new java.sql.Timestamp(detail.getDate().getTime());

		// The observation dates are also copied into new Date objects rather than shared.
		if(detail.getObservation_from()!=null) this.observation_from = new Date(detail.getObservation_from().getTime());
		if(detail.getObservation_till()!=null) this.observation_till = new Date(detail.getObservation_till().getTime());

		// Entity references are shared, not copied, because they point at existing rows.
		if(detail.getUnit_fk()!=null) this.unit_fk = detail.getUnit_fk();
		if(detail.getMeasurement_method_fk()!=null) this.measurement_method_fk = detail.getMeasurement_method_fk();
		if(detail.getList_element_fk()!=null) this.list_element_fk = detail.getList_element_fk();
	}

	public JPAUnit getUnit_fk() {
		return unit_fk;
	}

	public void setUnit_fk(JPAUnit unitFk) {
		unit_fk = unitFk;
	}

	public Double getAverage() {
		return average;
	}

	public void setAverage(Double average) {
		this.average = average;
	}

	public Integer getAverage_reference_parameter() {
		return average_reference_parameter;
	}

	public void setAverage_reference_parameter(Integer averageReferenceParameter) {
		average_reference_parameter = averageReferenceParameter;
	}


	// The copy has no id, version or description and starts with deleted false, so persisting it
	// creates a new row that still needs a parent. Unlike useValuesFrom, the dates and the
	// timestamp are shared with this object, not re-created. The unit is assigned even when null.
	@Override
	public JPAObject copy(){
		JPADescriptionDetail detail = new JPADescriptionDetail();
		if(this.column_fk!=null) detail.setColumn_fk(this.getColumn_fk());
		if(this.date!=null) detail.setDate(this.getDate());
		if(this.list_element_fk!=null) detail.setList_element_fk(this.getList_element_fk());
		if(this.max_value!=null) detail.setMax_value(Double.valueOf(this.getMax_value()));
		if(this.min_value!=null) detail.setMin_value(Double.valueOf(this.getMin_value()));
		if(this.measurement_method_fk!=null) detail.setMeasurement_method_fk(this.getMeasurement_method_fk());
		if(this.observation_from!=null) detail.setObservation_from(this.getObservation_from());
		if(this.observation_till!=null) detail.setObservation_till(this.getObservation_till());
		if(this.standard_deviation!=null) detail.setStandard_deviation(this.getStandard_deviation());
		if(this.average!=null) detail.setAverage(this.getAverage());
		if(this.average_reference_parameter!=null) detail.setAverage_reference_parameter(this.getAverage_reference_parameter());
		if(this.text!=null) detail.setText(this.getText());
		if(this.value!=null) detail.setValue(this.getValue());
		detail.setUnit_fk(this.getUnit_fk());
		return detail;
	}

	@Override
	public long count() {
		// Delegates to the inherited countByName using the entity name, so the count covers all
		// description details, not just those of one description.
		return JPAObject.countByName("JPADescriptionDetail");
	}

	@Override
	public boolean equals(JPAObject compare) {
		if(compare==null) return false;
		if(this == compare){
			return true;
		}
		if(!(compare instanceof JPADescriptionDetail)){
			return false;
		}
		if(this.getPrimaryKey()!=null && compare.getPrimaryKey()!=null){
			return this.getPrimaryKey().equals(compare.getPrimaryKey());
		}else{
			return false;
		}
	}

	@Override
	public Object getContentByColumnName(String column) {
		if(column.equals("description_detail_id")){
			return this.getDescription_detail_id();
		}else if(column.equals("observation_from")){
			return this.getObservation_from();
		}else if(column.equals("observation_till")){
			return this.getObservation_till();
		}else if(column.equals("value")){
			return this.getValue();
		}else if(column.equals("text")){
			return this.getText();
		}else if(column.equals("date")){
			return this.getDate();
		}else if(column.equals("list_element_fk")){
			return this.getList_element_fk();
		}else if(column.equals("column_fk")){
			return this.getColumn_fk();
		}else if(column.equals("description_fk")){
			return this.getDescription_fk();
		}else if(column.equals("measurement_method_fk")){
			return this.getMeasurement_method_fk();
		}else if(column.equals("min_value")){
			return this.getMin_value();
		}else if(column.equals("max_value")){
			return this.getMax_value();
		}else if(column.equals("standard_deviation")){
			return this.getStandard_deviation();
		}else if(column.equals("average")){
			return this.getAverage();
		}else if(column.equals("average_reference_parameter")){
			return this.getAverage_reference_parameter();
		}else if(column.equals("unit_fk")){
			return this.getUnit_fk();
		}else if(column.equals("versionfield")){
			return this.getVersionfield();
		}else if(column.equals("deleted")){
			return this.getDeleted();
		}else{
			return null;
		}
	}
	@Override
	public String[] listColumns() {
		// The index order must match getContentsAsArray entry for entry (18 columns each). This
		// order differs from the one used in getContentByColumnName.
		return new String[]{"description_detail_id", "observation_from", "observation_till", "value", "text", "date", "list_element_fk", "column_fk", "description_fk", "measurement_method_fk", "min_value", "max_value", "unit_fk", "average", "average_reference_parameter", "standard_deviation", "versionfield", "deleted"};
	}
	@Override
	public Object[] getContentsAsArray() {
		// Fields are read directly, in the same order as listColumns, so index i of both arrays
		// refers to the same column.
		return new Object[]{this.description_detail_id, this.observation_from, this.observation_till, this.value, this.text, this.date, 
				this.list_element_fk, this.column_fk, this.description_fk, this.measurement_method_fk, this.min_value, this.max_value, this.unit_fk, 
				this.average, this.average_reference_parameter, this.standard_deviation, this.versionfield, this.deleted};
	}
	@Override
	public Boolean getDeleted() {
		// The soft-delete flag defaults to false, but setDeleted and setContentByColumnName can
		// set it to null.
		return deleted;
	}

	@Override
	public String getDisplayString() {
		// The display string is the free text, so details holding only numbers display as null.
		return this.getText();
	}
	@Override
	public Long getPrimaryKey() {
		return this.getDescription_detail_id();
	}
	@Override
	public boolean setContentByColumnName(String column, Object content) {
		if(content==null){
			if(column.equals("description_detail_id")){
				this.setDescription_detail_id(null); return true;
			}else if(column.equals("observation_from")){
				this.setObservation_from(null); return true;
			}else if(column.equals("observation_till")){
				this.setObservation_till(null); return true;
			}else if(column.equals("value")){
				this.setValue(null); return true;
			}else if(column.equals("text")){
				this.setText(null); return true;
			}else if(column.equals("date")){
				this.setDate(null); return true;
			}else if(column.equals("list_element_fk")){
				this.setList_element_fk(null); return true;
			}else if(column.equals("column_fk")){
				this.setColumn_fk(null); return true;
			}else if(column.equals("description_fk")){
				this.setDescription_fk(null); return true;
			}else if(column.equals("measurement_method_fk")){
				this.setMeasurement_method_fk(null); return true;
			}else if(column.equals("min_value")){
				this.setMin_value(null); return true;
			}else if(column.equals("max_value")){
				this.setMax_value(null); return true;
			}else if(column.equals("standard_deviation")){
				this.setStandard_deviation(null); return true;
			}else if(column.equals("average")){
				this.setAverage(null); return true;
			}else if(column.equals("average_reference_parameter")){
				this.setAverage_reference_parameter(null); return true;
			}else if(column.equals("unit_fk")){
				this.setUnit_fk(null); return true;
			}else if(column.equals("deleted")){
				this.setDeleted(null); return true;
			}
		} else {
			if(column.equals("description_detail_id") && content instanceof java.lang.Long ){
				this.setDescription_detail_id((java.lang.Long) content);  return true;
			}else if(column.equals("observation_from") && content instanceof java.sql.Date ){
				this.setObservation_from((java.sql.Date) content);  return true;
			}else if(column.equals("observation_till") && content instanceof java.sql.Date ){
				this.setObservation_till((java.sql.Date) content);  return true;
			}else if(column.equals("value") && content instanceof java.lang.Double ){
				this.setValue((java.lang.Double) content);  return true;
			}else if(column.equals("text") && content instanceof java.lang.String ){
				this.setText((java.lang.String) content);  return true;
			}else if(column.equals("date") && content instanceof java.sql.Timestamp ){
				this.setDate((java.sql.Timestamp) content);  return true;
			}else if(column.equals("list_element_fk") && content instanceof de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement ){
				this.setList_element_fk((de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement) content);  return true;
			}else if(column.equals("column_fk") && content instanceof JPAColumn ){
				this.setColumn_fk((JPAColumn) content);  return true;
			}else if(column.equals("description_fk") && content instanceof JPADescription ){
				this.setDescription_fk((JPADescription) content);  return true;
			}else if(column.equals("measurement_method_fk") && content instanceof de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement ){
				this.setMeasurement_method_fk((de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement) content);  return true;
			}else if(column.equals("min_value") && content instanceof java.lang.Double ){
				this.setMin_value((java.lang.Double) content);  return true;
			}else if(column.equals("max_value") && content instanceof java.lang.Double ){
				this.setMax_value((java.lang.Double) content);  return true;
			}else if(column.equals("standard_deviation") && content instanceof java.lang.Double ){
				this.setStandard_deviation((java.lang.Double) content);  return true;
			}else if(column.equals("average") && content instanceof java.lang.Double ){
				this.setAverage((java.lang.Double) content);  return true;
			}else if(column.equals("average_reference_parameter") && content instanceof java.lang.Integer ){
				this.setAverage_reference_parameter((java.lang.Integer) content);  return true;
			}else if(column.equals("unit_fk") && content instanceof JPAUnit ){
				this.setUnit_fk((JPAUnit) content);  return true;
			}else if(column.equals("deleted") && content instanceof Boolean ){
				this.setDeleted((Boolean) content); return true;
			}else{
				return false;
			}
		}
		// Reached only when content is null and the column name matched none of the branches
		// above.
		return false;
	}
	@Override
	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;

	}

	@Override
	public String[] getDefaultOrderColums() {
		// The default order is by id, which follows sequence order and therefore insertion order.
		return new String[]{"description_detail_id"};
	}





	@Override
	public String[] getPreviewColumns() {
		// The preview shows the id and the two main data fields, text and value.
		return new String[]{"description_detail_id","text","value"};
	}

}
