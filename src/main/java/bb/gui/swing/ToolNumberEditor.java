/*
 * Button-style table cell editor that opens a tool picker and makes the picked part number the
 * cell value. getTableCellEditorComponent must run before editPerformed, because it stores the
 * starting text and captures the HyperElementTable whose row node editPerformed writes to.
 */
package bb.gui.swing;

import bb.common.ToolBasicInfo;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;

import java.awt.Component;

import javax.swing.JTable;

import twaver.table.editor.ButtonEditor;

public class ToolNumberEditor extends ButtonEditor {
	/**
	 * Cell text at the start of editing, used as the value when nothing is picked.
	 */
	String text = "";
	HyperElementTable table = null;
	
	public static String PART_BASIC_INFO = "PartBasicInfo";
	
	private String paKeyWord = "";
	
	public ToolNumberEditor(){
		super();
	}
	
	public ToolNumberEditor(String paKeyWord){
		super();
		this.paKeyWord = paKeyWord;
	}

	public void editPerformed() {
		ToolBasicInfo info = ManufacturingUtil.pickToolBasicInfo(button);
		String pn = "";
		String pa = "";
		if(info != null){
		 pn = info.getPartPk().getPartNumber();
		 pa = info.getPartPk().getPartType();
		}
	
		// Resets the button to the starting text before the picked result is applied.
		button.setText(text);
		// If the picker returns null, pn stays empty and the value falls back to the starting
		// text.
		if (pn != null && !pn.toString().equals("")) {
			if(paKeyWord != null && !paKeyWord.isEmpty()){
				BB2Node node = (BB2Node)table.getElementByRowIndex(this.row);
				node.putClientProperty("PART_BASIC_INFO", info);
				// The key is built from the keyword, so keyword "partType" stores the type under
				// "bb2.partType".
				node.putClientProperty("bb2." + paKeyWord, pa);
			}
			value = pn;
		}else{
			value = text;
		}

		if (value != null && !value.toString().equals("")) {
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
		// Keeps the starting text for editPerformed to fall back to. A null value is kept as null.
		text = value == null ? null : value.toString();
		if(this.table == null && table instanceof HyperElementTable){
			this.table = (HyperElementTable)table;
		}
		return super.getTableCellEditorComponent(table, value, isSelected, row, column);
	}

}
