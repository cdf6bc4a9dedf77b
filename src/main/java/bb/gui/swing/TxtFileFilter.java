/*
 * File chooser filter that shows directories, so the user can move through folders, and files
 * whose extension is txt in any letter case.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class TxtFileFilter extends FileFilter{
	public boolean accept(File f){
		if (f.isDirectory()) {
			return true;
		}
		String extent = ClientUtil.getFileExtension(f);
		// A file without an extension gets a null result here and is rejected.
		if (extent != null && extent.equalsIgnoreCase("txt")) {
			return true;
		}

		return false;
	}

	public String getDescription(){
		return "All txt files(*.txt)";
	}
}
