/*
 * Shows the display label for a stored template type, while getText returns the raw stored value.
 */
package bb.gui.company.printtemplate;

import bb.gui.swing.DisplayTextField;

public class PrintTemplateTypeTextField extends DisplayTextField {

	String value = "";

	public String getText() {
		return value;
	}

	public void setText(String text) {
		this.value = text;
		super.setText(PrintTemplateTypeComboBox.getLabelString(text));
	}

}
