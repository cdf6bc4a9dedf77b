/*
 * Builds a form for creating a security user, either from scratch or as a copy of an existing user
 * passed in as a User2UserAgent. init lays out the name, password, user-type and comment fields,
 * and for a copy it prefills the name and comments from the agent. add runs AddUserUIChecker on
 * the fields. It then either sends a new BizboxUserVO to the server or fills the agent and asks
 * the server to copy it, and in both cases keeps the resulting user in vo. getFollowingUI then
 * opens the update tab for that user.
 */
package bb.gui.security.user;

import bb.common.BizboxUserVO;
import bb.common.User2UserAgent;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.WindowUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.security.SecurityUtil;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.BrowserButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import twaver.swing.LabelValueLayout;

/**
 * 创建用户界面
 */
public class AddUserUI extends AddActionPane {

    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    JPanel mainPane2 = new JPanel();
    JLabel lbUserName = new JLabel();
    JTextField txtUserName = new JTextField();
    JLabel lbComments = new JLabel();
    JTextArea txtComments = new JTextArea();
    JLabel lbPassword = new JLabel();
    JLabel lbPwdConfirm = new JLabel();
    JPasswordField txtPwdConfirm = new JPasswordField();
    JPasswordField txtPwd = new JPasswordField();

    JLabel lbUserType = new JLabel();
    JPanel jPanel1 = new JPanel();
    EmployeePickerPane txtEmployeeID =
        new EmployeePickerPane();
    BrowserButton btnEmployeeID
        = new BrowserButton();
    JPanel jPanel2 = new JPanel();
    JRadioButton rbEmployee = new JRadioButton();
    JRadioButton rbCustomer = new JRadioButton();
    ButtonGroup group = new ButtonGroup();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout = new BorderLayout();
    JLabel lbEmployee = new JLabel();
    /**
     * Starts as an empty object and is replaced in add by the user the server returns;
     * getFollowingUI reads its user name.
     */
    BizboxUserVO vo =  new BizboxUserVO();
    JLabel adLabel = new JLabel();

    /**
     * Null means a brand-new user; non-null means the form copies this agent's user, which changes
     * both the prefill in init and the server call in add.
     */
    User2UserAgent agent = null;

    public AddUserUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    public AddUserUI(User2UserAgent agent) {
        // The agent must be set before init runs, because init reads it to prefill the name and
        // comments.
        this.agent = agent;
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        mainPane.setLayout(new LabelValueLayout());
        lbUserName.setText(ClientUtil.getRequisiteLabelString(SecurityUtil.getString("AddUserUI.UserName")));
        txtUserName.setText("");
        lbComments.setText(SecurityUtil.getString("AddUserUI.Comments"));
        txtComments.setVerifyInputWhenFocusTarget(true);
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(false);
        txtComments.setRows(4);
        lbPassword.setText(ClientUtil.getRequisiteLabelString(SecurityUtil.getString("AddUserUI.Password")));
        lbPwdConfirm.setText(ClientUtil.getRequisiteLabelString(SecurityUtil.getString("AddUserUI.ConfirmPassword")));
        lbUserType.setText(SecurityUtil.getString("AddUserUI.UserType"));
        jPanel1.setLayout(new BorderLayout());
        txtEmployeeID.setText("");
        txtEmployeeID.getTextField().setColumns(10);
        txtPwd.setText("");
        txtPwdConfirm.setText("");
        jPanel2.setLayout(new BorderLayout());
        rbEmployee.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        rbEmployee.setSelected(true);
        rbEmployee.setText(SecurityUtil.getString("AddUserUI.Employee"));
        rbCustomer.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        rbCustomer.setText(SecurityUtil.getString("SecurityUtil.Customer"));
        // One listener on the customer button covers both directions: the button group deselects
        // it when the employee button is chosen, which fires this event too.
        rbCustomer.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                rbCustomer_itemStateChanged(e);
            }
        });
        jPanel2.setBorder(BorderFactory.createEmptyBorder());
        jPanel3.setLayout(borderLayout);
        lbEmployee.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
        lbEmployee.setText(ClientUtil.getRequisiteLabelString(SecurityUtil.getString("AddUserUI.EmployeeID")));
        borderLayout.setHgap(0);
        borderLayout.setVgap(0);
        // Opens the employee card for whatever ID is currently typed in the picker field.
        btnEmployeeID.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnEmployeeID_actionPerformed(e);
            }
        });

        this.setLayout(new BorderLayout());

        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(lbUserName, null);
        mainPane.add(txtUserName, null);
        mainPane.add(lbPassword, null);
        mainPane.add(txtPwd, null);
        mainPane.add(lbPwdConfirm, null);
        mainPane.add(txtPwdConfirm, null);
        mainPane.add(lbUserType, null);

        // Nested panels build the user-type cell: jPanel1 holds the customer button above jPanel2,
        // which puts the employee button on the left and jPanel3 (label, ID field, browse button)
        // on the right.
        mainPane.add(jPanel1, null);
        jPanel1.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(jPanel3, BorderLayout.EAST);

        JPanel btnPane = new JPanel(new BorderLayout());
        btnPane.add(btnEmployeeID);
        jPanel3.add(btnPane, BorderLayout.EAST);
        jPanel3.add(txtEmployeeID, BorderLayout.CENTER);
        jPanel3.add(lbEmployee, BorderLayout.WEST);
        jPanel2.add(rbEmployee, BorderLayout.WEST);
        jPanel1.add(rbCustomer, BorderLayout.NORTH);
        mainPane.add(lbComments, null);
        mainPane.add(new JScrollPane(txtComments), null);

        // Grouping makes the two radio buttons exclusive; the employee button was preselected
        // above, so one of them is selected from the start.
        group.add(rbCustomer);
        group.add(rbEmployee);

        WindowUtil.setRequestFocus(txtUserName);
        // For a copy, only the name and comments are prefilled; the passwords stay empty and the
        // type stays on employee, so the user must enter them again.
        if (agent != null) {
            txtUserName.setText(agent.getOriginalUserName());
            // Selecting the copied name lets the first keystroke replace it.
            txtUserName.selectAll();
            txtComments.setText(agent.getComments());
        }
    }


    void btnPickEmployee_actionPerformed(ActionEvent e) {
        String s = HumanResourceUtil.pickEmployeeID(true, this, false, "");
        if (s != null) {
            txtEmployeeID.setText(s);
        }
    }

    /**
     * 用户类型事件
     * @param e ItemEvent
     */
    void rbCustomer_itemStateChanged(ItemEvent e) {
        // Customer users carry no employee reference, so the ID field, its pick button and the
        // card button are disabled while the customer button is selected and re-enabled when it is
        // cleared.
        txtEmployeeID.getPickButton().setEnabled(!rbCustomer.isSelected());
        btnEmployeeID.setEnabled(!rbCustomer.isSelected());
        txtEmployeeID.getTextField().setEnabled(!rbCustomer.isSelected());


    }

    void btnEmployeeID_actionPerformed(ActionEvent e) {
        String id = txtEmployeeID.getText();
        EmployeeActionManager.showEmployeeCard(this, id);
    }

    /**
     * 执行增加用户
     * @return boolean
     * @throws java.lang.Exception
     */
    public boolean add() throws Exception {
        // A false return leaves the dialog open with the entered values so the user can correct
        // them. A copy is checked as a new user is.
        if (!AddUserUIChecker.check(this))
            return false;
        // A null agent creates a new user; otherwise the form values are applied to the agent and
        // the source user is copied.
        if (agent == null) {
            // A local object that shadows the field; the field receives the server's returned user
            // afterwards.
            BizboxUserVO vo = new BizboxUserVO();

            vo.setUserName(txtUserName.getText());
            vo.setPassword(new String(txtPwd.getPassword()));
            // 类型：1 为客户，0 为员工
            if (rbCustomer.isSelected())
                vo.setType(1);
            // Only the employee branch records the employee ID as the reference; the customer
            // branch leaves it unset.
            if (rbEmployee.isSelected()) {
                vo.setType(0);
                vo.setRefId(txtEmployeeID.getText());
            }
            vo.setComment(txtComments.getText());
            // The field is overwritten with the server's result so getFollowingUI opens the stored
            // user rather than the form values.
            this.vo = SecurityServerActionManager.getInstance().addUser(vo);
        }
        else {
            // For a copy, the same form values go into the agent, which is then sent whole to the
            // server.
            agent.setUserName(txtUserName.getText());
            agent.setPassword(new String(txtPwd.getPassword()));
            agent.setComments(txtComments.getText());
            if (rbCustomer.isSelected())
                agent.setType(1);
            if (rbEmployee.isSelected()) {
                agent.setType(0);
                agent.setRefId(txtEmployeeID.getText());
            }
            // The copy call returns only a user name, so a second request loads the full stored
            // user by that key.
            String userName = SecurityServerActionManager.getInstance().copyUserToUser(agent);
            this.vo = SecurityServerActionManager.getInstance().getUserByPk(userName);
        }
        return true;

    }

    /**
     * 在增加后，打开新用户的修改界面
     * @return ClientUI
     * @throws java.lang.Exception
     */
    public ClientUI getFollowingUI() throws Exception {
        // Shows the new user's update screen in a main tab directly; null is returned instead of a
        // follow-up UI.
        if(vo!=null) {
            AbstractMainUI.getInstance().showTab(UserActionManager.createUpdateUI(this, vo.getUserName()));
        }
        return null;
    }


}
