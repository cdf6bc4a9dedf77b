/*
 * Offers a single search with no criteria that lists the NCRs the server reports as due. The
 * result is an NcrListUI without quick search. findDueNCRs supplies its pages, getDueNCRsCount its
 * total, and it has a fixed header title.
 */
package bb.gui.quality.ncr;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class NcrHomePageDueSearchPane
    extends HomePageBaseSearchPane {

    public NcrHomePageDueSearchPane() {
        super(QualityUtil.getString("NcrHomePageDueSearchPane.Super"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        NcrListUI ui = new NcrListUI() {
            {
                getOperationPane().deleteQuickSearchPane();
            }

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return QualityServerActionManager.getInstance().findDueNCRs(firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getDueNCRsCount();
            }

            // Uses NonConformanceReportVOOpenorDue.xml as this list's configuration file in place
            // of the NcrListUI one.
            protected String getConfFileName() {
                return "NonConformanceReportVOOpenorDue.xml";
            }

            public String getHeaderTitle() {
                return QualityUtil.getString("NcrHomePageDueSearchPane.HeaderTitle");
            }
        };
        return ui;
    }
}
