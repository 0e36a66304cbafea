/*
 * Models a sample as a kind of JPADocument whose label is built from its sample book, its first
 * exemplar and its first observation. getSpecialDisplayString builds that label: it finds the
 * sample book through getSampleBook, which walks up the parent documents, and it reads the
 * description links of the first observation. copy duplicates the document fields and the first
 * exemplar; deepCopy builds on copy, also duplicates observations and their descriptions, and then
 * stores the newly computed label. The preview query reads that stored label and leaves out
 * deleted rows.
 */
package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.observation.JPADescription;
import de.brarator.edaphobase.jpaobjects.observation.JPAObservation;
import de.brarator.edaphobase.jpaobjects.observation.JPAObservation2Description;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Transient;

@Entity
public class JPASample extends JPADocument
{

	public static final long SAMPLING_ACTION_ID = 12094L;

	public static final long SINGLE_SAMPLE_ID = 48406L;

	public static final long SUBSAMPLE_ID = 48430L;

	private static final long serialVersionUID = 1L;

	public JPASample() {
		super();
	}

	/**
	 * The preview selects the id and the stored displayString; PREVIEW_FILTER filters on that same
	 * column.
	 */
	@Transient
	public static final String PREVIEW = "SELECT C.document_id, C.displayString FROM JPASample C WHERE C.deleted = FALSE";

	@Transient
	public static final String PREVIEW_FILTER = "C.displayString";

	@Override
	public String getSpecialDisplayString()
	{
		// Joins the sample book's barcode prefix, the first exemplar's inventory code plus a
		// space, a sampling part and a site part, then trims. A description whose type summary,
		// lower-cased, contains "sampl" or "sammel" sets the sampling part to its name; one with
		// "place" or "fundort" sets the site part if a geo point exists. Later matches overwrite
		// earlier ones. Prefix "S", code "0042", sampling name "Transect A", geo point text "P1"
		// and place name "Meadow" give "S0042 Transect A - P1(Meadow)".
		StringBuilder sb = new StringBuilder();
		JPASampleBook book = this.getSampleBook();
		if (book != null)
			sb.append(book.getBarcodePrefix());
		List<JPALitExemplar> exemplars = this.getExemplars();
		if (exemplars.size() > 0)
		{
			sb.append(exemplars.get(0).getInventar_code() + " ");
		}
		List<JPAObservation> observations = this.getObservations();
		if (observations.size() > 0)
		{
			JPAObservation obs = observations.get(0);
			String sampl = "";
			String site = "";
			for (Iterator<JPAObservation2Description> o2dIterator = obs.getO2dList()
					.iterator(); o2dIterator.hasNext();)
			{
				JPAObservation2Description o2d = o2dIterator.next();
				String s = o2d.getDescription_fk().getDescription_type_fk().getValueSummary().toLowerCase();
				if (s.contains("sampl") || s.contains("sammel"))
				{
					sampl = o2d.getDescription_fk().getName() + " ";
				}
				else if ((s.contains("place")
						|| s.contains("fundort")) && (obs.getGeo_point_fk() != null))
				{
					site = "- " + obs.getGeo_point_fk();
					// The place name is added in brackets only when it is non-empty and differs
					// from the geo point's text, so the same text is not shown twice.
					if (o2d.getDescription_fk().getName() != null
							&& !o2d.getDescription_fk().getName().isEmpty()
							&& !obs.getGeo_point_fk().toString()
									.equals(o2d.getDescription_fk().getName()))
					{
						site += "(" + o2d.getDescription_fk().getName() + ")";
					}
				}
			}
			if (sampl != null)
				sb.append(sampl);
			if (site != null)
				sb.append(site);
		}

		return sb.toString().trim();
	}

	/**
	 * All variables saved in the object must be added here. The order is of big
	 * importance!
	 * 
	 * @return An array of the objects stored in this object. This will be used
	 *         to compare them to the objects loaded from the database.
	 */
	@Override
	public Object[] getContentsAsArray()
	{
		// Twelve values paired by position with listColumns; displayString is not among them.
		Object[] contents = new Object[] { document_id, title, subtitle, parent_document_fk,
				remark, _abstract, keywords, aquisitionDate, exemplars, observations,
				versionfield, deleted };
		return contents;
	}

	/**
	 * A list of all columns in the database. The order must be the same as in
	 * the getContentsAsArray().
	 * 
	 * @return A list of all columns in the database
	 */
	@Override
	public String[] listColumns()
	{
		String[] content = { "document_id", "title", "subtitle", "parent_document_fk", "remark",
				"_abstract", "keywords", "aquisitionDate", "exemplars", "observations",
				"versionfield", "deleted" };
		return content;
	}

	/**
	 * Copies this document
	 * 
	 * @return copied document
	 */
	@Override
	public JPADocument copy()
	{
		// Copies the document fields and keeps the same parent, so the copy sits under the same
		// sample book; no id, observations or display string are set here.
		JPASample sample = new JPASample();
		sample.setTitle(this.getTitle());
		sample.setSubtitle(this.getSubtitle());
		sample.setRemark(this.getRemark());
		sample.set_abstract(this.get_abstract());
		sample.setKeywords(this.getKeywords());
		sample.setParent_document_fk(this.getParent_document_fk());
		sample.setAquisitionDate(this.getAquisitionDate());

		if (this.getExemplars().size() > 0)
		{
			// Only the first exemplar is carried over, as a new object. Its code gets a trailing
			// underscore, and its old code is the previous code followed by any previous old code:
			// code "A1" with old code "X" gives code "A1_" and old code "A1X"; with no old code it
			// becomes "A1".
			JPALitExemplar ex = this.exemplars.get(0);
			JPALitExemplar newEx = new JPALitExemplar();
			newEx.setContact_person_fk(ex.getContact_person_fk());
			String oldInvCode = ex.getInventar_code();
			if (ex.getOldInventarCode() != null)
				oldInvCode += ex.getOldInventarCode();
			newEx.setOldInventarCode(oldInvCode);
			newEx.setInventar_code(ex.getInventar_code() + "_");
			sample.addExemplar(newEx);
		}

		return sample;
	}

	public JPASample deepCopy()
	{
		JPASample sample = (JPASample) this.copy();
		// Maps each original description to its copy, so a description linked from several
		// observations is copied once and the copies share it.
		HashMap<JPADescription, JPADescription> mapCopiedDescriptions = new HashMap<JPADescription, JPADescription>();

		List<JPAObservation> obsList = this.getObservations();

		for (int i = 0; i < obsList.size(); i++)
		{
			JPAObservation obs = obsList.get(i);
			JPAObservation newObs = new JPAObservation();
			// Geo point, first description, type and taxon are shared references, not duplicates.
			newObs.setGeo_point_fk(obs.getGeo_point_fk());
			newObs.setFirst_description(obs.getFirst_description());
			newObs.setObservation_type_fk(obs.getObservation_type_fk());
			newObs.setTaxon_fk(obs.getTaxon_fk());

			for (JPAObservation2Description oldObs2desc : obs.getO2dList())
			{
				JPAObservation2Description newO2d = new JPAObservation2Description();
				newO2d.setObservation_fk(newObs);
				JPADescription oldDesc = oldObs2desc.getDescription_fk();
				JPADescription newDesc = mapCopiedDescriptions.get(oldDesc);
				if (newDesc == null)
				{
					// Description wasn't copied before
					newDesc = oldDesc.deepCopy();
					newDesc.setName(oldDesc.getName());
					mapCopiedDescriptions.put(oldDesc, newDesc);
				}
				newO2d.setDescription_fk(newDesc);
			}

			sample.addObservation(newObs);
		}

		// Computed only after all observations are added, because the label reads the first
		// observation's descriptions.
		sample.setDisplayString(sample.getSpecialDisplayString());

		return sample;
	}

	@Override
	public long count()
	{
		return JPAObject.countByName("JPASample");
	}

	public JPASampleBook getSampleBook()
	{
		// Follows parent documents upward: a sample book parent is returned, a sample parent is
		// asked in turn, and a null or other parent gives null.
		if (this.getParent_document_fk() == null)
			return null;
		if (this.getParent_document_fk() instanceof JPASampleBook)
			return (JPASampleBook) this.getParent_document_fk();
		else if (this.getParent_document_fk() instanceof JPASample)
			return ((JPASample) this.getParent_document_fk()).getSampleBook();
		return null;
	}

}
