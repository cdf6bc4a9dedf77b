/*
 * Provides the home page search entry that lists every ECR review record. getSearchResultUI()
 * builds an ECRApprovalListUI subclass that drops the quick search pane and pages through all
 * records on the server. Each page is loaded with a start index and page length, and the total
 * count drives paging.
 */
package bb.gui.eng.ecr;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class ECRApprovalHomePageAllSearchPane extends HomePageBaseSearchPane {

    public ECRApprovalHomePageAllSearchPane() {
        super(EngineeringUtil.getString("ECRApprovalHomePageAllSearchPane.Super"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {

        // The instance initializer runs after the list UI's own construction, so the quick search
        // pane already exists when it is removed; this view always shows the unfiltered list.
        ECRApprovalListUI ui = new ECRApprovalListUI() {
            {
                getOperationPane().deleteQuickSearchPane();
            }

            // firstIndex and maxLength come from the list's paging and are passed unchanged to the
            // server query.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return EngServerActionManager.getInstance().findAllECRControl(firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return EngServerActionManager.getInstance().getAllECRControlCount();
            }

            public String getHeaderTitle() {
                return EngineeringUtil.getString("ECRApprovalHomePageAllSearchPane.HeaderTitle");
            }
        };
        // The header title is set here as well as overridden in getHeaderTitle(), both with the
        // same resource key.
        ui.setTitle(EngineeringUtil.getString("ECRApprovalHomePageAllSearchPane.Title"));
        ui.setHeaderTitle(EngineeringUtil.getString("ECRApprovalHomePageAllSearchPane.HeaderTitle"));
        return ui;
    }

}
