package de.brarator.edaphobase.selectivelistbrowser.app;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The program's labels from the bundle "labels" beside this class. The program speaks German; a
 * key with no label comes back as the key.
 */
public class I18n {

	private static final Locale LANGUAGE = Locale.GERMAN;
	private static final ResourceBundle LABELS = ResourceBundle.getBundle("de.brarator.edaphobase.selectivelistbrowser.app.labels", LANGUAGE);

	private I18n() {}

	public static String getLabel(String key) {
		try {
			return LABELS.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	public static Locale getCurrentLanguageLocale() {
		return LANGUAGE;
	}
}
