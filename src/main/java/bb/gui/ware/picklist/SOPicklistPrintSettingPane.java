/*
 * Builds the settings panel for printing a sales-order picklist and loads the data to be printed.
 * The constructor lays out four controls in a TableLayout: order number, zero-quantity yes/no,
 * language and level. It fills them from the parent screen's order and the client locale. When
 * checkInputAndGetData is called, it trims the text fields and requires an order number. It then
 * stores the picklist in the inherited data field, either taken from the parent's value object or
 * fetched from the warehouse server.
 */
package bb.gui.ware.picklist;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * SO picklist print setting panel.
 */
public class SOPicklistPrintSettingPane extends PrintSettingPane
{
	private LanguageComboBox txtLanguage = new LanguageComboBox();
	YesNoComboBox txtPrintQtyItem = new YesNoComboBox();
	private JTextField txtSalesOrder = new JTextField();
	PickListForSODetailUI parent;
	/**
	 * Offers the integer levels 1 through 10, with 1 shown first.
	 */
	JComboBox txtLevel =new JComboBox(new Integer[]{1,2,3,4,5,6,7,8,9,10});

	
	public SOPicklistPrintSettingPane(PickListForSODetailUI parent)
	{
		super(true);
		setLayout(new TableLayout());
		this.parent=parent;
		add(new JLabel(WareHouseUtil.getString("PickListForSODetailUI.SO")));
		add(txtSalesOrder);
		add(new JLabel(WareHouseUtil.getString("BOMPicklistPrintSettingPane.PrintZeroQtyItems")));
		add(txtPrintQtyItem);
		add(new JLabel(WareHouseUtil.getString("BOMPicklistPrintSettingPane.Language")));		
		add(txtLanguage);
		add(new JLabel(WareHouseUtil.getString("BOMPicklistPrintSettingPane.Level")));
		add(txtLevel);
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
		// Prefills the order the parent screen is showing, so checkInputAndGetData can reuse
		// parent.vo unless the user types a different number.
		txtSalesOrder.setText(parent.vo.getSalesOrderNumber());
	}
	
	public String getPrintFileName()
	{
		return txtSalesOrder.getText();
	}

	public boolean checkInputAndGetData() throws Exception 
	{
		ClientUtil.trimWindowTextFields(this);
		// Runs after trimming, so an entry of only spaces counts as empty here.
		if(txtSalesOrder.getText().equalsIgnoreCase("")){
			CommonUI.showMessage(this, WareHouseUtil.getString("BOMPicklistPrintSettingPane.Requiredfieldsincomplete"));
			txtSalesOrder.requestFocus();
			return false;
		}
        String salesOrderNumber = txtSalesOrder.getText();
       
        // Only the typed text is upper-cased: typing "so100" matches a stored "SO100", but a
        // stored lowercase number never matches and goes to the server lookup instead.
        if (salesOrderNumber.toUpperCase().equals(
                parent.vo.getSalesOrderNumber())) {
        	data = parent.vo;
		} else {
			// A null result means the server has no picklist for that order; the user is told and
			// the dialog stays open.
			data = WarehouseServerActionManager.getInstance().getSoPickListResult(salesOrderNumber);
			if (data == null) {
				CommonUI.showNoData(this);
				return false;
			}
		}
	
		return true;
	}
	
	public Locale getSelectedLocale()
	{
		return txtLanguage.getSelectedLocale();
	}

	public String getPrintDialogTitle() {
		return WareHouseUtil.getString("BOMPicklistPrintSettingPane.SOPickListPrint");
	}
 
	

}
