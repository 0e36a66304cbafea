package de.brarator.edaphobase.jpaobjects.taxonomie;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.ReadOnly;

/**
 * This is a read-only class for a certain taxon in preview handling, where
 * the property of a path in taxon_path is needed.
 */
@Entity
@Table(name = "taxon_path")
@ReadOnly
public class JPATaxonPathPreview {
    /**
     * Each row is keyed by its taxon, so there is at most one path per taxon.
     */
    @Id
    @OneToOne
    @JoinColumn(name = "taxon_id", referencedColumnName = "taxon_id")
    private JPATaxon taxon;

    /**
     * The path is never written from this class; the entity is read-only.
     */
    @Column(name = "path", insertable = false, updatable = false)
    private String path;

    @Override
    public String toString() {
        // Shown as "taxon : path"; a missing part prints as "null".
        return taxon + " : " + path;
    }

    public JPATaxon getTaxon() {
        return this.taxon;
    }

    public String getPath() {
        return this.path;
    }
}
