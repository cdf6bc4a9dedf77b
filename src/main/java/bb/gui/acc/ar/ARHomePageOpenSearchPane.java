/*
 * Builds a search pane that is only a button, whose result lists every open AR with no filter. It
 * pages through the server's open-AR count and findOpenARs, and sets the list's title and header.
 */
package bb.gui.acc.ar;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * AR open search panel.
 */
public class ARHomePageOpenSearchPane extends HomePageBaseSearchPane {

    public ARHomePageOpenSearchPane() {
        super(AccountingUtil.getString("ARHomePageOpenSearchPane.SearchButton"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        ARInvoiceListUI ui = new ARInvoiceListUI() {
            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getOpenARsCount();
            }

            // firstIndex and length page through the same unfiltered set that getOpenARsCount
            // counts.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findOpenARs(firstIndex, length);
            }
        };
        ui.setTitle(AccountingUtil.getString("ARHomePageOpenSearchPane.Title"));
        ui.setHeaderTitle(AccountingUtil.getString("ARHomePageOpenSearchPane.HeaderTitle"));
        return ui;
    }
}
