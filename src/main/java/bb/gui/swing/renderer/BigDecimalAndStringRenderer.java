package bb.gui.swing.renderer;

import bb.gui.swing.CenteredRenderer;

/**
 * Shows a number with its unit, such as a weight and its unit, from a BB2BigDecimalAndString.
 */
public class BigDecimalAndStringRenderer extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		if (value == null || "".equals(value.toString())) {
			return "";
		}
		return value.toString();
	}
}
