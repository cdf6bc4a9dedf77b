/*
 * A string cell editor that refuses to commit a wire number already in the table's list of old
 * wire numbers.
 */
package bb.gui.swing;

import bb.gui.CommonUI;
import bb.gui.acc.apcashier.APSetupWirePaymentTree;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;

import twaver.table.editor.StringEditor;

public class APWireWireNumEditor extends StringEditor {

	private APSetupWirePaymentTree table; 

	/**
	 * The table must be an APSetupWirePaymentTree; it is kept for the duplicate check in
	 * stopCellEditing.
	 */
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		this.table = (APSetupWirePaymentTree)table;
		return super.getTableCellEditorComponent(table, value, isSelected, row, column);
	}

	public boolean stopCellEditing() {
		String s = (String)super.getCellEditorValue();

		Vector old = table.getOldWireNum();
		// The match uses Vector.contains, so it is exact and case-sensitive. A duplicate shows a
		// message, discards the edit and returns false.
		if( old.contains(s) ){
			CommonUI.showMessage(table,s + " is exist");
			cancelCellEditing();
			return false;
		}

		return super.stopCellEditing();
	}
}
