/*
 * Builds a home-page search for inventory not used within a number of months, with a month field
 * and a show-zero-on-hand checkbox. The returned list view rereads and parses the month text on
 * each count, page, cost-summary and title request. It passes the same month and flag to the
 * server for the count and for each page.
 */
package bb.gui.ware.inventory;

import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.DigitalTextField;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class InventoryHomePageInventoryNotUsedByMonthPane extends
		HomePageMultiRowSearchPane {

	public InventoryHomePageInventoryNotUsedByMonthPane() {
		super(new String[] {
				WareHouseUtil
						.getString("InventoryHomePageInventoryNotUsedPane.Month"),
				WareHouseUtil
						.getString("InventoryHomePageInventoryNotUsedPane.ShowZeroOnHandItems") },
				new JComponent[] { new DigitalTextField(), new JCheckBox() },
				WareHouseUtil
						.getString("InventoryHomePageInventoryNotUsedByMonthPane.2Search"));
		((JCheckBox) getComponent(3)).setBackground(ColorStore.BACKGROUND_HOMEPAGE);
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		InventoryNotUsedListUI ui = new InventoryNotUsedListUI() {
			// Blank or missing text counts as 0 months. Non-numeric text such as "abc" moves focus
			// to the month field, shows a message and also yields 0, while "6" yields 6. Each
			// server call and the title call this again, so bad input can raise the message more
			// than once.
			public int getmonth() {
				String monthStr = (String)getValue(0);
				int monthtemp  = 0;
				if( monthStr== null || monthStr.equals("")) {
					monthStr = "0";
				}
				try {
					monthtemp = Integer.valueOf(monthStr);
				} catch (NumberFormatException ne) {
					getCacheComponent(0).requestFocus();
					CommonUI.showMessage(InventoryHomePageInventoryNotUsedByMonthPane.this,WareHouseUtil
							.getString("InventoryHomePageInventoryNotUsedPane.Inputmustbeanumber"));
				}
				return monthtemp;
			}

			public boolean getShowZeroOnhandItems() {
				return getValue(1) == null ? false : (Boolean) getValue(1);
			}

			@Override
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return WarehouseServerActionManager
						.getInstance()
						.findInventoryNotUsedInMonthsResults(getmonth(),
								getShowZeroOnhandItems(), firstIndex, length);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getInventoryNotUsedInMonthsResultsCount(getmonth(),
								getShowZeroOnhandItems());
			}

			public Object getInfoPaneData() throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getInventoryNotUsedCostInMonths(getmonth());
			}

			public String getHeaderTitle() {
				return PurchasingUtil.getString("PurchaseOrderHomePage.DeadInventoryin",getmonth()+"");
			}
		};
		return ui;
	}

}
