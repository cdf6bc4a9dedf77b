/*
 * Requires two text fields to hold the same text. It is used, for example, for a password and its
 * confirmation.
 */
package bb.gui.swing.rule;

import bb.gui.base.GeneralUtil;

import javax.swing.text.JTextComponent;

public class TextEqualChecker implements Checker {

	private String name = null;
	private JTextComponent text1 = null;
	private JTextComponent text2 = null;

	public TextEqualChecker(String name, JTextComponent text1,
			JTextComponent text2) {
		this.name = name;
		this.text1 = text1;
		this.text2 = text2;
	}

	public void check() throws CheckException {
		// The comparison is exact and case-sensitive on untrimmed text, so "abc " differs from
		// "abc".
		if (!text1.getText().equals(text2.getText())) {
			throw new CheckException(GeneralUtil.getString("TextEqualChecker.TheTwoInputNotEqual", name));
		}
	}
}
