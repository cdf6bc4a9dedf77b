// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.editor;

/**
 * A text field editor of Short values; empty text is null.
 */
public class ShortEditor extends StringEditor {

	public ShortEditor() {
		this("right");
	}

	public ShortEditor(String alignment) {
		super(alignment);
	}

	Object convert(String text) {
		return text == null ? null : Short.valueOf(text.replace(",", ""));
	}
}
