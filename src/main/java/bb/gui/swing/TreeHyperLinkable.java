/*
 * Extends HyperLinkable with a per-element test on tree elements.
 */
package bb.gui.swing;

import twaver.Element;

public interface TreeHyperLinkable extends HyperLinkable {
	public boolean isTreeHyperLinkable(Element element);
}
