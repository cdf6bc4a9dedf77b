/*
 * Renders numbers right-aligned in the ClientUtil number format with trailing fractional zeros
 * removed; numeric strings are parsed into a BigDecimal and rendered the same way.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import java.math.BigDecimal;

import javax.swing.SwingConstants;

/**
 * Shows numbers right-aligned in the client number format without trailing zeros.
 */
public class NumberWithoutTailZeroRenderer extends CenteredRenderer {

	public NumberWithoutTailZeroRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	protected String getDisplayText(Object value) {
		if (value instanceof Number) {
			String text = ClientUtil.getNumberString((Number) value);
			// Zeros are stripped only after a point, so 100 stays 100. "12.500" becomes "12.5",
			// and "3.00" becomes "3" once the bare point is cut.
			if (text.indexOf('.') >= 0) {
				text = text.replaceAll("0+$", "");
				if (text.endsWith(".")) {
					text = text.substring(0, text.length() - 1);
				}
			}
			return text;
		}
		if (value instanceof String && ((String) value).matches("-?\\d+(\\.\\d+)?")) {
			return getDisplayText(new BigDecimal((String) value));
		}
		return super.getDisplayText(value);
	}
}
