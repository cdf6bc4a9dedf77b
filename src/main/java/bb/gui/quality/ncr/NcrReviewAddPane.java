/*
 * Collects an approver's employee id and approval type, then creates the approval on the server.
 * add validates first: an empty or unknown id shows a message, refocuses the picker and returns
 * false without saving. After a successful add, getFollowingUI opens the edit UI on the approval
 * the server returned.
 */
package bb.gui.quality.ncr;

import bb.common.NcrApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.NcrApprovalTypeComboBox;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;

import javax.swing.JLabel;

import twaver.swing.LabelValueLayout;

/**
 * Panel for adding a reviewer for NCRs.
 */

public class NcrReviewAddPane extends AddActionPane {
	EmployeePickerPane txtApproverName = new EmployeePickerPane();
	NcrApprovalTypeComboBox cbType = new NcrApprovalTypeComboBox();
	/**
	 * Null until add succeeds; getFollowingUI passes it along as it is.
	 */
	NcrApprovalVO vo = null;
	public NcrReviewAddPane() {
		super();
		// Errors from building the layout are shown rather than thrown, so the pane is still
		// created.
		try {
			init();
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	private void init() {
		this.setLayout(new LabelValueLayout(10, 10, false));
		JLabel lbEmployeeID = new JLabel();
		lbEmployeeID.setText(QualityUtil.getString("NcrReviewAddPane.ApproverName"));
		this.txtApproverName.setText("");
		this.add(lbEmployeeID, null);
		this.add(txtApproverName, null);
		// Marks the approver label as required, since add refuses an empty id.
		ClientUtil.setRequisiteLabel(lbEmployeeID);
		JLabel lbType = new JLabel();
		lbType.setText(QualityUtil.getString("NcrReviewAddPane.ApproverType"));
		this.add(lbType, null);
		this.add(cbType, null);
	}

	public EmployeePickerPane getEmployeePickerPane() {
		return txtApproverName;
	}	

	@Override
	public boolean add() throws Exception {
		// Input is trimmed, so an id of only spaces counts as empty.
		String id = txtApproverName.getText().trim();
		if (id.equals("")) {
			CommonUI.showMessage(this, QualityUtil
					.getString("NcrReviewAddPane.MissingMessage"));
			txtApproverName.requestFocus();
			return false;
		}
		// The existence check runs before anything is saved; on failure the text is selected so it
		// can be retyped.
		if (!EmployeeActionManager.isEmployeeExist(id)) {
			CommonUI.showMessage(this, QualityUtil.getString(
							"NcrReviewAddPane.IDNotExistMessage", id));
			txtApproverName.getTextField().selectAll();
			txtApproverName.getTextField().requestFocus();
			return false;
		}

		String type = cbType.getSelectedType();
		NcrApprovalVO vo = QualityServerActionManager.getInstance()
				.addNcrApproval(id, type);
		// The local vo shadows the field, and this line copies it into the field for
		// getFollowingUI.
		this.vo = vo;
		return true;
	}

	public ClientUI getFollowingUI() throws Exception {
		// No list UI is passed here, unlike the edit path in NcrReviewActionManager.
		return new NcrReviewEditUI(null, vo);
	}

	public NcrApprovalTypeComboBox getNcrApprovalTypeComboBox() {
		return cbType;
	}
}
