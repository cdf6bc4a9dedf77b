/*
 * Checks a work sheet number and a page number typed into a two-field pane, then confirms on the
 * server that the cycle count work sheet exists. It then opens an update window loaded with the
 * count results of that page. The page field starts at "1". The window receives the sheet, the
 * page and the sheet's total page count, and then the page's results fetched in a single call.
 */
package bb.app.cyclecount;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.physicalInventory.CycleCountWorkSheetUpdateUI;

import javax.swing.JTextField;

/**
 * Home-page pane that opens a page of a cycle count work sheet for adding counted parts to it.
 */
public class CycleCountHomePageAddCycleCountSheetPane extends HomePageDoubleRowSearchPane {

    public CycleCountHomePageAddCycleCountSheetPane() {
        super(WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.WorkSheet"),
                WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.Page"),
                new JTextField(), new JTextField("1"), WareHouseUtil.getString("CycleCountHomePageAddCycleCountSheetPane.2AddCycleCountSheet"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        String wsNumber = ((JTextField) getComponentOne()).getText();
        String pageNumber = ((JTextField) getComponentTwo()).getText();
        // If either field fails the integer check, one shared message is shown and no window
        // opens.
        if (!ClientUtil.isInteger(wsNumber, false) || !ClientUtil.isInteger(pageNumber, false)) {
            CommonUI.showMessage(this, WareHouseUtil.getString("DigitalTextField.InputcantbeemptyAndMustBeInteger"));
            return null;
        }
        // Both numbers are parsed only after the integer check has passed.
        int ws = new Integer(wsNumber).intValue();
        int pg = new Integer(pageNumber).intValue();
        // Only the sheet's existence is asked of the server here.
        if (!WarehouseServerActionManager.getInstance().isCycleWorkSheetExist(ws)) {
            // The message joins the sheet label, sheet number, page label, page number and the
            // not-exist text, with no separators added here.
            CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.WorkSheet") + ws + WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.Page") + pg + WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.doesnotexist"));
            return null;
        }
        // The update window adds each new count to this sheet and page and reloads the page.
        CycleCountWorkSheetUpdateUI ui = new CycleCountWorkSheetUpdateUI();
        // The total page count is fetched separately and is passed along with the chosen sheet and
        // page.
        int pageCounts = WarehouseServerActionManager.getInstance().getCycleWorkSheetTotalPagesNumber(ws);
        ui.setWorkSheetAndPageNumber(ws, pg, pageCounts);
        // Rows 0 to Integer.MAX_VALUE fetch every count result of the page in one call.
        ui.setVO(WarehouseServerActionManager.getInstance().findCycleCountListResults(ws, pg, 0, Integer.MAX_VALUE));
        return ui;
    }
}
