/*
 * Builds the home-page search that opens a standard-cost roll-up list for a bill number and part
 * type. When the search runs, it reads both inputs and passes them to a new RollUpListUI.
 */
package bb.gui.ware.inventory;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;
import bb.gui.ware.WareHouseUtil;

public class InventoryHomePageRollUpPane extends
		HomePageDoubleRowSearchPane {

	public InventoryHomePageRollUpPane() {
		super(EngineeringUtil.getString("BomHomePageLookupSearchPane.BomNumber"), EngineeringUtil
				.getString("BomHomePageLookupSearchPane.BomType"),
				new BillNumberBrowsePane(false), new PartTypeComboBox(), 
				WareHouseUtil.getString("InventoryHomePageRollUPStdCostPane.2RollUpStdCost"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// The bill number is uppercased before use, so lowercase input matches the same bill.
		String bnNumber = ((BillNumberBrowsePane) getComponentOne()).getText().toUpperCase();
		// The type combo must have a selected item, because toString is called on it directly.
		String bnType = ((PartTypeComboBox) getComponentTwo()).getSelectedItem().toString();

		RollUpListUI ui = new RollUpListUI(bnNumber, bnType);
		return ui;
	}
}
