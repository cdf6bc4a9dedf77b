/*
 * Accepts folders and files whose extension is "doc" in any case, so a Swing file chooser shows
 * only Word documents while still letting the user browse folders.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class DocFileFilter extends FileFilter {

  public DocFileFilter() {
    super();
  }

  public boolean accept(File f) {
    if (f.isDirectory()) {
      return true;
    }
    // A file without an extension gives null here and is rejected.
    String extent = ClientUtil.getFileExtension(f);
    if (extent != null) {
      if (extent.equalsIgnoreCase("doc")) {
        return true;
      }
    }
    return false;
  }

  public String getDescription() {
    return "All doc files(*.doc)";
  }

}
