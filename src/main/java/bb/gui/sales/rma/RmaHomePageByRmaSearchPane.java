/*
 * Single-field pane that lists RMAs by RMA number. The entered text is captured and used for both
 * the page query and the count query of the anonymous RmaListUI.
 */
package bb.gui.sales.rma;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class RmaHomePageByRmaSearchPane extends HomePageSingleTextFieldSearchPane {

	public RmaHomePageByRmaSearchPane() {
		super(SalesUtil.getString("RmaHomePageByRmaSearchPane.Super"), true); //NOI18N
		// Prefills the field with a prefix from ClientUtil.getSearchPrefixWithYear("RMA"), so the
		// user types only the remainder.
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("RMA")); //NOI18N
	}

    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        RmaListUI ui = new RmaListUI() {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return SalesServerActionManager.getInstance().findRMAsByRmaNumber(input, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getRMAsCountByRmaNumber(input);
            }
        };

        ui.setTitle(SalesUtil.getString("RmaHomePageByRmaSearchPane.Title")); //NOI18N
        // The input is passed as the template argument, not concatenated.
        ui.setHeaderTitle(SalesUtil.getString("RmaHomePageByRmaSearchPane.HeaderTitle", input)); //NOI18N
        return ui;
    }
}
