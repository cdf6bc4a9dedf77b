/*
 * Home-page search pane that takes a work sheet number and an uncommitted-only check box, then
 * opens the commit work sheet screen for that sheet. getSearchResultUI validates the number,
 * confirms on the server that the sheet exists, and loads every matching row. It then passes the
 * rows, number and flag to the new screen. Any failed check shows a message and returns null, so
 * no screen opens.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

public class CycleCountHomePageCommitWorkSheet extends HomePageDoubleRowSearchPane {
    public CycleCountHomePageCommitWorkSheet() {
        super(WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.WorkSheet"),
                WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.ShowUnCommittedItemOnly"),
                 new JTextField(),
                new JCheckBox("", true), WareHouseUtil.getString("CycleCountHomePageCommitWorkSheet.CommitCycleCount"));
        ((JCheckBox)getComponentTwo()).setBackground(ColorStore.BACKGROUND_HOMEPAGE);
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        String wsNumber =  ((JTextField) getComponentOne()).getText();
        boolean showUnCommitOnly = ((JCheckBox) getComponentTwo()).isSelected();

        // Empty or non-integer text is refused before any server call.
        if (!ClientUtil.isInteger(wsNumber, false)) {
            CommonUI.showMessage(this, WareHouseUtil.getString("DigitalTextField.InputcantbeemptyAndMustBeInteger"));
            return null;
        }

        // Parsing is reached only after the integer check has passed.
        int ws = new Integer(wsNumber);
        boolean isExist = WarehouseServerActionManager.getInstance().isCycleWorkSheetExist(ws);
        if (!isExist) {
            CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.WorkSheet")+ ws+WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.doesnotexist"));
            return null;
        }
        CycleCountCommitWorkSheetUI ui = new CycleCountCommitWorkSheetUI();
        List result = WarehouseServerActionManager.getInstance().findCommitCycleCountListResults(ws, showUnCommitOnly, 0, Integer.MAX_VALUE);
        // The flag is stored in the VO together with the rows, so the screen can reload with the
        // same filter.
        ui.setVO(new CycleCountWorkSheetVO(result, ws, showUnCommitOnly));
        return ui;
    }
}
