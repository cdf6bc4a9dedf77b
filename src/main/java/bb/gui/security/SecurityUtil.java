/*
 * Provides static helpers that turn status codes, type codes and permission names into text from
 * the "SecurityAccess" translation bundle. It also opens a PickerUI over user targets and reduces
 * the selection to user names. All three pickUser variants read the selection right after
 * setVisible returns, and differ in multi-selection support and in whether a system user name is
 * preferred.
 */
package bb.gui.security;

import bb.common.BizBoxUserEmployeeResult;
import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.message.notice.UserTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.Component;
import java.util.ArrayList;

import twaver.TWaverUtil;

public class SecurityUtil {

    /**
     * Code 1 maps to online and 0 to offline; any other value maps to unknown.
     */
    public static String getUserStatusString(int status) {
        if (status == 1) {
            return getString("SecurityUtil.Online");
        } else if (status == 0) {
            return getString("SecurityUtil.Offline");
        }
        return getString("SecurityUtil.Unknown");
    }

    /**
     * Code 1 maps to customer and 0 to employee; any other value maps to unknown.
     */
    public static String getUserTypeString(int type) {
        if (type == 1) {
            return getString("SecurityUtil.Customer");
        } else if (type == 0) {
            return getString("SecurityUtil.Employee");
        }
        return getString("SecurityUtil.Unknown");
    }

    /**
     * Looks up "PermissionDescription." plus the permission name, then turns underscores in the
     * translated text into spaces. For example, a translation of "Edit_Users" becomes "Edit
     * Users".
     */
    public static String getPermissionDescription(String permission) {
        return getString("PermissionDescription." + permission).replaceAll("_", " ");
    }

    public static String getString(String key) {
        return BB2Translator.getString("SecurityAccess", key);
    }

    public static String getString(String key, String arg) {
        return BB2Translator.getString("SecurityAccess", key, arg);
    }

    public static String getString(String key, String[] arg) {
        return BB2Translator.getString("SecurityAccess", key, arg);
    }

    /**
     * Single selection only; returns null when nothing is selected.
     */
    public static String pickUser(Component parent) {
        PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(parent), new UserTarget(), false);
        TWaverUtil.centerWindow(ui);
        ui.setVisible(true);
        BizBoxUserEmployeeResult result = (BizBoxUserEmployeeResult) ui.getSelectedObject();
        if (result == null) {
            return null;
        }
        return result.getUserName();
    }

    /**
     * In multi mode the names are joined with bare commas, for example two users a and b give
     * "a,b". No selection gives an empty string in multi mode but null in single mode.
     */
    public static String pickUser(Component parent, boolean canMulti) {
        PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(parent), new UserTarget(), canMulti);
        TWaverUtil.centerWindow(ui);
        ui.setVisible(true);
        if (canMulti) {
            String userNames = "";
            ArrayList<BizBoxUserEmployeeResult> users = (ArrayList<BizBoxUserEmployeeResult>)ui.getSelectedObject();
            if (users != null && !users.isEmpty()) {
                for (BizBoxUserEmployeeResult user : users) {
                    if (userNames.isEmpty()) {
                        userNames += user.getUserName();
                    } else {
                        userNames += "," + user.getUserName();
                    }
                }
                return userNames;
            } else {
                return "";
            }
        } else {
            BizBoxUserEmployeeResult result = (BizBoxUserEmployeeResult) ui.getSelectedObject();
            if (result == null) {
                return null;
            }
            return result.getUserName();
        }
    }

    /**
     * The systemUserName flag affects only single mode. It returns the system user name when
     * present and non-empty, and otherwise falls back to the user name.
     */
    public static String pickUser(Component parent, boolean canMulti,boolean systemUserName) {
        PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(parent), new UserTarget(), canMulti);
        TWaverUtil.centerWindow(ui);
        ui.setVisible(true);
        if (canMulti) {
            String userNames = "";
            ArrayList<BizBoxUserEmployeeResult> users = (ArrayList<BizBoxUserEmployeeResult>)ui.getSelectedObject();
            if (users != null && !users.isEmpty()) {
                for (BizBoxUserEmployeeResult user : users) {
                    if (userNames.isEmpty()) {
                        userNames += user.getUserName();
                    } else {
                        userNames += "," + user.getUserName();
                    }
                }
                return userNames;
            } else {
                return "";
            }
        } else {
            BizBoxUserEmployeeResult result = (BizBoxUserEmployeeResult) ui.getSelectedObject();
            if (result == null) {
                return null;
            }
            if(systemUserName){
                return result.getSystemUserName()==null||result.getSystemUserName().isEmpty()?result.getUserName():result.getSystemUserName();
            }else{
                return result.getUserName();
            }
        }
    }
}
