/*
 * A modal dialog that shows a group-user record, with the group, user name and employee id in
 * display fields, and lets only the description be edited. Pressing OK writes the description into
 * the record that was passed in and sends it to the server. On success it closes the dialog and
 * refreshes the opener when that opener is a GroupUserListUI. On a server error the dialog stays
 * open and shows the exception.
 */
package bb.gui.company;

import bb.common.GroupUserVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class GroupUserEditUI extends JDialog {

    private JTextField txtUserGroup = new DisplayTextField();
    private JTextField txtUserName = new DisplayTextField();
    private JTextField txtEmployee = new DisplayTextField();
    private JTextArea txtDescription = new JTextArea(10, 50);
    private JPanel mainPane = new JPanel(new TableLayout(5, 5));
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
    private GroupUserVO vo = null;
    /**
     * The component the dialog was opened from. It is used to find the owner window and, if it is
     * a list UI, to refresh that list after saving.
     */
    private Component parent = null;

    // Construct
    public GroupUserEditUI(Component c, GroupUserVO vo) {

        // The owner is the window that contains the given component, so the modal dialog blocks
        // that window.
        super(ClientUtil.getWindowForComponent(c));

        setModal(true);//object is alive access the editUI ,the upper ui is unUseful.

        this.parent = c;
        this.vo = vo;

        mainPane.add(new JLabel(CompanySettingsUtil.getString("UserGroupDetailUI.UserGroup")));
        mainPane.add(txtUserGroup);
        mainPane.add(new JLabel(CompanySettingsUtil.getString("GroupUserAddPane.UserName")));
        mainPane.add(txtUserName);
        mainPane.add(new JLabel(CompanySettingsUtil.getString("GroupUserEditUI.EmployeeID")));
        mainPane.add(txtEmployee);
        mainPane.add(new JLabel(CompanySettingsUtil.getString("UserGroupDetailUI.Description")));
        mainPane.add(new JScrollPane(txtDescription));

        // Layout
        setLayout(new BorderLayout());

        JPanel mPane = new JPanel(new BorderLayout());
        mPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        mPane.add(mainPane);

        add(mPane);
        add(buttonPane, BorderLayout.SOUTH);

        // Only the OK button is wired here. Its action saves through update() rather than closing
        // directly.
        buttonPane.getOkButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                update();
            }
        });

        // The fields are filled before pack(), so sizing is done with the record's values in
        // place.
        setData(vo);

        pack();
        ClientUtil.setupWindow(this);
    }

    /**
     * The record is changed in place before the server call, so if the call fails the caller's
     * object already holds the edited description.
     */
    private void update() {

        // Set data
        vo.setDescription(txtDescription.getText());

        // Update
        try {
            CompanySettingServerActionManager.getInstance().updateGroupUser(vo);

            // The dialog is disposed only after the update returns without error. The opener is
            // refreshed after that.
            dispose();

            if (parent instanceof GroupUserListUI) {
                ((GroupUserListUI) parent).refresh();
            }

        } catch (ServerActionException e) {
            // On failure the dialog is left open, so the user can retry or cancel.
            ClientUtil.showException(e);
        }
    }

    /**
     * Reads the group and user name from the record's key, so both the record and its key must be
     * non-null.
     */
    private void setData(GroupUserVO vo) {

        txtUserGroup.setText(vo.getPk().getUserGroup());
        txtUserName.setText(vo.getPk().getUserName());
        txtEmployee.setText(vo.getEmployeeId());
        txtDescription.setText(vo.getDescription());
    }
}
