/*
 * Print option panel for the committed work sheet list that lets the user pick a work sheet, the
 * uncommitted-only filter and a language. It starts from the parent screen's work sheet and
 * checkbox. checkInputAndGetData validates the number and supplies the rows that the print
 * generator later reads as data, either reused from the parent or fetched from the server.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class PhysicalInventoryCommitWorkSheetPrintSettingPane extends PrintSettingPane {
	PhysicalInventoryCommitWorkSheetUI parent;
	TableLayout layout = new TableLayout();
	
    JLabel lbWorkSheetNumber = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.WorkSheet"));
	JLabel lbLanguage = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.Language"));
    JTextField txtWorkSheetNumber = new JTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();
    JLabel lbShowUnCommitOnly = new JLabel(WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.ShowUnCommittedItemOnly"));
    JCheckBox txtShowUnCommitOnly = new JCheckBox("",true);
    
	public PhysicalInventoryCommitWorkSheetPrintSettingPane(PhysicalInventoryCommitWorkSheetUI parent){
		super(true);
		this.parent = parent;
		init();
		txtWorkSheetNumber.setText(""+parent.workSheetNumber);
		// Copies the parent's checkbox state, which can differ from the filter its loaded rows
		// were fetched with until the parent runs a lookup.
		txtShowUnCommitOnly.setSelected(parent.txtShowUnCommitOnly.isSelected());
	}
	
	@Override
	public String getPrintFileName() {
		// The work sheet number text doubles as the print file name.
		return txtWorkSheetNumber.getText().toString();
	}
    
    public int getWorkSheetNumber(){
    	// Parsing throws NumberFormatException for text that is not an integer.
    	return new Integer(txtWorkSheetNumber.getText());
    }

	private void init(){
		setLayout(layout);
		add(lbWorkSheetNumber);
		add(txtWorkSheetNumber);
		add(lbShowUnCommitOnly);
		add(txtShowUnCommitOnly);
		add(lbLanguage);
		add(txtLanguage);
	}

	@Override
	public boolean checkInputAndGetData() throws Exception{
		ClientUtil.trimWindowTextFields(this);
		// Non-numeric text makes this throw, and the exception leaves through the declared throws
		// Exception.
		int workSheetNumber =  new Integer(txtWorkSheetNumber.getText());
		// Numbers below 1, e.g. 0 or -3, are rejected, the field cleared and focus returned to it.
		if(workSheetNumber<1){
			CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.InvalidWorkSheetNumber") +
					" "+txtWorkSheetNumber.getText() );
			txtWorkSheetNumber.setText("");
			txtWorkSheetNumber.requestFocus();
			return false;
		}
		// If the number and the uncommitted-only choice are those already shown, the parent's
		// loaded rows are reused with no server call.
		if((""+parent.workSheetNumber).equalsIgnoreCase(txtWorkSheetNumber.getText())
				&& parent.showUnCommitOnly == txtShowUnCommitOnly.isSelected()){
			// The comparison uses the parent's showUnCommitOnly field, the filter its rows were
			// loaded with, not its checkbox.
			data = parent.vo;
			return true;
		}
		
		boolean isExist = WarehouseServerActionManager.getInstance().isPhysicalWorkSheetExist(workSheetNumber);
		// A work sheet that does not exist gives a message and false, so no data is set.
		if(!isExist){
			CommonUI.showMessage(this,WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.WorkSheet") + workSheetNumber + WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.doesnotexist"));
        	return false;
		}
		// The 0 and Integer.MAX_VALUE bounds match those the parent screen uses, so the printout
		// covers the same range.
		data  = WarehouseServerActionManager.getInstance().findCommitPhysicalInventoryListResults(workSheetNumber,txtShowUnCommitOnly.isSelected(),0,Integer.MAX_VALUE);
		return true;
	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintSettingPane.PhysicalInventoryCountPrint");
	}

}
