// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.editor;

/**
 * A text field editor of Float values; empty text is null.
 */
public class FloatEditor extends StringEditor {

	public FloatEditor() {
		this("right");
	}

	public FloatEditor(String alignment) {
		super(alignment);
	}

	Object convert(String text) {
		return text == null ? null : Float.valueOf(text.replace(",", ""));
	}
}
