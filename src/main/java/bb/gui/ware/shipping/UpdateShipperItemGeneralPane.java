/*
 * Builds and fills a Swing form for one shipper item. The left column holds the shipper, item,
 * part, revision, description, ship date, status, serial and comments, and the right column holds
 * quantities, unit, price, discount, extended price, cost, tax, grand total and private notes. The
 * constructor lays out every widget once through init, after which setVO copies a ShipperItemVO
 * into the fields, formatting numbers through ClientUtil. The quantity, price, discount, cost, tax
 * and total fields are also linked to each other by one ClientUtil.setupPriceInteraction call made
 * during init. setVO only reads from the value objects it is given.
 */
package bb.gui.ware.shipping;

import bb.common.PartPK;
import bb.common.ShipperItemVO;
import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.BB2RefDocListPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.ReceiverOrShipperItemQtyPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class UpdateShipperItemGeneralPane extends JPanel {
    /**
     * A no-argument GridLayout has one row, and init sets two columns with a 10-pixel gap, so
     * leftPane and rightPane, the only two children added to this panel, sit side by side at equal
     * width.
     */
    GridLayout layout = new GridLayout();
    JPanel leftPane = new JPanel();
    JPanel rightPane = new JPanel();
    TableLayout leftPaneLayout = new TableLayout(10, 0, true);
    TableLayout rightPaneLayout = new TableLayout(10, 0, true);
    JLabel jLabel1 = new JLabel();
    JTextField txtShipperNumber = new JTextField();
    JLabel jLabel2 = new JLabel();
    DisplayTextField txtItemNumber = new DisplayTextField();
    JLabel jLabel3 = new JLabel();
    PartPKPane txtPart = new PartPKPane();
    JLabel jLabel4 = new JLabel();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    DisplayTextField txtRevision = new DisplayTextField();
    JLabel jLabel5 = new JLabel();
    JTextArea txtDescription = new JTextArea();

    JLabel jLabel6 = new JLabel();
    JPanel jPanel2 = new JPanel();
    JLabel lbStatus = new JLabel();
    /**
     * The status choices are only SHIPPED and CLOSED unless setVO receives an UNBILLED item and
     * replaces the model.
     */
    GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[]{"SHIPPED", "CLOSED"});
    JLabel jLabel8 = new JLabel();
    JTextArea txtComments = new JTextArea();
    JLabel jLabel11 = new JLabel();
    JTextField txtUnit = new JTextField();

    JLabel lbPrice = new JLabel();
    JPanel discountPane = new JPanel();
    JLabel lbExtPrice = new JLabel();
    JPanel taxPane = new JPanel();
    JLabel lbPrivateNote = new JLabel();
    JTextArea txtPrivateNotes = new JTextArea();
    BorderLayout borderLayout3 = new BorderLayout();
    JDatePicker txtShipDate = new JDatePicker();
    JPanel jPanel6 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JLabel jLabel18 = new JLabel();
    JTextField txtDays = new JTextField();
    JLabel jLabel19 = new JLabel();
    BorderLayout borderLayout5 = new BorderLayout();
    JTextField txtPrice = new NumberTextField();

    JPanel discountTotalPane = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JLabel jLabel20 = new JLabel();
    JTextField txtDiscount = new NumberTextField();
    JTextField txtDiscountTotal = new NumberTextField();
    BorderLayout borderLayout7 = new BorderLayout();
    JTextField txtExtPrice = new NumberTextField();
    JPanel taxTotalPane = new JPanel();
    BorderLayout borderLayout8 = new BorderLayout();
    JLabel jLabel21 = new JLabel();
    JTextField txtTaxRate = new NumberTextField();
    JTextField txtTaxTotal = new NumberTextField();
    JTextField txtItemGrandTotal = new NumberTextField();

    JLabel lbSOQty = new JLabel();
    JTextField txtSOQty = new NumberDisplayTextField();
    JLabel lbQtyShipped = new JLabel();

    JLabel lbCost = new JLabel(WareHouseUtil.getString("WorkOrderIssueItemPane.Cost"));
    JTextField txtCost = new NumberTextField();
    
    BB2RefDocListPane txtRefDoc1 = new BB2RefDocListPane(true);
    BB2RefDocListPane txtRefDoc2 = new BB2RefDocListPane(false);
    JLabel lbRefDoc1 = new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.RefDoc1"));
    JLabel lbRefDoc2 = new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.RefDoc2"));

    /**
     * The quantity pane owns the shipped-quantity text field. txtQtyShipped on the next line
     * fetches it in a field initializer, which works only because Java runs field initializers in
     * declaration order and qtyPane is declared first.
     */
    ReceiverOrShipperItemQtyPane qtyPane = new ReceiverOrShipperItemQtyPane(false);
    NumberTextField txtQtyShipped = qtyPane.getTextField();
    JTextField txtSer = new JTextField();

    /**
     * The item-number field is handed to ClientUtil.setHighlightComponent only after init, so the
     * field is already placed in leftPane when that call runs.
     */
    public UpdateShipperItemGeneralPane() {
        init();
        ClientUtil.setHighlightComponent(txtItemNumber);
    }

    /**
     * Sets the layouts and the label texts, which come from WareHouseUtil resource keys, then adds
     * the children of each column in label-then-field pairs. A new row therefore needs its label
     * and its field inserted together at the same point, or every later label would shift against
     * its field.
     */
    private void init() {
        layout.setColumns(2);
        layout.setHgap(10);
        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);
        rightPane.setLayout(rightPaneLayout);

        txtDescription.setRows(3);
        txtDescription.setLineWrap(true);
        txtDescription.setWrapStyleWord(true);

        lbSOQty.setText(WareHouseUtil.getString("UpdateShipperItemUI.SOQty"));
        lbQtyShipped.setText(WareHouseUtil.getString("UpdateShipperItemUI.QtyShipped"));

        jLabel1.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Shipper"));
        txtShipperNumber.setEditable(false);
        txtShipperNumber.setText("");
        jLabel2.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.ItemNumber"));
        jLabel3.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Part"));
        jLabel4.setText(WareHouseUtil.getString("UpdateReceiverItemGeneralPane.Revision"));
        jLabel5.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Description"));
        jLabel6.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.ShipDate"));
        lbStatus.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Status"));
        jLabel8.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Comments"));
        jLabel11.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Unit"));
        txtUnit.setText("");
        lbPrice.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.PriceUnit"));
        lbExtPrice.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.ExtPrice"));
        lbPrivateNote.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.PrivateNotes"));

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
        jPanel2.setLayout(borderLayout3);
        jPanel6.setLayout(borderLayout4);
        jLabel18.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Days"));
        jLabel19.setText("+");
        txtDays.setPreferredSize(new Dimension(30, 22));
        txtDays.setText("");
        txtDays.setHorizontalAlignment(SwingConstants.RIGHT);
        borderLayout4.setHgap(3);
        borderLayout3.setHgap(3);
        discountPane.setLayout(borderLayout5);

        discountTotalPane.setLayout(borderLayout6);
        jLabel20.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Disc"));

        txtDiscount.setPreferredSize(new Dimension(60, 22));
        txtDiscount.setText("");
        txtDiscount.setHorizontalAlignment(SwingConstants.RIGHT);
        txtPrice.setText("");
        borderLayout6.setHgap(5);
        borderLayout5.setHgap(5);
        taxPane.setLayout(borderLayout7);
        taxTotalPane.setLayout(borderLayout8);
        jLabel21.setText(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Tax"));
        txtTaxRate.setPreferredSize(new Dimension(60, 22));
        txtTaxRate.setText("");
        txtTaxRate.setHorizontalAlignment(SwingConstants.RIGHT);
        txtExtPrice.setText("");
        borderLayout8.setHgap(5);
        borderLayout7.setHgap(5);

        // The titled border uses insets of 3 at the top and 10 on the other sides around the two
        // columns.
        this.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("UpdateShipperItemGeneralPane.GeneralInformation"), new Insets(3, 10, 10, 10)));
        this.add(leftPane, null);
        leftPane.add(jLabel1, null);
        leftPane.add(txtShipperNumber, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtItemNumber, null);
        leftPane.add(jLabel3, null);
        leftPane.add(txtPart, null);
        leftPane.add(jLabel4, null);
        leftPane.add(jPanel1, null);
        jPanel1.add(txtRevision, BorderLayout.CENTER);
        leftPane.add(jLabel5, null);
        // The three-row text areas are added inside scroll panes, so longer text scrolls instead
        // of growing the row.
        leftPane.add(new JScrollPane(txtDescription), null);
        leftPane.add(jLabel6, null);
        leftPane.add(jPanel2, null);
        jPanel2.add(txtShipDate, BorderLayout.CENTER);
        jPanel6.add(jLabel18, BorderLayout.EAST);
        jPanel6.add(txtDays, BorderLayout.CENTER);
        jPanel6.add(jLabel19, BorderLayout.WEST);
        leftPane.add(lbStatus, null);
        leftPane.add(txtStatus, null);

        // The serial label is built inline and no reference is kept, because its text is never
        // changed after init.
        leftPane.add(new JLabel(WareHouseUtil.getString("SalesOrderShipItemPane.Serial")));
        leftPane.add(txtSer);

        leftPane.add(jLabel8, null);
        leftPane.add(new JScrollPane(txtComments), null);

        this.add(rightPane, null);
        rightPane.add(lbSOQty, null);
        rightPane.add(txtSOQty, null);
        rightPane.add(lbQtyShipped, null);
        rightPane.add(qtyPane,null);
        rightPane.add(jLabel11, null);
        rightPane.add(txtUnit, null);
        rightPane.add(lbPrice, null);
        // The price field itself is not added; PermissionPanel.getPricePanel returns a panel for
        // it and that panel goes into the column. The discount total, extended price, tax total
        // and grand total fields are added the same way.
        rightPane.add(PermissionPanel.getPricePanel(txtPrice), null);
        rightPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Discount")), null);

        // The discount row puts the rate field in the centre and a sub-panel with the total to the
        // east. Because the total field is given a preferred width of 120, the centred rate field
        // takes the rest of the row's width.
        rightPane.add(discountPane, null);
        discountPane.add(txtDiscount, BorderLayout.CENTER);
        discountPane.add(discountTotalPane, BorderLayout.EAST);
        discountTotalPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.TotalDisc")), BorderLayout.WEST);
        discountTotalPane.add(PermissionPanel.getPricePanel(txtDiscountTotal), BorderLayout.CENTER);
        ClientUtil.setPreferredWidth(txtDiscountTotal, 120);
        rightPane.add(lbExtPrice, null);
        rightPane.add(PermissionPanel.getPricePanel(txtExtPrice), null);
        // cost
        rightPane.add(lbCost, null);
        // Cost is wrapped with getCostPanel rather than the getPricePanel used for the price
        // fields.
        rightPane.add(PermissionPanel.getCostPanel(txtCost), null);

        // The nine fields are passed by position: shipped quantity, price, discount, discount
        // total, cost, extended price, tax rate, tax total, grand total. Swapping two arguments
        // would give each field the other's role. The call takes the field objects, so it can run
        // before the tax and grand-total fields are added to the layout.
        ClientUtil.setupPriceInteraction(txtQtyShipped,txtPrice, txtDiscount,
        		txtDiscountTotal, txtCost, txtExtPrice, txtTaxRate, txtTaxTotal,
				txtItemGrandTotal);
        
        rightPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Tax")), null);
        // The tax row copies the discount row: the rate in the centre, and a labelled total of
        // preferred width 120 to the east.
        rightPane.add(taxPane, null);
        taxPane.add(txtTaxRate, BorderLayout.CENTER);
        taxPane.add(taxTotalPane, BorderLayout.EAST);
        taxTotalPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.TotalTax")), BorderLayout.WEST);
        taxTotalPane.add(PermissionPanel.getPricePanel(txtTaxTotal), BorderLayout.CENTER);
        ClientUtil.setPreferredWidth(txtTaxTotal, 120);

		rightPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.ItemGrandTotal")), null);
		rightPane.add(PermissionPanel.getPricePanel(txtItemGrandTotal), null);

        rightPane.add(lbPrivateNote, null);
        rightPane.add(new JScrollPane(txtPrivateNotes), null);
    }

    /**
     * Returns without change when vo is null. Otherwise getPk, getStatus and getQuantityShip must
     * not be null, since each result is dereferenced below. oldVo is used only by the quantity
     * pane, which gets the new item, the old one and the sales-order quantity.
     */
    public void setVO(ShipperItemVO vo, ShipperItemVO oldVo) {
        if (vo == null) return;
    	
    	qtyPane.setItem(vo, oldVo, vo.getSoQuantity());
    	
        // Both reference-document lists are keyed by the shipper number and the shipper item
        // number from the item's primary key, and only the first list has its button pane removed.
        txtRefDoc1.setOrderNumber(vo.getPk().getShipperNumber(), vo.getPk().getShipperItemNumber());
        txtRefDoc1.removeBtnPane();
        txtRefDoc2.setOrderNumber(vo.getPk().getShipperNumber(), vo.getPk().getShipperItemNumber());
        txtRefDoc1.setRefDoc(vo.getRefDocOnes());
        txtRefDoc2.setRefDoc(vo.getRefDocTwoes());

        txtComments.setText(vo.getShipperItemComments());
        txtDescription.setText(vo.getDescription());
        // Discount, extended price (taken from getArNet) and tax rate use the plain
        // getNumberString formatting.
        txtDiscount.setText(ClientUtil.getNumberString(vo.getDiscount()));
        txtExtPrice.setText(ClientUtil.getNumberString(vo.getArNet()));
        txtItemNumber.setText(vo.getPk().getShipperItemNumber());
        txtPart.setPK(new PartPK(vo.getPartNumber(), vo.getPartType()));
        txtRevision.setText(vo.getRevision());
        // A null list price is shown as "0.000". Any other value goes through the
        // controlled-decimal formatter instead of the plain getNumberString used for discount and
        // tax.
        txtPrice.setText(vo.getListPrice() == null ? "0.000" : ClientUtil.getNumberStringControlledDecimal(vo.getListPrice()));
        txtPrivateNotes.setText(vo.getShipperItemPrivateNotes());
        txtShipDate.setSelectedDate(vo.getDateShipped());
        txtShipperNumber.setText(vo.getPk().getShipperNumber());

        // an unbilled item can only keep its unbilled status
        if(vo.getStatus().equalsIgnoreCase("UNBILLED")) {
            txtStatus.setModel(new DefaultComboBoxModel<String>(new String[] { "UNBILLED" }));
        }

        // The selected value is the status string exactly as stored in the value object, not the
        // upper-case form used in the check above.
        txtStatus.setSelectedItem(vo.getStatus());
        txtTaxRate.setText(ClientUtil.getNumberString(vo.getTaxRate()));
        txtUnit.setText(vo.getUnit());
        // The sales-order quantity is formatted from its value, while the shipped quantity on the
        // next line is first turned into a string and then passed to getStringNumber.
        txtSOQty.setText(ClientUtil.getNumberString(vo.getSoQuantity()));
        txtQtyShipped.setText(ClientUtil.getStringNumber(vo.getQuantityShip().toString()));
        // Cost uses the company's decimal length from CompanySettingsUtil, so the number of digits
        // it shows follows that setting rather than the default formatting used for the other
        // numbers.
        txtCost.setText(ClientUtil.getNumberString(vo.getAverageCost(), CompanySettingsUtil.getDecimalLength()));
        
        // The serial number is written last and unformatted into the left column's serial field.
        txtSer.setText(vo.getSerialNumber());
    }
}
