/*
 * Builds the home-page audit search of part on-hand quantities by location, filtered by part
 * number and part type. The two values are read once when the search runs and captured for the
 * result list. Its count, paged query and header all use those fixed values.
 */
package bb.gui.ware.inventory;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class InventoryHomePageSearchAuditAllOnHandPane extends
		HomePageDoubleRowSearchPane {

	public InventoryHomePageSearchAuditAllOnHandPane() {
		super(WareHouseUtil.getString("InventoryHomePageSearchAuditAllOnHandPane.Part"), 
				WareHouseUtil.getString("InventoryHomePageSearchAuditAllOnHandPane.PartType"),
				new PartNumberBrowsePane(),new PartTypeWithAllComboBox()
				, WareHouseUtil.getString("InventoryHomePageSearchAuditAllOnHandPane.AuditPartOnHandbyLocation"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// Both values are final locals taken at search time, so later edits to the inputs do not
		// change an open result list.
		final String partNumber = ((PartNumberBrowsePane) getComponentOne()).getText();
		final String partType = ((PartTypeWithAllComboBox) getComponentTwo()).getSelectedItem().toString();
		
		// The count and paged query take the same two filters, which keeps the paging total
		// consistent.
		PartOnHandAuditListUI ui = new PartOnHandAuditListUI() {
			
			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance().getAllOnHandAuditCount(partNumber,partType);
			}

			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return WarehouseServerActionManager.getInstance().findAllOnHandAudit(partNumber,partType,firstIndex, maxLength);
			}
			
			public String getHeaderTitle() {
				return WareHouseUtil
				.getString("InventoryHomePageSearchAuditAllOnHandPane.AuditPartOnHandbyLocation");
			}
		};
		return ui;
	}
}
