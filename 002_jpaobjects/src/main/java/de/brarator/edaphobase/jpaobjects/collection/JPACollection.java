package de.brarator.edaphobase.jpaobjects.collection;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.literature.JPADocument;

import javax.persistence.Entity;

/**
 * Ein Zooli Labor (siehe desen Beschreibung) z.B.
 * 
 *
 */
@Entity
public class JPACollection extends JPADocument {

	private static final long serialVersionUID = 1L;

	/*
	 * We need two prewies! The first one to show the whole object and the second
	 * one to find an object in a preview list. For the last one this string have to
	 * be filtered using the following contants:
	 */
	public static final String PREVIEW_COLLECTION_FILTER = "CONCAT(" + //
			"coalesce(CONCAT(C.displayString, ', '), '')," + //
			"coalesce(CONCAT(P.displayString, ', '), '')," + //
			"coalesce(CONCAT(C.barcodeOrgPrefix, ', '), '')," + //
			"coalesce(CONCAT(C.barcodePrefix, ', '), '')" + //
			")";
	/**
	 * Each part is wrapped in coalesce(..., '') because SQL CONCAT with a null part is null, so a
	 * missing part drops out together with its ", ". E.g. displayString "Lab", no parent,
	 * barcodeOrgPrefix "X" and no barcodePrefix give "Lab, X, ". The expression must stay equal to
	 * PREVIEW_COLLECTION_FILTER so filtering matches what is shown. The LEFT JOIN keeps
	 * collections without a parent, and deleted rows are excluded.
	 */
	public static final String PREVIEW_COLLECTION = "Select C.document_id, " + //
			"CONCAT(" + //
			"coalesce(CONCAT(C.displayString, ', '), '')," + //
			"coalesce(CONCAT(P.displayString, ', '), '')," + //
			"coalesce(CONCAT(C.barcodeOrgPrefix, ', '), '')," + //
			"coalesce(CONCAT(C.barcodePrefix, ', '), '')" + //
			") " + //

			"FROM JPACollection C " + //
			"LEFT JOIN C.parent_document_fk P " + //
			"WHERE C.deleted = false";
							
									

	/**
	 * Values must stay in the same order as listColumns().
	 */
	@Override
	public Object[] getContentsAsArray() {
		return new Object[] { document_id, document_type_fk, parent_document_fk, title, subtitle, remark, keywords,
				_abstract, barcodeType, barcodeOrgPrefix, barcodePrefix, aquisitionDate, aquisitionType, adoptionDate,
				collectionStatus, exCollection, authors, taxonForScope, displayString, versionfield };
	}

	@Override
	public String[] listColumns() {
		return new String[] { "document_id", "document_type_fk", "parent_document_fk", "title", "subtitle", "remark",
				"keywords", "_abstract", "barcodeType", "barcodeOrgPrefix", "barcodePrefix", "aquisitionDate",
				"aquisitionType", "adoptionDate", "collectionStatus", "exCollection", "authors", "taxonForScope",
				"displayString", "versionfield" };
	}

	@Override
	public String getSpecialDisplayString() {
		return title;
		
	}

	@Override
	public long count() {
		return JPAObject.countByName("JPACollection");
	}

}
