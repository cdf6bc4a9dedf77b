/*
 * Edits one return-to-vendor item in a window. The constructor builds the form and copies the item
 * into it. OK checks the four numeric fields, writes every field back into the same item object,
 * and then either adds that object to the owning pane's item table or repaints its row before
 * closing. In edit mode the row is taken from the table's selection when the window opens, so that
 * selection must point at the item being edited. Cancel closes the window without touching the
 * item.
 */
package bb.gui.pur.rtv;

import bb.common.ReturnToVendorItemVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.DiscountTextField;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DefaultItemUPdatePane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Editor tab of one item of a return to vendor: quantity, unit, cost, tax, discount, delivery
 * date, description and notes. On OK the item takes its net (apNet) from its quantity, cost and
 * discount, and its Return Unit quantity (poUnitQty) from its quantity, and is appended to the item
 * table when it is new, or its row is refreshed.
 */
public class UpdateRtvItemUI extends DefaultItemUPdatePane {
    ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
    JTextField txtItemNumber = new DisplayTextField();
    JTextField txtPart = new DisplayTextField();
    JTextField txtRevision = new JTextField();
    JTextArea txtDescription = new JTextArea(3, 1);
    JTextField txtQuantity = new JTextField();
    JTextField txtUnit = new JTextField();
    JTextField txtCostPerUnit = new JTextField();
    JTextField txtTaxRate = new JTextField();
    DiscountTextField txtDiscount = new DiscountTextField();
    JDatePicker txtDelivery = new JDatePicker();
    JTextArea txtComments = new JTextArea(3, 1);
    JTextArea txtPrivateNotes = new JTextArea(3, 1);

    /**
     * The item edited in place; when it is null the form stays empty and OK writes nothing back.
     */
    ReturnToVendorItemVO vo = null;
    UWRtvItemPane itemPane = null;
    /**
     * True for a new item, which OK appends to the table; false for an existing row, which OK only
     * repaints.
     */
    boolean isAdd;
    /**
     * The table row of the edited item, captured when the window opens; it stays null when adding.
     */
    BB2Node node = null;

    public UpdateRtvItemUI(ReturnToVendorItemVO vo, UWRtvItemPane itemPane, boolean isAdd) {
        super(itemPane);
        this.vo = vo;
        this.itemPane = itemPane;
        this.isAdd = isAdd;
        if (!isAdd) {
            // The last selected element is taken as this item's row, so the selection must point
            // at the item being edited when the window is created.
            node = (BB2Node) itemPane.table.getDataBox().getSelectionModel().lastElement();
        }
        init();
        setVO(vo);
        ClientUtil.setupWindow(this);
    }

    private void init() {
        setLayout(new BorderLayout());
        setTitle(PurchasingUtil.getString("UpdateRtvItemUI.Title"));
        JPanel fields = new JPanel(new GridLayout(1, 2, 10, 0));
        JPanel left = new JPanel(new TableLayout(5, 0));
        JPanel right = new JPanel(new TableLayout(5, 0));
        fields.add(left);
        fields.add(right);
        addRow(left, "ItemNumber", txtItemNumber);
        addRow(left, "Part", txtPart);
        addRow(left, "Revision", txtRevision);
        txtDescription.setLineWrap(true);
        addRow(left, "Description", new JScrollPane(txtDescription));
        addRow(left, "Delivery", txtDelivery);
        addRow(right, "Quantity", txtQuantity);
        addRow(right, "Unit", txtUnit);
        addRow(right, "CostPerUnit", txtCostPerUnit);
        addRow(right, "TaxRate", txtTaxRate);
        addRow(right, "Discount", txtDiscount);
        JPanel notes = new JPanel(new GridLayout(1, 2, 10, 0));
        txtComments.setLineWrap(true);
        txtPrivateNotes.setLineWrap(true);
        notes.add(titled("Comments", txtComments));
        notes.add(titled("PrivateNotes", txtPrivateNotes));
        JPanel mainPane = new JPanel(new BorderLayout(0, 5));
        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        mainPane.add(fields, BorderLayout.CENTER);
        mainPane.add(notes, BorderLayout.SOUTH);
        add(mainPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Validation runs first so the parsing in confirmAction never sees a malformed
                // number; a failed check leaves the window open and the item unchanged.
                if (!canClose() || !canCloseWithOK()) {
                    return;
                }
                confirmAction();
                dispose();
            }
        });
        buttonPane.getCancelButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
    }

    private void addRow(JPanel pane, String key, java.awt.Component field) {
        pane.add(new JLabel(PurchasingUtil.getString("UpdateRtvItemUI." + key)));
        pane.add(field);
    }

    private JPanel titled(String key, JTextArea area) {
        JPanel pane = new JPanel(new BorderLayout());
        pane.add(new JLabel(PurchasingUtil.getString("UpdateRtvItemUI." + key)), BorderLayout.NORTH);
        pane.add(new JScrollPane(area), BorderLayout.CENTER);
        return pane;
    }

    /**
     * A null amount is shown as 0.000, so an unset quantity, cost, tax or discount still passes
     * the numeric check on OK.
     */
    private static String number(BigDecimal value) {
        return value == null ? "0.000" : ClientUtil.getStringNumber(value.toString());
    }

    private void setVO(ReturnToVendorItemVO vo) {
        if (vo == null) {
            return;
        }
        txtItemNumber.setText(vo.getPk().getReturnToVendorItemNumber());
        txtPart.setText(vo.getPartNumber() + " " + vo.getPartType());
        txtRevision.setText(vo.getRevision());
        txtDescription.setText(vo.getDescription());
        txtQuantity.setText(number(vo.getQuantity()));
        txtUnit.setText(vo.getUnit());
        txtCostPerUnit.setText(number(vo.getCostPerUnit()));
        txtTaxRate.setText(number(vo.getTaxRate()));
        txtDiscount.setText(number(vo.getDiscount()));
        txtDelivery.setSelectedDate(vo.getDelivery());
        txtComments.setText(vo.getItemComments());
        txtPrivateNotes.setText(vo.getItemPrivateNotes());
    }

    /**
     * The numbers must be well formed, since they are parsed on OK.
     */
    private boolean canClose() {
        ClientUtil.trimWindowTextFields(this);
        // The two arrays are parallel: each field is checked under the label of the same index,
        // with its trailing colon removed, and the first bad field ends the check. Revision and
        // unit are free text and are not checked.
        JTextField[] numbers = { txtQuantity, txtCostPerUnit, txtTaxRate, txtDiscount };
        String[] keys = { "Quantity", "CostPerUnit", "TaxRate", "Discount" };
        for (int i = 0; i < numbers.length; i++) {
            if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(PurchasingUtil.getString(
                    "UpdateRtvItemUI." + keys[i])), numbers[i], this)) {
                return false;
            }
        }
        return true;
    }

    private void confirmAction() {
        if (vo == null) {
            return;
        }
        vo.setRevision(txtRevision.getText());
        vo.setDescription(txtDescription.getText());
        // The new quantity is parsed here but stored only after the unit quantity is derived,
        // because that derivation needs the previous quantity still held by the item.
        BigDecimal quantity = new BigDecimal(ClientUtil.getStringNumber(txtQuantity.getText()));
        // the Return Unit quantity from the quantity, as the PO item dialog sets its PO unit
        // quantity: the quantity where the item has no purchase unit of its own (or none held to
        // convert by), else that quantity in its purchase unit at the rate that the item held
        if (ClientUtil.isNullObject(vo.getPoUnit()) || vo.getPoUnit().equals(vo.getUnit()) || vo.getPoUnitQty() == null
                || vo.getPoUnitQty().signum() == 0 || vo.getQuantity() == null || vo.getQuantity().signum() == 0) {
            // Without a usable conversion the return unit falls back to the item's unit and
            // quantity; e.g. an item with no purchase unit and a quantity of 5 gets 5 in the
            // entered unit.
            vo.setPoUnitQty(quantity);
            vo.setPoUnit(txtUnit.getText());
        } else {
            // Scales the old ratio to the new quantity: an old quantity of 10 with 20 return units
            // and a new quantity of 15 give 15 × 20 / 10 = 30.0000, rounded half up to four
            // places.
            vo.setPoUnitQty(quantity.multiply(vo.getPoUnitQty()).divide(vo.getQuantity(), 4, BigDecimal.ROUND_HALF_UP));
        }
        vo.setQuantity(quantity);
        vo.setUnit(txtUnit.getText());
        vo.setCostPerUnit(new BigDecimal(ClientUtil.getStringNumber(txtCostPerUnit.getText())));
        vo.setTaxRate(new BigDecimal(ClientUtil.getStringNumber(txtTaxRate.getText())));
        vo.setDiscount(new BigDecimal(ClientUtil.getStringNumber(txtDiscount.getText())));
        // the net that the item table shows under the cost: the gross less the discount, each to
        // the cent, as the wizard's totals (TotalCalculate) take them
        BigDecimal gross = vo.getQuantity().multiply(vo.getCostPerUnit()).setScale(2, BigDecimal.ROUND_HALF_UP);
        // The discount is a percentage of the rounded gross. Quantity 3 at 12.345 gives a gross of
        // 37.035, rounded to 37.04; a 10 percent discount is 3.704, rounded to 3.70, leaving
        // 33.34. Dividing by 100 always gives a terminating decimal, so the unscaled divide cannot
        // throw.
        vo.setApNet(gross.subtract(gross.multiply(vo.getDiscount()).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP)));
        vo.setDelivery(txtDelivery.getSelectedDate());
        vo.setItemComments(txtComments.getText());
        vo.setItemPrivateNotes(txtPrivateNotes.getText());
        // A new item joins the table only here, so a cancelled add leaves the table as it was; an
        // edited item with no captured row is still updated, but no row is repainted.
        if (isAdd) {
            itemPane.table.addElement(vo);
        } else if (node != null) {
            node.updateUI();
        }
        ClientUtil.scrollToLastEditRow(itemPane.table);
    }

    /**
     * Returns the live cost field, so a caller sees and changes the same text that OK will parse.
     */
    public JTextField getCostTextField() {
        return txtCostPerUnit;
    }
}
