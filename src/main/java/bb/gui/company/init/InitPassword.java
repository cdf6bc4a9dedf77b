package bb.gui.company.init;

import bb.common.CompanyVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.security.user.UserActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The UI to change the user login password, where all new
 * passwords are checked for 1) Unmatched new password error and
 * 2) Password length shorter than the minimum requirement
 */
public class InitPassword extends AbstractWizardPage {

    private JPanel mainPane = new JPanel();

    private BorderLayout layout = new BorderLayout();

    private TableLayout layout2 = new TableLayout(10, 5, false);

    private JLabel lbUserName = new JLabel();

    private JLabel newPwd = new JLabel();

    private JLabel lbNewPwd2 = new JLabel();

    private DisplayTextField txtName = new DisplayTextField();

    private JPasswordField txtNewPassword1 = new JPasswordField();

    private JPasswordField txtNewPassword2 = new JPasswordField();

    private CompanyVO companyVO = null;

    /**
     * click next or finish，whether to make changes or not is depended on the corresponding item selected.
     * true:click next or finish
     */
    private boolean isNext = true;

    /**
     * password has changed or not
     */
    private boolean passwordChanged = false;

    /**
     * Constructs the password change UI
     */
    public InitPassword() {

        try {
            // If loading fails the error is shown and companyVO stays null; checkError then tries
            // loading again before the minimum-length lookup.
            companyVO = CompanySettingServerActionManager.getInstance()
                    .getCompanySettings();
        } catch (ServerActionException e) {
            ClientUtil.showException(this, e);
        }
        init();
        // Runs before the page is on screen, so the request may have no effect; checkError asks
        // for focus again on failure.
        txtNewPassword1.requestFocus();
        txtName.setText(ClientContext.getUserName());
    }

    private void init() {

        txtName.setColumns(20);
        lbUserName.setText(BB2Translator.getString("MainUIMenuBar.UserName"));
        newPwd.setText(BB2Translator.getString("MainUIMenuBar.NewPassword"));
        lbNewPwd2.setText(BB2Translator.getString("MainUIMenuBar.ConfirmNewPassword"));

        centerPane.setLayout(layout);
        centerPane.add(mainPane, BorderLayout.CENTER);
        mainPane.setLayout(layout2);

        // these two fields should have the same size
        JTextField tempPreferredSize = new JTextField();
        // Both password fields copy the preferred size of a plain text field so they line up with
        // the name field.
        txtNewPassword1.setPreferredSize(tempPreferredSize.getPreferredSize());
        txtNewPassword2.setPreferredSize(tempPreferredSize.getPreferredSize());

        mainPane.add(lbUserName);
        mainPane.add(txtName);
        mainPane.add(newPwd);
        mainPane.add(txtNewPassword1);
        mainPane.add(lbNewPwd2);
        mainPane.add(txtNewPassword2);
        mainPane.add(new JLabel(" "));
        mainPane.add(new JLabel(CompanySettingsUtil.getString("InitPassword.MinimumPasswordLength")));

        ClientUtil.setRequisiteLabel(newPwd);
        ClientUtil.setRequisiteLabel(lbNewPwd2);
    }

    /**
     * validate all error：
     * 1) booth the UI posted new password should be same
     * 2) then the new password length should be at least the minimum limit set for the company
     */
    @Override
    public Vector<String> checkError() {
        // Errors are notified from the top to the bottom
        Vector<String> errors = new Vector<String>();
        // Compared as whole strings, so trailing spaces count and two empty fields match.
        if (!(new String(txtNewPassword1.getPassword())).equals(new String(txtNewPassword2
                .getPassword()))) {
            errors.add(CompanySettingsUtil
                    .getString("InitPassword.ErrorUnmatchedNewPassword"));
        }
        if (companyVO == null) {
            try {
                companyVO = CompanySettingServerActionManager.getInstance()
                        .getCompanySettings();
            } catch (ServerActionException e) {
                ClientUtil.showException(this, e);
                errors.add(String.valueOf(e.getMessage()));
                return errors;
            }
        }
        // Checks the first field only; a mismatch in the second is already reported above, so both
        // errors can appear together.
        if (txtNewPassword1.getPassword().length < companyVO.getPasswordMinLength()) {
            txtNewPassword1.requestFocus();
            errors.add(CompanySettingsUtil
                    .getString("InitPassword.ErrorPasswordShort", companyVO
                            .getPasswordMinLength()
                            + ""));
        }
        // An empty password also fails the minimum-length check above whenever the minimum is
        // positive, so both messages can be listed for one empty field.
        if (txtNewPassword1.getPassword().length == 0) {
            txtNewPassword1.requestFocus();
            errors.add(CompanySettingsUtil.getString("InitPassword.ErrorPasswordNull"));
        }
        return errors;
    }

    @Override
    public String getInitStep() {
        return "SetupPassword";
    }

    /**
     * Initialize the password information has been done in the constructor.
     */
    @Override
    public void initUIData() throws Exception {
    }

    /**
     * Save the change operation
     */
    @Override
    public boolean saveUIData() {
        // if false,it mean's click the back Button , and not save data;
        if (isNext == false) {
            isNext = true;
            return true;
        } else {
            try {
                // The server is updated first; the cache and the stored client password change
                // only after that call succeeds.
                SecurityServerActionManager.getInstance().updateMyPassword(new String(txtNewPassword1.getPassword()));
                UserActionManager.clearCache();// Clean up related cached data

                // Kept in step with the server so later requests from this client use the new
                // password.
                ClientContext.setPassword(new String(txtNewPassword1.getPassword()));
                passwordChanged = true;
                isNext = true;
                return true;
            } catch (ServerActionException e) {
                // On failure the flags stay as they were, and false keeps the wizard on this page.
                ClientUtil.showException(this, e);
                return false;
            }
        }
    }

    @Override
    public boolean showErrorMessage() {
        return true;
    }

    public void setIsNext(boolean next) {
        isNext = next;
    }

    @Override
    public Vector<String> checkWaring() {
        return null;
    }

    @Override
    public boolean showWaringMessage() {
        return true;
    }

    @Override
    public String getDecription() {
        return CompanySettingsUtil.getString("InitPassword.Decription");
    }

    public String getInitName() {
        return CompanySettingsUtil.getString("InitPassword.InitName");
    }

    @Override
    public String getRemark() {
        return null;
    }

}
