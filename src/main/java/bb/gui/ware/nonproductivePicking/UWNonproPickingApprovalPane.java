/*
 * Shows one approval record as a wizard step with four fields: employee id, system user name, a
 * "can approve own" check box and free-text comments. The constructor copies the record's values
 * into the fields, and beforeLeave copies them back into that same object. With a null record the
 * form starts empty and nothing is written back.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.NonproductivePickingApprovalVO;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWNonproPickingApprovalPane extends JPanel implements UpdateStep {

	
	/**
	 * Stays null when the constructor gets null, which turns beforeLeave into a no-op.
	 */
	private NonproductivePickingApprovalVO vo = null;

	private JTextField txtEmployeeId = new DisplayTextField();
	private JTextField txtUserName = new DisplayTextField();
	private JCheckBox txtCanApproveOwn = new JCheckBox();
	private JTextArea txtComments = new JTextArea(3, 3);

	public UWNonproPickingApprovalPane(NonproductivePickingApprovalVO vo) {

		// Components are added as label/editor pairs in order, so each label sits next to the
		// field it names.
		setLayout(new TableLayout(5, 5));
		add(new JLabel(EngineeringUtil.getString("BomApprovalEditUI.EmployeeID")));
		add(txtEmployeeId);
		add(new JLabel(GeneralUtil.getString("General.SystemUserNameColon")));
		add(txtUserName);
		add(new JLabel(
				WareHouseUtil.getString("NonproPickingApprovalDetailUI.CanApproveOwnNonproPicking")));
		add(txtCanApproveOwn);
		add(new JLabel(EngineeringUtil.getString("BomApprovalEditUI.Comments")));
		add(new JScrollPane(txtComments));
		if (vo != null) {
			this.vo = vo;
			txtEmployeeId.setText(vo.getEmployeeId());
			txtUserName.setText(vo.getUserName());
			// The check box is bound to the VO's canReviewOwnNonproPicking property in both
			// directions.
			txtCanApproveOwn.setSelected(vo.isCanReviewOwnNonproPicking());
			txtComments.setText(vo.getComments());
		}
	}

	public void afterActive() {
	}

	public boolean beforeFinish() {
		return true;
	}

	public boolean beforeLeave() {
		if (vo != null) {
			// Every field is copied back unconditionally and the method always returns true, so
			// this step never blocks leaving.
			vo.setEmployeeId(txtEmployeeId.getText());
			vo.setUserName(txtUserName.getText());
			vo.setCanReviewOwnNonproPicking(txtCanApproveOwn.isSelected());
			vo.setComments(txtComments.getText());
		}
		return true;
	}

	public void doHelp() {
	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}
}
