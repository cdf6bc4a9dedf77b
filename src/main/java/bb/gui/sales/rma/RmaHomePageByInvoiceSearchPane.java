/*
 * Single-field pane that lists RMAs for an invoice number. The anonymous RmaListUI uses the
 * entered text for its main page and count queries. Its quick-search box runs the same two server
 * calls on whatever new text is typed there.
 */
package bb.gui.sales.rma;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class RmaHomePageByInvoiceSearchPane extends HomePageSingleTextFieldSearchPane {
	public RmaHomePageByInvoiceSearchPane() {
		super(SalesUtil.getString("RmaHomePageByInvoiceSearchPane.2SearchbyInvoiceNumber"), true); //NOI18N
	}

    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        RmaListUI ui = new RmaListUI() {
            // Initial results use the invoice number captured from the pane's text field.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return SalesServerActionManager.getInstance().findRMAsByIvoiceNumber(input, firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getRMAsCountByInvoiceNumber(input);
            }

            // Quick search skips the captured input and queries with searchText, so the list can
            // be refiltered in place.
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return SalesServerActionManager.getInstance().findRMAsByIvoiceNumber(searchText, firstIndex, length);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return SalesServerActionManager.getInstance().getRMAsCountByInvoiceNumber(searchText);
            }

            public String getQuickSearchTitle(String searchText) {
                // Builds the title as the localized prefix, then the search text, then a closing
                // "'.".
                return SalesUtil.getString("RmaHomePageByInvoiceSearchPane.SearchRMAsbyInvoice") + searchText + "'."; //NOI18N
            }
        };

        ui.setTitle(SalesUtil.getString("RmaHomePageByInvoiceSearchPane.SearchRMAsbyInvoice")); //NOI18N
        // Same pattern as the quick-search title, so for input X the header ends with X'.
        ui.setHeaderTitle(SalesUtil.getString("RmaHomePageByInvoiceSearchPane.RMAsforInvoice") + input + "'."); //NOI18N
        return ui;
	}
}
