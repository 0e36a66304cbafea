package de.brarator.edaphobase.jpaobjects.collection;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.literature.JPADocument;
import de.brarator.edaphobase.jpaobjects.literature.JPALitExemplar;

import javax.persistence.Entity;

/**
 * Eine Zooli Box (siehe descen Beschreibung) z.B.
 * 
 *
 */
@Entity
public class JPACollectionContainer extends JPADocument {

	private static final long serialVersionUID = 1L;

	public static final String PREVIEW = "SELECT C.document_id, C.displayString FROM JPACollectionContainer C "
			+ "WHERE C.deleted = FALSE";

	/**
	 * Filtering matches on the display string alone, the same column PREVIEW shows.
	 */
	public static final String PREVIEW_FILTER = "C.displayString";

	/**
	 * Order must match listColumns() position by position.
	 */
	@Override
	public Object[] getContentsAsArray() {
		return new Object[] { document_id, document_type_fk, title, subtitle, abbreviation, remark,
				parent_document_fk, barcode, authors, exemplars, displayString, adoptionDate, collectionStatus,
				versionfield };
	}

	@Override
	public String[] listColumns() {
		return new String[] { "document_id", "document_type_fk", "title", "subtitle", "abbreviation", "remark",
				"parent_document_fk", "barcode", "authors", "exemplars", "displayString", "adoptionDate",
				"collectionStatus", "versionfield" };
	}

	/**
	 * Builds "inventar code - title (barcode)" from the first exemplar only, and each separator
	 * appears only when text precedes it. E.g. code "I7", title "Box" and barcode "B1" give "I7 -
	 * Box (B1)"; with only a barcode the result is "(B1)".
	 */
	@Override
	public String getSpecialDisplayString() {
		StringBuilder sb;
		JPALitExemplar ex;
		boolean b;

		sb = new StringBuilder();
		if (exemplars != null && exemplars.size() > 0) {
			ex = exemplars.get(0);
			if (ex.getInventar_code() != null && !ex.getInventar_code().isEmpty()) {
				sb.append(ex.getInventar_code());
			}
		}
		if (title != null && sb.length() > 0) {
			sb.append(" - ");
		}
		if (title != null) {
			sb.append(title);
		}
		b = sb.length() > 0;
		if (barcode != null && b) {
			sb.append(" ");
		}
		if (barcode != null) {
			sb.append("(" + barcode + ")");
		}

		return sb.toString();
	}

	@Override
	public long count() {
		return JPAObject.countByName("JPACollectionContainer");
	}

}
