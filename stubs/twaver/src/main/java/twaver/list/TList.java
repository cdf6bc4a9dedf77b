// Stand-in for the outside library twaver, written from the project's callers.
package twaver.list;

public class TList extends javax.swing.JList {
}
