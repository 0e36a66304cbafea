/*
 * Saves documents of each literature class with authors, parents, publishers and exemplars through
 * DBAccess, then reads the display_string column by plain SQL to check the citation stored for
 * each. The shared persons and role elements are created once before all tests. Helpers build
 * persons, authors, documents, observations and descriptions without saving them, and save
 * persists a group in one call. Other tests cover author positions, setting columns by name, links
 * to deleted documents, and copies of documents and samples.
 */
package de.brarator.edaphobase.jpaobjects.literature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static de.brarator.edaphobase.jpaobjects.selective_list.ListRows.sql;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.JPAObject;
import de.brarator.edaphobase.jpaobjects.collection.JPACollection;
import de.brarator.edaphobase.jpaobjects.collection.JPACollectionContainer;
import de.brarator.edaphobase.jpaobjects.collection.JPACollectionObject;
import de.brarator.edaphobase.jpaobjects.common.JPAPerson;
import de.brarator.edaphobase.jpaobjects.observation.JPADescription;
import de.brarator.edaphobase.jpaobjects.observation.JPAObservation;
import de.brarator.edaphobase.jpaobjects.observation.JPAObservation2Description;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;
import de.brarator.edaphobase.jpaobjects.source.JPAProject;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The document classes, saved through DBAccess on the local database of setup-db.sh:
 * citations stored by the entity callbacks, authors, exemplars, copies.
 */
public class LiteratureTest {

	/**
	 * Role elements and persons shared by every test, set in setUp and already saved.
	 */
	private static JPASelectiveElement authorRole, editorRole;
	private static JPAPerson miller, smith, society;

	/** A selection-list element: with the given id (the code compares some ids), else the sequence's next. */
	private static JPASelectiveElement element(Long id, String summary) {
		// A null id draws a new key from the element sequence.
		long elementId = id != null ? id : ((Number) sql("SELECT nextval('element_element_id_seq')")).longValue();
		// ON CONFLICT DO NOTHING lets a fixed id be reused on later runs: the existing row stays,
		// with its existing summary.
		sql("INSERT INTO selective_list.element (element_id, value_summary) VALUES (?, ?) ON CONFLICT DO NOTHING", elementId, summary);
		// Loaded through DBAccess so the test holds the entity from the entity manager, not a bare
		// object.
		return DBAccess.findObjectById(JPASelectiveElement.class, elementId);
	}

	private static String stored(JPADocument d) {
		// Reads the column straight from the table, so assertions see what was written to the
		// database rather than an object's field.
		return (String) sql("SELECT display_string FROM lit_document WHERE document_id = ?", d.getDocument_id());
	}

	private static void save(JPAObject... oo) {
		// A null result from persist counts as a failed save.
		assertNotNull("saved", DBAccess.persist(oo));
	}

	private static JPAPerson person(String surname, String forename, JPASelectiveElement type) {
		JPAPerson p = new JPAPerson();
		p.setSurname(surname);
		p.setForename(forename);
		p.setPersonType(type);
		return p;
	}

	/**
	 * addAuthor places the author at the end of the list; authorsPositions shows three adds
	 * numbered 1, 2, 3.
	 */
	private static JPAAuthor author(JPADocument d, JPAPerson p, JPASelectiveElement role) {
		JPAAuthor a = new JPAAuthor();
		a.setPerson_fk(p);
		a.setAuthor_role_fk(role);
		d.addAuthor(a);
		return a;
	}

	/**
	 * Generic so the caller keeps the subtype, as in JPABook book = doc(new JPABook(), ...).
	 */
	private static <T extends JPADocument> T doc(T d, String title, Integer year) {
		d.setTitle(title);
		d.setYear(year);
		return d;
	}

	@BeforeClass
	public static void setUp() throws Exception {
		authorRole = element(null, "author");
		editorRole = element(JPAAuthor.EDITOR_ROLE_ID, "editor");
		// A fixed id, like the editor role, for a person type.
		JPASelectiveElement natural = element(12034L, "natural person");
		miller = person("Miller", "Anna", natural);
		// The second person has no type.
		smith = person("Smith", "John", null);
		society = person("Soil Society", "Board", element(null, "institution"));
		save(miller, smith, society);
	}

	/** The rule of JPADocument; the citation follows a change. */
	@Test
	public void documentCitation() throws Exception {
		JPADocument d = doc(new JPADocument(), "Soil fauna", 2001);
		d.setPlace("Bonn");
		d.setPage_from(10);
		d.setPage_to(20);
		author(d, miller, authorRole);
		author(d, society, editorRole);
		save(d);
		// Persons appear as surname and the forename's initial, the institution-typed person by
		// surname alone, and the editor role adds "(Eds.)"; place and page range follow the title.
		assertEquals("Miller, A.; Soil Society (Eds.) (2001): Soil fauna. , Bonn, pp.: 10 - 20.", stored(d));
		// The year changes inside a transaction, and after commit the stored citation shows 2002,
		// so the stored text follows an update.
		long key = DBAccess.beginTransaction();
		d.setYear(2002);
		assertTrue(DBAccess.commitTransaction(key));
		assertEquals("Miller, A.; Soil Society (Eds.) (2002): Soil fauna. , Bonn, pp.: 10 - 20.", stored(d));
	}

	@Test
	public void articleAndJournalCitation() throws Exception {
		JPAJournal journal = doc(new JPAJournal(), "Pedobiologia", null);
		journal.setPlace("Jena");
		journal.setIssn("0031-4056");
		JPAArticle article = doc(new JPAArticle(), "Mites", 2001);
		author(article, miller, editorRole);
		article.setParent_document_fk(journal);
		article.setVolume("4");
		article.setIssue("2");
		article.setPage_from(10);
		article.setPage_to(20);
		JPABook proceedings = doc(new JPABook(), "Soil Congress", 1999);
		proceedings.setDocument_type_fk(element(null, "Tagungsband"));
		JPAArticle talk = doc(new JPAArticle(), "Worms!", null);
		talk.setParent_document_fk(proceedings);
		save(journal, article, proceedings, talk);
		// A journal is cited as title, place and ISSN joined by commas.
		assertEquals("Pedobiologia, Jena, 0031-4056", stored(journal));
		// A lone editor gives "(Ed.)"; the article adds the journal title, volume, issue in
		// brackets and page range.
		assertEquals("Miller, A. (Ed.) (2001): Mites. - Pedobiologia 4 (2) 10 - 20.", stored(article));
		// The talk has no authors or year; its citation takes the parent book's year and title
		// after "In:".
		assertEquals("Worms! - In: (1999): Soil Congress.", stored(talk));
	}

	/** Chapter rules as merged from 002: no "(Ed.)" without an editor, the title with nothing before it. */
	@Test
	public void bookAndChapterCitation() throws Exception {
		JPAPublisher publisher = new JPAPublisher();
		publisher.setName("Springer");
		publisher.setPlace("Berlin");
		JPABook book = doc(new JPABook(), "Soil Biology", 2005);
		book.setPublisher_fk(publisher);
		book.setPage_to(240);
		author(book, miller, editorRole);
		JPAChapter chapter = doc(new JPAChapter(), "Mites", null);
		chapter.setParent_document_fk(book);
		author(chapter, smith, authorRole);
		chapter.setPage_from(5);
		chapter.setPage_to(12);
		JPABook plain = doc(new JPABook(), "Soil Zoology", null);
		author(plain, smith, authorRole);
		JPAChapter springtails = doc(new JPAChapter(), "Springtails", null);
		springtails.setParent_document_fk(plain);
		save(publisher, book, chapter, plain, springtails);
		// A book cites its publisher as place: name, and page_to followed by "pp.".
		assertEquals("Miller, A. (Ed.) (2005): Soil Biology Berlin: Springer: 240 pp.", stored(book));
		// The chapter has no year of its own and shows 2005 from its book; after "In:" come the
		// book's editor with "(Ed.)" and title, then the chapter's pages.
		assertEquals("Smith, J. (2005): Mites. - In: Miller, A. (Ed.) Soil Biology.: 5 - 12.", stored(chapter));
		// The parent's author has a plain role, so no "(Ed.)" follows, and the chapter has no year
		// or pages.
		assertEquals("Springtails. - In: Smith, J.Soil Zoology.", stored(springtails));
	}

	/** An author without a role, and a parent's author without a person, are cited all the same. */
	@Test
	public void citationsTakeAuthorsWithoutRoleOrPerson() throws Exception {
		// Each class's rule is run with an author whose role is null.
		for (JPADocument d : new JPADocument[] { new JPADocument(), new JPAArticle(), new JPABook(), new JPAThesis(), new JPAJournal() }) {
			author(doc(d, "Roles", null), smith, null);
			save(d);
			assertTrue(stored(d), stored(d).startsWith("Smith, J."));
		}
		JPABook book = doc(new JPABook(), "Whole", null);
		// An author with no person, added ahead of the real one.
		book.addAuthor(new JPAAuthor());
		author(book, smith, null);
		JPAChapter chapter = doc(new JPAChapter(), "Part", null);
		chapter.setParent_document_fk(book);
		save(book, chapter);
		// Only the author with a person appears in the chapter's citation of the book.
		assertEquals("Part. - In: Smith, J.Whole.", stored(chapter));
	}

	/** Links to a deleted document, and other literature without a parent. */
	@Test
	public void documentLinksAndOtherLiterature() throws Exception {
		JPADocument kept = doc(new JPADocument(), "Kept", null), gone = doc(new JPADocument(), "Gone", null);
		gone.setDeleted(true);
		JPADocument2Document link = new JPADocument2Document();
		link.setDocument_1(kept);
		link.setDocument_2(gone);
		JPALitOther other = doc(new JPALitOther(), "Leaflet", null);
		save(kept, gone, link, other);
		// The only link points at a deleted document, and the query returns none.
		assertEquals(0, DBAccess.namedQuery("findAllDocument2DocumentByDocument", "document", kept).size());
		assertTrue(DBAccess.namedQuery("findAllOtherLiteratur").contains(other));
	}

	/** Setting and clearing columns by name. */
	@Test
	public void columnsAreSetAndClearedByName() throws Exception {
		JPADocument d = doc(new JPADocument(), "Named", 2001);
		JPASelectiveElement german = new JPASelectiveElement();
		// true reports that the column name was handled, and the same element object is then held.
		assertTrue(d.setContentByColumnName("language_fk", german));
		assertSame(german, d.getLanguage_fk());
		d.setAdoptionDate(java.sql.Date.valueOf("2020-05-01"));
		// Clearing a date column by name gives null back.
		assertTrue(d.setContentByColumnName("adoptionDate", null));
		assertEquals(null, d.getAdoptionDate());
		// The year column also accepts null.
		assertTrue(d.setContentByColumnName("year", null));
		JPAAuthor a = author(d, smith, authorRole);
		assertTrue(a.setContentByColumnName("position", null));
		assertEquals(null, a.getPosition());
	}

	@Test
	public void thesisCitation() throws Exception {
		JPAThesis thesis = doc(new JPAThesis(), "Enchytraeids", 2010);
		author(thesis, smith, authorRole);
		thesis.setDocument_type_fk(element(null, "Dissertation"));
		thesis.setPlace("Bonn");
		thesis.setOrderer("University");
		thesis.setPage_to(120);
		save(thesis);
		// A thesis adds its type, place, orderer and page_to after the title; the expected text
		// has a space before the colon after the year.
		assertEquals("Smith, J. (2010) : Enchytraeids. - Dissertation, Bonn: University: 120.", stored(thesis));
	}

	/** Titles and codes: bibliography, project and the collection types. */
	@Test
	public void bibliographyProjectAndCollectionCitation() throws Exception {
		JPABibliography bibliography = doc(new JPABibliography(), "Soil fauna", 1999);
		JPAProject project = doc(new JPAProject(), "Edaphobase", 2012);
		JPACollection collection = doc(new JPACollection(), "Mite collection", null);
		collection.setBarcodeOrgPrefix("ORG");
		collection.setBarcodePrefix("AC");
		JPACollectionContainer box = doc(new JPACollectionContainer(), "Box", null);
		box.setBarcode("12");
		JPACollectionObject object = new JPACollectionObject();
		object.setParent_document_fk(collection);
		JPALitExemplar ex = new JPALitExemplar();
		ex.setInventar_code("7");
		object.addExemplar(ex);
		save(bibliography, project, collection, box, object);
		// A bibliography shows its title and year in brackets, a project and a collection their
		// title alone.
		assertEquals("Soil fauna (1999)", stored(bibliography));
		assertEquals("Edaphobase", stored(project));
		assertEquals("Mite collection", stored(collection));
		// A container adds its barcode in brackets.
		assertEquals("Box (12)", stored(box));
		// The object joins its parent's org prefix and prefix with the exemplar's code by
		// underscores: ORG, AC and 7 give ORG_AC_7.
		assertEquals("ORG_AC_7", stored(object));
	}

	/** Authors: positions 1, 2, 3; moving to a new position or removing renumbers; removing deletes the row. */
	@Test
	public void authorsPositions() throws Exception {
		JPAArticle article = doc(new JPAArticle(), "Order", 2000);
		JPAAuthor a = author(article, miller, authorRole), b = author(article, smith, authorRole), c = author(article, society, authorRole);
		// Three adds number the authors 1, 2, 3 in order.
		assertEquals("1 2 3", positions(a, b, c));
		save(article);
		long key = DBAccess.beginTransaction();
		c.setPosition(1);
		// Moving c to 1 pushes a and b down one, giving a=2, b=3, c=1.
		article.updatePositionOfAuthor(c);
		String cFirst = positions(a, b, c);
		a.setPosition(3);
		// Moving a to 3 pulls b up to 2, giving a=3, b=2, c=1.
		article.updatePositionOfAuthor(a);
		String aLast = positions(a, b, c);
		// Removing b at 2 closes the gap, so a moves to 2, and the new author d takes 3.
		article.removeAuthor(b);
		JPAAuthor d = author(article, smith, authorRole);
		assertTrue(DBAccess.commitTransaction(key));
		assertEquals("2 3 1", cFirst);
		assertEquals("3 2 1", aLast);
		assertEquals("2 1 3", positions(a, c, d));
		// The query returns authors in position order: c, a, d.
		assertEquals(Arrays.asList(c, a, d), DBAccess.namedQuery("findAuthorsByDocument", "document", article));
		// The citation lists the authors in that same order, the institution by surname alone.
		assertEquals("Soil Society; Miller, A.; Smith, J. (2000): Order.", stored(article));
	}

	/**
	 * Joins positions with single spaces; an unset position prints as null.
	 */
	private static String positions(JPAAuthor... authors) {
		StringBuilder sb = new StringBuilder();
		for (JPAAuthor a : authors)
			sb.append(sb.length() > 0 ? " " : "").append(a.getPosition());
		return sb.toString();
	}

	@Test
	public void exemplars() throws Exception {
		JPABook book = doc(new JPABook(), "Soil Biology", 2005);
		JPALitExemplar first = new JPALitExemplar(), second = new JPALitExemplar();
		first.setContact_person_fk(miller);
		first.setInventar_code("A-7");
		first.setFormat("pdf");
		second.setContact_person_fk(smith);
		second.setInventar_code("A-8");
		book.addExemplar(first);
		book.addExemplar(second);
		save(book);
		assertEquals(2, DBAccess.namedQuery("findExemplarsByDocument", "document", book).size());
		// The contact person as surname, forename, then " : " with code and format, then the
		// document title.
		assertEquals("Miller, Anna : A-7, pdf Soil Biology", first.getDisplayString());
	}

	/** A document's copy keeps its class and gets new authors for the same persons. */
	@Test
	public void documentCopy() throws Exception {
		JPAChapter chapter = doc(new JPAChapter(), "Mites", null);
		author(chapter, miller, authorRole);
		author(chapter, smith, editorRole);
		save(chapter);
		// copy is taken of a saved chapter; the result keeps the subclass, as does a copy of raw
		// data.
		JPADocument copy = chapter.copy();
		assertTrue(copy instanceof JPAChapter);
		assertTrue(new JPARawData().copy() instanceof JPARawData);
		List<JPAAuthor> authors = copy.getAuthors();
		// The authors are new objects but keep their persons and positions 1 and 2.
		assertNotSame(chapter.getAuthors().get(1), authors.get(1));
		assertSame(smith, authors.get(1).getPerson_fk());
		assertEquals("1 2", positions(authors.toArray(new JPAAuthor[0])));
		save(copy);
		// The copy's citation lists both persons with no "(Ed.)" mark and no year.
		assertEquals("Miller, A.; Smith, J.: Mites.", stored(copy));
	}

	/**
	 * Adds one observation to the sample with one link per given description.
	 */
	private static JPAObservation observation(JPASample s, JPADescription... descriptions) {
		JPAObservation obs = new JPAObservation();
		s.addObservation(obs);
		for (JPADescription d : descriptions) {
			JPAObservation2Description o2d = new JPAObservation2Description();
			o2d.setDescription_fk(d);
			obs.addObservation2Description(o2d);
		}
		return obs;
	}

	private static JPADescription description(JPASelectiveElement type, String name) {
		JPADescription d = new JPADescription();
		d.setDescription_type_fk(type);
		d.setName(name);
		return d;
	}

	/** The sample book's citation and the sample's label: a place with no geo point adds no site. */
	@Test
	public void sampleBookAndSampleLabel() throws Exception {
		JPASampleBook book = doc(new JPASampleBook(), "Samples 2020", null);
		author(book, miller, authorRole);
		book.setAdoptionDate(java.sql.Date.valueOf("2020-05-01"));
		book.setBarcodePrefix("AB");
		JPASample sample = new JPASample();
		sample.setParent_document_fk(book);
		JPALitExemplar ex = new JPALitExemplar();
		ex.setInventar_code("123");
		sample.addExemplar(ex);
		observation(sample, description(element(null, "sampling method"), "Pitfall 4"),
				description(element(null, "place"), "Forest edge"));
		save(book, sample);
		// The adoption date stands where the year would be, in ISO form.
		assertEquals("Miller, A. (2020-05-01): Samples 2020", stored(book));
		// The label joins the book's barcode prefix, the exemplar's code and, after a space, the
		// sampling-method description's name: AB, 123 and Pitfall 4.
		assertEquals("AB123 Pitfall 4", stored(sample));
	}

	/** A sample's copies, from a new sample and a deep copy with a shared description. */
	@Test
	public void sampleCopies() throws Exception {
		JPASample fresh = new JPASample();
		fresh.setTitle("fresh");
		// Copying an unsaved sample keeps its title in both copy forms.
		assertEquals("fresh", fresh.copy().getTitle());
		assertEquals("fresh", fresh.deepCopy().getTitle());

		JPASample sample = new JPASample();
		JPALitExemplar ex = new JPALitExemplar();
		ex.setInventar_code("S12");
		ex.setOldInventarCode("X");
		sample.addExemplar(ex);
		JPADescription shared = description(element(null, "sampling method"), "Pitfall");
		observation(sample, shared);
		observation(sample, shared);
		save(sample);
		// The deep copy is taken of the saved sample and then saved in turn.
		JPASample copy = sample.deepCopy();
		save(copy);
		// The copy's code gains "_", and its old code becomes the original code plus the old one:
		// S12 and X give S12X.
		assertEquals("S12_", copy.getExemplars().get(0).getInventar_code());
		assertEquals("S12X", copy.getExemplars().get(0).getOldInventarCode());
		List<JPAObservation> obs = copy.getObservations();
		assertEquals(2, obs.size());
		JPADescription d = obs.get(0).getO2dList().get(0).getDescription_fk();
		assertNotSame(shared, d);
		// The shared description is copied once and both copied observations use it.
		assertSame(d, obs.get(1).getO2dList().get(0).getDescription_fk());
		assertEquals("Pitfall", d.getName());
		// With no sample book, the label starts directly with the exemplar code.
		assertEquals("S12_ Pitfall", stored(copy));
	}
}
