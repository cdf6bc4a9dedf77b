// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.editor;

/**
 * A text field editor of Long values; empty text is null.
 */
public class LongEditor extends StringEditor {

	public LongEditor() {
		this("right");
	}

	public LongEditor(String alignment) {
		super(alignment);
	}

	Object convert(String text) {
		return text == null ? null : Long.valueOf(text.replace(",", ""));
	}
}
