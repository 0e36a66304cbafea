/*
 * Starts the browser in a child JVM running this class's main, closes it by the button or by a
 * window-closing event, and checks the child's exit code: 0 for the button, 1 for the window. If
 * neither path ends the JVM, main exits with 2.
 */
package de.brarator.edaphobase.selectivelistbrowser.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** Closing ends the program (System.exit), so SLBApp runs in a child JVM started by main below. */
public class SLBCloseTest {

	/** Starts SLBApp, then clicks "Schließen" ("button") or closes the window; 2 if still running. */
	public static void main(String[] args) throws Exception {
		SLBApp.main(args);
		// invokeAndWait runs the close on the event thread and holds main until it returns.
		SwingUtilities.invokeAndWait(() -> {
			if (args[0].equals("button"))
				SLBFrameTest.button(SLBFrame._self.getContentPane(), "Schließen").doClick();
			else
				SLBFrame._self.dispatchEvent(new WindowEvent(SLBFrame._self, WindowEvent.WINDOW_CLOSING));
		});
		System.exit(2);
	}

	void assertExitCode(int expected, String how) throws Exception {
		File out = File.createTempFile("slb-close", ".log");
		// The child uses the same java binary and class path as the test, with this class as main
		// and the close mode as argument.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), SLBCloseTest.class.getName(), how)
				.redirectErrorStream(true).redirectOutput(out).start();
		try {
			// Waits up to 60 seconds; the child's output goes into the assertion messages.
			boolean ended = p.waitFor(60, TimeUnit.SECONDS);
			String output = Files.readString(out.toPath());
			assertTrue("child JVM still running: " + output, ended);
			assertEquals(output, expected, p.exitValue());
		} finally {
			// Kills the child if it still runs, then removes the log.
			p.destroyForcibly();
			out.delete();
		}
	}

	@Test
	public void closeButtonExitsWith0AndClosingTheWindowWith1() throws Exception {
		assertExitCode(0, "button");
		assertExitCode(1, "window");
	}
}
