/*
 * Home page search that opens a paged list of every non-conformance code. It builds an
 * NcCodeListUI whose page query and total count both come from the server with no filter, so the
 * list fetches rows by first index and length.
 */
package bb.gui.quality.nc;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class NcCodeHomePageByNCSearchPane extends HomePageBaseSearchPane {
    public NcCodeHomePageByNCSearchPane() {
        super(QualityUtil.getString("NcCodeHomePageByNCSearchPane.Super")); //$NON-NLS-1$
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        NcCodeListUI ui = new NcCodeListUI() {
            public Collection queryFromServer(int firstIndex, int length)
                    throws ServerActionException {
                // Each page request goes straight to the server's range query for all codes.
                return QualityServerActionManager.getInstance().findAllNCCs(
                        firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                // The total is the count of all codes, which matches the unfiltered page query.
                return QualityServerActionManager.getInstance()
                        .getAllNCCsCount();
            }
        };

        ui.setTitle(QualityUtil.getString("NcCodeHomePageByNCSearchPane.Title")); // the new tab title
        ui.setHeaderTitle(QualityUtil.getString("NcCodeHomePageByNCSearchPane.HeaderTitle")); // the tab header
        return ui;
    }
}
