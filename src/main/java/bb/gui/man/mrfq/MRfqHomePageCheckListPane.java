/*
 * Shows the manufacturing RFQ check list as a paged list with no search input. The count and page
 * queries take only paging arguments, so each time the pane is used it fetches the whole check
 * list from the server.
 */
package bb.gui.man.mrfq;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.rfq.RfqCheckListUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class MRfqHomePageCheckListPane extends HomePageBaseSearchPane {
    public MRfqHomePageCheckListPane() {
        super(ManufacturingUtil.getString("MPurchasingHomePage.MRFQCheckList"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        RfqCheckListUI ui = new RfqCheckListUI(true) {

            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getAllRfqCheckListResultsCount();
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findAllRfqCheckListResults(firstIndex, length);
            }
        };

        // The window title and the header use the same localized string. They are set after
        // construction because the anonymous list does not override them.
        ui.setTitle(ManufacturingUtil.getString("MPurchasingHomePage.MRFQCheckList"));
        ui.setHeaderTitle(ManufacturingUtil.getString("MPurchasingHomePage.MRFQCheckList"));

        return ui;
    }

}
