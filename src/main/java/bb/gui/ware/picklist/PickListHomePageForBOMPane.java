/*
 * Builds a three-row search form for a BOM part number, part type and quantity, then asks the
 * warehouse server for that BOM's pick list. getSearchResultUI checks the inputs in a fixed order
 * before any server call: non-empty BOM, numeric quantity, then that the BOM exists. It returns a
 * PickListForBOMUI loaded with the result, or null after telling the user why nothing can be
 * shown.
 */
package bb.gui.ware.picklist;

import bb.common.BillPK;
import bb.common.BomPickListResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.bom.BomActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.math.BigDecimal;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class PickListHomePageForBOMPane extends HomePageMultiRowSearchPane {

    public PickListHomePageForBOMPane() {
        super(
                new String[]{WareHouseUtil.getString("PickListHomePageForBOMPane.BOM"), EngineeringUtil.getString("BomHomePageLookupSearchPane.BomType"), WareHouseUtil.getString("PickListHomePageForBOMPane.Qty")},
                new JComponent[]{new PartNumberBrowsePane(), new PartTypeComboBox(), new JTextField()},
                WareHouseUtil.getString("PickListHomePage.PickListforBOM"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // Trimming means a field holding only spaces counts as empty in the check below.
        String bom = ((PartNumberBrowsePane) getInputComponent(0)).getText().trim();
        String bomType = ((PartTypeComboBox) getInputComponent(1)).getSelectedItem().toString();
        JTextField txtQty = (JTextField) getInputComponent(2);
        // The key is built from the raw inputs before validation, but it is used only after the
        // checks pass.
        BillPK pk = new BillPK(bom, bomType);

        if ("".equalsIgnoreCase(bom)) {
            CommonUI.showMessage(this, WareHouseUtil.getString("PickListHomePageForBOMPane.BOMRequired"));
            ((PartNumberBrowsePane) getInputComponent(0)).requestFocus();
            return null;
        }
        // The quantity label, field and this pane are handed to the check; a false result ends the
        // search with no server call.
        if (!ClientUtil.isDoubleDigit(WareHouseUtil.getString("PickListHomePageForBOMPane.Qty"), txtQty, this)) {
            return null;
        }
        // Existence is checked before the pick-list query, so a mistyped BOM gets a specific
        // message rather than an empty result.
        if (!BomActionManager.isBomExistent(pk)) {
            EngineeringUtil.showBomNotExist(this, pk);
            ((PartNumberBrowsePane) getInputComponent(0)).requestFocus();
            return null;
        }
        // This parse runs only after the numeric check above has accepted the field's text.
        BigDecimal qty = new BigDecimal(ClientUtil.getStringNumber(txtQty.getText()));
        BomPickListResult result = WarehouseServerActionManager.getInstance().getBomPickList(pk, qty);
        // A null result, a null item list and an empty item list are all reported the same way, as
        // no data.
        if (result == null || result.getItems() == null || result.getItems().isEmpty()) {
            CommonUI.showNoData(this);
            return null;
        }
        PickListForBOMUI ui = new PickListForBOMUI();
        ui.setVO(result);
        return ui;
    }
}
