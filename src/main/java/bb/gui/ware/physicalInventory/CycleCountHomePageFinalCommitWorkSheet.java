/*
 * Home-page search pane with one work sheet number field that opens the final commit screen for
 * that sheet. The input must pass three checks in order: non-empty, integer, and existing on the
 * server. Each failed check gives its own message and a null result. Only after all three pass are
 * the sheet's uncommitted rows loaded and passed to a new CycleCountFinalCommitWorkSheetUI.
 */
package bb.gui.ware.physicalInventory;

import bb.common.CycleCountListResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class CycleCountHomePageFinalCommitWorkSheet extends HomePageMultiRowSearchPane {

    public CycleCountHomePageFinalCommitWorkSheet() {
        super(new String[]{WareHouseUtil.getString("CycleCountHomePageFinalCommitWorkSheet.WorkSheetNumber")}, new JComponent[]{new JTextField()}, WareHouseUtil.getString("CycleCountHomePageFinalCommitWorkSheet.FinalCommitCycleCountWorkSheet"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        String wsNumber = ((JTextField) getComponent(1)).getText();
        // Empty text is caught first, so the user sees the empty-input message rather than the
        // invalid-entry one.
        if (null == wsNumber || "".equals(wsNumber)) {
            CommonUI.showMessage(this, BB2Translator.getString("HomePageSingleTextFieldSearchPane.Inputcantbeempty"));
            return null;
        }

        // The check refuses a decimal such as "1.5", which new Integer below would reject.
        if (!ClientUtil.isInteger(wsNumber, false)) {
            CommonUI.showMessage(this, BB2Translator.getString("ClientUtil.InvalidEntry") + " "+WareHouseUtil.getString("CycleCountHomePageFinalCommitWorkSheet.WorkSheet"));
            return null;
        }

        int ws = new Integer(wsNumber);

        boolean isExist = WarehouseServerActionManager.getInstance().isCycleWorkSheetExist(ws);
        if (!isExist) {
            CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryHomePageFinalCommitWorkSheet.WorkSheet")+ ws+WareHouseUtil.getString("PhysicalInventoryHomePageFinalCommitWorkSheet.doesnotexist"));
            return null;
        }

        CycleCountFinalCommitWorkSheetUI ui = new CycleCountFinalCommitWorkSheetUI();
        // The uncommitted-only flag is fixed to true, the same value the final commit screen uses
        // in its own retrieveVO reload.
        List<CycleCountListResult> result = WarehouseServerActionManager.getInstance().findCommitCycleCountListResults(ws, true, 0, Integer.MAX_VALUE);
        // This two-argument VO carries no flag.
        ui.setVO(new CycleCountWorkSheetVO(result, ws));
        return ui;

    }

    private boolean checkDate(String wsNumber, int ws) throws ServerActionException {
        return true;
    }

}
