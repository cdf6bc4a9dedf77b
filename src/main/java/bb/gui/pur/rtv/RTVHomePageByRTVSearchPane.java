/*
 * Looks up RTV records by the RTV number typed in a single text field. The field starts out
 * holding the text from ClientUtil.getSearchPrefixWithYear("RTV"). The result list's count and
 * page query both send the entered text to the server, and the same text fills the window and
 * header titles.
 */
package bb.gui.pur.rtv;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class RTVHomePageByRTVSearchPane extends HomePageSingleTextFieldSearchPane {

    public RTVHomePageByRTVSearchPane() {
        super(PurchasingUtil.getString("RTVHomePageByRTVSearchPane.Super"), true);
        getTextField().setText(ClientUtil.getSearchPrefixWithYear("RTV"));
    }

    /**
     * input is final so the anonymous list can use it in both the count and the paged query.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        RTVListUI ui = new RTVListUI() {
            public int getTotalCount() throws ServerActionException {
                return PurchasingServerActionManager.getInstance().getReturnToVendorListResultsCountByRtvNumber(input);
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findReturnToVendorListResultsByRtvNumber(input, firstIndex, length);
            }
        };
        ui.setTitle(PurchasingUtil.getString("RTVHomePageByRTVSearchPane.Title", input));
        ui.setHeaderTitle(PurchasingUtil.getString("RTVHomePageByRTVSearchPane.HeaderTitle", input));
        return ui;

    }

}
