/*
 * Checks a work sheet number, confirms that the cycle count work sheet exists, and fetches the
 * sheet's counts for the entered part number in one server call. The counts are wrapped, together
 * with the sheet number and a false flag, in a CycleCountWorkSheetVO. That value object is handed
 * to a commit-update window, which this method returns. Any failed check shows a message and
 * returns null.
 */
package bb.app.cyclecount;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.physicalInventory.CycleCountCommitWorkSheetUpdateUI;
import bb.gui.ware.physicalInventory.CycleCountWorkSheetVO;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JTextField;

/**
 * Home-page pane that opens the counts of one part on a cycle count work sheet for update; an
 * empty part number opens every count of the sheet.
 */
public class CycleCountHomePageUpdatePartCycleCountPane extends HomePageDoubleRowSearchPane {

    public CycleCountHomePageUpdatePartCycleCountPane() {
        super(WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.WorkSheet"),
                WareHouseUtil.getString("PhysicalInventoryActionManager.Part"),
                new JTextField(), new PartNumberBrowsePane(), WareHouseUtil.getString("CycleCountHomePageUpdatePartCycleCountPane.2UpdatePartCycleCount"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        String wsNumber = ((JTextField) getComponentOne()).getText();
        // The part number is trimmed and upper-cased, so " ab-1 " is searched as "AB-1".
        String partNumber = ((PartNumberBrowsePane) getComponentTwo()).getText().trim().toUpperCase();
        // Only the sheet number is checked; the part number may be empty.
        if (!ClientUtil.isInteger(wsNumber, false)) {
            CommonUI.showMessage(this, WareHouseUtil.getString("DigitalTextField.InputcantbeemptyAndMustBeInteger"));
            return null;
        }
        int ws = new Integer(wsNumber).intValue();
        if (!WarehouseServerActionManager.getInstance().isCycleWorkSheetExist(ws)) {
            // The message joins the sheet label, the sheet number and the not-exist text.
            CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.WorkSheet") + ws + WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.doesnotexist"));
            return null;
        }
        // The third argument is an empty string, and rows 0 to Integer.MAX_VALUE fetch every
        // matching count in one call.
        Collection result = WarehouseServerActionManager.getInstance().findCycleCountListByPartNumber(ws, partNumber, "", 0, Integer.MAX_VALUE);
        // The update window saves the edited counts through updateCycleCount.
        CycleCountCommitWorkSheetUpdateUI ui = new CycleCountCommitWorkSheetUpdateUI();
        // A null result becomes an empty list, so the value object always holds a list; a non-null
        // result is copied into a new ArrayList.
        ui.setVO(new CycleCountWorkSheetVO(result == null ? new ArrayList() : new ArrayList(result), ws, false));
        return ui;
    }
}
