/*
 * Builds a home-page search form for historical inventory totals and turns a search into a list
 * view backed by a single server call. The constructor lays out five labelled inputs: part number,
 * part type, a required start date, an end date and a show-on-hand checkbox. getSearchResultUI
 * returns a list whose getters read those inputs by position. The list checks the dates in
 * checkInput, then fetches the whole result in getTotalCount and returns that same collection from
 * queryFromServer, so the count must run before any page is queried.
 */
package bb.gui.ware.inventory;

import bb.common.InventoryTotalCostResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HistoricalInventoryDateBrowsePane;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class InventoryHomePageHistoryInventorySearchPane extends HomePageMultiRowSearchPane {

	public InventoryHomePageHistoryInventorySearchPane() {
		super(new String[] {
				WareHouseUtil
						.getString("InventoryHomePageHistoryInventorySearchPane.PartNumber"),
				WareHouseUtil
						.getString("InventoryHomePageHistoryInventorySearchPane.PartType"),
				ClientUtil
						.getRequisiteLabelString(WareHouseUtil
								.getString("InventoryHomePageHistoryInventorySearchPane.DateFrom")),
				WareHouseUtil
						.getString("InventoryHomePageHistoryInventorySearchPane.To"),

				WareHouseUtil
						.getString("InventoryHomePageHistoryInventorySearchPane.ShowOnhand"), },
				new JComponent[] { new PartNumberBrowsePane(),
						new PartTypeWithAllComboBox(),
						new HistoricalInventoryDateBrowsePane(false),
						new HistoricalInventoryDateBrowsePane(true),
						new JCheckBox() },
				WareHouseUtil
						.getString("InventoryHomePageHistoryInventorySearchPane.2SearchHistoricalInventory"));
		((JCheckBox)getInputComponent(4)).setOpaque(false);
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		HistoricalInventoryTotalListUI ui = new HistoricalInventoryTotalListUI() {
			
			// Holds the full result between getTotalCount and queryFromServer, and stays null
			// until getTotalCount has run.
			Collection<InventoryTotalCostResult> c = null;

			public String getPartNumber() {
				return (String) getValue(0);
			}

			public String getPartType() {
				return (String) getValue(1);
			}

			public Date getDateFrom() {
				return (Date) getValue(2);
			}

			public Date getDateTo() {
				return (Date) getValue(3);
			}
			
			public boolean isShowZeroOnhand() {
				return (Boolean) getValue(4);
			}
			
			public boolean checkInput() throws ServerActionException {
				((HistoricalInventoryTotalTable)getTable()).setShowOnhandZero(isShowZeroOnhand());
				
				if(getDateFrom() == null) {
					CommonUI.showInputRequied(this, WareHouseUtil
							.getString("InventoryHomePageHistoryInventorySearchPane.DateFrom"));
					return false;
				}
				if(getDateTo() != null) {
					// after is strict, so an end date equal to the start date is rejected as well
					// as an earlier one; a missing end date skips this check entirely.
					if(!getDateTo().after(getDateFrom())) {
				CommonUI.showMessage(
						this,
						WareHouseUtil
						.getString("InventoryHomePageSearchHistoricalInventoryReportPane.DateToShouldAfterDateFrom"));
				return false;
					}
				}
				
				return super.checkInput();
			}

			public int getTotalCount() throws ServerActionException {
				// the whole result is fetched here and handed out by queryFromServer
                c=  WarehouseServerActionManager.getInstance()
						.findHistoricalInventorysTotal(getPartNumber(),
								getPartType(), getDateFrom(), getDateTo(),isShowZeroOnhand());
				return c.size();
			}
			
			// firstIndex and maxLength are ignored, and each call returns the complete collection
			// loaded by getTotalCount.
			public Collection queryFromServer(int firstIndex, int maxLength)
				throws ServerActionException {
				return c;
			}
			
			public String getHeaderTitle() {
				return WareHouseUtil.getString("InventoryHomePageHistoryInventorySearchPane.HistoryInventoryTotal");
			}
		};
		return ui;
	}
}
