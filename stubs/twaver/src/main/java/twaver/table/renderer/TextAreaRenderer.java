// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.renderer;

public class TextAreaRenderer extends javax.swing.JTextArea implements javax.swing.table.TableCellRenderer {
}
