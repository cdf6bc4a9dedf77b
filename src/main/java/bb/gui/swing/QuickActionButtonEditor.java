package bb.gui.swing;

import bb.gui.company.QuickActionCodeAssistUI;

import java.awt.Component;

import javax.swing.JTable;

import twaver.table.editor.ButtonEditor;

public class QuickActionButtonEditor extends ButtonEditor {
	private String operateCode = "";

	public void editPerformed() {
			String operateCode = QuickActionCodeAssistUI.pickOperateCode(button);
			if(operateCode != null){
				// The picked code becomes the value. If the pick is cancelled (null), the cell's
				// original value is restored.
				value = operateCode;
			}else{
				value = this.operateCode;
			}
			
			if(value != null){
				button.setText(value.toString());
			}
	}

	public void okPerformed() {
	}

	public void cancelPerformed() {
	}
	
  @Override
  public Component getTableCellEditorComponent(JTable table, Object value,
      boolean isSelected, int row, int column) {
	// The original value is remembered so that a cancelled pick can fall back to it. A null cell
	// value is remembered as null.
	this.operateCode = value == null ? null : value.toString();
    return super.getTableCellEditorComponent(table, value, isSelected, row, column);
  }
}
