/*
 * Filters insertions into a text document so that only all-digit strings go in, capped at
 * maxLength characters in total.
 */
package bb.gui.swing;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that takes only digits, at most maxLength of them.
 */
public class NumberDocument extends PlainDocument {

	private int maxLength;

	public NumberDocument(int maxLength) {
		this.maxLength = maxLength;
	}

	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		if (str == null) {
			return;
		}
		// One non-digit rejects the whole insert, so pasting "12a" adds nothing.
		for (int i = 0; i < str.length(); i++) {
			if (!Character.isDigit(str.charAt(i))) {
				return;
			}
		}
		// An insert that would pass the limit is dropped whole, not cut.
		if (getLength() + str.length() > maxLength) {
			return;
		}
		super.insertString(offs, str, a);
	}
}
