/*
 * Read-only detail window for one vendor contract price item. setVO copies a loaded item into the
 * display fields and remembers it. The retrieveVO methods fetch items from the purchasing server
 * by key. The edit button opens VendorContractPriceItemEditUI on the remembered item in a new tab.
 * Labels take the contract currency from the parent window and the company currency from the
 * company settings, in the same way as the edit window.
 */
package bb.gui.pur.vcp;

import bb.common.PartPK;
import bb.common.VendorContractPriceItemPK;
import bb.common.VendorContractPriceItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class VendorContractPriceItemUI extends ClientUI implements DetailUI {

    /**
     * Item last given to setVO or found by retrieveVO(Object), and null until one of them
     * succeeds. The edit button, retrieveVO() and getLookUpPK all read it.
     */
    VendorContractPriceItemVO vo;

    ButtonPane windowButtonPane = ButtonPaneFactory
            .createButtonPane("help,refresh@false,edit|close");

    JPanel mainPane = new JPanel(new TableLayout());

    JLabel lbPart = new JLabel(SalesUtil.getString("ContractPriceItemUI.Part"));

    PartPKPane txtPart = new PartPKPane();

    JLabel lbListPrice = new JLabel();

    DisplayTextField txtListPrice = new DisplayTextField();

    JLabel lbDiscount = new JLabel(SalesUtil.getString("ContractPriceItemUI.Discount"));

    DisplayTextField txtDiscount = new DisplayTextField();

    JLabel lbComments = new JLabel(SalesUtil.getString("ContractPriceItemUI.Comments"));

    JTextAreaLabel txtComments = new JTextAreaLabel();

    JLabel lbRMBListPrice = new JLabel();

    DisplayTextField txtRMBListPrice = new DisplayTextField();

    JLabel lbRMBCost = new JLabel();

    DisplayTextField txtRMBCost = new DisplayTextField();

    JLabel lbRMBStdCost = new JLabel();

    DisplayTextField txtRMBStdCost = new DisplayTextField();

    JLabel lbDescription = new JLabel(SalesUtil.getString("ContractPriceItemUI.Description"));

    JTextAreaLabel txtDescription = new JTextAreaLabel();

    VendorContractPriceUI parent;

    public VendorContractPriceItemUI(VendorContractPriceUI parent) {

        this.parent = parent;
        this.setTitle(PurchasingUtil.getString("VendorContractPriceItemUI.VendorContractPriceItem"));
        // Any exception from building the layout or setting up the window is printed and
        // swallowed, so construction still completes.
        try {
            init();
            ClientUtil.setupWindow(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {

        String currency = CompanySettingServerActionManager.getInstance().getCompanyCurrency();
        lbListPrice.setText(parent.vo.getCurrency() + " "
                + SalesUtil.getString("ContractPriceItemUI.ListPrice"));
        lbRMBListPrice.setText(currency
                + " " + SalesUtil.getString("ContractPriceItemUI.ListPrice"));
        lbRMBCost.setText(currency
                + " " + SalesUtil.getString("ContractPriceItemUI.Cost"));
        lbRMBStdCost.setText(currency
                + " " + SalesUtil.getString("ContractPriceItemUI.StdCost"));

        txtListPrice.setColumns(20);
        txtDescription.setRows(3);

        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        txtComments.setRows(3);

        this.add(mainPane);

        this.add(windowButtonPane, "South");

        mainPane.add(lbPart);
        mainPane.add(txtPart);

        mainPane.add(lbListPrice);
        mainPane.add(txtListPrice);

        mainPane.add(lbDiscount);
        mainPane.add(txtDiscount);

        mainPane.add(lbComments);
        mainPane.add(new JScrollPane(txtComments));

        mainPane.add(lbRMBListPrice);
        mainPane.add(txtRMBListPrice);

        mainPane.add(lbRMBCost);
        mainPane.add(txtRMBCost);

        mainPane.add(lbRMBStdCost);
        mainPane.add(txtRMBStdCost);

        mainPane.add(lbDescription);
        mainPane.add(new JScrollPane(txtDescription));

        // The editor receives this same parent and vo object, so the changes it saves are written
        // into the object this window holds.
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                AbstractMainUI.getInstance().showTab(
                        new VendorContractPriceItemEditUI(parent, vo));
            }
        });

    }

    /**
     * A null item is ignored and the previous one stays. Values go straight to the display fields,
     * without the ClientUtil number formatting that the edit window applies.
     */
    public void setVO(VendorContractPriceItemVO vo) {
        if (vo == null)
            return;
        this.vo = vo;
        txtPart.setPK(new PartPK(vo.getPk().getPartNumber(), vo.getPk().getPartType()));
        txtListPrice.setText(vo.getListPrice());
        txtDiscount.setText(vo.getDiscount());
        txtComments.setText(vo.getComments());
        txtRMBListPrice.setText(vo.getBb2ListPrice());
        txtRMBCost.setText(vo.getBb2AvgCost());
        txtRMBStdCost.setText(vo.getBb2StdCost());
        txtDescription.setText(vo.getDescription());
    }

    /**
     * Fetches a fresh copy using the current item's key. Unlike retrieveVO(Object), it does not
     * store the result in vo.
     */
    public Object retrieveVO() throws ServerActionException {
        return PurchasingServerActionManager.getInstance().getVendorContractPriceItem(vo.getPk());
    }

    /**
     * A null key reloads the current item, and a non-null key must be a VendorContractPriceItemPK
     * or the cast throws ClassCastException. A found item replaces vo and is returned. If the
     * server returns null, vo is kept and null is returned.
     */
    public Object retrieveVO(Object pk) throws ServerActionException {
        VendorContractPriceItemVO vo1;
        if (pk == null)
            vo1 = PurchasingServerActionManager.getInstance().getVendorContractPriceItem(vo.getPk());
        else
            vo1 = PurchasingServerActionManager.getInstance().getVendorContractPriceItem(
                    (VendorContractPriceItemPK) pk);

        if (vo1 != null) {
            vo = vo1;
            return vo;
        } else
            return null;
    }

    /**
     * Sets the quick-search text as the contract number on the key from vo.getPk() and returns
     * that key with its part number and type unchanged. For example, the text C-2 gives a key for
     * the same part in contract C-2.
     */
    public Object getLookUpPK(String quickSearchText) {
        VendorContractPriceItemPK pk = vo.getPk();
        pk.setContractNumber(quickSearchText);
        return pk;
    }
}
