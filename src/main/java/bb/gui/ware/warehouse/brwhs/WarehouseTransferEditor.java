/*
 * A cell editor for choosing a transfer target warehouse. Its combo box has no blank 'all' entry.
 */
package bb.gui.ware.warehouse.brwhs;

import bb.common.WarehouseTransferVO;
import bb.common.WarehouseVO;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

public class WarehouseTransferEditor extends DefaultCellEditor {

	public WarehouseTransferEditor() {
		super(new WarehouseComboBox(false));
	}
	
	/**
	 * For a warehouse value with a non-empty prefix, removes every item that is not equal to the
	 * value and is not named as a transfer target in the value's items, comparing prefixes
	 * case-insensitively. For example, if WH1 has a transfer to WH2, only WH1 and WH2 remain. The
	 * loop runs from the end so that removals do not shift the indexes still to be visited.
	 * Removed entries stay removed for later edits, because this editor holds a single combo box.
	 */
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		WarehouseComboBox component = (WarehouseComboBox)super.getTableCellEditorComponent(table, value, isSelected, row, column);
		if (value instanceof WarehouseVO) {
			WarehouseVO vo = (WarehouseVO)value;
			if (!vo.getWarehousePrefix().isEmpty()) {
				for (int i = component.getItemCount() - 1; i >= 0; i -- ) {
					WarehouseVO temp = (WarehouseVO)component.getItemAt(i);
					if (!temp.equals(vo)) {
						boolean delete = true;
						for (WarehouseTransferVO item : vo.getItems()) {
							if (item.getPk().getWarehousePrefixTransferTo().equalsIgnoreCase(temp.getWarehousePrefix())) {
								delete = false;
								break;
							}
						}
						if (delete) {
							component.removeItem(temp);
						}
					}
				}
			}
		}
		return component;
	}
}
