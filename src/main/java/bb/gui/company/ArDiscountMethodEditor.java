/*
 * Table cell editor that edits values through an ArDiscountMethodComboBox.
 */
package bb.gui.company;

import javax.swing.DefaultCellEditor;

public class ArDiscountMethodEditor extends DefaultCellEditor {
	public ArDiscountMethodEditor() {
		super(new ArDiscountMethodComboBox());
	}
}
