package bb.gui.hr.custom;

import bb.common.CustomCheckUpEmployeeVO;
import bb.common.CustomEmployeeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Add form for a check-up record: the employee id is required and must exist, the name is taken
 * from that employee; the update wizard of the new record follows.
 */
public class AddCustomCheckUpPane extends AddActionPane
{
	CustomCheckUpEmployeeVO vo = null;

	private JTextField txtId = new JTextField();

	private JDatePicker txtCheckTime = new JDatePicker();

	public AddCustomCheckUpPane()
	{
		setLayout(new TableLayout(5, 5));
		add(new JLabel(ClientUtil.getRequisiteLabelString(HumanResourceUtil.getString("AddCustomCheckUpPane.EmployeeId"))));
		add(txtId);
		add(new JLabel(HumanResourceUtil.getString("AddCustomCheckUpPane.CheckTime")));
		add(txtCheckTime);
	}

	@Override
	public boolean add() throws Exception
	{
		ClientUtil.trimWindowTextFields(this);
		if (ClientUtil.isNullString(HumanResourceUtil.getString("AddCustomCheckUpPane.EmployeeId"), txtId, this))
		{
			return false;
		}
		String id = txtId.getText();
		CustomEmployeeVO employee = HRServerActionManager.getInstance().getCustomEmployeeByPk(id);
		if (employee == null)
		{
			CommonUI.showMessage(this, HumanResourceUtil.getString("AddCustomCheckUpPane.EmployeeNotExist", id));
			return false;
		}
		vo = new CustomCheckUpEmployeeVO();
		vo.setEmpId(employee.getId());
		vo.setName(employee.getName());
		vo.setCheckTime(txtCheckTime.getSelectedDate());
		vo = HRServerActionManager.getInstance().addCustomCheckUpEmployee(vo);
		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception
	{
		// vo stays null until add() succeeds, so no update wizard follows a failed add.
		if (vo != null)
		{
			return CustomCheckUpActionManager.createUpdateUI(this, vo.getIi());
		}
		return null;
	}

	public static String getTitle()
	{
		return HumanResourceUtil.getString("AddCustomCheckUpPane.2Add");
	}
}
