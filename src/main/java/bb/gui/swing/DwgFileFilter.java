/*
 * Accepts folders and files whose extension is "dwg" in any case, so a file chooser lists only
 * these drawing files while folders stay browsable.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class DwgFileFilter extends FileFilter {

  public DwgFileFilter() {
    super();
  }
  public boolean accept(File f) {
    if (f.isDirectory()) {
      return true;
    }
    // A file without an extension gives null here and is rejected.
    String extent = ClientUtil.getFileExtension(f);
    if (extent != null) {
      if (extent.equalsIgnoreCase("dwg")) {
        return true;
      }
    }
    return false;
  }

  public String getDescription() {
    return ("All dwg drawing files(*.dwg)");
  }

}
