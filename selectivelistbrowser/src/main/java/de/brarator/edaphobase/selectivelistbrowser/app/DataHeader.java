/*
 * Holds bilingual column headers, each with German and English group and column names and
 * descriptions, an input type, an optional expression or marker word, list or unit ids and the
 * database column ids it covers. Static headers are declared with names and types; loadDataHeaders
 * gives them patterns, ids and descriptions, where each single-id setColumnIds call reads that
 * column from the database before the explicit texts overwrite copied ones. It then fills the
 * static lists, adds one column-built header per uncovered database column and joins the
 * observation lists into obsHeaders. Display text follows a static locale, and equality goes by
 * names only.
 */
package de.brarator.edaphobase.selectivelistbrowser.app;

import de.brarator.edaphobase.jpaobjects.DBAccess;
import de.brarator.edaphobase.jpaobjects.observation.JPAColumn;
import de.brarator.edaphobase.jpaobjects.observation.JPADescription;
import de.brarator.edaphobase.jpaobjects.selective_list.JPASelectiveElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Names are fixed at construction, while type, pattern, list, unit, column ids and descriptions
 * can all be changed later through setters, and no setter checks its value. The public static
 * headers below are single shared objects, so a setter call on geoCountry anywhere changes what
 * every holder of allHeaders sees. A deserialized copy of a static header is a separate object,
 * yet equals still matches it with the static one, because equals compares names only.
 */
public class DataHeader implements Serializable {

	/**
	 * The value stays 1 whatever the instance fields are, so Java serialization treats forms
	 * written before and after a field change as compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * These German names are returned by getGroup and getColumn only for the language code "de",
	 * and toString_de joins them for equals.
	 */
	private String group_de;
	private String column_de;

	/**
	 * These English names are returned for every language code other than "de". The two-string
	 * constructors copy the same text into both the German and the English pair.
	 */
	private String group_en;
	private String column_en;

	/**
	 * Descriptions come from the column constructor, from setDescription, or from a single-id
	 * setColumnIds lookup, which fills a text only while it is still null.
	 */
	private String description_de;
	private String description_en;

	/**
	 * This is null when a header was built without a type, or from a column whose data type the
	 * constructor's switch does not handle.
	 */
	private ColumnDataType dataType;
	/**
	 * This holds a regular expression, a column's own expression, or one of the plain words INTS
	 * or DOUBLES. It is null for list and unit headers and for most text headers.
	 */
	private String pattern;
	/**
	 * Only list headers get an id explicitly, but a single-id setColumnIds call may set or clear
	 * it on any header.
	 */
	private Long list;
	/**
	 * Unit-typed headers get a unit id here rather than a list id, and a single-id setColumnIds
	 * call may replace it.
	 */
	private Long unit;
	/**
	 * loadDataHeaders treats every id in this array as covered and creates no separate header for
	 * that column.
	 */
	private Long[] columnIds;

	/**
	 * The field is static, so one value governs every header in this class loader and is not part
	 * of the serialized form. Any value other than "de" yields English text.
	 */
	private static String locale = "en";

	/**
	 * DescrType in loadDataHeaders is a Long and these constants are primitive longs, so
	 * DescrType.equals(SITE_DESCRIPTION_TYPE_ID) boxes the constant to a Long and compares the
	 * values. If a constant were an int, it would box to Integer, and Long.equals would then
	 * return false for every column.
	 */
	private static final long SITE_DESCRIPTION_TYPE_ID = JPADescription.DESCRIPTION_TYPE_SITE;
	private static final long SAMPLING_DESCRIPTION_TYPE_ID = JPADescription.DESCRIPTION_TYPE_SAMPLING;
	private static final long TAXON_DESCRIPTION_TYPE_ID = JPADescription.DESCRIPTION_TYPE_TAXON;
	private static final long DETERMINATION_DESCRIPTION_TYPE_ID = JPADescription.DESCRIPTION_TYPE_DETERMINATION;
	private static final long SOURCE_DESCRIPTION_TYPE_ID = JPADescription.DESCRIPTION_TYPE_SOURCE_SPECIFICS;

	/**
	 * The same text is used for both languages, so getGroup and getColumn return it whatever the
	 * locale.
	 */
	public DataHeader(String group, String column) {
		// Delegating keeps one assignment path for the names. The type, like everything beyond the
		// names, stays null.
		this(group, column, group, column);
	}

	/**
	 * The same text is used for both languages. Pattern, list, unit, ids and descriptions stay
	 * null until set.
	 */
	public DataHeader(String group, String column, ColumnDataType dataType) {
		// For example, new DataHeader("Boden", "pH", ColumnDataType.pattern) shows "Boden - pH" in
		// either locale and equals soilPh through the German strings. It still has no pattern,
		// because only loadDataHeaders gives soilPh its expression.
		this(group, column, group, column, dataType);
	}

	/**
	 * Type, pattern, list, unit, ids and descriptions stay null.
	 */
	public DataHeader(String group_de, String column_de, String group_en, String column_en) {
		// No null check is made. A null name is returned as null by the getters and prints as
		// "null" in toString.
		this.group_de = group_de;
		this.column_de = column_de;
		this.group_en = group_en;
		this.column_en = column_en;
	}

	/**
	 * The names are assigned first through the four-name constructor. The pattern is not derived
	 * from the type, so a pattern-typed header built here has a null pattern until setPattern is
	 * called, which is what loadDataHeaders does for the static headers.
	 */
	public DataHeader(String group_de, String column_de, String group_en, String column_en, ColumnDataType dataType) {
		this(group_de, column_de, group_en, column_en);
		this.dataType = dataType;
	}

	/**
	 * Builds a header from a database column without any further lookup. Names and descriptions
	 * come straight from the column. List and unit are null when the column has no such reference,
	 * and columnIds holds only this column's id. The column group and the data type reference must
	 * be non-null, otherwise a NullPointerException is thrown.
	 */
	public DataHeader(JPAColumn column) {
		// The group names come from the column's group element, read once per language, and not
		// from the column itself. getColumn_group() is called twice and must return a non-null
		// element both times.
		group_de = column.getColumn_group().getDisplayString("de");
		column_de = column.getName_de();
		group_en = column.getColumn_group().getDisplayString("en");
		column_en = column.getName_en();

		// getDescription supplies the German text. The English text comes from getDescription_en.
		description_de = column.getDescription();
		// Either description may be null when the column has none, and getDescription then returns
		// null for that language.
		description_en = column.getDescription_en();

		// The same two expressions appear in setColumnIds, so a header built from a column and a
		// header later given that column's single id end with the same list and unit values.
		list = column.getList_fk() == null ? null : column.getList_fk().getList_id();
		unit = column.getUnit_fk() == null ? null : column.getUnit_fk().getUnit_id();
		// A column-built header covers exactly its own column. loadDataHeaders relies on this id
		// so it does not create a second header for the same column.
		columnIds = new Long[]{column.getColumn_id()};

		// map the column's data type element to a header type and input pattern
		switch (column.getData_type_fk().getElement_id().intValue()) {
		// A yes/no column always gets boolPattern, whatever its only_once flag.
		case 11474:
			// Before any case is chosen, intValue() is called on the data type's element id, so a
			// data type with a null id throws NullPointerException rather than reaching the
			// default branch.
			dataType = ColumnDataType.pattern;
			pattern = boolPattern;
			break;
		// The only_once flag is read only in the two numeric cases. Every other case ignores it.
		case 11475:
			// For example, a column with only_once set gets intPattern, so "42" passes and "12.5"
			// passes as well, because the trailing .* takes ".5" once the digits "12" have
			// matched.
			dataType = ColumnDataType.pattern;
			// only_once selects the single-integer expression. Otherwise the plain word INTS is
			// stored in place of a regular expression.
			pattern = column.getOnly_once() ? DataHeader.intPattern : DataHeader.intsPattern;
			break;
		case 11476:
			// With only_once set, the column gets doublePattern. "- 3." and "3.5." pass, while "12
			// x 12" fails at the letter that follows the first space.
			dataType = ColumnDataType.pattern;
			// only_once selects the single-number expression. Otherwise the plain word DOUBLES is
			// stored in place of a regular expression.
			pattern = column.getOnly_once() ? DataHeader.doublePattern : DataHeader.doublesPattern;
			break;
		// These three types share the text type and take the column's own regular expression,
		// which may be null.
		case 11477:
		case 12040:
		case 34671:
			// A null expression from the column leaves pattern null, which is the same state as a
			// name-built text header such as geoArea.
			dataType = ColumnDataType.text;
			pattern = column.getRegular_expression();
			break;
		// The list type keeps pattern null. The list id was already read from the column's list
		// reference and may still be null.
		case 11478:
			// Pattern stays null here, so the list id read from the column is the only constraint
			// this header carries.
			dataType = ColumnDataType.list;
			break;
		// All of these accept a single date or a range of two, whether or not only_once is set.
		case 11479:
		case 11480:
		case 11481:
		case 18765:
		case 19004:
			// For example, "2016" alone matches datesPattern, and so does "4.2016-5.2016", where
			// the second date follows the dash with no spaces.
			dataType = ColumnDataType.pattern;
			pattern = DataHeader.datesPattern;
			break;
		// Person references apply only when the stored table name ends in JPAPerson. A null table
		// name falls back to plain text.
		case 11979:
			// The suffix test is case-sensitive and looks only at the end of the name, so a name
			// ending in "JPAPersonRole" or "jpaperson" gets the text type.
			if (column.getTableName() != null && column.getTableName().endsWith("JPAPerson")) {
				dataType = ColumnDataType.persons;
			} else {
				dataType = ColumnDataType.text;
			}
			break;
		case 34670:
			// Association headers get no pattern. Their list and unit ids are whatever the
			// column's references supplied above.
			dataType = ColumnDataType.association;
			break;
		// Unhandled data types leave both dataType and pattern null.
		default:
			break;
		}
	}

	/**
	 * The shared static locale is read at call time, so the result changes after any setLocale
	 * call.
	 */
	public String getGroup() {
		return getGroup(locale);
	}

	/**
	 * Only the exact string "de" selects German. Anything else, including "DE" or "fr", returns
	 * English. A null lang throws NullPointerException.
	 */
	public String getGroup(String lang) {
		// Worked case: with the static locale set to "de", geoCountry.getGroup() calls this with
		// "de" and returns "Geographie Allgemein". With "en", "fr" or "DE" it returns "General
		// geography".
		if (lang.equals("de")) {
			return group_de;
		} else return group_en;
	}


	/**
	 * The static locale is read at call time, as in getGroup(), and toString joins the two results
	 * with " - ".
	 */
	public String getColumn() {
		return getColumn(locale);
	}

	/**
	 * German is chosen by an exact, case-sensitive comparison, so "de-DE" or "De" returns
	 * column_en.
	 */
	public String getColumn(String lang) {
		if (lang.equals("de")) {
			return column_de;
		} else return column_en;
	}

	/**
	 * The result follows the static locale. A name-built header that never received a text returns
	 * null in both locales.
	 */
	public String getDescription() {
		return getDescription(locale);
	}

	/**
	 * The same language rule as getGroup(String) applies. Either text may be null when no
	 * description was set or found.
	 */
	public String getDescription(String lang) {
		if (lang.equals("de")) {
			return description_de;
		} else return description_en;
	}

	/**
	 * Both texts are replaced, null included. A later setColumnIds fills in only a text that is
	 * left null here.
	 */
	public void setDescription(String de, String en) {
		description_de = de;
		description_en = en;
	}

	/**
	 * Two headers are equal when any of their German or English "group - column" strings coincide,
	 * across languages too. A header built from two strings therefore equals the bilingual one
	 * whose English names are those strings. Type, pattern, list, unit, ids and descriptions are
	 * ignored. A null name takes part as the text "null".
	 */
	@Override
	public boolean equals(Object obj) {
		// The instanceof test also admits subclasses, so a subclass instance with matching names
		// counts as equal to a plain header.
		if (obj == null || !(obj instanceof DataHeader)) {
			return false;
		}
		DataHeader header = (DataHeader) obj;
		// The four comparisons cover every pairing of this header's and the other header's German
		// and English strings. For example, new DataHeader("Taxon", "Genus") has "Taxon - Genus"
		// as both strings and matches taxGenus through taxGenus's English form, so
		// allHeaders.indexOf on it returns the position of taxGenus.
		if (toString_de().equals(header.toString_de())) {
			return true;
		}
		// The group text is part of each string. srcLang ("Literatur - Sprache") and exLanguage
		// ("Exemplar - Sprache") are therefore unequal, although both German column names are
		// "Sprache".
		if (toString_de().equals(header.toString_en())) {
			return true;
		}
		if (toString_en().equals(header.toString_de())) {
			return true;
		}
		if (toString_en().equals(header.toString_en())) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Equality can hold through either language, so no name may feed the hash. Every
		// DataHeader therefore returns the same value, and hash-based collections end up calling
		// equals against every element.
		return this.getClass().hashCode();
	}

	@Override
	public String toString() {
		// The display text follows the static locale. geoCountry shows as "General geography -
		// Country" with "en" and as "Geographie Allgemein - Land" with "de".
		return getGroup() + " - " + getColumn();
	}

	/**
	 * These locale-independent forms are used only by equals.
	 */
	private String toString_de() {
		// For example, taxGenus gives "Taxon - Gattung" here and "Taxon - Genus" from toString_en.
		// Neither form depends on the static locale.
		return group_de + " - " + column_de;
	}

	private String toString_en() {
		return group_en + " - " + column_en;
	}

	public ColumnDataType getDataType() {
		return dataType;
	}

	/**
	 * Changing the type neither sets nor clears pattern or list. A header moved from list to
	 * pattern keeps its old list id and has no expression until setPattern is called.
	 */
	public void setDataType(ColumnDataType dataType) {
		this.dataType = dataType;
	}

	public String getPattern() {
		return pattern;
	}

	/**
	 * Only the pattern is replaced and dataType is not adjusted. srcPage, for example, stays typed
	 * text after loadDataHeaders gives it the word INTS.
	 */
	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	/**
	 * The value is null for name-built headers until setList or a single-id lookup sets it. It is
	 * also null after a lookup that finds a column without a list reference.
	 */
	public Long getList() {
		return list;
	}

	/**
	 * A later setColumnIds call with a single id that the database finds overwrites this value. A
	 * list id set here before that call therefore survives only when no column is found.
	 */
	public void setList(Long list) {
		this.list = list;
	}

	public Long getUnit() {
		return unit;
	}

	/**
	 * As with setList, the value set here is replaced by the next single-id setColumnIds lookup
	 * that finds its column.
	 */
	public void setUnit(Long unit) {
		this.unit = unit;
	}

	/**
	 * The stored array itself is returned, not a copy, so changes to it affect this header.
	 */
	public Long[] getColumnIds() {
		return columnIds;
	}

	/**
	 * The array is stored as passed, and null is allowed. With exactly one id the column is looked
	 * up. If it is found, list and unit are overwritten from its references, null where it has
	 * none, and each description is filled in only while it is still null. Zero ids, several ids,
	 * or an id with no column leave list, unit and descriptions as they were. Type and pattern are
	 * never touched here.
	 */
	public void setColumnIds(Long... columnIds) {
		// A varargs call with literal ids passes a fresh array. Only a caller that passes its own
		// array shares that array with this header.
		this.columnIds = columnIds;

		if (columnIds != null && columnIds.length == 1) {
			// Each call with a single id means one database lookup, and loadDataHeaders repeats
			// these lookups on every run.
			JPAColumn column = DBAccess.findObjectById(JPAColumn.class, columnIds[0]);
			// An id with no column leaves everything except columnIds unchanged.
			if (column != null) {
				list = column.getList_fk() == null ? null : column.getList_fk().getList_id();
				unit = column.getUnit_fk() == null ? null : column.getUnit_fk().getUnit_id();

				// Existing texts win, so descriptions set before this call survive it.
				if (description_de == null) {
					description_de = column.getDescription();
				}
				if (description_en == null) {
					description_en = column.getDescription_en();
				}
			}
		}
	}

	/**
	 * Sets the locale used by all data headers.
	 * @param locale The locale to set
	 */
	public static void setLocale(String locale) {
		// The last call wins for every header and every caller.
		DataHeader.locale = locale;
	}

	/**
	 * These are shared, mutable instances. Their type is fixed here, but patterns, list and unit
	 * ids, column ids and most descriptions are only filled in by loadDataHeaders. Before it runs,
	 * a pattern-typed header such as geoRadius has no pattern.
	 */
	public static DataHeader geoCountry = new DataHeader("Geographie Allgemein", "Land", "General geography", "Country", ColumnDataType.list);
	/**
	 * loadDataHeaders gives geoDistrict list 16, the same id as geoCountry. Neither header gets a
	 * column id, so these list ids are never replaced from the database.
	 */
	public static DataHeader geoDistrict = new DataHeader("Geographie Allgemein", "Bundesland/ Region", "General geography", "District/ Federal state", ColumnDataType.list);
	/**
	 * geoArea and geoSite get no pattern, list or column id. Their descriptions come only from the
	 * explicit texts in loadDataHeaders.
	 */
	public static DataHeader geoArea = new DataHeader("Geographie Allgemein", "Untersuchungsgebiet", "General geography", "Observation area", ColumnDataType.text);
	public static DataHeader geoSite = new DataHeader("Geographie Allgemein", "Untersuchungsfläche", "General geography", "Observation site", ColumnDataType.text);
	/**
	 * siteShort is linked to column 290 and sitePlot to column 289. Both ids count as covered, so
	 * no column-built header is created for those columns.
	 */
	public static DataHeader siteShort = new DataHeader("Geographie Allgemein", "Flächenkürzel", "General geography", "Site name abbreviation", ColumnDataType.text);
	public static DataHeader sitePlot = new DataHeader("Geographie Allgemein", "Untersuchungsplot", "General geography", "Observation plot", ColumnDataType.text);
	/**
	 * The three coordinate headers get no column ids, so they do not mark any database column as
	 * covered.
	 */
	public static DataHeader geoLat = new DataHeader("Geographie Allgemein", "Geographische Breite", "General geography", "Latitude", ColumnDataType.coordinatePart);
	public static DataHeader geoLong = new DataHeader("Geographie Allgemein", "Geographische Länge", "General geography", "Longitude", ColumnDataType.coordinatePart);
	public static DataHeader geoCoordinate = new DataHeader("Geographie Allgemein", "Koordinaten", "General geography", "Coordinates", ColumnDataType.coordinatePart);
	/**
	 * geoRadius is typed pattern and receives intPattern in loadDataHeaders. That expression
	 * accepts "500" and "500 m" but not "ca. 500", because a digit must come right after the
	 * optional minus and spaces.
	 */
	public static DataHeader geoRadius = new DataHeader("Geographie Allgemein", "Radius/ Unschärfe", "General geography", "Radius/ Accuracy", ColumnDataType.pattern);
	public static DataHeader geoRef = new DataHeader("Geographie Allgemein", "Koordinatenermittlung", "General geography", "Coordinate source", ColumnDataType.text);
	public static DataHeader geoEPSG = new DataHeader("Geographie Allgemein", "EPSG", "General geography", "EPSG", ColumnDataType.text);
	public static DataHeader geoCite = new DataHeader("Geographie Allgemein", "Originalzitat Geographische Fläche", "General geography", "Original quotation (geographical site)", ColumnDataType.text);
	public static DataHeader geoRemark = new DataHeader("Geographie Allgemein", "Bemerkungen Geographische Fläche", "General geography", "Remarks (geographical site)", ColumnDataType.text);

	/**
	 * samplePlotLat and samplePlotLong cover columns 465 and 466. They get their descriptions only
	 * from those columns, since loadDataHeaders sets no text for them, and they join
	 * samplingHeaders.
	 */
	public static DataHeader samplePlotLat = new DataHeader("Fundortbeschreibung allgemein", "Probenkoordinaten Breite", "Site description - General information", "Sample coordinates Latitude", ColumnDataType.coordinatePart);
	public static DataHeader samplePlotLong = new DataHeader("Fundortbeschreibung allgemein", "Probenkoordinaten Länge", "Site description - General information", "Sample coordinates Longitude", ColumnDataType.coordinatePart);
	/**
	 * samplePlotCoordinate covers both 465 and 466, so its lookup is skipped. Unlike its two
	 * parts, it joins geoHeaders and not samplingHeaders.
	 */
	public static DataHeader samplePlotCoordinate = new DataHeader("Fundortbeschreibung allgemein", "Probenkoordinaten", "Site description - General information", "Sample coordinates", ColumnDataType.coordinatePart);

	/**
	 * soilPh and soilPhMethod both cover column 312. soilPh gets doublePattern and keeps the
	 * column's description, while soilPhMethod gets list 34 and an explicit description.
	 */
	public static DataHeader soilPh = new DataHeader("Boden", "pH", "Soil", "pH", ColumnDataType.pattern);
	public static DataHeader soilPhMethod = new DataHeader("Boden", "pH-Methode", "Soil", "pH method", ColumnDataType.list);

	/**
	 * obsDate receives datePattern, which takes a single date with no range, whereas column-built
	 * date headers get datesPattern. "1.5.2016 - 30.6.2016" therefore passes a column-built date
	 * header but not obsDate.
	 */
	public static DataHeader obsDate = new DataHeader("Probenahme Methodik - Allgemein", "Sammel-/ Nachweisdatum", "Sampling methodology - General", "Observation date (Sampling event)", ColumnDataType.pattern);
	/**
	 * sampMethod is linked to column 264. Its explicit list 6 lasts only if that lookup finds no
	 * column.
	 */
	public static DataHeader sampMethod = new DataHeader("Probenahme Methodik - Aufsammlung", "Sammel-/ Nachweismethode", "Sampling methodology - Sampling description", "Sampling / observation method", ColumnDataType.list);
	/**
	 * sampDeviceSize and sampDeviceSizeUnit share column 270. The first gets doublePattern, and
	 * the second gets unit 70 and an explicit description.
	 */
	public static DataHeader sampDeviceSize = new DataHeader("Probenahme Methodik - Aufsammlung", "Geräteabmessung", "Sampling methodology - Sampling description", "Device dimensions", ColumnDataType.pattern);
	public static DataHeader sampDeviceSizeUnit = new DataHeader("Probenahme Methodik - Aufsammlung", "Geräteabmessung Einheit", "Sampling methodology - Sampling description", "Device dimensions unit", ColumnDataType.unit);

	/**
	 * scope1 to scope3 get lists 119, 120 and 121 and columns 860, 861 and 862, in that order.
	 * Their descriptions come only from the columns.
	 */
	public static DataHeader scope1 = new DataHeader("Beprobungsziel (\"Scope\")", "Sammlungsaufwand", "Sampling scope", "Sampling Effort", ColumnDataType.list);
	public static DataHeader scope2 = new DataHeader("Beprobungsziel (\"Scope\")", "Quantifizierungs-Ebene", "Sampling scope", "Quantification level", ColumnDataType.list);
	public static DataHeader scope3 = new DataHeader("Beprobungsziel (\"Scope\")", "Artenspektrum", "Sampling scope", "Species composition level", ColumnDataType.list);

	/**
	 * The sample headers have the German group "Probeangaben" and the English group "Sampling
	 * methodology - General", which obsDate also uses in English. None of them gets a column id,
	 * so their texts are the explicit ones.
	 */
	public static DataHeader sampleLogBook = new DataHeader("Probeangaben", "Probenbuch", "Sampling methodology - General", "Log book", ColumnDataType.text);
	public static DataHeader sampleSample = new DataHeader("Probeangaben", "Probennummer", "Sampling methodology - General", "Sample number", ColumnDataType.text);
	public static DataHeader sampleExSample = new DataHeader("Probeangaben", "Alternative Probenummer(n)", "Sampling methodology - General", "Alternative sample number(s)", ColumnDataType.text);
	public static DataHeader sampleSamplingAction = new DataHeader("Probeangaben", "Probenahme Nummer", "Sampling methodology - General", "Sampling event number", ColumnDataType.text);
	public static DataHeader sampleSingleSample = new DataHeader("Probeangaben", "Einzelprobe Nummer", "Sampling methodology - General", "Single sample number", ColumnDataType.text);
	public static DataHeader sampleSubSample = new DataHeader("Probeangaben", "Teilprobe Nummer", "Sampling methodology - General", "Subsample number", ColumnDataType.text);

	/**
	 * The taxon headers get no pattern, list or column id, only descriptions. taxonHeaders lists
	 * them in a different order from this declaration: taxFamily comes first, and taxSpeciesFull
	 * and taxGroup come last.
	 */
	public static DataHeader taxSpeciesFull = new DataHeader("Taxon", "Taxonname", "Taxon", "Taxon name", ColumnDataType.taxonPart);
	public static DataHeader taxGroup = new DataHeader("Taxon", "Taxonomische Großgruppe", "Taxon", "Taxonomic major group", ColumnDataType.taxonPart);
	public static DataHeader taxFamily = new DataHeader("Taxon", "Familie oder höheres Taxon", "Taxon", "Family or heighter taxon", ColumnDataType.taxonPart);
	public static DataHeader taxGenus = new DataHeader("Taxon", "Gattung", "Taxon", "Genus", ColumnDataType.taxonPart);
	public static DataHeader taxSubGenus = new DataHeader("Taxon", "Untergattung", "Taxon", "Subgenus", ColumnDataType.taxonPart);
	public static DataHeader taxSpecies = new DataHeader("Taxon", "Artepitheton (\"Artname\")", "Taxon", "Species epitheton (\"species name\")", ColumnDataType.taxonPart);
	public static DataHeader taxSubSpecies = new DataHeader("Taxon", "Unterart", "Taxon", "Subspecies", ColumnDataType.taxonPart);
	public static DataHeader taxVarity = new DataHeader("Taxon", "Varietät", "Taxon", "Variety", ColumnDataType.taxonPart);
	public static DataHeader taxForm = new DataHeader("Taxon", "Form", "Taxon", "Form", ColumnDataType.taxonPart);
	public static DataHeader taxAuthor = new DataHeader("Taxon", "Autor", "Taxon", "Author", ColumnDataType.taxonPart);
	public static DataHeader taxYear = new DataHeader("Taxon", "Beschreibungs-Jahr", "Taxon", "Description year", ColumnDataType.taxonPart);
	public static DataHeader taxBrakets = new DataHeader("Taxon", "Klammer", "Taxon", "Parentheses", ColumnDataType.taxonPart);
	public static DataHeader taxAddition = new DataHeader("Taxon", "Namenszusatz", "Taxon", "Name appendix", ColumnDataType.taxonPart);

	/**
	 * quantiDevelop and quantiGender get lists 26 and 28 and columns 373 and 375. Each lookup that
	 * finds its column replaces the hand-set list id with the column's own.
	 */
	public static DataHeader quantiDevelop = new DataHeader("Quantität", "Entwicklungsstadium", "Quantities", "Developmental stage", ColumnDataType.list);
	public static DataHeader quantiGender = new DataHeader("Quantität", "Geschlecht", "Quantities", "Sex", ColumnDataType.list);

	/**
	 * quantiAbundance and quantiAbundanceUnit share column 376. The first gets doublePattern and
	 * the column's description, and the second gets unit 83 and an explicit text.
	 */
	public static DataHeader quantiAbundance = new DataHeader("Quantität", "Abundanz", "Quantities", "Abundance", ColumnDataType.pattern);
	public static DataHeader quantiAbundanceUnit = new DataHeader("Quantität", "Abundanz Einheit", "Quantities", "Abundance unit", ColumnDataType.unit);

	/**
	 * quantiCountSample (column 440) gets the word INTS, and quantiCountCollection (column 381)
	 * gets intPattern.
	 */
	public static DataHeader quantiCountSample = new DataHeader("Quantität", "Anzahl in Probe", "Quantities", "Count in sample(s)", ColumnDataType.pattern);
	public static DataHeader quantiCountCollection = new DataHeader("Quantität", "Anzahl in Sammlung", "Quantities", "Count in collection", ColumnDataType.pattern);
	/**
	 * quantiCountAll and the other unqualified counts down to quantiCountExuvie carry the ids 440,
	 * 381, 373 and 375 and get DOUBLES. quantiCountAll alone is placed with the non-parallel
	 * headers.
	 */
	public static DataHeader quantiCountAll = new DataHeader("Quantität", "Anzahl", "Quantities", "Count", ColumnDataType.pattern);
	public static DataHeader quantiCountAllM = new DataHeader("Quantität", "Anzahl M", "Quantities", "Count M", ColumnDataType.pattern);
	public static DataHeader quantiCountAllW = new DataHeader("Quantität", "Anzahl W", "Quantities", "Count F", ColumnDataType.pattern);
	public static DataHeader quantiCountAdult = new DataHeader("Quantität", "Anzahl Adult", "Quantities", "Count Adult", ColumnDataType.pattern);
	public static DataHeader quantiCountAdultM = new DataHeader("Quantität", "Anzahl Adult M", "Quantities", "Count Adult M", ColumnDataType.pattern);
	public static DataHeader quantiCountAdultW = new DataHeader("Quantität", "Anzahl Adult W", "Quantities", "Count Adult W", ColumnDataType.pattern);
	public static DataHeader quantiCountOvigW = new DataHeader("Quantität", "Anzahl Ovig W", "Quantities", "Count Ovig F", ColumnDataType.pattern);
	public static DataHeader quantiCountJuv = new DataHeader("Quantität", "Anzahl Juvenil", "Quantities", "Count Juvenile", ColumnDataType.pattern);
	public static DataHeader quantiCountJuvM = new DataHeader("Quantität", "Anzahl Juvenil M", "Quantities", "Count Juvenile M", ColumnDataType.pattern);
	public static DataHeader quantiCountJuvW = new DataHeader("Quantität", "Anzahl Juvenil W", "Quantities", "Count Juvenile F", ColumnDataType.pattern);
	public static DataHeader quantiCountManca = new DataHeader("Quantität", "Anzahl Manca", "Quantities", "Count Manca", ColumnDataType.pattern);
	public static DataHeader quantiCountL = new DataHeader("Quantität", "Anzahl Larve", "Quantities", "Count Larva", ColumnDataType.pattern);
	public static DataHeader quantiCountN = new DataHeader("Quantität", "Anzahl Nymphe", "Quantities", "Count Nymph", ColumnDataType.pattern);
	public static DataHeader quantiCountPN = new DataHeader("Quantität", "Anzahl Protonymphe", "Quantities", "Count Protonymph", ColumnDataType.pattern);
	public static DataHeader quantiCountDN = new DataHeader("Quantität", "Anzahl Deutonymphe", "Quantities", "Count Deutonymph", ColumnDataType.pattern);
	public static DataHeader quantiCountTN = new DataHeader("Quantität", "Anzahl Tritonymphe", "Quantities", "Count Tritonymph", ColumnDataType.pattern);
	public static DataHeader quantiCountEmbryo = new DataHeader("Quantität", "Anzahl Embryo", "Quantities", "Count Embryo", ColumnDataType.pattern);
	public static DataHeader quantiCountEgg = new DataHeader("Quantität", "Anzahl Ei", "Quantities", "Count Egg", ColumnDataType.pattern);
	public static DataHeader quantiCountExuvie = new DataHeader("Quantität", "Anzahl Exuvie", "Quantities", "Count Exuvia", ColumnDataType.pattern);
	/**
	 * The sample variants carry 440, 373 and 375, leaving out 381.
	 */
	public static DataHeader quantiCountSampleAllM = new DataHeader("Quantität", "Anzahl M in Probe", "Quantities", "Count M in sample(s)", ColumnDataType.pattern);
	public static DataHeader quantiCountSampleAllW = new DataHeader("Quantität", "Anzahl W in Probe", "Quantities", "Count F in sample(s)", ColumnDataType.pattern);
	public static DataHeader quantiCountSampleAdult = new DataHeader("Quantität", "Anzahl Adult in Probe", "Quantities", "Count Adult in sample(s)", ColumnDataType.pattern);
	public static DataHeader quantiCountSampleAdultM = new DataHeader("Quantität", "Anzahl Adult M in Probe", "Quantities", "Count Adult M in sample(s)", ColumnDataType.pattern);
	public static DataHeader quantiCountSampleAdultW = new DataHeader("Quantität", "Anzahl Adult W in Probe", "Quantities", "Count Adult F in sample(s)", ColumnDataType.pattern);
	public static DataHeader quantiCountSampleOvigW = new DataHeader("Quantität", "Anzahl Ovig W in Probe", "Quantities", "Count Ovig F in sample(s)", ColumnDataType.pattern);
	public static DataHeader quantiCountSampleJuv = new DataHeader("Quantität", "Anzahl Juvenil in Probe", "Quantities", "Count Juvenile in sample(s)", ColumnDataType.pattern);
	public static DataHeader quantiCountSampleJuvM = new DataHeader("Quantität", "Anzahl Juvenil M in Probe", "Quantities", "Count Juvenile M in sample(s)", ColumnDataType.pattern);
	public static DataHeader quantiCountSampleJuvW = new DataHeader("Quantität", "Anzahl Juvenil W in Probe", "Quantities", "Count Juvenile F in sample(s)", ColumnDataType.pattern);
	public static DataHeader quantiCountSampleManca = new DataHeader("Quantität", "Anzahl Manca in sample(s)", "Quantities", "Count Manca in sample(s)", ColumnDataType.pattern);
	public static DataHeader quantiCountSampleL = new DataHeader("Quantität", "Anzahl Larve in Probe", "Quantities", "Count Larva in sample(s)", ColumnDataType.pattern);
	public static DataHeader quantiCountSampleN = new DataHeader("Quantität", "Anzahl Nymphe in Probe", "Quantities", "Count Nymph in sample(s)", ColumnDataType.pattern);
	public static DataHeader quantiCountSamplePN = new DataHeader("Quantität", "Anzahl Protonymphe in Probe", "Quantities", "Count Protonymph in sample(s)", ColumnDataType.pattern);
	public static DataHeader quantiCountSampleDN = new DataHeader("Quantität", "Anzahl Deutonymphe in Probe", "Quantities", "Count Deutonymph in sample(s)", ColumnDataType.pattern);
	public static DataHeader quantiCountSampleTN = new DataHeader("Quantität", "Anzahl Tritonymphe in Probe", "Quantities", "Count Tritonymph in sample(s)", ColumnDataType.pattern);
	public static DataHeader quantiCountSampleEmbryo = new DataHeader("Quantität", "Anzahl Embryo in Probe", "Quantities", "Count Embryo in sample(s)", ColumnDataType.pattern);
	public static DataHeader quantiCountSampleEgg = new DataHeader("Quantität", "Anzahl Ei in Probe", "Quantities", "Count Egg in sample(s)", ColumnDataType.pattern);
	public static DataHeader quantiCountSampleExuvie = new DataHeader("Quantität", "Anzahl Exuvie in Probe", "Quantities", "Count Exuvia in sample(s)", ColumnDataType.pattern);
	/**
	 * The collection variants carry 381, 373 and 375, leaving out 440.
	 */
	public static DataHeader quantiCountCollectionAllM = new DataHeader("Quantität", "Anzahl M in Sammlung", "Quantities", "Count M in collection", ColumnDataType.pattern);
	public static DataHeader quantiCountCollectionAllW = new DataHeader("Quantität", "Anzahl W in Sammlung", "Quantities", "Count F in collection", ColumnDataType.pattern);
	public static DataHeader quantiCountCollectionAdult = new DataHeader("Quantität", "Anzahl Adult in Sammlung", "Quantities", "Count Adult in collection", ColumnDataType.pattern);
	public static DataHeader quantiCountCollectionAdultM = new DataHeader("Quantität", "Anzahl Adult M in Sammlung", "Quantities", "Count Adult M in collection", ColumnDataType.pattern);
	public static DataHeader quantiCountCollectionAdultW = new DataHeader("Quantität", "Anzahl Adult W in Sammlung", "Quantities", "Count Adult F in collection", ColumnDataType.pattern);
	public static DataHeader quantiCountCollectionOvigW = new DataHeader("Quantität", "Anzahl Ovig W in Sammlung", "Quantities", "Count Ovig F in collection", ColumnDataType.pattern);
	public static DataHeader quantiCountCollectionJuv = new DataHeader("Quantität", "Anzahl Juvenil in Sammlung", "Quantities", "Count Juvenile in collection", ColumnDataType.pattern);
	public static DataHeader quantiCountCollectionJuvM = new DataHeader("Quantität", "Anzahl Juvenil M in Sammlung", "Quantities", "Count Juvenile M in collection", ColumnDataType.pattern);
	public static DataHeader quantiCountCollectionJuvW = new DataHeader("Quantität", "Anzahl Juvenil W in Sammlung", "Quantities", "Count Juvenile F in collection", ColumnDataType.pattern);
	public static DataHeader quantiCountCollectionManca = new DataHeader("Quantität", "Anzahl Manca in Sammlung", "Quantities", "Count Manca in collection", ColumnDataType.pattern);
	public static DataHeader quantiCountCollectionL = new DataHeader("Quantität", "Anzahl Larve in Sammlung", "Quantities", "Count Larva in collection", ColumnDataType.pattern);
	public static DataHeader quantiCountCollectionN = new DataHeader("Quantität", "Anzahl Nymphe in Sammlung", "Quantities", "Count Nymph in collection", ColumnDataType.pattern);
	public static DataHeader quantiCountCollectionPN = new DataHeader("Quantität", "Anzahl Protonymphe in Sammlung", "Quantities", "Count Protonymph in collection", ColumnDataType.pattern);
	public static DataHeader quantiCountCollectionDN = new DataHeader("Quantität", "Anzahl Deutonymphe in Sammlung", "Quantities", "Count Deutonymph in collection", ColumnDataType.pattern);
	public static DataHeader quantiCountCollectionTN = new DataHeader("Quantität", "Anzahl Tritonymphe in Sammlung", "Quantities", "Count Tritonymph in collection", ColumnDataType.pattern);
	public static DataHeader quantiCountCollectionEmbryo = new DataHeader("Quantität", "Anzahl Embryo in Sammlung", "Quantities", "Count Embryo in collection", ColumnDataType.pattern);
	public static DataHeader quantiCountCollectionEgg = new DataHeader("Quantität", "Anzahl Ei in Sammlung", "Quantities", "Count Egg in collection", ColumnDataType.pattern);
	public static DataHeader quantiCountCollectionExuvie = new DataHeader("Quantität", "Anzahl Exuvie in Sammlung", "Quantities", "Count Exuvia in collection", ColumnDataType.pattern);

	/**
	 * The abundance variants carry 376, 373 and 375 and, like the composite counts, get DOUBLES in
	 * loadDataHeaders.
	 */
	public static DataHeader quantiAbundanceAllM = new DataHeader("Quantität", "Abundanz M", "Quantities", "Abundance M", ColumnDataType.pattern);
	public static DataHeader quantiAbundanceAllW = new DataHeader("Quantität", "Abundanz W", "Quantities", "Abundance F", ColumnDataType.pattern);
	public static DataHeader quantiAbundanceAdult = new DataHeader("Quantität", "Abundanz Adult", "Quantities", "Abundance Adult", ColumnDataType.pattern);
	public static DataHeader quantiAbundanceAdultM = new DataHeader("Quantität", "Abundanz Adult M", "Quantities", "Abundance Adult M", ColumnDataType.pattern);
	public static DataHeader quantiAbundanceAdultW = new DataHeader("Quantität", "Abundanz Adult W", "Quantities", "Abundance Adult F", ColumnDataType.pattern);
	public static DataHeader quantiAbundanceOvigW = new DataHeader("Quantität", "Abundanz Ovig W", "Quantities", "Abundance Ovig F", ColumnDataType.pattern);
	public static DataHeader quantiAbundanceJuv = new DataHeader("Quantität", "Abundanz Juvenil", "Quantities", "Abundance Juvenile", ColumnDataType.pattern);
	public static DataHeader quantiAbundanceJuvM = new DataHeader("Quantität", "Abundanz Juvenil M", "Quantities", "Abundance Juvenile M", ColumnDataType.pattern);
	public static DataHeader quantiAbundanceJuvW = new DataHeader("Quantität", "Abundanz Juvenil W", "Quantities", "Abundance Juvenile F", ColumnDataType.pattern);
	public static DataHeader quantiAbundanceManca = new DataHeader("Quantität", "Abundanz Manca", "Quantities", "Abundance Manca", ColumnDataType.pattern);
	public static DataHeader quantiAbundanceL = new DataHeader("Quantität", "Abundanz Larve", "Quantities", "Abundance Larva", ColumnDataType.pattern);
	public static DataHeader quantiAbundanceN = new DataHeader("Quantität", "Abundanz Nymphe", "Quantities", "Abundance Nymph", ColumnDataType.pattern);
	public static DataHeader quantiAbundancePN = new DataHeader("Quantität", "Abundanz Protonymphe", "Quantities", "Abundance Protonymph", ColumnDataType.pattern);
	public static DataHeader quantiAbundanceDN = new DataHeader("Quantität", "Abundanz Deutonymphe", "Quantities", "Abundance Deutonymph", ColumnDataType.pattern);
	public static DataHeader quantiAbundanceTN = new DataHeader("Quantität", "Abundanz Tritonymphe", "Quantities", "Abundance Tritonymph", ColumnDataType.pattern);
	public static DataHeader quantiAbundanceEmbryo = new DataHeader("Quantität", "Abundanz Embryo", "Quantities", "Abundance Embryo", ColumnDataType.pattern);
	public static DataHeader quantiAbundanceEgg = new DataHeader("Quantität", "Abundanz Ei", "Quantities", "Abundance Egg", ColumnDataType.pattern);
	public static DataHeader quantiAbundanceExuvie = new DataHeader("Quantität", "Abundanz Exuvie", "Quantities", "Abundance Exuvia", ColumnDataType.pattern);

	/**
	 * detCf gets boolPattern and column 458, and detCite gets column 436. Neither has an explicit
	 * description, so both show the column texts when the columns are found.
	 */
	public static DataHeader detCf = new DataHeader("Bestimmung", "cf.", "Determination", "cf.", ColumnDataType.pattern);
	public static DataHeader detCite = new DataHeader("Bestimmung", "Originalzitat Bestimmungsbeschreibung", "Determination", "Original quotation (determination description)", ColumnDataType.text);

	/**
	 * srcType gets list 39. No source header gets a column id, so all their descriptions are the
	 * explicit ones.
	 */
	public static DataHeader srcType = new DataHeader("Quelle Allgemein", "Quellart", "Source - General", "Source type", ColumnDataType.list);
	public static DataHeader srcParent = new DataHeader("Quelle Allgemein", "Übergeordnete Quelle", "Source - General", "Parent source", ColumnDataType.text);
	public static DataHeader srcTitle = new DataHeader("Quelle Allgemein", "Titel", "Source - General", "Source title", ColumnDataType.text);
	/**
	 * srcAuthors, srcEditors and exContact are the persons-typed headers among the static ones.
	 */
	public static DataHeader srcAuthors = new DataHeader("Quelle Allgemein", "Autorenliste (Beteiligte Personen)", "Source - General", "Authors (share holder list)", ColumnDataType.persons);
	public static DataHeader srcEditors = new DataHeader("Quelle Allgemein", "Herausgeber", "Source - General", "Editor(s)", ColumnDataType.persons);
	public static DataHeader srcKeywords = new DataHeader("Quelle Allgemein", "Schlagworte", "Source - General", "Keywords", ColumnDataType.text);
	public static DataHeader srcAbstract = new DataHeader("Quelle Allgemein", "Zusammenfassung", "Source - General", "Abstract/ Summary", ColumnDataType.text);
	/**
	 * srcRemark and srcRemarkOfficial share the German group "Quelle Allgemein" with srcTitle but
	 * have the English group "Source data general", so in English their toString starts with a
	 * different group than srcTitle's.
	 */
	public static DataHeader srcRemark = new DataHeader("Quelle Allgemein", "Bemerkungen Quelle", "Source data general", "Remarks (source)", ColumnDataType.text);
	public static DataHeader srcRemarkOfficial = new DataHeader("Quelle Allgemein", "Öffentliche Bemerkungen Quelle", "Source data general", "Public remarks (source)", ColumnDataType.text);

	/**
	 * The three publication headers use the German group "Quelle Allgemein" and the English group
	 * "Public availability". All three get list 69 and join srcHeaders.
	 */
	public static DataHeader publishPortal = new DataHeader("Quelle Allgemein", "Veröffentlichung im Edaphobase-Portal", "Public availability", "Upload to Edaphobase Query Portal", ColumnDataType.list);
	public static DataHeader publishGbif = new DataHeader("Quelle Allgemein", "Veröffentlichung bei GBIF", "Public availability", "Upload to GBIF", ColumnDataType.list);
	public static DataHeader publishOther = new DataHeader("Quelle Allgemein", "Veröffentlichung bei Edaphobase-Partnern", "Public availability", "Upload to Edaphobase partners", ColumnDataType.list);

	public static DataHeader srcOriginalTitle = new DataHeader("Literatur", "Parallel-/Originaltitel", "Literature", "Parallel-/ Originaltitle", ColumnDataType.text);
	public static DataHeader srcSubtitle = new DataHeader("Literatur", "Untertitel", "Literature", "Subtitle", ColumnDataType.text);
	/**
	 * srcLang gets list 12, which exLanguage shares.
	 */
	public static DataHeader srcLang = new DataHeader("Literatur", "Sprache", "Literature", "Language", ColumnDataType.list);
	public static DataHeader srcAbr = new DataHeader("Literatur", "Abkürzung (Zeitschrift)", "Literature", "Journal Abbreviation", ColumnDataType.text);
	/**
	 * srcYear receives intPattern, so "1998" passes, and so do "1998a" and "1998 (2000)", because
	 * any text may follow the digits.
	 */
	public static DataHeader srcYear = new DataHeader("Literatur", "Publikationsjahr", "Literature", "Publication year", ColumnDataType.pattern);
	public static DataHeader srcPublisherName = new DataHeader("Literatur", "Verlag", "Literature", "Publisher", ColumnDataType.text);
	public static DataHeader srcPublisherCity = new DataHeader("Literatur", "Verlagsort (Stadt)", "Literature", "City (publisher)", ColumnDataType.text);
	/**
	 * srcPublisherCountry gets list 16, the id also given to geoCountry and geoDistrict.
	 */
	public static DataHeader srcPublisherCountry = new DataHeader("Literatur", "Verlagsort (Land)", "Literature", "Country (publisher)", ColumnDataType.list);
	public static DataHeader srcIsbn = new DataHeader("Literatur", "ISBN", "Literature", "ISBN", ColumnDataType.text);
	public static DataHeader srcIssn = new DataHeader("Literatur", "ISSN", "Literature", "ISSN", ColumnDataType.text);
	public static DataHeader srcOrderer = new DataHeader("Literatur", "Auftraggeber/ Hochschule", "Literature", "Employer/ University", ColumnDataType.text);
	public static DataHeader srcDoi = new DataHeader("Literatur", "DOI-Nummer", "Literature", "DOI number", ColumnDataType.text);
	public static DataHeader srcCirculation = new DataHeader("Literatur", "Auflage", "Literature", "Edition", ColumnDataType.text);
	public static DataHeader srcVolume = new DataHeader("Literatur", "Band (Volume)", "Literature", "Volume number", ColumnDataType.text);
	public static DataHeader srcIssue = new DataHeader("Literatur", "Heft (Issue)", "Literature", "Issue", ColumnDataType.text);
	public static DataHeader srcChapter = new DataHeader("Literatur", "Kapitel", "Literature", "Chapter", ColumnDataType.text);
	/**
	 * srcPage is typed text but receives the word INTS as its pattern. Its type stays text because
	 * setPattern leaves the type alone.
	 */
	public static DataHeader srcPage = new DataHeader("Literatur", "Seite(n)", "Literature", "Page(s)", ColumnDataType.text);

	public static DataHeader srcCollInstitution = new DataHeader("Sammlungsbestand", "Sammlungsinstitution", "Collection/ Collection object", "Collection institution", ColumnDataType.text);
	public static DataHeader srcCollCollection = new DataHeader("Sammlungsbestand", "Sammlung", "Collection/ Collection object", "Collection", ColumnDataType.text);
	public static DataHeader srcCollSubCollection = new DataHeader("Sammlungsbestand", "Untersammlung", "Collection/ Collection object", "Subcollection", ColumnDataType.text);
	public static DataHeader srcCollContainer = new DataHeader("Sammlungsbestand", "Sammlungsbehälter", "Collection/ Collection object", "Collection container", ColumnDataType.text);
	public static DataHeader srcCollNumber = new DataHeader("Sammlungsbestand", "Katalog-/ Objektnummer", "Collection/ Collection object", "Catalog/ Object number", ColumnDataType.text);
	public static DataHeader srcCollExNumber = new DataHeader("Sammlungsbestand", "Alternative/Ehemalige Katalog-/ Objektnummer", "Collection/ Collection object", "Alternative/Former catalog/ object number", ColumnDataType.text);
	/**
	 * Both collection dates receive datePattern, so "2016", "4.2016" and "03.04.2016" pass but a
	 * range does not.
	 */
	public static DataHeader srcCollDateAquisition = new DataHeader("Sammlungsbestand", "Datum Erwerb", "Collection/ Collection object", "Acquisition date", ColumnDataType.pattern);
	/**
	 * srcCollAquisitionType gets list 51.
	 */
	public static DataHeader srcCollAquisitionType = new DataHeader("Sammlungsbestand", "Erwerbsart", "Collection/ Collection object", "Acquisition type", ColumnDataType.list);
	public static DataHeader srcCollEx = new DataHeader("Sammlungsbestand", "Ex Sammlung", "Collection/ Collection object", "Ex collection", ColumnDataType.text);
	public static DataHeader srcCollDateAdoption = new DataHeader("Sammlungsbestand", "Datum Aufnahme", "Collection/ Collection object", "Adoption date", ColumnDataType.pattern);
	public static DataHeader srcCollLocation = new DataHeader("Sammlungsbestand", "Lagerort", "Collection/ Collection object", "Storage location", ColumnDataType.text);
	public static DataHeader srcCollStatus = new DataHeader("Sammlungsbestand", "Status/Zustand", "Collection/ Collection object", "Collection status ", ColumnDataType.text);

	public static DataHeader srcProject = new DataHeader("Projekt-/Rohdaten", "Projekt", "Project", "Project title", ColumnDataType.text);
	public static DataHeader srcSubProject = new DataHeader("Projekt-/Rohdaten", "Unterproject", "Project", "Sub-Project", ColumnDataType.text);

	public static DataHeader exLink = new DataHeader("Exemplar", "URL/Link", "Copy", "URL/Link",ColumnDataType.text);
	public static DataHeader exInventarCode = new DataHeader("Exemplar", "Inventarnummer", "Copy", "Inventory number", ColumnDataType.text);
	public static DataHeader exExInventarCode = new DataHeader("Exemplar", "Ehemalige Inventarnummer", "Copy", "Inventory number obsolete", ColumnDataType.text);
	/**
	 * exCount receives intPattern, so "3" and "3 Ex." pass.
	 */
	public static DataHeader exCount = new DataHeader("Exemplar", "Anzahl verfügbarer Exemplare", "Copy", "Number of available copies", ColumnDataType.pattern);
	public static DataHeader exFormat = new DataHeader("Exemplar", "Format", "Copy", "Format", ColumnDataType.text);
	/**
	 * exLanguage gets list 12, like srcLang. Its English names differ ("Copy - Language (copy)"),
	 * so the two headers stay unequal.
	 */
	public static DataHeader exLanguage = new DataHeader("Exemplar", "Sprache", "Copy", "Language (copy)", ColumnDataType.list);
	public static DataHeader exContact = new DataHeader("Exemplar", "Ansprechperson/ Kontakt", "Copy", "Contact", ColumnDataType.persons);
	public static DataHeader exCite = new DataHeader("Exemplar", "Originalzitat Exemplar", "Copy", "Original quotation (copy)", ColumnDataType.text);
	public static DataHeader exRemark = new DataHeader("Exemplar", "Bemerkungen Exemplar", "Copy", "Remarks (copy)", ColumnDataType.text);

	/**
	 * personType is typed text, yet loadDataHeaders gives it list 52. Its type is not changed to
	 * list.
	 */
	public static DataHeader personType = new DataHeader("Person", "Personenart", "Person", "Person type",ColumnDataType.text);
	public static DataHeader personSurname = new DataHeader("Person", "Nachname/ Institution", "Person", "Surname/ Institution", ColumnDataType.text);
	public static DataHeader personFirstName = new DataHeader("Person", "Vorname", "Person", "First name",ColumnDataType.text);
	public static DataHeader personTitle = new DataHeader("Person", "Titel", "Person", "Title", ColumnDataType.text);
	public static DataHeader personEmail = new DataHeader("Person", "E-Mail", "Person", "E-Mail address", ColumnDataType.text);
	public static DataHeader personTel = new DataHeader("Person", "Telefon", "Person", "Phone number", ColumnDataType.text);
	public static DataHeader personAddr = new DataHeader("Person", "Adresse", "Person", "Address", ColumnDataType.text);
	public static DataHeader personRemark = new DataHeader("Person", "Bemerkungen Person", "Person", "Remarks (person)", ColumnDataType.text);

	/**
	 * These lists are null until loadDataHeaders runs. Each run assigns new lists, so references
	 * taken earlier keep their old contents.
	 */
	public static List<DataHeader> allHeaders;
	/**
	 * After loadDataHeaders, taxonHeaders, quantHeaders, geoHeaders, sampleHeaders, srcHeaders and
	 * parallelObsHeaders hold static headers only.
	 */
	public static List<DataHeader> taxonHeaders;
	public static List<DataHeader> quantHeaders;
	/**
	 * obsHeaders is filled last, as nonParallelObsHeaders followed by parallelObsHeaders. A header
	 * in neither of those lists is not in it.
	 */
	public static List<DataHeader> obsHeaders;
	public static List<DataHeader> parallelObsHeaders;
	public static List<DataHeader> nonParallelObsHeaders;
	public static List<DataHeader> detHeaders;
	/**
	 * srcSpecDescrHeaders, siteHeaders, plotHeaders and singleSampleHeaders are filled only with
	 * column-built headers, so they stay empty when the column query fails.
	 */
	public static List<DataHeader> srcSpecDescrHeaders;
	public static List<DataHeader> geoHeaders;
	/**
	 * siteDescrHeaders, sampDescrHeaders, detHeaders, nonParallelObsHeaders, samplingHeaders and
	 * subsampleHeaders mix both kinds: static headers are added first and column-built ones are
	 * appended after them.
	 */
	public static List<DataHeader> siteDescrHeaders;
	public static List<DataHeader> siteHeaders;
	public static List<DataHeader> plotHeaders;
	public static List<DataHeader> sampDescrHeaders;
	public static List<DataHeader> sampleHeaders;
	public static List<DataHeader> samplingHeaders;
	public static List<DataHeader> singleSampleHeaders;
	public static List<DataHeader> subsampleHeaders;
	public static List<DataHeader> srcHeaders;

	/**
	 * The expression is an optional minus, optional spaces, at least one digit, then anything at
	 * all when matched as a whole string. "-12", "- 3", "42 Ind." and "7abc" all match, while
	 * "abc" and "" do not.
	 */
	static final String intPattern = "-?\\s*\\d+\\s*.*";
	/**
	 * This is a plain word, not a numeric expression. As a regular expression it matches only the
	 * literal text "INTS".
	 */
	static final String intsPattern = "INTS";
	/**
	 * Every part is optional, so the empty string matches. "1.5", "-0.25", ".5", "12." and "3 .."
	 * match, while a comma decimal such as "1,5" does not.
	 */
	static final String doublePattern = "-?\\s*\\d*\\.?\\d*\\s*\\.*";
	/**
	 * This is a plain word, not a numeric expression. As a regular expression it matches only the
	 * literal text "DOUBLES".
	 */
	static final String doublesPattern = "DOUBLES";
	/**
	 * Exactly two or four digits: "98" and "1998" match, "199" and "19980" do not.
	 */
	static final String yearPattern = "\\d\\d(\\d\\d)?";
	/**
	 * A year of two or four digits, optionally preceded by one or two dotted parts of one or two
	 * digits each. "2016", "4.2016", "3.4.16" and "03.04.2016" match, while "2016-04-03" does not.
	 */
	static final String datePattern = "((\\d\\d?\\.)?\\d\\d?\\.)?\\d\\d(\\d\\d)?";
	/**
	 * A date as in datePattern, optionally followed by a dash and a second such date, with spaces
	 * allowed around the dash. "1.5.2016 - 30.6.2016" and "2015-2016" match.
	 */
	static final String datesPattern = "((\\d\\d?\\.)?\\d\\d?\\.)?\\d\\d(\\d\\d)?(\\s*-\\s*((\\d\\d?\\.)?\\d\\d?\\.)?\\d\\d(\\d\\d)?)?";
	/**
	 * The match is case-sensitive. Only the lower-case words "ja" and "nein" match, so "Ja", "yes"
	 * and "" do not.
	 */
	static final String boolPattern = "ja|nein";

	/**
	 * Configures the shared static headers and rebuilds every header list. The steps run in a
	 * fixed order: patterns and list ids first, then column ids, which may overwrite list and unit
	 * ids from the database. Explicit descriptions follow, then list membership, then one dynamic
	 * header per remaining database column, and finally obsHeaders. A second run mutates the same
	 * static headers again and repeats all database lookups.
	 */
	public static void loadDataHeaders() {
		// These are the column ids that already have a header. The list is checked before each
		// dynamic header is created.
		List<Long> suportedColumns = new ArrayList<Long>();

		// Fresh lists are created on every call, so repeated loading never adds a header to the
		// same list twice.
		allHeaders = new ArrayList<DataHeader>();
		// Each list is an ArrayList, so the order of the add calls below is the order in which
		// callers read the headers.
		taxonHeaders = new ArrayList<DataHeader>();
		quantHeaders = new ArrayList<DataHeader>();
		obsHeaders = new ArrayList<DataHeader>();
		parallelObsHeaders = new ArrayList<DataHeader>();
		nonParallelObsHeaders = new ArrayList<DataHeader>();
		detHeaders = new ArrayList<DataHeader>();
		srcSpecDescrHeaders = new ArrayList<DataHeader>();
		geoHeaders = new ArrayList<DataHeader>();
		siteDescrHeaders = new ArrayList<DataHeader>();
		siteHeaders = new ArrayList<DataHeader>();
		plotHeaders = new ArrayList<DataHeader>();
		sampDescrHeaders = new ArrayList<DataHeader>();
		sampleHeaders = new ArrayList<DataHeader>();
		samplingHeaders = new ArrayList<DataHeader>();
		singleSampleHeaders = new ArrayList<DataHeader>();
		subsampleHeaders = new ArrayList<DataHeader>();
		srcHeaders = new ArrayList<DataHeader>();

		// general geography

		geoCountry.setList(16L);
		// 16l and 16L are the same long value. The case of the suffix changes only the spelling.
		geoDistrict.setList(16l);

		geoRadius.setPattern(DataHeader.intPattern);// := numerischer Wert

		// site
		soilPh.setPattern(DataHeader.doublePattern);// := numerischer Wert
		soilPhMethod.setList(34L);

		// Sampling methodology - General
		obsDate.setPattern(DataHeader.datePattern);// := Datum

		// Sampling methodology - Sampling description
		sampMethod.setList(6L);//  := Sammel-/ Nachweismethode
		scope1.setList(119L);
		scope2.setList(120L);
		scope3.setList(121L);
		// doublePattern lets "10", "10.5" and ".5" through and rejects "12 x 12".
		sampDeviceSize.setPattern(DataHeader.doublePattern);// := numerischer Wert

		// Quantity

		quantiDevelop.setList(26L);
		quantiGender.setList(28L);

		quantiAbundance.setPattern(DataHeader.doublePattern);// := numerischer Wert

		// The single-column sample count takes the multi-value word INTS, while the collection
		// count takes a single integer.
		quantiCountSample.setPattern(intsPattern);
		quantiCountCollection.setPattern(intPattern);

		// All composite count and abundance headers share the DOUBLES word. A header added to
		// these groups needs its own line here, or it keeps a null pattern.
		quantiCountAll.setPattern(doublesPattern);
		quantiCountAllM.setPattern(doublesPattern);
		quantiCountAllW.setPattern(doublesPattern);
		quantiCountAdult.setPattern(doublesPattern);
		quantiCountAdultM.setPattern(doublesPattern);
		quantiCountAdultW.setPattern(doublesPattern);
		quantiCountJuv.setPattern(doublesPattern);
		quantiCountJuvM.setPattern(doublesPattern);
		quantiCountJuvW.setPattern(doublesPattern);
		quantiCountL.setPattern(doublesPattern);
		quantiCountN.setPattern(doublesPattern);
		quantiCountPN.setPattern(doublesPattern);
		quantiCountDN.setPattern(doublesPattern);
		quantiCountTN.setPattern(doublesPattern);
		quantiCountEgg.setPattern(doublesPattern);
		quantiCountEmbryo.setPattern(doublesPattern);
		quantiCountExuvie.setPattern(doublesPattern);
		quantiCountSampleAllM.setPattern(doublesPattern);
		quantiCountSampleAllW.setPattern(doublesPattern);
		quantiCountSampleAdult.setPattern(doublesPattern);
		quantiCountSampleAdultM.setPattern(doublesPattern);
		quantiCountSampleAdultW.setPattern(doublesPattern);
		quantiCountSampleJuv.setPattern(doublesPattern);
		quantiCountSampleJuvM.setPattern(doublesPattern);
		quantiCountSampleJuvW.setPattern(doublesPattern);
		quantiCountSampleL.setPattern(doublesPattern);
		quantiCountSampleN.setPattern(doublesPattern);
		quantiCountSamplePN.setPattern(doublesPattern);
		quantiCountSampleDN.setPattern(doublesPattern);
		quantiCountSampleTN.setPattern(doublesPattern);
		quantiCountSampleEmbryo.setPattern(doublesPattern);
		quantiCountSampleEgg.setPattern(doublesPattern);
		quantiCountSampleExuvie.setPattern(doublesPattern);
		quantiCountCollectionAllM.setPattern(doublesPattern);
		quantiCountCollectionAllW.setPattern(doublesPattern);
		quantiCountCollectionAdult.setPattern(doublesPattern);
		quantiCountCollectionAdultM.setPattern(doublesPattern);
		quantiCountCollectionAdultW.setPattern(doublesPattern);
		quantiCountCollectionJuv.setPattern(doublesPattern);
		quantiCountCollectionJuvM.setPattern(doublesPattern);
		quantiCountCollectionJuvW.setPattern(doublesPattern);
		quantiCountCollectionL.setPattern(doublesPattern);
		quantiCountCollectionN.setPattern(doublesPattern);
		quantiCountCollectionPN.setPattern(doublesPattern);
		quantiCountCollectionDN.setPattern(doublesPattern);
		quantiCountCollectionTN.setPattern(doublesPattern);
		quantiCountCollectionEmbryo.setPattern(doublesPattern);
		quantiCountCollectionEgg.setPattern(doublesPattern);
		quantiCountCollectionExuvie.setPattern(doublesPattern);

		// The abundance variants get the same word as the counts, while quantiAbundance itself has
		// the expression doublePattern.
		quantiAbundanceAllM.setPattern(doublesPattern);
		quantiAbundanceAllW.setPattern(doublesPattern);
		quantiAbundanceAdult.setPattern(doublesPattern);
		quantiAbundanceAdultM.setPattern(doublesPattern);
		quantiAbundanceAdultW.setPattern(doublesPattern);
		quantiAbundanceJuv.setPattern(doublesPattern);
		quantiAbundanceJuvM.setPattern(doublesPattern);
		quantiAbundanceJuvW.setPattern(doublesPattern);
		quantiAbundanceL.setPattern(doublesPattern);
		quantiAbundanceN.setPattern(doublesPattern);
		quantiAbundancePN.setPattern(doublesPattern);
		quantiAbundanceDN.setPattern(doublesPattern);
		quantiAbundanceTN.setPattern(doublesPattern);
		quantiAbundanceEmbryo.setPattern(doublesPattern);
		quantiAbundanceEgg.setPattern(doublesPattern);
		quantiAbundanceExuvie.setPattern(doublesPattern);

		// The Ovig and Manca headers are set in these two blocks, apart from the rest, and get the
		// same word.
		quantiCountOvigW.setPattern(doublesPattern);
		quantiCountSampleOvigW.setPattern(doublesPattern);
		quantiCountCollectionOvigW.setPattern(doublesPattern);
		quantiAbundanceOvigW.setPattern(doublesPattern);

		quantiCountManca.setPattern(doublesPattern);
		quantiCountSampleManca.setPattern(doublesPattern);
		quantiCountCollectionManca.setPattern(doublesPattern);
		quantiAbundanceManca.setPattern(doublesPattern);

		// Determination

		detCf.setPattern(DataHeader.boolPattern);// := Ja/Nein

		// Source - General

		srcType.setList(39L);// := Literaturtype (z. B. Zeitschrift...)

		// Literature

		srcLang.setList(12L);//  := Sprache
		srcYear.setPattern(DataHeader.intPattern);// := numerischer Wert

		srcPage.setPattern(DataHeader.intsPattern);// aber nicht doublesPattern

		// Collection/ Collection object

		srcCollDateAquisition.setPattern(DataHeader.datePattern);// := Datum
		srcCollAquisitionType.setList(51L);//  := "Erwerbsart"
		srcCollDateAdoption.setPattern(DataHeader.datePattern);// := Datum

		// This uses the same list id as geoCountry and geoDistrict.
		srcPublisherCountry.setList(16L);

		// Copy
		exCount.setPattern(intPattern);
		// This uses the same list id as srcLang.
		exLanguage.setList(12L);// := Sprache des Exemplars, wenn anders als Quelle

		// Only these two headers get unit ids by hand. Any other static header has unit null
		// unless a single-id lookup finds a column with a unit reference. Both hand-set values are
		// replaced by the lookups of columns 270 and 376 below whenever those columns exist.
		sampDeviceSizeUnit.setUnit(70L);
		quantiAbundanceUnit.setUnit(83L);

		// The three publication headers share one list id.
		publishPortal.setList(69L);
		publishGbif.setList(69L);
		publishOther.setList(69L);

		personType.setList(52L);

		// link headers to database columns; a single id also loads list, unit and missing descriptions
		sitePlot.setColumnIds(289L);
		samplePlotLat.setColumnIds(465L);
		samplePlotLong.setColumnIds(466L);
		// Two ids mean no lookup, so list, unit and the description set below stay as they are.
		samplePlotCoordinate.setColumnIds(465L, 466L);
		siteShort.setColumnIds(290L);
		// Both soilPh and soilPhMethod cover column 312, so both receive its list and unit ids.
		// The list 34 set above on soilPhMethod survives only if no column is found.
		soilPh.setColumnIds(312L);
		soilPhMethod.setColumnIds(312l);
		// obsDate keeps its datePattern, since setColumnIds leaves pattern and type alone. Only
		// its list, its unit and a still-null description come from column 475.
		obsDate.setColumnIds(475L);
		// Worked case: sampMethod holds list 6 before this call. If column 264 exists and
		// references a list, that list's id replaces 6. If the column exists without a list
		// reference, list becomes null. The 6 remains only if the lookup returns no column.
		sampMethod.setColumnIds(264L);
		sampDeviceSize.setColumnIds(270L);
		// Both headers cover column 270 and receive its unit id. The unit 70 set above on
		// sampDeviceSizeUnit survives only if no column is found.
		sampDeviceSizeUnit.setColumnIds(270L);
		// The scope headers follow the same rule, so lists 119 to 121 last only where columns 860
		// to 862 are not found.
		scope1.setColumnIds(860L);
		scope2.setColumnIds(861L);
		scope3.setColumnIds(862L);
		quantiDevelop.setColumnIds(373L);
		quantiGender.setColumnIds(375L);
		quantiAbundance.setColumnIds(376L);
		// quantiAbundance and quantiAbundanceUnit share column 376. The unit 83 set above survives
		// only if no column is found.
		quantiAbundanceUnit.setColumnIds(376L);
		// Both single-column counts get their list, unit and description from their columns. Their
		// patterns, INTS and intPattern, stay as set.
		quantiCountSample.setColumnIds(440L);
		quantiCountCollection.setColumnIds(381L);
		// Four ids mean no lookup here, so these headers rely on the explicit descriptions further
		// down. Their ids add nothing new to the covered set, since single-id headers already list
		// 440, 381, 373 and 375.
		quantiCountAll.setColumnIds(440L, 381L, 373L, 375L);
		quantiCountAllM.setColumnIds(440L, 381L, 373L, 375L);
		quantiCountAllW.setColumnIds(440L, 381L, 373L, 375L);
		quantiCountAdult.setColumnIds(440L, 381L, 373L, 375L);
		quantiCountAdultM.setColumnIds(440L, 381L, 373L, 375L);
		quantiCountAdultW.setColumnIds(440L, 381L, 373L, 375L);
		quantiCountJuv.setColumnIds(440L, 381L, 373L, 375L);
		quantiCountJuvM.setColumnIds(440L, 381L, 373L, 375L);
		quantiCountJuvW.setColumnIds(440L, 381L, 373L, 375L);
		quantiCountL.setColumnIds(440L, 381L, 373L, 375L);
		quantiCountN.setColumnIds(440L, 381L, 373L, 375L);
		quantiCountPN.setColumnIds(440L, 381L, 373L, 375L);
		quantiCountDN.setColumnIds(440L, 381L, 373L, 375L);
		quantiCountTN.setColumnIds(440L, 381L, 373L, 375L);
		quantiCountEmbryo.setColumnIds(440L, 381L, 373L, 375L);
		quantiCountEgg.setColumnIds(440L, 381L, 373L, 375L);
		quantiCountExuvie.setColumnIds(440L, 381L, 373L, 375L);
		// 440 is the id given to quantiCountSample above. Every sample variant repeats it together
		// with 373 and 375, the ids of quantiDevelop and quantiGender.
		quantiCountSampleAllM.setColumnIds(440L, 373L, 375L);
		quantiCountSampleAllW.setColumnIds(440L, 373L, 375L);
		quantiCountSampleAdult.setColumnIds(440L, 373L, 375L);
		quantiCountSampleAdultM.setColumnIds(440L, 373L, 375L);
		quantiCountSampleAdultW.setColumnIds(440L, 373L, 375L);
		quantiCountSampleJuv.setColumnIds(440L, 373L, 375L);
		quantiCountSampleJuvM.setColumnIds(440L, 373L, 375L);
		quantiCountSampleJuvW.setColumnIds(440L, 373L, 375L);
		quantiCountSampleL.setColumnIds(440L, 373L, 375L);
		quantiCountSampleN.setColumnIds(440L, 373L, 375L);
		quantiCountSamplePN.setColumnIds(440L, 373L, 375L);
		quantiCountSampleDN.setColumnIds(440L, 373L, 375L);
		quantiCountSampleTN.setColumnIds(440L, 373L, 375L);
		quantiCountSampleEmbryo.setColumnIds(440L, 373L, 375L);
		quantiCountSampleEgg.setColumnIds(440L, 373L, 375L);
		quantiCountSampleExuvie.setColumnIds(440L, 373L, 375L);
		// 381 is quantiCountCollection's id, and the collection variants pair it with the same 373
		// and 375.
		quantiCountCollectionAllM.setColumnIds(381L, 373L, 375L);
		quantiCountCollectionAllW.setColumnIds(381L, 373L, 375L);
		quantiCountCollectionAdult.setColumnIds(381L, 373L, 375L);
		quantiCountCollectionAdultM.setColumnIds(381L, 373L, 375L);
		quantiCountCollectionAdultW.setColumnIds(381L, 373L, 375L);
		quantiCountCollectionJuv.setColumnIds(381L, 373L, 375L);
		quantiCountCollectionJuvM.setColumnIds(381L, 373L, 375L);
		quantiCountCollectionJuvW.setColumnIds(381L, 373L, 375L);
		quantiCountCollectionL.setColumnIds(381L, 373L, 375L);
		quantiCountCollectionN.setColumnIds(381L, 373L, 375L);
		quantiCountCollectionPN.setColumnIds(381L, 373L, 375L);
		quantiCountCollectionDN.setColumnIds(381L, 373L, 375L);
		quantiCountCollectionTN.setColumnIds(381L, 373L, 375L);
		quantiCountCollectionEmbryo.setColumnIds(381L, 373L, 375L);
		quantiCountCollectionEgg.setColumnIds(381L, 373L, 375L);
		quantiCountCollectionExuvie.setColumnIds(381L, 373L, 375L);
		// 376 is the id of quantiAbundance, paired again with 373 and 375.
		quantiAbundanceAllM.setColumnIds(376L, 373L, 375L);
		quantiAbundanceAllW.setColumnIds(376L, 373L, 375L);
		quantiAbundanceAdult.setColumnIds(376L, 373L, 375L);
		quantiAbundanceAdultM.setColumnIds(376L, 373L, 375L);
		quantiAbundanceAdultW.setColumnIds(376L, 373L, 375L);
		quantiAbundanceJuv.setColumnIds(376L, 373L, 375L);
		quantiAbundanceJuvM.setColumnIds(376L, 373L, 375L);
		quantiAbundanceJuvW.setColumnIds(376L, 373L, 375L);
		quantiAbundanceL.setColumnIds(376L, 373L, 375L);
		quantiAbundanceN.setColumnIds(376L, 373L, 375L);
		quantiAbundancePN.setColumnIds(376L, 373L, 375L);
		quantiAbundanceDN.setColumnIds(376L, 373L, 375L);
		quantiAbundanceTN.setColumnIds(376L, 373L, 375L);
		quantiAbundanceEmbryo.setColumnIds(376L, 373L, 375L);
		quantiAbundanceEgg.setColumnIds(376L, 373L, 375L);
		quantiAbundanceExuvie.setColumnIds(376L, 373L, 375L);
		// The Ovig and Manca headers take the id sets of the group each belongs to: four ids for
		// the plain count and three for each variant.
		quantiCountOvigW.setColumnIds(440L, 381L, 373L, 375L);
		quantiCountSampleOvigW.setColumnIds(440L, 373L, 375L);
		quantiCountCollectionOvigW.setColumnIds(381L, 373L, 375L);
		quantiAbundanceOvigW.setColumnIds(376L, 373L, 375L);
		quantiCountManca.setColumnIds(440L, 381L, 373L, 375L);
		quantiCountSampleManca.setColumnIds(440L, 373L, 375L);
		quantiCountCollectionManca.setColumnIds(381L, 373L, 375L);
		quantiAbundanceManca.setColumnIds(376L, 373L, 375L);
		// The boolPattern set on detCf earlier stays, because setColumnIds never changes pattern
		// or type.
		detCf.setColumnIds(458L);
		// detCite's description comes only from column 436, since no explicit text is set for it
		// below.
		detCite.setColumnIds(436L);

		// The explicit texts come after setColumnIds so they replace any description copied from
		// the database. A header without a line here keeps the database text when setColumnIds
		// found one, and null otherwise.
		geoCountry.setDescription("Name des Landes (Staates)",
								  "Name of country (political)");
		// geoDistrict has no column id, so this call is its only source of a description.
		geoDistrict.setDescription("für Gliedstaaten außerhalb Deutschlands entsprechende Verwaltungseinheit entsprechend der jeweiligen Auswahlliste, abhängig von der Auswahl im Feld \"Land\".",
				"For federal states (i.e., of Germany), provinces, regions, cantons  etc.; please refer to corresponding selection list. The available list depends on the entry in the \"Country\" data field");
		geoArea.setDescription("Größere geographische Einheit (z.B. Gebirgszüge, Ebenen), umgebende Region, auffindbarer großer Ort, großer Nachbarort -> Untersuchungsflächen werden hier zugeordnet",
							   "Larger geographical unit (e.g., mountain ranges, plains), surrounding region, locatable larger area, large neighboring area. -> Sites are assigned within a region");
		// Each text is joined with + from string literals, which Java folds into one constant at
		// compile time, so the joining costs nothing at run time.
		geoSite.setDescription("Eigentlicher Standort der Probenahme, räumlich zusammenhängend und in seinen Habitat-eigenschaften (Biotoptyp, Bodenart, -typ…, Manipulation) = homogen.  " +
							 "*Pflichtfeld als Flächenname oder Flächenkürzel, wenn möglich wie in Quelle.  " +
							 "Harmonisierte Fundort-Ebene der Meta-Analysen -> Kann Plots enthalten. Diese geographische Hierarchieebene ist die wesentliche \"Fundort\"-Ebene zur Datenharmonisierung für Vergleiche (z.B. in Kreuztabellen) oder Metaanalyse-Tools",
							 	"Actual location of sampling/study, spatially coherent, generally homogeneous in its habitat properties (biotope type, soil type, land use type ..., manipulation).  "
							 	+ "* Mandatory field as site name or site code (if possible as named in source).-> May encompass several plots"
							 	+ "This geographic hierarchical level is the data-harmonization \"site\"-level used for comparisons (e.g., contigency tables) and in the meta-analyses tools");
		siteShort.setDescription("Bezeichnung für (Untersuchungs-)flächenkürzel z.B. innerhalb eines Projektes bzw. eines Autors für projektspezifische Auswertungen.",
								 "Short name or abbreviation of observation site or plot, e.g. as used within a project context, or by an author for specific analyses.");
		// sitePlot's lookup of column 289 ran earlier, so this call replaces any text copied from
		// that column.
		sitePlot.setDescription("Unterteilung der Untersuchungsfläche (d.h. Treatments, Mikrohabitate) " +
				"Für Meta-Analysen werden diese Daten zu Untersuchungsfläche zusammengefasst",
				"Subdivision of the Observation site (I.e., treatments, microhabitats) " +
				"For meta-analyses, these data are combined into one \"Observation site\" (data harmonization)");
		geoLat.setDescription("Geographische Breite in Dezimalgrad nach WGS84. Negative Werte bedeuten südliche Hemisphäre. Nur exakte Werte (kein von, bis etc.) " +
							  "Anwendbar bei Flächen und Plots.",
							  "Geographical latitude in decimal degrees (WGS84). Negative values indicate locations on southern hemisphere. Exact values only, no range. " +
							  "Applicaple for sites and plots");
		geoLong.setDescription("Geographische Länge in Dezimalgrad nach WGS84. Negative Werte bedeuten westliche Hemisphäre. Nur exakte Werte (kein von, bis etc.) " +
							   "Anwendbar bei Flächen und Plots.",
							   "Geographical longitude in decimal degrees (WGS84). Negative values indicate locations on western hemisphere. Exact values only, no range. " +
							   "Applicaple for sites and plots");
		geoCoordinate.setDescription("Geographische Koordinaten in Dezimalgrad nach WGS84. Breite und Länge in einer Spalte. Negative Werte bedeuten westliche/südliche Hemisphäre. Nur exakte Werte (kein von, bis etc.) " +
				   "Anwendbar bei Flächen und Plots.",
				"Geographical coordinates in decimal degrees (WGS84). Latitude and longitude in one column. Negative values indicate locations on western/southern hemisphere. Exact values only, no range. " +
				"Applicaple for sites and plots");
		geoRadius.setDescription("Genauigkeit der Fundpunktangabe: Beschreibt den Außenkreis um ein Gebiet, innerhalb dessen der Fundpunkt liegt, "
								+"wenn nur ungenaue Angaben vorhanden sind. Nur exakte Werte in Meter (kein von, bis etc.)",
								"Defines coordinate data accuracy as an outer circle in metres around an area within which the site is situated. "
								+"Needed when exact information is not available. Hence, single value needed, no from-to-range data.");
		geoRef.setDescription("Referenz: Wie wurden die Koordinaten ermittelt? Z.B. WGS84 vom GPS, nach Google oder OSM und Datum der Ermittlung.",
								"Reference description: Where are the coordinates taken from? (e.g. from GPS device, Google web, OSM...).");
		geoEPSG.setDescription("Wenn die Koordinaten nicht in WGS 84 angegeben sind, der Code des Koordinatensystems laut EPSG",
				"If the coordinates are not given in WGS 84, the coordinate system code according to EPSG");
		// In a Java literal, '' is two apostrophe characters, and setDescription stores them
		// unchanged. The same holds for the other texts below that contain ''.
		geoCite.setDescription("nur Orts- und Koordinatenangaben des Autors (falls von Koordinaten und Name abweichend)",
				"Original author''s site and coordinate information, if deviating from entered coordinates and names");
		geoRemark.setDescription("Bemerkungen, z.B. vom Bearbeiter zu Änderungen am Datensatz, oder Informationen, die sonst keinem Feld zugeordnet werden könnten",
				"Remarks, e.g. by editor(s) to changes on data set, or information that cannot be assigned to an existing field");

		samplePlotCoordinate.setDescription("Geographische Koordinaten einer Einzelprobe; für nicht gepoolte, probengenaue Analysen; getrennt von Flächenkoordinaten. "
										+ "Breite und Länge in einer Spalte.",
										"Coordinates of individual sample; for unmixed single-sample data. Data can be entered for each sample; separate from site coordinates. "
												+ "Latitude and longitude in one column.");

		// This replaces the text copied from column 312 for soilPhMethod only. soilPh, which
		// shares that column and has no line here, keeps the column's text, so the two headers may
		// show different descriptions.
		soilPhMethod.setDescription("Meßmethode (H2O, CaCl2, KCl…) der pH-Ermittlung (aus einer Liste)",
				"Measurement method (H2O, CaCl2, KCl ...) for the pH value (from a list)");

		// Likewise, sampDeviceSize keeps column 270's text while sampDeviceSizeUnit shows this
		// one.
		sampDeviceSizeUnit.setDescription("z.B. [Durchmesser in cm], [Fläche in cm²]",
				"e.g. [diameter in cm], [area in cm²]");

		// None of the sample headers has a column id, so these calls are their only texts.
		sampleLogBook.setDescription("Titel (Bezeichnung) des Probenbuches ",
				"Title (name or description) of log book in which sampling campaign info is entered");
		sampleSample.setDescription("Nummer oder Code des Aufsammlungs-Ereignisses, z.B. \"GT_Pinus_20160403\"",
				"Number/Code of sampling event, e.g., \"GT_Pinus_20160403\"");
		sampleExSample.setDescription("Nummer oder Code einer Einzelprobe, z.B. \"GT_Pinus_20160403_Kontrolle-07\"",
				"(Actual) number/code of single sample, e.g., \"GT_Pinus_20160403_control-07\". Multiple entries possible. Mandatory if applicable");
		// sampleSamplingAction receives the same pair of texts as sampleSample, and
		// sampleSingleSample the same pair as sampleExSample. Equality is not affected, since it
		// compares names only.
		sampleSamplingAction.setDescription("Nummer oder Code des Aufsammlungs-Ereignisses, z.B. \"GT_Pinus_20160403\"",
				"Number/Code of sampling event, e.g., \"GT_Pinus_20160403\"");
		sampleSingleSample.setDescription("Nummer oder Code einer Einzelprobe, z.B. \"GT_Pinus_20160403_Kontrolle-07\"",
				"(Actual) number/code of single sample, e.g., \"GT_Pinus_20160403_control-07\". Multiple entries possible. Mandatory if applicable");
		sampleSubSample.setDescription("Nummer oder Code einer Teilprobe (wird gebildet, wenn Einzelprobe weiter aufgeteilt wurde, etwa in Streu und Mineralboden), "
										+ "z.B. \"GT_Pinus_20160403_Kontrolle-07_Streuschicht-Of\"",
										"Number/Code of subsample (subsamples are assigned to individual samples whenever these are further divided, e.g., "
											+ "in litter and mineral soil). Example: \"GT_Pinus_20160403_control-07_Litter-Of\"");

		// The taxon headers have no column ids either. A taxon header left out of this block would
		// return null descriptions.
		taxSpeciesFull.setDescription("Der Name des Taxons, egal welche taxonomische Ebene, mit oder ohne Autorenschaft. So wie in der Quelle angegeben, "
								+ "also evtl. auch ein invalider Name.",
				"Name within taxonomic level, e.g. species epitheton only, or genus name. Name as given in the data source, "
								+ "whether valid or not. Multiple entries for the various taxonomic levels or parts of a species name.");
		taxGroup.setDescription("Taxonomische Großgruppe (aus Liste), zu der das gefundene Taxon gehört (z.B. 'Lumbricidae' für 'L. terrestris')",
								 "Taxonomic major group (from list) of the found taxon (e.g. 'Lumbricidae' for 'L. terrestris')");
		taxFamily.setDescription("Name der Familie oder eines höheren Taxons (ohne Autorenschaft), zu der das gefundene Taxon gehört",
								"Family or heigher taxon name (without authorship) of the found taxon.");
		taxGenus.setDescription("Name der Gattung (ohne Autorenschaft), zu der das gefundene Taxon gehört. Untergattung kann in Klammern dahinter stehen.",
								 "Genus name (without authorship) of the found taxon. Subgenus may be in parentheses.");
		taxSubGenus.setDescription("Name der Untergattung (ohne Autorenschaft), zu der das gefundene Taxon gehört",
								"Subgenus name (without authorship) of the found taxon.");
		taxSpecies.setDescription("Artname (ohne Gattung und Autorenschaft), des gefundenen Taxons",
								"Species name (without genus or authorship) of the found taxon.");
		taxSubSpecies.setDescription("Name der Unterart (ohne Artname und Autorenschaft), des gefundenen Taxons",
								"Subspecies name (without species name or authorship) of the found taxon.");
		taxVarity.setDescription("Name der Varietät (ohne Artname und Autorenschaft), des gefundenen Taxons",
								"Variety name (without species name or authorship) of the found taxon.");
		taxForm.setDescription("Name der Form (ohne Artname und Autorenschaft), des gefundenen Taxons",
								"Form name (without species name or authorship) of the found taxon.");
		taxAuthor.setDescription("Name des Autors der Erstbeschreibung (bleibt leer bei nicht verfügbaren Namen i. S. des ICZN; siehe \"Namenszusatz\").",
								"Name of first description''s author (empty for non-available names; see \"name appendix\" below).");
		taxYear.setDescription("Wenn das Artepitheton mit einem anderen Gattungsnamen verknüpft wird, werden um Autor und Jahr der Erstbeschreibung Klammern gesetzt.",
								"If the species epitheton has been combined with another genus name, author''s name and year of the first description are included in parentheses.");
		// taxBrakets receives exactly the texts given to taxYear just above.
		taxBrakets.setDescription("Wenn das Artepitheton mit einem anderen Gattungsnamen verknüpft wird, werden um Autor und Jahr der Erstbeschreibung Klammern gesetzt.",
								"If the species epitheton has been combined with another genus name, author''s name and year of the first description are included in parentheses.");
		taxAddition.setDescription("für Ergänzungen, z.B. \"sensu Mustermann, 1912\", \"s. l.\", \"auct.\",  \"nomen dubium\". " +
				"2. Für nicht verfügbare Namen i. S. des ICZN: Feld \"Autor\" und Feld \"Jahr\" werden frei gelassen und in das Feld \"Namenszusatz\" kommt \"nom. nud. [Autor, Jahr]\". "
				+ "Zusätze als Teil der Bestimmungsbeschreibungen unter \"Beobachtung / Bestimmung\" eingeben.",
				"For additions such as: \"sensu John Doe, 1912\", \"s. l.\", \"auct.\", \"group\", \"nomen dubium\". " +
				"If the name is not available: \"author\" and \"year\" remain empty and \"name appendix\" must be entered with \"nom. nud. [author, year]\". "
				+ "Suffixes as determination descriptions are entered under \"Observation/Determination\".");

		// quantiAbundance shares column 376 but has no line here, so it keeps that column's text.
		quantiAbundanceUnit.setDescription("Einheit der Abundanz, die zeigt, auf welche Größe sich die Abundanz bezieht (z.B. Ind./m², Ind/cm³)",
										"Unit of the abundance determining the base of the abundance (e.g. Ind/m², Ind/cm³)");

		// The composite headers skipped their lookups, so without these lines their descriptions
		// would stay null. The plain counts get a text that covers both samples and collections.
		quantiCountAll.setDescription("Anzahl der Individuen unbestimmten Alters und Geschlechts, die in der Probe/ den Proben gefunden wurden;"
								+ " für Sammlungobjekte auch die Anzahl der Individuen, die in die Sammlung aufgenommen wurden",
								"Count of individuals with undefined development stage and sex found in the sample(s);"
								+ " for collection objekcts also the count of individuals transfered to the collection");
		quantiCountAllM.setDescription("Anzahl der Männchen unbestimmten Alters, die in der Probe/ den Proben gefunden wurden;"
				+ " für Sammlungobjekte auch die Anzahl der Individuen, die in die Sammlung aufgenommen wurden",
				"Count of males with undefined development stage found in the sample(s);"
				+ " for collection objekcts also the count of individuals transfered to the collection");
		quantiCountAllW.setDescription("Anzahl der Weibchen unbestimmten Alters, die in der Probe/ den Proben gefunden wurden;"
				+ " für Sammlungobjekte auch die Anzahl der Individuen, die in die Sammlung aufgenommen wurden",
				"Count of females with undefined development stage found in the sample(s);"
				+ " for collection objekcts also the count of individuals transfered to the collection");
		quantiCountAdult.setDescription("Anzahl der Adulten unbestimmten Geschlechts, die in der Probe/ den Proben gefunden wurden;"
				+ " für Sammlungobjekte auch die Anzahl der Individuen, die in die Sammlung aufgenommen wurden",
				"Count of adults individuals with undefined sex found in the sample(s);"
				+ " for collection objekcts also the count of individuals transfered to the collection");
		quantiCountAdultM.setDescription("Anzahl der adulten Männchen, die in der Probe/ den Proben gefunden wurden;"
				+ " für Sammlungobjekte auch die Anzahl der Individuen, die in die Sammlung aufgenommen wurden",
				"Count of male adults found in the sample(s);"
				+ " for collection objekcts also the count of individuals transfered to the collection");
		quantiCountAdultW.setDescription("Anzahl der adulten Weibchen, die in der Probe/ den Proben gefunden wurden;"
				+ " für Sammlungobjekte auch die Anzahl der Individuen, die in die Sammlung aufgenommen wurden",
				"Count of female adults found in the sample(s);"
				+ " for collection objekcts also the count of individuals transfered to the collection");
		quantiCountOvigW.setDescription("Anzahl der ovig Weibchen, die in der Probe/ den Proben gefunden wurden;"
				+ " für Sammlungobjekte auch die Anzahl der Individuen, die in die Sammlung aufgenommen wurden",
				"Count of ovig females found in the sample(s);"
				+ " for collection objekcts also the count of individuals transfered to the collection");
		quantiCountJuv.setDescription("Anzahl der juvenilen Individuen unbestimmten Geschlechts, die in der Probe/ den Proben gefunden wurden;"
				+ " für Sammlungobjekte auch die Anzahl der Individuen, die in die Sammlung aufgenommen wurden",
				"Count of juvenil individuals with undefined sex found in the sample(s);"
				+ " for collection objekcts also the count of individuals transfered to the collection");
		quantiCountJuvM.setDescription("Anzahl der juvenilen Männchen, die in der Probe/ den Proben gefunden wurden;"
				+ " für Sammlungobjekte auch die Anzahl der Individuen, die in die Sammlung aufgenommen wurden",
				"Count of juvenil males found in the sample(s);"
				+ " for collection objekcts also the count of individuals transfered to the collection");
		quantiCountJuvW.setDescription("Anzahl der juvenilen Weibchen, die in der Probe/ den Proben gefunden wurden;"
				+ " für Sammlungobjekte auch die Anzahl der Individuen, die in die Sammlung aufgenommen wurden",
				"Count of juvenil females found in the sample(s);"
				+ " for collection objekcts also the count of individuals transfered to the collection");
		quantiCountManca.setDescription("Anzahl der Manca unbestimmten Alters, die in der Probe/ den Proben gefunden wurden;"
				+ " für Sammlungobjekte auch die Anzahl der Individuen, die in die Sammlung aufgenommen wurden",
				"Count of manca individuals found in the sample(s);"
				+ " for collection objekcts also the count of individuals transfered to the collection");
		quantiCountL.setDescription("Anzahl der Larven, die in der Probe/ den Proben gefunden wurden;"
				+ " für Sammlungobjekte auch die Anzahl der Individuen, die in die Sammlung aufgenommen wurden",
				"Count of larva found in the sample(s);"
				+ " for collection objekcts also the count of individuals transfered to the collection");
		quantiCountN.setDescription("Anzahl der Nymphen, die in der Probe/ den Proben gefunden wurden;"
				+ " für Sammlungobjekte auch die Anzahl der Individuen, die in die Sammlung aufgenommen wurden",
				"Count of nymphs found in the sample(s);"
				+ " for collection objekcts also the count of individuals transfered to the collection");
		quantiCountPN.setDescription("Anzahl der Protonymphen, die in der Probe/ den Proben gefunden wurden;"
				+ " für Sammlungobjekte auch die Anzahl der Individuen, die in die Sammlung aufgenommen wurden",
				"Count of protonymphs found in the sample(s);"
				+ " for collection objekcts also the count of individuals transfered to the collection");
		quantiCountDN.setDescription("Anzahl der Deutonymphen, die in der Probe/ den Proben gefunden wurden;"
				+ " für Sammlungobjekte auch die Anzahl der Individuen, die in die Sammlung aufgenommen wurden",
				"Count of deutonymphs found in the sample(s);"
				+ " for collection objekcts also the count of individuals transfered to the collection");
		quantiCountTN.setDescription("Anzahl der Tritonymphen, die in der Probe/ den Proben gefunden wurden;"
				+ " für Sammlungobjekte auch die Anzahl der Individuen, die in die Sammlung aufgenommen wurden",
				"Count of tritonymphs found in the sample(s);"
				+ " for collection objekcts also the count of individuals transfered to the collection");
		quantiCountEmbryo.setDescription("Anzahl der Embryonen, die in der Probe/ den Proben gefunden wurden;"
				+ " für Sammlungobjekte auch die Anzahl der Individuen, die in die Sammlung aufgenommen wurden",
				"Count of embryos found in the sample(s);"
				+ " for collection objekcts also the count of individuals transfered to the collection");
		quantiCountEgg.setDescription("Anzahl der Eier, die in der Probe/ den Proben gefunden wurden;"
				+ " für Sammlungobjekte auch die Anzahl der Individuen, die in die Sammlung aufgenommen wurden",
				"Count of eggs found in the sample(s);"
				+ " for collection objekcts also the count of individuals transfered to the collection");
		quantiCountExuvie.setDescription("Anzahl der Exuvien, die in der Probe/ den Proben gefunden wurden;"
				+ " für Sammlungobjekte auch die Anzahl der Individuen, die in die Sammlung aufgenommen wurden",
				"Count of exuvies found in the sample(s);"
				+ " for collection objekcts also the count of individuals transfered to the collection");

		// The sample variants get texts about the sample or samples only.
		quantiCountSampleAllM.setDescription("Anzahl der Männchen unbestimmten Alters, die in der Probe/ den Proben gefunden wurden",
				"Count of males with undefined development stage found in the sample(s)");
		quantiCountSampleAllW.setDescription("Anzahl der Weibchen unbestimmten Alters, die in der Probe/ den Proben gefunden wurden",
				"Count of females with undefined development stage found in the sample(s)");
		quantiCountSampleAdult.setDescription("Anzahl der Adulten unbestimmten Geschlechts, die in der Probe/ den Proben gefunden wurden",
				"Count of adults individuals with undefined sex found in the sample(s)");
		quantiCountSampleAdultM.setDescription("Anzahl der adulten Männchen, die in der Probe/ den Proben gefunden wurden",
				"Count of male adults found in the sample(s)");
		quantiCountSampleAdultW.setDescription("Anzahl der adulten Weibchen, die in der Probe/ den Proben gefunden wurden",
				"Count of female adults found in the sample(s)");
		quantiCountSampleOvigW.setDescription("Anzahl der ovig Weibchen, die in der Probe/ den Proben gefunden wurden",
				"Count of ovig females found in the sample(s)");
		quantiCountSampleJuv.setDescription("Anzahl der juvenilen Individuen unbestimmten Geschlechts, die in der Probe/ den Proben gefunden wurden",
				"Count of juvenil individuals with undefined sex found in the sample(s)");
		quantiCountSampleJuvM.setDescription("Anzahl der juvenilen Männchen, die in der Probe/ den Proben gefunden wurden",
				"Count of juvenil males found in the sample(s)");
		quantiCountSampleJuvW.setDescription("Anzahl der juvenilen Weibchen, die in der Probe/ den Proben gefunden wurden",
				"Count of juvenil females found in the sample(s)");
		quantiCountSampleManca.setDescription("Anzahl der Manca unbestimmten Alters, die in der Probe/ den Proben gefunden wurden",
				"Count of manca individuals found in the sample(s)");
		quantiCountSampleL.setDescription("Anzahl der Larven, die in der Probe/ den Proben gefunden wurden",
				"Count of larva found in the sample(s)");
		quantiCountSampleN.setDescription("Anzahl der Nymphen, die in der Probe/ den Proben gefunden wurden",
				"Count of nymphs found in the sample(s)");
		quantiCountSamplePN.setDescription("Anzahl der Protonymphen, die in der Probe/ den Proben gefunden wurden",
				"Count of protonymphs found in the sample(s)");
		quantiCountSampleDN.setDescription("Anzahl der Deutonymphen, die in der Probe/ den Proben gefunden wurden",
				"Count of deutonymphs found in the sample(s)");
		quantiCountSampleTN.setDescription("Anzahl der Tritonymphen, die in der Probe/ den Proben gefunden wurden",
				"Count of tritonymphs found in the sample(s)");
		quantiCountSampleEmbryo.setDescription("Anzahl der Embryonen, die in der Probe/ den Proben gefunden wurden",
				"Count of embryos found in the sample(s)");
		quantiCountSampleEgg.setDescription("Anzahl der Eier, die in der Probe/ den Proben gefunden wurden",
				"Count of eggs found in the sample(s)");
		quantiCountSampleExuvie.setDescription("Anzahl der Exuvien, die in der Probe/ den Proben gefunden wurden",
				"Count of exuvies found in the sample(s)");

		// The collection variants get texts about the transfer to the collection only.
		quantiCountCollectionAllM.setDescription("Anzahl der Männchen unbestimmten Alters, die in die Sammlung überführt wurde",
				"Count of males with undefined development stage transferred to collection");
		quantiCountCollectionAllW.setDescription("Anzahl der Weibchen unbestimmten Alters, die in die Sammlung überführt wurde",
				"Count of females with undefined development stage transferred to collection");
		quantiCountCollectionAdult.setDescription("Anzahl der Adulten unbestimmten Geschlechts, die in die Sammlung überführt wurde",
				"Count of adults individuals with undefined sex transferred to collection");
		quantiCountCollectionAdultM.setDescription("Anzahl der adulten Männchen, die in die Sammlung überführt wurde",
				"Count of male adults transferred to collection");
		quantiCountCollectionAdultW.setDescription("Anzahl der adulten Weibchen, die in die Sammlung überführt wurde",
				"Count of female adults transferred to collection");
		quantiCountCollectionOvigW.setDescription("Anzahl der ovig Weibchen, die in die Sammlung überführt wurde",
				"Count of ovig females transferred to collection");
		quantiCountCollectionJuv.setDescription("Anzahl der juvenilen Individuen unbestimmten Geschlechts, die in die Sammlung überführt wurde",
				"Count of juvenil individuals with undefined sex transferred to collection");
		quantiCountCollectionJuvM.setDescription("Anzahl der juvenilen Männchen, die in die Sammlung überführt wurde",
				"Count of juvenil males transferred to collection");
		quantiCountCollectionJuvW.setDescription("Anzahl der juvenilen Weibchen, die in die Sammlung überführt wurde",
				"Count of juvenil females transferred to collection");
		quantiCountCollectionManca.setDescription("Anzahl der Manca unbestimmten Alters, die in die Sammlung überführt wurde",
				"Count of manca individuals transferred to collection");
		quantiCountCollectionL.setDescription("Anzahl der Larven, die in die Sammlung überführt wurde",
				"Count of larva transferred to collection");
		quantiCountCollectionN.setDescription("Anzahl der Nymphen, die in die Sammlung überführt wurde",
				"Count of nymphs transferred to collection");
		quantiCountCollectionPN.setDescription("Anzahl der Protonymphen, die in die Sammlung überführt wurde",
				"Count of protonymphs transferred to collection");
		quantiCountCollectionDN.setDescription("Anzahl der Deutonymphen, die in die Sammlung überführt wurde",
				"Count of deutonymphs transferred to collection");
		quantiCountCollectionTN.setDescription("Anzahl der Tritonymphen, die in die Sammlung überführt wurde",
				"Count of tritonymphs transferred to collection");
		quantiCountCollectionEmbryo.setDescription("Anzahl der Embryonen, die in die Sammlung überführt wurde",
				"Count of embryos transferred to collection");
		quantiCountCollectionEgg.setDescription("Anzahl der Eier, die in die Sammlung überführt wurde",
				"Count of eggs transferred to collection");
		quantiCountCollectionExuvie.setDescription("Anzahl der Exuvien, die in die Sammlung überführt wurde",
				"Count of exuvies transferred to collection");

		// Each abundance variant names area or volume as its base.
		quantiAbundanceAllM.setDescription("Anzahl der Männchen unbestimmten Alters einer Art pro Fläche oder Volumen; standardmäßig als Individuen pro m²",
				"Number of males with undefined development stage per unit area or volume; preferred unit is individuals per square metre");
		quantiAbundanceAllW.setDescription("Anzahl der Weibchen unbestimmten Alters einer Art pro Fläche oder Volumen; standardmäßig als Individuen pro m²",
				"Number of females with undefined development stage per unit area or volume; preferred unit is individuals per square metre");
		quantiAbundanceAdult.setDescription("Anzahl der adulten Individuen unbestimmten Geschlechts einer Art pro Fläche oder Volumen; standardmäßig als Individuen pro m²",
				"Number of adult individuals with undefined sex per unit area or volume; preferred unit is individuals per square metre");
		quantiAbundanceAdultM.setDescription("Anzahl der adulten Männchen einer Art pro Fläche oder Volumen; standardmäßig als Individuen pro m²",
				"Number of adult males per unit area or volume; preferred unit is individuals per square metre");
		quantiAbundanceAdultW.setDescription("Anzahl der adulten Weibchen einer Art pro Fläche oder Volumen; standardmäßig als Individuen pro m²",
				"Number of adult females per unit area or volume; preferred unit is individuals per square metre");
		quantiAbundanceOvigW.setDescription("Anzahl der ovig Weibchen einer Art pro Fläche oder Volumen; standardmäßig als Individuen pro m²",
				"Number of ovig females per unit area or volume; preferred unit is individuals per square metre");
		quantiAbundanceJuv.setDescription("Anzahl der juvenilen Individuen unbestimmten Geschlechts einer Art pro Fläche oder Volumen; standardmäßig als Individuen pro m²",
				"Number of juvenile individuals with undefined sex per unit area or volume; preferred unit is individuals per square metre");
		quantiAbundanceJuvM.setDescription("Anzahl der juvenilen Männchen einer Art pro Fläche oder Volumen; standardmäßig als Individuen pro m²",
				"Number of juvenile males per unit area or volume; preferred unit is individuals per square metre");
		quantiAbundanceJuvW.setDescription("Anzahl der juvenilen Weibchen einer Art pro Fläche oder Volumen; standardmäßig als Individuen pro m²",
				"Number of juvenile females per unit area or volume; preferred unit is individuals per square metre");
		quantiAbundanceManca.setDescription("Anzahl der Manca einer Art pro Fläche oder Volumen; standardmäßig als Individuen pro m²",
				"Number of manca individuals per unit area or volume; preferred unit is individuals per square metre");
		quantiAbundanceL.setDescription("Anzahl der Larven einer Art pro Fläche oder Volumen; standardmäßig als Individuen pro m²",
				"Number of larva individuals per unit area or volume; preferred unit is individuals per square metre");
		quantiAbundanceN.setDescription("Anzahl der Nymphen einer Art pro Fläche oder Volumen; standardmäßig als Individuen pro m²",
				"Number of nymphs per unit area or volume; preferred unit is individuals per square metre");
		quantiAbundancePN.setDescription("Anzahl der Protonymphen einer Art pro Fläche oder Volumen; standardmäßig als Individuen pro m²",
				"Number of protonymphs per unit area or volume; preferred unit is individuals per square metre");
		quantiAbundanceDN.setDescription("Anzahl der Deutonymphen einer Art pro Fläche oder Volumen; standardmäßig als Individuen pro m²",
				"Number of deutonymphs per unit area or volume; preferred unit is individuals per square metre");
		quantiAbundanceTN.setDescription("Anzahl der Tritonymphen einer Art pro Fläche oder Volumen; standardmäßig als Individuen pro m²",
				"Number of tritonymphs per unit area or volume; preferred unit is individuals per square metre");
		quantiAbundanceEmbryo.setDescription("Anzahl der Embryonen einer Art pro Fläche oder Volumen; standardmäßig als Individuen pro m²",
				"Number of emryos per unit area or volume; preferred unit is individuals per square metre");
		quantiAbundanceEgg.setDescription("Anzahl der Eier einer Art pro Fläche oder Volumen; standardmäßig als Individuen pro m²",
				"Number of eggs per unit area or volume; preferred unit is individuals per square metre");
		quantiAbundanceExuvie.setDescription("Anzahl der Exuvien einer Art pro Fläche oder Volumen; standardmäßig als Individuen pro m²",
				"Number of exuvies per unit area or volume; preferred unit is individuals per square metre");

		// No source, collection, copy or publication header has a column id, so these explicit
		// texts are their only descriptions.
		srcType.setDescription("Quelltyp, z.B. Artikel, Thesis, Rohdatensatz, Sammlungsobjekt…",
				"E.g. Literature, Thesis, Raw data/Project, Collection");
		srcParent.setDescription("z.B. Journal, das einen Artikel, Buch, das ein Kapitel, Buchserie, die ein Buch, Sammlung, die ein Objekt enthält",
				"E.g. the journal containing a paper, the book containing a chapter, the book series containing a book, the collection containing a specimen. Mandatory only if applicable");
		srcTitle.setDescription("Titel der Quelle",
				"Title of the source");
		srcAuthors.setDescription("Autoren, Herausgeber, Auftraggeber, Sammler, Projekte, Besitzer etc. mit Rolle und Position (innerhalb einer Liste von Autoren ...)",
				"Authors, editors, customers, collectors, projects, owners, etc. with their role and position within a list");
		srcEditors.setDescription("Liste der Herausgeber der Literatur",
				"List of Editors of the literature");
		srcKeywords.setDescription("Mehrere Schlagworte durch Semikolon getrennt",
				"Multiple keywords separated by semicolon");
		srcAbstract.setDescription("Kurze Übersichtsbeschreibung. Für Literaturobjekte der Abstract, für Sammlungsobjekte der Etikettentext.",
				"An abstract or short description for literature, projects etc., label''s text for specimen, etc.");
		srcRemark.setDescription("interne Bemerkungen z.B. , zu Bearbeitungsstand, Editing etc.",
				"Internal remarks on processing status, further edits etc.");
		srcRemarkOfficial.setDescription("Öffentlich sichtbare Bemerkungen, z.B. zu Nutzerrechten.",
				"Publicly visible remarks to users on, e.g., data copyright and licensing");

		// The three publication headers share list 69 but get distinct texts.
		publishPortal.setDescription("Ob und in welcher Genauigkeit im Edaphobase-Portal veröffentlicht werden soll (Entscheidung durch Datengeber)",
				"Determines to what level of detail a given data set is publicly accessible via the Edaphobase Query portal  (determined by data provider)");
		publishGbif.setDescription("Ob im GBIF-Webservice veröffentlicht werden soll (Entscheidung durch Datengeber)",
				"Determines whether a given data set will be made accessible to GBIF web services (determined by data provider)");
		publishOther.setDescription("Ob die Daten an Edaphobase-Partner (BonaRes, Brarator, iDiv/sWorms/KeySOM) weitergegeben werden dürfen (Entscheidung durch Datengeber)",
				"Determines whether a given data set may be provided to Edaphobase partners (BonaRes, Brarator, iDiv/sWorms/KeySOM)");

		srcOriginalTitle.setDescription("z.B. untranskribierte Artikeltitel  oder paralleler Zeitschriftenname. "
				+ "Abweichend vom Titel (Quelle allgemein) z.B. wenn Kyrillisch im Original.",
				"E.g. the untranscribed title of the paper, or a parallel name of the journal. "
				+ "Difference to \"Source\" title above i.e. if cyrillic original titel versus english transcripition.");
		srcSubtitle.setDescription("z.B. \"Proceedings of the….\" oder Förderkennzeichen",
				"E.g., \"Proceedings of \u2026.\", or support code from project running organisation");
		srcLang.setDescription("Sprache, in der das Dokument veröffentlicht wurde",
				"The language the document is published in ");
		srcAbr.setDescription("Bibliothekarische Abkürzung der Zeitschrift, mehrere Abkürzungen durch Semikolon getrennt",
				"Accepted standard abbreviation of a journal''s name, multiple abbreviations separated by semicolon");
		srcYear.setDescription("Jahr der Veröffentlichung",
				"Year of publication");
		srcPublisherName.setDescription("Herausgeber des Dokuments, z.B. Verlag, Behörde, Universität, Institut… ",
				"Document''s publisher, e.g., Publishing company, authority, university, Institute,...");
		srcPublisherCity.setDescription("Sitz (Stadt) des Verlages",
				"City location of publisher");
		srcPublisherCountry.setDescription("Sitz (Land) des Verlages",
				"Country location of publisher");
		srcIsbn.setDescription("ISBN, mehrere IS-Nummern durch Semikolon getrennt",
				"ISBN, multiple numbers separated by semicolon");
		srcIssn.setDescription("ISSN, mehrere IS-Nummern durch Semikolon getrennt",
				"ISSN; multiple numbers separated by semicolon");
		srcOrderer.setDescription("Auftraggeber eines Gutachtens oder Name der Universität, an der die wissenschaftliche Arbeit angefertigt wurde",
				"Employer of an assessment or university where the thesis was prepared");
		srcDoi.setDescription("Digital Object Identifier. Mehrfacheintragungen möglich, wenn (Teil-) Daten für mehrere Quellen verwendet. Digitale Objektkennung."
								+ " Kann sowohl externe Quell-DOIs als auch interne umfassen, z. B. für Rohdatensätze, deren DOI via Edaphobase selbst vergeben wird.",
				"Digital Object Identifier. Multiple entries possible. It may encompass external source DOIs as well as internal ones for e.g., raw data sets provided with DOI via Edaphobase itself.");
		srcCirculation.setDescription("Auflage eines Buches",
				"Edition of a book etc.");
		// srcVolume and srcIssue receive the same English text but different German ones.
		srcVolume.setDescription("Bandnummer",
				"if journal");
		srcIssue.setDescription("Ausgabe",
				"if journal");
		srcChapter.setDescription("Nummer des Buchkapitels",
				"Book chapter");
		srcPage.setDescription("Seiten von - bis, mehrere Bereiche durch Semikolon getrennt, evtl. Tafelnummern",
				"Page ranges; multiple ranges separated by semicolon; if necessary table numbers");

		srcCollInstitution.setDescription("Name der Institution, in der die Sammlung liegt",
				"Name of institution that holds the collection");
		srcCollCollection.setDescription("Name der Sammlung, z.B. \"Naßsammlung Oribatida\"",
				"Name of collection, e.g., \"Oribatida ethanol collection\" ");
		srcCollSubCollection.setDescription("Z.B. \"Sammlung Börner Apterygota\"",
				"E.g., \"Collection Börner Apterygota\" ");
		srcCollContainer.setDescription("Bezeichnung des Behälters oder des Gefäßes, in dem das Sammlungsobjekt aufbewahrt wird",
				"Label of the container or jar where the collection objekt is in");
		srcCollNumber.setDescription("Katalog-/Objektnummer des Sammlungsobjekts",
				"Catalog/Object number of the collection objekt");
		srcCollExNumber.setDescription("Alternative oder ehemalige Katalog-/Objektnummer des Sammlungsobjekts",
				"Alternative or old catalog/object number of the collection objekt");
		srcCollDateAquisition.setDescription("Datum des Erwerbs der Sammlung",
				"Date of collection acquisition");
		srcCollAquisitionType.setDescription("z.B. Schenkung oder Kauf",
				"E.g., gift, purchase etc.");
		srcCollEx.setDescription("Sammlungsobjekt wurde der Sammlung N.N. entnommen",
				"Specimen was extracted from n.n.''s collection");
		srcCollDateAdoption.setDescription("Datum der Aufnahme in die Sammlung",
				"Date of adoption of a specimen into the collection");
		srcCollLocation.setDescription("Bemerkungen zum Lagerungsort (Raum, Regal…)",
				"Remarks on collection storage (e.g., number of store room, rack etc.)");
		srcCollStatus.setDescription("Zustand der Sammlung, z.B. gut, eingetrocknet, nicht kuratiert seit 2010…",
				"Status of quality and / or curation, e.g., \"partly dried\"");

		srcProject.setDescription("Name des  Projektes, z.B.  \"DFG-Projekt Klimawandel in Europa 2009-2015\"",
				"Name of the project, e.g., \"German climate change study\". Can be the same as \"source\" title above");
		srcSubProject.setDescription("Name des untergeordneten Projektes, zur übersichtlichen Gliederung der Projektstruktur, z.B. \"BTU Cottbus Klimawandel 2012-2015\"",
				"Name of the subproject within project (above), e.g., \"Climate change study - Southern Germany 2012-2015\"");

		exLink.setDescription("Falls online verfügbar, auch für ergänzende Materialien (Supplements)",
				"When online available, also for supplemental information");
		exInventarCode.setDescription("Bibliotheks-/Sammlungs-/Katalognummer",
				"Library, literature collection, or catalogue number");
		exExInventarCode.setDescription("frühere Bibliotheks-/Sammel-/Katalognummer(n)",
				"Former, or obsolete Library, or collection, or catalogue number; multiple numbers separated by semicolon");
		exCount.setDescription("Für gedruckte Exemplare; bei digitalen Exemplaren frei lassen",
				"For hardcopies or offprints, not for digital copies");
		exFormat.setDescription("z. B. Digitalkopie (pdf), Sonderdruck, Hardcover etc.",
				"E.g. digital copy, offprint, hard cover, etc.");
		exLanguage.setDescription("Sprache des Exemplars, wenn anders als Quelle",
				"If different from source");
		exContact.setDescription("Kontaktperson (vorwiegend für Literatur), Standort (vorwiegend für Sammlungsobjekte)",
				"Owning person (preferably for literature), location (preferably for specimen). I.e. by whom can the hardcopy/collection specimen be found? I.e. also for collection information.");
		exCite.setDescription("Teilweise oder vollständige Quellenangabe, wenn zusätzliche Informationen enthaltend (z. B. Fremdsprache, ausführliche Beschreibungen)",
				"Partial or full source citation if containing additional information (e.g. foreign language; detailed description)");
		exRemark.setDescription("Bemerkungen, z.B. vom Bearbeiter zu Änderungen am Datensatz, oder Informationen, die sonst keinem Feld zugeordnet werden könnten",
				"Remarks, e.g. by editor(s) to changes on data set, or information that cannot be assigned to an existing field");

		// After this call, personType is the only person header with a description. personSurname
		// through personRemark have no text set and no column id, so their descriptions stay null
		// in both languages.
		personType.setDescription("zeigt an, ob das Personen-Objekt eine (natürliche) Person, eine Institution oder ein Projekt ist",
				"Indicates whether the person object is a (natural) person, an institution or a project");

		// all headers
		allHeaders.add(geoCountry);
		// Each static header is added to allHeaders and then to the lists it belongs to. A header
		// placed in a list but not in allHeaders would be missed by the covered-id scan below, and
		// a dynamic header would then be created for its column as well.
		geoHeaders.add(geoCountry);
		// The insertion order fixes the order in allHeaders and in every category list: geography
		// first, then site, sampling description, sample, taxon, quantity, determination and
		// source headers, with column-built headers appended at the end.
		allHeaders.add(geoDistrict);
		geoHeaders.add(geoDistrict);
		allHeaders.add(geoArea);
		geoHeaders.add(geoArea);
		allHeaders.add(geoSite);
		geoHeaders.add(geoSite);
		allHeaders.add(geoLat);
		geoHeaders.add(geoLat);
		allHeaders.add(geoLong);
		geoHeaders.add(geoLong);
		allHeaders.add(geoCoordinate);
		geoHeaders.add(geoCoordinate);
		allHeaders.add(geoRadius);
		geoHeaders.add(geoRadius);
		allHeaders.add(geoRef);
		geoHeaders.add(geoRef);
		allHeaders.add(geoEPSG);
		geoHeaders.add(geoEPSG);
		allHeaders.add(geoCite);
		geoHeaders.add(geoCite);
		allHeaders.add(geoRemark);
		geoHeaders.add(geoRemark);
		// sitePlot goes to geoHeaders, like the other geography headers.
		allHeaders.add(sitePlot);
		geoHeaders.add(sitePlot);
		// samplePlotLat and samplePlotLong go to samplingHeaders, while samplePlotCoordinate below
		// goes to geoHeaders.
		allHeaders.add(samplePlotLat);
		samplingHeaders.add(samplePlotLat);
		allHeaders.add(samplePlotLong);
		samplingHeaders.add(samplePlotLong);
		allHeaders.add(samplePlotCoordinate);
		geoHeaders.add(samplePlotCoordinate);
		allHeaders.add(siteShort);
		geoHeaders.add(siteShort);

		allHeaders.add(soilPh);
		siteDescrHeaders.add(soilPh);
		// A header may sit in several lists. soilPh and soilPhMethod appear under both site
		// description and subsample.
		subsampleHeaders.add(soilPh);
		// soilPhMethod follows soilPh in both lists, so siteDescrHeaders and subsampleHeaders
		// start with the same two headers.
		allHeaders.add(soilPhMethod);
		siteDescrHeaders.add(soilPhMethod);
		subsampleHeaders.add(soilPhMethod);

		// Each sampling-description header joins both sampDescrHeaders and samplingHeaders.
		allHeaders.add(obsDate);
		sampDescrHeaders.add(obsDate);
		samplingHeaders.add(obsDate);
		allHeaders.add(sampMethod);
		sampDescrHeaders.add(sampMethod);
		samplingHeaders.add(sampMethod);
		allHeaders.add(sampDeviceSize);
		sampDescrHeaders.add(sampDeviceSize);
		samplingHeaders.add(sampDeviceSize);
		allHeaders.add(sampDeviceSizeUnit);
		sampDescrHeaders.add(sampDeviceSizeUnit);
		samplingHeaders.add(sampDeviceSizeUnit);
		allHeaders.add(scope1);
		sampDescrHeaders.add(scope1);
		samplingHeaders.add(scope1);
		allHeaders.add(scope2);
		sampDescrHeaders.add(scope2);
		samplingHeaders.add(scope2);
		allHeaders.add(scope3);
		sampDescrHeaders.add(scope3);
		samplingHeaders.add(scope3);

		// The sample headers join only sampleHeaders.
		allHeaders.add(sampleLogBook);
		sampleHeaders.add(sampleLogBook);
		allHeaders.add(sampleSample);
		sampleHeaders.add(sampleSample);
		allHeaders.add(sampleExSample);
		sampleHeaders.add(sampleExSample);
		allHeaders.add(sampleSamplingAction);
		sampleHeaders.add(sampleSamplingAction);
		allHeaders.add(sampleSingleSample);
		sampleHeaders.add(sampleSingleSample);
		allHeaders.add(sampleSubSample);
		sampleHeaders.add(sampleSubSample);

		// taxonHeaders starts with taxFamily. taxSpeciesFull and taxGroup are added last, although
		// they are declared first.
		allHeaders.add(taxFamily);
		taxonHeaders.add(taxFamily);
		allHeaders.add(taxGenus);
		taxonHeaders.add(taxGenus);
		allHeaders.add(taxSubGenus);
		taxonHeaders.add(taxSubGenus);
		allHeaders.add(taxSpecies);
		taxonHeaders.add(taxSpecies);
		allHeaders.add(taxSubSpecies);
		taxonHeaders.add(taxSubSpecies);
		allHeaders.add(taxVarity);
		taxonHeaders.add(taxVarity);
		allHeaders.add(taxForm);
		taxonHeaders.add(taxForm);
		allHeaders.add(taxAuthor);
		taxonHeaders.add(taxAuthor);
		allHeaders.add(taxYear);
		taxonHeaders.add(taxYear);
		allHeaders.add(taxBrakets);
		taxonHeaders.add(taxBrakets);
		allHeaders.add(taxAddition);
		taxonHeaders.add(taxAddition);
		allHeaders.add(taxSpeciesFull);
		taxonHeaders.add(taxSpeciesFull);
		allHeaders.add(taxGroup);
		taxonHeaders.add(taxGroup);

		// quantiDevelop and quantiGender open nonParallelObsHeaders, so they also lead obsHeaders.
		allHeaders.add(quantiDevelop);
		nonParallelObsHeaders.add(quantiDevelop);
		allHeaders.add(quantiGender);
		nonParallelObsHeaders.add(quantiGender);
		allHeaders.add(quantiAbundance);
		nonParallelObsHeaders.add(quantiAbundance);
		// quantHeaders holds only the three single-column quantity headers. The composite ones go
		// to parallelObsHeaders.
		quantHeaders.add(quantiAbundance);
		// quantiAbundanceUnit sits among the non-parallel headers but is not in quantHeaders.
		allHeaders.add(quantiAbundanceUnit);
		nonParallelObsHeaders.add(quantiAbundanceUnit);
		allHeaders.add(quantiCountSample);
		nonParallelObsHeaders.add(quantiCountSample);
		quantHeaders.add(quantiCountSample);
		allHeaders.add(quantiCountCollection);
		nonParallelObsHeaders.add(quantiCountCollection);
		quantHeaders.add(quantiCountCollection);
		allHeaders.add(quantiCountAll);
		// quantiCountAll is the only composite count placed with the non-parallel headers.
		nonParallelObsHeaders.add(quantiCountAll);
		// From here on, every composite header goes to parallelObsHeaders. The order is plain
		// counts, then sample, collection and abundance variants, with the Ovig, Manca and Embryo
		// headers appended after them.
		allHeaders.add(quantiCountAllM);
		parallelObsHeaders.add(quantiCountAllM);
		allHeaders.add(quantiCountAllW);
		parallelObsHeaders.add(quantiCountAllW);
		allHeaders.add(quantiCountAdult);
		parallelObsHeaders.add(quantiCountAdult);
		allHeaders.add(quantiCountAdultM);
		parallelObsHeaders.add(quantiCountAdultM);
		allHeaders.add(quantiCountAdultW);
		parallelObsHeaders.add(quantiCountAdultW);
		allHeaders.add(quantiCountJuv);
		parallelObsHeaders.add(quantiCountJuv);
		allHeaders.add(quantiCountJuvM);
		parallelObsHeaders.add(quantiCountJuvM);
		allHeaders.add(quantiCountJuvW);
		parallelObsHeaders.add(quantiCountJuvW);
		allHeaders.add(quantiCountL);
		parallelObsHeaders.add(quantiCountL);
		allHeaders.add(quantiCountN);
		parallelObsHeaders.add(quantiCountN);
		allHeaders.add(quantiCountPN);
		parallelObsHeaders.add(quantiCountPN);
		allHeaders.add(quantiCountDN);
		parallelObsHeaders.add(quantiCountDN);
		allHeaders.add(quantiCountTN);
		parallelObsHeaders.add(quantiCountTN);
		allHeaders.add(quantiCountEgg);
		parallelObsHeaders.add(quantiCountEgg);
		allHeaders.add(quantiCountExuvie);
		parallelObsHeaders.add(quantiCountExuvie);
		allHeaders.add(quantiCountSampleAllM);
		parallelObsHeaders.add(quantiCountSampleAllM);
		allHeaders.add(quantiCountSampleAllW);
		parallelObsHeaders.add(quantiCountSampleAllW);
		allHeaders.add(quantiCountSampleAdult);
		parallelObsHeaders.add(quantiCountSampleAdult);
		allHeaders.add(quantiCountSampleAdultM);
		parallelObsHeaders.add(quantiCountSampleAdultM);
		allHeaders.add(quantiCountSampleAdultW);
		parallelObsHeaders.add(quantiCountSampleAdultW);
		allHeaders.add(quantiCountSampleJuv);
		parallelObsHeaders.add(quantiCountSampleJuv);
		allHeaders.add(quantiCountSampleJuvM);
		parallelObsHeaders.add(quantiCountSampleJuvM);
		allHeaders.add(quantiCountSampleJuvW);
		parallelObsHeaders.add(quantiCountSampleJuvW);
		allHeaders.add(quantiCountSampleL);
		parallelObsHeaders.add(quantiCountSampleL);
		allHeaders.add(quantiCountSampleN);
		parallelObsHeaders.add(quantiCountSampleN);
		allHeaders.add(quantiCountSamplePN);
		parallelObsHeaders.add(quantiCountSamplePN);
		allHeaders.add(quantiCountSampleDN);
		parallelObsHeaders.add(quantiCountSampleDN);
		allHeaders.add(quantiCountSampleTN);
		parallelObsHeaders.add(quantiCountSampleTN);
		allHeaders.add(quantiCountSampleEgg);
		parallelObsHeaders.add(quantiCountSampleEgg);
		allHeaders.add(quantiCountSampleExuvie);
		parallelObsHeaders.add(quantiCountSampleExuvie);
		allHeaders.add(quantiCountCollectionAllM);
		parallelObsHeaders.add(quantiCountCollectionAllM);
		allHeaders.add(quantiCountCollectionAllW);
		parallelObsHeaders.add(quantiCountCollectionAllW);
		allHeaders.add(quantiCountCollectionAdult);
		parallelObsHeaders.add(quantiCountCollectionAdult);
		allHeaders.add(quantiCountCollectionAdultM);
		parallelObsHeaders.add(quantiCountCollectionAdultM);
		allHeaders.add(quantiCountCollectionAdultW);
		parallelObsHeaders.add(quantiCountCollectionAdultW);
		allHeaders.add(quantiCountCollectionJuv);
		parallelObsHeaders.add(quantiCountCollectionJuv);
		allHeaders.add(quantiCountCollectionJuvM);
		parallelObsHeaders.add(quantiCountCollectionJuvM);
		allHeaders.add(quantiCountCollectionJuvW);
		parallelObsHeaders.add(quantiCountCollectionJuvW);
		allHeaders.add(quantiCountCollectionL);
		parallelObsHeaders.add(quantiCountCollectionL);
		allHeaders.add(quantiCountCollectionN);
		parallelObsHeaders.add(quantiCountCollectionN);
		allHeaders.add(quantiCountCollectionPN);
		parallelObsHeaders.add(quantiCountCollectionPN);
		allHeaders.add(quantiCountCollectionDN);
		parallelObsHeaders.add(quantiCountCollectionDN);
		allHeaders.add(quantiCountCollectionTN);
		parallelObsHeaders.add(quantiCountCollectionTN);
		allHeaders.add(quantiCountCollectionEgg);
		parallelObsHeaders.add(quantiCountCollectionEgg);
		allHeaders.add(quantiCountCollectionExuvie);
		parallelObsHeaders.add(quantiCountCollectionExuvie);
		allHeaders.add(quantiAbundanceAllM);
		parallelObsHeaders.add(quantiAbundanceAllM);
		allHeaders.add(quantiAbundanceAllW);
		parallelObsHeaders.add(quantiAbundanceAllW);
		allHeaders.add(quantiAbundanceAdult);
		parallelObsHeaders.add(quantiAbundanceAdult);
		allHeaders.add(quantiAbundanceAdultM);
		parallelObsHeaders.add(quantiAbundanceAdultM);
		allHeaders.add(quantiAbundanceAdultW);
		parallelObsHeaders.add(quantiAbundanceAdultW);
		allHeaders.add(quantiAbundanceJuv);
		parallelObsHeaders.add(quantiAbundanceJuv);
		allHeaders.add(quantiAbundanceJuvM);
		parallelObsHeaders.add(quantiAbundanceJuvM);
		allHeaders.add(quantiAbundanceJuvW);
		parallelObsHeaders.add(quantiAbundanceJuvW);
		allHeaders.add(quantiAbundanceL);
		parallelObsHeaders.add(quantiAbundanceL);
		allHeaders.add(quantiAbundanceN);
		parallelObsHeaders.add(quantiAbundanceN);
		allHeaders.add(quantiAbundancePN);
		parallelObsHeaders.add(quantiAbundancePN);
		allHeaders.add(quantiAbundanceDN);
		parallelObsHeaders.add(quantiAbundanceDN);
		allHeaders.add(quantiAbundanceTN);
		parallelObsHeaders.add(quantiAbundanceTN);
		allHeaders.add(quantiAbundanceEgg);
		parallelObsHeaders.add(quantiAbundanceEgg);
		allHeaders.add(quantiAbundanceExuvie);
		parallelObsHeaders.add(quantiAbundanceExuvie);
		// The Ovig, Manca and Embryo headers are added after all abundances, so in
		// parallelObsHeaders they come last and not beside their groups.
		allHeaders.add(quantiCountOvigW);
		parallelObsHeaders.add(quantiCountOvigW);
		allHeaders.add(quantiCountSampleOvigW);
		parallelObsHeaders.add(quantiCountSampleOvigW);
		allHeaders.add(quantiCountCollectionOvigW);
		parallelObsHeaders.add(quantiCountCollectionOvigW);
		allHeaders.add(quantiAbundanceOvigW);
		parallelObsHeaders.add(quantiAbundanceOvigW);
		allHeaders.add(quantiCountManca);
		parallelObsHeaders.add(quantiCountManca);
		allHeaders.add(quantiCountSampleManca);
		parallelObsHeaders.add(quantiCountSampleManca);
		allHeaders.add(quantiCountCollectionManca);
		parallelObsHeaders.add(quantiCountCollectionManca);
		allHeaders.add(quantiAbundanceManca);
		parallelObsHeaders.add(quantiAbundanceManca);
		allHeaders.add(quantiCountEmbryo);
		parallelObsHeaders.add(quantiCountEmbryo);
		allHeaders.add(quantiCountSampleEmbryo);
		parallelObsHeaders.add(quantiCountSampleEmbryo);
		allHeaders.add(quantiCountCollectionEmbryo);
		parallelObsHeaders.add(quantiCountCollectionEmbryo);
		allHeaders.add(quantiAbundanceEmbryo);
		parallelObsHeaders.add(quantiAbundanceEmbryo);

		// detHeaders receives these two static headers here, and the loop below adds column-built
		// determination headers.
		allHeaders.add(detCf);
		detHeaders.add(detCf);
		allHeaders.add(detCite);
		detHeaders.add(detCite);
		allHeaders.add(srcType);
		// Besides the source headers, srcHeaders also gathers the person, copy, collection and
		// publication headers.
		srcHeaders.add(srcType);
		allHeaders.add(srcParent);
		srcHeaders.add(srcParent);
		allHeaders.add(srcTitle);
		srcHeaders.add(srcTitle);
		allHeaders.add(srcAuthors);
		srcHeaders.add(srcAuthors);
		allHeaders.add(srcEditors);
		srcHeaders.add(srcEditors);
		allHeaders.add(srcKeywords);
		srcHeaders.add(srcKeywords);
		allHeaders.add(srcAbstract);
		srcHeaders.add(srcAbstract);
		allHeaders.add(srcLang);
		srcHeaders.add(srcLang);
		allHeaders.add(srcSubtitle);
		srcHeaders.add(srcSubtitle);
		allHeaders.add(srcOriginalTitle);
		srcHeaders.add(srcOriginalTitle);
		allHeaders.add(srcAbr);
		srcHeaders.add(srcAbr);
		allHeaders.add(srcYear);
		srcHeaders.add(srcYear);
		allHeaders.add(srcPublisherName);
		srcHeaders.add(srcPublisherName);
		allHeaders.add(srcOrderer);
		srcHeaders.add(srcOrderer);
		allHeaders.add(srcIsbn);
		srcHeaders.add(srcIsbn);
		allHeaders.add(srcIssn);
		srcHeaders.add(srcIssn);
		allHeaders.add(srcDoi);
		srcHeaders.add(srcDoi);
		allHeaders.add(srcCirculation);
		srcHeaders.add(srcCirculation);
		allHeaders.add(srcVolume);
		srcHeaders.add(srcVolume);
		allHeaders.add(srcIssue);
		srcHeaders.add(srcIssue);
		allHeaders.add(srcPage);
		srcHeaders.add(srcPage);
		allHeaders.add(srcChapter);
		srcHeaders.add(srcChapter);
		allHeaders.add(srcCollDateAquisition);
		srcHeaders.add(srcCollDateAquisition);
		allHeaders.add(srcCollAquisitionType);
		srcHeaders.add(srcCollAquisitionType);
		allHeaders.add(srcCollEx);
		srcHeaders.add(srcCollEx);
		allHeaders.add(srcCollDateAdoption);
		srcHeaders.add(srcCollDateAdoption);
		allHeaders.add(srcCollContainer);
		srcHeaders.add(srcCollContainer);
		allHeaders.add(srcCollNumber);
		srcHeaders.add(srcCollNumber);
		allHeaders.add(srcCollExNumber);
		srcHeaders.add(srcCollExNumber);
		allHeaders.add(srcCollLocation);
		srcHeaders.add(srcCollLocation);
		allHeaders.add(srcCollStatus);
		srcHeaders.add(srcCollStatus);
		allHeaders.add(srcRemark);
		srcHeaders.add(srcRemark);
		allHeaders.add(srcRemarkOfficial);
		srcHeaders.add(srcRemarkOfficial);
		allHeaders.add(srcProject);
		srcHeaders.add(srcProject);
		allHeaders.add(srcSubProject);
		srcHeaders.add(srcSubProject);
		// The person headers join srcHeaders as well.
		allHeaders.add(personType);
		srcHeaders.add(personType);
		allHeaders.add(personSurname);
		srcHeaders.add(personSurname);
		allHeaders.add(personFirstName);
		srcHeaders.add(personFirstName);
		allHeaders.add(personTitle);
		srcHeaders.add(personTitle);
		allHeaders.add(personEmail);
		srcHeaders.add(personEmail);
		allHeaders.add(personTel);
		srcHeaders.add(personTel);
		allHeaders.add(personAddr);
		srcHeaders.add(personAddr);
		allHeaders.add(personRemark);
		srcHeaders.add(personRemark);
		// The deeper indent of these srcHeaders lines has no effect. Each header still joins both
		// allHeaders and srcHeaders.
		allHeaders.add(srcPublisherCity);
			srcHeaders.add(srcPublisherCity);
		allHeaders.add(srcPublisherCountry);
			srcHeaders.add(srcPublisherCountry);
		allHeaders.add(exLink);
			srcHeaders.add(exLink);
		allHeaders.add(srcCollInstitution);
			srcHeaders.add(srcCollInstitution);
		allHeaders.add(srcCollCollection);
			srcHeaders.add(srcCollCollection);
		allHeaders.add(srcCollSubCollection);
			srcHeaders.add(srcCollSubCollection);
		allHeaders.add(exInventarCode);
			srcHeaders.add(exInventarCode);
		allHeaders.add(exExInventarCode);
			srcHeaders.add(exExInventarCode);
		allHeaders.add(exCount);
			srcHeaders.add(exCount);
		allHeaders.add(exFormat);
			srcHeaders.add(exFormat);
		allHeaders.add(exLanguage);
			srcHeaders.add(exLanguage);
		allHeaders.add(exContact);
			srcHeaders.add(exContact);
		allHeaders.add(exCite);
			srcHeaders.add(exCite);
		allHeaders.add(exRemark);
			srcHeaders.add(exRemark);

		// The publication headers close both the static part of allHeaders and srcHeaders.
		allHeaders.add(publishPortal);
			srcHeaders.add(publishPortal);
		allHeaders.add(publishGbif);
			srcHeaders.add(publishGbif);
		allHeaders.add(publishOther);
			srcHeaders.add(publishOther);

		// collect the column ids already covered by the static headers
		for (DataHeader dh : allHeaders) {
			// Every id of every static header counts as covered, including each id of a composite
			// header. Duplicate entries do no harm, since the list is only queried with contains.
			Long[] ids = dh.getColumnIds();

			// Name-built headers that never got setColumnIds, such as geoCountry, have null ids
			// and add nothing.
			if (ids != null) {
				for (Long l : ids) {
					// The same id can be added many times. 373, for example, is added once for
					// quantiDevelop and once for each composite header.
					suportedColumns.add(l);
				}
			}
		}

		// If the query throws, the list stays empty and the error is only printed. Only the static
		// headers are then loaded, and obsHeaders is still built.
		List<JPAColumn> columns = new ArrayList<JPAColumn>();
		try {
			// The cast is unchecked. Each element is cast to JPAColumn only as the loop reads it,
			// which happens outside this try.
			columns = (List<JPAColumn>) DBAccess.query("SELECT C FROM JPAColumn C");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// add a dynamic header for every database column not covered yet
		for (JPAColumn column : columns) {

			Long DescrType;
			JPASelectiveElement level;

			// contains scans the list linearly, so this check takes time proportional to the
			// number of covered ids for every column.
			boolean supportedCol = suportedColumns.contains(column.getColumn_id());

			if (!supportedCol) {
				// This constructor throws for a column without a group or data type. The exception
				// is not caught here, so loadDataHeaders stops with the lists partly filled and
				// obsHeaders still empty.
				DataHeader header = new DataHeader(column);
				// The id is recorded at once, so a column id returned twice by the query still
				// yields only one header.
				suportedColumns.add(column.getColumn_id());

				// Every dynamic header lands in allHeaders after all the static ones.
				allHeaders.add(header);

				// A column-built header whose names equal a static header's names is still added.
				// contains and indexOf on allHeaders then return the static one, which comes
				// first.
				JPASelectiveElement group = column.getColumn_group();
				DescrType = group.getParent_fk().getElement_id();
				level = column.getHierarchical_level_fk();

				// Only the first description type matching in this order receives the header. A
				// parent matching none leaves the header in allHeaders and the level lists only.
				// The column group must have a parent, or reading its id throws
				// NullPointerException.
				if (DescrType.equals(SITE_DESCRIPTION_TYPE_ID)) {
					// Worked case: a column whose group's parent id equals the site type goes to
					// siteDescrHeaders after soilPh and soilPhMethod. If its level summary starts
					// with "2", it also joins siteHeaders, so the header sits in allHeaders and in
					// two category lists.
					siteDescrHeaders.add(header);
				} else if (DescrType.equals(SAMPLING_DESCRIPTION_TYPE_ID)) {
					// Sampling-type columns are appended after scope3, the last static entry of
					// sampDescrHeaders.
					sampDescrHeaders.add(header);
				} else if (DescrType.equals(TAXON_DESCRIPTION_TYPE_ID)) {
					// Taxon-type columns go to nonParallelObsHeaders and so reach obsHeaders at
					// the end. They are not added to taxonHeaders.
					nonParallelObsHeaders.add(header);
				} else if (DescrType.equals(DETERMINATION_DESCRIPTION_TYPE_ID)) {
					// Determination-type columns follow detCf and detCite in detHeaders.
					detHeaders.add(header);
				} else if (DescrType.equals(SOURCE_DESCRIPTION_TYPE_ID)) {
					// Source-specific columns go to srcSpecDescrHeaders and never to srcHeaders,
					// which keeps static headers only.
					srcSpecDescrHeaders.add(header);
				}

				// The level lists go by the first character of the level's value summary, "2" to
				// "6". A column without a level, or with any other leading character, joins none
				// of them. At most one level list applies, since a string has only one first
				// character. For example, a summary starting with "4" puts the header into
				// samplingHeaders only.
				if (level != null) {
					// getValueSummary is called once per test. A level whose summary is null
					// throws NullPointerException, which is not caught and stops the load.
					if (level.getValueSummary().startsWith("2")) {
						siteHeaders.add(header);
					}
					if (level.getValueSummary().startsWith("3")) {
						plotHeaders.add(header);
					}
					if (level.getValueSummary().startsWith("4")) {
						// Level "4" headers are appended after the static sampling headers such as
						// samplePlotLat and obsDate.
						samplingHeaders.add(header);
					}
					if (level.getValueSummary().startsWith("5")) {
						singleSampleHeaders.add(header);
					}
					if (level.getValueSummary().startsWith("6")) {
						// Level "6" headers join subsampleHeaders after soilPh and soilPhMethod.
						subsampleHeaders.add(header);
					}
				}
			}
		}

		// obsHeaders is built last so the dynamic headers added to nonParallelObsHeaders in the
		// loop above are included. Non-parallel headers come first, then the parallel ones.
		obsHeaders.addAll(nonParallelObsHeaders);
		// Column-built taxon-type headers therefore sit between quantiCountAll, the last static
		// non-parallel header, and quantiCountAllM, the first parallel one.
		obsHeaders.addAll(parallelObsHeaders);
	}
}
