// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.renderer;

public class StringRenderer extends javax.swing.table.DefaultTableCellRenderer {
}
