/*
 * Home page entry for accounting parameter setup that opens its screen through a background detail
 * thread. getSearchResultUI starts an AbstractDetailThread whose server query returns null; its
 * actionPerformed then opens a new SetupUI as a tab of the main window.
 */
package bb.gui.company;

import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.acc.setup.SetupUI;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

/**
 * 会计参数设置
 */
public class AccountParameterSetupSearchPane extends HomePageBaseSearchPane {
    public AccountParameterSetupSearchPane() {
        super(CompanySettingsUtil.getString("AccountParameterSetupSearchPane.Super"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
    	new AbstractDetailThread(this){
    		public void actionPerformed(Object vo) throws Exception {
    			AbstractMainUI.getInstance().showTab(new SetupUI());
    		}
    		public Object queryFromServer() throws ServerActionException {
    			return null;
    		}
    	}.execute();
    	
    	// Returns null because the tab is opened by the thread instead of being handed back to the
    	// caller.
    	return null;
    }

}
