package bb.gui.swing.renderer;

import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.GeneralComboBox;

/**
 * Shows a company unit id; the ids that have a name under "CompanyUnitRenderer." show that name.
 */
public class CompanyUnitRenderer extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		if (value == null || "".equals(value.toString())) {
			return "";
		}
		return GeneralComboBox.getLabelString("CompanyUnitRenderer", value.toString());
	}
}
