package bb.gui.swing;

import bb.gui.ClientUtil;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A FileFilter that accepts directories and files with the
 * extension "jar". Case is ignored.
 */
public class JarFileFilter extends FileFilter {

    //Accept all directories and all jar files.
    public boolean accept(File f) {
		if (f.isDirectory())
	    	return true;
			
		// Files without an extension give null here and are rejected.
		String extent = ClientUtil.getFileExtension(f);
		if (extent != null) {
			if (extent.equalsIgnoreCase("jar"))
				return true;
	    } 
	    
	    return false;
    }

    //The description of this filter
    public String getDescription() {
	    return "All jar files(*.jar)";
    }
}
