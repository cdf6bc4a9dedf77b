/*
 * Collects an employee id for a new work order approval, checks it, and asks the server to create
 * the approval. add stores the created approval only on success. getFollowingUI then returns an
 * edit window for that approval, so it returns null unless add has succeeded first.
 */
package bb.gui.wo.approval;

import bb.common.WorkOrderApprovalVO;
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

public class WOApprovalAddPane extends AddActionPane {

	VerticalLayout layout = new VerticalLayout(10);

	JLabel jLabel1 = new JLabel();

	EmployeePickerPane txtID = new EmployeePickerPane();

	private WorkOrderApprovalVO vo = null;

	public WOApprovalAddPane() {
		init();
	}

	private void init() {
		jLabel1.setText(SalesUtil.getString("SOReviewAddPane.ID"));
		this.setLayout(layout);
		txtID.setPreferredSize(new Dimension(120, 22));
		this.add(jLabel1, null);
		this.add(txtID, null);
		ClientUtil.setRequisiteLabel(jLabel1);
	}

	public EmployeePickerPane getEmployeePickerPane() {
		return txtID;
	}

	public boolean add() throws Exception {
		// The text is trimmed, so an id made only of spaces counts as missing.
		String id = txtID.getText().trim();
		if (id.equals("")) {
			CommonUI.showMessage(this, SalesUtil.getString("SOReviewAddPane.MissingIDMessage"));
			txtID.getTextField().requestFocus();
			return false;
		}

		// An id that matches no employee keeps the pane open, with the text selected for
		// correction.
		if (!EmployeeActionManager.isEmployeeExist(id)) {
			CommonUI.showMessage(this, SalesUtil.getString("SOReviewAddPane.IDNotExistMessage", id));
			txtID.getTextField().selectAll();
			txtID.getTextField().requestFocus();
			return false;
		}

		WorkOrderApprovalVO vo = WorkOrderServerActionManager.getInstance().addWorkOrderApproval(id);
		this.vo = vo;
		return true;
	}

	public ClientUI getFollowingUI() throws Exception {
		if (vo != null) {
			// No list window is passed, so saving in that edit window refreshes no list.
			WOApprovalEditUI ui = new WOApprovalEditUI(null, vo);
			return ui;
		}
		return null;
	}
}
