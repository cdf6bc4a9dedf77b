// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table;

public class TTable extends javax.swing.JTable {
}
