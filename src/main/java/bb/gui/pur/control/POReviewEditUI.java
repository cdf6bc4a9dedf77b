/*
 * Edit window for one purchase order approval. setVO copies the VO into the form. On OK, add
 * validates the form, writes the fields back into the same VO and sends it to the server. On
 * success it refreshes the originating list if there is one, opens the saved record in a tab and
 * closes itself. The user name and employee id are read-only here and only ever come from the VO.
 */
package bb.gui.pur.control;

import bb.common.PurchaseOrderApprovalVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class POReviewEditUI extends ClientUI {
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
    BorderLayout mainPaneLayout = new BorderLayout();
    JPanel pane = new JPanel();
    TableLayout paneLayout = new TableLayout(true);
    JLabel lbUserName = new JLabel();
    JTextField txtUserName = new JTextField();
    JLabel lbLimit = new JLabel();
    JTextField txtReviewLimit = new JTextField();
    JLabel jLabel3 = new JLabel();
    CurrencyComboBox cbCurrency = new CurrencyComboBox(false);
    JLabel jLabel4 = new JLabel();
    JLabel lbEmployeeID = new JLabel();
    JTextField txtEmployeeID = new JTextField();
    JPanel employeePane = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BrowserButton btnEmployee = new BrowserButton();
    /**
     * The VO the form edits; add writes into this object rather than into a copy.
     */
    PurchaseOrderApprovalVO vo =  null;
    JCheckBox cbCanReviewOwnSO = new JCheckBox();
    JTextArea txtComments = new JTextArea();
    /**
     * Null when opened from the add pane; add uses it only to decide whether a list needs
     * refreshing.
     */
    POReviewListUI listUI = null;

    public POReviewEditUI(POReviewListUI listUI, PurchaseOrderApprovalVO vo) {
        this.vo = vo;
        this.listUI = listUI;
        try {
            init();
            setVO(vo);
        } catch(Exception ex) {
            ClientUtil.showException(ex);
        }
    }

    private void init() {
        txtComments.setRows(3);
        // Neither field can be typed into, so the blank-name and blank-id checks in add only fail
        // when the VO supplied empty values.
        txtUserName.setEditable(false);
        txtEmployeeID.setEditable(false);

        setTitle(PurchasingUtil.getString("POReviewEditUI.Title"));
        setLayout(layout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.setLayout(mainPaneLayout);
        pane.setBorder(ClientUtil.createTitleBorder("", new Insets(10, 10, 10, 10)));
        pane.setLayout(paneLayout);
        lbUserName.setText(GeneralUtil.getString("General.SystemUserNameColon"));
        lbLimit.setText(PurchasingUtil.getString("POReviewEditUI.ApprovalLimit"));
        jLabel3.setText(PurchasingUtil.getString("POReviewEditUI.Currency"));
        jLabel4.setText(PurchasingUtil.getString("POReviewEditUI.ApproveOwn"));
        lbEmployeeID.setText(PurchasingUtil.getString("POReviewEditUI.EmployeeID"));
        employeePane.setLayout(borderLayout1);
        cbCanReviewOwnSO.setBorder(BorderFactory.createEmptyBorder(2, 1, 2, 2));
        cbCanReviewOwnSO.setText(PurchasingUtil.getString("POReviewEditUI.CanApproveOwnPO"));

        add(mainPane, BorderLayout.CENTER);
        mainPane.add(pane, BorderLayout.CENTER);
        pane.add(lbUserName, null);
        pane.add(txtUserName, null);
        pane.add(lbEmployeeID, null);
        pane.add(employeePane, null);
        employeePane.add(btnEmployee, BorderLayout.EAST);
        employeePane.add(txtEmployeeID, BorderLayout.CENTER);
        pane.add(lbLimit, null);
        pane.add(txtReviewLimit, null);
        pane.add(jLabel3, null);
        pane.add(cbCurrency, null);
        pane.add(jLabel4, null);
        pane.add(cbCanReviewOwnSO, null);
        pane.add(new JLabel(PurchasingUtil.getString("POReviewEditUI.Comments")));
        pane.add(new JScrollPane(txtComments));
        add(buttonPane, BorderLayout.SOUTH);
        btnEmployee.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnEmployee_actionPerformed(e);
            }
        });
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                add();
            }
        });
        ClientUtil.setupWindow(this);
        ClientUtil.setUpdateHighlightBorder(this);
    }

    /**
     * Uses the id shown in the read-only field; setVO disables this button when that id is blank.
     */
    void btnEmployee_actionPerformed(ActionEvent e){
        String id = txtEmployeeID.getText().trim();
        EmployeeActionManager.showEmployeeCard(this, id);
    }

    private void setVO(PurchaseOrderApprovalVO vo){
        // A null VO leaves every field at its default.
        if(vo != null){
            this.vo = vo;
            cbCurrency.setSelectedItem(vo.getCurrency());
            txtEmployeeID.setText(vo.getEmployeeId());
            if(
                vo.getEmployeeId() == null
                || vo.getEmployeeId().trim().equals("")
            ){
                btnEmployee.setEnabled(false);
            }else{
                btnEmployee.setEnabled(true);
            }
            txtReviewLimit.setText(ClientUtil.getNumberString(vo.getApproveLimit()));
            txtUserName.setText(vo.getUserName());
            String can = vo.getCanApproveOwnPurchaseOrder();
            // A null flag or any value other than y or Y leaves the box unchecked; add writes back
            // "Y" or an empty string.
            cbCanReviewOwnSO.setSelected(can != null && can.equalsIgnoreCase("y"));
            txtComments.setText(vo.getComments());
        }
    }

    /**
     * The checks run in order, and the first failure shows its message and returns. The window
     * stays open and the VO is untouched, because the VO is only written after every check has
     * passed.
     */
    private void add(){
        // Runs before the checks so the comparisons with empty text below see trimmed values.
        ClientUtil.trimWindowTextFields(this);
        if(txtUserName.getText().equals("")){
            CommonUI.showMessage(
                    this,
                    SalesUtil.getString("SOReviewEditUI.Pleaseinputusername")
                    );
            return;
        }
        if (cbCurrency.getSelectedItem() == null) {
            CommonUI.showMessage(
                    this,
                    SalesUtil.getString("SOReviewEditUI.Pleaseselectcurrency")
                    );
            return;
        }
        if(txtEmployeeID.getText().equals("")){
            CommonUI.showMessage(
                    this,
                    SalesUtil.getString("SOReviewEditUI.PleaseinputemployeeID")
                    );
            return;
        }
        if(txtReviewLimit.getText().equals("")){
            CommonUI.showMessage(
                    this,
                    SalesUtil.getString("SOReviewEditUI.Pleaseinputreviewlimit")
                    );
            return;
        }

        // The numeric check comes first, then ClientUtil.isAppraovalLenght applies a separate
        // range check to the same text.
        if (!ClientUtil.isDoubleDigit(
                PurchasingUtil.getString("POReviewEditUI.ApprovalLimit"),
                txtReviewLimit,this,false)) {
            return;
        }


        if(!ClientUtil.isAppraovalLenght(txtReviewLimit.getText())){
            CommonUI.showMessage(
                    this,
                    SalesUtil.getString("SOReviewEditUI.OutofrangeApprovalLimit")
                    );
            return;
        }

        vo.setUserName(txtUserName.getText());
        vo.setCurrency(cbCurrency.getSelectedItem().toString());
        vo.setEmployeeId(txtEmployeeID.getText());
        vo.setComments(txtComments.getText());
        new BigDecimal(ClientUtil.getStringNumber(txtReviewLimit.getText()));
        // The limit text goes through ClientUtil.getStringNumber before BigDecimal parses it, the
        // reverse of the getNumberString call used in setVO.
        vo.setApproveLimit(new BigDecimal(ClientUtil.getStringNumber(txtReviewLimit.getText())));
        if(cbCanReviewOwnSO.isSelected()){
            vo.setCanApproveOwnPurchaseOrder("Y");
        }else{
            vo.setCanApproveOwnPurchaseOrder("");
        }

        try {
            // The server's returned approval, not the edited local VO, is what the new tab
            // displays.
            PurchaseOrderApprovalVO review = PurchasingServerActionManager.getInstance().updatePurchaseOrderApproval(vo);
            if(listUI != null){
                // Only windows opened from a list have a list UI; the refresh goes through that
                // list's actionManager field.
                listUI.actionManager.getRefreshAction().actionPerformed(null);
            }
            POReviewUI ui = new POReviewUI();
            ui.setVO(review);
            AbstractMainUI.getInstance().showTab(ui);
            // Closes only after the save succeeds; on a ServerActionException the window stays
            // open with the user's edits.
            this.dispose();
        } catch (ServerActionException ex) {
            ex.printStackTrace();
            CommonUI.showException(this, ex);
        }
    }
}
