package bb.gui.swing;



/**
 * Shows a general-ledger approval type translated under "GLApprovedTypeRenderer.".
 */
public class GLApprovedTypeRenderer extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		if (value == null || "".equals(value.toString())) {
			return "";
		}
		return GeneralComboBox.getLabelString("GLApprovedTypeRenderer", value.toString());
	}
}
