/*
 * Home-page search pane that lists the cycle count rows of one work sheet, filtered by part number
 * and part type. checkData validates the work sheet number once before the result screen is built.
 * The screen is an anonymous CycleCountListResultListUI that reads the three values by index. It
 * calls checkData again through checkInput and pages its results with a count query and a ranged
 * row query on the server.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class CycleCountHomePageSearchByPart extends HomePageMultiRowSearchPane {
    public CycleCountHomePageSearchByPart() {
        super(new String[]{
                    WareHouseUtil.getString("PhysicalInventoryHomePageFinalCommitWorkSheet.WorkSheet"),
                    WareHouseUtil.getString("PhysicalInventoryHomePageSearchByPart.PartNumber"),
                    WareHouseUtil.getString("PhysicalInventoryHomePageSearchByPart.PartType")},
                new JComponent[]{new JTextField(), new PartNumberBrowsePane(), new PartTypeComboBox()},
                WareHouseUtil.getString("PhysicalInventoryHomePageSearchByPartCCFree.2SearchbyPart"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        String wsNumber =  ((JTextField) getComponent(1)).getText();
        // An invalid sheet returns null, so no result screen opens.
        if (!checkData(wsNumber))
            return null;

        CycleCountListResultListUI ui = new CycleCountListResultListUI() {
            private String getPartNumber() {
                // Index 1 is read as the part number and index 2 as the part type; both are passed
                // to the server unchanged.
                return (String)getValue(1);
            }
            private String getPartType() {
                return (String)getValue(2);
            }
            private Integer getWsNumber() {
                // A missing work sheet value gives null instead of a parse error.
                if (getValue(0) == null) return null;
                return new Integer((String)getValue(0));
            }

            public boolean checkInput() throws ServerActionException{
                // Re-runs the same validation, messages included, on the value the list screen
                // holds.
                return CycleCountHomePageSearchByPart.this.checkData((String)getValue(0));
            }

            public int getTotalCount() throws ServerActionException {
                // The count query and the row query take the same three filters, so the total
                // matches the rows being paged through.
                return WarehouseServerActionManager.getInstance().getCycleCountListByPartNumberCount(getWsNumber(), getPartNumber(), getPartType());
            }
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException{
                // firstIndex and maxLength select one slice of rows; for example, 50 and 25 ask
                // for up to 25 rows starting at index 50.
                return WarehouseServerActionManager.getInstance().findCycleCountListByPartNumber(getWsNumber(), getPartNumber(), getPartType(), firstIndex, maxLength);
            }
            public String getHeaderTitle() {
                return WareHouseUtil.getString("CycleCountHomePageSearchByPart.CycleCountWorkSheet");
            }
        };
        return ui;
    }

    private boolean checkData (String wsNumber) throws ServerActionException {
        // Empty input is rejected; non-numeric text shows a message and returns false.
        if (null == wsNumber || "".equals(wsNumber)) {
            CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryHomePageSearchByPart.WorkSheetrequried"));
            return false;
        }
        int ws;
        try {
            // new Integer throws NumberFormatException for text such as 12a or for a value beyond
            // int range such as 99999999999; both cases show the integer message.
            ws = new Integer(wsNumber);
        } catch (NumberFormatException e) {
            CommonUI.showMessage(this, WareHouseUtil.getString("DigitalTextField.InputcantbeemptyAndMustBeInteger"));
            return false;
        }
        // Only a successfully parsed number reaches the server existence check.
        boolean isExist = WarehouseServerActionManager.getInstance().isCycleWorkSheetExist(ws);
        if (!isExist) {
            CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryHomePageFinalCommitWorkSheet.WorkSheet")+ ws+WareHouseUtil.getString("PhysicalInventoryHomePageFinalCommitWorkSheet.doesnotexist"));
            return false;
        }
        return true;
    }
}
