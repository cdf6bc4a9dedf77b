/*
 * Single-field home-page search whose submit builds a paged certificate list tied to the entered
 * text. The list pages through findPartCertificatesByCn and takes its total from
 * getPartCertificatesCountByCn. Its quick search calls the same two server methods with the newly
 * typed text instead.
 */
package bb.gui.quality.cert;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class CertificateHomePageByCNSearchPane extends HomePageSingleTextFieldSearchPane {
    public CertificateHomePageByCNSearchPane() {
        super(QualityUtil.getString("CertificateHomePageByCNSearchPane.Super"), true);
    }

    /**
     * input is captured by the anonymous list, so every later page and count request reuses it.
     * firstIndex and length are passed straight through to the server call.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {

        CertificateListUI ui = new CertificateListUI() {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findPartCertificatesByCn(input, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getPartCertificatesCountByCn(input);
            }

            @Override
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findPartCertificatesByCn(searchText, firstIndex, length);
            }

            @Override
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return QualityServerActionManager.getInstance().getPartCertificatesCountByCn(searchText);
            }

            @Override
            public String getQuickSearchTitle(String searchText) {
                return QualityUtil.getString("CertificateHomePageByCNSearchPane.HeaderTitle",searchText);
            }
        };
        // The window title is a fixed string. The header formats the same header key that quick
        // searches use, filled with the input.
        ui.setTitle(QualityUtil.getString("CertificateHomePageByCNSearchPane.Title"));
        ui.setHeaderTitle(QualityUtil.getString("CertificateHomePageByCNSearchPane.HeaderTitle",input));
        return ui;
    }
}
