package de.brarator.edaphobase.jpaobjects.literature;

import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.observation.JPADescription;
import de.brarator.edaphobase.jpaobjects.observation.JPAObservation;
import de.brarator.edaphobase.jpaobjects.observation.JPAObservation2Description;

import java.util.HashMap;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Transient;

@Entity
public class JPASample extends JPADocument {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Reads the stored displayString column, not the computed one. deepCopy() refreshes that
	 * field.
	 */
	@Transient
	public final static String PREVIEW = "SELECT C.document_id, C." + "displayString" +  " FROM JPASample C WHERE C.deleted = FALSE";
	
	@Transient
	public final static String PREVIEW_FILTER = "C." + "displayString";

	
	public JPASample() {
		super();
	}
	
	// Display string: inventory code of the first exemplar, then sample name and site of the first observation
	
	@Override
	public String getSpecialDisplayString() {
			StringBuilder sb = new StringBuilder();
			
			
			List<JPALitExemplar> exemplars = this.getExemplars();
			if(exemplars.size() > 0) {
				// A space follows the inventory code so the sample name can come next.
				sb.append(new StringBuilder(exemplars.get(0).getInventar_code() + " "));
				
			}
			
			
			
			List<JPAObservation> observations = this.getObservations();
			
			
			if(observations.size() > 0) {
				JPAObservation obs = observations.get(0);
				
				String sampl = "";
				String site = "";
				
			
				
				for (JPAObservation2Description o2d : obs.getO2dList()) {
					
					// Matching is a case-insensitive substring test that accepts English or German
					// labels. When several descriptions match, the last one wins.
					String s = o2d.getDescription_fk().getDescription_type_fk().getValueSummary().toLowerCase();
					if(s.contains("sampl") || s.contains("sammel")) {
						sampl = o2d.getDescription_fk().getName() + " "; 
					} else if (s.contains("place") || s.contains("fundort")) {
					
						site = "- " + obs.getGeo_point_fk();
						
						if(o2d.getDescription_fk().getName() != null && !o2d.getDescription_fk().getName().isEmpty()) {
							// The site name is added in parentheses only when it differs from the
							// geo point's text form. Example: point "P1" with name "Hill" gives "-
							// P1(Hill)".
							if(!obs.getGeo_point_fk().toString().equals(o2d.getDescription_fk().getName())) {
								site += "(" + o2d.getDescription_fk().getName() + ")";
							}
						} 
					}
				}
				
				sb.append(sampl);
				sb.append(site);
				
			}
			
			return sb.toString();
	}


	@Override
	public Object[] getContentsAsArray() {
		Object[] result = { document_id, title, subtitle, parent_document_fk, remark, _abstract, keywords, aquisitionDate, exemplars, observations, versionfield, deleted};
		return result;
	}


	@Override
	public String[] listColumns() {
		String[] content = {"document_id", "title", "subtitle", "parent_document_fk", "remark", "_abstract", "keywords", "aquisitionDate", "exemplars", "observations", "versionfield", "deleted"};
		return content;
	}
	
	@Override
	public JPADocument copy() {
		JPASample sample = new JPASample();
		
		sample.setTitle(this.getTitle());
		sample.setSubtitle(this.getSubtitle());
		sample.setRemark(this.getRemark());
		sample.set_abstract(this.get_abstract());
		sample.setKeywords(this.getKeywords());
		sample.setParent_document_fk(this.getParent_document_fk());
		sample.setAquisitionDate(this.getAquisitionDate());
		
		
		// copy only the first exemplar of this sample 
		if(this.exemplars.size() > 0) {
			JPALitExemplar ex = this.exemplars.get(0);
			JPALitExemplar newEx = new JPALitExemplar();
			newEx.setContact_person_fk(ex.getContact_person_fk());
			// Example: inventory code "A1" with old code "X" gives the copy old code "A1X" and
			// inventory code "A1_".
			String oldInvCode = ex.getInventar_code();
			
			if(ex.getOldInventarCode() != null) {
				oldInvCode += ex.getOldInventarCode();
			}
			newEx.setOldInventarCode(oldInvCode);
			newEx.setInventar_code(ex.getInventar_code() + "_");
			
			// Observations are not copied here; only deepCopy() adds them.
			sample.addExemplar(newEx);
		}
		
		
		return sample;
	}
	
	
	
	/**
	 * copy the sample object together with its first exemplar, its observations and the descriptions linked to them
	 */
	
	public JPASample deepCopy() {
		JPASample sample = (JPASample) this.copy(); // note: this already only copies one exemplar
		
		JPASample oldObject = this;
		
		
		/**
		 * A mapping between the original descriptions and their newly created copies,
		 * so that a description used by several observations is copied only once.
		 */
		HashMap<JPADescription, JPADescription> mapCopiedDescriptions = new HashMap<>();
		
		
		List<JPAObservation> obsList = oldObject.getObservations();
		/*
		 * for each observation, create a copy of it and all of its obs2descriptions. Also copy the descriptions that they link to.
		 * All copied observations are inserted into the new JPASample which is a shallow copy of oldObject
		 */
		for (int i = 0; i < obsList.size(); i++) {
			JPAObservation obs = obsList.get(i);
			
			JPAObservation newObs = new JPAObservation();
			
			// Geo point, first description, type and taxon are shared references, not copies.
			newObs.setGeo_point_fk(obs.getGeo_point_fk());
			newObs.setFirst_description(obs.getFirst_description());
			newObs.setObservation_type_fk(obs.getObservation_type_fk());
			newObs.setTaxon_fk(obs.getTaxon_fk());
			
			
			
			for (JPAObservation2Description o2d : obs.getO2dList()) {
				JPAObservation2Description newO2d = new JPAObservation2Description();
				
				newO2d.setObservation_fk(newObs);
				
				JPADescription oldDesc = o2d.getDescription_fk();
				
				JPADescription newDesc = mapCopiedDescriptions.get(oldDesc);
				if(newDesc == null) {
					newDesc = oldDesc.deepCopy();
					newDesc.setName(oldDesc.getName());
					mapCopiedDescriptions.put(oldDesc, newDesc);
				}
				
				newO2d.setDescription_fk(newDesc);
			}
			
			sample.addObservation(newObs);
		}
		
		// Recomputed after observations are added, because the display string reads the first
		// exemplar and the first observation. The PREVIEW query reads this stored value.
		sample.setDisplayString(sample.getSpecialDisplayString());
		
		return sample;
	}

	@Override
	public long count() {
		return JPAObject.countByName("JPASample");
	}
}
