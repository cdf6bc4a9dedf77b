/*
 * Declares the callbacks a screen supplies when adding a part location.
 */
package bb.gui.ware;

import bb.gui.base.BB2Node;

public interface IAddPartOnhandUI {
	public String getLocationKey();
	public boolean hasBB2Prefix();
	public boolean checkOneLocationContainTwoParts(String location);
	public BB2Node getNewNode(String location);
}
