/*
 * Panel that collects how a part should go to a worksheet: a purchasing or work-order radio
 * choice, a print-list checkbox, and fields for quantity, delivery date, order quantity and
 * months. A setVO call fills in the part key and quantity. The getters then read the choices and
 * fields back into a WorkSheetPartAgent, and return null when the matching choice is not selected.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.common.PartPK;
import bb.common.WorkSheetPartAgent;
import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.JTextFieldInputVerifier;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.math.BigDecimal;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class MRPUIAddToPOWorkSheetPane extends JPanel {
    JRadioButton rbPO = new JRadioButton(PurchasingUtil.getString("SingleMrpUITables.AddToPurchasingWorkSheet"));
    JRadioButton rbWO = new JRadioButton(PurchasingUtil.getString("MRPUIAddToPOWorkSheetPane.AddToWorkOrderWorkSheet"));
    JCheckBox cbPrint = new JCheckBox(PurchasingUtil.getString("MRPUIAddToPOWorkSheetPane.AddToPrintList"));
    JLabel lbQty = new JLabel(PurchasingUtil.getString("SingleMrpUITables.Qty"));
    JTextField txtQty = new JTextField("0");
    /**
     * Default text colour, saved so the quantity field can go back to it after setVO(BigDecimal,
     * PartPK) has turned it red.
     */
    Color qtyForeground = txtQty.getForeground();
    JLabel lbDate = new JLabel(PurchasingUtil.getString("SingleMrpUITables.Date"));
    JDatePicker txtDate = new JDatePicker();
    JLabel lbOrder = new JLabel(PurchasingUtil.getString("SingleMrpUITables.Order"));
    JTextField txtOrder = new JTextField("0");
    JLabel lbPerMonth = new JLabel(PurchasingUtil.getString("SingleMrpUITables.perMonthfor"));
    JTextField txtPerMonth = new JTextField("0");
    DisplayTextField txtBuyerCode = new DisplayTextField();
    JPanel cbPane = new JPanel();
    JPanel dataPane = new JPanel();
    /**
     * One row and ten columns, matching the label and field pairs placed at columns 0 to 9 of
     * dataPane.
     */
    double[] rows = new double[]{-2.0};
    double[] columns = new double[]{-2.0, -2.0, -2.0, -1.0, -2.0, -1.0, -2.0, -1.0, -2.0, -1.0};
    TableLayoutEx layout = new TableLayoutEx(columns, rows, 5, 5);
    PartPK pk;

    public MRPUIAddToPOWorkSheetPane() {
        // Grouping the two radio buttons lets at most one be selected, so at most one of
        // getPOAgent and getWOAgent returns an agent; neither is selected at start.
        ButtonGroup group = new ButtonGroup();
        group.add(rbPO);
        rbPO.setFont(rbPO.getFont().deriveFont(Font.BOLD));
        group.add(rbWO);
        rbWO.setFont(rbWO.getFont().deriveFont(Font.BOLD));

        rbPO.setBackground(Color.pink);
        rbWO.setBackground(Color.orange);

        //验证
        txtQty.setInputVerifier(new JTextFieldInputVerifier("^\\d+(\\.\\d+)?$"));
        // Order quantity uses the same pattern as quantity, which takes digits with an optional
        // fractional part such as 12 or 12.5; the months pattern takes digits only.
        txtOrder.setInputVerifier(new JTextFieldInputVerifier("^\\d+(\\.\\d+)?$"));
        txtPerMonth.setInputVerifier(new JTextFieldInputVerifier("^\\d+"));

        this.setBorder(new EmptyBorder(5, 0, 5, 5));
        this.setLayout(new BorderLayout());
        this.add(cbPane, "East");
        this.add(dataPane, "Center");

        cbPrint.setBackground(Color.green);
        cbPane.add(rbPO);
        cbPane.add(rbWO);
        cbPane.add(cbPrint);

        dataPane.setLayout(layout);
        dataPane.add(new JLabel(EngineeringUtil.getString("PartUIGeneralPane.Buyer_Code")), "0,0");
        dataPane.add(txtBuyerCode, "1,0");
        dataPane.add(lbQty, "2,0");
        dataPane.add(txtQty, "3,0");
        dataPane.add(lbDate, "4,0");
        dataPane.add(txtDate, "5,0");
        dataPane.add(lbOrder, "6,0");
        dataPane.add(txtOrder, "7,0");
        dataPane.add(lbPerMonth, "8,0");
        dataPane.add(txtPerMonth, "9,0");
    }

    /**
     * A null result leaves the fields and key unchanged; a missing must-order value shows 0.0000,
     * and missing basic info leaves the buyer code blank.
     */
    public void setVO(MrpItemResult mrp) {
        if (mrp != null) {
            pk = mrp.getPart();
            txtQty.setText(mrp.getMustOrder() == null ? "0.0000" : mrp.getMustOrder().toString());
            txtBuyerCode.setText(mrp.getPartBasicInfo() == null ? "" : mrp.getPartBasicInfo().getBuyerCode());
        }
    }

    /**
     * Used when only a quantity is known: 5 shows "5" in red, zero or a negative value shows
     * "0.0000" in the saved colour, and null shows "0.0000" in red; the choice buttons are hidden.
     */
    public void setVO(BigDecimal qty, PartPK pk) {
        this.pk = pk;
        if (qty == null || qty.compareTo(BigDecimal.ZERO) > 0) {
            txtQty.setForeground(Color.red);
        } else {
            txtQty.setForeground(qtyForeground);
        }
        txtQty.setText(qty != null && qty.compareTo(BigDecimal.ZERO) > 0 ? qty.toString() : "0.0000");
        cbPane.setVisible(false);
    }

    public WorkSheetPartAgent getPOAgent() {
        if (rbPO.isSelected()) {
            return getAgent();
        }
        return null;
    }

    public WorkSheetPartAgent getWOAgent() {
        if (rbWO.isSelected()) {
            return getAgent();
        }
        return null;
    }

    /**
     * Returns the part key from the last setVO only while the print checkbox is ticked; otherwise
     * it returns null.
     */
    public PartPK getPrintPartPK() {
        if (cbPrint.isSelected()) {
            return pk;
        }
        return null;
    }

    /**
     * Reads every field at call time; the months text goes straight to Integer, so non-numeric
     * text throws NumberFormatException, while quantity falls back to 0.0000 when the ClientUtil
     * check rejects it.
     */
    public WorkSheetPartAgent getAgent() {
        WorkSheetPartAgent result = new WorkSheetPartAgent();
        result.setDelivery(txtDate.getSelectedDate());
        result.setMonths(new Integer(txtPerMonth.getText()));
        result.setPartPk(pk);
        result.setQty(new BigDecimal(ClientUtil.isDoubleDigit("Qty", txtQty, this) ? ClientUtil.getStringNumber(txtQty.getText()) : "0.0000"));
        result.setQtyMonths(new BigDecimal(ClientUtil.getStringNumber(txtOrder.getText())));
        return result;
    }
}
