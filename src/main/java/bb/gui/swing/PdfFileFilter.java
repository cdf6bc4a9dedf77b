/*
 * Chooser filter that lists folders and files whose extension is "pdf" in any letter case. Files
 * with no extension are hidden.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class PdfFileFilter extends FileFilter{

	public boolean accept(File f) {
        // Directories must pass, or the user could not browse into them.
        if (f.isDirectory()) {
            return true;
        }

        String extent = ClientUtil.getFileExtension(f);
        if (extent != null){
             // Case-insensitive, so "Report.PDF" is accepted as well as "report.pdf".
             if(extent.equalsIgnoreCase("pdf")){
                return true;
            }else{
                return false;
            }
        }

        return false;

	}
	
	//The description of this filter
    public String getDescription() {
        return "All pdf files(*.pdf)";
    }
	
}
