/*
 * Home-page box that loads the work-order info-center result on a background detail thread. It
 * opens that result as a WorkOrderInfoCenterUI tab. The tab is shown from the thread's callback,
 * so getSearchResultUI always returns null.
 */
package bb.gui.manage;

import bb.common.WorkOrderInfoCenterResult;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class ManagementHomePageWorkOrderPane extends HomePageBaseSearchPane{
	public ManagementHomePageWorkOrderPane(){
		super(ManagementUtil.getString("ManagementHomePageWorkOrderPane.WorkOrderInfoBox"));
	}
	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {

		new AbstractDetailThread(this){

			public void actionPerformed(Object vo) throws Exception {
				// No tab is opened when the server returns null.
				if(vo == null) return ;
				WorkOrderInfoCenterUI ui= new WorkOrderInfoCenterUI();
				ui.setVO((WorkOrderInfoCenterResult)vo);
				AbstractMainUI.getInstance().showTab(ui);
				
			}

			public Object queryFromServer() throws ServerActionException {
				return ManageServerActionManager.getInstance().
				getWorkOrderInfoCenterResult();
			}
			
		}.execute();
		return null;
	}

}
