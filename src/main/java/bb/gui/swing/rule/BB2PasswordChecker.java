/*
 * Rejects text longer than 30 characters in the field; the minimum length passed is 0.
 */
package bb.gui.swing.rule;

import javax.swing.text.JTextComponent;

public class BB2PasswordChecker extends TextChecker {

	public BB2PasswordChecker(String name, JTextComponent textField) {
		super(name, textField, 0, 30);
	}
}
