/*
 * Read-only entity over geographical_point_fassade that pairs each geographical point with a type,
 * a country and a district, each resolved as a selective-list element, plus plain location
 * columns. The geographical point relation is the primary key, so there is one row per point.
 * Fields are filled only by reading rows, since there are no setters and EclipseLink's @ReadOnly
 * stops changes from being written back. toString joins whichever of observation area, site and
 * plot are non-null into one label.
 */
package de.brarator.edaphobase.jpaobjects.literature.previews;

import de.brarator.edaphobase.jpaobjects.common.JPAGeoPoint;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

@Entity
@Table(name = "geographical_point_fassade")
@ReadOnly
public class JPAGeoPointFassade {


	@Id
	@OneToOne
	@JoinColumn(name = "geographical_point_id", referencedColumnName = "geographical_point_id")
	private JPAGeoPoint geographical_point_id;
	
	/**
	 * type_fk, country and district each join a foreign key column to element_id of a
	 * selective-list element, and several rows may share the same element.
	 */
	@ManyToOne
	@JoinColumn(name = "type_fk", referencedColumnName = "element_id")
	private JPASelectiveElement type_fk;
	
	@ManyToOne
	@JoinColumn(name = "country_fk", referencedColumnName = "element_id")
	private JPASelectiveElement country;
	
	@ManyToOne
	@JoinColumn(name = "district_fk", referencedColumnName = "element_id")
	private JPASelectiveElement district;

	@Column(name = "observation_area")
	private String observation_area;

	@Column(name = "observation_site")
	private String observation_site;
	
	@Column(name = "observation_site_name")
	private String observation_site_name;
	
	@Column(name = "observation_site_code")
	private String observation_site_code;
	
	@Column(name = "plot")
	private String plot;
	
	/**
	 * Latitude, longitude, altitude and radius are Double wrappers, so each is null when its
	 * column has no value.
	 */
	@Column(name = "latitude")
	private Double latitude;
	
	@Column(name = "longitude")
	private Double longitude;
	
	@Column(name = "altitude")
	private Double altitude;
	
	@Column(name = "radius")
	private Double radius;

	public JPAGeoPoint getGeographical_point_id() {
		return geographical_point_id;
	}

	public JPASelectiveElement getType_fk() {
		return type_fk;
	}

	public JPASelectiveElement getCountry() {
		return country;
	}

	public JPASelectiveElement getDistrict() {
		return district;
	}

	public String getObservation_area() {
		return observation_area;
	}

	public String getObservation_site() {
		return observation_site;
	}

	public String getObservation_site_name() {
		return observation_site_name;
	}

	public String getObservation_site_code() {
		return observation_site_code;
	}

	public String getPlot() {
		return plot;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	@Deprecated
	public Double getAltitude() {
		return altitude;
	}

	public Double getRadius() {
		return radius;
	}
	
	@Override
	public String toString() {
		// Parts are appended in the order area, site, plot, with a separator only when something
		// comes before: area "A", site null and plot "P" give "A, P". If all three are null the
		// result is an empty string.
		StringBuilder sb = new StringBuilder();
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
}
