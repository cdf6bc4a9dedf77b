/*
 * Validates the add-user form in two batches built with CheckerBuilder and returns false as soon
 * as a batch fails. The first batch checks the user name, both password fields and that the two
 * passwords match. The employee-ID batch runs only when the employee type is selected and the
 * first batch has passed.
 */
package bb.gui.security.user;

import bb.gui.base.GeneralUtil;
import bb.gui.security.SecurityUtil;
import bb.gui.swing.rule.BB2PasswordChecker;
import bb.gui.swing.rule.CheckException;
import bb.gui.swing.rule.CheckerBuilder;
import bb.gui.swing.rule.ExistEmployeeIDChecker;
import bb.gui.swing.rule.NotEmptyChecker;
import bb.gui.swing.rule.TextEqualChecker;

public class AddUserUIChecker {

    public static boolean check(AddUserUI ui) {

        if (!(new CheckerBuilder(ui)
              .append(new NotEmptyChecker(SecurityUtil.getString(
                  "AddUserUIChecker.UserName"), ui.txtUserName) {
            // Extends the non-empty check: only after super.check passes is the name scanned, and
            // a name holding a single or double quote, such as a'b, is rejected with the no-quote
            // message.
            public void check() throws CheckException {
                super.check();
                if (getTextField().getText().contains("'") ||
                    getTextField().getText().contains("\"")) {
                    throw new CheckException(getName() + " " +
                                             GeneralUtil.getString(
                                                 "NotEmptyChecker.NoQuote"));
                }
            }
        })
              .append(new BB2PasswordChecker(SecurityUtil.getString(
                  "AddUserUIChecker.Password"), ui.txtPwd))
              .append(new BB2PasswordChecker(SecurityUtil.getString(
                  "AddUserUIChecker.Password"), ui.txtPwdConfirm))
              .append(new TextEqualChecker(SecurityUtil.
                                           getString("AddUserUIChecker.Password"),
                                           ui.txtPwd, ui.txtPwdConfirm))
              .check())) {
            return false;
        }
        // Customer users skip the employee checks, since their ID field is disabled and add does
        // not send it.
        if (ui.rbEmployee.isSelected()) {
            if (!(new CheckerBuilder(ui)
                  .append(new NotEmptyChecker(SecurityUtil.getString(
                      "AddUserUIChecker.EmployeeID"),
                                              ui.txtEmployeeID.getTextField()))
                  .append(new ExistEmployeeIDChecker(SecurityUtil.getString(
                "AddUserUIChecker.EmployeeID"), ui.txtEmployeeID.getTextField()))
                  .check())) {
                return false;
            }
        }
        return true;

    }

}
