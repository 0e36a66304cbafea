package de.brarator.edaphobase.jpaobjects.common;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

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
import javax.persistence.Transient;
import javax.persistence.Version;

/**
 * Soft-deletable geographical point named by observation area, site and plot. Rows with deleted =
 * true are left out of the preview query.
 */
@Entity
@Table(name = "geographical_point")
@NamedQueries({ @NamedQuery(name = "findAllGeoPoints", query = ("SELECT C FROM JPAGeoPoint C " +
		"ORDER BY C.observation_area,C.observation_site,C.plot ASC")
)
})
public class JPAGeoPoint extends JPAObject {

	@Transient
	private static final long serialVersionUID = 1L;

	/*
	 * We need two prewies! The first one to show the whole object and the second
	 * one to find an object in a preview list. For the last one this string have to
	 * be filtered using the following contants:
	 */
	public static final String PREVIEW_GEO_POINT_FILTER = "coalesce(" + //
			"CONCAT(C.observation_area, ', ', C.observation_site, ', ', C.plot),"
			+ "CONCAT(C.observation_area, ', ', C.observation_site),"
			+ "CONCAT(C.observation_area, ', ', C.plot)," + //
			"CONCAT(C.observation_site, ', ', C.plot),"
			+ "C.observation_area,C.observation_site,C.plot,''" + //
			")";

	// Uses the same coalesce expression as PREVIEW_GEO_POINT_FILTER; keep them in step. SQL CONCAT
	// with a null part is null, so coalesce takes the first combination whose parts are all
	// present. Area "A", no site and plot "P" skip the first two and give "A, P"; with all three
	// null the label is ''.
	public static final String PREVIEW_GEO_POINT = "SELECT C.geographical_point_id, coalesce(" + //
			"CONCAT(C.observation_area, ', ', C.observation_site, ', ', C.plot),"
			+ "CONCAT(C.observation_area, ', ', C.observation_site),"
			+ "CONCAT(C.observation_area, ', ', C.plot)," + //
			"CONCAT(C.observation_site, ', ', C.plot),"
			+ "C.observation_area,C.observation_site,C.plot,''" + //
			")" + //
			" FROM JPAGeoPoint C WHERE C.deleted = false ";

	// With allocationSize 1, each new point draws exactly one value from the database sequence.
	// The generator name differs from the sequence name and only links @GeneratedValue to it.
	@Id
	@SequenceGenerator(name = "observation_geopoint_id_seq", initialValue = 1,sequenceName = "geographical_point_geographical_point_id_seq", allocationSize = 1)
	@GeneratedValue(generator = "observation_geopoint_id_seq")
	@Column(name = "geographical_point_id")
	private Long geographical_point_id;

	@Column(name = "observation_area")
	private String observation_area;

	@Column(name = "observation_site")
	private String observation_site;

	@Column(name = "plot")
	private String plot;

	@Column(name = "remark")
	private String remark;

	@Column(name = "coordinate_source")
	private String coordinateSource;

	@Column(name = "original_cite")
	private String originalCite;

	@Column(name = "longitude")
	private Double longitude;

	@Column(name = "latitude")
	private Double latitude;

	@Column(name = "altitude")
	private Double altitude;

	@Column(name = "radius")
	private Double radius;

	@ManyToOne
	@JoinColumn(name = "country_fk", referencedColumnName = "element_id")
	private JPASelectiveElement country;

	@ManyToOne
	@JoinColumn(name = "district_fk", referencedColumnName = "element_id")
	private JPASelectiveElement district;

	public JPASelectiveElement getCountry() {
		return country;
	}

	public void setCountry(JPASelectiveElement country) {
		this.country = country;
	}

	public JPASelectiveElement getDistrict() {
		return district;
	}

	public void setDistrict(JPASelectiveElement district) {
		this.district = district;
	}

	// Optimistic-locking version managed by the JPA provider; copy() does not carry it over.
	@Version
	private Long versionfield;

	// Soft-delete flag, false for new points and copies.
	@Column(name = "deleted")
	private Boolean deleted = false;

	public void setVersionfield(Long l) {
		this.versionfield = l;

	}

	public Long getVersionfield() {
		return versionfield;
	}

	public Long getGeographical_point_id() {
		return geographical_point_id;
	}

	public void setGeographical_point_id(Long geographicalPointId) {
		this.geographical_point_id = geographicalPointId;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Double getAltitude() {
		return altitude;
	}

	public void setAltitude(Double alt) {
		this.altitude = alt;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public String getObservation_area() {
		return observation_area;
	}

	// Area, site, plot and remark pass through checkString; coordinateSource and originalCite are
	// stored unchanged.
	public void setObservation_area(String observationArea) {
		this.observation_area = checkString(observationArea);
	}

	public String getObservation_site() {
		return observation_site;
	}

	public void setObservation_site(String observationSite) {
		this.observation_site = checkString(observationSite);
	}

	public String getPlot() {
		return plot;
	}

	public void setPlot(String plot) {
		this.plot = checkString(plot);
	}

	public String getCoordinateSource() {
		return coordinateSource;
	}

	public void setCoordinateSource(String coordinateSource) {
		this.coordinateSource = coordinateSource;
	}

	public String getOriginalCite() {
		return originalCite;
	}

	public void setOriginalCite(String originalCite) {
		this.originalCite = originalCite;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = checkString(remark);
	}

	public Double getRadius() {
		return radius;
	}

	public void setRadius(Double radius) {
		this.radius = radius;
	}

	// The copy gets no id, version or deleted state from this point, so it is a new, unsaved
	// point. Country and district are the same referenced entities, not copies.
	@Override
	public JPAObject copy() {
		JPAGeoPoint p;

		p = new JPAGeoPoint();
		if (observation_area != null) {
			p.setObservation_area(new String(this.getObservation_area()));
		}
		if (observation_site != null) {
			p.setObservation_site(new String(this.getObservation_site()));
		}
		if (plot != null) {
			p.setPlot(new String(this.getPlot()));
		}
		if (remark != null) {
			p.setRemark(new String(this.getRemark()));
		}
		if (longitude != null) {
			p.setLongitude(new Double(this.getLongitude()));
		}
		if (latitude != null) {
			p.setLatitude(new Double(this.getLatitude()));
		}
		if (radius != null) {
			p.setRadius(new Double(this.getRadius()));
		}
		if (altitude != null) {
			p.setAltitude(new Double(this.getAltitude()));
		}
		if (originalCite != null) {
			p.setOriginalCite(new String(this.getOriginalCite()));
		}
		if (coordinateSource != null) {
			p.setCoordinateSource(new String(this.getCoordinateSource()));
		}
		if (country != null) {
			p.setCountry(country);
		}
		if (district != null) {
			p.setDistrict(district);
		}

		return p;
	}

	/**
	 * Total values of actual entity
	 */
	@Override
	public long count() {
		return JPAObject.countByName("JPAGeoPoint");

	}

	// Overload taking JPAObject, not Object. Besides the same instance, two points are equal only
	// when both have a primary key and the keys are equal; a point without a key equals nothing
	// but itself.
	@Override
	public boolean equals(JPAObject compare) {
		JPAGeoPoint geo;
		if (compare == null) {
			return false;
		}
		if (!(compare instanceof JPAGeoPoint)) {
			return false;
		}
		geo = (JPAGeoPoint) compare;
		if (geo == this) {
			return true;
		}
		if (geo.getPrimaryKey() != null && getPrimaryKey() == null)
			return false;
		if (geo.getPrimaryKey() != null && getPrimaryKey() != null) {
			return (geo.getPrimaryKey().equals(getPrimaryKey()));
		}
		return false;

	}

	// Names follow listColumns(). An unknown name yields null, just like an unset column; a null
	// columnName throws NullPointerException.
	@Override
	public Object getContentByColumnName(String columnName) {
		if (columnName.equals("geographical_point_id")) {
			return getGeographical_point_id();
		}
		if (columnName.equals("observation_area")) {
			return getObservation_area();
		}
		if (columnName.equals("observation_site")) {
			return getObservation_site();
		}
		if (columnName.equals("plot")) {
			return getPlot();
		}
		if (columnName.equals("remark")) {
			return getRemark();
		}
		if (columnName.equals("longitude")) {
			return getLongitude();
		}
		if (columnName.equals("latitude")) {
			return getLatitude();
		}
		if (columnName.equals("radius")) {
			return getRadius();
		}
		if (columnName.equals("originalCite")) {
			return getOriginalCite();
		}
		if (columnName.equals("coordinateSource")) {
			return getCoordinateSource();
		}
		if (columnName.equals("country")) {
			return getCountry();
		}
		if (columnName.equals("district")) {
			return getDistrict();
		}
		if (columnName.equals("altitude")) {
			return getAltitude();
		}
		if (columnName.equals("versionfield")) {
			return getVersionfield();
		}
		if (columnName.equals("deleted")) {
			return getDeleted();
		}
		return null;
	}

	@Override
	public Boolean getDeleted() {
		return deleted;
	}

	// Joins the non-null parts of area, site and plot with ", ". Area "A" and plot "P" give "A,
	// P"; all null gives an empty string.
	@Override
	public String getDisplayString() {
		StringBuilder sb;

		sb = new StringBuilder();
		if (observation_area != null) {
			sb.append(observation_area);
		}
		if (observation_site != null) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(observation_site);
		}
		if (plot != null) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(plot);
		}
		return sb.toString();
	}

	// Site takes precedence and area is used only when site is null; plot follows. No site, area
	// "A" and plot "P" give "A, P".
	public String getSiteDescriptionName() {
		StringBuilder sb;

		sb = new StringBuilder();
		if (observation_site != null) {
			sb.append(observation_site);
		} else if (observation_area != null) {
			sb.append(observation_area);
		}

		if (plot != null) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(plot);
		}
		return sb.toString();
	}

	@Override
	public Long getPrimaryKey() {
		return this.getGeographical_point_id();
	}

	// Order must match listColumns() position by position.
	@Override
	public Object[] getContentsAsArray() {
		return new Object[] { geographical_point_id, observation_area, observation_site, plot, remark, longitude,
				latitude, altitude, radius, versionfield, originalCite, coordinateSource, country, district, deleted }; // NOSONAR
	}

	@Override
	public String[] listColumns() {
		return new String[] { "geographical_point_id", "observation_area", "observation_site", "plot", "remark",
				"longitude", "latitude", "altitude", "radius", "versionfield", "originalCite", "coordinateSource",
				"country", "district", "deleted" }; // NOSONAR
	}

	@Override
	public boolean setContentByColumnName(String columnName, Object content) {
		Double f;
		boolean rv;

		rv = false;
		if (content == null) {

			rv = columnName.equals("geographical_point_id");
			if (rv) {
				setGeographical_point_id(null);

				rv = columnName.equals("observation_area");
				if (rv) {
					setObservation_area(null);

					rv = columnName.equals("observation_site");
					if (rv) {
						setObservation_site(null);

						rv = columnName.equals("plot");
						if (rv) {
							setPlot(null);

							rv = columnName.equals("remark");
							if (rv) {
								setRemark(null);

								rv = columnName.equals("longitude");
								if (rv) {
									setLongitude(null);

									rv = columnName.equals("latitude");
									if (rv) {
										setLatitude(null);

										rv = columnName.equals("radius");
										if (rv) {
											setRadius(null);

											rv = columnName.equals("originalCite");
											if (rv) {
												setOriginalCite(null);

												rv = columnName.equals("coordinateSource");
												if (rv) {
													setCoordinateSource(null);

													rv = columnName.equals("country");
													if (rv) {
														setCountry(null);

														rv = columnName.equals("district");
														if (rv) {
															setDistrict(null);

															rv = columnName.equals("altitude");
															if (rv) {
																setAltitude(null);

															}

														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}

		} else {
			// Content is dispatched on its runtime type. A value whose type does not fit the named
			// column returns false and changes nothing, e.g. an Integer for longitude, since only
			// Double is accepted. The id is accepted only as Long, and versionfield and deleted
			// cannot be set here.
			if (content instanceof String) {

				String s = (String) content;
				if (columnName.equals("observation_area")) {
					this.setObservation_area(s);
				} else if (columnName.equals("observation_site")) {
					this.setObservation_site(s);
				} else if (columnName.equals("plot")) {
					this.setPlot(s);
				} else if (columnName.equals("originalCite")) {
					this.setOriginalCite(s);
				} else if (columnName.equals("coordinateSource")) {
					this.setCoordinateSource(s);
				} else if (columnName.equals("remark")) {
					this.setRemark(s);
				} else {
					return false;
				}
				rv = true;
			} else if (content instanceof Double) {
				f = (Double) content;
				if (columnName.equals("longitude")) {
					this.setLongitude(f);
				} else if (columnName.equals("latitude")) {
					this.setLatitude(f);
				} else if (columnName.equals("radius")) {
					this.setRadius(f);
				} else if (columnName.equals("altitude")) {
					this.setAltitude(f);
				} else {
					return false;
				}
				rv = true;
			} else if (columnName.equals("geographical_point_id") && content instanceof Long) {
				this.setGeographical_point_id((Long) content);
				rv = true;

			} else if (content instanceof JPASelectiveElement) {
				if (columnName.equals("country")) {
					setCountry((JPASelectiveElement) content);
				} else if (columnName.equals("district")) {
					this.setDistrict((JPASelectiveElement) content);
				} else {
					return false;
				}
				rv = true;
			}
			else rv = false;
		}
		return rv;

	}

	@Override
	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	@Override
	public String[] getDefaultOrderColums() {
		return new String[] { "observation_area", "observation_plot", "plot" };
	}

	// Columns the preview shows: the id plus the three parts of its label.
	@Override
	public String[] getPreviewColumns() {
		return new String[] { "geographical_point_id", "observation_area", "observation_site", "plot" };
	}
}
