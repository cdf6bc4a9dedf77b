/*
 * A form for creating a help-server setting: IP, port, wiki space name, home page, language, an
 * active checkbox and a description. add() checks that the five required fields are filled. It
 * refuses to mark the new server active when the server already reports an active one. It then
 * builds a record, sends it and keeps the record that comes back. getFollowingUI() opens the
 * update view by that record's id, so it relies on add() having returned true first.
 */
package bb.gui.company;

import bb.common.HelpServerVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class HelpManualSettingAddPane extends AddActionPane {

    JPanel mainPane = new JPanel();
    JLabel lbServerIp = new JLabel(CompanySettingsUtil.getString("HelpManualSettingAddPane.ServerIP"));
    JTextField txtServerIp = new JTextField();
    JLabel lbServerPort = new JLabel(CompanySettingsUtil.getString("HelpManualSettingAddPane.ServerPort"));
    JTextField txtServerPort = new JTextField();
    JLabel lbSpaceName = new JLabel(CompanySettingsUtil.getString("HelpManualSettingAddPane.WIKISpaceName"));
    JTextField txtSpaceName = new JTextField();
    JLabel lbSpaceHomePage = new JLabel(CompanySettingsUtil.getString("HelpManualSettingAddPane.SpaceHomePage"));
    JTextField txtSpaceHomePage = new JTextField();
    JLabel lbLanguage = new JLabel(CompanySettingsUtil.getString("HelpManualSettingAddPane.Language"));
    LanguageComboBox txtLanguage = new LanguageComboBox();
    JLabel lbActive = new JLabel(CompanySettingsUtil.getString("HelpManualSettingAddPane.Active"));
    JCheckBox txtActive = new JCheckBox();
    JPanel activePane = new JPanel();
    JLabel lbActiveDes = new JLabel(CompanySettingsUtil.getString("HelpManualSettingAddPane.UseThisServer"));
    JLabel lbDescription = new JLabel(CompanySettingsUtil.getString("HelpManualSettingAddPane.Description"));
    JTextArea txtDescription = new JTextArea();

    /**
     * The record returned by addHelpServer. It stays null until add() succeeds and is read by
     * getFollowingUI.
     */
    HelpServerVO newVo = null;

    public HelpManualSettingAddPane() {

        // Layout
        setLayout(new BorderLayout());

        add(mainPane, BorderLayout.CENTER);
        mainPane.setLayout(new TableLayout());
        mainPane.add(lbServerIp);
        mainPane.add(txtServerIp);
        mainPane.add(lbServerPort);
        mainPane.add(txtServerPort);
        mainPane.add(lbSpaceName);
        mainPane.add(txtSpaceName);
        mainPane.add(lbSpaceHomePage);
        mainPane.add(txtSpaceHomePage);
        mainPane.add(lbLanguage);
        mainPane.add(txtLanguage);
        mainPane.add(lbActive);
        mainPane.add(activePane);
        activePane.setLayout(new BorderLayout());
        activePane.add(txtActive, BorderLayout.WEST);
        activePane.add(lbActiveDes, BorderLayout.CENTER);
        mainPane.add(lbDescription);
        mainPane.add(new JScrollPane(txtDescription));


        // Port 80, the space name and the home page are prefilled, while the IP starts empty and
        // has to be typed in.
        txtServerPort.setText("80");
        txtSpaceName.setText("2BizBoxV2");
        txtSpaceHomePage.setText("2BizBox Documentation Home");
        txtDescription.setText("");
        txtDescription.setRows(3);
        txtDescription.setWrapStyleWord(true);
        txtDescription.setLineWrap(true);

        // Requisite Label
        ClientUtil.setRequisiteLabel(new JLabel[]{lbServerIp, lbServerPort, lbSpaceName, lbSpaceHomePage, lbLanguage});

    }

    @Override
    public boolean add() throws Exception {

        // The checks run in form order and stop at the first empty field, so only one message is
        // shown per attempt.
        if (ClientUtil.isNullString(CompanySettingsUtil.getString("HelpManualSettingAddPane.ServerIP"), txtServerIp, this)) {
            return false;
        }

        if (ClientUtil.isNullString(CompanySettingsUtil.getString("HelpManualSettingAddPane.ServerPort"), txtServerPort, this)) {
            return false;
        }

        if (ClientUtil.isNullString(CompanySettingsUtil.getString("HelpManualSettingAddPane.WIKISpaceName"), txtSpaceName, this)) {
            return false;
        }

        if (ClientUtil.isNullString(CompanySettingsUtil.getString("HelpManualSettingAddPane.SpaceHomePage"), txtSpaceHomePage, this)) {
            return false;
        }

        // The language check is made on the combo box itself rather than on a text field.
        if (ClientUtil.isNullString(CompanySettingsUtil.getString("HelpManualSettingAddPane.Language"), txtLanguage, this)) {
            return false;
        }

        // The server is asked on every add, even when the checkbox is clear. The answer only
        // matters when the new server is to be active.
        boolean isActiveExist = CompanySettingServerActionManager.getInstance().isActiveHelpServerExist();

        // If an active server exists and the box is ticked, the add is refused with a message. If
        // the box is clear, the new server is added as inactive whether or not one is active.
        if (isActiveExist && txtActive.isSelected()) {
            CommonUI.showMessage(this, CompanySettingsUtil.getString("HelpManualSettingAddPane.ActiveServerAlreadyExist"));

            return false;
        }


        HelpServerVO vo = new HelpServerVO();
        vo.setActived(txtActive.isSelected());
        vo.setDescription(txtDescription.getText());
        vo.setHelpServerIP(txtServerIp.getText());
        vo.setHelpServerPort(txtServerPort.getText());
        // The language is stored as the string form of the selected item.
        vo.setLanguage(txtLanguage.getSelectedItem().toString());
        vo.setSpaceHomePage(txtSpaceHomePage.getText());
        vo.setWikiSpaceName(txtSpaceName.getText());
        // The returned record is kept instead of vo, because getFollowingUI opens the update view
        // by the id read from it.
        newVo = CompanySettingServerActionManager.getInstance().addHelpServer(vo);
        return true;
    }

    @Override
    public ClientUI getFollowingUI() throws Exception {
        // Opens the update view for the new record by its id.
        return HelplManualActionManager.showUpdateUI(this, newVo.getIi());
    }
}
