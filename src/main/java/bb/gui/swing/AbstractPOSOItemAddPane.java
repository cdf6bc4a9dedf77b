/*
 * Builds the "add line" strip of a purchase or sales order screen: one row picks a part or tool
 * type, its source, its number and a quantity, and a second row holds tax rate, discount, optional
 * ship-via, ship date and extra delay days. The add button, which Enter also triggers, runs
 * checkInput and then the subclass's operationAfterCheck, which reads the getters to build the new
 * line. checkInput stores the entered number in shared state that getPartPK later returns, so
 * getPartPK is only meaningful after a successful check. An order date set from outside lets the
 * check reject ship dates that fall before it.
 */
package bb.gui.swing;

import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.StringUtil;
import bb.gui.WindowUtil;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.pur.PurchasingUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public abstract class AbstractPOSOItemAddPane extends JPanel {
    private JLabel partfromLabel; //part from
    private JComboBox txtPF;
    private NumberTextField txtDelayDays;
    private JLabel delaydaysLabel;
    private JDatePicker txtShipDate;
    private JLabel shipDateLabel;
    private JTextField txtShipVia;
    private JLabel shipViaLabel;

    private NumberTextField txtDis;
    private JLabel discountLabel;
    private NumberTextField txtRate;
    private JLabel txtrateLabel;

    private JTextField txtQty;
    private JLabel lbqty;
    private JPanel qtyDownPane;
    private JLabel partOrLabel;

    private JComboBox txtPartType; //part type
    private JPanel partFromPane;
    private JPanel partTypePane;
    private JPanel partQtyPane;
    private JPanel partTypeandFromPane; //include partTypePane and partFromPane
    private JPanel partNumPane;

    private JPanel numberPane = new JPanel();

    private JButton button = new BrowserButton();

    private JPanel partPane = new JPanel();

    /**
     * Stays null until setOrderDate is called; while null, checkInput skips the
     * ship-date-before-order-date test.
     */
    private Date orderDate = null;

    JLabel lbType = new JLabel();

    /**
     * Defaults to part (purchase) mode with the part-from selector hidden.
     */
    public AbstractPOSOItemAddPane() {
        this(false, true);
    }

    /**
     * Fixed by the constructor; decides whether partPKPane or toolPKPane is shown, read by
     * checkInput and cleared after an add.
     */
    boolean isPO = false;
    PartNumberBrowsePane partPKPane = new PartNumberBrowsePane();
    ToolPickPane toolPKPane = new ToolPickPane();

    /**
     * Filled by checkInput from whichever picker is active and read by getPartPK, so it reflects
     * the last checked entry, not the text currently typed.
     */
    String pn = "";


    public AbstractPOSOItemAddPane(boolean isPFAdd, boolean isPO) {

        this.isPO = isPO;
        // Row 0 holds partPane (type, source, number, quantity); row 1 holds numberPane (rate,
        // discount, shipping fields).
        TableLayoutEx layout1 = new TableLayoutEx(
                new double[]{TableLayout.FILL},
                new double[]{TableLayout.PREFERRED, TableLayout.PREFERRED});
        this.setLayout(layout1);
        this.add(partPane, "0,0");

        //layout for partPane
        BorderLayout borderLayout = new BorderLayout();
        borderLayout.setHgap(5);
        // Six columns: type and source span 0–1, the number picker spans 2–3, quantity and add
        // button span 4–5.
        partPane.setLayout(new TableLayoutEx(
                        new double[]{TableLayout.PREFERRED, TableLayout.PREFERRED,
                                TableLayout.FILL, TableLayout.FILL,
                                TableLayout.PREFERRED, TableLayout.FILL},
                        new double[]{TableLayout.PREFERRED}));

        //number pane(part number)	
        partNumPane = new JPanel(new BorderLayout());
        partPane.add(partNumPane, "2,0,3,0");
        partOrLabel = new JLabel();
        partNumPane.add(partOrLabel, BorderLayout.NORTH);

        //create component
        partfromLabel = new JLabel();

        //combine partTypePane and partFromPane
        partTypeandFromPane = new JPanel();
        //layout
        BorderLayout partTypeandFromLayout = new BorderLayout();
        partTypeandFromLayout.setHgap(5);
        partTypeandFromPane.setLayout(partTypeandFromLayout);
        partPane.add(partTypeandFromPane, "0,0,1,0,c,c");

        //partType pane(part type)
        partTypePane = new JPanel();
        partTypePane.setLayout(new BorderLayout());
        partTypeandFromPane.add(partTypePane);
        txtPartType = new PartTypeComboBox();
        partTypePane.add(txtPartType);
        partTypePane.add(lbType, BorderLayout.NORTH);

        //partFrom pane (part from)
        partFromPane = new JPanel();
        partFromPane.setLayout(new BorderLayout());
        partTypeandFromPane.add(partFromPane, BorderLayout.EAST);
        partFromPane.add(partfromLabel, BorderLayout.NORTH);
        txtPF = new PartFromComboBox();
        partFromPane.add(txtPF);

        // Part mode and tool mode differ only in captions and in which number picker is placed in
        // partNumPane.
        if (isPO) {
            setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString("UWPurchaseOrderItemPane.AddPart"), new Insets(0, 5, 0, 5)));
            partfromLabel.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.PartFrom"));
            partOrLabel.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.PartorNA"));
            lbType.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.PartType"));
            partNumPane.add(partPKPane);
        } else {
            setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString("UWPurchaseOrderItemPane.AddTool"), new Insets(0, 5, 0, 5)));
            partfromLabel.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.ToolFrom"));
            lbType.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.ToolType"));
            // Tool mode pins the source and disables the combo, so checkInput always validates
            // tools against that fixed source.
            txtPF.setSelectedItem("TOOL ROOM");
            txtPF.setEnabled(false);
            partNumPane.add(toolPKPane);
            partOrLabel.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.ToolorNA"));
        }

        // Hiding only affects display; checkInput still reads txtPF's selection, which then stays
        // at its default.
        if (isPFAdd == false) {
            partFromPane.setVisible(false);
        }


        //quantity pane(part quantity)
        partQtyPane = new JPanel();
        partQtyPane.setLayout(new BorderLayout());
        partPane.add(partQtyPane, "4,0,5,0");
        qtyDownPane = new JPanel();
        qtyDownPane.setLayout(new BorderLayout());
        partQtyPane.add(qtyDownPane);
        txtQty = new JTextField();
        txtQty.setColumns(10);
        qtyDownPane.add(txtQty);
        button.setIcon(IconStore.ADD_ICON);
        button.setToolTipText(BB2Translator.getString("AddButton.Add"));
        // After a successful add only the number and quantity are cleared, so tax, discount and
        // dates carry over to the next line; if operationAfterCheck throws, nothing is cleared and
        // the user can retry.
        button.addActionListener(
                new ActionListener() {

                    public void actionPerformed(ActionEvent e) {

                        if (!checkInput()) {
                            return;
                        }
                        try {
                            operationAfterCheck();
                            if (AbstractPOSOItemAddPane.this.isPO) {
                                partPKPane.setText(null);
                            } else {
                                toolPKPane.setText(null);
                            }
                            txtQty.setText(null);
                        } catch (Exception ex) {
                            ClientUtil.showException(ex);
                        }
                    }
                });
        qtyDownPane.add(button, BorderLayout.EAST);


        lbqty = new JLabel();
        lbqty.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.Qty"));
        partQtyPane.add(lbqty, BorderLayout.NORTH);


        //create number pane for rows(number text field)		
        double[] rows = new double[]{TableLayout.PREFERRED, TableLayout.PREFERRED};

        // Five equal columns when ship-via is shown, four otherwise; the add positions further
        // down must use the same count.
        double[] columns = new double[]{TableLayout.FILL, TableLayout.FILL, TableLayout.FILL, TableLayout.FILL, TableLayout.FILL,};

        // isShowShipVia is called while this constructor runs, before any subclass field
        // initializers, so an override must not depend on subclass instance fields.
        if (!this.isShowShipVia()) {
            columns = new double[]{TableLayout.FILL, TableLayout.FILL, TableLayout.FILL, TableLayout.FILL,};
        }
        TableLayoutEx generalPaneLayout = new TableLayoutEx(columns, rows);
        generalPaneLayout.setHGap(5);
        numberPane.setLayout(generalPaneLayout);

        //create component

        txtrateLabel = new JLabel();
        txtrateLabel.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.taxRate"));
        numberPane.add(txtrateLabel, "0,0");
        txtRate = new NumberTextField();
        txtRate.setColumns(2);
        numberPane.add(txtRate, "0,1");

        discountLabel = new JLabel();
        discountLabel.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.Discount"));
        numberPane.add(discountLabel, "1,0");
        txtDis = new NumberTextField();
        txtDis.setColumns(2);
        numberPane.add(txtDis, "1,1");

        shipViaLabel = new JLabel();
        shipViaLabel.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.ShipVia"));
        txtShipVia = new JTextField();
        txtShipVia.setColumns(5);

        shipDateLabel = new JLabel();
        shipDateLabel.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.ShipDate"));
        txtShipDate = new JDatePicker(null);

        txtDelayDays = new NumberTextField();
        txtDelayDays.setColumns(2);

        JLabel dayLb = new JLabel();
        dayLb.setText(" + " + PurchasingUtil.getString("UWPurchaseOrderItemPane.Days"));


        if (!this.isShowShipVia()) {
            numberPane.add(shipDateLabel, "2,0");
            numberPane.add(txtShipDate, "2,1");
            numberPane.add(dayLb, "3,0");
            numberPane.add(txtDelayDays, "3,1");
        } else {
            numberPane.add(shipViaLabel, "2,0");
            numberPane.add(txtShipVia, "2,1");
            numberPane.add(shipDateLabel, "3,0");
            numberPane.add(txtShipDate, "3,1");
            numberPane.add(dayLb, "4,0");
            numberPane.add(txtDelayDays, "4,1");
        }

        this.add(numberPane, "0,1");
        // Enter anywhere in the pane behaves like clicking the add button.
        ClientUtil.setupEnterKey(this, button);

        // Fixes the type combo at 140 pixels wide while keeping its natural height.
        txtPartType.setPreferredSize(new Dimension(140, txtPartType.getPreferredSize().height));

        partPKPane.getTextField().setColumns(28);

        WindowUtil.setBackgroundColor(this, ColorStore.BACKGROUND_ADD_PANE);
    }

    /**
     * Trims all text fields first so every later test sees trimmed values; checks run in order
     * (number present, quantity numeric, part exists for type and source, ship date not before
     * order date, delay days an integer if given) and stop at the first failure after showing a
     * message.
     */
    protected boolean checkInput() {

        ClientUtil.trimWindowTextFields(this);

        if (this.isPO) {
            pn = this.partPKPane.getText();
        } else {
            pn = this.toolPKPane.getText();
        }
        String pa = txtPartType.getSelectedItem().toString();

        if (ClientUtil.stringIsEmpty(pn)) {
            CommonUI.showMessage(this, PurchasingUtil.getString("UWPurchaseOrderItemPane.Missingpartnumberpleaseinputit"));
            if (isPO) {
                partPKPane.getTextField().requestFocus();
            } else {
                toolPKPane.getTextField().requestFocus();
            }
            return false;
        }

        // The quantity caption, minus its trailing colon, is used as the field name in the error
        // message.
        if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(PurchasingUtil.getString("UWPurchaseOrderItemPane.Qty")), txtQty, this)) {
            return false;
        }

        // The existence lookup uses the selected type and source together with the number field of
        // the active picker.
        if (isPO) {
            if (!PartActionManager.isBB2PartExistent(partPKPane.getTextField(), pa, this.txtPF.getSelectedItem().toString(), true)) {
                return false;
            }
        } else {
            if (!PartActionManager.isBB2PartExistent(toolPKPane.getTextField(), pa, this.txtPF.getSelectedItem().toString(), true)) {
                return false;
            }
        }

        // Only runs when both dates are known; a ship date equal to the order date gives compareTo
        // 0 and passes, while a ship date one day earlier gives a positive result and is rejected.
        if (getShipDate() != null && orderDate != null) {
            if (orderDate.compareTo(getShipDate()) > 0) {
                CommonUI.showMessage(this,
                        PurchasingUtil.getString("AbstractPOSOItemAddPane.EarlyDate")
                        + "\"" + ClientUtil.getDateLocalString(orderDate) + "\"");
                this.txtShipDate.requestFocus();
                return false;
            }
        }

        // Delay days is optional: an empty field skips the integer test.
        if (!ClientUtil.isNullObject(txtDelayDays.getText())) {
            if (!ClientUtil.isInteger("Delay Days", txtDelayDays, this)) {
                return false;
            }
        }

        return true;
    }

    //become part PK
    public PartPK getPartPK() {
        // Uses pn captured by checkInput rather than re-reading the picker, which the add button
        // clears after operationAfterCheck.
        PartPK pk = new PartPK();
        pk.setPartNumber(pn);
        pk.setPartType(this.txtPartType.getSelectedItem().toString());
        return pk;
    }

    public BigDecimal getQuantity() {
        // Relies on checkInput having already confirmed the quantity text is numeric.
        return new BigDecimal(ClientUtil.getStringNumber(this.txtQty.getText()));
    }

    public abstract void operationAfterCheck() throws Exception;

    public BigDecimal getTax() {
        return this.txtRate.getTextNumberNull();
    }

    public BigDecimal getDiscount() {
        return this.txtDis.getTextNumberNull();
    }

    public BigDecimal getDelayDays() {
        return this.txtDelayDays.getTextNumberNull();
    }

    public String getShipVia() {
        return this.txtShipVia.getText();
    }

    public Date getShipDate() {
        return this.txtShipDate.getSelectedDate();
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * Subclasses return false to drop the ship-via column; this is read only during construction.
     */
    public boolean isShowShipVia() {
        return true;
    }

}
