/*
 * Pane with no input fields that opens the RMA check list. Its anonymous RmaCheckListUI only pages
 * through the server's check-list query and count.
 */
package bb.gui.sales.rma;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class RmaHomePageCheckListPane extends HomePageBaseSearchPane {

	public RmaHomePageCheckListPane() {
		super(SalesUtil.getString("RmaHomePageCheckListPane.RMACheckList")); //NOI18N
	}

    /**
     * Takes no filter, so every run requests the same list from the server.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        RmaCheckListUI ui = new RmaCheckListUI() {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return SalesServerActionManager.getInstance().findRmaCheckList(firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getRmaCheckListCount();
            }
        };

        // The window title and the header both use the same "HeaderTitle" string.
        ui.setTitle(SalesUtil.getString("RmaHomePageCheckListPane.HeaderTitle")); //NOI18N
        ui.setHeaderTitle(SalesUtil.getString("RmaHomePageCheckListPane.HeaderTitle")); //NOI18N
        return ui;
    }
}
