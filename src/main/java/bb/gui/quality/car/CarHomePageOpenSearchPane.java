/*
 * Builds a home-page search pane with no inputs that opens a paged list of corrective action
 * requests whose status is "OPEN". The anonymous CarListUI uses the same status literal for its
 * page and count queries, so the total matches the rows it can page through, and its quick search
 * pane is removed while it is built.
 */
package bb.gui.quality.car;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class CarHomePageOpenSearchPane extends HomePageBaseSearchPane {

    public CarHomePageOpenSearchPane() {
        super(QualityUtil.getString("CarHomePageOpenSearchPane.Super"));
    }
    
    public ClientUI getSearchResultUI() throws ServerActionException {
        CarListUI ui = new CarListUI() {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findCarsByStatus("OPEN", firstIndex, length);
            }
            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getCarsCountByStatus("OPEN");
            }
            // Same configuration file as the past-due list, so both lists show the same columns.
            protected String getConfFileName() {
                return "CorrectiveActionRequestVOOpenDue.xml";
            }
            {
                this.getOperationPane().deleteQuickSearchPane();
            }
        };
        ui.setHeaderTitle(QualityUtil.getString("CarHomePageOpenSearchPane.HeaderTitle"));
        ui.setTitle(QualityUtil.getString("CarHomePageOpenSearchPane.Title"));
        
        return ui;
    }

}
