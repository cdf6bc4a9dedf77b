package bb.gui.swing;



/**
 * Shows a gender code translated under "GenderRenderer.".
 */
public class GenderRenderer extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		if (value == null || "".equals(value.toString())) {
			return "";
		}
		return GeneralComboBox.getLabelString("GenderRenderer", value.toString());
	}
}
