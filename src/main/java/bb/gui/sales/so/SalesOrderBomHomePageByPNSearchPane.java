/*
 * Search pane that takes a part number and a part type and opens the sales BOM view for that pair.
 * getSearchResultUI() returns null, keeping the user on the pane, when the number is blank or no
 * BOM exists for the pair; otherwise it returns the view from BomActionManager.
 */
package bb.gui.sales.so;

import bb.common.BillPK;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.bom.BomActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

/**
 * <p>Description: sales order BOM by part number and part type </p>
 */

public class SalesOrderBomHomePageByPNSearchPane extends HomePageDoubleRowSearchPane {
    public SalesOrderBomHomePageByPNSearchPane() {
        super(SalesUtil.getString("SalesOrderBomHomePageByPNSearchPane.Part"),
              SalesUtil.getString("SalesOrderBomHomePageByPNSearchPane.Type"),
              new PartNumberBrowsePane(),
              new PartTypeComboBox(),
              SalesUtil.getString("SalesOrderBomHomePageByPNSearchPane.2LookUpSalesXBOMbyPN"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        String number = ((PartNumberBrowsePane)getComponentOne()).getText().trim();
        // A trimmed blank number is refused before any BOM lookup.
        if (number.equalsIgnoreCase("")) {
            CommonUI.showMessage(this,SalesUtil.getString("SalesOrderBomHomePageByPNSearchPane.MissingInputMessage"));
            getComponentOne().requestFocus();
            return null;
        }

        // The type is the combo's selected item as text, paired with the number into the BOM key.
        String partType = ((PartTypeComboBox)getComponentTwo()).getSelectedItem().toString();

        BillPK pk=new BillPK(number,partType);

        if(!BomActionManager.isBomExistent(pk)) {
            EngineeringUtil.showBomNotExist(this,pk);
            // Focus returns to the number field with its text selected, so typing replaces the
            // failed number.
            getComponentOne().requestFocus();
            ((PartNumberBrowsePane)getComponentOne()).getTextField().selectAll();
            return null;
        }

        return BomActionManager.showSalesBOMUI(this,pk);
    }
}
