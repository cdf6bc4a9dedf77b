/*
 * Builds a three-row form (part number, part type and part source) that opens an inventory update
 * view for one part after checking that the part can be updated. For the INVENTORY source the part
 * must exist and not be deleted; for TOOL ROOM the tool must exist and be active. Each failed
 * check shows its own message and returns null. A passing part gets the update view opened
 * directly in a tab, so getSearchResultUI returns null on every path.
 */
package bb.gui.ware.inventory;

import bb.common.BB2Part;
import bb.gui.AbstractMainUI;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JComponent;

public class InventoryHomeUpdateByPartPane extends HomePageMultiRowSearchPane {
    public InventoryHomeUpdateByPartPane() {
        super(new String[]{EngineeringUtil.getString("PartHomePageBaseSearchPane.PartNumber"), EngineeringUtil.getString("PartHomePageBaseSearchPane.PartType"),
                        WareHouseUtil.getString("WarehouseHomePageLookupPartOnhandPane.PartFrom"), }, new JComponent[]{new PartNumberBrowsePane(),
                        new PartTypeComboBox(), new PartFromComboBox(), }, WareHouseUtil.getString("InventoryHomeUpdateByPartPane.2UpdatebyPN"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // Inputs are read by container position rather than input index, so they sit at the odd
        // positions 1, 3 and 5.
        String pn = ((PartNumberBrowsePane) getComponent(1)).getText();
        String type = ((PartTypeComboBox) getComponent(3)).getSelectedItem().toString(); //component(2)为一个label，用作显示文本用
        String from = ((PartFromComboBox) getComponent(5)).getSelectedItem().toString();
      // The part is built before validation so that each check below can use its part key.
      BB2Part part = new BB2Part(pn, type, from);
        // Only an exactly empty part number is caught here; a number made of spaces goes on to the
        // existence checks.
        if ("".equals(pn)) {
            CommonUI.showMessage(this, WareHouseUtil.getString("InventoryHomeUpdateByPartPane.PartNumberRequired"));
            return null;
        }
        // "NA" in any letter case counts as a missing part. The checks run in order, so a missing
        // part reports "not exist" before the deleted check is reached.
        if (from.equalsIgnoreCase("INVENTORY") && (!PartActionManager.isPartExistent(part.getPartPk()) || pn.equalsIgnoreCase("NA"))) {
            EngineeringUtil.showPartNotExist(this, part.getPartPk());
            return null;
        }
        if (from.equalsIgnoreCase("INVENTORY") && PartActionManager.isPartDelete(part.getPartPk())) {
            EngineeringUtil.showPartDelete(this, part.getPartPk());
            return null;
        }
        // Tool room parts follow the same order: existence (with "NA" refused) first, then the
        // inactive check.
        if (from.equalsIgnoreCase("TOOL ROOM") && (!ToolActionManager.isToolExistent(part.getPartPk()) || pn.equalsIgnoreCase("NA"))) {
            ManufacturingUtil.showToolNotExist(this, part.getPartPk());
            return null;
        }
        if (from.equalsIgnoreCase("TOOL ROOM") && ToolActionManager.isToolInactive(part.getPartPk())) {
            ManufacturingUtil.showToolInactive(this, part.getPartPk());
            return null;
        }

        // A source matching neither name skips every check and goes straight to the update view.
        ClientUI ui = InventoryAdjustmentActionManager.createUpdateUI(this, part);
        AbstractMainUI.getInstance().showTab(ui);

        // The view has already been shown in a tab, so null tells the caller there is nothing more
        // to display.
        return null;
    }
}
