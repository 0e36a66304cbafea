/*
 * Read-only entity over lit_sample_preview3, keyed by a plain document_id number, that exposes
 * four string columns through getters only: sample_book, sampling_action, single_sample and
 * sub_sample. EclipseLink's @ReadOnly and the non-insertable, non-updatable columns keep it from
 * writing anything.
 */
package de.brarator.edaphobase.jpaobjects.literature.previews;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

@Entity
@Table(name = "lit_sample_preview3")
@ReadOnly
public class JPASamplePreview3 {
	
	/**
	 * Mapped by the default rule to column document_id. As a primitive long it is never null.
	 */
	@Id
	private long document_id;

	@Column(name = "sample_book", insertable = false, updatable = false)
	private String sample_book;

	@Column(name = "sampling_action", insertable = false, updatable = false)
	private String sampling_action;
	
	@Column(name = "single_sample", insertable = false, updatable = false)
	private String single_sample;

	@Column(name = "sub_sample", insertable = false, updatable = false)
	private String sub_sample;

	/**
	 * @return document_id Document_id
	 */
	public long getDocument_id() {
		return document_id;
	}

	public String getSample_book() {
		return sample_book;
	}

	public String getSampling_action() {
		return sampling_action;
	}

	public String getSingle_sample() {
		return single_sample;
	}

	public String getSub_sample() {
		return sub_sample;
	}
}
