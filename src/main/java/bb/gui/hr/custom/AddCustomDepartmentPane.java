package bb.gui.hr.custom;

import bb.common.CustomDepartmentVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Add form for a department: the id is required and must not exist yet; the update wizard of the
 * new department follows.
 */
public class AddCustomDepartmentPane extends AddActionPane
{
	CustomDepartmentVO vo = null;

	private JTextField txtId = new JTextField();

	private JTextField txtName = new JTextField();

	public AddCustomDepartmentPane()
	{
		setLayout(new TableLayout(5, 5));
		add(new JLabel(ClientUtil.getRequisiteLabelString(HumanResourceUtil.getString("AddCustomDepartmentPane.Id"))));
		add(txtId);
		add(new JLabel(HumanResourceUtil.getString("AddCustomDepartmentPane.Name")));
		add(txtName);
	}

	@Override
	public boolean add() throws Exception
	{
		ClientUtil.trimWindowTextFields(this);
		if (ClientUtil.isNullString(HumanResourceUtil.getString("AddCustomDepartmentPane.Id"), txtId, this))
		{
			return false;
		}
		String id = txtId.getText();
		if (HRServerActionManager.getInstance().isCustomDepartmentExist(id))
		{
			CommonUI.showHasExist(this, HumanResourceUtil.getString("AddCustomDepartmentPane.Id") + "'" + id + "' ");
			return false;
		}
		vo = new CustomDepartmentVO();
		vo.setId(id);
		vo.setName(txtName.getText());
		vo.setDescription("");
		vo = HRServerActionManager.getInstance().addCustomDepartment(vo);
		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception
	{
		// vo stays null until add() succeeds, so no update wizard follows a failed add.
		if (vo != null)
		{
			return CustomDepartmentActionManager.createUpdateUI(this, vo.getId());
		}
		return null;
	}
}
