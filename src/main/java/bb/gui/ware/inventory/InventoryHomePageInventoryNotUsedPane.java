/*
 * Builds a home-page search for inventory unused since a chosen date, with a date picker that
 * starts at ClientUtil.getSixBeforeMonthFirstDay() and a show-zero-on-hand checkbox. The list view
 * it returns reads the picker and the checkbox on every count, page, cost-summary and title
 * request, and passes the date straight to the server.
 */
package bb.gui.ware.inventory;

import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class InventoryHomePageInventoryNotUsedPane extends
		HomePageMultiRowSearchPane {

	public InventoryHomePageInventoryNotUsedPane() {
		super(new String[] {
				WareHouseUtil
						.getString("InventoryHomePageInventoryNotUsedPane.LastUsed"),
				WareHouseUtil
						.getString("InventoryHomePageInventoryNotUsedPane.ShowZeroOnHandItems") },
				new JComponent[] { new JDatePicker(ClientUtil.getSixBeforeMonthFirstDay()), new JCheckBox() },
				WareHouseUtil
						.getString("InventoryHomePageInventoryNotUsedPane.2Search"));
		((JCheckBox) getComponent(3)).setBackground(ColorStore.BACKGROUND_HOMEPAGE);
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		InventoryNotUsedListUI ui = new InventoryNotUsedListUI() {
			public Date getDateFrom() {
				return (Date) getValue(0);
			}

			public boolean getShowZeroOnhandItems() {
				// An unset checkbox value is treated as false, so the boolean return never unboxes
				// null.
				return getValue(1) == null ? false : (Boolean) getValue(1);
			}

			@Override
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return WarehouseServerActionManager
						.getInstance()
						.findInventoryNotUsedInMonthsResults(getDateFrom(),
								getShowZeroOnhandItems(), firstIndex, length);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getInventoryNotUsedInMonthsResultsCount(getDateFrom(),
								getShowZeroOnhandItems());
			}

			public Object getInfoPaneData() throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getInventoryNotUsedCostInMonths(getDateFrom());
			}

			public String getHeaderTitle() {
				// The header shows the start date in the local format from
				// ClientUtil.getDateLocalString.
				return PurchasingUtil.getString("PurchaseOrderHomePage.DeadInventoryfrom",
						ClientUtil.getDateLocalString(getDateFrom()));
			}
		};
		return ui;
	}

}
