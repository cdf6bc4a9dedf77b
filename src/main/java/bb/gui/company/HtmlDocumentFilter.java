package bb.gui.company;

import java.io.IOException;

import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Converts a single newline into an HTML line break so Enter in an HTML text pane makes a visible
 * break.
 */
public class HtmlDocumentFilter extends DocumentFilter {
	private JTextPane pane;

	public HtmlDocumentFilter(JTextPane pane) {
		this.pane = pane;
	}

	public void insertString(DocumentFilter.FilterBypass fb, int offset,
			String text, AttributeSet attr) throws BadLocationException {
		// An insert is a replace of nothing: only text that is exactly "\n" gets the BR element;
		// pasted text containing newlines passes through unchanged.
		replace(fb, offset, 0, text, attr);
	}

	public void replace(DocumentFilter.FilterBypass fb, int offset, int length,
			String text, AttributeSet attr) throws BadLocationException {
		if (text.equals("\n")) {
			// Inserts the newline and then adds a BR element at the same offset through the editor
			// kit.
			fb.replace(offset, length, "\n", attr);
			HTMLEditorKit kit = (HTMLEditorKit) pane.getEditorKit();
			try {
				kit.insertHTML((HTMLDocument) pane.getDocument(), offset,
						"<br>", 0, 0, HTML.Tag.BR);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		} else {
			fb.replace(offset, length, text, attr);
		}
	}
}
