/*
 * Builds a home-page search pane with no inputs that opens a paged list of past-due corrective
 * action requests. The anonymous CarListUI gets its pages and total count from the server's
 * past-due queries, uses the same column configuration file as the open-CAR list, and has no quick
 * search because its pane is removed while the list is being built.
 */
package bb.gui.quality.car;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class CarHomePageDueSearchPane extends HomePageBaseSearchPane {

    public CarHomePageDueSearchPane() {
        super(QualityUtil.getString("CarHomePageDueSearchPane.Super"));
    }
    
    public ClientUI getSearchResultUI() throws ServerActionException {
        CarListUI ui = new CarListUI() {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findCarsByPastDue(firstIndex, length);
            }
            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getCarsCountByPastDue();
            }
            protected String getConfFileName() {
                return "CorrectiveActionRequestVOOpenDue.xml";
            }
            {
                // Instance initializer, run while the anonymous list is constructed and after the
                // CarListUI constructor, so the operation pane already exists; with the quick
                // search pane removed, this list has no quick search overrides to call.
                this.getOperationPane().deleteQuickSearchPane();
            }
        };
        ui.setHeaderTitle(QualityUtil.getString("CarHomePageDueSearchPane.HeaderTitle"));
        ui.setTitle(QualityUtil.getString("CarHomePageDueSearchPane.Title"));
        
        return ui;
    }

}
