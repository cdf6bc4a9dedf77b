/*
 * Leaves null and empty values blank. Other user types are passed to
 * GeneralComboBox.getLabelString with the "UserTypeRenderer" prefix.
 */
package bb.gui.swing.renderer;

import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.GeneralComboBox;

/**
 * Shows a user type translated under "UserTypeRenderer.".
 */
public class UserTypeRenderer extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		if (value == null || "".equals(value.toString())) {
			return "";
		}
		return GeneralComboBox.getLabelString("UserTypeRenderer", value.toString());
	}
}
