/*
 * Builds a two-column form for one purchase order item, with comment, private-note and
 * reference-document panes below it. setVO fills the form from a PurchaseOrderItemVO. isCanClosed
 * then checks the typed text in a fixed order and stops at the first failure. The last of those
 * checks reaches the owning UpdatePurchaseOrderItemUI, through the parent field, to look for
 * duplicate item numbers in its item table. Numeric fields are written through one formatting
 * helper that shows zero when a value is null, so isCanClosed never sees them blank after setVO.
 */
package bb.gui.pur.po;

import bb.common.PurchaseOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.base.DiscountTextField;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.BB2RefDocListPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartEditBrowersPane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.math.BigDecimal;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * General fields of one purchase order item in the item editor: part, quantities and units,
 * price with or without tax, discount, dates, status, reference documents and notes. The editor
 * reads the fields back when OK is pressed, after isCanClosed has checked them.
 */
public class UpdatePurchaseOrderItemGeneralPane extends JPanel {
    /**
     * The owning editor. isCanClosed reads its itemPane.table and node, so this must be set before
     * validation runs.
     */
    UpdatePurchaseOrderItemUI parent = null;

    /**
     * txtPONumber, txtDwg, txtQtyReceived and txtExtPrice are filled by setVO but never checked by
     * isCanClosed.
     */
    JTextField txtPONumber = new DisplayTextField();
    JTextField txtItemNumber = new JTextField();
    PartEditBrowersPane txtPart = new PartEditBrowersPane();
    JTextField txtRevision = new JTextField();
    JTextField txtDwg = new DisplayTextField();
    JTextArea txtDescription = new JTextArea(3, 1);
    /**
     * Only these three statuses are offered. setVO selects whatever status string the item
     * carries.
     */
    GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[] { "OPEN", "CLOSED", "CANCELLED" });
    JTextArea txtComments = new JTextArea(3, 1);
    JTextArea txtPrivateNotes = new JTextArea(3, 1);
    JTextField txtQtyOrdered = new JTextField();
    JTextField txtQtyReceived = new DisplayTextField();
    JTextField txtUnit = new JTextField();
    /**
     * When ticked, isCanClosed also requires the PO unit quantity and transfer rate to be decimal
     * numbers.
     */
    JCheckBox cbEnablePoUnit = new JCheckBox(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.EnablePoUnit"));
    JTextField txtPoUnitQty = new JTextField();
    JTextField txtPoUnit = new JTextField();
    JTextField txtPoUnitTransferRate = new JTextField();
    /**
     * The two price radio buttons share a ButtonGroup created in init, so only one can be on.
     */
    JRadioButton rbWithTax = new JRadioButton(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.PriceWithTax"));
    JRadioButton rbWithoutTax = new JRadioButton(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.PriceWithoutTax"));
    JTextField txtPricePerUnit = new JTextField();
    JTextField txtIncludeTaxCost = new JTextField();
    DiscountTextField txtDiscount = new DiscountTextField();
    JTextField txtTaxRate = new JTextField();
    JTextField txtExtPrice = new DisplayTextField();
    JDatePicker txtArrivalDate = new JDatePicker();
    /**
     * The delay in days. It is written from an int and must parse back as an integer in
     * isCanClosed.
     */
    JTextField txtDays = new JTextField();
    JDatePicker txtOriginalDate = new JDatePicker();
    JTextField txtShipVia = new JTextField();
    JTextField txtShipStatus = new JTextField();
    /**
     * The two reference-document lists differ only in the constructor flag. setVO gives both the
     * same order and item numbers.
     */
    BB2RefDocListPane txtRefDoc1 = new BB2RefDocListPane(true);
    BB2RefDocListPane txtRefDoc2 = new BB2RefDocListPane(false);
    /**
     * Shown only when the part number is "NA", ignoring case; see the end of setVO.
     */
    JCheckBox cbIcrRequiredWhenNAReceiver = new JCheckBox(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.IcrRequiredWhenNAReceiver"));

    public UpdatePurchaseOrderItemGeneralPane(UpdatePurchaseOrderItemUI parent) {
        this.parent = parent;
        // All components are built and placed here, so every field exists before setVO or
        // isCanClosed is called.
        init();
    }

    private void init() {
        // The fields sit in the centre and the notes pane in the south, with a 5 pixel vertical
        // gap between them.
        setLayout(new BorderLayout(0, 5));
        // Two equal-width columns, 10 pixels apart.
        JPanel fieldsPane = new JPanel(new GridLayout(1, 2, 10, 0));
        JPanel left = new JPanel(new TableLayout(5, 0));
        JPanel right = new JPanel(new TableLayout(5, 0));
        fieldsPane.add(left);
        fieldsPane.add(right);
        ButtonGroup group = new ButtonGroup();
        group.add(rbWithTax);
        group.add(rbWithoutTax);
        // Without tax is the default until setVO selects from the item.
        rbWithoutTax.setSelected(true);
        // Wrapping keeps long text inside the three-row areas instead of scrolling sideways.
        txtDescription.setLineWrap(true);
        txtComments.setLineWrap(true);
        txtPrivateNotes.setLineWrap(true);

        // The left column holds identity, status, shipping and dates; each addRow adds a label and
        // then its field.
        addRow(left, "PONumber", txtPONumber);
        addRow(left, "ItemNumber", txtItemNumber);
        addRow(left, "Part", txtPart);
        addRow(left, "Revision", txtRevision);
        addRow(left, "Dwg", txtDwg);
        addRow(left, "Description", new JScrollPane(txtDescription));
        addRow(left, "Status", txtStatus);
        addRow(left, "ShipVia", txtShipVia);
        addRow(left, "ShipStatus", txtShipStatus);
        addRow(left, "ArrivalDate", txtArrivalDate);
        addRow(left, "Days", txtDays);
        addRow(left, "OriginalDate", txtOriginalDate);

        // The right column holds quantities, units and pricing.
        addRow(right, "QtyOrdered", txtQtyOrdered);
        addRow(right, "QtyReceived", txtQtyReceived);
        addRow(right, "Unit", txtUnit);
        // This empty label takes the label slot, keeping the label-then-field alternation so the
        // checkbox lands beside the fields.
        right.add(new JLabel());
        right.add(cbEnablePoUnit);
        addRow(right, "PoUnitQty", txtPoUnitQty);
        addRow(right, "PoUnit", txtPoUnit);
        addRow(right, "PoUnitTransferRate", txtPoUnitTransferRate);
        JPanel taxPane = new JPanel(new GridLayout(1, 2));
        taxPane.add(rbWithoutTax);
        taxPane.add(rbWithTax);
        right.add(new JLabel());
        right.add(taxPane);
        addRow(right, "PriceUnit", txtPricePerUnit);
        addRow(right, "CostPerUnitWithTax", txtIncludeTaxCost);
        addRow(right, "Discount", txtDiscount);
        addRow(right, "TaxRate", txtTaxRate);
        addRow(right, "ExtPrice", txtExtPrice);
        right.add(new JLabel());
        right.add(cbIcrRequiredWhenNAReceiver);

        // Four equal cells: comments, private notes, then the two reference-document lists.
        JPanel lowerPane = new JPanel(new GridLayout(1, 4, 10, 0));
        lowerPane.add(titled("Comments", new JScrollPane(txtComments)));
        lowerPane.add(titled("PrivateNotes", new JScrollPane(txtPrivateNotes)));
        lowerPane.add(txtRefDoc1);
        lowerPane.add(txtRefDoc2);

        add(fieldsPane, BorderLayout.CENTER);
        add(lowerPane, BorderLayout.SOUTH);
        // Non-opaque checkboxes let the panel background show through.
        cbEnablePoUnit.setOpaque(false);
        cbIcrRequiredWhenNAReceiver.setOpaque(false);
    }

    private void addRow(JPanel pane, String key, java.awt.Component field) {
        // The resource key is the class prefix plus key; for example "Part" is looked up as
        // "UpdatePurchaseOrderItemGeneralPane.Part".
        pane.add(new JLabel(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane." + key)));
        pane.add(field);
    }

    private JPanel titled(String key, java.awt.Component field) {
        // The label goes on top and the field fills the remaining space.
        JPanel pane = new JPanel(new BorderLayout());
        pane.add(new JLabel(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane." + key)), BorderLayout.NORTH);
        pane.add(field, BorderLayout.CENTER);
        return pane;
    }

    private static String number(BigDecimal value) {
        // A null value shows "0.000". Otherwise the BigDecimal's toString text, for example
        // "12.5", goes through ClientUtil.getStringNumber.
        return value == null ? "0.000" : ClientUtil.getStringNumber(value.toString());
    }

    /**
     * Fills the fields from the item; a null item changes nothing. The currency and the order
     * kind are shown in the price labels' context only.
     */
    public void setVO(PurchaseOrderItemVO vo, String currency, boolean isPO) {
        // A null item returns early, so every field keeps its earlier value.
        if (vo == null) {
            return;
        }
        // The item's pk is read without a null check here and again for the reference lists.
        txtPONumber.setText(vo.getPk().getPurchaseOrderNumber());
        txtItemNumber.setText(vo.getPk().getPurchaseOrderItemNumber());
        txtPart.setBB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());
        txtRevision.setText(vo.getRevision());
        txtDwg.setText(vo.getDwg());
        txtDescription.setText(vo.getDescription());
        txtStatus.setSelectedItem(vo.getStatus());
        txtComments.setText(vo.getItemComments());
        txtPrivateNotes.setText(vo.getItemPrivateNotes());
        txtQtyOrdered.setText(number(vo.getQuantityOrdered()));
        txtQtyReceived.setText(number(vo.getQuantityReceived()));
        txtUnit.setText(vo.getUnit());
        cbEnablePoUnit.setSelected(vo.isUsePoUnit());
        txtPoUnitQty.setText(number(vo.getPoUnitQty()));
        txtPoUnit.setText(vo.getPoUnit());
        txtPoUnitTransferRate.setText(number(vo.getPoUnitRate()));
        // Exactly one radio button ends up selected, matching isUsePriceWithTax.
        rbWithTax.setSelected(vo.isUsePriceWithTax());
        rbWithoutTax.setSelected(!vo.isUsePriceWithTax());
        // Unlike the other numbers, the unit price is formatted from the BigDecimal itself by the
        // controlled-decimal helper.
        txtPricePerUnit.setText(vo.getCostPerUnit() == null ? "0.000"
                : ClientUtil.getNumberStringControlledDecimal(vo.getCostPerUnit()));
        txtIncludeTaxCost.setText(number(vo.getCostPerUnitWithTax()));
        txtDiscount.setText(number(vo.getDiscount()));
        // A null tax rate shows four decimals, unlike the three-decimal default used for the other
        // numbers.
        txtTaxRate.setText(vo.getTaxRate() == null ? "0.0000" : ClientUtil.getStringNumber(vo.getTaxRate().toString()));
        txtExtPrice.setText(number(vo.getApNet()));
        txtArrivalDate.setSelectedDate(vo.getArriveDate());
        txtDays.setText(Integer.toString(vo.getDelayDays()));
        txtOriginalDate.setSelectedDate(vo.getOriginal());
        txtShipVia.setText(vo.getShipVia());
        txtShipStatus.setText(vo.getShippingStatus());
        txtRefDoc1.setRefDoc(vo.getRefDocOnes());
        txtRefDoc2.setRefDoc(vo.getRefDocTwoes());
        txtRefDoc1.setOrderNumber(vo.getPk().getPurchaseOrderNumber(), vo.getPk().getPurchaseOrderItemNumber());
        txtRefDoc2.setOrderNumber(vo.getPk().getPurchaseOrderNumber(), vo.getPk().getPurchaseOrderItemNumber());
        cbIcrRequiredWhenNAReceiver.setSelected(vo.isIcrRequiredWhenReceiverNa());
        // equalsIgnoreCase on the literal also copes with a null part number, which hides the
        // checkbox.
        cbIcrRequiredWhenNAReceiver.setVisible("NA".equalsIgnoreCase(vo.getPartNumber()));
    }

    /**
     * The item number must be given and unique in the item table, the arrival date set, and the
     * numbers well formed, since the editor parses them on OK.
     */
    public boolean isCanClosed() {
        // Trimming first means text made only of spaces counts as empty and numbers are checked
        // without padding.
        ClientUtil.trimWindowTextFields(this);
        // A true result from isNullString stops the check; the label text names the field.
        if (ClientUtil.isNullString(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.ItemNumber"),
                txtItemNumber, this)) {
            return false;
        }
        // A missing arrival date is reported, that field takes focus, and the check ends.
        if (txtArrivalDate.getSelectedDate() == null) {
            CommonUI.showMessage(this, PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.ShipDatecanbeempty"));
            txtArrivalDate.requestFocus();
            return false;
        }
        // removeLastColon drops a trailing colon from the label so it can be used in the message.
        if (!ClientUtil.isInteger(StringUtil.removeLastColon(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.Days")),
                txtDays, this)) {
            return false;
        }
        // numbers[i] is checked under the label for keys[i], so the two arrays must keep the same
        // length and order.
        JTextField[] numbers = { txtQtyOrdered, txtPricePerUnit, txtIncludeTaxCost, txtDiscount, txtTaxRate };
        String[] keys = { "QtyOrdered", "PriceUnit", "CostPerUnitWithTax", "Discount", "TaxRate" };
        for (int i = 0; i < numbers.length; i++) {
            if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(PurchasingUtil.getString(
                    "UpdatePurchaseOrderItemGeneralPane." + keys[i])), numbers[i], this)) {
                return false;
            }
        }
        // The PO unit fields are checked only while enabled. With ||, the rate is checked only
        // after the quantity passes.
        if (cbEnablePoUnit.isSelected()
                && (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(PurchasingUtil.getString(
                        "UpdatePurchaseOrderItemGeneralPane.PoUnitQty")), txtPoUnitQty, this)
                || !ClientUtil.isDoubleDigit(StringUtil.removeLastColon(PurchasingUtil.getString(
                        "UpdatePurchaseOrderItemGeneralPane.PoUnitTransferRate")), txtPoUnitTransferRate, this))) {
            return false;
        }
        // An item number already used by another row of the item table is refused; the row being
        // edited is excepted.
        if (parent.itemPane.table.isValueExist("pk.purchaseOrderItemNumber", txtItemNumber.getText(),
                parent.node, true)) {
            CommonUI.showMessage(this, PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.POitemalreadyexist"));
            txtItemNumber.requestFocus();
            return false;
        }
        // Reached only when every check above has passed.
        return true;
    }
}
