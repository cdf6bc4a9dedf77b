/*
 * Accepts folders and files whose extension is "dwf" in any case, so a file chooser lists only
 * these drawing files while folders stay browsable.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class DwfFileFilter extends FileFilter {

  public DwfFileFilter() {
    super();
  }
  public boolean accept(File f) {
    if (f.isDirectory()) {
      return true;
    }
    // A file without an extension gives null here and is rejected.
    String extent = ClientUtil.getFileExtension(f);
    if (extent != null) {
      if (extent.equalsIgnoreCase("dwf")) {
        return true;
      }
    }
    return false;
  }

  public String getDescription() {
    return ("All dwf drawing files(*.dwf)");
  }

}
