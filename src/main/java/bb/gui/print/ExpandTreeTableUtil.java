package bb.gui.print;

import bb.gui.swing.ExpandFilter;
import bb.gui.swing.HyperTTreeTable;

import java.util.Iterator;

import twaver.Element;

/**
 * Opens the nodes of a tree table before it is printed.
 */
public class ExpandTreeTableUtil {

	/**
	 * Expands the node and all nodes below it.
	 */
	public static void expandChild(HyperTTreeTable table, Element node) {
		table.getTree().expand(node);
		for (Iterator it = node.children(); it.hasNext();) {
			expandChild(table, (Element) it.next());
		}
	}

	/**
	 * Expands the node, then the children that the filter lets open and whose depth is below
	 * level. With level 2, the root (depth 0) and its children (depth 1) are expanded.
	 */
	public static void expandChild(HyperTTreeTable table, Element node, int level, ExpandFilter filter) {
		table.getTree().expand(node);
		for (Iterator it = node.children(); it.hasNext();) {
			Element child = (Element) it.next();
			if ((filter == null || filter.isExpandable(child)) && getLevel(child) < level) {
				expandChild(table, child, level, filter);
			}
		}
	}

	/**
	 * The depth of the node: a root is 0, its child 1.
	 */
	public static int getLevel(Element node) {
		int result = 0;
		Element parent = node.getParent();
		while (parent != null) {
			result++;
			parent = parent.getParent();
		}
		return result;
	}
}
