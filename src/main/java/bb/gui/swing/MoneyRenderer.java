/*
 * Formats Number values with ClientUtil.getNumberString, passing 2, and right-aligns them; any
 * other value, null included, gets CenteredRenderer's text.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import javax.swing.SwingConstants;

/**
 * Shows amounts right-aligned with two decimals.
 */
public class MoneyRenderer extends CenteredRenderer {

	public MoneyRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	protected String getDisplayText(Object value) {
		if (value instanceof Number) {
			return ClientUtil.getNumberString((Number) value, 2);
		}
		return super.getDisplayText(value);
	}
}
