/*
 * JPA entity for raw-data documents built on JPADocument, exposing its fields as a column-name
 * array with a matching value array and counting rows through JPAObject.countByName.
 */
package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;

import java.util.Date;

import javax.persistence.Entity;

/**
 * The CodieJPA class JPARawData.
 * 
 */
@Entity
public class JPARawData extends JPADocument{

	/**
	 * Generated serial id
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Shared by all instances and returned as is by listColumns, so changes made by a caller are
	 * seen everywhere; its entries must line up with getContentsAsArray.
	 */
	private static String[] listOfColumns = new String[]{
            			"document_id", 
        				"displayString",
        				"document_type_fk",
        				"authorPreview",
        				
        				"title",
        				"subtitle",
        				"parallel_title",		
        				"year",	
        				
        				"orderer",
        				"page_from",
        				"page_to",
        				        				
        				"language_fk",
        				"keywords",
        				"remark",
        				"_abstract",
        				
        				"inventarCodePreview",
        				"releases",
        				"observations",
        				
             			"deleted",
             			"versionfield"};
	
	//Konstruktoren
	/* default constructor */
	public JPARawData () {
		super();
	}
	
	@Override
	public String[] listColumns() {		
		return listOfColumns;
	}
	@Override
	public Object[] getContentsAsArray() {
		// The slot paired with "observations" holds new Date().getTime(), the current time in
		// milliseconds, so that value differs on every call.
		return new Object[] {  
									document_id,
									displayString,
									document_type_fk,
									authorPreview,
									
									title,
									subtitle,
									parallel_title,
									year,
									
									orderer,
									page_from,
									page_to,									
	
									language_fk,
									keywords,
									remark,
									_abstract,
					
									inventarCodePreview,
									releases,
																		
									new Date().getTime(),
							
									deleted,
									versionfield
		};
	}
	
	@Override
	public long count(){
		return JPAObject.countByName("JPARawData");
	}
}
