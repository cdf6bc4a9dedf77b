/*
 * Collects a user group, a user name and a description. It checks that the user name is filled in
 * and names an existing user, then builds a group-user record and sends it to the server. The
 * group field is prefilled from the constructor argument. add() copies the first and last name
 * from the user's employee card when one is found. getFollowingUI() then asks the list passed in
 * to refresh and returns no further UI.
 */
package bb.gui.company;

import bb.common.BizboxUserVO;
import bb.common.EmployeeCardVO;
import bb.common.GroupUserPK;
import bb.common.GroupUserVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.SystemUserGroupTextField;
import bb.gui.security.user.UserPickPane;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class GroupUserAddPane extends AddActionPane {

    private SystemUserGroupTextField txtUserGroup = new SystemUserGroupTextField();
    private UserPickPane txtUser = new UserPickPane();
    private JTextArea txtDescription = new JTextArea(3, 3);
    /**
     * List that is refreshed after an add; when it is null, getFollowingUI does nothing before
     * returning.
     */
    private GroupUserListUI listUI = null;

    // Construct
    public GroupUserAddPane(String userGroup, GroupUserListUI listUI) {

        // Layout
        setLayout(new TableLayout(5, 5));

        add(new JLabel(CompanySettingsUtil.getString("UserGroupDetailUI.UserGroup")));
        add(txtUserGroup);
        add(new JLabel(CompanySettingsUtil.getString("GroupUserAddPane.UserName")));
        add(txtUser);
        add(new JLabel(CompanySettingsUtil.getString("UserGroupDetailUI.Description")));
        add(new JScrollPane(txtDescription));

        txtUserGroup.setText(userGroup);

        this.listUI = listUI;
    }

    @Override
    public boolean add() throws Exception {

        String userGroup = txtUserGroup.getText();
        // The name is lowercased before the existence check and before it becomes part of the key,
        // so "JSmith" is looked up and stored as "jsmith".
        String userName = txtUser.getText().toLowerCase();
        String description = txtDescription.getText();

        // An empty user name stops the add. The label text, with its trailing colon removed, is
        // passed along with the field.
        if (ClientUtil.isNullString(StringUtil.removeLastColon(CompanySettingsUtil.getString("GroupUserAddPane.UserName")), txtUser.getTextField(), this)) {
            return false;
        }

        // The server is asked by the lowercased name, so the later lookups use a name that this
        // check has just confirmed.
        if (!SecurityServerActionManager.getInstance().isBizBoxUserExistByUserName(userName)) {
            CommonUI.showNotExist(this, StringUtil.removeLastColon(CompanySettingsUtil.getString("GroupUserAddPane.UserName")));
            return false;
        }

        GroupUserVO vo = new GroupUserVO();
        GroupUserPK pk = new GroupUserPK(userName, userGroup);
        BizboxUserVO userVO = SecurityServerActionManager.getInstance().getUserByPk(userName);
        // The employee card is reached through the user's reference id, not through the user name.
        EmployeeCardVO cardVO = HRServerActionManager.getInstance().getEmployeeCardById(userVO.getRefId());

        vo.setPk(pk);
        // With no card, the first and last names stay unset. A card whose name part is null stores
        // a single space instead.
        if (cardVO != null) {
            vo.setFirstName(null == cardVO.getFirstName() ? " " : cardVO.getFirstName());
            vo.setLastName(null == cardVO.getLastName() ? " " : cardVO.getLastName());
        }
        vo.setDescription(description);

        CompanySettingServerActionManager.getInstance().addGroupUser(vo);
        return true;
    }

    @Override
    public ClientUI getFollowingUI() throws Exception {

        if (listUI != null) {
            listUI.refresh();
        }
        return null;
    }

    public static String getTitle() {
        return CompanySettingsUtil.getString("GroupUserAddPane.AddGroupUser");
    }
}
