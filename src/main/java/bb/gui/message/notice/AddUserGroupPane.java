/*
 * Form that creates a user group from a single name field. add rejects an empty name or one the
 * server reports as taken. It then stores a new group owned by the current user and keeps the
 * server's returned copy, which getFollowingUI opens for editing.
 */
package bb.gui.message.notice;

import bb.common.UserGroupVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.UserGroupActionManager;
import bb.gui.message.MessageUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class AddUserGroupPane extends AddActionPane{
	
	private JTextField txtUserGroup = new JTextField();
	private UserGroupVO vo = null;
	
	public AddUserGroupPane() {
		setLayout(new TableLayout(5,5));
		
		add(new JLabel(CompanySettingsUtil.getString("UserGroupDetailUI.UserGroup")));
		add(txtUserGroup);
	}

	public boolean add() throws Exception{
		// Stops at an empty field. What the user sees is left to ClientUtil.isNullString.
		if(ClientUtil.isNullString("", txtUserGroup, this)){
			return false;
		}
		String userGroup = txtUserGroup.getText();
		boolean exists = CompanySettingServerActionManager.getInstance().isUserGroupExist(userGroup);
		if(exists){
			CommonUI.showHasExist(this,StringUtil.removeLastColon(CompanySettingsUtil.getString("UserGroupDetailUI.UserGroup")));
			return false;
		}
		
		// The owner is taken from the server's record of the logged-in user, not from local state.
		String userName = SecurityServerActionManager.getInstance().getUserBySelf().getUserName();
		
		vo = new UserGroupVO();
		vo.setId(userGroup);
		vo.setOwner(userName);
		// Keeps the server's returned object for getFollowingUI.
		vo = CompanySettingServerActionManager.getInstance().addUserGroup(vo);
		return true;
	}

	/**
	 * Call only after add has returned true. Before that vo is null.
	 */
	public ClientUI getFollowingUI() throws Exception {
		return UserGroupActionManager.createUpdateUI(vo.getId(), this, false);
	}

	public static String getTitle() {
		return MessageUtil.getString("AddUserGroupPane.AddUserGroup");
	}
}
