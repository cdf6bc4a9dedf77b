/*
 * Report entry listing all open PARs. The result list has no quick search. It pages through
 * findOpenPARs, counts through getOpenPARsCount, and uses the same column file as the due-PARs
 * report.
 */
package bb.gui.quality.par;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class ParHomePageOpenSearchPane extends HomePageBaseSearchPane {

    public ParHomePageOpenSearchPane() {
        super(QualityUtil.getString("ParHomePageOpenSearchPane.Super"));//$NON-NLS-1$
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        ParListUI ui = new ParListUI() {
            {
                // Runs while the anonymous list is constructed and removes the quick-search box.
                getOperationPane().deleteQuickSearchPane();
            }

            protected String getConfFileName() {
                return "PreventiveActionRequestVODueOpen.xml";//$NON-NLS-1$
            }

            // Only the page window is passed, so which PARs are open is decided on the server, and
            // getTotalCount below gives the matching total.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findOpenPARs(firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getOpenPARsCount();
            }
        };
        ui.setTitle(QualityUtil.getString("ParHomePageOpenSearchPane.Title"));//$NON-NLS-1$
        ui.setHeaderTitle(QualityUtil.getString("ParHomePageOpenSearchPane.HeaderTitle"));//$NON-NLS-1$
        return ui;
    }
}
