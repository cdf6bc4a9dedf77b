/*
 * A wizard step that edits a job category's id, name and comments, loading them from the object
 * given to the constructor. On leaving, the step writes them back into that object. Nothing is
 * checked, and with a null object the fields stay empty and nothing is saved.
 */
package bb.gui.hr.custom;

import bb.common.CustomJobCategoryVO;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWCustomJobCategoryGeneralPane extends JPanel implements UpdateStep {
	/**
	 * Stays null when the constructor gets null, which turns the write-back in beforeLeave into a
	 * no-op.
	 */
	CustomJobCategoryVO vo = null;
	// UI Component
	private JTextField txtId = new DisplayTextField();
	private JTextField txtName = new JTextField();
	private JTextArea txtComments = new JTextArea(3, 3);

	/**
	 * 构造 参数计件作业类别对象
	 * 
	 * @param vo
	 */
	public UWCustomJobCategoryGeneralPane(CustomJobCategoryVO vo) {

		this.setLayout(new TableLayout(5, 5));

		this.add(new JLabel(HumanResourceUtil.getString("UWCustomJobCategoryGeneralPane.Id")));
		this.add(txtId);

		this.add(new JLabel(HumanResourceUtil.getString("UWCustomJobCategoryGeneralPane.Name")));
		this.add(txtName);

		this.add(new JLabel(HumanResourceUtil.getString("UWCustomJobCategoryGeneralPane.Comments")));
		this.add(new JScrollPane(txtComments));

		if (vo != null) {
			this.vo = vo;
			txtId.setText(vo.getId());
			txtName.setText(vo.getName());
			txtComments.setText(vo.getComments());
		}
	}

	@Override
	public void afterActive() {

	}

	@Override
	public boolean beforeFinish() {

		return true;
	}

	@Override
	public boolean beforeLeave() {
		// Id, name and comments are copied back without validation, so leaving is never refused.
		if (vo != null) {
			vo.setId(txtId.getText());
			vo.setName(txtName.getText());
			vo.setComments(txtComments.getText());
		}
		return true;
	}

	@Override
	public void doHelp() {

	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public boolean isFinishable() {
		return true;
	}

}
