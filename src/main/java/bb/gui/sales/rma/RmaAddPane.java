/*
 * Creates an RMA from one of three sources, chosen with mutually exclusive radio buttons: an
 * invoice number, a sales order number, or a customer ID. changeSelect enables only the input for
 * the chosen source. The include-items checkbox is used only by the invoice and sales-order paths.
 * add checks the chosen input, confirms the source exists, asks the sales server to create the RMA
 * and keeps the returned number. getFollowingUI then uses that number to open the update wizard,
 * so it depends on add having succeeded.
 */
package bb.gui.sales.rma;

import bb.common.ReturnMaterialAuthorizationVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.ar.ARInvoiceActionManager;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class RmaAddPane extends AddActionPane {

    JRadioButton jrbInvoiceNumber = new JRadioButton();
    JTextField txtInvoiceNumber = new JTextField();
    JRadioButton jrbSoNumber = new JRadioButton();
    JTextField txtSoNumber = new JTextField();
    JRadioButton jrbCustomerID = new JRadioButton();
    AddressBrowserPickPane txtCustomerID = new AddressBrowserPickPane();

    JPanel pane = new JPanel(new BorderLayout());
    JLabel lbInclude = new JLabel(SalesUtil.getString("RmaAddPane.IncludeItems")) ;
    /**
     * Checked by default. Its state is sent as the flag to the invoice and sales-order creation
     * calls only.
     */
    JCheckBox box = new JCheckBox("", true);

    // -2.0 = preferred size, -1.0 = fill remaining space
    double[] rows = {-2.0, -2.0,
                    -2.0, -2.0
    };
    double[] columns = {-2.0, -1.0};
    /**
     * Stays null until add creates an RMA on the server.
     */
    String rmaNumber = null;
    /**
     * Columns are sized as -2.0 then -1.0 and all four rows as -2.0, using the meanings given in
     * the comment above.
     */
    TableLayoutEx layout = new TableLayoutEx(columns, rows, 5, 5);

    ReturnMaterialAuthorizationVO rma;
    ButtonGroup group = new ButtonGroup();

    /**
     * Setup errors are only printed, so a failure here leaves a partly built pane instead of
     * stopping the dialog.
     */
    public RmaAddPane() {
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {
        jrbInvoiceNumber.setText(ClientUtil.getRequisiteLabelString(SalesUtil
                .getString("RmaAddPane.InvoiceNumber"))) ;
        jrbSoNumber.setText(ClientUtil.getRequisiteLabelString(SalesUtil
                .getString("RmaAddPane.SoNumber"))) ;
        jrbCustomerID.setText(ClientUtil.getRequisiteLabelString(SalesUtil
                .getString("RmaAddPane.CustomerID"))) ;

        this.setLayout(layout);

        // Constraints are "column,row", so each choice sits to the left of its input in rows 0 to
        // 2, with the checkbox row last.
        this.add(jrbInvoiceNumber, "0,0");
        this.add(txtInvoiceNumber, "1,0");

        this.add(jrbSoNumber, "0,1");
        this.add(txtSoNumber, "1,1");

        this.add(jrbCustomerID, "0,2");
        this.add(txtCustomerID, "1,2");

        this.add(lbInclude, "0,3");
        this.add(box, "1,3");

        group.add(jrbInvoiceNumber);
        group.add(jrbSoNumber);
        group.add(jrbCustomerID);

        // The starting state matches the invoice choice: the other inputs start disabled and
        // greyed, just as changeSelect would leave them.
        jrbInvoiceNumber.setSelected(true);
        txtSoNumber.setEnabled(false);
        txtSoNumber.setBackground(this.getBackground());
        txtCustomerID.getTextField().setEnabled(false);
        txtCustomerID.getTextField().setBackground(this.getBackground());
        txtCustomerID.getButton().setEnabled(false);

        // Only two buttons have listeners. In a ButtonGroup every change of selection selects or
        // deselects the invoice or sales-order button, so changeSelect still runs when the
        // customer button is picked.
        jrbInvoiceNumber.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                changeSelect();
            }

        });
        jrbSoNumber.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                changeSelect();
            }

        });

    }

    /**
     * Enabled inputs get a white background and disabled ones take the pane's background, so only
     * the active field looks editable. The checkbox is disabled for the customer source because
     * that path ignores it.
     */
    private void changeSelect() {

        if (jrbInvoiceNumber.isSelected()) {
            txtInvoiceNumber.setEnabled(true);
            txtSoNumber.setEnabled(false);
            txtInvoiceNumber.setBackground(Color.white);
            txtSoNumber.setBackground(this.getBackground());
            txtCustomerID.getTextField().setEnabled(false);
            txtCustomerID.getTextField().setBackground(this.getBackground());
            txtCustomerID.getButton().setEnabled(false);
            box.setEnabled(true);
        } else if (jrbSoNumber.isSelected()) {
            txtInvoiceNumber.setEnabled(false);
            txtSoNumber.setEnabled(true);
            txtInvoiceNumber.setBackground(this.getBackground());
            txtSoNumber.setBackground(Color.white);
            txtCustomerID.getTextField().setEnabled(false);
            txtCustomerID.getTextField().setBackground(this.getBackground());
            txtCustomerID.getButton().setEnabled(false);
            box.setEnabled(true);
        } else {
            txtInvoiceNumber.setEnabled(false);
            txtSoNumber.setEnabled(false);
            txtInvoiceNumber.setBackground(this.getBackground());
            txtSoNumber.setBackground(this.getBackground());
            txtCustomerID.getTextField().setEnabled(true);
            txtCustomerID.getTextField().setBackground(Color.white);
            txtCustomerID.getButton().setEnabled(true);
            box.setEnabled(false);
        }

    }

    /**
     * Returns false after showing a message and focusing the bad field when the input is empty or
     * the source is not found. Returns true once the server has created the RMA. Text fields are
     * trimmed first, so input made only of spaces counts as empty. Server exceptions propagate to
     * the caller.
     */
    public boolean add() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        boolean flag = false;
        final String invoiceNumber = txtInvoiceNumber.getText();
        final String soNumber = txtSoNumber.getText();
        String customerId = txtCustomerID.getText();
        flag = box.isSelected();

        if (jrbInvoiceNumber.isSelected()) {
            if (invoiceNumber.equals("")) {
                CommonUI.showMessage(this, SalesUtil
                        .getString("RmaAddPane.MissinginvoicenumberMessage"));
                txtInvoiceNumber.requestFocus();
                return false;
            }
            // The invoice is checked for existence before anything is created, so an unknown
            // number never reaches addRma.
            boolean isExist = ARInvoiceActionManager.isInvoiceExist(this, invoiceNumber);
            if (!isExist) {
                CommonUI.showMessage(this, SalesUtil.getString("RmaAddPane.doesnotexistMessage", invoiceNumber));
                txtInvoiceNumber.requestFocus();
                txtInvoiceNumber.selectAll();
                return false;
            }

            rmaNumber = SalesServerActionManager.getInstance().addRma(invoiceNumber, flag);
            return true;
        } else if (jrbSoNumber.isSelected()) {
            if ("".equals(soNumber)) {
                CommonUI.showMessage(this, SalesUtil
                        .getString("RmaAddPane.MissingSoNumberMessage"));
                txtSoNumber.requestFocus();
                return false;
            }
            boolean exist = SalesServerActionManager.getInstance()
                    .isSalesOrderExist(soNumber);
            // Only an existing sales order leads to creation; otherwise the message names the
            // number that was typed.
            if (exist) {
                rmaNumber = SalesServerActionManager.getInstance()
                        .addRmaBySalesOrder(soNumber, flag);
                return true;
            } else {
                CommonUI.showMessage(this, SalesUtil
                        .getString("RmaAddPane.SoNumberdoesnotexistMessage", soNumber));
                txtSoNumber.requestFocus();
                txtSoNumber.selectAll();
                return false;
            }
        } else {
            if ("".equals(customerId)) {
                CommonUI.showMessage(this, SalesUtil
                        .getString("RmaAddPane.MissingCustomerIDMessage"));
                txtCustomerID.requestFocus();
                return false;
            }

            // Customer IDs are checked against the address records. The RMA is then created
            // without the include-items flag.
            boolean exist = CVAddressActionManager
                    .isAddressExistent(customerId);
            if (exist) {
                rmaNumber = SalesServerActionManager.getInstance().
                        addRmaByCustomerId(customerId);
                return true;
            } else {
                CommonUI.showMessage(this, SalesUtil
                        .getString("RmaAddPane.CustomerIDdoesnotexistMessage", customerId));
                txtCustomerID.requestFocus();
                txtCustomerID.selectAll();
                return false;
            }
        }
    }

    /**
     * Reloads the RMA by the number set in add. If the server finds it, opens the update wizard;
     * otherwise returns null.
     */
    public ClientUI getFollowingUI() throws Exception {
        rma = SalesServerActionManager.getInstance().findRmaById(rmaNumber);
        if (rma != null) {
            return RmaActionManager.createUpdateUI(this, rmaNumber);
        }
        return null;
    }

    public String getRmaNumber() {
        return this.rmaNumber;
    }

    /**
     * Uses the same key as the dialog title in RmaActionManager.getAddUI.
     */
    public static final String ADD_TITLE = SalesUtil
            .getString("RmaActionManager.AddNewRMA");
}
