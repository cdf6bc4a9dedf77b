package bb.gui.swing;

import bb.gui.ClientUtil;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A FileFilter that accepts directories and files with the "zip" extension.
 * Case is ignored.
 */
public class ZipFileFilter extends FileFilter {

    @Override
    public boolean accept(File f) {
        // Directories are accepted so the chooser can still navigate into them.
        if (f.isDirectory()) {
            return true;
        }
        String extent = ClientUtil.getFileExtension(f);
        // Files without an extension are rejected.
        if (extent != null) {
            if (extent.equalsIgnoreCase("zip")) {
                return true;
            }
        }
        return false;
    }

    // The description of this filter
    @Override
    public String getDescription() {
        return "All zip files(*.zip)";
    }

}
