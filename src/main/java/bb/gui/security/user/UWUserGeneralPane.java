/*
 * Edits the general fields of a BizboxUserVO as one UpdateStep. The constructor lays out the form
 * and copies the VO's values in, and beforeLeave validates the form and writes the values back
 * into the same VO. Type 0 is shown as Employee and any other value as Customer, and each of the
 * three permission flags maps 1 to a checked box. The radio buttons decide whether the employee id
 * field and its browse button are enabled.
 */
package bb.gui.security.user;

import bb.common.BizboxUserVO;
import bb.gui.ClientUtil;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.security.SecurityUtil;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * General information of the UWUser.
 */
public class UWUserGeneralPane extends JPanel implements UpdateStep {

    JLabel lbUserName = new JLabel();

    JLabel lbExpireDate = new JLabel();

    JDatePicker txtExpireTime = new JDatePicker();

    JLabel lbLock = new JLabel();

    JLabel lbType = new JLabel();

    JLabel lbComments = new JLabel();

    JTextArea txtComment = new JTextArea();

    /**
     * The object is edited in place: beforeLeave writes into it and getDescription reads its user
     * name.
     */
    BizboxUserVO vo = null;

    JTextField txtUserName = new DisplayTextField();

    JCheckBox cbLock = new JCheckBox();

    JLabel lbEmployee = new JLabel();

    BrowserButton btnEmployeeID = new BrowserButton();

    JRadioButton rbCustomer = new JRadioButton();

    JRadioButton rbEmployee = new JRadioButton();

    EmployeePickerPane txtEmployeeID = new EmployeePickerPane();

    /**
     * Makes the Customer and Employee buttons mutually exclusive.
     */
    ButtonGroup group = new ButtonGroup();

    JCheckBox txtCanUpdateAnything = new JCheckBox(SecurityUtil.getString("UWUserGeneralPane.CanUpdateClosedOrders"));

    JCheckBox txtCanUpdateAPP = new JCheckBox(SecurityUtil.getString("UserUIGeneralPane.CanUpdateClosedAPP"));

    JCheckBox txtCanUpdateSoTerm = new JCheckBox(SecurityUtil.getString("UWUserGeneralPane.CanUpdateSoTerm"));

    CompanyUnitComboBox txtCompanyUnit = new CompanyUnitComboBox();

    /**
     * Load the vo to the pane.
     *
     * @param vo
     *            BizboxUserVO
     */
    public UWUserGeneralPane(BizboxUserVO vo) {
        // init runs first so the item listeners are in place; selecting Customer below then fires
        // them and disables the employee controls.
        init();
        this.vo = vo;
        if (vo != null) {
            txtComment.setText(vo.getComment());
            txtUserName.setText(vo.getUserName());

            cbLock.setSelected(vo.isLocked());
            txtExpireTime.setSelectedDate(vo.getExpireDate());
            // Type 0 selects Employee; every other value, such as 1 or 2, selects Customer.
            if (vo.getType() == 0) {
                rbEmployee.setSelected(true);
            } else {
                rbCustomer.setSelected(true);
            }
            // A flag counts as granted only when it equals 1; 0 or any other value leaves the box
            // clear.
            txtCanUpdateAnything.setSelected(1 == vo.getCanUpdateAnything());
            txtCanUpdateAPP.setSelected(1 == vo.getCanUpdateAPP());
            txtCanUpdateSoTerm.setSelected(1 == vo.getCanUpdateSoTerm());

            // The reference id is shown only for employees; a customer's refId is not loaded.
            if (rbEmployee.isSelected()) {
                txtEmployeeID.setText(vo.getRefId());
            }

            txtCompanyUnit.setCompanyUnitID(vo.getCompanyUnitId());

            // admin is always unlocked.
            if ("admin".equalsIgnoreCase(vo.getUserName())) {
                cbLock.setSelected(false);
                cbLock.setEnabled(false);
                txtExpireTime.setEnabled(false);
            }
        }
    }

    private void init() {
        lbUserName.setText(SecurityUtil.getString("UWUserGeneralPane.UserName"));
        // Four columns for label and field pairs side by side and five rows; the cell strings
        // below address them as "column,row".
        this.setLayout(new TableLayoutEx(new double[] { -2.0, -1.0, -2.0, -1.0 }, new double[] { -2.0, -2.0, -2.0, -2.0, -2.0 }, 10, 0));

        lbExpireDate.setText(SecurityUtil.getString("UWUserGeneralPane.ExpireTime"));
        lbType.setText(SecurityUtil.getString("UWUserGeneralPane.Type"));
        lbComments.setText(SecurityUtil.getString("UWUserGeneralPane.Comments"));

        txtComment.setLineWrap(true);
        txtComment.setRows(3);
        txtComment.setWrapStyleWord(true);

        cbLock.setBorder(BorderFactory.createEmptyBorder(5, 1, 5, 1));
        lbLock.setText(SecurityUtil.getString("UWUserGeneralPane.Lock") + ":");

        lbEmployee.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
        lbEmployee.setText(SecurityUtil.getString("UWUserGeneralPane.EmployeeID"));
        rbCustomer.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        rbCustomer.setText(SecurityUtil.getString("SecurityUtil.Customer"));
        rbCustomer.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                rbCustomer_itemStateChanged(e);
            }
        });
        rbEmployee.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Employee is the default type, and it stays selected when the VO is null.
        rbEmployee.setSelected(true);
        rbEmployee.setText(SecurityUtil.getString("UWUserGeneralPane.Employee"));
        txtEmployeeID.setText("");

        this.add(lbUserName, "0,0");
        this.add(txtUserName, "1,0");
        this.add(lbExpireDate, "2,0");
        this.add(txtExpireTime, "3,0");

        this.add(lbLock, "0,1");
        this.add(cbLock, "1,1");

        // GridLayout with a fixed row count adds columns as needed, so all three check boxes sit
        // in one row despite the 2.
        JPanel permissionPane = new JPanel(new GridLayout(1, 2));
        permissionPane.add(txtCanUpdateAnything);
        permissionPane.add(txtCanUpdateAPP);
        permissionPane.add(txtCanUpdateSoTerm);

        JLabel lbUpdatePermission = new JLabel(SecurityUtil.getString("UWUserGeneralPane.UpdatePermission"));
        this.add(lbUpdatePermission, "2,1");
        this.add(permissionPane, "3,1");

        this.add(lbType, "0,2");

        JPanel typePane = new JPanel(new GridLayout(1, 2));
        typePane.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
        typePane.add(rbCustomer);
        typePane.add(rbEmployee);

        this.add(typePane, "1,2");
        this.add(lbEmployee, "2,2");
        JPanel employeePane = new JPanel(new BorderLayout());
        employeePane.add(txtEmployeeID);
        employeePane.add(btnEmployeeID, BorderLayout.EAST);
        this.add(employeePane, "3,2");

        this.add(new JLabel(SecurityUtil.getString("UserUIGeneralPane.CompanyUnit")), "0,3");
        this.add(txtCompanyUnit, "1,3");

        // The comments label is aligned left and top, and the text area spans columns 1 to 3 of
        // the last row.
        this.add(lbComments, "0,4,l,t");
        this.add(new JScrollPane(txtComment), "1,4,3,4");

        btnEmployeeID.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnEmployeeID_actionPerformed(e);
            }
        });

        group.add(rbCustomer);
        group.add(rbEmployee);
        // This second listener on both buttons enables only the id field, for Employee; the
        // Customer listener above also handles the browse button.
        ItemListener l = new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                txtEmployeeID.setEnabled(rbEmployee.isSelected());
            }
        };
        rbCustomer.addItemListener(l);
        rbEmployee.addItemListener(l);
    }

    public void afterActive() {
    }

    public boolean beforeFinish() {
        return true;
    }

    public String getDescription() {
        return SecurityUtil.getString("UWUserGeneralPane.Description", vo.getUserName());
    }

    public String getTitle() {
        return SecurityUtil.getString("UWUserGeneralPane.Title");
    }

    public void doHelp() {
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return false;
    }

    public boolean beforeLeave() {
        // A failed check keeps the user on this step and leaves the VO untouched.
        if (!UWUserGeneralPaneChecker.check(this)) {
            return false;
        }
        // Text fields are trimmed before any value is read from them.
        ClientUtil.trimWindowTextFields(this);
        vo.setComment(txtComment.getText());
        vo.setLocked(cbLock.isSelected());

        // Choosing Customer stores type 1 and clears refId; choosing Employee stores type 0 with
        // the picker's text as refId.
        if (rbCustomer.isSelected()) {
            vo.setType((short) 1);
            vo.setRefId("");
        }
        vo.setCompanyUnitId(txtCompanyUnit.getSelectedCompanyUnitVO().getId());

        if (rbEmployee.isSelected()) {
            vo.setType((short) 0);
            vo.setRefId(txtEmployeeID.getText());
        }

        vo.setExpireDate(txtExpireTime.getSelectedDate());
        // Each check box becomes 1 when checked and 0 otherwise, stored as a short.
        int canUpdateAnything = txtCanUpdateAnything.isSelected() ? 1 : 0;
        vo.setCanUpdateAnything((short) canUpdateAnything);
        int canUpdateAPP = txtCanUpdateAPP.isSelected() ? 1 : 0;
        vo.setCanUpdateAPP((short) canUpdateAPP);
        int canUpdateSoTerm = txtCanUpdateSoTerm.isSelected() ? 1 : 0;
        vo.setCanUpdateSoTerm((short) canUpdateSoTerm);
        return true;
    }

    void rbCustomer_itemStateChanged(ItemEvent e) {
        txtEmployeeID.setEnabled(!rbCustomer.isSelected());
        btnEmployeeID.setEnabled(!rbCustomer.isSelected());
    }

    void btnEmployeeID_actionPerformed(ActionEvent e) {
        // The employee card is opened for the typed id, read after the window's text fields are
        // trimmed.
        ClientUtil.trimWindowTextFields(this);
        String id = txtEmployeeID.getText();
        EmployeeActionManager.showEmployeeCard(this, id);
    }
}
