/*
 * Home-page search pane that takes one text entry and opens a paged list of RMA items for that
 * customer ID. The anonymous RmaItemListUI captures the entered text and passes it to both the
 * page query and the total-count query, so the rows and the count use the same filter.
 */
package bb.gui.sales.rma;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class RmaHomePageByCustomerIdSearchPane extends HomePageSingleTextFieldSearchPane {
    public RmaHomePageByCustomerIdSearchPane() {
        super(SalesUtil.getString("RmaHomePageByCustomerIdSearchPane.2SearchRMAbyID"), true); //NOI18N
    }

    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        RmaItemListUI ui = new RmaItemListUI() {
            // Called with a start offset and page size; the server does the matching against the
            // captured input.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return SalesServerActionManager.getInstance().findRmaItemByCustomerIdLike(input, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getRmaItemCountByCustomerIdLike(input);
            }
        };

        ui.setTitle(SalesUtil.getString("RmaHomePageByCustomerIdSearchPane.AllRMAsofCustomerID")); //NOI18N
        // The header is the localized label with the raw input appended directly, with no
        // separator added here.
        ui.setHeaderTitle(SalesUtil.getString("RmaHomePageByCustomerIdSearchPane.AllRMAsofCustomerID") + input); //NOI18N
        return ui;
    }
}
