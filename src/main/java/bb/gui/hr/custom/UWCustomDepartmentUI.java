/*
 * Edits a department's name and description as a wizard step, with its id shown in a display
 * field. The constructor fills the fields from the VO. beforeLeave refuses to leave when
 * ClientUtil.isNullString flags the name field; otherwise it copies all three fields back into the
 * VO.
 */
package bb.gui.hr.custom;

import bb.common.CustomDepartmentVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWCustomDepartmentUI extends JPanel implements UpdateStep {
	JLabel lbId = new JLabel(HumanResourceUtil
			.getString("AddCustomDepartmentPane.Id"));
	JTextField txtId = new DisplayTextField();

	JLabel lbName = new JLabel(
			HumanResourceUtil.getString("AddCustomDepartmentPane.Name"));
	JTextField txtName = new JTextField();

	JLabel lbDescription = new JLabel(HumanResourceUtil
			.getString("AddCustomDepartmentPane.Description"));
	JTextField txtDescription = new JTextField();

	TableLayout mainLayout = new TableLayout(10, 0);
	CustomDepartmentVO vo;

	/**
	 * The VO must be non-null, because initData reads it at once and beforeLeave writes to it.
	 */
	public UWCustomDepartmentUI(CustomDepartmentVO vo) {
		this.vo = vo;
		setLayout(mainLayout);
		add(lbId);
		add(txtId);
		add(lbName);
		add(txtName);
		add(lbDescription);
		add(txtDescription);

		ClientUtil.setRequisiteLabel(this.lbName);
		initData(vo);
	}

	public boolean beforeLeave() {
		// The name label text, minus its trailing colon, is passed along with the field and this
		// panel. Validation runs before any setter, so a rejected step leaves the VO unchanged.
		if (ClientUtil
				.isNullString(StringUtil
						.removeLastColon(HumanResourceUtil
								.getString("AddCustomDepartmentPane.Name")),
						this.txtName, this)) {
			return false;
		}
		vo.setId(this.txtId.getText());
		vo.setName(txtName.getText());
		vo.setDescription(this.txtDescription.getText());
		return true;
	}

	private void initData(CustomDepartmentVO vo) {
		txtId.setText(vo.getId());
		txtName.setText(vo.getName());
		txtDescription.setText(vo.getDescription());
	}

	public void doHelp() {
	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	public void afterActive() {
	}

	public boolean beforeFinish() {

		return true;
	}

}
