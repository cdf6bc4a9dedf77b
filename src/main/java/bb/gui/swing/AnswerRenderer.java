package bb.gui.swing;



/**
 * Shows an answer code translated under "AnswerComboBox.".
 */
public class AnswerRenderer extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		if (value == null || "".equals(value.toString())) {
			return "";
		}
		return GeneralComboBox.getLabelString("AnswerComboBox", value.toString());
	}
}
