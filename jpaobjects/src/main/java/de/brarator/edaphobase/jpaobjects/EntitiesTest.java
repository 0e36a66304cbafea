/*
 * Batch jobs that reload stored entities and make them recompute derived values: taxon paths to
 * the root and display strings, literature copy and document strings, and the value summaries of
 * selective list elements. Each job calls DBAccess.beginTransaction, keeps the returned token,
 * changes the loaded objects and passes the token to commitTransaction. main selects the database
 * and runs only updatePathToRoot.
 */
package de.brarator.edaphobase.jpaobjects;

import de.brarator.edaphobase.jpaobjects.literature.JPADocument;
import de.brarator.edaphobase.jpaobjects.literature.JPALitExemplar;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveList;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveValue;
import de.brarator.edaphobase.jpaobjects.taxonomie.JPATaxon;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EntitiesTest {
	public static int value = 1000;
	public static ArrayList<Test> testList = new ArrayList<>(); 

	public static void main(String[] args) {
		System.out.println("using database: standard (serious)");
		// The database has to be chosen before the first query, since every job goes through
		// DBAccess.
		DBAccess.switchPC("standard");
		try {
			updatePathToRoot();
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("finished.");
		
	}
	
	private static void generateExemplarStrings() throws Exception{
		List<JPALitExemplar> list = (List<JPALitExemplar>) DBAccess.query("SELECT C FROM JPALitExemplar C");
	
		long tk = DBAccess.beginTransaction();
		for (JPALitExemplar ex: list){
			ex.createDisplayString();
		}
		DBAccess.commitTransaction(tk);
	}
	
	public static void updateTaxonDisplayStrings() throws Exception {
		List<JPATaxon> taxList = null;
		int count = (int) JPAObject.countByName("JPATaxon");
		int step = 500;
		long tk;
		// Pages of 500 rows are read at offsets 0, 500, 1000 and so on until the offset reaches
		// the total taxon count, and each page gets its own transaction.
		for (int current = 0; current < count; current += step) {
			long time = System.currentTimeMillis();
			System.out.println("start querying taxa: ");
			taxList = (List<JPATaxon>) DBAccess.namedQuery(
					"findAllChildrenForTaxonByPattern", "pattern",
					 "%;59793;%",step, current);
			System.out.println("finished querying ("+taxList.size()+") t axa: "
					+ DisplayTime.getString(time));
			tk = DBAccess.beginTransaction();
	
			if (taxList == null) {
				return;
			}
	
			for (JPATaxon tax : taxList) {
				tax.preUpdate();
			}
			DBAccess.commitTransaction(tk);
		}
	}

	public static void updatePathToRoot() throws Exception {

		long count = JPATaxon.countByName("JPATaxon");
		long tk;
		tk = DBAccess.beginTransaction();

		// All taxa are first loaded into one list, in pages of 500 ordered by taxon_id, so the
		// tree can be walked in memory. With a count of 1200 the loop reads offsets 0, 500 and
		// 1000 and leaves i at 1500.
		List<JPATaxon> allTaxa = new ArrayList<>();
		int i = 0;
		int step = 500;
		while (i < count) {
			System.out.println("");

			allTaxa
					.addAll((Collection<? extends JPATaxon>) DBAccess
							.query("SELECT C FROM JPATaxon C LEFT JOIN C.parent_taxon_fk P ORDER BY C.taxon_id",
									step, i));
			i += step;
			System.out.println("queried: " + i + " of " + count);
		}
		// One more page, at the offset just past the counted total, picks up any rows beyond the
		// count; it is empty when the count still holds.
		allTaxa
				.addAll((Collection<? extends JPATaxon>) DBAccess
						.query("SELECT C FROM JPATaxon C LEFT JOIN C.parent_taxon_fk P ORDER BY C.taxon_id",
								step, i));

		System.out.println("starting update:");
		List<JPATaxon> rootTaxa = new ArrayList<>();
		// Roots, the taxa without a parent, are updated first, so every later preUpdate runs after
		// the preUpdate of that taxon's parent.
		for (JPATaxon tax : allTaxa) {
			if (tax.getParent_taxon_fk() == null) {
				tax.preUpdate();
				System.out.println("tax: " + tax + "path to root: "
						+ tax.getPathToRoot());
				rootTaxa.add(tax);
			}
		}

		// Taxa that cannot be reached from a root through parent links are never visited.
		for (JPATaxon parent : rootTaxa) {
			updateChildrenPathToRoot(parent, allTaxa);
		}

		DBAccess.commitTransaction(tk);

	}

	/**
	 * Walks the tree depth first: it scans the whole list for the direct children of parent,
	 * updates them, then recurses into each one. Every call scans all of allTaxa, so the work
	 * grows with the number of taxa times the number of parents. The parent != tax test stops a
	 * taxon listed as its own parent from recursing forever.
	 */
	private static void updateChildrenPathToRoot(JPATaxon parent,
			List<JPATaxon> allTaxa) throws Exception {
		List<JPATaxon> children = new ArrayList<>();
		for (JPATaxon tax : allTaxa) {
			if (parent != tax && parent.equals(tax.getParent_taxon_fk())) {

				tax.preUpdate();
				System.out.println("tax: " + tax + "path to root: "
						+ tax.getPathToRoot());
				children.add(tax);
			}
		}
		for (JPATaxon child : children) {
			updateChildrenPathToRoot(child, allTaxa);
		}
	}

	/**
	 * Values of each list are taken in runs of consecutive values that share an element. When the
	 * element changes, the finished run is joined with ", " and stored as that element's
	 * value_summary. For example, values a and b of E1 followed by c of E2 give E1 "a, b" and E2
	 * "c". An element that appears in two separate runs keeps only the later run's summary.
	 */
	public void updateSelectiveValues() throws Exception {

		long tk = DBAccess.beginTransaction();

		List<JPASelectiveList> lists = (List<JPASelectiveList>) DBAccess
				.namedQuery("findAllLists"); // get all lists

		for (JPASelectiveList list : lists) {
			System.out.println("updating selective_values for list: "
					+ list.getName());
			List<JPASelectiveValue> values = (List<JPASelectiveValue>) DBAccess
					.namedQuery("findValuesByList", "list", list); // get all
																	// values
																	// for a
																	// list
			if (values == null || values.size() == 0) {
				continue;
			}

			// Starting elm at the first value's element puts the first value into the run, so
			// attributes is never empty when a run is closed.
			JPASelectiveElement elm = values.get(0).getElement_fk();
			JPASelectiveElement telm;
			ArrayList<JPASelectiveValue> attributes = new ArrayList<JPASelectiveValue>();

			for (JPASelectiveValue v : values) {
				telm = v.getElement_fk();
				if (telm.equals(elm)) {
					attributes.add(v);
					continue;
				}

				// generate attribute string
				StringBuilder sb = new StringBuilder();
				for (JPASelectiveValue va : attributes) {
					sb.append(va.getValue()).append(", ");
				}
				// Cuts off the trailing ", " added after the last value.
				elm.setValue_summary(sb.toString().substring(0,
						sb.toString().length() - 2));

				// reset elm & attributes list
				attributes.clear();
				elm = telm;
				attributes.add(v);
			}

			// The loop closes a run only when the element changes, so the last run is closed here.
			StringBuilder sb = new StringBuilder();
			for (JPASelectiveValue va : attributes) {
				sb.append(va.getValue()).append(", ");
			}
			elm.setValue_summary(sb.toString().substring(0,
					sb.toString().length() - 2));

		}

		DBAccess.commitTransaction(tk);

	}

	private static void updateDocumentsDisplayStrings() throws Exception {
		long tk = DBAccess.beginTransaction();

		// Each named query loads one kind of document, and all of them are updated in the single
		// transaction opened above.
		String[] queries =
				new String[] { "findAllPapers", "findAllBooks",
						"findAllChapters", "findAllJournals", "findAllThesis" };
		List<JPADocument> docList = null;
		for (int i = 0; i < queries.length; i++) {
			docList = (List<JPADocument>) DBAccess.namedQuery(queries[i]);
			if (docList == null)
				return;
			for (JPADocument d : docList) {
				d.updateBeforeStore();
			}
		}

		DBAccess.commitTransaction(tk);
	}
}
