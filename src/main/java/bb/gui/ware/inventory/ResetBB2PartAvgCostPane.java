/*
 * Home-page pane that resets a part's average cost. Three inputs give the part number, part type
 * and where the part comes from, and the pane's action button triggers the reset.
 * getSearchResultUI checks that the part exists, asks for confirmation, calls the server reset and
 * reports success. It returns null on every path, so no result screen opens.
 */
package bb.gui.ware.inventory;

import bb.common.BB2Part;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

public class ResetBB2PartAvgCostPane extends HomePageMultiRowSearchPane {

    public ResetBB2PartAvgCostPane() {
        super(new String []{EngineeringUtil.getString("PartHomePageBaseSearchPane.PartNumber"),
                             EngineeringUtil.getString("PartHomePageBaseSearchPane.PartType"),
                             WareHouseUtil.getString("WarehouseHomePageLookupPartOnhandPane.PartFrom")},
            new JComponent []{new PartNumberBrowsePane(), new PartTypeComboBox(),new PartFromComboBox()}, 
                        WareHouseUtil.getString("ResetBB2PartAvgCostPane.ResetAvgCost"));

    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // The inputs are read from child indexes 1, 3 and 5 and cast to their concrete types, and
        // all three values together identify the BB2Part.
        String pn = ((PartNumberBrowsePane)getComponent(1)).getText();
        String type = ((PartTypeComboBox)getComponent(3)).getSelectedItem().toString();
        String from = ((PartFromComboBox)getComponent(5)).getSelectedItem().toString();
        BB2Part part = new BB2Part(pn, type, from);
        // When the part is missing, only a notice is shown and nothing is sent to the server.
        if (!PartActionManager.isPartExistent(part.getPartPk())) {
            EngineeringUtil.showPartNotExist(this, part.getPartPk());
        } else {
            String message = WareHouseUtil.getString("ResetBB2PartAvgCostPane.Areyousurewanttoresetcostforpart", part.getPartNumber());
            int answer = CommonUI.showWarningConfirm(this, message, JOptionPane.YES_NO_OPTION);
            // Any answer other than YES_OPTION skips the reset and leaves the cost unchanged.
            if (answer == JOptionPane.YES_OPTION) {
                EngServerActionManager.getInstance().resetBB2PartAvgCost(part);
                CommonUI.showSuccess(this);
            }
        }
        return null;

    }
}
