// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.editor;

/**
 * A text field editor of Integer values; empty text is null.
 */
public class IntegerEditor extends StringEditor {

	public IntegerEditor() {
		this("right");
	}

	public IntegerEditor(String alignment) {
		super(alignment);
	}

	Object convert(String text) {
		return text == null ? null : Integer.valueOf(text.replace(",", ""));
	}
}
