/*
 * A file chooser filter that shows directories and files whose extension is non-empty. Files with
 * no extension are not listed.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class AllFileFilter extends FileFilter {
	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}
        String extent = ClientUtil.getFileExtension(f);
        if (extent != null && !extent.equalsIgnoreCase("")) {
            return true;
        }
        return false;
	}

	public String getDescription() {
		return "All files(*.*)";
	}
}
