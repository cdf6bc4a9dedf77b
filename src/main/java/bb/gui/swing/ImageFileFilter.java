package bb.gui.swing;

import bb.gui.i18n.BB2Translator;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter of pictures: gif, jpg, jpeg, png and bmp files, and folders.
 */
public class ImageFileFilter extends FileFilter {

	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}
		String name = f.getName().toLowerCase();
		return name.endsWith(".gif") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".bmp");
	}

	public String getDescription() {
		return BB2Translator.getString("ImageFileFilter.Description");
	}
}
