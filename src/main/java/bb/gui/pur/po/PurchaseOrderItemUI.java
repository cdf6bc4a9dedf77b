/*
 * Shows a read-only window for one purchase order item: the general pane on top, the comment and
 * private-note pane below it, and a tab pane with the part's vendors and, when present, its
 * manufacturers. A caller constructs the window and then calls setVO. setVO copies the item's
 * values into the general pane's fields, toggles the NA-only row and then enables the reference
 * buttons through setComponentPropertiesAfterSettingData. hiddenVendorAndVersion hides the
 * revision row, the first reference row and the whole tab pane.
 */
package bb.gui.pur.po;

import bb.common.BB2Part;
import bb.common.PurchaseOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartVendorTable;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.MfrTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class PurchaseOrderItemUI extends ClientUI {
    BorderLayout borderLayout1 = new BorderLayout();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|close");
    PurchaseOrderItemVO vo = null;
    JPanel mainPane = new JPanel();
    BorderLayout mainPaneLayout = new BorderLayout();
    MfrTable table = new MfrTable();
    JLabel lbManuf = new JLabel();
    JPanel manufPane = new JPanel();
    BorderLayout manufLayout = new BorderLayout();
    JPanel manufCommentPane = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    CommentNotePane commentPane = new CommentNotePane(true);
    PurchaseOrderItemGeneralPane generalPane = new PurchaseOrderItemGeneralPane();
    /**
     * Not created inline because its fourth constructor argument comes from the isTool flag passed
     * to this window.
     */
    PartVendorTable vendorTable;
    JTabbedPane tab = new JTabbedPane();

    public PurchaseOrderItemUI(boolean isTool) {
        // Must exist before init runs, because init wraps it in a scroll pane and adds it as the
        // vendor tab.
        vendorTable = new PartVendorTable(false, false, false, isTool);
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        setTitle(PurchasingUtil.getString("PurchaseOrderItemUI.Title"));
        setLayout(borderLayout1);
        mainPane.setLayout(mainPaneLayout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        lbManuf.setText(PurchasingUtil.getString("PurchaseOrderItemUI.Manufacturer"));
        manufPane.setLayout(manufLayout);
        manufLayout.setHgap(0);
        manufLayout.setVgap(5);
        manufCommentPane.setLayout(borderLayout2);
        borderLayout2.setVgap(5);
        add(buttonPane, BorderLayout.SOUTH);
        add(mainPane, BorderLayout.CENTER);
        manufCommentPane.add(manufPane, BorderLayout.CENTER);
        manufCommentPane.add(commentPane, BorderLayout.NORTH);
        manufPane.add(tab, BorderLayout.CENTER);
        mainPane.add(generalPane, BorderLayout.NORTH);
        tab.add(new JScrollPane(vendorTable), PurchasingUtil.getString("OnOrderWOTable.Vendor"));
        // The manufacturer table is placed in jScrollPane1 here, but that scroll pane becomes a
        // tab only in setVO, when manufacturers exist.
        jScrollPane1.getViewport().add(table, null);
        mainPane.add(manufCommentPane, BorderLayout.CENTER);
    }

    public void setVO(PurchaseOrderItemVO vo) {
        // A null item is ignored, so the window keeps showing whatever was set before.
        if (vo == null) return;
        this.vo = vo;
        // For purchase order "P100" and item "3" the title becomes "P100.3 " followed by the
        // localized properties text.
        setTitle(vo.getPk().getPurchaseOrderNumber() + "." + vo.getPk().getPurchaseOrderItemNumber() + " "
                + PurchasingUtil.getString("PurchaseOrderUI.Properties"));
        generalPane.txtPO.setText(vo.getPk().getPurchaseOrderNumber());
        generalPane.txtItem.setText(vo.getPk().getPurchaseOrderItemNumber());
        // The same number/type/from triple is built again below for the vendor table.
        BB2Part bb2Part = new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());
        generalPane.partPane.setBB2Part(bb2Part);
        generalPane.txtRev.setBB2Part(bb2Part, vo.getRevision());
        generalPane.txtPartDesc.setText(vo.getDescription());

        // Quantities are formatted from their toString text, while extended price below is shown
        // as the raw toString with no formatting.
        generalPane.txtQty.setText(ClientUtil.getStringNumber(vo.getQuantityOrdered().toString()));
        generalPane.txtRec.setText(ClientUtil.getStringNumber(vo.getQuantityReceived().toString()));
        generalPane.txtRef1.setText(vo.getReferenceDoc1());

        generalPane.txtCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getCostPerUnit()));
        generalPane.txtTaxPrice.setText(ClientUtil.getNumberStringControlledDecimal(vo.getCostPerUnitWithTax()));
        generalPane.txtUnit.setText(vo.getUnit());
        generalPane.txtPoUnit.setText(vo.getPoUnit());
        generalPane.txtPoUnitQty.setText(ClientUtil.getNumberString(vo.getPoUnitQty(), 4));
        generalPane.txtExtPrice.setText(vo.getApNet().toString());
        generalPane.txtDiscount.setText(ClientUtil.getStringNumber(vo.getDiscount().toString()));

        generalPane.txtDateReq.setText(ClientUtil.getDateLocalString(vo.getDateRequired()));
        // String concatenation turns a delay of 3 into "3".
        generalPane.txtDelay.setText(vo.getDelayDays() + "");

        generalPane.txtStatus.setText(vo.getStatus());
        generalPane.txtRef2.setText(vo.getReferenceDoc2());
        generalPane.txtTaxRate.setText(ClientUtil.getNumberString(vo.getTaxRate()));
        commentPane.setComments(vo.getItemComments());
        commentPane.setPrivateNote(vo.getItemPrivateNotes());
        vendorTable.installTableData(new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom()));

        // The value is always written, but the row is shown only when the part number is "NA"
        // ignoring case, so "na" also shows it.
        generalPane.txtIcrRequiredWhenNAReceiver.setValue(vo.isIcrRequiredWhenReceiverNa());
        if ("NA".equalsIgnoreCase(vo.getPartNumber())) {
            generalPane.txtIcrRequiredWhenNAReceiver.setVisible(true);
            generalPane.lbIcrRequiredWhenNAReceiver.setVisible(true);
        } else {
            generalPane.txtIcrRequiredWhenNAReceiver.setVisible(false);
            generalPane.lbIcrRequiredWhenNAReceiver.setVisible(false);
        }

        // The manufacturer tab is added only for a non-null, non-empty list; otherwise only the
        // vendor tab appears.
        if (vo.getPurchaseOrderItemManufacturer() != null && !vo.getPurchaseOrderItemManufacturer().isEmpty()) {
            tab.add(jScrollPane1, PurchasingUtil.getString("UpdatePurchaseOrderItemUI.Manufacturer"));
            table.installTableData(vo.getPurchaseOrderItemManufacturer());
        }
        // Must come after the reference texts are set, since it decides button state from them.
        setComponentPropertiesAfterSettingData();
    }

    /**
     * Enables each reference button only when its field holds text; a field holding only spaces
     * still counts as non-empty and enables its button.
     */
    public void setComponentPropertiesAfterSettingData() {
        if (generalPane.txtRef1.getText().equalsIgnoreCase("")) {
            generalPane.btnRef1.setEnabled(false);
        } else {
            generalPane.btnRef1.setEnabled(true);
        }
        if (generalPane.txtRef2.getText().equalsIgnoreCase("")) {
            generalPane.btnRef2.setEnabled(false);
        } else {
            generalPane.btnRef2.setEnabled(true);
        }
    }

    public void hiddenVendorAndVersion() {
        // Hides the revision label and field, the first reference label and pane, and the whole
        // tab pane with its vendor and manufacturer tables; the second reference row stays
        // visible.
        JComponent[] component = {generalPane.lbRevision, generalPane.txtRev, tab, generalPane.ref1Pane, generalPane.lbRefDoc1};
        for (JComponent com : component) {
            com.setVisible(false);
        }
    }
}
