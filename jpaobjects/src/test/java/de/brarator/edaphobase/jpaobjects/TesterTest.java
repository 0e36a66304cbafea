package de.brarator.edaphobase.jpaobjects;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TesterTest {

	@Test
	public void mainPrintsTheAreaOfGeoPoint5769() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			Tester.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		// test_locale.sql: 5769 is a plot of a site in the area "Ville" (type 48403)
		assertTrue(out.toString(), out.toString().contains("[5769, Ville]"));
	}
}
