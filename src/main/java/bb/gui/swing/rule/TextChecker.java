/*
 * Bounds the character count of a field's text. The default bounds are 0 and Integer.MAX_VALUE.
 */
package bb.gui.swing.rule;

import javax.swing.text.JTextComponent;

public class TextChecker extends NotEmptyChecker {
	private int maxLength = Integer.MAX_VALUE;
	private int minLength = 0;
	public TextChecker(String name, JTextComponent textField) {
		super(name, textField);
	}
	public TextChecker(String name, JTextComponent textField, int minLength, int maxLength) {
		super(name, textField);
		this.minLength = minLength;
		this.maxLength = maxLength;
	}
	public void check() throws CheckException {
		// This override does not call super.check, so no trim or emptiness test runs and length is
		// measured on the raw text. The too-long test comes first: with bounds 0 and 30, 31
		// characters give the "too long" message.
		if (getTextField().getText().length() > maxLength) {
			throw new CheckException(getName() + " too long." + " The max length of " + getName() + " is " + maxLength + " characters");
		} else if (getTextField().getText().length() < minLength) {
			throw new CheckException(getName() + " too short." + " The minimal length of " + getName() + " is " + minLength + " characters");
		}
	}
}
