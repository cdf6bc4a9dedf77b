/*
 * Displays one user group: its id, owner, global flag and description in a grid, above a paged
 * table of the group's members, with buttons to edit the group or add a new one. setVO must be
 * called before the window is used, because it fills the fields, sets the title and builds the
 * member list bound to the group's id; the edit button and retrieveVO both read that stored group.
 * Member rows can be added, edited in their own window and deleted, and every count and query is
 * scoped to this group's id.
 */
package bb.gui.company;

import bb.common.GroupUserVO;
import bb.common.UserGroupVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.SystemUserGroupComboBox;
import bb.gui.base.SystemUserGroupTextField;
import bb.gui.message.notice.AddUserGroupPane;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UserGroupDetailUI extends ClientUI implements DetailUI {
  private SystemUserGroupTextField txtId = new SystemUserGroupTextField();
  private JTextField txtOwner = new DisplayTextField();
  private JTextAreaLabel txtDescription = new JTextAreaLabel();
  private BooleanTextField txtGloble = new BooleanTextField();
  private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add|close");
  private UserGroupVO vo = null;

  private JPanel mainPane = new JPanel(new BorderLayout());
  /**
   * A grid of four columns and three rows; the description is placed with 1,2,3,2 so that it spans
   * columns 1 to 3 of the last row.
   */
  private JPanel generalPane = new JPanel(new TableLayoutEx(new double[] { -2, -1, -2, -1 }, new double[] { -2, -2,
      -2 }, 5, 5));
  private JPanel tablePane = new JPanel(new BorderLayout());

  private GroupUserListUI listUI;
  private boolean isSystemUserGroup = false;

  /**
   * Defaults to a regular, non-system user group.
   */
  public UserGroupDetailUI() {
    this(false);
  }

  public UserGroupDetailUI(boolean isSystemUserGroup) {
    setLayout(new BorderLayout());
    this.isSystemUserGroup = isSystemUserGroup;
    generalPane.add(new JLabel(CompanySettingsUtil.getString("UserGroupDetailUI.UserGroup")), "0,0");
    generalPane.add(txtId, "1,0");
    generalPane.add(new JLabel(CompanySettingsUtil.getString("UserGroupDetailUI.Owner")), "2,0");
    generalPane.add(txtOwner, "3,0");
    generalPane.add(new JLabel(CompanySettingsUtil.getString("UserGroupDetailUI.Globle")), "0,1");
    generalPane.add(txtGloble, "1,1");
    generalPane.add(new JLabel(CompanySettingsUtil.getString("UserGroupDetailUI.Description")), "0,2");
    generalPane.add(txtDescription, "1,2,3,2");

    JPanel genPane = new JPanel(new BorderLayout());
    genPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
    genPane.add(generalPane);
    mainPane.add(genPane, BorderLayout.NORTH);
    mainPane.add(tablePane);
    add(mainPane);
    add(buttonPane, BorderLayout.SOUTH);

    // Uses the group stored by setVO; createUpdateUI shows an error and returns null when the
    // fetch fails, hence the check.
    buttonPane.getUpdateButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ClientUI updateUI = UserGroupActionManager.createUpdateUI(vo.getId(), UserGroupDetailUI.this,
            UserGroupDetailUI.this.isSystemUserGroup);
        if (updateUI != null) {
          updateUI.setVisible();
        }
      }
    });

    // Opens a blank add dialog of the same kind as the group on show; it does not depend on the
    // current group.
    buttonPane.getAddButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (UserGroupDetailUI.this.isSystemUserGroup) {
          AddUI.createAddDialog(new AddSystemUserGroupPane(), AddSystemUserGroupPane.getTitle()).setVisible();
        } else {
          AddUI.createAddDialog(new AddUserGroupPane(), AddUserGroupPane.getTitle()).setVisible();
        }
      }
    });
    ClientUtil.setupWindow(this);
  }

  public void setVO(UserGroupVO vo) {
    this.vo = vo;
    setTitle(CompanySettingsUtil.getString("UserGroupDetailUI.UserGroupTitle", SystemUserGroupComboBox.getLabelString(vo.getId())));

    // The anonymous list and its action manager capture the vo parameter, so every query and every
    // new member is tied to this group's id.
    listUI = new GroupUserListUI() {
      protected AbstractActionManager createActionManager() {
        return new AbstractActionManager(this) {
          protected ClientUI getAddUI() {
            return AddUI.createAddDialog(new GroupUserAddPane(vo.getId(), UserGroupDetailUI.this.listUI),
                GroupUserAddPane.getTitle());
          }

          // No detail window is provided for a member; editing opens GroupUserEditUI directly and
          // likewise returns null.
          protected ClientUI getDetailUI(Object v) throws ServerActionException {
            return null;
          }

          protected ClientUI getEditUI(Object v) throws ServerActionException {
            new GroupUserEditUI(UserGroupDetailUI.this.listUI, (GroupUserVO) v).setVisible(true);
            return null;
          }

          protected boolean isDeletable() {
            return true;
          }

          protected void deleteVO(Object v) throws ServerActionException {
            CompanySettingServerActionManager.getInstance().deleteGroupUser((GroupUserVO) v);
          }
        };
      }

      // An empty search text gives the unfiltered member count and list; quick search passes the
      // typed text with the same group id.
      public int getTotalCount() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().getGroupUserCount("", vo.getId());
      }

      public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().findGroupUserList("", vo.getId(), firstIndex, maxLength);
      }

      public Collection getDataOnQuickSearch(String searchText, int firstIndex, int maxLength)
          throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().findGroupUserList(searchText, vo.getId(), firstIndex,
            maxLength);
      }

      public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().getGroupUserCount(searchText, vo.getId());
      }
    };

    // Loads the first page before the list's panel is placed in tablePane.
    listUI.initData();

    tablePane.add(listUI.getMainPaneWithoutTitle());

    txtId.setText(vo.getId());
    txtOwner.setText(vo.getOwner());
    txtGloble.setValue(vo.isGlobal());
    txtDescription.setText(vo.getDescription());

  }

  public Object getLookUpPK(String text) {
    return null;
  }

  /**
   * Ignores the key and refetches the group on show, using the id stored by setVO.
   */
  public Object retrieveVO(Object key) throws ServerActionException {
    return CompanySettingServerActionManager.getInstance().getUserGroupByPk(vo.getId());
  }
}
