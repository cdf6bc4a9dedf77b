package bb.gui.swing;

import twaver.Element;

/**
 * Decides which tree table nodes ExpandTreeTableUtil opens.
 */
public interface ExpandFilter {

	boolean isExpandable(Element element);
}
