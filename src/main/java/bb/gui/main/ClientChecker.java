/*
 * Runs the post-login account checks: a warning if the account expires within a week, then
 * password expiry, then password minimum length. Each password check loops on a modal option
 * dialog that offers either changing the password through ChangePasswordUI or exiting the client.
 * The loop keeps asking until the condition clears or a change succeeds. The length check is
 * skipped when the expiry check ended with a successful change, because ChangePasswordUI already
 * required the new password to meet the minimum length.
 */
package bb.gui.main;

import bb.common.BB2TimeFactory;
import bb.common.CompanyVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.security.user.UserActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.SecurityServerActionManager;

import java.util.Date;

import javax.swing.JOptionPane;

public class ClientChecker {

    public static void checkBB2(AbstractMainUI parent) {
        checkMyExpireDate(parent);
        // True only when the user changed the password from the expiry prompt; false when the
        // password was not expired, when the loop ended after the server stopped reporting expiry,
        // or when a server call failed.
        boolean result = checkMyPasswordExpireDate(parent);
        if (!result) {
            checkMyPasswordMinLength(parent);
        }
    }

    /**
     * 检查是否有效状态<br>
     */
    private static void checkMyExpireDate(AbstractMainUI parent) {
        // 取用户的有效期
        Date expiredDate = UserActionManager.getUserBySelf().getExpireDate();
        Date serverTime = BB2TimeFactory.getBB2Time();

        // The "admin" account, compared ignoring case, gets no expiry warning; a missing expiry
        // date or server time also skips the check.
        if ("admin".equalsIgnoreCase(ClientContext.getUserName())) {
            return;
        }
        if (expiredDate == null || serverTime == null) {
            return;
        }
        // 有效期前一星期内时，警告提示！
        // 此时剩余的时间
        if (expiredDate.getTime() - serverTime.getTime() < 86400000 * 7) {
            // The threshold is 7 days in milliseconds (604800000). days adds one to the whole days
            // left: 2.5 days left gives 2 + 1 = 3. Long division truncates toward zero, so days
            // only reaches 0 or less once the expiry is at least one full day past, which selects
            // the expired message.
            long totalTime = expiredDate.getTime() - serverTime.getTime();
            long days = totalTime / 1000L / 60L / 60L / 24L + 1;
            if (days > 0) {
                String[] args = new String[] { ClientUtil.getDateLocalString(expiredDate), days + "" };
                CommonUI.showWarning(parent, GeneralUtil.getString("MainUI.expire", args));
            } else {
                CommonUI.showWarning(parent, GeneralUtil.getString("MainUI.YourAccountExpired"));
            }
        }
    }

    private static boolean checkMyPasswordExpireDate(AbstractMainUI parent) {
        try {
            boolean expired = SecurityServerActionManager.getInstance().isMyPasswordExpired();
            CompanyVO companyVO = CompanySettingServerActionManager.getInstance().getCompanySettings();
            // The server is asked again after each pass through the dialog, so the loop ends once
            // expiry clears even if the change dialog reported no change.
            while (expired) {
                String message = BB2Translator.getGeneralString("ClientChecker.PwdExpired", companyVO.getPasswordLifetime() + "");
                message += BB2Translator.getString("ClientChecker.PleaseChangePwd");
                String optionChangePassword = BB2Translator.getString("ClientChecker.ChangePassword");
                String optionExitClient = BB2Translator.getString("ClientChecker.Exit2BizBox");
                Object[] options = new Object[] { optionChangePassword, optionExitClient };
                int answer = JOptionPane.showOptionDialog(parent, message, BB2Translator.getString("CommonUI.Warning"),
                        JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, optionChangePassword);
                // Index 0 is the change-password option; the exit option and closing the dialog
                // (-1) both go to exitClient.
                if (answer == 0) {
                    ChangePasswordUI ui = new ChangePasswordUI();
                    ui.setVisible(true);
                    if (ui.isPasswordChanged()) {
                        return true;// clicked ok and password changed, let's jump out
                    }
                } else {
                    MainUIActionManager.exitClient();
                }
                expired = SecurityServerActionManager.getInstance().isMyPasswordExpired();
            }

        } catch (ServerActionException ex) {
            ClientUtil.showException(parent, ex);
            return false;
        }
        return false;
    }

    private static void checkMyPasswordMinLength(AbstractMainUI parent) {
        try {
            CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();

            // The minimum is read once, while the loop condition re-reads the password in
            // ClientContext, which ChangePasswordUI replaces after a successful change.
            int minLength = vo.getPasswordMinLength();
            while (ClientContext.getPassword().length() < minLength) {
                String message = BB2Translator.getGeneralString("ClientChecker.PwdTooShort", minLength + "");
                message += BB2Translator.getString("ClientChecker.ChangePwdNow");
                String optionChangePassword = BB2Translator.getString("ClientChecker.ChangePassword");
                String optionExitClient = BB2Translator.getString("ClientChecker.Exit2BizBox");
                Object[] options = new Object[] { optionChangePassword, optionExitClient };
                int answer = JOptionPane.showOptionDialog(parent, message, BB2Translator.getString("CommonUI.Warning"),
                        JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, optionChangePassword);
                if (answer == 0) {
                    ChangePasswordUI ui = new ChangePasswordUI();
                    ui.setVisible(true);
                    if (ui.isPasswordChanged()) {
                        break;// clicked ok and password changed, jump out
                    }
                } else {
                    MainUIActionManager.exitClient();
                }
            }
        } catch (ServerActionException ex) {
            ClientUtil.showException(parent, ex);
        }
    }
}
