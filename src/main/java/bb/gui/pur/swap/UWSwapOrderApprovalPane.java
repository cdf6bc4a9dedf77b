/*
 * Wizard step for editing one swap-order approval record: employee ID, user name, whether the user
 * may approve their own swap orders, and comments. The constructor copies the record into the
 * fields. beforeLeave writes the fields back into that same object, so the caller sees the edits
 * without a separate save step. With a null record the fields stay blank and nothing is written
 * back. The other step hooks either do nothing or return true.
 */
package bb.gui.pur.swap;

import bb.common.SwapOrderApprovalVO;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWSwapOrderApprovalPane extends JPanel implements UpdateStep{

	/**
	 * Holds the record being edited; the fields are written back into it when the step is left.
	 */
	SwapOrderApprovalVO vo = null;
	private JTextField txtEmployeeId = new DisplayTextField();
	private JTextField txtUserName = new DisplayTextField();
	private JCheckBox txtCanApproveOwn = new JCheckBox();
	private JTextArea txtComments = new JTextArea(3, 3);

	public UWSwapOrderApprovalPane(SwapOrderApprovalVO vo){
		// Components are added in label and input pairs, so TableLayout places each label beside
		// its field.
		this.setLayout(new TableLayout(5,5));
		add(new JLabel(EngineeringUtil.getString("BomApprovalEditUI.EmployeeID")));
		add(txtEmployeeId);
		add(new JLabel(GeneralUtil.getString("General.SystemUserNameColon")));
		add(txtUserName);
		add(new JLabel(PurchasingUtil.getString("SwapOrderApprovalDetailUI.CanApproveOwnSwapOrder")));
		add(txtCanApproveOwn);
		add(new JLabel(EngineeringUtil.getString("BomApprovalEditUI.Comments")));
		add(new JScrollPane(txtComments));
		
		if(vo != null){
			this.vo = vo;
			txtEmployeeId.setText(vo.getEmployeeId());
			txtUserName.setText(vo.getUserName());
			txtCanApproveOwn.setSelected(vo.isCanApproveOwn());
			txtComments.setText(vo.getComments());
		}
	}
	
	public void afterActive() {
	}

	public boolean beforeFinish() {
		return true;
	}

	public boolean beforeLeave() {
		// Every field is copied back, including the display-only ones, and true is returned so
		// leaving the step is never blocked.
		if(vo != null){
			vo.setEmployeeId(txtEmployeeId.getText());
			vo.setUserName(txtUserName.getText());
			vo.setCanApproveOwn(txtCanApproveOwn.isSelected());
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
