/*
 * Home-page search entry that lists every incoterm. getSearchResultUI returns an anonymous
 * IncotermListUI that pages through the sales server using the given first index and page size,
 * takes its total from a separate count call, and sets its window and header titles.
 */
package bb.gui.sales.incoterm;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class IncotermHomePageAllSearchPane extends HomePageBaseSearchPane {
	public IncotermHomePageAllSearchPane(){
		super(SalesUtil.getString("IncotermHomePageAllSearchPane.Super"));
	}
	
	public ClientUI getSearchResultUI() throws ServerActionException {
		IncotermListUI ui = new IncotermListUI() {
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return SalesServerActionManager.getInstance().findAllIncoterms(
                    firstIndex, maxLength);
			}
			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getAllIncotermsCount();
			}
		};
		
		ui.setTitle(SalesUtil.getString("IncotermHomePageAllSearchPane.Title"));
		ui.setHeaderTitle(SalesUtil.getString("IncotermHomePageAllSearchPane.HeaderTitle"));
	    
	    return ui;
	}
}
