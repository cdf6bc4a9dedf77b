// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.editor;

public class AbstractCellEditor extends javax.swing.AbstractCellEditor implements javax.swing.table.TableCellEditor {
}
