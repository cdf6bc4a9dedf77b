package bb.gui.swing;



/**
 * Shows a receive condition code translated under "ReceiveConditonComboBox.".
 */
public class ReceiveConditonRenderder extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		if (value == null || "".equals(value.toString())) {
			return "";
		}
		return GeneralComboBox.getLabelString("ReceiveConditonComboBox", value.toString());
	}
}
