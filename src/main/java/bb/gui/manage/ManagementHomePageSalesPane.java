/*
 * Home-page box that loads the sales info-center result on a background detail thread when its
 * search runs. It opens that result in a new main-window tab. The tab is opened from the thread's
 * callback, so getSearchResultUI always returns null and callers get no UI from it.
 */
package bb.gui.manage;

import bb.common.SalesInfoCenterResult;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class ManagementHomePageSalesPane extends HomePageBaseSearchPane {
	public ManagementHomePageSalesPane(){
		super(ManagementUtil.getString("ManagementHomePageSalesPane.SalesinfoBox"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException{
		new AbstractDetailThread(this){

			public void actionPerformed(Object vo) throws Exception {
				// A null server result opens no tab and leaves the screen unchanged.
				if(vo == null) return ;
				SalesInfoCenterUI ui = new SalesInfoCenterUI();
				ui.setVO((SalesInfoCenterResult)vo);
				AbstractMainUI.getInstance().showTab(ui);
				
			}

			public Object queryFromServer() throws ServerActionException {
				return ManageServerActionManager.getInstance()
					.getSalesInfoCenterResult();
			}
			
		}.execute();
		return null;
	}
	

}
