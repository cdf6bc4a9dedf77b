package bb.gui.swing;



/**
 * Shows a yes/no value as YesNoTextField shows it.
 */
public class YesNoRenderer extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		if (value == null || "".equals(value.toString())) {
			return "";
		}
		return YesNoTextField.getI18nString(value.toString());
	}
}
