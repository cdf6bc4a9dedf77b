/*
 * Shows nothing for a null or empty type. Any other type goes to GeneralComboBox.getLabelString
 * with the "GLTypeRenderer" prefix.
 */
package bb.gui.swing.renderer;

import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.GeneralComboBox;

/**
 * Shows a general-ledger transaction type translated under "GLTypeRenderer.".
 */
public class GLTypeRenderer extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		if (value == null || "".equals(value.toString())) {
			return "";
		}
		return GeneralComboBox.getLabelString("GLTypeRenderer", value.toString());
	}
}
