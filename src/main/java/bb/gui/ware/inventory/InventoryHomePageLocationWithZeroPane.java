/*
 * Builds a two-field home-page search, by part number and part type, for locations whose on-hand
 * quantity is zero. When a search runs, it copies the trimmed part number and the selected part
 * type into one PartPK. The list view uses that key for both the count and each page.
 */
package bb.gui.ware.inventory;

import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class InventoryHomePageLocationWithZeroPane extends
		HomePageDoubleRowSearchPane {

	public InventoryHomePageLocationWithZeroPane() {
		super(
				WareHouseUtil
						.getString("InventoryHomePagePartsWithoutLocationPane.Part"),
				WareHouseUtil
						.getString("InventoryHomePagePartsWithoutLocationPane.PartType"),
				new PartNumberBrowsePane(), new PartTypeWithAllComboBox(),
				WareHouseUtil
						.getString("InventoryHomePageLocationWithZeroPane.SearchLocationswithZero"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		String partNumber = ((PartNumberBrowsePane) getComponentOne()).getText()
				.trim();
		String partType = ((PartTypeWithAllComboBox) getComponentTwo()).getSelectedItem()
				.toString();
		// The key is built once here and captured by the list, so editing the fields later does
		// not change the results of a list already returned.
		final PartPK pk = new PartPK();
		pk.setPartNumber(partNumber);
		pk.setPartType(partType);
		LocationswithZeroListUI ui = new LocationswithZeroListUI() {

			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
					return WarehouseServerActionManager
							.getInstance()
							.findPartOnhandIsZeroByPart(pk, firstIndex,
									length);
			}

			public int getTotalCount() throws ServerActionException {
					return WarehouseServerActionManager
							.getInstance()
							.getPartOnhandIsZeroByPartCount(pk);
			}
		};
		// The window title and the header share one string.
		ui.setTitle(WareHouseUtil.getString("InventoryHomePageLocationWithZeroPane.LocationswithZero"));
		ui.setHeaderTitle(WareHouseUtil.getString("InventoryHomePageLocationWithZeroPane.LocationswithZero"));
		return ui;
	}

}
