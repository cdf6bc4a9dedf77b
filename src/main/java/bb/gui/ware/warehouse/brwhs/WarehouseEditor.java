/*
 * A table cell editor that edits through a warehouse combo box that includes the blank 'all'
 * entry.
 */
package bb.gui.ware.warehouse.brwhs;

import javax.swing.DefaultCellEditor;

public class WarehouseEditor extends DefaultCellEditor {
	public WarehouseEditor() {
		super(new WarehouseComboBox());
	}
}
