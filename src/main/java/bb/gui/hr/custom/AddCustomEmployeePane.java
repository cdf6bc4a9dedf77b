package bb.gui.hr.custom;

import bb.common.CustomEmployeeVO;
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
 * Add form for a custom employee: the id is required and must not exist yet; the update wizard of
 * the new employee follows.
 */
public class AddCustomEmployeePane extends AddActionPane
{
	CustomEmployeeVO vo = null;

	private JTextField txtId = new JTextField();

	private JTextField txtName = new JTextField();

	public AddCustomEmployeePane()
	{
		setLayout(new TableLayout(5, 5));
		add(new JLabel(ClientUtil.getRequisiteLabelString(HumanResourceUtil.getString("AddCustomEmployeePane.Id"))));
		add(txtId);
		add(new JLabel(HumanResourceUtil.getString("AddCustomEmployeePane.Name")));
		add(txtName);
	}

	@Override
	public boolean add() throws Exception
	{
		ClientUtil.trimWindowTextFields(this);
		if (ClientUtil.isNullString(HumanResourceUtil.getString("AddCustomEmployeePane.Id"), txtId, this))
		{
			return false;
		}
		String id = txtId.getText();
		if (HRServerActionManager.getInstance().isCustomEmployeeExist(id))
		{
			CommonUI.showHasExist(this, HumanResourceUtil.getString("AddCustomEmployeePane.Id") + "'" + id + "' ");
			return false;
		}
		vo = new CustomEmployeeVO();
		vo.setId(id);
		vo.setName(txtName.getText());
		vo = HRServerActionManager.getInstance().addCustomEmployee(vo);
		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception
	{
		// vo stays null until add() succeeds, so no update wizard follows a failed add.
		if (vo != null)
		{
			return CustomEmployeeActionManager.createUpdateUI(this, vo.getId());
		}
		return null;
	}

	public static String getTitle()
	{
		return HumanResourceUtil.getString("AddCustomEmployeePane.2Add");
	}
}
