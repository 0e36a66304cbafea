/*
 * Formats dates and elapsed times as text through static helpers that share one class-level
 * formatter and one calendar.
 */
package de.brarator.edaphobase.jpaobjects;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DisplayTime {
	private static Calendar c = Calendar.getInstance();
	private static DateFormat formatter = null;

	public static String format(Date date) {
		// Built on first use and reused afterwards, in medium style and English.
		if (formatter == null)
			formatter = DateFormat.getDateInstance(
					DateFormat.MEDIUM, Locale.ENGLISH);
		return formatter.format(date);
	}

	/**
	 * Only the minute, second and millisecond fields are read, so 65,250 ms elapsed gives "1 m 5
	 * s250 ms" and whole hours drop out.
	 */
	public static String getString(long starttime) {
		long time = System.currentTimeMillis() - starttime;
		c.setTimeInMillis(time);
		return c.get(Calendar.MINUTE) + " m " + c.get(Calendar.SECOND) + " s"
				+ c.get(Calendar.MILLISECOND) + " ms";
	}
}
