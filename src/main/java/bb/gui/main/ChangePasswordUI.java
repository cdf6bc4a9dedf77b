/*
 * Modal dialog that either changes the logged-in user's own password, with the old password
 * required, or resets a named user's password with no old-password row. The boolean given to init
 * and amendPassword picks the mode. Both constructors load company settings first so the form can
 * show the minimum length and lifetime, then build the form. Pressing OK runs amendPassword, which
 * checks the old password, then that the two new entries match, then the minimum length, then that
 * the new password differs from the old. It stops at the first failure with a message and puts
 * focus on the field at fault. Only a successful own-password change sets the flag read by
 * isPasswordChanged.
 */
package bb.gui.main;

import bb.common.CompanyVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.security.SecurityUtil;
import bb.gui.security.user.UserActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import free.LoginUI;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class ChangePasswordUI extends JDialog {

    /**
     * The OK button gets amendPassword as its listener in init; amendPassword calls dispose itself
     * only after a successful server update, so a failed check leaves the dialog open with the
     * user's input still in it.
     */
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,cancel");
    BorderLayout layout = new BorderLayout();
    JPanel editPane = new JPanel();
    JPanel centerPane = new JPanel();
    TableLayout layout2 = new TableLayout(10, 5, false);
    JLabel lbUserName = new JLabel();
    JLabel lbOldPwd = new JLabel();
    JLabel newPwd = new JLabel();
    JLabel lbNewPwd2 = new JLabel();
    JPasswordField txtNewPassword2 = new JPasswordField();
    DisplayTextField txtName = new DisplayTextField();
    JPasswordField txtOldPassword = new JPasswordField();
    JPasswordField txtNewPassword1 = new JPasswordField();
    /**
     * Company settings holding the password minimum length and lifetime; stays null if the load in
     * the constructor fails, and amendPassword retries the load in that case.
     */
    CompanyVO companyVO = null;
    /**
     * Set to true only at the end of a successful own-password change; reset mode never sets it.
     */
    private boolean passwordChanged = false;

    /**
     * Target user for reset mode; stays empty in own-password mode.
     */
    private String userName = "";
    /**
     * True selects reset mode: no old-password row, no old-password checks, and updateUserPassword
     * instead of updateMyPassword.
     */
    private boolean flag = false;

    /**
     * Own-password mode: flag stays false, the name field shows the logged-in user and focus
     * starts on the old password.
     */
    public ChangePasswordUI() {
        super(AbstractMainUI.getInstance());
        setModal(true);
        try {
            companyVO = CompanySettingServerActionManager.getInstance().getCompanySettings();
        } catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
        }

        // Must run after companyVO is loaded, because init reads the minimum length and lifetime
        // from it. If loading failed, companyVO is still null and init leaves those values
        // blank.
        init(flag);
        this.setTitle(BB2Translator.getString("MainUIMenuBar.ChangePassword"));

        pack();
        // Keeps the height computed by pack but fixes the width at 400 pixels.
        setSize(400, this.getHeight());

        ClientUtil.setupWindow((JPanel) this.getContentPane());
        txtOldPassword.requestFocus();
        txtName.setText(ClientContext.getUserName());

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    }

    /**
     * Reset mode when flag is true: the name field shows the given user and focus starts on the
     * first new-password field, since the old-password row is not added.
     */
    public ChangePasswordUI(String userName, boolean flag) {
        super(AbstractMainUI.getInstance());
        this.userName = userName;
        this.flag = flag;
        setModal(true);
        try {
            companyVO = CompanySettingServerActionManager.getInstance().getCompanySettings();
        } catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
        }

        init(flag);
        this.setTitle(SecurityUtil.getString("UserUI.ResetPassword"));

        pack();
        setSize(400, this.getHeight());

        ClientUtil.setupWindow((JPanel) this.getContentPane());
        txtNewPassword1.requestFocus();
        txtName.setText(userName);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    }

    private void init(final boolean flag) {
        txtName.setColumns(20);
        lbUserName.setText(BB2Translator.getString("MainUIMenuBar.UserName"));
        lbOldPwd.setText(BB2Translator.getString("MainUIMenuBar.OldPassword"));
        newPwd.setText(BB2Translator.getString("MainUIMenuBar.NewPassword"));
        lbNewPwd2.setText(BB2Translator.getString("MainUIMenuBar.ConfirmNewPassword"));

        this.setLayout(layout);
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                amendPassword(flag);
            }
        });

        add(buttonPane, BorderLayout.SOUTH);
        add(centerPane, BorderLayout.CENTER);
        centerPane.setLayout(new BorderLayout());
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        centerPane.add(editPane, BorderLayout.CENTER);
        editPane.setBorder(ClientUtil.createTitleBorder("", new Insets(10, 10, 10, 10)));
        editPane.setLayout(layout2);
        // All three password labels are marked as required, including the old-password label,
        // which is only added to the panel when flag is false.
        ClientUtil.setRequisiteLabel(lbOldPwd);
        ClientUtil.setRequisiteLabel(newPwd);
        ClientUtil.setRequisiteLabel(lbNewPwd2);

        // Components go in as label, field pairs; in reset mode the old-password pair is left out
        // entirely.
        editPane.add(lbUserName);
        editPane.add(txtName);

        if (!flag) {
            editPane.add(lbOldPwd);
            editPane.add(txtOldPassword);
        }

        editPane.add(newPwd);
        editPane.add(txtNewPassword1);
        editPane.add(lbNewPwd2);
        editPane.add(txtNewPassword2);
        editPane.add(new JLabel(BB2Translator.getString("ChangePasswordUI.PasswordMinimumLength")));
        // Read-only fields showing the policy; for example, a minimum length of 8 and a lifetime
        // of 90 show "8" and "90" followed by the translated days text. Both are blank if the
        // settings failed to load.
        editPane.add(new DisplayTextField(companyVO == null ? "" : companyVO.getPasswordMinLength() + ""));
        editPane.add(new JLabel(BB2Translator.getString("ChangePasswordUI.PasswordLifetime")));
        editPane.add(new DisplayTextField(companyVO == null ? "" : companyVO.getPasswordLifetime() + " " + BB2Translator.getString("ChangePasswordUI.Days")));
    }

    /**
     * 更新密码
     */
    private void amendPassword(boolean flag) {
        // 输入的旧密码是否是已经存在的密码
    	if(!flag){
	        // Compares against the password held in ClientContext from login, not against the
	        // server.
	        if (!ClientContext.getPassword().equals(new String(txtOldPassword.getPassword()))) {
	            CommonUI.showMessage(this, BB2Translator.getString("ChangePasswordUI.WrongOldpassword"));
	            txtOldPassword.requestFocus();
	            return;
	        }
    	}
    	// 输入的密码和输入的二次确认密码是否相等
        if (!(new String(txtNewPassword1.getPassword())).equals(new String(txtNewPassword2.getPassword()))) {
            CommonUI.showMessage(this, BB2Translator.getString("ChangePasswordUI.Unmatch"));
            txtNewPassword1.requestFocus();
            return;
        }
        // Settings may have failed to load in the constructor; they are loaded again here, and the
        // save is abandoned if that also fails, since the length check below needs them.
        if (companyVO == null) {
            try {
                companyVO = CompanySettingServerActionManager.getInstance().getCompanySettings();
            } catch (ServerActionException ex) {
                ClientUtil.showException(this, ex);
                return;
            }
        }
        // 输入的密码是不是太短了
        if (txtNewPassword1.getPassword().length < companyVO.getPasswordMinLength()) {
            // Example: with a minimum of 6, a five-character new password ends up here, and the
            // message is filled with "6". The two new entries are already known to be equal at
            // this point.
            CommonUI.showMessage(this, GeneralUtil.getString("ChangePasswordUI.TooShort", companyVO.getPasswordMinLength() + ""));
            txtNewPassword1.requestFocus();
            return;
        }
        // 输入的新密码是否与旧密码相同
        if (!flag&&new String(txtOldPassword.getPassword()).equals(new String(txtNewPassword1.getPassword()))) {
            CommonUI.showMessage(this, BB2Translator.getString("ChangePasswordUI.CanNotSame"));
            txtNewPassword1.requestFocus();
            return;
        }
        if(!flag){
	        try {
	            // Order matters: the server is updated first, and only then is the user cache
	            // cleared, the new password stored in ClientContext (which ClientChecker's
	            // minimum-length loop reads) and the login form's password field emptied. If
	            // updateMyPassword throws, none of these run and the dialog stays open.
	            SecurityServerActionManager.getInstance().updateMyPassword(new String(txtNewPassword1.getPassword()));
	            UserActionManager.clearCache();
	            ClientContext.setPassword(new String(txtNewPassword1.getPassword()));
	            LoginUI.getInstance().getPasswordField().setText("");
	            dispose();
	            // 密码修改成功，请重新登录
	            CommonUI.showMessage(AbstractMainUI.getInstance(), BB2Translator.getString("ChangePasswordUI.LoginAgain"));
	            // The flag is set only after logout returns, so isPasswordChanged reports true
	            // only when the whole sequence ran without a ServerActionException.
	            MainUIActionManager.logout();
	            passwordChanged = true;
	        } catch (ServerActionException e) {
	            ClientUtil.showException(this, e);
	        }
        }else{
        	try {
                // Reset mode sends the new password with the stored userName; the password in
                // ClientContext and passwordChanged are left unchanged.
                SecurityServerActionManager.getInstance().updateUserPassword(new String(txtNewPassword1.getPassword()), userName);
                 dispose();
                // 密码重设成功
                 CommonUI.showMessage(AbstractMainUI.getInstance(), BB2Translator.getString("ChangePasswordUI.ShowSuccess"));
    		}catch(ServerActionException e){
    			ClientUtil.showException(this, e);
    		}
        }
        
    }

    public boolean isPasswordChanged() {
        return passwordChanged;
    }

}
