/*
 * Home-page search pane that finds a sales part list from a part number and a part type. The
 * number comes from a part-number browse field and the type from a combo box, and together they
 * form a BillPK. That key is first checked for an existing BOM, and only then used to fetch the
 * bill's sales result from the engineering server and show it in a SalesPartListUI.
 */
package bb.gui.sales.so;

import bb.common.BillPK;
import bb.common.BillSalesResult;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.bom.BomActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

public class SalesOrderPartListHomePageByPNSearchPane extends HomePageDoubleRowSearchPane {

    public SalesOrderPartListHomePageByPNSearchPane() {
        super(SalesUtil.getString("SalesOrderPartListHomePageByPNSearchPane.Part"), SalesUtil.getString("SalesOrderPartListHomePageByPNSearchPane.Type"), new PartNumberBrowsePane(), new PartTypeComboBox(), SalesUtil.getString("SalesOrderPartListHomePageByPNSearchPane.2LookUpSalesPartListbyPN"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // The text is trimmed first, so input of only spaces counts as missing. On missing input
        // or a missing BOM, the method shows a message, refocuses the field and returns null
        // instead of a result UI.
        String number = ((PartNumberBrowsePane) getComponentOne()).getText().trim();
        if (number.equalsIgnoreCase("")) {
            CommonUI.showMessage(this, SalesUtil.getString("SalesOrderPartListHomePageByPNSearchPane.Missinginputpleaseinputagain"));
            getComponentOne().requestFocus();
            return null;
        }

        String partType = ((PartTypeComboBox) getComponentTwo()).getSelectedItem().toString();
        BillPK pk = new BillPK(number, partType);

        // When the BOM is missing, the whole typed number is also selected, so the next entry
        // replaces it.
        if (!BomActionManager.isBomExistent(pk)) {
            EngineeringUtil.showBomNotExist(this, pk);
            getComponentOne().requestFocus();
            ((PartNumberBrowsePane) getComponentOne()).getTextField().selectAll();
            return null;
        } else {
            BillSalesResult result = EngServerActionManager.getInstance().getBillSalesResult(pk);
            SalesPartListUI ui = new SalesPartListUI();
            ui.setVO(result);
            return ui;
        }
    }
}
