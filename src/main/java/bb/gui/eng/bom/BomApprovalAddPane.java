/*
 * Collects one employee ID in a picker and, in add(), checks that it is filled in and known to HR
 * before asking the engineering server to create the approval record. The record that comes back
 * is held in vo, so getFollowingUI, which opens the edit screen on it, is meant to run only after
 * add() returned true.
 */
package bb.gui.eng.bom;

import bb.common.BomApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.VerticalLayout;

import java.awt.Dimension;

import javax.swing.JLabel;

/**
 * Add dialog pane that creates a BOM approval record for an existing employee.
 */
public class BomApprovalAddPane extends AddActionPane {
	VerticalLayout layout = new VerticalLayout(5);
	JLabel jLabel1 = new JLabel();
	EmployeePickerPane txtID = new EmployeePickerPane();
	private BomApprovalVO vo = null;

	public BomApprovalAddPane() {
		init();
	}

	private void init() {
		jLabel1.setText(EngineeringUtil.getString("BomApprovalAddPane.ID"));
		this.setLayout(layout);
		txtID.setPreferredSize(new Dimension(120, 22));
		txtID.setText("");
		this.add(jLabel1, null);
		this.add(txtID, null);
		// Marks the ID label as a required field.
		ClientUtil.setRequisiteLabel(jLabel1);
	}

	public boolean add() throws Exception {
		// The trimmed ID is what HR checks and what the record is created with.
		String id = txtID.getText().trim();
		if (ClientUtil.isNullString(EngineeringUtil.getString("BomApprovalAddPane.ID"), txtID.getTextField(), this)) {
			return false;
		}
		// The ID is checked against HR before anything is created.
		if (!HRServerActionManager.getInstance().isEmployeeExistent(id)) {
			// On an unknown ID the text is selected and focused so it can be retyped, and nothing
			// is created.
			CommonUI.showMessage(this, EngineeringUtil.getString("BomApprovalAddPane.IDNotExistMessage", id));
			txtID.getTextField().selectAll();
			txtID.requestFocus();
			return false;
		}
		// Until a successful add, vo stays null.
		vo = EngServerActionManager.getInstance().addBomApproval(id);
		return true;
	}

	public ClientUI getFollowingUI() throws Exception {
		return new BomApprovalEditUI(null, vo);
	}
}
