/*
 * Home-page search pane that opens one page of a cycle count work sheet. It reads a sheet number
 * and a page number, which starts as 1, and checks that both are integers and that the page
 * exists. It then loads that page's rows and the sheet's total page count into a new
 * CycleCountWorkSheetUI. Any failed check shows a message and returns null.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.List;

import javax.swing.JTextField;

public class CycleCountHomePageLookUpWorkSheet extends HomePageDoubleRowSearchPane {
    public CycleCountHomePageLookUpWorkSheet() {
        super(WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.WorkSheet"),
                WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.Page"),
                new JTextField(), new JTextField("1"), WareHouseUtil.getString("CycleCountHomePageLookUpWorkSheet.2LookupCycleCount"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        String wsNumber =  ((JTextField) getComponentOne()).getText();
        String pageNumber =  ((JTextField) getComponentTwo()).getText();

        // Both fields are checked before parsing, so the new Integer calls below only see text
        // that passed the integer check.
        if (!ClientUtil.isInteger(wsNumber, false)) {
            CommonUI.showMessage(this, WareHouseUtil.getString("DigitalTextField.InputcantbeemptyAndMustBeInteger"));
            return null;
        }
        if (!ClientUtil.isInteger(pageNumber, false)) {
            CommonUI.showMessage(this, WareHouseUtil.getString("DigitalTextField.InputcantbeemptyAndMustBeInteger"));
            return null;
        }
        int ws = new Integer(wsNumber).intValue();
        int pg = new Integer(pageNumber).intValue();

        // The page check also fails for a sheet that does not exist, as in the look-up with
        // average cost.
        boolean isExist = WarehouseServerActionManager.getInstance().isCycleWorkSheetPageExist(ws, pg);
        if (!isExist) {
            // The message names both numbers, for example sheet 12 and page 3.
            CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.WorkSheet")+ ws+WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.Page")+pg + WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.doesnotexist"));
            return null;
        }
        CycleCountWorkSheetUI ui = new CycleCountWorkSheetUI();
        // Every row of page pg is fetched, from index 0 up to Integer.MAX_VALUE.
        List result = WarehouseServerActionManager.getInstance().findCycleCountListResults(ws, pg, 0, Integer.MAX_VALUE);
        // The total page count goes into the VO with the current page, so the screen holds both
        // values, for example page 3 of 5.
        int pageCounts = WarehouseServerActionManager.getInstance().getCycleWorkSheetTotalPagesNumber(ws);
        ui.setVO(new CycleCountWorkSheetVO(result, ws, pg, pageCounts));
        return ui;
    }


}
