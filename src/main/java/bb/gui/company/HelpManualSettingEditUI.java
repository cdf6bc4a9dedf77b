/*
 * A step pane for editing an existing help-server setting. It is prefilled from the given record,
 * with the id shown in a display field. beforeLeave() repeats the add form's required-field checks
 * and then asks the server about the current active server. Ticking active is refused if a
 * different record holds that role; otherwise the help cache is cleared. When the checks pass, the
 * form values are written back into the same record object, and returning true lets the step move
 * on.
 */
package bb.gui.company;

import bb.common.HelpServerVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.LanguageComboBox;
import bb.gui.help.HelpUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class HelpManualSettingEditUI extends UpdateStepPane {

    JPanel mainPane = new JPanel();
    JLabel lbIi = new JLabel(CompanySettingsUtil.getString("HelpManualSettingAddPane.ID"));
    DisplayTextField txtIi = new DisplayTextField();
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
     * The record being edited. beforeLeave writes into this object, so whoever passed it in sees
     * the changes. When it is null, the constructor leaves the fields empty.
     */
    HelpServerVO vo = null;

    public HelpManualSettingEditUI(HelpServerVO vo) {

        // init() runs before the fields are filled, so its setText("") on the description does not
        // wipe the prefilled text.
        init();

        this.vo = vo;

        if (vo != null) {
            // The id is turned into text here and parsed back with Long.valueOf in beforeLeave,
            // for example 7 becomes "7" and then 7L again.
            txtIi.setText(vo.getIi() + "");
            txtServerIp.setText(vo.getHelpServerIP());
            txtServerPort.setText(vo.getHelpServerPort());
            txtSpaceName.setText(vo.getWikiSpaceName());
            txtSpaceHomePage.setText(vo.getSpaceHomePage());
            // The language is chosen by matching the stored value against the combo box items.
            txtLanguage.setSelectedItem(vo.getLanguage());
            txtActive.setSelected(vo.isActived());
            txtDescription.setText(vo.getDescription());
        }
    }

    private void init() {
        // Layout
        setLayout(new BorderLayout());

        add(mainPane, BorderLayout.CENTER);
        mainPane.setLayout(new TableLayout());
        mainPane.add(lbIi);
        mainPane.add(txtIi);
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

        txtDescription.setText("");
        txtDescription.setRows(3);
        txtDescription.setWrapStyleWord(true);
        txtDescription.setLineWrap(true);

        // Requisite Label
        ClientUtil.setRequisiteLabel(new JLabel[]{lbServerIp, lbServerPort, lbSpaceName, lbSpaceHomePage, lbLanguage});
    }

    /**
     * Returns false to keep the user on this step. Each required field is checked in form order,
     * and the first empty one stops the check with a message.
     */
    @Override
    public boolean beforeLeave() {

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

        if (ClientUtil.isNullString(CompanySettingsUtil.getString("HelpManualSettingAddPane.Language"), txtLanguage, this)) {
            return false;
        }

        // Both the active flag and the active record are fetched, even when the checkbox is clear.
        try {
            boolean isActiveExist = CompanySettingServerActionManager.getInstance().isActiveHelpServerExist();
            HelpServerVO activeVo = CompanySettingServerActionManager.getInstance().getActiveHelpServer();

            if (txtActive.isSelected()) {
                // Active is allowed when no active server exists, or when the active one is this
                // record; editing record 3 while record 3 is active passes. Because of
                // short-circuiting, activeVo is only read when an active server exists.
                if (isActiveExist && !activeVo.getIi().equals(vo.getIi())) {
                    CommonUI.showMessage(this, CompanySettingsUtil.getString("HelpManualSettingAddPane.ActiveServerAlreadyExist"));
                    return false;
                } else {
                    // The help cache is cleared once the active check passes, before the form
                    // values are copied into the record below.
                    HelpUtil.clearCache();
                }
            }
        } catch (ServerActionException e) {

            // A server error blocks leaving only when the box is ticked. With the box clear, the
            // error is shown and the values are still written back.
            ClientUtil.showException(e);
            if (txtActive.isSelected()) {
                return false;
            }
        }

        // Every field is copied back, including the id, which is parsed from its display text even
        // though it cannot be edited.
        vo.setActived(txtActive.isSelected());
        vo.setDescription(txtDescription.getText());
        vo.setHelpServerIP(txtServerIp.getText());
        vo.setHelpServerPort(txtServerPort.getText());
        vo.setIi(Long.valueOf(txtIi.getText()));
        vo.setLanguage(txtLanguage.getSelectedItem().toString());
        vo.setSpaceHomePage(txtSpaceHomePage.getText());
        vo.setWikiSpaceName(txtSpaceName.getText());
        return true;
    }
}
