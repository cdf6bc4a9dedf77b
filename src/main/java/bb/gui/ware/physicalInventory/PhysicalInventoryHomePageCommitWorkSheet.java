/*
 * Home page search pane that takes a worksheet number and an "uncommitted only" checkbox. It
 * checks the input and whether the worksheet exists on the server, then builds the commit view
 * loaded with that worksheet's rows. Each failed check shows a message and returns null, so no
 * window opens.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class PhysicalInventoryHomePageCommitWorkSheet extends HomePageMultiRowSearchPane {

    public PhysicalInventoryHomePageCommitWorkSheet() {
        // The checkbox starts checked, so by default only uncommitted items are listed.
        super(new String[] { WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.WorkSheet"), WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.ShowUnCommittedItemOnly") }, new JComponent[] { new JTextField(), new JCheckBox("", true) }, WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.CommitInventoryWorkSheet")); 
        ((JCheckBox) getInputComponent(1)).setBackground(ColorStore.BACKGROUND_HOMEPAGE);
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        String wsNumber = ((JTextField) getInputComponent(0)).getText();

        if (wsNumber != null && !wsNumber.isEmpty()) {

            // Text that is not an integer, such as "12a", is rejected before any server call, and
            // focus goes back to the field.
            if (!ClientUtil.isInteger(wsNumber, false)) {
                CommonUI.showMessage(this, BB2Translator.getString("ClientUtil.InvalidEntry") + " " + StringUtil.removeLastColon(WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.WorkSheet"))); 
                ((JTextField) getInputComponent(0)).requestFocus();
                return null;
            }
            boolean showUnCommitOnly = ((JCheckBox) getInputComponent(1)).isSelected();
            int ws = new Integer(wsNumber);
            boolean isExist = WarehouseServerActionManager.getInstance().isPhysicalWorkSheetExist(ws);
            if (!isExist) {
                CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.WorkSheet") + ws + WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.doesnotexist"));
                return null;
            }
            PhysicalInventoryCommitWorkSheetUI ui = new PhysicalInventoryCommitWorkSheetUI();
            // Same query as the update window's reload, so both views list rows the same way.
            ArrayList result = (ArrayList) WarehouseServerActionManager.getInstance().findCommitPhysicalInventoryListResults(ws, showUnCommitOnly, 0, Integer.MAX_VALUE);
            // Unlike the final commit pane, an empty result still opens the view.
            ui.setVO(new PhysicalInventoryWorkSheetVO(result, ws, showUnCommitOnly));
            return ui;
        }
        else {
            // Empty text asks for input instead of searching.
            CommonUI.showInputRequied(getInputComponent(0),WareHouseUtil.getString("PhysicalInventoryHomePageCommitWorkSheet.WorkSheet")); //$NON-NLS-1$
            return null;
        }
    }
}
