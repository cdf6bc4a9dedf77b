/*
 * Builds the dialog pane that creates a sales code for either an outside customer address or an
 * internal employee, chosen by two radio buttons. A shared listener enables only the picker that
 * matches the selected button. When the employee option is chosen, it fills the address field with
 * the company's own id. add() runs check(), which trims fields, limits the id length and asks the
 * server whether the chosen address or employee exists, then calls the matching server insert and
 * keeps the returned object in vo. getFollowingUI opens the edit wizard from that vo, so it relies
 * on add() having succeeded first.
 */
package bb.gui.sales.salescode;

import bb.common.Constant;
import bb.common.SalesCodeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.TableLayoutEx;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class SalesCodeAddPane extends AddActionPane {

    private JTextField txtID = new JTextField();                        // sales code ID
    private AddressBrowserPickPane txtAddressID =
            new AddressBrowserPickPane(Constant.CVAddressType.CUSTOMER); // address ID
    private EmployeePickerPane txtEmpID = new EmployeePickerPane();     // Employee ID
    private JRadioButton rbAddress =
            new JRadioButton(SalesUtil.getString("SalesCodeAddPane.OutsideCompany"));        // Radio button
    private JRadioButton rbEmployee =
            new JRadioButton(SalesUtil.getString("SalesCodeAddPane.InternalEmployee"));      // Radio button
    /**
     * Set by add() only when check() passes and the insert returns, and null until then.
     */
    private SalesCodeVO vo = null;

    public SalesCodeAddPane() {
        // Initialize layout
        double[] rows = {-2.0, -2.0, -2.0, 100d,
                         -2.0, 80d};
        // The six rows are: id, blank spacer, address option, its help text at a fixed 100,
        // employee option, its help text at a fixed 80. The three columns hold radio button, label
        // and input.
        double[] columns = {-2.0, -2.0, -1.0};
        TableLayoutEx layout = new TableLayoutEx(columns, rows);
        layout.setVGap(0);
        layout.setHGap(10);
        setLayout(layout);
        add(new JLabel(ClientUtil.getRequisiteLabelString(SalesUtil.getString("SalesCodeAddPane.ID"))), "0,0");
        add(txtID, "1,0,2,0");

        // Blank labels turn row 1 into an empty gap between the id and the two options.
        add(new JLabel(" "), "0,1");
        add(new JLabel(" "), "1,1,2,1");

        // The group makes the options mutually exclusive, so only one of the two branches in
        // check() and add() runs.
        ButtonGroup group = new ButtonGroup();
        group.add(rbAddress);
        group.add(rbEmployee);
        add(rbAddress, "0,2");
        add(new JLabel(ClientUtil.getRequisiteLabelString(SalesUtil.getString("SalesCodeAddPane.AddressID"))), "1,2");
        add(txtAddressID, "2,2");
        String outsideCompanyHelp = SalesUtil.getString("SalesCodeAddPane.OutsideHelp");
        JTextAreaLabel txtOutsideHelp = new JTextAreaLabel(outsideCompanyHelp);
        txtOutsideHelp.setBorder(null);
        add(txtOutsideHelp, "1,3,2,3");

        add(rbEmployee, "0,4");
        add(new JLabel(ClientUtil.getRequisiteLabelString(SalesUtil.getString("SalesCodeAddPane.EmployeeID"))), "1,4");
        add(txtEmpID, "2,4");
        String insideCompanyHelp = SalesUtil.getString("SalesCodeAddPane.InsideHelp");
        JTextAreaLabel txtInsideHelp = new JTextAreaLabel(insideCompanyHelp);
        txtInsideHelp.setBorder(null);
        add(txtInsideHelp, "1,5,2,5");

        // Runs on each radio click and once at construction. Switching to the employee option
        // overwrites the address field with the company id. Switching back leaves that text in
        // place and only moves focus, so the user must replace it.
        ActionListener listener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                txtAddressID.setEditable(rbAddress.isSelected());
                txtAddressID.getButton().setEnabled(rbAddress.isSelected());
                txtEmpID.setEnabled(rbEmployee.isSelected());
                if (rbAddress.isSelected()) {
                    txtAddressID.getTextField().requestFocus();
                } else {
                    // While the employee option is active, the address field shows the company id,
                    // but addSalesCodeByEmployeeId is not passed this field.
                    txtAddressID.getTextField().setText(CompanySettingServerActionManager.getInstance().getCompanyId());
                    txtEmpID.requestFocus();
                }
                // Runs after the editable and enabled flags change, then revalidate lays out the
                // pane again.
                ClientUtil.setTextFieldBorder(SalesCodeAddPane.this);
                revalidate();
            }
        };

        rbAddress.addActionListener(listener);
        rbEmployee.addActionListener(listener);
        // setSelected does not fire action listeners, so the listener is called directly to set
        // the initial state. It never reads its event, so null is accepted.
        rbAddress.setSelected(true);
        listener.actionPerformed(null);
    }

    public JTextField getTxtID() {
        return txtID;
    }

    public boolean check() {
        // Trimming first means the length test and the required checks see values without
        // surrounding spaces, e.g. " AB12 " counts as 4 characters.
        ClientUtil.trimWindowTextFields(this);
        // Ids longer than five characters are rejected before any server call. An empty id passes
        // here and is caught by the required-field check below.
        if (txtID.getText().length() > 5) {
            CommonUI.showMessage(this, SalesUtil.getString("SalesCodeAddPane.TheIDshouldbelessthan"));
            txtID.requestFocus();
            return false;
        }
        if (rbAddress.isSelected()) {
            String addressID = txtAddressID.getText();
            // Both the id and the address field must be filled, and the message uses the field
            // labels with their trailing colon removed.
            if (!CommonUI.showInputRequired(new JTextField[]{txtID, txtAddressID.getTextField()},
                                            new String[]{StringUtil
                                                    .removeLastColon(SalesUtil.getString("SalesCodeAddPane.ID")),
                                                         StringUtil.removeLastColon(
                                                                 SalesUtil.getString("SalesCodeAddPane.AddressID"))})) {
                return false;
            }

            try {
                // addressID was read after trimming. A server failure during this lookup is shown
                // and treated as invalid input, so the dialog stays open.
                if (!AddressServerActionManager.getInstance().isAddressExistent(addressID)) {
                    CommonUI.showMessage(this, SalesUtil.getString("SalesCodeAddPane.AddressNotExist"));
                    txtAddressID.getTextField().requestFocus();
                    return false;
                }
            } catch (ServerActionException ex) {
                ClientUtil.showException(this, ex);
                txtAddressID.getTextField().requestFocus();
                return false;
            }
        }
        if (rbEmployee.isSelected()) {
            String employeeID = txtEmpID.getText();
            // Same as the address branch, but it requires the employee field and asks the HR
            // server whether the employee exists.
            if (!CommonUI.showInputRequired(new JTextField[]{txtID, txtEmpID.getTextField()},
                                            new String[]{StringUtil
                                                    .removeLastColon(SalesUtil.getString("SalesCodeAddPane.ID")),
                                                         StringUtil.removeLastColon(
                                                                 SalesUtil.getString("SalesCodeAddPane.EmployeeID"))})) {
                return false;
            }
            try {
                if (!HRServerActionManager.getInstance().isEmployeeExistent(employeeID)) {
                    CommonUI.showMessage(this, SalesUtil.getString("SalesCodeAddPane.EmployeeNotExist"));
                    txtEmpID.requestFocus();
                    return false;
                }
            } catch (ServerActionException ex) {
                ClientUtil.showException(this, ex);
                txtEmpID.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false with no server call when check() fails. An exception from the insert
     * propagates to the caller and leaves vo unchanged.
     */
    public boolean add() throws Exception {
        boolean isOK = check();
        if (isOK) {
            if (rbAddress.isSelected()) {
                vo = SalesServerActionManager.getInstance().addSalesCodeByAddressId(txtID.getText(),
                                                                                    txtAddressID.getText());
            }
            if (rbEmployee.isSelected()) {
                vo = SalesServerActionManager.getInstance().addSalesCodeByEmployeeId(txtID.getText(), txtEmpID.getText());
            }
        }
        return isOK;
    }

    @Override
    public ClientUI getFollowingUI() throws Exception {
        // vo is non-null only after a successful add().
        return SalesCodeActionManager.createUpdateUI(this, vo.getSalesCodeId());
    }
}
