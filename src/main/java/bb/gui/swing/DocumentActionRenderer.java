package bb.gui.swing;



/**
 * Shows a document action translated as DocumentActionComboBox shows it.
 */
public class DocumentActionRenderer extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		if (value == null || "".equals(value.toString())) {
			return "";
		}
		return DocumentActionComboBox.getLabelString(value.toString());
	}
}
