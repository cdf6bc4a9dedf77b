/*
 * A table cell editor whose button opens a picker for a vendor address, optionally alongside a
 * department target. The constructors take the strings "true" or "false", compared
 * case-insensitively, to choose whether the department target is included and whether it comes
 * first. After the picker closes, the chosen record's id becomes the editor value; if nothing was
 * chosen, the text captured when editing began is restored.
 */
package bb.gui.base;

import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.ClientUtil;
import bb.gui.swing.CVAddressTarget;
import bb.gui.swing.picker.PickerTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JTable;

import twaver.table.editor.ButtonEditor;

public class VendorEditor extends ButtonEditor{
	private String text = "";
	
	boolean withDepart = false;
	boolean departFirst = false;
	public VendorEditor(){
		
	}
	public VendorEditor(String withDepart) {
		this.withDepart = withDepart.equalsIgnoreCase("true");
	}
	public VendorEditor(String withDepart,String departFirst){
		this.withDepart = withDepart.equalsIgnoreCase("true");
		this.departFirst = departFirst.equalsIgnoreCase("true");
	}
	public void editPerformed() {
		
		CVAddressTarget target = new CVAddressTarget(Constant.CVAddressType.VENDOR);
		Window parent = ClientUtil.getWindowForComponent(table);
		PickerUI ui = null;
		if(withDepart){
			if(departFirst)
				ui = new PickerUI(parent, new PickerTarget[] {new CVAddressTarget(Constant.CVAddressType.DEPARTMENT),target});
			else
				ui = new PickerUI(parent, new PickerTarget[] {target,new CVAddressTarget(Constant.CVAddressType.DEPARTMENT)});
		}else
			ui = new PickerUI(parent, new PickerTarget[] {target});
		ui.setVisible(true);
		// The selection is read right after `setVisible` returns. A null selection means the cell
		// goes back to its earlier text rather than being cleared.
		CustomerVendorAddressInfoVO info = (CustomerVendorAddressInfoVO) ui.getSelectedObject();
		if (info != null) {
			value = info.getId();
		} else {
			value = text ;
		}

		if (value != null)
			button.setText(value.toString());
		
		
	}
	
	public void okPerformed(){
		
	}
	
	public void cancelPerformed() {
		
	}
	
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// Remember the current cell text as a string, with null becoming "", so `editPerformed`
		// can restore it when the picker returns nothing.
		text = value == null ? "" : value.toString();
		return super.getTableCellEditorComponent(table, value, isSelected, row, column); 
	}
}
