/*
 * Form that creates a new disassemble-work-order approval record for an employee. add checks the
 * entered ID, asks the server to create the record and keeps the returned VO. getFollowingUI then
 * opens the edit screen for that VO, so the limit and currency can be set next.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.DisassembleWorkOrderApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.VerticalLayout;

import java.awt.Dimension;

import javax.swing.JLabel;

public class DWOApprovalAddPane extends AddActionPane {
	
	 VerticalLayout layout = new VerticalLayout(10);
	 JLabel jLabel1 = new JLabel();
	 EmployeePickerPane txtID = new EmployeePickerPane();

	 /**
	  * Null until add succeeds; getFollowingUI uses it to decide whether there is a next screen.
	  */
	 private DisassembleWorkOrderApprovalVO vo = null ;
	 
	 public DWOApprovalAddPane() {
	        init();
	  } 

	 private void init() {
	        jLabel1.setText(SalesUtil.getString("SOReviewAddPane.ID"));
	        setLayout(layout);
	        txtID.setPreferredSize(new Dimension(120, 22));
	        add(jLabel1, null);
	        add(txtID, null);
	        ClientUtil.setRequisiteLabel(jLabel1);
	  }
	 
	 public EmployeePickerPane getEmployeePickerPane() {
	        return txtID;
	 }
	 
	 /**
	  * Checks run in order: blank ID, then unknown employee; each shows a message, moves focus
	  * back to the ID field and returns false without calling the server.
	  */
	 public boolean add() throws Exception {
	        String id = txtID.getText().trim();
	        if (id.equals("")) {
	            CommonUI.showMessage(this, SalesUtil
	                    .getString("SOReviewAddPane.MissingIDMessage"));
	            txtID.getTextField().requestFocus();
	            return false;
	        }
	        if (EmployeeActionManager.isEmployeeExist(id) == false) {
	            CommonUI
	                    .showMessage(this, SalesUtil.getString(
	                            "SOReviewAddPane.IDNotExistMessage", id));
	            txtID.getTextField().selectAll();
	            txtID.getTextField().requestFocus();
	            return false;
	        }
	        // Only reached when the ID is non-blank and the employee exists.
	        DisassembleWorkOrderApprovalVO vo = WorkOrderServerActionManager.getInstance().addDisassembleWorkOrderApproval(id);
	        this.vo = vo;
	        return true;
	    }
	 
	    @Override
	    public ClientUI getFollowingUI() throws Exception {
	        if (vo != null) {
	            // Built with no list, so saving from this edit screen refreshes no list view.
	            DWOApprovalEditUI ui = new DWOApprovalEditUI(null,vo);
	            return ui;
	        } else {
	            return null;
	        }
	    }
}
