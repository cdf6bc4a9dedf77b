/*
 * Search pane for one status, given at construction with the button text, that lists the
 * engineering changes in that status through a paged list view.
 */
package bb.gui.eng.ecn;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class EcnHomePageCanOrNotAppOrObsoSearchPane extends HomePageBaseSearchPane{
    /**
     * The raw status string is sent to the server and also builds the key for the localized status
     * label.
     */
    private String status;

    public EcnHomePageCanOrNotAppOrObsoSearchPane(String status,String buttonMessage) {
        super(buttonMessage);
        this.status = status;
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The count and page queries both filter on the same status, so the total matches the rows
        // paged in.
        EcnListUI ui = new EcnListUI(false) {
           
            public int getTotalCount() throws ServerActionException {
              return EngServerActionManager.getInstance().getEngineeringChangesCountByStatus(status);
            }
            
            public Collection queryFromServer(int firstRow, int count) throws ServerActionException {
              return EngServerActionManager.getInstance().findEngineeringChangeByStatus(status,
                                                                                        ClientContext.getLanguageCode(),
                                                                                        firstRow, 
                                                                                        count);
            }
            
            public String getHeaderTitle() {
                // The label key is the status with all spaces removed; a status of Not Approved
                // looks up GeneralStatusComboBox.NotApproved, and both the header and the window
                // title embed that label.
                return EngineeringUtil.getString("EcnHomePageCanOrNotAppOrObsoSearchPane.HeaderTitle", 
                                                 GeneralUtil.getString("GeneralStatusComboBox."+status.replace(" ", "")));
            }
        };

        ui.setTitle(EngineeringUtil.getString("EcnHomePageCanOrNotAppOrObsoSearchPane.Title", 
                                              GeneralUtil.getString("GeneralStatusComboBox."+status.replace(" ", ""))));
        return ui;
    }
}
