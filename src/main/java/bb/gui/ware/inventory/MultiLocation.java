/*
 * Wraps a map of PartOnhandAndCostResult values and renders, through toString, the map's keys as
 * HTML, one key per line.
 */
package bb.gui.ware.inventory;

import bb.common.PartOnhandAndCostResult;
import bb.gui.ClientUtil;

import java.util.Iterator;
import java.util.Map;

public class MultiLocation {
    Map<String, PartOnhandAndCostResult> locates = null;

    public MultiLocation(Map<String, PartOnhandAndCostResult> locates) {
	this.locates = locates;
    }

    public Map<String, PartOnhandAndCostResult> getLocates() {
	return locates;
    }

    public void setLocates(Map<String, PartOnhandAndCostResult> locates) {
	this.locates = locates;
    }

    /**
     * An empty key is written as a single space. For keys "A", "" and "B" the result is
     * "<html>A<br> <br>B</html>". When ClientUtil.isNullObject reports the map as null, only the
     * html tags are written.
     */
    public String toString() {
	StringBuilder sb = new StringBuilder();
	sb.append("<html>");

	if (!ClientUtil.isNullObject(locates)) {
	    for (Iterator<String> i = locates.keySet().iterator(); i.hasNext();) {
		String lo = i.next();
		sb.append(("".equals(lo) ? " " : lo) + (i.hasNext() ? "<br>" : ""));
	    }
	}

	sb.append("</html>");
	return sb.toString();
    }
}
