/*
 * JPA entity for other literature, adding only a named query that lists non-deleted entries by
 * parent title, then title; the left join keeps entries without a parent.
 */
package de.brarator.edaphobase.jpaobjects.literature;

import javax.persistence.Entity;
import javax.persistence.NamedQuery;

/**
 * The CodieJPA class JPALitOther.
 * 
 */

@Entity
@NamedQuery(name="findAllOtherLiteratur",
			query="SELECT C FROM JPALitOther C LEFT JOIN C.parent_document_fk P WHERE C.deleted = false ORDER BY P.title, C.title")

public class JPALitOther extends JPADocument {
	private static final long serialVersionUID = 1L; 

	/* default constructor */
	public JPALitOther() {
		super();
	}

}
