/*
 * Home page search pane that validates a worksheet number, confirms the worksheet exists and opens
 * the final commit window with its uncommitted rows. Invalid, missing or empty input shows a
 * message and returns null, so no window opens.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class PhysicalInventoryHomePageFinalCommitWorkSheet extends HomePageMultiRowSearchPane {

    public PhysicalInventoryHomePageFinalCommitWorkSheet() {
        super(new String[] { WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.WorkSheet") }, new JComponent[] { new JTextField() }, WareHouseUtil.getString("PhysicalInventoryHomePageFinalCommitWorkSheet.FinalCommitInventoryWorkSheet")); 

    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        String workSheetNumber = ((JTextField) getInputComponent(0)).getText();

        // The same label is used for both the invalid-entry and input-required messages.
        String property = WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.WorkSheet");

        if (workSheetNumber != null && !workSheetNumber.isEmpty()) {
            // Non-integer text is rejected before any server call.
            if (!ClientUtil.isInteger(workSheetNumber, false)) {
                CommonUI.showMessage(this, BB2Translator.getString("ClientUtil.InvalidEntry") + " " + StringUtil.removeLastColon(property));
                return null;
            }
            int ws = new Integer(workSheetNumber);
            boolean isExist = WarehouseServerActionManager.getInstance().isPhysicalWorkSheetExist(ws);
            if (!isExist) {
                CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryHomePageFinalCommitWorkSheet.WorkSheet") + ws + WareHouseUtil.getString("PhysicalInventoryHomePageFinalCommitWorkSheet.doesnotexist"));

                return null;
            }
            PhysicalInventoryFinalCommitWorkSheetUI ui = new PhysicalInventoryFinalCommitWorkSheetUI();
            // true limits the list to uncommitted rows, the same rows the final commit window
            // reloads on refresh.
            ArrayList result = (ArrayList) WarehouseServerActionManager.getInstance().findCommitPhysicalInventoryListResults(ws, true, 0, Integer.MAX_VALUE);
            // A worksheet with nothing left uncommitted shows the no-data message instead of an
            // empty window, since there is nothing to commit.
            if (result != null && !result.isEmpty()) {
                ui.setVO(new PhysicalInventoryWorkSheetVO(result, ws));
                return ui;
            }
            else {
                CommonUI.showNoData(this);
                return null;
            }
        }
        else {
            CommonUI.showInputRequied(getInputComponent(0), property);
            return null;
        }
    }
}
