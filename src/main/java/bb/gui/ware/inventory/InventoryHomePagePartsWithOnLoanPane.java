/*
 * Builds the inventory home-page search for parts that are on loan. It has no filter inputs: the
 * result list always asks the server for the whole on-loan list, its count and its total amount.
 * It adds a totals pane that reuses the list's own column layout to show one summary row.
 */
package bb.gui.ware.inventory;

import bb.common.PartWithOnLoanQtyListResult;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DefaultListUITotalInfoPane;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

/**
 * @describe：借出件的 Home Page 中的查询
 */
public class InventoryHomePagePartsWithOnLoanPane extends
		HomePageBaseSearchPane {

	public InventoryHomePagePartsWithOnLoanPane() {
		super(WareHouseUtil
				.getString("InventoryHomePagePartsWithOnLoanPane.SearchPartsWithOnLoan"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// Anonymous subclass that routes paging, counting and totals to the warehouse server
		// manager and turns on the totals pane.
		PartsWithOnLoanListUI ui = new PartsWithOnLoanListUI() {

			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return WarehouseServerActionManager.
						getInstance().findPartOnLoanQtyListResults(firstIndex, maxLength);
			}

			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getPartOnLoanQtyListResultsCount();
			}

			// The value returned here is what setVO below receives as data.
			public Object getInfoPaneData() throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getPartOnLoanTotalAmount();
			}
			
			protected boolean hasInfoPane() {
	    		return true;
	    	}
	    
	        public ListUIInfoPane getInfoPane() {
	    		return new DefaultListUITotalInfoPane(this) {
					protected ArrayList<ElementAttribute> getAttribute() {
						// Passing true to createTableColumns gives the totals table a column
						// layout from the same list UI.
						return PartsWithOnLoanListUI.createTableColumns(true);
					}
					// Only a PartWithOnLoanQtyListResult is shown: the table is cleared first, so
					// it always holds a single summary row. Any other data leaves the previous
					// contents in place.
					protected void setVO(Object data, HyperElementTable table) {
						if (data instanceof PartWithOnLoanQtyListResult) {
							table.getDataBox().clear();
							table.addElement(data);
						}
					}
	    		};
	    	}

			/**
			 * @describe 标题/界面顶部描述
			 */
			public String getHeaderTitle() {
				return WareHouseUtil
				.getString("InventoryHomePagePartsWithOnLoanPane.PartsWithOnLoan");
			}
		};
		return ui;
	}
}
