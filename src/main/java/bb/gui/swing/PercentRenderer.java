package bb.gui.swing;

import bb.gui.ClientUtil;

import javax.swing.SwingConstants;

/**
 * Shows a percentage right-aligned with a percent sign; the value is the percentage itself.
 */
public class PercentRenderer extends CenteredRenderer {

	public PercentRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	protected String getDisplayText(Object value) {
		if (value instanceof Number) {
			return ClientUtil.getNumberString((Number) value, 2) + "%";
		}
		return super.getDisplayText(value);
	}
}
