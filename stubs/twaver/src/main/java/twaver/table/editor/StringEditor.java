// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.editor;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * A text field editor aligned by name: "left", "center", "right", or a key holding "number"
 * (right).
 */
public class StringEditor extends AbstractCellEditor {

	public StringEditor() {
		this("left");
	}

	public StringEditor(String alignment) {
		super(new JTextField());
		getComponent().setHorizontalAlignment(alignmentOf(alignment));
	}

	static int alignmentOf(String alignment) {
		String a = alignment == null ? "" : alignment.toLowerCase();
		if (a.contains("right") || a.contains("number")) {
			return SwingConstants.RIGHT;
		}
		if (a.contains("center")) {
			return SwingConstants.CENTER;
		}
		return SwingConstants.LEFT;
	}

	public JTextField getComponent() {
		return (JTextField) component;
	}

	/**
	 * The typed text converted to the editor's value class; text that does not convert is kept.
	 */
	public Object getCellEditorValue() {
		String text = getComponent().getText();
		if (text == null || text.trim().length() == 0) {
			return convert(null);
		}
		try {
			return convert(text.trim());
		} catch (NumberFormatException e) {
			return text;
		}
	}

	Object convert(String text) {
		return getComponent().getText();
	}
}
