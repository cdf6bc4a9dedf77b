/*
 * Form for adding a user group chosen from a combo box of system user groups. add saves the
 * selection through CompanySettingServerActionManager and keeps the returned VO. getFollowingUI
 * uses that VO to open the group's update screen.
 */
package bb.gui.company;

import bb.common.UserGroupVO;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.SystemUserGroupComboBox;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.BorderLayout;

import javax.swing.JLabel;

public class AddSystemUserGroupPane extends AddActionPane{
	private SystemUserGroupComboBox cbSysteUserGroup = new SystemUserGroupComboBox();
	private UserGroupVO vo = null;
	public AddSystemUserGroupPane() {
		this.setLayout(new BorderLayout());
		this.add(new JLabel(CompanySettingsUtil.getString("UserGroupDetailUI.UserGroup")),BorderLayout.NORTH);
		this.add(cbSysteUserGroup);
	}

	@Override
	public boolean add() throws Exception {
		vo = new UserGroupVO();
		// Throws NullPointerException if nothing is selected.
		vo.setId(cbSysteUserGroup.getSelectedItem().toString());
		vo = CompanySettingServerActionManager.getInstance().addUserGroup(vo);
		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		// Must follow a successful add, since vo is null until then.
		return  UserGroupActionManager.createUpdateUI(vo.getId(), this, true);
	}

	public static String getTitle() {
		return CompanySettingsUtil.getString("AddSystemUserGroupPane.AddSystemUserGroup");
	}

}
