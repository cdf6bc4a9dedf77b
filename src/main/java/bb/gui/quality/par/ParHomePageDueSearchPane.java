/*
 * Report entry listing due PARs. The result list has no quick search. It pages through
 * findDuePARs, counts through getDuePARsCount, and uses the same column file as the open-PARs
 * report.
 */
package bb.gui.quality.par;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class ParHomePageDueSearchPane extends HomePageBaseSearchPane {

    public ParHomePageDueSearchPane() {
        super(QualityUtil.getString("ParHomePageDueSearchPane.Super"));  //$NON-NLS-1$
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        ParListUI ui = new ParListUI() {
            {
                // Runs while the anonymous list is constructed and removes the quick-search box.
                getOperationPane().deleteQuickSearchPane();
            }

            protected String getConfFileName() {
                return "PreventiveActionRequestVODueOpen.xml";  //$NON-NLS-1$
            }

            // No filters are sent, only the page window, so which PARs count as due is decided on
            // the server. getTotalCount below must agree with it for paging.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findDuePARs(firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getDuePARsCount();
            }
        };
        ui.setTitle(QualityUtil.getString("ParHomePageDueSearchPane.Title"));  //$NON-NLS-1$
        ui.setHeaderTitle(QualityUtil.getString("ParHomePageDueSearchPane.HeaderTitle"));  //$NON-NLS-1$
        return ui;
    }
}
