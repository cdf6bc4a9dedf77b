/*
 * Builds the home-page search of on-hand quantities by location for backflush materials. A single
 * checkbox limits the list to backflush locations. Its state is captured when the search runs and
 * used by the count, the query and the header title.
 */
package bb.gui.ware.inventory;

import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.OnHandByLocationListUI;

import java.util.Collection;

import javax.swing.JCheckBox;

public class InventoryHomePageSearchFlushMaterialLocationPane extends
		HomePageSingleRowSearchPane {

	public InventoryHomePageSearchFlushMaterialLocationPane() {
		super(WareHouseUtil
				.getString("InventoryHomePageSearchFlushMaterialLocationPane.OnlyShowFlushLocation"),
				new JCheckBox(), WareHouseUtil
						.getString("InventoryHomePageSearchFlushMaterialLocationPane.Search"));
	}
	
	public ClientUI getSearchResultUI() throws ServerActionException {
		// The checkbox is read once here, and the list keeps this value even if the box is toggled
		// later.
		final boolean onlyShowBackflushLocate = ((JCheckBox) getComponent()).isSelected();
		
		OnHandByLocationListUI ui = new OnHandByLocationListUI() {
			public int getTotalCount() throws ServerActionException {
				// The first two arguments are null in both the count and the query, so those
				// filters stay unset and the only filter is the checkbox.
				return WarehouseServerActionManager.getInstance()
						.getBackflushMaterialPartOnhandResultsCount(null, null, onlyShowBackflushLocate );
			}
			
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.findBackfulshMaterialPartOnhandResults(null, null, onlyShowBackflushLocate, firstIndex, maxLength);
			}

			public String getHeaderTitle() {
				String title = WareHouseUtil
						.getString("InventoryHomePageSearchFlushMaterialLocationPane.Search");
				
				// When the box is checked, the label without its trailing colon is appended in
				// parentheses, giving the search text followed by that label in brackets; when it
				// is unchecked, only the search text is used.
				if(onlyShowBackflushLocate) {
					title = title + "(" + StringUtil.removeLastColon(WareHouseUtil
						.getString("InventoryHomePageSearchFlushMaterialLocationPane.OnlyShowFlushLocation")) + ")";
				}
				
				return title;
			}
		};
		
		return ui;
	}
}
