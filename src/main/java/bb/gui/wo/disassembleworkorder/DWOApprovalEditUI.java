/*
 * Edit screen for a disassemble-work-order approval record: user name and employee ID are shown
 * read-only, and the approval limit, currency and the "can approve own order" flag can be changed.
 * The constructor lays out the form and fills it from the VO. editAction checks the input, writes
 * it back into the same VO, sends it to the server, refreshes the owning list if one was given,
 * and opens a detail tab with the record read back from the server.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.DisassembleWorkOrderApprovalVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DWOApprovalEditUI extends ClientUI {
	
	 BorderLayout layout = new BorderLayout();
	 ButtonPane buttonPane = ButtonPaneFactory
	            .createStandardEditWithoutCloseUIButtonPane();
	 BorderLayout mainPaneLayout = new BorderLayout();
	 JPanel pane = new JPanel();
	 TableLayout paneLayout = new TableLayout();
	 JLabel lbUserName = new JLabel();
	 DisplayTextField txtUserName = new DisplayTextField();
	 JLabel lbLimit = new JLabel();
	 JTextField txtReviewLimit = new JTextField();
	 JLabel jLabel3 = new JLabel();
	 CurrencyComboBox cbCurrency = new CurrencyComboBox(false);
	 JLabel jLabel4 = new JLabel();
	 JLabel lbEmployeeID  = new JLabel();
	 DisplayTextField txtEmployeeID = new DisplayTextField();
	 JPanel employeePane = new JPanel();
	 BorderLayout borderLayout1 = new BorderLayout();
	 BrowserButton btnEmployee = new BrowserButton();
	 /**
	  * The record being edited; editAction changes this object and sends it to the server.
	  */
	 DisassembleWorkOrderApprovalVO vo = null ;
	 JCheckBox cbCanReviewOwnSO = new JCheckBox();

	 /**
	  * May be null, as when opened from the add pane; then no list is refreshed after saving.
	  */
	 DWOApprovalListUI listUI = null;
	 
	 public DWOApprovalEditUI(DWOApprovalListUI listUI,DisassembleWorkOrderApprovalVO vo) {
		this.vo  = vo;
		this.listUI = listUI;
	    init();
	    // Runs after init so the fields it fills already exist.
	    setVO(vo);
	    ClientUtil.setHighlightComponent(txtUserName);
        ClientUtil.setupWindow(this);
	}
	 
	private void init() {
		this.setTitle(WorkOrderUtil.getString("DWOApprovalEditUI.UpdateDWOApproval"));
        pane.setBorder(ClientUtil.createTitleBorder("", new Insets(10, 10, 10,
                10)));
        pane.setLayout(paneLayout);
        lbUserName.setText(GeneralUtil.getString("General.SystemUserNameColon"));
        lbLimit.setText(SalesUtil.getString("SOReviewUI.ReviewLimit"));
        jLabel3.setText(SalesUtil.getString("SOReviewEditUI.Currency"));
        jLabel4.setText(SalesUtil.getString("SOReviewEditUI.OwnReview"));
        lbEmployeeID.setText(SalesUtil.getString("SOReviewEditUI.EmployeeID"));
        employeePane.setLayout(borderLayout1);
        cbCanReviewOwnSO.setText(WorkOrderUtil.getString("DWOApprovalEditUI.CanApprovalOwnDWO"));
        JPanel mainPane = new JPanel();
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.setLayout(new BorderLayout());
        mainPane.add(pane, BorderLayout.CENTER);
        this.add(mainPane, BorderLayout.CENTER);
        pane.add(lbUserName, null);
        pane.add(txtUserName, null);
        pane.add(lbEmployeeID,null);
        pane.add(employeePane, null);
        employeePane.add(btnEmployee,BorderLayout.EAST);
        btnEmployee.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                btnEmployee_actionPerformed(e);
            }
        });
        employeePane.add(txtEmployeeID,BorderLayout.CENTER);
        pane.add(lbLimit, null);
        pane.add(txtReviewLimit, null);
        pane.add(jLabel3, null);
        pane.add(cbCurrency, null);
        pane.add(jLabel4, null);
        pane.add(cbCanReviewOwnSO, null);
        this.add(buttonPane, java.awt.BorderLayout.SOUTH);
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                editAction();
            }
        });
        ClientUtil.setUpdateHighlightBorder(this);       
    }
	
	/**
	 * Opens the card for the employee ID shown in the form.
	 */
	void btnEmployee_actionPerformed(ActionEvent e){
	        String id = txtEmployeeID.getText().trim();
	        EmployeeActionManager.showEmployeeCard(this, id);
    }
	
	private void setVO(DisassembleWorkOrderApprovalVO vo) {
        // With a null VO the fields stay empty.
        if (vo != null) {
            cbCurrency.setSelectedItem(vo.getCurrency());
            txtEmployeeID.setText(vo.getEmployeeId());
            txtReviewLimit.setText(ClientUtil.getNumberStringWithTwoDigits(vo
                    .getApprovalLimit()));
            txtUserName.setText(vo.getUserName());
            // The flag is stored as "Y" or "N"; only "Y" ticks the box.
            cbCanReviewOwnSO.setSelected(vo.getCanApproveOwnWorkOrder().equals("Y"));
        }
    }
	
	private void editAction() {
        // Trims the window's text fields first, so the emptiness checks below treat a value of
        // only spaces as blank.
        ClientUtil.trimWindowTextFields(this);
        // Checks run in order and stop at the first failure with a message, leaving the screen
        // open: user name, currency, employee ID, a numeric limit, then the limit's allowed
        // length.
        if (txtUserName.getText().equals("")) {
            CommonUI.showMessage(this, SalesUtil
                    .getString("SOReviewEditUI.Pleaseinputusername"));
            return;
        }
        if (cbCurrency.getSelectedItem() == null) {
            CommonUI.showMessage(this, SalesUtil
                    .getString("SOReviewEditUI.Pleaseselectcurrency"));
            return;
        }
        if (txtEmployeeID.getText().equals("")) {
            CommonUI.showMessage(this, SalesUtil
                    .getString("SOReviewEditUI.PleaseinputemployeeID"));
            return;
        }
        if (!ClientUtil.isDoubleDigit(SalesUtil
        		.getString("SOReviewEditUI.ApprovalLimit"), txtReviewLimit, this)){
        	return;
        }
         if(!(ClientUtil.isAppraovalLenght(txtReviewLimit.getText()))){
        	 CommonUI.showMessage(this, SalesUtil
        	 .getString("SOReviewEditUI.OutofrangeApprovalLimit"));	
        	 return;
         }
        vo.setCurrency(cbCurrency.getSelectedItem().toString());
        // The limit text goes through ClientUtil.getStringNumber before being turned into a
        // BigDecimal.
        vo.setApprovalLimit(new BigDecimal(ClientUtil
                .getStringNumber(txtReviewLimit.getText())));
        // Stores the checkbox as the same "Y"/"N" text that setVO reads.
        if(cbCanReviewOwnSO.isSelected()){
        	vo.setCanApproveOwnWorkOrder("Y");
        }else{
        	vo.setCanApproveOwnWorkOrder("N");
        }
        try {
        	DisassembleWorkOrderApprovalVO review = WorkOrderServerActionManager.getInstance().updateDisassembleWorkOrderApproval(vo);
            if (listUI != null) {
                listUI.getActionManager().getRefreshAction().actionPerformed(null);
            }
            //Add New Tab
            review = WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderApprovalByEmployeeId(review.getEmployeeId());
            DWOApprovalUI ui = new DWOApprovalUI();
            ui.setVO(review);
            AbstractMainUI.getInstance().showTab(ui);
            this.dispose();
        } catch (ServerActionException ex) {
            // On a server error the message is shown and the screen stays open.
            CommonUI.showException(this, ex);    
        }
    }
}
