/*
 * Offers a single date field and, on submit, checks the date, asks for confirmation and sends it
 * to the server's batch expiry-date update.
 */
package bb.gui.security.user;

import bb.common.BB2Util;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.security.SecurityUtil;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

/**
 * Set expire date pane.
 *
 */
public class ResetUsersExpiredDatePane extends HomePageMultiRowSearchPane {
    public ResetUsersExpiredDatePane() {
        super(new String[] { SecurityUtil.getString("ResetUsersExpiredDatePane.ExpiredDate") }
                , new JComponent[] { new JDatePicker() }
                , SecurityUtil.getString("ResetUsersExpiredDatePane.ResetExpiredDate"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The picker is read from child index 1 of the search pane; the date is read before the
        // null check, which tests the same picker.
        Date expiredDate = ((JDatePicker) getComponent(1)).getDate();
        Date nextDate = BB2Util.getDateAfter(new Date(), 1);
        if (ClientUtil.isNullDate(SecurityUtil.getString("ResetUsersExpiredDatePane.ResetExpiredDate")
                , ((JDatePicker) getComponent(1)), this)) {
            return null;
        }
        // Any date earlier than nextDate, the result of BB2Util.getDateAfter for now and 1, is
        // rejected with a message naming nextDate.
        if (expiredDate.compareTo(nextDate) < 0) {
            CommonUI.showMessage(this, SecurityUtil.getString("ResetUsersExpiredDatePane.ExpiredDateMustBeAfter")
                    + " " + ClientUtil.getDateLocalString(nextDate));
            return null;
        }
        String message = SecurityUtil.getString("UpdateButton.WantToBatchUpdate")
                + " " + ClientUtil.getDateLocalString(expiredDate) + "?";
        int answer = CommonUI.showWarningConfirm(this, message, JOptionPane.YES_NO_OPTION);
        if (answer == JOptionPane.YES_OPTION) {
            SecurityServerActionManager.getInstance().batchUpdateExpiredDate(expiredDate);
            CommonUI.showSuccess(this);
        }
        // Returns null on every path, whether or not the update ran, so the search never yields a
        // result UI.
        return null;
    }
}
