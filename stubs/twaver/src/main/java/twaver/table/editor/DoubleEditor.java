// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.editor;

/**
 * A text field editor of Double values; empty text is null.
 */
public class DoubleEditor extends StringEditor {

	public DoubleEditor() {
		this("right");
	}

	public DoubleEditor(String alignment) {
		super(alignment);
	}

	Object convert(String text) {
		return text == null ? null : Double.valueOf(text.replace(",", ""));
	}
}
