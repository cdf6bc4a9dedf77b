/*
 * Home page search entry that lists every ECN review record: getSearchResultUI builds a list view
 * whose rows come from the server's all-records query, page by page, with the total taken from the
 * matching count call.
 */
package bb.gui.eng.ecn;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class ECNApprovalHomePageAllSearchPane extends HomePageBaseSearchPane {
    public ECNApprovalHomePageAllSearchPane() {
        super(EngineeringUtil.getString("ECNApprovalHomePageAllSearchPane.Super"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        ECNApprovalListUI ui = new ECNApprovalListUI() {
            {
                getOperationPane().deleteQuickSearchPane();
            }

            // firstIndex and maxLength are passed straight through, so paging is done on the
            // server.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return EngServerActionManager.getInstance().findAllECNControl(firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return EngServerActionManager.getInstance().getAllECNControlCount();
            }

            public String getHeaderTitle() {
                return EngineeringUtil.getString("ECNApprovalHomePageAllSearchPane.HeaderTitle");
            }
        };
        ui.setTitle(EngineeringUtil.getString("ECNApprovalHomePageAllSearchPane.Title"));
        return ui;
    }
}
