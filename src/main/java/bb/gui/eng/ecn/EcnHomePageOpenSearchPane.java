/*
 * Search pane that opens a paged list of engineering changes the server reports as open, taking
 * the total from the open count and each page from the open query.
 */
package bb.gui.eng.ecn;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class EcnHomePageOpenSearchPane extends HomePageBaseSearchPane{

    public EcnHomePageOpenSearchPane() {
        super(EngineeringUtil.getString("EcnHomePageOpenSearchPane.SearchButton"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        EcnListUI ui = new EcnListUI(false) {
            public int getTotalCount() throws ServerActionException {
              return EngServerActionManager.getInstance().getOpenEngineeringChangesCount();
            }
            
            public Collection queryFromServer(int firstRow, int count) throws ServerActionException {
              // Pages are requested by first row and row count with the client's language code, so
              // rows arrive localized and in slices.
              return EngServerActionManager.getInstance().findOpenEngineeringChange(ClientContext.getLanguageCode(),
                                                                                     firstRow,
                                                                                     count);
            }
            
            public String getHeaderTitle() {
                return EngineeringUtil.getString("EcnHomePageOpenSearchPane.HeaderTitle");
            }
        };

        // The window title is set here, while the header title comes from the override above; both
        // use fixed localized keys.
        ui.setTitle(EngineeringUtil.getString("EcnHomePageOpenSearchPane.Title"));
        return ui;
    }
}
