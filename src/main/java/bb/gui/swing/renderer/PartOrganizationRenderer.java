package bb.gui.swing.renderer;

import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.GeneralComboBox;

/**
 * Shows the engineering group of a part organization; "ALL" is translated.
 */
public class PartOrganizationRenderer extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		if (value == null || "".equals(value.toString())) {
			return "";
		}
		return GeneralComboBox.getLabelString("PartOrganizationRenderer", value.toString());
	}
}
