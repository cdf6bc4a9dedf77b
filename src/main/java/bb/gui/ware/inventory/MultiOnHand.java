/*
 * Wraps a map of PartOnhandAndCostResult values and renders, through toString, one right-aligned
 * HTML line per entry holding that entry's quantity, formatted by ClientUtil.getNumberString.
 */
package bb.gui.ware.inventory;

import bb.common.PartOnhandAndCostResult;
import bb.gui.ClientUtil;

import java.util.Iterator;
import java.util.Map;

public class MultiOnHand {
    Map<String, PartOnhandAndCostResult> locates = null;

    public MultiOnHand(Map<String, PartOnhandAndCostResult> locates) {
	this.locates = locates;
    }

    public Map<String, PartOnhandAndCostResult> getLocates() {
	return locates;
    }

    public void setLocates(Map<String, PartOnhandAndCostResult> locates) {
	this.locates = locates;
    }

    /**
     * When ClientUtil.isNullObject reports the map as null, the block is empty. "<br>" goes only
     * between lines, so three entries give two breaks. Lines follow the map's key order, so they
     * line up with the other renderers built on the same map.
     */
    public String toString() {
	StringBuilder sb = new StringBuilder();
	sb.append("<html>");

	sb.append("<div align=right>");
	if (!ClientUtil.isNullObject(locates)) {
	    for (Iterator<String> i = locates.keySet().iterator(); i.hasNext();) {
		sb.append(ClientUtil.getNumberString(locates.get(i.next())
			.getQty())
			+ (i.hasNext() ? "<br>" : ""));
	    }
	}

	sb.append("</div>");

	sb.append("</html>");
	return sb.toString();
    }
}
