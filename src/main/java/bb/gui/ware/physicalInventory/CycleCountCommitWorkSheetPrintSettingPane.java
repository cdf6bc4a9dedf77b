/*
 * Print settings dialog for a commit worksheet, where the user picks the worksheet number, the
 * uncommitted-only filter and a language. It starts with the number and filter of the owning
 * window. checkInputAndGetData checks the number and stores the rows to print in data. It reuses
 * the window's loaded rows when the number and filter match, and otherwise checks that the
 * worksheet exists and fetches the full list from the server.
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

public class CycleCountCommitWorkSheetPrintSettingPane extends PrintSettingPane {
    CycleCountCommitWorkSheetUI parent;
    TableLayout layout = new TableLayout();
    JLabel lbWorkSheetNumber = new JLabel(WareHouseUtil
	    .getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.WorkSheet")); //$NON-NLS-1$
    JLabel lbLanguage = new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.Language")); //$NON-NLS-1$
    JTextField txtWorkSheetNumber = new JTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();

    JLabel lbShowUnCommitOnly = new JLabel(WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.ShowUnCommittedItemOnly")); //$NON-NLS-1$
    JCheckBox txtShowUnCommitOnly = new JCheckBox("", true);//$NON-NLS-1$

    public CycleCountCommitWorkSheetPrintSettingPane(
	    CycleCountCommitWorkSheetUI parent) {
	super(true);
	this.parent = parent;
	init();
	// Copying the window's number and filter means that accepting the defaults prints exactly what
	// the window shows.
	txtWorkSheetNumber.setText(parent.workSheetNumber + "");
	txtShowUnCommitOnly.setSelected(parent.txtShowUnCommitOnly
		.isSelected());
    }

    public int getWorkSheetNumber() {
	// Non-numeric text makes this throw NumberFormatException.
	return new Integer(txtWorkSheetNumber.getText()).intValue();
    }

    private void init() {
	setLayout(layout);
	add(lbWorkSheetNumber);
	add(txtWorkSheetNumber);
	add(lbShowUnCommitOnly);
	add(txtShowUnCommitOnly);
	add(lbLanguage);
	add(txtLanguage);

    }

    /**
     * The print file is named after the raw worksheet number text.
     */
    public String getPrintFileName() {
	return txtWorkSheetNumber.getText();
    }

    public boolean checkInputAndGetData() throws Exception {
    	// Trimming first lets input such as " 12 " parse.
    	ClientUtil.trimWindowTextFields(this);
	// Non-numeric text throws NumberFormatException out of this method instead of showing a
	// message.
	int workSheetNumber = new Integer(txtWorkSheetNumber.getText())
		.intValue();
	// Zero and negative numbers are rejected, and the field is cleared so the user can type again.
	if (workSheetNumber < 1) {
	    CommonUI.showMessage(this, WareHouseUtil
		    .getString("PhysicalInventoryWorkSheetByCostUIPrintSettingPane.InvalidWorkSheetNumber") + " " //$NON-NLS-1$ //$NON-NLS-2$
		    + txtWorkSheetNumber.getText());
	    txtWorkSheetNumber.setText(""); //$NON-NLS-1$
	    txtWorkSheetNumber.requestFocus();
	    return false;
	}

	// the parent window already holds the data for this worksheet and filter
	if (("" + parent.workSheetNumber).equalsIgnoreCase(txtWorkSheetNumber //$NON-NLS-1$
		.getText())
		&& parent.showUnCommitOnly == txtShowUnCommitOnly.isSelected()) {
	    // For example, if the window shows worksheet 12 with the filter on and the pane still has
	    // "12" and the box checked, no server call is made; "012" does not match the string and is
	    // fetched again.
	    data = parent.vo;
	    return true;
	}

	boolean isExist = WarehouseServerActionManager.getInstance()
		.isCycleWorkSheetExist(workSheetNumber);
	if (!isExist) {
	    CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.WorkSheet") //$NON-NLS-1$
		    + workSheetNumber + WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.doesnotexist")); //$NON-NLS-1$
	    return false;
	}

	// Asking for rows 0 through Integer.MAX_VALUE returns the whole list, filtered by this pane's
	// checkbox and not the window's.
	data = WarehouseServerActionManager.getInstance()
		.findCommitCycleCountListResults(workSheetNumber,
			txtShowUnCommitOnly.isSelected(), 0, Integer.MAX_VALUE);
	return true;
    }

    public Locale getSelectedLocale() {
	return txtLanguage.getSelectedLocale();
    }

    public String getPrintDialogTitle() {
    	return WareHouseUtil.getString("PhysicalInventoryWorkSheetUIPrintSettingPane.PhysicalInventoryCountPrint");//$NON-NLS-1$
    }

}
