// Stand-in for the outside library twaver, written from the project's callers.
package twaver.swing;

public class FileChooserFilter extends javax.swing.filechooser.FileFilter {
}
