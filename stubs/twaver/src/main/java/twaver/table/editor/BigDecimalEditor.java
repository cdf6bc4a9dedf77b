// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.editor;

import java.math.BigDecimal;

/**
 * A text field editor of BigDecimal values; empty text is null.
 */
public class BigDecimalEditor extends StringEditor {

	public BigDecimalEditor() {
		this("right");
	}

	public BigDecimalEditor(String alignment) {
		super(alignment);
	}

	Object convert(String text) {
		return text == null ? null : new BigDecimal(text.replace(",", ""));
	}
}
