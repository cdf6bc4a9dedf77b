/*
 * Builds a read-only panel that shows the general fields of one purchase order item in two
 * side-by-side label/value columns, with the part description along the bottom. The panel only
 * lays out components. Its fields are package-private, and PurchaseOrderItemUI writes each value
 * into them directly and decides which rows are visible. Each of the two reference-document fields
 * has a browser button. The button reads the text shown at click time, cuts it down to a document
 * number and opens the matching work order or purchase order window.
 */
package bb.gui.pur.po;

import bb.gui.ClientUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.POBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.wo.workorder.WorkOrderActionManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class PurchaseOrderItemGeneralPane extends JPanel {
    BorderLayout borderLayout1 = new BorderLayout();
    StatusTextField txtStatus = new StatusTextField();
    JPanel leftPane = new JPanel();
    JLabel lbOrder = new JLabel();
    POBrowserPane txtPO = new POBrowserPane();
    JTextField txtRec = new DisplayTextField();
    JLabel lbQty = new JLabel();
    JLabel lbUnit = new JLabel();
    JLabel lbCostUnit = new JLabel();
    JLabel lbItem = new JLabel();
    GridLayout gridLayout1 = new GridLayout();
    PartPKPane partPane = new PartPKPane();
    /**
     * Layout for rightPane, not leftPane; leftPane uses mainPaneLayout1 below, so check which one
     * a change targets.
     */
    TableLayout mainPaneLayout = new TableLayout(10, 3);
    JPanel centerPane = new JPanel();
    JTextField txtQty = new DisplayTextField();
    TableLayout mainPaneLayout1 = new TableLayout(10, 3);
    JLabel lbDateReq = new JLabel();
    JLabel lbRefDoc1 = new JLabel();
    JTextField txtItem = new DisplayTextField();
    JPanel ref1Pane = new JPanel();
    JTextField txtRef1 = new DisplayTextField();
    BrowserButton btnRef1 = new BrowserButton();
    JLabel lbStatus = new JLabel();
    JLabel lbRefDoc2 = new JLabel();
    JLabel lbExtPrice = new JLabel();
    JLabel lbDiscount = new JLabel();
    JTextField txtCost = new DisplayTextField();
    JLabel lbPO = new JLabel();
    JTextField txtExtPrice = new DisplayTextField();
    JTextField txtUnit = new DisplayTextField();
    JTextField txtPoUnit = new DisplayTextField();
    JTextField txtPoUnitQty = new DisplayTextField();
    JLabel lbRevision = new JLabel();
    JLabel lbPart = new JLabel();
    JPanel rightPane = new JPanel();
    RevisionBrowserPane txtRev = new RevisionBrowserPane();
    JPanel ref2Pane = new JPanel();
    JTextField txtRef2 = new DisplayTextField();
    BrowserButton btnRef2 = new BrowserButton();
    JPanel dateReqPane = new JPanel();
    JPanel delayPane = new JPanel();
    JLabel lbDelay1 = new JLabel();
    JTextField txtDelay = new DisplayTextField();
    JLabel lbDelay2 = new JLabel();
    JTextField txtDateReq = new DisplayTextField();
    JPanel descPane = new JPanel();
    BorderLayout descLayout = new BorderLayout();
    JLabel lbPartDesc = new JLabel();
    JTextAreaLabel txtPartDesc = new JTextAreaLabel();
    JPanel panel = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JTextField txtDiscount = new DisplayTextField();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    /**
     * Unlike its neighbours this is a plain JTextField; init makes it non-editable so it behaves
     * as a display field.
     */
    JTextField txtTaxRate = new JTextField();
    JLabel jLabel1 = new JLabel();
    JTextField txtTaxPrice = new DisplayTextField();
    /**
     * Only the label text is fixed here; PurchaseOrderItemUI.setVO shows this row and its value
     * field only for "NA" parts.
     */
    JLabel lbIcrRequiredWhenNAReceiver = new JLabel(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.NAReceiveNeedIR"));
    BooleanTextField txtIcrRequiredWhenNAReceiver = new BooleanTextField();

    public PurchaseOrderItemGeneralPane() {
        init();
    }

    /**
     * Sets up labels, sizes and listeners first, then nests the sub-panels: leftPane and rightPane
     * go into centerPane, which fills the body, and descPane goes below.
     */
    private void init() {
        leftPane.setLayout(mainPaneLayout1);
        setLayout(borderLayout1);
        lbOrder.setText(PurchasingUtil.getString(
                "PurchaseOrderItemGeneralPane.ReceiveedQty"));
        lbQty.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.Qty"));
        lbUnit.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.Unit"));
        lbCostUnit.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.CostUnit"));
        lbItem.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.Item"));
        // centerPane holds exactly leftPane and rightPane, so the grid gives the two columns equal
        // width with 10-pixel gaps.
        gridLayout1.setColumns(2);
        gridLayout1.setHgap(10);
        gridLayout1.setVgap(10);
        ref2Pane.setLayout(new BorderLayout());
        // The listeners only delegate, and the handlers read the field text at click time, so a
        // button opens whatever reference is displayed then.
        btnRef1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnRef1_actionPerformed(e);
            }
        });
        btnRef2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnRef2_actionPerformed(e);
            }
        });
        // Keeps the delay field 30 to 50 pixels wide so the required-date field in the centre of
        // dateReqPane takes the remaining width.
        txtDelay.setMinimumSize(new Dimension(30, 22));
        txtDelay.setPreferredSize(new Dimension(30, 22));
        txtDelay.setMaximumSize(new Dimension(50, 22));
        txtDelay.setHorizontalAlignment(SwingConstants.RIGHT);
        centerPane.setLayout(gridLayout1);
        lbDateReq.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.DateReq"));
        lbRefDoc1.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.RefDoc1"));
        ref1Pane.setLayout(new BorderLayout());
        descPane.setLayout(descLayout);
        lbPartDesc.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.PartDescription"));
        centerPane.setBorder(null);
        setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.GeneralInformation"),
                new Insets(3, 10, 10, 10)));
        panel.setLayout(borderLayout4);
        borderLayout4.setHgap(5);
        jPanel1.setLayout(borderLayout5);
        jLabel1.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.TaxRate"));
        borderLayout5.setHgap(5);
        txtTaxRate.setEditable(false);
        txtTaxRate.setText("");
        txtDiscount.setPreferredSize(new Dimension(80, 24));
        descLayout.setHgap(10);
        ref1Pane.add(btnRef1, BorderLayout.EAST);
        ref1Pane.add(txtRef1, BorderLayout.CENTER);
        lbStatus.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.Status"));
        lbRefDoc2.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.RefDoc2"));
        lbExtPrice.setEnabled(true);
        lbExtPrice.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.ExtPrice"));
        lbDiscount.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.Discount"));
        lbPO.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.PO"));
        lbRevision.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.Revision"));
        lbPart.setEnabled(true);
        lbPart.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.Part"));
        rightPane.setLayout(mainPaneLayout);
        // With txtDelay between them, the row reads as the required date followed by "+ n days".
        lbDelay1.setText("+");
        lbDelay2.setText(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.Days"));
        dateReqPane.setLayout(new BorderLayout());
        delayPane.setLayout(new BorderLayout());
        delayPane.add(lbDelay1, BorderLayout.WEST);
        delayPane.add(txtDelay, BorderLayout.CENTER);
        delayPane.add(lbDelay2, BorderLayout.EAST);
        dateReqPane.add(txtDateReq, BorderLayout.CENTER);
        dateReqPane.add(delayPane, BorderLayout.EAST);
        // Each label is added right before its value component, and the sequence of add calls
        // decides row order, so a new row needs both adds at the intended place.
        centerPane.add(leftPane, null);
        leftPane.add(lbPO, null);
        leftPane.add(txtPO, null);
        leftPane.add(lbItem, null);
        leftPane.add(txtItem, null);
        leftPane.add(lbPart, null);
        leftPane.add(partPane, null);
        leftPane.add(lbRevision, null);
        leftPane.add(txtRev, null);
        leftPane.add(lbQty, null);
        leftPane.add(txtQty, null);
        leftPane.add(lbOrder, null);
        leftPane.add(txtRec, null);
        leftPane.add(lbUnit, null);
        leftPane.add(txtUnit, null);
        // These two labels are created inline with no field, so their text cannot be changed later
        // through this class.
        leftPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.PurUnit")), null);
        leftPane.add(txtPoUnit, null);
        leftPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.PurUnitQty")), null);
        leftPane.add(txtPoUnitQty, null);
        centerPane.add(rightPane, null);
        rightPane.add(lbCostUnit, null);
        rightPane.add(txtCost, null);
        rightPane.add(new JLabel(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.CostWithTax")), null);
        rightPane.add(txtTaxPrice, null);
        rightPane.add(lbExtPrice, null);
        rightPane.add(txtExtPrice, null);
        rightPane.add(lbDiscount, null);
        // This cell packs two values: the discount field on the west and, in jPanel1, the tax-rate
        // label and field filling the rest.
        rightPane.add(panel, null);
        panel.add(txtDiscount, BorderLayout.WEST);
        panel.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(txtTaxRate, BorderLayout.CENTER);
        jPanel1.add(jLabel1, BorderLayout.WEST);

        // Sits between the discount and required-date rows; its visibility is set per item by
        // PurchaseOrderItemUI.
        rightPane.add(lbIcrRequiredWhenNAReceiver, null);
        rightPane.add(txtIcrRequiredWhenNAReceiver, null);

        rightPane.add(lbDateReq, null);
        rightPane.add(dateReqPane, null);
        rightPane.add(lbRefDoc1, null);
        rightPane.add(ref1Pane, null);
        rightPane.add(lbRefDoc2, null);
        rightPane.add(ref2Pane, null);
        rightPane.add(lbStatus, null);
        rightPane.add(txtStatus, null);
        ref2Pane.add(txtRef2, BorderLayout.CENTER);
        ref2Pane.add(btnRef2, BorderLayout.EAST);
        // The two-column grid takes the centre and the description row is fixed to the bottom,
        // label on the west, text filling the width.
        add(centerPane, BorderLayout.CENTER);
        add(descPane, BorderLayout.SOUTH);
        descPane.add(txtPartDesc, BorderLayout.CENTER);
        descPane.add(lbPartDesc, BorderLayout.WEST);
    }

    /**
     * Opens the document named in the first reference field. For example, "W1234.5" becomes
     * "W1234" and opens that work order, "P100.2" becomes "P100" and opens that purchase order,
     * and "X9" opens nothing.
     */
    void btnRef1_actionPerformed(ActionEvent e) {
        String ref = txtRef1.getText();
        // The empty test runs before trimming, so text of only spaces passes here, trims to "" and
        // matches neither prefix below.
        if (ref == null || ref.equals("")) return;
        // strip the item suffix, then open the referenced work order or purchase order
        ref = ref.trim();
        // Cuts at the first dot only, so "P1.2.3" becomes "P1"; text with no dot is used whole.
        int dot = ref.indexOf(".");
        if (dot >= 0)
            ref = ref.substring(0, dot);
        // The prefix tests are case-sensitive ("w12" opens nothing), and since no string starts
        // with both letters, at most one window opens.
        if (ref.startsWith("W"))
            WorkOrderActionManager.showWorkOrder(this, ref);
        if (ref.startsWith("P"))
            PurchaseOrderActionManager.showPurchaseOrder(this, ref);
    }

    /**
     * Same logic as btnRef1_actionPerformed but reads the second reference field; a change to one
     * handler usually belongs in both.
     */
    void btnRef2_actionPerformed(ActionEvent e) {
        String ref = txtRef2.getText();
        if (ref == null || ref.equals("")) return;
        // strip the item suffix, then open the referenced work order or purchase order
        ref = ref.trim();
        int dot = ref.indexOf(".");
        if (dot >= 0)
            ref = ref.substring(0, dot);
        if (ref.startsWith("W"))
            WorkOrderActionManager.showWorkOrder(this, ref);
        if (ref.startsWith("P"))
            PurchaseOrderActionManager.showPurchaseOrder(this, ref);
    }
}
