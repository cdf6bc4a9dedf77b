package bb.gui.swing;



/**
 * Shows the role type (system or user role) translated under "RoleTypeRenderer.".
 */
public class RoleTypeRenderer extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		if (value == null || "".equals(value.toString())) {
			return "";
		}
		return GeneralComboBox.getLabelString("RoleTypeRenderer", value.toString());
	}
}
