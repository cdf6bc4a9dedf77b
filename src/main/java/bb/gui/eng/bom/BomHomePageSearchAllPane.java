/*
 * Home-page pane with no inputs that opens a paged list of all bills with their part information.
 * The anonymous BomListUI fetches each page for the client's current language code, while the
 * total count is requested without any language. Title and header text are set on the list after
 * it is created and before it is returned.
 */
package bb.gui.eng.bom;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class BomHomePageSearchAllPane extends HomePageBaseSearchPane {
    public BomHomePageSearchAllPane() {
        super(EngineeringUtil.getString("BomHomePageAllSearchPane.SearchButton"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        BomListUI ui = new BomListUI() {
			
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return EngServerActionManager.getInstance().findAllBillsWithPartInfo( ClientContext.getLanguageCode(), firstIndex, length);
			}
			public int getTotalCount() throws ServerActionException {
				return EngServerActionManager.getInstance().getAllBillsWithPartInfoCount( );
			}
            
        };
        ui.setTitle(EngineeringUtil.getString("BomHomePageAllSearchPane.ResultUI.Title"));
        ui.setHeaderTitle(EngineeringUtil.getString("BomHomePageAllSearchPane.ResultUI.HeaderTitle"));
        return ui;
    }
}
