/*
 * Maps the report view taxa2document_view read-only, pairing each document_id, used as the entity
 * id, with one taxa text value that is exposed through a getter and has no setter.
 */
package de.brarator.edaphobase.jpaobjects.reports;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

@Entity
@Table(name = "taxa2document_view", schema = "report")
@ReadOnly
public class JPATaxa2Document {

    @Id
    @Column(name = "document_id")
    private Long document_id;

    @Column(name = "taxa", insertable = false, updatable = false)
    private String taxa;

    public String getTaxa() {
        return taxa;
    }

    public Long getDocument_id() {
        return document_id;
    }
}
