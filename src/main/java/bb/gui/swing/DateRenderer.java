package bb.gui.swing;

import bb.gui.ClientUtil;

import java.util.Date;

/**
 * Shows dates centred in the client's local date format.
 */
public class DateRenderer extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		if (value instanceof Date) {
			return ClientUtil.getDateLocalString((Date) value);
		}
		return super.getDisplayText(value);
	}
}
