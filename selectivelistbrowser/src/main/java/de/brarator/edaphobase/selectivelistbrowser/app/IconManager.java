package de.brarator.edaphobase.selectivelistbrowser.app;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Loads the program's icons by name from the folder "icons" beside this class ("IconCopy" is
 * icons/IconCopy.png). The art that shipped is missing: the files there are blank placeholders.
 */
public class IconManager {

	private IconManager() {}

	public static Icon getIcon(String name) {
		URL url = IconManager.class.getResource("icons/" + name + ".png");
		return url != null ? new ImageIcon(url) : null;
	}
}
