package bb.gui.swing.renderer;

import bb.gui.swing.CenteredRenderer;

/**
 * Shows the manufacturer part numbers of an item; a collection shows them comma separated.
 */
public class MfgPartRenderer extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		if (value == null || "".equals(value.toString())) {
			return "";
		}
		return value instanceof java.util.Collection ? value.toString().replaceAll("^\\[|\\]$", "") : value.toString();
	}
}
