/*
 * A home-page search entry whose result is a paged LogListUI showing only employee operation logs.
 * Each page and the total count come from LogServerActionManager.
 */
package bb.gui.log.oper;

import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.LogServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * All the operation logs of employee only
 *
 */
public class LogHomePageAllEmployeeSearchPane extends HomePageBaseSearchPane {

    public LogHomePageAllEmployeeSearchPane() {
        super(LogUtil.getString("LogHomePageAllEmployeeSearchPane.AllEmployeeOperLog"));
    }

    /**
     * we just return a "new" LogListUI
     * @return a ClientUI object
     */
    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // An anonymous subclass supplies the paging query and the count, so the list needs no
        // search criteria.
        LogListUI ui = new LogListUI() {

            @Override
            public Collection queryFromServer(int firstIndex, int length) {
                // On a server error it prints the stack trace, shows the error to the user and
                // returns null in place of a page.
                try {
                    return LogServerActionManager.getInstance().findAllEmployeeLogs(firstIndex, length);
                } catch (ServerActionException ex) {
                    ex.printStackTrace();
                    CommonUI.showException(this, ex);
                }
                return null;
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // Unlike the page query, a failure here is not caught and propagates to the
                // caller.
                return LogServerActionManager.getInstance().getAllEmployeeLogsCount();
            }
        };
        // The title and the header use the same localized text.
        ui.setTitle(LogUtil.getString("LogHomePageAllEmployeeSearchPane.AllOperationLogsofEmployee"));
        ui.setHeaderTitle(LogUtil.getString("LogHomePageAllEmployeeSearchPane.AllOperationLogsofEmployee"));
        return ui;
    }
}
