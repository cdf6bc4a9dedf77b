// Stand-in for the outside library twaver, written from the project's callers.
package twaver.tree;

public class ElementNode extends javax.swing.tree.DefaultMutableTreeNode {
}
