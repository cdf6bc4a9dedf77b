/*
 * A table cell editor that uses a list-prices combo box, either a new one or one supplied by the
 * caller.
 */
package bb.gui.swing;

import bb.gui.sales.so.ListPricesComboBox;

import javax.swing.DefaultCellEditor;

public class ListPricesEditor extends DefaultCellEditor {
	
	public ListPricesEditor() {
		super(new ListPricesComboBox());
	}	
	public ListPricesEditor(ListPricesComboBox box) {
		super(box);
	}
}
