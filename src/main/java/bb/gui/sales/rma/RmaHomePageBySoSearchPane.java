/*
 * Single-field pane that lists RMAs by sales-order number. The captured input drives the initial
 * page and count queries. The list's quick-search box reruns the same two server calls with newly
 * typed text.
 */
package bb.gui.sales.rma;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class RmaHomePageBySoSearchPane extends HomePageSingleTextFieldSearchPane {

	public RmaHomePageBySoSearchPane() {
		super(SalesUtil.getString("RmaHomePage.2SearchbySO"), true); //NOI18N
	}

    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        RmaListUI ui = new RmaListUI() {
            // The initial result uses the sales-order number captured when the search ran.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return SalesServerActionManager.getInstance().findRMAsBySoNumber(input, firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getRMAsCountBySoNumber(input);
            }

            // Uses searchText instead of the captured input, letting the user refilter without
            // leaving the list.
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return SalesServerActionManager.getInstance().findRMAsBySoNumber(searchText, firstIndex, length);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return SalesServerActionManager.getInstance().getRMAsCountBySoNumber(searchText);
            }

            public String getQuickSearchTitle(String searchText) {
                // The result is the localized prefix, the typed text and a trailing "'.". The main
                // header below follows the same pattern with a different prefix.
                return SalesUtil.getString("RmaHomePage.SearchRMAsbySO") + searchText + "'."; //NOI18N
            }
        };

        ui.setTitle(SalesUtil.getString("RmaHomePage.SearchRMAsbySO")); //NOI18N
        ui.setHeaderTitle(SalesUtil.getString("RmaHomePage.RMAsforSO") + input + "'."); //NOI18N
        return ui;
    }
}
