/*
 * Searches by part number and part type and opens a job process sheet for the matching part.
 * getSearchResultUI reads the two fields, rejects an empty part number with a message, and passes
 * the pair as a PartPK to the static showProcessByPartPk, which other code can also call. That
 * method asks the server for the sheet and returns a JobProcessSheetUI holding it, or null after
 * showing a no-data notice.
 */
package bb.gui.man.shopfloor;

import bb.common.JobProcessSheetResult;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import javax.swing.JTextField;

public class ShopFloorHomePageJobProcessSheetByPartSearchPane extends HomePageDoubleRowSearchPane{

    public ShopFloorHomePageJobProcessSheetByPartSearchPane() {
        super(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.Part"),
                ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.Type"),
                new PartNumberBrowsePane(), new PartTypeComboBox(),
                ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.SetupJobbyPN")
        );
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        JTextField txtPn = ((PartNumberBrowsePane) getComponentOne()).getTextField();
        PartTypeComboBox cbType = (PartTypeComboBox) getComponentTwo();
        String pn = txtPn.getText();
        // Only an exactly empty string is rejected; text made of spaces is passed on to the
        // server.
        if (pn.equalsIgnoreCase("")) {
            CommonUI.showMessage(this,ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.Pleaseinputpartnumber"));
            return null;
        } else {
            String pa = cbType.getSelectedItem().toString();
            PartPK partPk = new PartPK(pn, pa);
            return showProcessByPartPk(partPk);
        }
    }

    public static JobProcessSheetUI showProcessByPartPk(PartPK partPk) {
        JobProcessSheetResult vo = null;
        try {
            // A server error is shown and leaves vo null, so it then falls into the no-data branch
            // below.
            vo = ManServerActionManager.getInstance().getJobProcessSheetResult(partPk,false,"01");
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        // A returned result whose part number is null or empty is treated the same as no result at
        // all.
        if (vo == null || vo.getPartPK().getPartNumber() == null || vo.getPartPK().getPartNumber().equalsIgnoreCase("")) {
            CommonUI.showNoData(AbstractMainUI.getInstance());
            return null;
        } else {

            JobProcessSheetUI ui = new JobProcessSheetUI();
            ui.setVO(vo);
            return ui;
        }
    }
}
