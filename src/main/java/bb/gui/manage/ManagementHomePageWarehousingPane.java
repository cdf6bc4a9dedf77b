/*
 * Home-page box that loads the warehousing info-center result on a background detail thread when
 * its search runs. It then opens a WarehousingInfoCenterUI tab holding that result. The thread's
 * callback shows the tab, so the method itself always returns null.
 */
package bb.gui.manage;

import bb.common.WareHousingInfoCenterResult;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class ManagementHomePageWarehousingPane extends
		HomePageBaseSearchPane {
	public ManagementHomePageWarehousingPane(){
		super(ManagementUtil.getString("ManagementHomePageWarehousingPane.WarehousinginfoBox"));
	}
	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		new AbstractDetailThread(this){

			public void actionPerformed(Object vo) throws Exception {
				// A null result skips the tab; otherwise the cast requires the server to return a
				// WareHousingInfoCenterResult.
				if(vo == null) return ;
				WarehousingInfoCenterUI ui=new WarehousingInfoCenterUI();
				ui.setVO((WareHousingInfoCenterResult)vo);
				AbstractMainUI.getInstance().showTab(ui);
				
			}

			public Object queryFromServer() throws ServerActionException {
				return ManageServerActionManager.getInstance()
					.getWareHousingInfoCenterResult();
			}
			
		}.execute();
		return null;
	}

}
