/*
 * Builds and fills a Swing form that shows and edits the general details of one on-loan receiver
 * item. The constructor runs init, which labels the components, nests them in two columns and ties
 * the price fields together. setVO later copies a value object into those components. In the left
 * column are identity and text fields such as receiver, item, part, description, date, status,
 * condition and comments. In the right column are quantities, unit, costs, prices, discount, tax
 * and totals. Most money fields are added through PermissionPanel.getCostPanel rather than
 * directly.
 */
package bb.gui.ware.receiving;

import static bb.gui.ClientUtil.getNumberStringWithTwoDigits;
import static bb.gui.ware.WareHouseUtil.getString;

import bb.common.OnloanReceiverItemVO;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.ReceiveConditonTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Every component is a package-private field created at declaration, so each one exists before
 * init runs and can be reached by other classes in the package.
 */
public class UpdateOnloanReceiverItemGeneralPane extends JPanel {
    /**
     * GridLayout() starts with one row, so the two panes added in init sit side by side as two
     * columns; the setColumns(2) call in init does not change that while the row count is nonzero.
     */
    GridLayout layout = new GridLayout();
    JPanel leftPane = new JPanel();
    JPanel rightPane = new JPanel();
    /**
     * Both columns receive components in label-then-field pairs, so the order of the add calls in
     * init fixes which label sits next to which field.
     */
    TableLayout leftPaneLayout = new TableLayout(10, 0, true);
    TableLayout rightPaneLayout = new TableLayout(10, 0, true);
    JLabel jLabel1 = new JLabel();
    JTextField txtReceiverNumber = new JTextField();
    JLabel jLabel2 = new JLabel();
    DisplayTextField txtItemNumber = new DisplayTextField();
    JLabel jLabel3 = new JLabel();
    PartPKPane txtPart = new PartPKPane();
    JLabel jLabel4 = new JLabel();
    JPanel jPanel1 = new JPanel();
    JLabel jLabel5 = new JLabel();
    JTextAreaLabel txtDescription = new JTextAreaLabel();
    JLabel jLabel6 = new JLabel();

    JPanel jPanel2 = new JPanel();
    JLabel lbStatus = new JLabel();
    /**
     * The status choice offers only these two values; setVO selects the item matching the value
     * object's status string.
     */
    GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[] { "RECEIVED", "CLOSED" });
    JLabel lbComments = new JLabel();
    JTextArea txtComments = new JTextArea();
    JLabel jLabel11 = new JLabel();
    JTextField txtUnit = new JTextField();
    JLabel lbPrice = new JLabel();
    JPanel discountPane = new JPanel();
    JLabel lbExtPrice = new JLabel();
    JPanel taxPane = new JPanel();
    JLabel jLabel15 = new JLabel();
    JTextField txtRefDoc2 = new JTextField();
    JLabel jLabel16 = new JLabel();
    JScrollPane jScrollPane2 = new JScrollPane();
    JTextArea txtPrivateNotes = new JTextArea();

    BorderLayout borderLayout1 = new BorderLayout();
    DisplayTextField txtRevision = new DisplayTextField();
    BorderLayout borderLayout3 = new BorderLayout();
    JDatePicker txtPOReqDate = new JDatePicker();
    JPanel jPanel6 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JLabel jLabel18 = new JLabel();
    JTextField txtDays = new JTextField();
    JLabel jLabel19 = new JLabel();
    BorderLayout borderLayout5 = new BorderLayout();
    /**
     * @see bb.gui.ClientUtil#setupPriceInteraction
     */
    NumberTextField txtPricePerUnit = new NumberTextField();
    JPanel discountTotalPane = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JLabel jLabel20 = new JLabel();
    /**
     * @see bb.gui.ClientUtil#setupPriceInteraction
     */
    NumberTextField txtDiscount = new NumberTextField();
    NumberTextField txtDiscountTotal = new NumberTextField();
    BorderLayout borderLayout7 = new BorderLayout();
    NumberTextField txtExtPrice = new NumberTextField();
    JPanel txtTotalPane = new JPanel();
    BorderLayout borderLayout8 = new BorderLayout();
    JLabel jLabel21 = new JLabel();
    /**
     * @see bb.gui.ClientUtil#setupPriceInteraction
     */
    NumberTextField txtTaxRate = new NumberTextField();
    NumberDisplayTextField txtTaxTotal = new NumberDisplayTextField();
    /**
     * @see bb.gui.ClientUtil#setupPriceInteraction
     */
    NumberTextField txtItemGrandTotal = new NumberTextField();
    /**
     * This label, like several labels created in init, takes its text from a resource key under
     * UpdateRMAReceiverItemGeneralPane rather than this class's name.
     */
    JLabel lbNetPrice = new JLabel(getString("UpdateRMAReceiverItemGeneralPane.NetPrice"));
    NumberTextField txtNetPrice = new NumberTextField();
    JLabel lbpoqty = new JLabel();
    NumberDisplayTextField txtPOQty = new NumberDisplayTextField();
    JLabel lbrecqty = new JLabel();
    NumberTextField txtCurrentCost = new NumberTextField();
    JTextField txtCostWhenSold = new JTextField();
    ReceiveConditonTextField txtCondition = new ReceiveConditonTextField();

    /**
     * Field initializers run in declaration order, so qtyPane must stay above txtQtyRec; txtQtyRec
     * is the same instance shown inside qtyPane, not a separate field.
     */
    ReceiverOrShipperItemQtyPane qtyPane = new ReceiverOrShipperItemQtyPane(true);
    NumberTextField txtQtyRec = qtyPane.getTextField();

    /**
     * Any exception thrown by init is printed and swallowed, so construction still returns a
     * panel, possibly only partly built, and the item number highlight is applied in either case.
     */
    public UpdateOnloanReceiverItemGeneralPane() {
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ClientUtil.setHighlightComponent(txtItemNumber);
    }

    /**
     * Sets texts and layouts first, then adds components in on-screen order, and finally wires the
     * price fields together.
     */
    private void init() {
        // Three rows here give the description box its height; it is wrapped in a scroll pane when
        // added below.
        txtDescription.setRows(3);
        layout.setColumns(2);
        layout.setHgap(10);
        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);
        rightPane.setLayout(rightPaneLayout);

        lbpoqty.setText(getString("UpdateOnloanReceiverItemGeneralPane.OnloanQty"));
        lbrecqty.setText(getString("UpdateRMAReceiverItemGeneralPane.QTYRec"));
        jLabel1.setText(getString("UpdateReceiverItemGeneralPane.Receiver"));
        // The receiver number is read-only and is only filled by setVO from the value object's
        // primary key.
        txtReceiverNumber.setEditable(false);
        txtReceiverNumber.setText("");
        jLabel2.setText(getString("UpdateReceiverItemGeneralPane.ItemNumber"));
        jLabel3.setText(getString("UpdateReceiverItemGeneralPane.Part"));
        jLabel4.setText(getString("UpdateReceiverItemGeneralPane.Revision"));
        jLabel5.setText(getString("UpdateReceiverItemGeneralPane.Description"));
        jLabel6.setText(getString("UpdateReceiverItemGeneralPane.OnloanDate"));

        lbStatus.setText(getString("UpdateReceiverItemGeneralPane.Status"));
        lbComments.setText(getString("UpdateReceiverItemGeneralPane.Comments"));
        jLabel11.setText(getString("UpdateReceiverItemGeneralPane.Unit"));
        txtUnit.setText("");

        lbPrice.setText(getString("UpdateReceiverItemGeneralPane.PriceUnit"));
        lbExtPrice.setText(getString("UpdateReceiverItemGeneralPane.ExtPrice"));
        jLabel15.setText(getString("UpdateReceiverItemGeneralPane.RefDoc2"));
        txtRefDoc2.setText("");
        jLabel16.setText(getString("UpdateReceiverItemGeneralPane.PrivateNotes"));

        // Comments and private notes wrap at word boundaries with three visible rows, so long text
        // scrolls vertically rather than widening the column.
        txtComments.setText("");
        txtComments.setLineWrap(true);
        txtComments.setRows(3);
        txtComments.setWrapStyleWord(true);
        txtPrivateNotes.setText("");
        txtPrivateNotes.setLineWrap(true);
        txtPrivateNotes.setRows(3);
        txtPrivateNotes.setTabSize(8);
        txtPrivateNotes.setWrapStyleWord(true);
        jPanel1.setLayout(borderLayout1);
        borderLayout1.setHgap(5);
        jPanel2.setLayout(borderLayout3);
        jPanel6.setLayout(borderLayout4);
        jLabel18.setText(getString("UpdateReceiverItemGeneralPane.Days"));
        jLabel19.setText("+");
        txtDays.setHorizontalAlignment(SwingConstants.RIGHT);
        borderLayout4.setHgap(3);
        borderLayout3.setHgap(3);
        discountPane.setLayout(borderLayout5);
        discountTotalPane.setLayout(borderLayout6);
        jLabel20.setText(getString("UpdateReceiverItemGeneralPane.Disc"));
        txtDiscount.setHorizontalAlignment(SwingConstants.RIGHT);
        borderLayout6.setHgap(5);
        borderLayout5.setHgap(5);
        taxPane.setLayout(borderLayout7);
        txtTotalPane.setLayout(borderLayout8);
        jLabel21.setText(getString("UpdateReceiverItemGeneralPane.Tax"));
        txtTaxRate.setHorizontalAlignment(SwingConstants.RIGHT);
        borderLayout8.setHgap(5);
        borderLayout7.setHgap(5);
        // Titled border with a small top inset and 10 pixels on the other sides, around both
        // columns.
        this.setBorder(ClientUtil.createTitleBorder(getString("UpdateReceiverItemGeneralPane.GeneralInformation"), new Insets(3,10,10,10)));

        // The left pane is added first so it takes the first grid cell, the left column.
        this.add(leftPane, null);
        leftPane.add(jLabel1, null);
        leftPane.add(txtReceiverNumber, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtItemNumber, null);
        leftPane.add(jLabel3, null);
        leftPane.add(txtPart, null);
        leftPane.add(jLabel4, null);
        leftPane.add(jPanel1, null);
        jPanel1.add(txtRevision, BorderLayout.CENTER);
        leftPane.add(jLabel5, null);

        // The description is wrapped in a scroll pane that is not kept in a field, so it can only
        // be reached through txtDescription.
        leftPane.add(new JScrollPane(txtDescription), null);
        leftPane.add(jLabel6, null);
        leftPane.add(jPanel2, null);
        jPanel2.add(txtPOReqDate, BorderLayout.CENTER);
        jPanel2.add(jPanel6, BorderLayout.EAST);
        leftPane.add(lbStatus, null);
        leftPane.add(txtStatus, null);

        leftPane.add(new JLabel(getString("UpdateRMAReceiverItemGeneralPane.Condition")), null);
        leftPane.add(txtCondition, null);

        leftPane.add(lbComments, null);
        leftPane.add(new JScrollPane(txtComments), null);

        this.add(rightPane, null);
        rightPane.add(lbpoqty, null);
        rightPane.add(txtPOQty, null);
        rightPane.add(lbrecqty, null);
        // The whole quantity pane is placed in the form, not its text field alone, so whatever
        // qtyPane shows beside the field is shown too.
        rightPane.add(qtyPane, null);
        rightPane.add(jLabel11, null);
        rightPane.add(txtUnit, null);

        rightPane.add(new JLabel(getString("UpdateRMAReceiverItemGeneralPane.CurrentCost")), null);
        // Cost fields go through PermissionPanel.getCostPanel. The panel, not this class, decides
        // whether a user may see the value. The cost-when-sold field uses getCostPanel as well.
        rightPane.add(PermissionPanel.getCostPanel(txtCurrentCost), null);

        rightPane.add(new JLabel(getString("UpdateRMAReceiverItemGeneralPane.CostWhenSold")), null);
        rightPane.add(PermissionPanel.getCostPanel(txtCostWhenSold), null);

        rightPane.add(lbPrice, null);
        rightPane.add(PermissionPanel.getCostPanel(txtPricePerUnit), null);

        rightPane.add(new JLabel(getString("UpdateRMAReceiverItemGeneralPane.Discount")), null);
        rightPane.add(discountPane, null);
        discountPane.add(txtDiscount, BorderLayout.CENTER);
        discountPane.add(discountTotalPane, BorderLayout.EAST);
        discountTotalPane.add(new JLabel(getString("UpdateRMAReceiverItemGeneralPane.TotalDisc")), BorderLayout.WEST);
        discountTotalPane.add(PermissionPanel.getCostPanel(txtDiscountTotal), BorderLayout.CENTER);
        // BorderLayout gives the EAST region its preferred width, so fixing the total field at 120
        // pixels leaves the rest of the row to the discount input in CENTER; the same holds for
        // the tax total below.
        ClientUtil.setPreferredWidth(txtDiscountTotal, 120);

        rightPane.add(lbNetPrice, null);
        rightPane.add(PermissionPanel.getCostPanel(txtNetPrice), null);
        rightPane.add(lbExtPrice, null);
        rightPane.add(PermissionPanel.getCostPanel(txtExtPrice), null);

        rightPane.add(new JLabel(getString("UpdateRMAReceiverItemGeneralPane.Tax")), null);
        rightPane.add(taxPane, null);
        taxPane.add(txtTaxRate, BorderLayout.CENTER);
        taxPane.add(txtTotalPane, BorderLayout.EAST);
        txtTotalPane.add(new JLabel(getString("UpdateRMAReceiverItemGeneralPane.TotalTax")), BorderLayout.WEST);
        txtTotalPane.add(PermissionPanel.getCostPanel(txtTaxTotal), BorderLayout.CENTER);
        ClientUtil.setPreferredWidth(txtTaxTotal, 120);

        rightPane.add(new JLabel(getString("UpdateRMAReceiverItemGeneralPane.ItemGrandTotal")), null);
        rightPane.add(PermissionPanel.getCostPanel(txtItemGrandTotal), null);
        rightPane.add(jLabel15, null);
        rightPane.add(txtRefDoc2, null);

        rightPane.add(jLabel16, null);
        rightPane.add(jScrollPane2, null);
        // Private notes are placed in the viewport of a scroll pane held in a field, unlike the
        // comments and description, which get unnamed scroll panes.
        jScrollPane2.getViewport().add(txtPrivateNotes, null);
        // Runs only after every price field is built and placed, so the interaction is wired onto
        // the same instances shown on screen. The received quantity field of qtyPane is passed as
        // the quantity source, so price totals follow the received quantity typed there.
        ClientUtil.setupPriceInteraction(txtQtyRec, txtPricePerUnit, txtDiscount, txtDiscountTotal, txtNetPrice, txtExtPrice, txtTaxRate, txtTaxTotal, txtItemGrandTotal);
    }

    /**
     * A null vo returns at once and leaves every field unchanged. Otherwise each field is
     * overwritten from vo; oldVo is only passed on to qtyPane. The primary key from getPk is read
     * twice, so vo must carry one.
     */
    public void setVO(OnloanReceiverItemVO vo, OnloanReceiverItemVO oldVo) {
        if (vo == null) {
            return;
        }
        // The on-loan quantity goes into the read-only quantity display, while the received
        // quantity fills qtyPane's editable field.
        txtPOQty.setText(vo.getQuantity());
        txtQtyRec.setText(vo.getQuantityReceived());
        txtCondition.setText(vo.getCondition());
        txtComments.setText(vo.getComments());
        txtPOReqDate.setSelectedDate(vo.getDatePaid());
        txtDescription.setText(vo.getDescription());
        // A null discount, extended price or unit cost shows as "0.000". Otherwise the discount
        // and extended price use toString, so their decimals follow the stored value. The unit
        // cost is formatted through getNumberStringControlledDecimal instead.
        txtDiscount.setText(vo.getDiscount() == null ? "0.000" : vo.getDiscount().toString());
        txtExtPrice.setText(vo.getExtendPrice() == null ? "0.000" : vo.getExtendPrice().toString());
        txtItemNumber.setText(vo.getPk().getReceiverItemNumber());
        // The part field gets a new key built from the part number and part type, not a key held
        // by vo.
        txtPart.setPK(new PartPK(vo.getPartNumber(), vo.getPartType()));
        txtPricePerUnit.setText(vo.getCostPerUnit() == null ? "0.000" : ClientUtil.getNumberStringControlledDecimal(vo.getCostPerUnit()));
        txtPrivateNotes.setText(vo.getPrivateNotes());
        txtRefDoc2.setText(vo.getReferenceDoc2());
        txtRevision.setText(vo.getRevision());
        txtReceiverNumber.setText(vo.getPk().getReceiverNumber());
        txtStatus.setSelectedItem(vo.getStatus());
        // The tax rate and the three stored totals are formatted with two digits and, unlike
        // discount and unit cost, get no "0.000" fallback here. The totals are written after the
        // price inputs, so the text shown at this point is the value stored in vo.
        txtTaxRate.setText(getNumberStringWithTwoDigits(vo.getTaxRate()));
        txtUnit.setText(vo.getUnit());
        txtItemGrandTotal.setText(getNumberStringWithTwoDigits(vo.getApTotal()));
        txtDiscountTotal.setText(getNumberStringWithTwoDigits(vo.getApDiscount()));
        txtTaxTotal.setText(getNumberStringWithTwoDigits(vo.getApTax()));

        // The quantity pane is updated last with both value objects and the on-loan quantity.
        // txtQtyRec, filled above, is qtyPane's own field, so anything setItem writes into it
        // appears in the same box.
        qtyPane.setItem(vo, oldVo, vo.getQuantity());
    }

}
