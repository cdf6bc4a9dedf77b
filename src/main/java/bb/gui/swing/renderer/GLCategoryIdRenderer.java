/*
 * Shows a null or empty id as blank. Any other id is shown as the text
 * GeneralComboBox.getLabelString gives for it under the "GLCategoryIdRenderer" prefix.
 */
package bb.gui.swing.renderer;

import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.GeneralComboBox;

/**
 * Shows a general-ledger category id translated under "GLCategoryIdRenderer.".
 */
public class GLCategoryIdRenderer extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		if (value == null || "".equals(value.toString())) {
			return "";
		}
		return GeneralComboBox.getLabelString("GLCategoryIdRenderer", value.toString());
	}
}
