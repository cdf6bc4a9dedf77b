/*
 * A table cell button editor that opens a manufacturer picker. The picker's selection becomes the
 * edited value and button label; when nothing is selected, the cell's previous text is used
 * instead.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.swing.MFRTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.Component;

import javax.swing.JTable;

import twaver.table.editor.ButtonEditor;

/**
 * 
 * <p>
 * Title: ManufacturerEditor
 * </p>
 * 
 * <p>
 * Description: cell editor that opens a manufacturer picker.
 * </p>
 */
public class ManufacturerEditor extends ButtonEditor {

	private String text = "";

	public void editPerformed() {
		PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(table),
				new MFRTarget(),false);
		ui.setVisible(true);
		String vendorId = (String) ui.getSelectedObject();
		if (vendorId != null)
			value = vendorId;
		else
			value = text;
		if (value != null) {
			button.setText(value.toString());
		}
		
	}

	public void okPerformed() {		
	}

	public void cancelPerformed() {
	}
	
	/**
	 * Remembers the cell's current text ("" for null) before editing starts, so editPerformed can
	 * restore it when the picker returns no selection.
	 */
	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		this.text = value == null?"":value.toString();
		return super.getTableCellEditorComponent(table, value, isSelected, row, column);
	}
}
