/*
 * Single-field home-page search that, on submit, builds a paged certificate list matched by
 * certificate description. Pages come from findPartCertificatesByCertificateDesc and the total
 * from getPartCertificatesCountByCertificateDesc. Quick search repeats both calls with the newly
 * typed text.
 */
package bb.gui.quality.cert;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class CertificateHomePageByDescriptionSearchPane extends HomePageSingleTextFieldSearchPane {

    public CertificateHomePageByDescriptionSearchPane() {
        super(QualityUtil.getString("CertificateHomePageByDescriptionSearchPane.Super"), true);
    }


    /**
     * Paging and counting use the captured input. Quick search swaps in the new text but queries
     * the same two description methods, so both paths return the same kind of result.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        CertificateListUI ui = new CertificateListUI() {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findPartCertificatesByCertificateDesc(input, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getPartCertificatesCountByCertificateDesc(input);
            }

            @Override
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findPartCertificatesByCertificateDesc(searchText, firstIndex, length);
            }

            @Override
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return QualityServerActionManager.getInstance().getPartCertificatesCountByCertificateDesc(searchText);
            }

            @Override
            public String getQuickSearchTitle(String searchText) {
                // Quick search titles reuse the description header text with the new search
                // text.
                return QualityUtil.getString("CertificateHomePageByDescriptionSearchPane.HeaderTitle",searchText);
            }
        };
        // Unlike the CN search, the window title also uses the header key formatted with the
        // input, so title, header and quick-search titles share one text.
        ui.setTitle(QualityUtil.getString("CertificateHomePageByDescriptionSearchPane.HeaderTitle", input));
        ui.setHeaderTitle(QualityUtil.getString("CertificateHomePageByDescriptionSearchPane.HeaderTitle", input));
        return ui;
    }
}
