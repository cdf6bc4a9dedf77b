// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.editor;

/**
 * A text field editor of Byte values; empty text is null.
 */
public class ByteEditor extends StringEditor {

	public ByteEditor() {
		this("right");
	}

	public ByteEditor(String alignment) {
		super(alignment);
	}

	Object convert(String text) {
		return text == null ? null : Byte.valueOf(text.replace(",", ""));
	}
}
