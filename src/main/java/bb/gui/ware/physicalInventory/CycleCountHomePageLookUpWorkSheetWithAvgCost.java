/*
 * Home-page search pane that opens the average-cost view of one page of a cycle count work sheet.
 * It uses the same integer and page-existence checks as the plain look-up. It then makes four
 * server calls: totals for the page, totals for the whole sheet, the page's rows with average
 * cost, and the sheet's page count. All four results, with the two numbers, go into a new
 * CycleCountWorkSheetByCostUI. Any failed check shows a message and returns null before any
 * loading call.
 */
package bb.gui.ware.physicalInventory;

import bb.common.CycleCountListTotalResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import javax.swing.JTextField;

public class CycleCountHomePageLookUpWorkSheetWithAvgCost extends HomePageDoubleRowSearchPane {
    public CycleCountHomePageLookUpWorkSheetWithAvgCost() {
        super(WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheetWithAvgCost.WorkSheet"),
                WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheetWithAvgCost.Page"),
                new JTextField(), new JTextField("1"), WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheetWithAvgCostFree.2LookUpPhysicalInventoryWorkSheetWithAvgCost"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        String wsNumber =  ((JTextField) getComponentOne()).getText();
        String pageNumber =  ((JTextField) getComponentTwo()).getText();

        if (!ClientUtil.isInteger(wsNumber, false)) {
            CommonUI.showMessage(this, WareHouseUtil.getString("DigitalTextField.InputcantbeemptyAndMustBeInteger"));
            return null;
        }
        // The page field starts as 1, but an emptied or non-integer page field is still refused.
        if (!ClientUtil.isInteger(pageNumber, false)) {
            CommonUI.showMessage(this, WareHouseUtil.getString("DigitalTextField.InputcantbeemptyAndMustBeInteger"));
            return null;
        }
        int ws = new Integer(wsNumber).intValue();
        int pg = new Integer(pageNumber).intValue();

        // A failed page check stops here, before any of the four loading calls.
        boolean isExist = WarehouseServerActionManager.getInstance().isCycleWorkSheetPageExist(ws, pg);
        if (!isExist) {
            CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheetWithAvgCost.WorkSheet")+ ws+WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheetWithAvgCost.Page")+pg+ WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheetWithAvgCost.doesnotexist"));
            return null;
        }
        CycleCountWorkSheetByCostUI ui = new CycleCountWorkSheetByCostUI();
        // Page totals and whole-sheet totals are fetched separately so the screen receives both.
        CycleCountListTotalResult result = WarehouseServerActionManager.getInstance().getCycleCountListTotalResultWithAvgCost(ws, pg);
        CycleCountListTotalResult totalPageResult = WarehouseServerActionManager.getInstance().getCycleCountTotalResultWithAvgCost(ws);
        // The cast requires the server to return an ArrayList; any other List type would throw
        // ClassCastException.
        ArrayList vo = (ArrayList) WarehouseServerActionManager.getInstance().findCycleCountListResultsWithAvgCost(ws, pg, 0, Integer.MAX_VALUE);
        int pageCounts = WarehouseServerActionManager.getInstance().getCycleWorkSheetTotalPagesNumber(ws);
        ui.setVO(new CycleCountWorkSheetVO(vo, ws, pg, pageCounts, result, totalPageResult));
        return ui;
    }
}
