/*
 * Builds the date-based shipper search form for the Lite2 home page and hands itself to the list
 * screen that runs the search. The constructor asks the company settings once whether branch
 * warehouses are used and picks one of two component arrays. getLabels trims its label array to
 * match, so labels and inputs always have the same length and order.
 */
package bb.app.lite2.ware.shipping;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.WarehousePickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Lite2 home-page search of shipper items by date. It has no salesman or project input; index 9,
 * the branch warehouse picker, exists only when branch warehouses are in use. The order here fixes
 * the indexes read in ShippingHomePageByDateListUI.
 */
public class ShippingHomePageByDateSearchPane extends HomePageMultiRowSearchPane
{
	public ShippingHomePageByDateSearchPane()
	{
		super(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.2SearchbyDate"));
		// The setting is read only here, so a later change to it does not add or remove the
		// warehouse picker on a pane that already exists.
		if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse())
		{
			// Ten inputs, the last a WarehousePickPane. The from-date starts at
			// ClientUtil.getMonthFirstDay(), and the to-date picker is built with no argument.
			initComponent(getLabels(true), new JComponent[] { new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(), new JTextField(), new JTextField(), new PartNumberBrowsePane(),
				new PartTypeWithAllComboBox(), new AddressBrowserPickPane(), new GeneralStatusComboBox(new String[] { "OPEN", "SHIPPED", "UNBILLED", "CLOSED", "ALL" }), new CompanyUnitAccountPickPane(), new WarehousePickPane() });
		}
		else
		{
			// The first nine inputs are the same and in the same order, so every index below 9
			// means the same field either way.
			initComponent(getLabels(false), new JComponent[] { new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(), new JTextField(), new JTextField(), new PartNumberBrowsePane(),
				new PartTypeWithAllComboBox(), new AddressBrowserPickPane(), new GeneralStatusComboBox(new String[] { "OPEN", "SHIPPED", "UNBILLED", "CLOSED", "ALL" }), new CompanyUnitAccountPickPane() });
		}
	}

	/**
	 * All ten labels are built every time; the last one is dropped when branchWarehouse is false.
	 */
	private static String[] getLabels(boolean branchWarehouse)
	{
		String[] labels = new String[] { WareHouseUtil.getString("ShippingHomePageByDateSearchPane.DateFrom"), WareHouseUtil.getString("ShippingHomePageByDateSearchPane.DateTo"), WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Shipper"),
			WareHouseUtil.getString("ShippingHomePageByDateSearchPane.SO"), WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Part"), WareHouseUtil.getString("ShippingHomePageByDateSearchPane.PartType"),
			WareHouseUtil.getString("ShippingHomePageByDateSearchPane.CustID"), WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Status"), WareHouseUtil.getString("ShippingHomePageByDateSearchPane.ACCT"),
			WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.BranchWarehouse") };
		if (branchWarehouse)
		{
			return labels;
		}
		// Copies labels 0 to 8, so 10 labels give a result of length 9, matching the nine
		// components.
		String[] result = new String[labels.length - 1];
		System.arraycopy(labels, 0, result, 0, result.length);
		return result;
	}

	/**
	 * Creates a new list screen on each call and passes this pane itself as the source of the
	 * search inputs.
	 */
	public ClientUI getSearchResultUI() throws ServerActionException
	{
		return new ShippingHomePageByDateListUI(this);
	}
}
