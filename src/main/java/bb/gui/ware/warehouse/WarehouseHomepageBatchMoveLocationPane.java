/*
 * Homepage search row that opens the batch location move list. Its inputs are a location text
 * field, a part number browse field and a part type box with an "all" choice. The search itself
 * reads no input here and always returns a new, empty-constructed BatchMoveLocationListUI.
 */
package bb.gui.ware.warehouse;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class WarehouseHomepageBatchMoveLocationPane extends HomePageMultiRowSearchPane {

  public WarehouseHomepageBatchMoveLocationPane() {
    super(new String[] {
        WareHouseUtil.getString("InventoryHomePageSearchInventoryByLocationPane.Location")
            + "          ",
        WareHouseUtil.getString("InventoryHomePageSearchInventoryByLocationPane.PartNumber"),
        WareHouseUtil.getString("InventoryHomePageSearchInventoryByLocationPane.PartType")},
        new JComponent[] {new JTextField(), new PartNumberBrowsePane(), new PartTypeWithAllComboBox()},
        WareHouseUtil.getString("WarehouseHomepageBatchMoveLocationPane.BatchMoveLocation"));
  }

  @Override
  public ClientUI getSearchResultUI() throws ServerActionException {
    return new BatchMoveLocationListUI();
  }

}
