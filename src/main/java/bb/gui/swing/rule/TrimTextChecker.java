/*
 * Trims a field's text in place and never rejects it. Its name is empty and its check skips every
 * inherited test.
 */
package bb.gui.swing.rule;

import javax.swing.text.JTextComponent;

public class TrimTextChecker extends TextChecker {
	public TrimTextChecker(JTextComponent textField){
		super("", textField);
	}
	public void check() throws CheckException {
		this.getTextField().setText(this.getTextField().getText().trim());
	}
}
