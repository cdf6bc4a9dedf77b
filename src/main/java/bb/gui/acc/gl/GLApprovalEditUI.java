/*
 * Edit window for one general ledger approval record: the limit and comments fields are editable,
 * and the company currency is shown beside the limit. The constructor builds the layout, fills the
 * fields from the record, then sets up the window; any exception during that sequence is only
 * printed. Pressing OK validates the fields and writes them into the same record object. It then
 * sends the record to the accounting server, re-reads the stored record by employee ID, opens it
 * in a detail tab and closes this window.
 */
package bb.gui.acc.gl;

import bb.common.GeneralLedgerApprovalVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class GLApprovalEditUI extends ClientUI {
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    ButtonPane buttonPane = ButtonPaneFactory.createStandardEditUIButtonPane();
    BorderLayout mainPaneLayout = new BorderLayout();
    JPanel pane = new JPanel();
    TableLayout paneLayout = new TableLayout();
    JLabel lbUserName = new JLabel();
    DisplayTextField txtUserName = new DisplayTextField();
    JLabel lbLimit = new JLabel();
    JTextField txtLimit = new JTextField();
    JLabel lbCurrency = new JLabel();
    JPanel limitPane = new JPanel(new BorderLayout());

    JLabel lbEmployeeID = new JLabel();
    DisplayTextField txtEmployeeID = new DisplayTextField();
    JPanel employeePane = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JTextArea txtComments = new JTextArea();

    /**
     * The record shown and updated in place by add; setVO replaces it only when given a non-null
     * record.
     */
    GeneralLedgerApprovalVO vo = null;
    GLApprovalListUI listUI = null;

    public GLApprovalEditUI(GLApprovalListUI listUI,GeneralLedgerApprovalVO vo) {
        this.vo = vo;
        this.listUI = listUI;
        try {
            init();
            setVO(vo);
            ClientUtil.setHighlightComponent(txtUserName);
            ClientUtil.setupWindow(this);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Places label and field pairs in the TableLayout panel in the order user name, employee ID,
     * limit, comments. The limit field and currency label share limitPane so the currency sits to
     * the right of the amount. Only the OK button gets a listener here.
     */
    private void init() {
        this.txtComments.setRows(3);
        this.setTitle(AccountingUtil.getString("GLApprovalEditUI.Title"));
        this.setLayout(layout);

        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.setLayout(mainPaneLayout);

        // The titled border is given an empty title, unlike the detail tab, which uses a "General"
        // title.
        pane.setBorder(ClientUtil.createTitleBorder(
                "", new Insets(10, 10, 10, 10)));
        pane.setLayout(paneLayout);
        lbUserName.setText(AccountingUtil.getString("GLApprovalUI.UserName"));
        lbLimit.setText(AccountingUtil.getString("GLApprovalUI.ApprovalLimit"));
        lbEmployeeID.setText(AccountingUtil.getString("GLApprovalUI.EmployeeID"));
        employeePane.setLayout(borderLayout1);

        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(pane, BorderLayout.CENTER);

        pane.add(lbUserName, null);
        pane.add(txtUserName, null);
        pane.add(lbEmployeeID, null);
        pane.add(employeePane, null);
        employeePane.add(txtEmployeeID, BorderLayout.CENTER);

        limitPane.add(txtLimit);
        limitPane.add(lbCurrency, BorderLayout.EAST);


        pane.add(lbLimit, null);
        pane.add(limitPane, null);

        pane.add(new JLabel(AccountingUtil.getString("GLApprovalEditUI.Comments")));
        pane.add(new JScrollPane(txtComments));

        this.add(buttonPane, BorderLayout.SOUTH);
        // OK runs add, which closes the window only after a successful save.
        buttonPane.getOkButton().addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                add();
            }

        });

        ClientUtil.setUpdateHighlightBorder(this);
    }


    /**
     * Fills the fields only for a non-null record. The currency label is read from company
     * settings on every call, even when vo is null.
     */
    private void setVO(GeneralLedgerApprovalVO vo){
        if(vo != null){
            this.vo = vo;
            txtEmployeeID.setText(vo.getEmployeeId());
            // A record whose approve limit is null shows an empty limit field.
            txtLimit.setText(vo.getApproveLimit() == null ? "" : vo.getApproveLimit().toString());
            txtUserName.setText(vo.getUserName());
            txtComments.setText(vo.getComments());
        }
        String currency = CompanySettingServerActionManager.getInstance().
                          getCompanyCurrency();
        lbCurrency.setText(currency);
    }

    /**
     * All text fields in the window are trimmed first, so a field holding only spaces counts as
     * empty in the checks below. Each failed check shows a message and returns, leaving the window
     * open and the record untouched.
     */
    private void add(){
        ClientUtil.trimWindowTextFields(this);
        if(txtUserName.getText().equals("")){
            CommonUI.showMessage(this, AccountingUtil.getString("GLApprovalEditUI.Pleaseinputusername"));
            return;
        }
        if(txtEmployeeID.getText().equals("")){
            CommonUI.showMessage(this, AccountingUtil.getString("GLApprovalEditUI.PleaseinputemployeeID"));
            return;
        }

        // Checking the limit text is left to ClientUtil.isDoubleDigit, which gets the limit label
        // and field; a false result stops the save before the record is changed.
        if (!ClientUtil.isDoubleDigit(
            AccountingUtil.getString("GLApprovalUI.ApprovalLimit"), txtLimit, this)) {
          return;
        }
        // These setters change the record object passed to the constructor, so any other holder of
        // that object sees the new values even if the server call below fails.
        vo.setUserName(txtUserName.getText());
        vo.setEmployeeId(txtEmployeeID.getText());
        vo.setApproveLimit(new BigDecimal(ClientUtil.getStringNumber(txtLimit.getText())));
        vo.setComments(txtComments.getText());
        try {
            // After the update, the record is fetched again by employee ID so the detail tab shows
            // what the server stored rather than the local copy. A ServerActionException from
            // either call shows the error and keeps this window open.
            AccountingServerActionManager.getInstance().updateGeneralLedgerApproval(vo);
            GeneralLedgerApprovalVO approval = AccountingServerActionManager.
                    getInstance().
                    getGeneralLedgerApprovalByPk(vo.getEmployeeId());
            GLApprovalUI ui = new GLApprovalUI();
            ui.setVO(approval);
            AbstractMainUI.getInstance().showTab(ui);
            this.dispose();
        } catch (ServerActionException ex) {
            ex.printStackTrace();
            CommonUI.showException(this, ex);

        }
    }


}
