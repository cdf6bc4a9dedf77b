/*
 * Adds a GL auto-approve rule made of a GL type, an approver, a GL category and a description. The
 * constructor reads the accounting configuration once to decide whether the approver is required.
 * add trims the inputs, rejects a GL type that already has a rule, checks the required fields,
 * sends the rule to the server and keeps the returned VO. getFollowingUI then opens the update UI
 * for that VO.
 */
package bb.gui.acc.gl;

import bb.common.GLAutoApproveVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.GLApprovedTypeComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class AddGLAutoApprovePane extends AddActionPane {
	JLabel lbGlType = new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.glType"));
	GLApprovedTypeComboBox txtGlType = new GLApprovedTypeComboBox();
	JLabel lbApprovedBy = new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.ApprovedBy"));
	GLApprovedByPickPane txtApprovedBy = new GLApprovedByPickPane();
	JLabel lbGlCategory = new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.GlCategory"));
	GLCategoryComboBox txtGlCategory = new GLCategoryComboBox(false);
	JLabel lbDescription = new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.Description"));
	JTextField txtDescription = new JTextField();

	TableLayout mainLayout = new TableLayout(10, 0);
	/**
	 * Holds the rule the server returned; it stays null until add succeeds.
	 */
	GLAutoApproveVO vo;
	/**
	 * Stays false if the configuration cannot be read, which leaves the approver optional.
	 */
	boolean useAutoApprovalGL = false;
	
	public AddGLAutoApprovePane() {
		setLayout(mainLayout);
		add(lbGlType);
		add(txtGlType);

		add(lbApprovedBy);
		add(txtApprovedBy);

		add(lbGlCategory);
		add(txtGlCategory);

		add(lbDescription);
		add(txtDescription);

		try {
			useAutoApprovalGL = CompanySettingServerActionManager.getInstance().getAccountingConfiguration().isUseAutoApprovalGl();
			if(useAutoApprovalGL) {
				ClientUtil.setRequisiteLabel(lbApprovedBy);
			}
		} catch(Exception e) {
			ClientUtil.showException(e);
		}
		// GL type, category and description are always marked required, and the approver only when
		// auto approval is on.
		ClientUtil.setRequisiteLabel(lbGlType);
		ClientUtil.setRequisiteLabel(lbGlCategory);
		ClientUtil.setRequisiteLabel(lbDescription);
	}

	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);

		// GL Type exist
		if (AccountingServerActionManager.getInstance().isGLAutoApproveExist((String) txtGlType.getSelectedItem())) {
			// The focus returns to the type combo so the user can pick a different type.
			ClientUtil.showMessage(this, AccountingUtil.getString("AddGLAutoApprovePane.GlTypeExist"));
			txtGlType.requestFocus();
			return false;
		}
		// The approver is checked only when auto approval is configured; otherwise an empty
		// approver is sent as is.
		if(useAutoApprovalGL) {
			// approved By is null string
			if (ClientUtil.isNullString(StringUtil.removeLastColon(AccountingUtil.getString("AddGLAutoApprovePane.ApprovedBy")),
					txtApprovedBy.getTextField(), this)) {
				return false;
			}
		}
		// Gl category is null string
		if (ClientUtil.isNullString(StringUtil.removeLastColon(AccountingUtil.getString("AddGLAutoApprovePane.GlCategory")), txtGlCategory,
				this)) {
			return false;
		}
		// Description is null string
		if (ClientUtil.isNullString(StringUtil.removeLastColon(AccountingUtil.getString("AddGLAutoApprovePane.Description")), txtDescription,
				this)) {
			return false;
		}

		GLAutoApproveVO vo2 = new GLAutoApproveVO();
		vo2.setGlType((String) txtGlType.getSelectedItem());
		vo2.setApprovedBy(txtApprovedBy.getText());
		vo2.setGlCat((String) txtGlCategory.getSelectedItem());
		vo2.setDescription(txtDescription.getText());

		// vo is assigned only when every check passed; the rule's fields are read from the form
		// after trimming.
		vo = AccountingServerActionManager.getInstance().addGLAutoApprove(vo2);
		return true;
	}

	public ClientUI getFollowingUI() throws Exception {
		// Returns null when nothing was added.
		if (vo != null) {
			return GLAutoApproveActionManager.createUpdateUI(this, vo);
		} else {
			return null;
		}
	}

	/**
	 * Exposes the approver picker to code that uses this pane.
	 */
	public GLApprovedByPickPane getTxtApprovedBy() {
		return txtApprovedBy;
	}
}
