/*
 * Lets the user type a bill number and pick a part type, then asks the engineering server for that
 * bill's detail cost and shows it in a BOM cost screen. A blank number, or a bill with no cost
 * result, only shows a message and opens no screen.
 */
package bb.gui.plan.home;

import bb.common.BillDetailCostResult;
import bb.common.BillPK;
import bb.common.PartPK;
import bb.gui.ClientContext;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.bom.BomCostUI;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.plan.PlanningUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

public class PlanningHomePageBomCostLookupPane extends HomePageDoubleRowSearchPane {
    public PlanningHomePageBomCostLookupPane() {
        super(PlanningUtil.getString("PlanningHomePageBomCostLookupPane.Super"),
              PlanningUtil.getString("PlanningHomePageBomCostLookupPane.Type"),
              new BillNumberBrowsePane(),
              new PartTypeComboBox(),
              PlanningUtil.getString("PlanningHomePageBomCostLookupPane.2LookUpBOMCost"));        
    }

    /**
     * Returns the screen to open, or null when a message was shown instead; the typed number is
     * trimmed and the type is taken from the selected item's string form.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        String billNumber = ((BillNumberBrowsePane) getComponentOne()).getText().trim();
        String billType = ((PartTypeComboBox) getComponentTwo()).getSelectedItem().toString();
        
        BillPK billPK = new BillPK();
        PartPK partPK = new PartPK();
        
        billPK.setBillNumber( billNumber );
        billPK.setBillType( billType );
        partPK.setPartNumber(billNumber);
        partPK.setPartType(billType);
        
        // This check runs after the keys are filled but before any server call, so an empty or
        // all-blank entry never reaches the server.
        if( billNumber.equals("")) {
            CommonUI.showMessage(this, PlanningUtil.getString("PlanningHomePageBomCostLookupPane.BOMrequired"));
            return null;
        }        
        ClientUI ui;
        String langCode = ClientContext.getLanguageCode();
        // The client's current language code goes with the bill key; a null result is treated as
        // no cost found.
        BillDetailCostResult vo = EngServerActionManager.getInstance().getBillDetailCostResult(billPK, langCode);
        if(vo != null) {
            ui = new BomCostUI();
            ((BomCostUI) ui).setVO(vo);
            return ui;
        }
        else{
            // The message gets the bill number as its first argument and the bill type as its
            // second.
            CommonUI.showMessage(this, 
                                 PlanningUtil.getString("PlanningHomePageBomCostLookupPane.NoBOMcostfound", 
                                 new String[]{billPK.getBillNumber(), billPK.getBillType()}));
            return null;
        }

    }
}
