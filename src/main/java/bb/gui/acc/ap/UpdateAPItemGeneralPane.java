/*
 * Builds the two-column Swing form that edits one accounts payable or debit memo item. The left
 * column identifies the item by number, part, revision, description, status and comments. The
 * right column holds quantities, unit price, discount, net and extended price, tax, grand total,
 * two reference document lists and private notes. The constructor lays everything out once, setVO
 * copies an AccountsPayableItemVO into the fields, and checkData validates price, discount and tax
 * before a caller reads them. Fields have package access, so UpdateAPItemUI in this package reads
 * their text directly when it writes the item back.
 */
package bb.gui.acc.ap;

import bb.common.AccountsPayableItemVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.DiscountTextField;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.BB2RefDocListPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * A form panel whose layout is fixed at construction, and whose content is replaced by each setVO
 * call.
 */
public class UpdateAPItemGeneralPane extends JPanel {

    /**
     * init sets this to two columns with a 10-pixel gap, so leftPane and rightPane get equal
     * widths side by side.
     */
    GridLayout layout = new GridLayout();
    JPanel leftPane = new JPanel();
    JPanel rightPane = new JPanel();
    /**
     * Both column panes receive components as alternating label/field pairs, so the order of the
     * add calls in init fixes the row order.
     */
    TableLayout leftPaneLayout = new TableLayout(10, 0, true);
    TableLayout rightPaneLayout = new TableLayout(10, 0, true);
    JLabel jLabel1 = new JLabel();
    /**
     * setVO fills this with the AP number from the item's key, not a purchase order number.
     */
    DisplayTextField txtPONumber = new DisplayTextField();
    JLabel jLabel2 = new JLabel();
    JTextField txtItemNumber = new JTextField();
    JLabel jLabel3 = new JLabel();
    PartPKPane txtPart = new PartPKPane();
    JLabel jLabel4 = new JLabel();
    JPanel jPanel1 = new JPanel();
    JLabel jLabel5 = new JLabel();
    JTextArea txtDescription = new JTextArea(3, 1);
    JLabel jLabel7 = new JLabel();
    DisplayTextField txtStatus = new StatusTextField();
    JLabel jLabel8 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtComments = new JTextArea();
    JLabel jLabel9 = new JLabel();
    /**
     * Ordered quantity is display-only, while received quantity below is an editable number field
     * and is the quantity passed to the price wiring.
     */
    JTextField txtQtyOrdered = new NumberDisplayTextField();
    JLabel jLabel10 = new JLabel();
    JTextField txtQtyReceived = new NumberTextField();
    JLabel jLabel11 = new JLabel();
    JTextField txtUnit = new JTextField();
    JLabel lbPricePerUnit = new JLabel();
    JPanel discountPane = new JPanel();
    JLabel jLabel13 = new JLabel();
    JPanel taxPane = new JPanel();
    JLabel jLabel15 = new JLabel();
    /**
     * Both reference document lists are keyed by AP number and item number in setVO, and init
     * removes their button panes.
     */
    BB2RefDocListPane txtRefDoc2 = new BB2RefDocListPane(false);
    JLabel jLabel16 = new JLabel();
    JScrollPane jScrollPane2 = new JScrollPane();
    JTextArea txtPrivateNotes = new JTextArea();
    BorderLayout borderLayout1 = new BorderLayout();
    JTextField txtRevision = new JTextField();
    BorderLayout borderLayout5 = new BorderLayout();
    JTextField txtPricePerUnit = new NumberTextField();
    JPanel discountTotalPane = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JLabel jLabel20 = new JLabel();
    DiscountTextField txtDiscount = new DiscountTextField();
    BorderLayout borderLayout7 = new BorderLayout();
    NumberDisplayTextField txtExtPrice = new NumberDisplayTextField();
    JPanel taxTotalPane = new JPanel();
    BorderLayout borderLayout8 = new BorderLayout();
    JLabel jLabel21 = new JLabel();
    NumberTextField txtTaxRate = new NumberTextField();
    NumberDisplayTextField txtTaxTotal = new NumberDisplayTextField();
    JLabel lbDiscTotal = new JLabel(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.TotalDisc"));
    /**
     * The discount total and grand total are declared as NumberTextField but built as display
     * fields; UpdateAPItemUI reads them back with getTextNumberZero.
     */
    NumberTextField txtDiscountTotal = new NumberDisplayTextField();
    NumberTextField txtItemGrandTotal = new NumberDisplayTextField();
    JLabel lbRefDoc1 = new JLabel(AccountingUtil.getString("UpdateAPItemGeneralPane.RefDoc1"));
    BB2RefDocListPane txtRefDoc1 = new BB2RefDocListPane(true);
    /**
     * setVO writes nothing into the net price; UpdateAPItemUI stores whatever it holds as the
     * item's AP subtotal.
     */
    NumberDisplayTextField txtNetPrice = new NumberDisplayTextField();

    /**
     * Builds the general information pane of an AP item.
     * 
     * @param isDM
     *            whether the item belongs to a debit memo
     */
    public UpdateAPItemGeneralPane(boolean isDM) {
        // init must run first, because the highlight applies to the item number field that init
        // places in the left column.
        init(isDM);
        ClientUtil.setHighlightComponent(txtItemNumber);
    }

    /**
     * isDM only changes the text of the first label, which reads DM number or AP number; every
     * other row is the same for both kinds of item.
     */
    private void init(boolean isDM) {
        layout.setColumns(2);
        layout.setHgap(10);
        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);
        rightPane.setLayout(rightPaneLayout);
        if (isDM) {
            jLabel1.setText(AccountingUtil.getString("UWAPOverviewPane.DMNumber"));
        } else {
            jLabel1.setText(AccountingUtil.getString("UWAPOverviewPane.APNumber"));
        }
        jLabel2.setText(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.ItemNumber"));
        jLabel3.setText(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.Part"));
        jLabel4.setText(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.Revision"));
        jLabel5.setText(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.Description"));
        txtDescription.setWrapStyleWord(true);
        txtDescription.setLineWrap(true);
        jLabel7.setText(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.Status"));
        jLabel8.setText(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.Comments"));
        jLabel9.setText(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.QtyOrdered"));
        // Ordered quantity and price per unit are the only labels marked as required.
        ClientUtil.setRequisiteLabel(jLabel9);
        jLabel10.setText(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.QtyReceived"));
        jLabel11.setText(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.Unit"));
        lbPricePerUnit.setText(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.PriceUnit"));
        ClientUtil.setRequisiteLabel(lbPricePerUnit);
        jLabel13.setText(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.ExtPrice"));
        jLabel15.setText(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.RefDoc2"));
        jLabel16.setText(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.PrivateNotes"));
        txtComments.setLineWrap(true);
        txtComments.setRows(3);
        txtComments.setWrapStyleWord(true);
        txtPrivateNotes.setLineWrap(true);
        txtPrivateNotes.setRows(3);
        txtPrivateNotes.setWrapStyleWord(true);
         // The revision field sits in the CENTER of its own BorderLayout panel, so it stretches to
         // the column width.
         jPanel1.setLayout(borderLayout1);
        borderLayout1.setHgap(5);
        discountPane.setLayout(borderLayout5);
        discountTotalPane.setLayout(borderLayout6);
        jLabel20.setText(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.Disc"));
        // In the discount and tax rows the input field sits in CENTER and takes the leftover
        // width, while the total pane in EAST keeps its preferred width, 80 for the total fields.
        txtDiscount.setPreferredSize(new Dimension(60, 22));
        // The discount starts empty until setVO supplies a value.
        txtDiscount.setText("");
        txtDiscount.setHorizontalAlignment(SwingConstants.RIGHT);
        borderLayout6.setHgap(5);
        borderLayout5.setHgap(5);
        taxPane.setLayout(borderLayout7);
        taxTotalPane.setLayout(borderLayout8);
        jLabel21.setText(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.Tax"));
        txtTaxRate.setPreferredSize(new Dimension(60, 22));
        txtTaxRate.setHorizontalAlignment(SwingConstants.RIGHT);
        borderLayout8.setHgap(5);
        borderLayout7.setHgap(5);
        this.setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString("UpdatePurchasingItemGeneralPane.GeneralInformation"),
                new Insets(3, 10, 10, 10)));
        // The left pane is added before the right one, so it fills the first of the two grid
        // columns.
        this.add(leftPane, null);
        leftPane.add(jLabel1, null);
        leftPane.add(txtPONumber, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtItemNumber, null);
        leftPane.add(jLabel3, null);
        leftPane.add(txtPart, null);
        leftPane.add(jLabel4, null);
        leftPane.add(jPanel1, null);
         jPanel1.add(txtRevision, BorderLayout.CENTER);
        leftPane.add(jLabel5, null);
        // The description area is wrapped in its own scroll pane, so its three wrapped rows scroll
        // instead of growing the form.
        leftPane.add(new JScrollPane(txtDescription), null);
        leftPane.add(jLabel7, null);
        leftPane.add(txtStatus, null);
        leftPane.add(jLabel8, null);
        leftPane.add(jScrollPane1, null);
        // Comments and private notes are placed into their scroll panes' viewports rather than
        // passed to the JScrollPane constructor.
        jScrollPane1.getViewport().add(txtComments, null);
        this.add(rightPane, null);
        rightPane.add(jLabel9, null);
        rightPane.add(txtQtyOrdered, null);
        rightPane.add(jLabel10, null);
        rightPane.add(txtQtyReceived, null);
        rightPane.add(jLabel11, null);
        rightPane.add(txtUnit, null);
        rightPane.add(lbPricePerUnit, null);
        rightPane.add(txtPricePerUnit, null);
        rightPane.add(new JLabel(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.Discount")), null);
        rightPane.add(discountPane, null);

        rightPane.add(new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.NetPrice")));
        rightPane.add(txtNetPrice);

        // The received quantity, not the ordered one, is passed as the quantity input, together
        // with the unit price, discount and tax rate inputs and the discount total, net, extended,
        // tax total and grand total fields.
        ClientUtil.setupPriceInteraction(txtQtyReceived, txtPricePerUnit, txtDiscount,
                txtDiscountTotal, txtNetPrice, txtExtPrice, txtTaxRate, txtTaxTotal, txtItemGrandTotal);

        // The discount field goes in CENTER and a nested pane with the discount total label and
        // field goes in EAST.
        discountPane.add(txtDiscount, BorderLayout.CENTER);
        discountPane.add(discountTotalPane, BorderLayout.EAST);
        discountTotalPane.add(lbDiscTotal, BorderLayout.WEST);
        ClientUtil.setPreferredWidth(txtDiscountTotal, 80);
        discountTotalPane.add(txtDiscountTotal, BorderLayout.CENTER);
        rightPane.add(jLabel13, null);
        rightPane.add(txtExtPrice, null);
        rightPane.add(new JLabel(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.TaxRate")), null);
        rightPane.add(taxPane, null);
        // The tax row mirrors the discount row, with the rate in CENTER and a tax total label and
        // field in EAST.
        taxPane.add(txtTaxRate, BorderLayout.CENTER);
        taxPane.add(taxTotalPane, BorderLayout.EAST);
        taxTotalPane.add(new JLabel(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.TaxTotal")), BorderLayout.WEST);
        taxTotalPane.add(txtTaxTotal, BorderLayout.CENTER);
        ClientUtil.setPreferredWidth(txtTaxTotal, 80);
        taxTotalPane.add(txtTaxTotal, BorderLayout.CENTER);
        rightPane.add(new JLabel(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.ItemGrandTotal")), null);
        rightPane.add(txtItemGrandTotal, null);
        rightPane.add(lbRefDoc1, null);
        rightPane.add(txtRefDoc1, null);
        rightPane.add(jLabel15, null);
        rightPane.add(txtRefDoc2, null);
        rightPane.add(jLabel16, null);
        rightPane.add(jScrollPane2, null);
        jScrollPane2.getViewport().add(txtPrivateNotes, null);

        // Both reference document lists lose their button panes after they are placed in the form.
        txtRefDoc2.removeBtnPane();
        txtRefDoc1.removeBtnPane();
    }



    /**
     * A null item returns at once and leaves every field as it was; otherwise vo.getPk() must be
     * non-null, because both the reference lists and the number fields read from it.
     */
    public void setVO(AccountsPayableItemVO vo) {
        if (vo == null) return;
        txtRefDoc2.setOrderNumber(vo.getPk().getApNumber(), vo.getPk().getApItemNumber());
        txtRefDoc1.setOrderNumber(vo.getPk().getApNumber(), vo.getPk().getApItemNumber());
        txtComments.setText(vo.getComments());
        txtDescription.setText(vo.getDescription());
        // Discount and extended price are shown with two decimals, unit price with controlled
        // decimals, and the quantities and tax rate as plain number strings.
        txtDiscount.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getDiscount()));
        txtExtPrice.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getApNet()));
        txtItemNumber.setText(vo.getPk().getApItemNumber());
        // The part field is set from three values: part number, part type and the part's source.
        txtPart.setBB2Part(vo.getPartNumber(),vo.getPartType(),vo.getPartFrom());
        txtPricePerUnit.setText(ClientUtil.getNumberStringControlledDecimal(vo.getCost()));
        txtPrivateNotes.setText(vo.getNotes());
        txtQtyOrdered.setText(ClientUtil.getNumberString(vo.getQuantity()));
        txtQtyReceived.setText(ClientUtil.getNumberString(vo.getQtyReceived()));
        txtRefDoc2.setRefDoc(vo.getRefDocTwoes());
        txtRefDoc1.setRefDoc(vo.getRefDocOnes());
        txtRevision.setText(vo.getRevision());
        // The AP number goes into the field named txtPONumber, which the first label calls the AP
        // or DM number.
        txtPONumber.setText(vo.getPk().getApNumber());
        txtStatus.setText(vo.getStatus());
        txtTaxRate.setText(ClientUtil.getNumberString(vo.getTaxRate()));
        txtUnit.setText(vo.getUnit());

    }

    /**
     * Trims every text field in the pane, then checks unit price, discount and tax rate in that
     * order and returns false at the first failure. It returns true only when all three pass.
     */
    public boolean checkData() {
        ClientUtil.trimWindowTextFields(this);
        if (!ClientUtil.isDoubleDigit(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.PriceUnit"), txtPricePerUnit, this)) {
            return false;
        }
        // The discount check gets BigDecimal.ZERO and 10 × 10 = 100 as its bounds, plus two flags.
        // Its label drops the trailing colon through removeLastColon so the name reads cleanly in
        // the check.
        if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.Disc")), txtDiscount, this, false, true, BigDecimal.ZERO, BigDecimal.TEN.multiply(BigDecimal.TEN))) {
            return false;
        }
        // The tax rate check uses the plain overload, like the unit price check, with no explicit
        // bounds.
        if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.Tax")), txtTaxRate, this)) {
            return false;
        }
        return true;

    }

}
