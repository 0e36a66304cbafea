/*
 * Builds JDBC connection properties for a PostgreSQL database and creates the persistence unit
 * "custom" with them. It hands the resulting factory to DBAccess and then runs a single JPQL query
 * through DBAccess.query. The query resolves the area name for one geographical point and prints
 * the first result row.
 */
package de.brarator.edaphobase.jpaobjects;

import de.brarator.edaphobase.jpaobjects.common.JPAGeoPoint;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Persistence;

public class Tester {


	
	public static void main(String[] args) {
		Map properties = new HashMap();
		properties.put("javax.persistence.jdbc.driver", "org.postgresql.Driver");
		properties.put("javax.persistence.jdbc.url", "jdbc:postgresql://localhost:5432/test_locale");
		properties.put("javax.persistence.jdbc.user", "edaphobase");
		properties.put("javax.persistence.jdbc.password", "<password>");
		// EclipseLink with ddl-generation "none" leaves the schema untouched, and batch-writing
		// "JDBC" groups write statements into JDBC batches.
		properties.put("eclipselink.ddl-generation","none");		
		properties.put("eclipselink.jdbc.batch-writing","JDBC");
		
		DBAccess.setEntitiyManagerFactory(Persistence.createEntityManagerFactory("custom", properties), "custom");
		
		try {
			long AREA_ID = JPAGeoPoint.AREA_ID;
			// The CASE takes the first match. A point without a type yields its own
			// observation_area. A point whose type is the AREA_ID element yields its own name.
			// Otherwise it yields the parent's name, then the grandparent's, each when that
			// point's type is AREA_ID. If nothing matches, the result is NULL.
			String subQery = "SELECT G.geographical_point_id, "+
					"CASE WHEN T.element_id IS NULL THEN G.observation_area "+
					"    WHEN T.element_id = "+AREA_ID+" THEN G.name "+
					"    WHEN PT.element_id = "+AREA_ID+" THEN P.name "+
					"    WHEN PPT.element_id = "+AREA_ID+" THEN PP.name "+
					"    ELSE NULL "+
					"END area "+
					"FROM JPAGeoPoint G "+
					"LEFT OUTER JOIN G.type_fk T "+
					"LEFT OUTER JOIN G.parent_fk P "+
					"LEFT OUTER JOIN P.type_fk PT "+
					"LEFT OUTER JOIN P.parent_fk PP "+
					"LEFT OUTER JOIN PP.type_fk PPT ";
			
			// The id is concatenated into the query text. A two-item select returns each row as
			// Object[] {id, area}, so get(0) fails when no row matches, and the catch block prints
			// that failure.
			List l = DBAccess.query(subQery+"WHERE G.geographical_point_id = "+5769);
			System.out.println(Arrays.toString((Object[])l.get(0)));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
}
