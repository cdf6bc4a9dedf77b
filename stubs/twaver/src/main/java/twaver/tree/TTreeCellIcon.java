// Stand-in for the outside library twaver, written from the project's callers.
package twaver.tree;

public class TTreeCellIcon implements javax.swing.Icon {
}
