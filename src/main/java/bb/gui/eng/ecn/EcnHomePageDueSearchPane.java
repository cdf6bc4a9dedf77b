/*
 * Search pane that opens a paged list of engineering changes the server reports as due. The
 * server's due count gives the total and its due query gives each page of rows, under fixed
 * localized window and header titles.
 */
package bb.gui.eng.ecn;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class EcnHomePageDueSearchPane extends HomePageBaseSearchPane{

    public EcnHomePageDueSearchPane() {
        super(EngineeringUtil.getString("EcnHomePageDueSearchPane.SearchButton"));
    }
  

    public ClientUI getSearchResultUI() throws ServerActionException {
        EcnListUI ui = new EcnListUI(false) {
            public int getTotalCount() throws ServerActionException {
              return EngServerActionManager.getInstance().getDueEngineeringChangesCount();
            }
            
            // Each page request passes the client's language code with the first row and the row
            // count, so the list fetches localized rows in slices.
            public Collection queryFromServer(int firstRow, int count) throws ServerActionException {
              return EngServerActionManager.getInstance().findDueEngineerningChange(ClientContext.getLanguageCode(),
                                                                                    firstRow, 
                                                                                    count);
            }
            
            public String getHeaderTitle() {
                return EngineeringUtil.getString("EcnHomePageDueSearchPane.HeaderTitle");
            }
        };

        ui.setTitle(EngineeringUtil.getString("EcnHomePageDueSearchPane.Title"));
        return ui;
    }
}
