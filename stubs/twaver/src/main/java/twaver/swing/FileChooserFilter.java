// Stand-in for the outside library twaver, written from the project's callers.
package twaver.swing;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts directories and files with one of the added extensions.
 */
public class FileChooserFilter extends FileFilter {

	private final List<String> extensions = new ArrayList<String>();

	private String description = "";

	public void addExtension(String extension) {
		extensions.add(extension.toLowerCase());
	}

	public boolean accept(File file) {
		if (file.isDirectory()) {
			return true;
		}
		String name = file.getName().toLowerCase();
		for (String extension : extensions) {
			if (name.endsWith("." + extension)) {
				return true;
			}
		}
		return false;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
