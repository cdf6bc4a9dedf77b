/*
 * Collects a new employee card in a two-column form and sends it to the HR server. The add
 * framework calls add, which builds the card through getCard and stores the id the server returns
 * in empId. getFollowingUI then opens the update screen for that id, so it is only useful after
 * add has returned true. isTemporary decides the card's status; it returns false here, and because
 * it is protected and not final, a subclass can override it.
 */
package bb.gui.hr;

import bb.common.EmployeeCardVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.DepartmentComboBox;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.EmployeeLevelComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Add pane of an employee card: the id, or the next id chosen by the server, the names, the
 * system user name, gender, department, position, security level and start date. After the card
 * is added its update wizard follows.
 */
public class EmployeeAddPane extends AddActionPane {
    JLabel lbID = new JLabel(HumanResourceUtil.getString("EmployeeAddPane.EmployeeID"));
    JTextField txtID = new JTextField();
    /**
     * When checked, the server chooses the id: the checkbox state is passed to addEmployeeCard,
     * and the listener in init empties and disables the id field.
     */
    JCheckBox cbAutoID = new JCheckBox(HumanResourceUtil.getString("AddEmployeeToTempPane.AutoID"));
    JLabel lbLastName = new JLabel(HumanResourceUtil.getString("UWEmployeeGeneralPane.LastName"));
    JTextField txtLastName = new JTextField();
    JTextField txtMiddleName = new JTextField();
    JLabel lbFirstName = new JLabel(HumanResourceUtil.getString("UWEmployeeGeneralPane.FirstName"));
    JTextField txtFirstName = new JTextField();
    JLabel lbSystemUserName = new JLabel(HumanResourceUtil.getString("UWEmployeeGeneralPane.SystemUserName"));
    JTextField txtSystemUserName = new JTextField();
    /**
     * Male is selected at the start, and the ButtonGroup keeps exactly one gender selected, so a
     * card always carries a gender.
     */
    JRadioButton btMale = new JRadioButton(HumanResourceUtil.getString("EmployeeUIGeneralPane.Male"), true);
    JRadioButton btFemale = new JRadioButton(HumanResourceUtil.getString("EmployeeUIGeneralPane.Female"));
    DepartmentComboBox txtDepartment = new DepartmentComboBox();
    JTextField txtPosition = new JTextField();
    EmployeeLevelComboBox txtSecurityLevel = new EmployeeLevelComboBox();
    JDatePicker txtStartDate = new JDatePicker();

    /**
     * The id of the added card; null until add succeeds.
     */
    String empId = null;

    public EmployeeAddPane() {
        init();
    }

    private void init() {
        // Children are added as a label followed by its field, in the order the rows appear.
        setLayout(new TableLayout(2, 0, true));
        JPanel idPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        // Twelve columns give the id field a fixed width beside the checkbox.
        txtID.setColumns(12);
        idPane.add(txtID);
        idPane.add(cbAutoID);
        add(lbID);
        add(idPane);
        add(lbLastName);
        add(txtLastName);
        add(new JLabel(HumanResourceUtil.getString("UWEmployeeGeneralPane.MiddleName")));
        add(txtMiddleName);
        add(lbFirstName);
        add(txtFirstName);
        add(lbSystemUserName);
        add(txtSystemUserName);
        ButtonGroup group = new ButtonGroup();
        group.add(btMale);
        group.add(btFemale);
        JPanel genderPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        genderPane.add(btMale);
        genderPane.add(btFemale);
        add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.Gender")));
        add(genderPane);
        add(new JLabel(HumanResourceUtil.getString("UWEmployeeGeneralPane.Department")));
        add(txtDepartment);
        add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.Position")));
        add(txtPosition);
        add(new JLabel(HumanResourceUtil.getString("UWEmployeeGeneralPane.SecurityLevel")));
        add(txtSecurityLevel);
        add(new JLabel(HumanResourceUtil.getString("UWEmployeeGeneralPane.StartDate")));
        add(txtStartDate);
        // These four labels match the four fields that getCard requires, the id being required
        // only without the automatic option.
        ClientUtil.setRequisiteLabel(lbID);
        ClientUtil.setRequisiteLabel(lbLastName);
        ClientUtil.setRequisiteLabel(lbFirstName);
        ClientUtil.setRequisiteLabel(lbSystemUserName);
        // An automatic id is left to the server, so the typed id is cleared and locked.
        cbAutoID.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                txtID.setEnabled(!cbAutoID.isSelected());
                if (cbAutoID.isSelected())
                    txtID.setText("");
            }
        });
    }

    /**
     * Whether the card is a temporary worker's.
     */
    protected boolean isTemporary() {
        return false;
    }

    /**
     * Builds the card from the fields after checking the required ones; null when one is empty.
     */
    protected EmployeeCardVO getCard() {
        ClientUtil.trimWindowTextFields(this);
        // The id is checked first, and only when automatic id is off; with it on, the id goes to
        // the server as the empty text left by the listener.
        if (!cbAutoID.isSelected() && txtID.getText().length() == 0) {
            CommonUI.showMessage(this, HumanResourceUtil.getString("AddTempToEmployeePane.IDRequired"));
            txtID.requestFocus();
            return null;
        }
        // Each check returns null at the first empty field, in screen order: last name, first
        // name, then system user name.
        if (ClientUtil.isNullString(HumanResourceUtil.getString("UWEmployeeGeneralPane.LastName"), txtLastName, this))
            return null;
        if (ClientUtil.isNullString(HumanResourceUtil.getString("UWEmployeeGeneralPane.FirstName"), txtFirstName, this))
            return null;
        if (ClientUtil.isNullString(HumanResourceUtil.getString("UWEmployeeGeneralPane.SystemUserName"), txtSystemUserName, this))
            return null;
        EmployeeCardVO vo = new EmployeeCardVO();
        vo.setId(txtID.getText());
        vo.setLastName(txtLastName.getText());
        vo.setMiddleName(txtMiddleName.getText());
        vo.setFirstName(txtFirstName.getText());
        vo.setUserName(txtSystemUserName.getText());
        vo.setGender(btMale.isSelected());
        // With no department selected, the card gets an empty string.
        vo.setDepartment(txtDepartment.getSelectedItem() == null ? "" : txtDepartment.getSelectedItem().toString());
        vo.setPosition(txtPosition.getText());
        vo.setSecurityLevel(txtSecurityLevel.getSelectedItem().toString());
        vo.setStartDate(txtStartDate.getSelectedDate());
        // A temporary card gets the status "TEMPORARY WORKER"; any other card gets the first entry
        // of EmployeeStatusComboBox.STATUS.
        vo.setStatus(isTemporary() ? "TEMPORARY WORKER" : EmployeeStatusComboBox.STATUS[0]);
        return vo;
    }

    /**
     * Returns false without calling the server when a required field is empty; if the server call
     * throws, the exception reaches the caller and empId keeps its old value.
     */
    public boolean add() throws Exception {
        EmployeeCardVO vo = getCard();
        if (vo == null)
            return false;
        // The second argument asks the server to choose the id when automatic id is checked.
        empId = HRServerActionManager.getInstance().addEmployeeCard(vo, cbAutoID.isSelected());
        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        // Null when no add has succeeded, so no update screen follows.
        if (empId == null)
            return null;
        return EmployeeActionManager.createUpdateUI(this, empId);
    }
}
