// Stand-in for the outside library twaver, written from the project's callers.
package twaver.tree;

import javax.swing.tree.DefaultMutableTreeNode;

import twaver.Element;

/**
 * A tree node showing one element.
 */
public class ElementNode extends DefaultMutableTreeNode {

	public ElementNode(Element element) {
		super(element);
	}

	public Element getElement() {
		return (Element) getUserObject();
	}
}
