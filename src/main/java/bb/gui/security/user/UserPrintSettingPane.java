/*
 * Print settings dialog for one user. It shows checkboxes for including roles and permissions.
 * When printing starts, it fetches the user's latest account, roles, permissions and employee
 * record from the server into a UserUIVO. The UserUIPrintSetting passed in supplies the user being
 * printed and the permission lookups, and UserPrintGenerator later reads both the data and the
 * checkboxes.
 */
package bb.gui.security.user;

import bb.common.BizboxUserVO;
import bb.common.EmployeeCardVO;
import bb.common.RoleListResult;
import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.security.SecurityUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Collection;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

public class UserPrintSettingPane extends PrintSettingPane {

    JLabel lbLanguage = new JLabel(PurchasingUtil.getString("PurchaseOrderPrintSettingPane.Language"));
    LanguageComboBox txtLanguage = new LanguageComboBox();
    JLabel jLabel3 = new JLabel();
    /**
     * Both sections start checked; UserPrintGenerator reads these package-visible boxes directly.
     */
    JCheckBox cbRole = new JCheckBox("", true);
    JLabel jLabel4 = new JLabel();
    JCheckBox cbPermission = new JCheckBox("", true);
    UserUIPrintSetting ui = null;

    public UserPrintSettingPane(UserUIPrintSetting ui) {
        this.ui = ui;
        init();
    }

    private void init() {
        this.setLayout(new TableLayout());

        jLabel3.setText(SecurityUtil.getString("UserPrintSettingPane.Roles"));
        jLabel4.setText(SecurityUtil.getString("UserPrintSettingPane.Permissions"));
        add(jLabel3, null);
        add(cbRole, null);
        add(jLabel4, null);
        add(cbPermission, null);
    }

    public boolean isRolesPrinted() {
        return cbRole.isSelected();
    }

    public boolean isPermissionPrinted() {
        return cbPermission.isSelected();
    }

    @Override
    public boolean checkInputAndGetData() throws Exception {
        String userName = ui.getUIVO().getUserVo().getUserName();
        BizboxUserVO tempvo = null;
        Collection<RoleListResult> roles = null;
        Collection<String> permissions = null;
        // When the printed user is the logged-in user, compared ignoring case, the self endpoints
        // are used; any other user is loaded by name.
        if (ClientContext.getUserName().equalsIgnoreCase(userName)) {
            tempvo = SecurityServerActionManager.getInstance().getUserBySelf();
            // Offset 0 and length Integer.MAX_VALUE ask for every role in a single page, using the
            // client's language code.
            roles = SecurityServerActionManager.getInstance().findRolesBySelf(ClientContext.getLanguageCode(), 0, Integer.MAX_VALUE);
            permissions = getPermissionsBySelf();
        } else {
            tempvo = SecurityServerActionManager.getInstance().getUserByPk(userName);
            roles = SecurityServerActionManager.getInstance().findRolesByUser(userName, ClientContext.getLanguageCode(), 0, Integer.MAX_VALUE);
            permissions = getPerrmissionsByUser(userName);
        }
        EmployeeCardVO employee = null;
        // The employee record is fetched only for a loaded user with a non-blank reference id;
        // otherwise it stays null.
        if (tempvo != null && tempvo.getRefId() != null && !"".equals(tempvo.getRefId().trim())) {
            employee = HRServerActionManager.getInstance().getEmployeeBasicInfoAndPic(tempvo.getRefId());
        }
        // The result replaces data and the method always returns true, so server failures surface
        // only as thrown exceptions.
        data = new UserUIVO(tempvo, roles, employee, permissions);
        return true;
    }

    @Override
    public String getPrintDialogTitle() {
        return SecurityUtil.getString("UserPrintSettingPane.UserPrint");
    }

    @Override
    public String getPrintFileName() {
        // The print file name is the printed user's name.
        return ui.getUIVO().getUserVo().getUserName();
    }
    
    @Override
    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    /**
     * Permission lookups go through the UserUIPrintSetting handed to the constructor.
     */
    private Collection<String> getPerrmissionsByUser(String userName) throws ServerActionException {
        return ui.getPerrmissionsByUser(userName);
    }

    private Collection<String> getPermissionsBySelf() throws ServerActionException {
        return ui.getPermissionsBySelf();
    }
}
