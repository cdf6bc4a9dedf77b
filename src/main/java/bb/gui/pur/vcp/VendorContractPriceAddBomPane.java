/*
 * Asks for a BOM number and a part type, then opens the screen that adds that BOM's parts to a
 * vendor contract. The list UI, contract number and contract name passed in are only held so that
 * they can be handed on to AddBOMToVendorContractPriceUI. add() checks, in order, that a number
 * was entered, that the part exists and that its bill exists. Each failure shows a message and
 * returns false, and on success the new screen opens in a main window tab.
 */
package bb.gui.pur.vcp;

import bb.common.BillPK;
import bb.common.BillWithPartInfoResult;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * 添加Bom的"添加面板"
 */
public class VendorContractPriceAddBomPane extends AddActionPane {

    JLabel lbBom =
            new JLabel(SalesUtil.getString("ContractPriceAddBomPane.BOM"));
    BillNumberBrowsePane txtBom = new BillNumberBrowsePane();
    JLabel lbType =
            new JLabel(SalesUtil.getString("ContractPriceAddBomPane.Type"));
    PartTypeComboBox txtType = new PartTypeComboBox();
    VendorContractPriceItemListUI listUI;
    String contractNumber;
    String contractName;

    public VendorContractPriceAddBomPane(VendorContractPriceItemListUI listUI,
                                         String contractNumber,
                                         String contractName) {
        this.listUI = listUI;
        this.contractNumber = contractNumber;
        this.contractName = contractName;
        setLayout(new TableLayout());

        add(lbBom);
        add(txtBom);
        add(lbType);
        add(txtType);
        ClientUtil.setRequisiteLabel(lbBom);
        // Focus is requested on the event queue so that it runs after the constructor returns and
        // the pane has been placed in its dialog.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                txtBom.requestFocus();
            }
        });
    }

    public boolean add() throws Exception {
        String bomNumber = txtBom.getText();
        // The part type comes from the combo's selected item, and it forms both the part key and
        // the bill key together with the BOM number.
        String type = txtType.getSelectedItem().toString();

        PartPK pk = new PartPK(bomNumber, type);
        BillPK billPK = new BillPK(bomNumber, type);

        // check for bomNumber value
        if ("".equalsIgnoreCase(bomNumber)) {
            CommonUI.showMessage(this,
                                 SalesUtil.getString("ContractPriceAddBomPane.BOMrequired"));
            return false;
        }

        // check for whether the part exists
        if (!PartActionManager.isPartExistent(pk)) {
            // The part is checked before the bill, so an unknown part number gets the
            // part-not-found message rather than the BOM one.
            EngineeringUtil.showPartNotExist(this, pk);
            return false;
        }

        // check for whether the bom exist
        BillWithPartInfoResult bil =
                EngServerActionManager.getInstance().
                getBillWithPartInfoByBillPk(billPK, ClientContext.
                                            getLanguageCode());
        // A null result means the part exists but has no bill for this type, or no result was
        // returned for the current language code.
        if (bil == null) {
            EngineeringUtil.showBomNotExist(this, billPK);
            return false;
        }

        // The BOM screen opens as a separate tab. true is returned right after, without waiting
        // for any items to be saved there.
        AbstractMainUI.getInstance().showTab(getAddBOMToVendorContractPriceUI(
                bil));
        return true;
    }

    /**
     * No following UI is given, because the next step has already opened as a tab in add().
     */
    public ClientUI getFollowingUI() throws Exception {
        return null;
    }

    public ClientUI getAddBOMToVendorContractPriceUI(BillWithPartInfoResult bill) {
        return new AddBOMToVendorContractPriceUI(bill, listUI, contractNumber,
                                                 contractName);
    }
}
