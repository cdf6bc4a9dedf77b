/*
 * Supplies the print dialog for the inventory totals report. Its single yes/no combo chooses
 * whether standard cost is printed and is registered as a print option under a fixed key.
 * InventoryTotalPrintGenerator reads cbPrintStdCost directly when it is constructed. The dialog
 * title and the file name are built from the same company name, heading and currency text.
 */
package bb.gui.ware.warehouse;

import bb.gui.ClientContext;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.util.Locale;

import javax.swing.JLabel;

public class InventoryTotalPrintSettingPane extends PrintSettingPane{
	YesNoComboBox cbPrintStdCost = new YesNoComboBox();
	InventoryTotalUI parent = null;
	public InventoryTotalPrintSettingPane(InventoryTotalUI parent){
		this.parent = parent;
		setLayout(new TableLayout());
		add(new JLabel(WareHouseUtil.getString("InventoryTotalPrintSettingPane.PrintStdCost")));
		add(cbPrintStdCost);
		// The generator reads the combo itself, not this key; the key only ties the combo to the
		// print option.
		addPrintOption("INVENTORY_TOTAL_PRINT_STD_COST", cbPrintStdCost);
	}
	
	@Override
	public boolean checkInputAndGetData() throws Exception {
		// There is no input to validate, so printing always proceeds.
		return true;
	}

	@Override
	public String getPrintDialogTitle() {
		String dialogTitle = CompanySettingServerActionManager.getInstance().getCompanyName()
		+" "+WareHouseUtil.getString("InventoryTotalUI.InventoryTotalsby")+
		" "+CompanySettingServerActionManager.getInstance().getCompanyCurrency();
		return dialogTitle;
	}

	@Override
	public String getPrintFileName() {
		String dialogTitle = CompanySettingServerActionManager.getInstance().getCompanyName()
		+" "+WareHouseUtil.getString("InventoryTotalUI.InventoryTotalsby")+
		" "+CompanySettingServerActionManager.getInstance().getCompanyCurrency();
		return dialogTitle;
	}
	
	@Override
	public Locale getSelectedLocale() {
		return ClientContext.getLocale();
	}

	@Override
	protected String getID() {
		return "INVENTORY_TOTAL_PRINT";
	}
}
