/*
 * Builds the home-page search for high-usage parts. It has no inputs: the result list asks the
 * server for the full high-usage count and pages, and it uses a fixed localized header.
 */
package bb.gui.ware.inventory;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.JComponent;

public class InventoryHomePageSearchHighUsagePartPane extends
		HomePageMultiRowSearchPane {

	public InventoryHomePageSearchHighUsagePartPane() {
		// Empty label and component arrays give a search pane with only its title and no filter
		// fields.
		super(new String[0], new JComponent[0],	WareHouseUtil.getString("InventoryHomePageSearchHighUsagePartPane.2SearchHighUsagePart"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// The count and paged query take no filters, so every search returns the same
		// server-defined set.
		HighUsagePartListUI ui = new HighUsagePartListUI() {

			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance().getHighUsagePartResultsCount();
			}

			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return WarehouseServerActionManager.getInstance().findHighUsagePartResults(firstIndex, maxLength);
			}
			
			public String getHeaderTitle() {
				return WareHouseUtil.getString("InventoryHomePageSearchHighUsagePartPane.HighUsagePart");
			}
		};
		return ui;
	}
}
