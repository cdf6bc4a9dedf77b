/*
 * Builds a Swing panel that shows the general details of a receivable item in two columns and
 * fills its controls from an AccountsReceivableItemVO. The constructor lays out every control once
 * through init. After that, setVO can be called any number of times to copy a value object's
 * fields into the controls. The left column holds identification, revision, description, ship
 * date, status and comments. The right column holds quantities, unit, price with discount,
 * extended price with tax rate, two reference documents and private notes. Label texts come from
 * AccountingUtil.getString using keys under the UpdateARItemGeneralPane prefix, and nothing in
 * this class reads edited values back.
 */
package bb.gui.acc.cm;

import bb.common.AccountsReceivableItemVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.DiscountTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Panel whose controls are package-visible fields, so classes in the same package can reach them
 * directly.
 */
public class UpdateCMItemGeneralPane extends JPanel {
    /**
     * A default GridLayout has one row, so the two column panels added later sit side by side,
     * with the 10-pixel gap set in init between them.
     */
    GridLayout layout = new GridLayout();
    JPanel leftPane = new JPanel();
    JPanel rightPane = new JPanel();
    TableLayout leftPaneLayout = new TableLayout(10, 5, true);
    TableLayout rightPaneLayout = new TableLayout(10, 6, true);
    JLabel jLabel1 = new JLabel();
    JTextField txtSONumber = new JTextField();
    JLabel jLabel2 = new JLabel();
    JTextField txtItemNumber = new JTextField();
    JLabel jLabel3 = new JLabel();
    PartPKPane txtPart = new PartPKPane();
    JLabel jLabel4 = new JLabel();
    JPanel jPanel1 = new JPanel();
    JLabel jLabel5 = new JLabel();
    JTextField txtDescription = new JTextField();
    JLabel jLabel6 = new JLabel();
    JPanel jPanel2 = new JPanel();
    JLabel jLabel7 = new JLabel();
    /**
     * Only these two statuses can be chosen; setVO selects the value object's status among them.
     */
    JComboBox txtStatus = new JComboBox(new String[] {"OPEN", "CLOSED"});
    JLabel jLabel8 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtComments = new JTextArea();
    JLabel jLabel9 = new JLabel();
    JTextField txtQtyOrdered = new JTextField();
    JLabel jLabel10 = new JLabel();
    JTextField txtQtyShipped = new JTextField();
    JLabel jLabel11 = new JLabel();
    JTextField txtUnit = new JTextField();
    JLabel jLabel12 = new JLabel();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel13 = new JLabel();
    JPanel jPanel4 = new JPanel();
    JLabel jLabel14 = new JLabel();
    JTextField txtRefDoc1 = new JTextField();
    JLabel jLabel15 = new JLabel();
    JTextField txtRefDoc2 = new JTextField();
    JLabel jLabel16 = new JLabel();
    JScrollPane jScrollPane2 = new JScrollPane();
    JTextArea txtPrivateNotes = new JTextArea();
    BorderLayout borderLayout1 = new BorderLayout();
    JTextField txtRevision = new JTextField();
    BorderLayout borderLayout3 = new BorderLayout();
    JDatePicker txtShipDate = new JDatePicker();
    BorderLayout borderLayout5 = new BorderLayout();
    JTextField txtPricePerUnit = new JTextField();
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JLabel jLabel20 = new JLabel();
    DiscountTextField txtDiscount = new DiscountTextField();
    BorderLayout borderLayout7 = new BorderLayout();
    JTextField txtExtPrice = new JTextField();
    JPanel jPanel8 = new JPanel();
    BorderLayout borderLayout8 = new BorderLayout();
    JLabel jLabel21 = new JLabel();
    JTextField txtTaxRate = new JTextField();

    /**
     * Any exception from init is printed and swallowed, so construction still succeeds even if the
     * layout was only partly built.
     */
    public UpdateCMItemGeneralPane() {
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {
        layout.setColumns(2);
        layout.setHgap(10);
        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);
        rightPane.setLayout(rightPaneLayout);
        jLabel1.setText(AccountingUtil.getString("UpdateARItemGeneralPane.SONumber"));
        // Only the sales-order number is made read-only; the other text controls stay editable.
        txtSONumber.setEditable(false);
        jLabel2.setText(AccountingUtil.getString("UpdateARItemGeneralPane.ItemNumber"));
        jLabel3.setText(AccountingUtil.getString("UpdateARItemGeneralPane.PartNumber"));
        jLabel4.setText(AccountingUtil.getString("UpdateARItemGeneralPane.Revision"));
        jLabel5.setText(AccountingUtil.getString("UpdateARItemGeneralPane.Description"));
        jLabel6.setText(AccountingUtil.getString("UpdateARItemGeneralPane.ShipDate"));
        jLabel7.setText(AccountingUtil.getString("UpdateARItemGeneralPane.Status"));
        jLabel8.setText(AccountingUtil.getString("UpdateARItemGeneralPane.Comments"));
        jLabel9.setText(AccountingUtil.getString("UpdateARItemGeneralPane.QtyOrdered"));
        jLabel10.setText(AccountingUtil.getString("UpdateARItemGeneralPane.QtyShipped"));
        jLabel11.setText(AccountingUtil.getString("UpdateARItemGeneralPane.Unit"));
        jLabel12.setText(AccountingUtil.getString("UpdateARItemGeneralPane.PriceUnit"));
        jLabel13.setText(AccountingUtil.getString("UpdateARItemGeneralPane.ExtPrice"));
        jLabel14.setText(AccountingUtil.getString("UpdateARItemGeneralPane.RefDoc1"));
        jLabel15.setText(AccountingUtil.getString("UpdateARItemGeneralPane.RefDoc2"));
        jLabel16.setText(AccountingUtil.getString("UpdateARItemGeneralPane.PrivateNotes"));
        txtComments.setLineWrap(true);
        txtComments.setRows(3);
        txtComments.setWrapStyleWord(true);
        txtPrivateNotes.setLineWrap(true);
        txtPrivateNotes.setRows(3);
        txtPrivateNotes.setTabSize(8);
        txtPrivateNotes.setWrapStyleWord(true);
        // Revision, ship date, price and extended price are each wrapped in a BorderLayout panel,
        // so the main control fills the centre and an optional companion can sit to its east.
        jPanel1.setLayout(borderLayout1);
        borderLayout1.setHgap(5);
        jPanel2.setLayout(borderLayout3);
        borderLayout3.setHgap(3);
        jPanel3.setLayout(borderLayout5);
        jPanel7.setLayout(borderLayout6);
        jLabel20.setText(AccountingUtil.getString("UpdateARItemGeneralPane.Discount"));
        // Discount and tax rate get a fixed 60x22 preferred size and right alignment, so they stay
        // narrow beside the price fields that fill the centre.
        txtDiscount.setPreferredSize(new Dimension(60, 22));
        txtDiscount.setHorizontalAlignment(JTextField.RIGHT);
        borderLayout6.setHgap(5);
        borderLayout5.setHgap(5);
        jPanel4.setLayout(borderLayout7);
        jPanel8.setLayout(borderLayout8);
        jLabel21.setText(AccountingUtil.getString("UpdateARItemGeneralPane.Tax"));
        txtTaxRate.setPreferredSize(new Dimension(60, 22));
        txtTaxRate.setHorizontalAlignment(JTextField.RIGHT);
        borderLayout8.setHgap(5);
        borderLayout7.setHgap(5);
        // The titled border carries all the panel's padding: 3 pixels on top and 10 on the other
        // sides.
        this.setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString("UpdateARItemGeneralPane.GeneralInformation"), new Insets(3, 10, 10, 10)));
        // Each column is filled as alternating label and control pairs, so changing the order of
        // these add calls changes which label appears beside which control.
        this.add(leftPane, null);
        leftPane.add(jLabel1, null);
        leftPane.add(txtSONumber, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtItemNumber, null);
        leftPane.add(jLabel3, null);
        leftPane.add(txtPart, null);
        leftPane.add(jLabel4, null);
        leftPane.add(jPanel1, null);
        jPanel1.add(txtRevision, BorderLayout.CENTER);
        leftPane.add(jLabel5, null);
        leftPane.add(txtDescription, null);
        leftPane.add(jLabel6, null);
        leftPane.add(jPanel2, null);
        jPanel2.add(txtShipDate, BorderLayout.CENTER);
        leftPane.add(jLabel7, null);
        leftPane.add(txtStatus, null);
        leftPane.add(jLabel8, null);
        leftPane.add(jScrollPane1, null);
        // The three-row, word-wrapped comments area sits inside a scroll pane's viewport, so
        // longer text scrolls instead of growing the row.
        jScrollPane1.getViewport().add(txtComments, null);
        this.add(rightPane, null);
        rightPane.add(jLabel9, null);
        rightPane.add(txtQtyOrdered, null);
        rightPane.add(jLabel10, null);
        rightPane.add(txtQtyShipped, null);
        rightPane.add(jLabel11, null);
        rightPane.add(txtUnit, null);
        rightPane.add(jLabel12, null);
        rightPane.add(jPanel3, null);
        // Price per unit fills the row, and a small discount label-and-field group sits to its
        // east.
        jPanel3.add(txtPricePerUnit, BorderLayout.CENTER);
        jPanel3.add(jPanel7, BorderLayout.EAST);
        jPanel7.add(jLabel20, BorderLayout.WEST);
        jPanel7.add(txtDiscount, BorderLayout.CENTER);
        rightPane.add(jLabel13, null);
        rightPane.add(jPanel4, null);
        // Extended price is laid out the same way, with the tax-rate group to its east.
        jPanel4.add(txtExtPrice, BorderLayout.CENTER);
        jPanel4.add(jPanel8, BorderLayout.EAST);
        jPanel8.add(jLabel21, BorderLayout.WEST);
        jPanel8.add(txtTaxRate, BorderLayout.CENTER);
        rightPane.add(jLabel14, null);
        rightPane.add(txtRefDoc1, null);
        rightPane.add(jLabel15, null);
        rightPane.add(txtRefDoc2, null);
        rightPane.add(jLabel16, null);
        // Private notes use the same wrapped, scrolling setup as the comments area on the left.
        rightPane.add(jScrollPane2, null);
        jScrollPane2.getViewport().add(txtPrivateNotes, null);
    }

    /**
     * A null argument returns at once and leaves the previously shown values untouched. Otherwise
     * each control is overwritten, and the value object's primary key must be non-null, because
     * getPk is dereferenced without a check.
     */
    public void setVO(AccountsReceivableItemVO vo) {
        if (vo == null) return;
        txtComments.setText(vo.getInvoiceComments());
        txtDescription.setText(vo.getDescription());
        // Missing numbers are shown as zero text rather than blank. For example, a null discount
        // displays "0.000", while a present one shows its own toString form, so the decimal places
        // follow the value's type.
        txtDiscount
                .setText(vo.getDiscount() == null ? "0.000" : vo.getDiscount().toString());
        // The extended-price field is filled from the net amount, and the price-per-unit field
        // from the average cost.
        txtExtPrice.setText(vo.getArNet() == null ? "0.000" : vo.getArNet().toString());
        txtItemNumber.setText(vo.getPk().getInvoiceItemNumber());
        // The part control receives number, type and source together rather than as one text
        // value.
        txtPart.setBB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());
        txtPricePerUnit
                .setText(vo.getAvgCost() == null ? "0.000" : vo.getAvgCost().toString());
        txtPrivateNotes.setText(vo.getInvoicePrivateNotes());
        txtQtyOrdered
                .setText(vo.getQtyOrdered() == null ? "0.000" : vo.getQtyOrdered().toString());
        txtQtyShipped
                .setText(vo.getQtyShipped() == null ? "0.000" : vo.getQtyShipped().toString());
        txtRefDoc1.setText(vo.getRefDoc1());
        txtRefDoc2.setText(vo.getRefDoc2());
        txtRevision.setText(vo.getRevision());
        txtShipDate.setSelectedDate(vo.getDateShipped());
        txtSONumber.setText(vo.getPk().getInvoiceNumber());
        // For a non-editable JComboBox, a status other than OPEN or CLOSED does not change the
        // current selection, so the previous item's status can remain shown.
        txtStatus.setSelectedItem(vo.getStatus());
        // Tax rate uses a four-decimal zero default, "0.0000", unlike the three-decimal default of
        // the other numeric fields.
        txtTaxRate.setText(vo.getTaxRate() == null ? "0.0000" : vo.getTaxRate().toString());
        txtUnit.setText(vo.getUnit());

    }

}
