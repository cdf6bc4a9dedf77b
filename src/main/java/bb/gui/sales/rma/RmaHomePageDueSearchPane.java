/*
 * Pane with no input fields that opens a paged list of due RMA items. The anonymous RmaItemListUI
 * pairs the server's due-item page query with its matching count.
 */
package bb.gui.sales.rma;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class RmaHomePageDueSearchPane extends HomePageBaseSearchPane {
	public RmaHomePageDueSearchPane() {
        super(SalesUtil.getString("RmaHomePageDueSearchPane.Super"));  //NOI18N
    }

	/**
	 * No user input is involved; each page is fetched by offset and length alone.
	 */
	public ClientUI getSearchResultUI() throws ServerActionException {
		RmaItemListUI ui = new RmaItemListUI() {
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return SalesServerActionManager.getInstance().findAllDueRma(firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getAllDueRmaCount();
            }
		};

		ui.setTitle(SalesUtil.getString("RmaHomePageDueSearchPane.Title")); //NOI18N
		ui.setHeaderTitle(SalesUtil.getString("RmaHomePageDueSearchPane.HeaderTitle")); //NOI18N
		return ui;
	}
}
