/*
 * Requires a text field to hold something other than whitespace. It keeps its own typed reference
 * to the field for subclasses.
 */
package bb.gui.swing.rule;

import bb.gui.base.GeneralUtil;

import javax.swing.text.JTextComponent;

public class NotEmptyChecker extends BaseChecker {
	private JTextComponent textField = null;
	public NotEmptyChecker(String name, JTextComponent textField) {
		super(name, textField);
		this.textField = textField;
	}
	public void check() throws CheckException {
		super.check();
		// The base check has already trimmed the text, so a field holding only spaces counts as
		// empty here; null is tested before trim is called.
		if (textField.getText() == null
				|| textField.getText().trim().equals("")) {
			throw new CheckException(this.getName() + " " + GeneralUtil.getString("NotEmptyChecker.Required"));
		}
	}

	public JTextComponent getTextField() {
		return textField;
	}

}
