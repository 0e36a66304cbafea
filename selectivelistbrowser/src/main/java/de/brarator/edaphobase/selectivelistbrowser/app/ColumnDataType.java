package de.brarator.edaphobase.selectivelistbrowser.app;

/**
 * The kinds of data a DataHeader column holds.
 */
public enum ColumnDataType {
	text, pattern, list, unit, persons, association, coordinatePart, taxonPart
}
