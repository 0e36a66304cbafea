package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;

import javax.persistence.Entity;

/**
 * Datenklasse für eine Bibliography. Diese wird benötigt um umfangreiche
 * Literatur auszudrücken, z. B Bücher, Fachzeitschriften, graue Literatur.
 *
 * @see JPAObject
 */

@Entity
public class JPABibliography extends JPADocument {

	/** generated serialVersionUID **/
	private static final long serialVersionUID = 1L;

	/**
	 * Column names in the same order as the values from getContentsAsArray, one entry per
	 * position.
	 */
	private static String[] listOfColumns = new String[] { "document_id", "title", "subtitle", "exemplars", "_abstract", "year", "issue", "remark", "keywords", "versionfield", "deleted" };

	public static final String PREVIEW = "SELECT C.document_id, C.displayString FROM JPABibliography C WHERE C.deleted = FALSE";
	public static final String PREVIEW_FILTER = "C.displayString";

	public JPABibliography() {
		super();
	}

	@Override
	public String[] listColumns() {
		return listOfColumns;
	}

	@Override
	public String getSpecialDisplayString() {
		StringBuilder sb = new StringBuilder();

		sb.append(title);

		// The year is added only when set. For example, title "Soil fauna" and year 1999 give
		// "Soil fauna (1999)".
		if (year != null) {
			sb.append(new StringBuilder(" (").append(year.toString()).append(")").toString());
		}

		return sb.toString();
	}

	/** liefert das Array der Daten **/

	@Override
	public Object[] getContentsAsArray() {
		return new Object[] { document_id, title, subtitle, exemplars, _abstract, year, issue, remark, keywords, versionfield, deleted };

	}

	/** fragt die Anzahl der Daten ab **/
	@Override
	public long count() {
		return JPAObject.countByName("JPABibliography");
	}

	@Override
	public boolean equals(Object o) {

		if (this == o) {
			return true;
		}
		// null check
		if (o == null) {
			return false;
		}
		// type check and cast
		if (o instanceof JPABibliography) {
			JPABibliography b = (JPABibliography) o;
			// Two bibliographies are equal when their primary keys match. No other field is
			// compared.
			if (b.getPrimaryKey().equals(this.getPrimaryKey())) {
				return true;
			}

		}
		return false;
	}
}
