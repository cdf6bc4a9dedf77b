// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.editor;

import java.awt.Color;
import java.math.BigDecimal;

import javax.swing.UIManager;
import javax.swing.border.LineBorder;

/**
 * A text field editor of BigDecimal values; empty text is null, and a text that is no number is
 * refused, the field staying in edit with a red border.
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

	public boolean stopCellEditing() {
		if (!(super.getCellEditorValue() instanceof BigDecimal) && getComponent().getText().trim().length() > 0) {
			getComponent().setBorder(new LineBorder(Color.red));
			return false;
		}
		getComponent().setBorder(UIManager.getBorder("TextField.border"));
		return super.stopCellEditing();
	}
}
