/*
 * Leaves null and empty values blank. Other types are shown as the text
 * GeneralComboBox.getLabelString returns under the "TransactionTypesRenderer" prefix.
 */
package bb.gui.swing.renderer;

import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.GeneralComboBox;

/**
 * Shows an inventory transaction type translated under "TransactionTypesRenderer.".
 */
public class TransactionTypesRenderer extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		if (value == null || "".equals(value.toString())) {
			return "";
		}
		return GeneralComboBox.getLabelString("TransactionTypesRenderer", value.toString());
	}
}
