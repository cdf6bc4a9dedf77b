/*
 * A home-page entry whose search opens the tax account setup window in a new tab.
 */
package bb.gui.company;

import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.acc.setup.TaxAccountSetupUI;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class TaxAccountSettingSetupPane extends HomePageBaseSearchPane
{
    public TaxAccountSettingSetupPane()
    {
        super(CompanySettingsUtil.getString("TaxAccountSetupUI.TaxAccountSetup"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        // The tab is opened from the detail thread's actionPerformed; queryFromServer returns null
        // and actionPerformed ignores the value it receives.
        new AbstractDetailThread(this)
            {
                public void actionPerformed(Object vo) throws Exception
                {
                    AbstractMainUI.getInstance().showTab(new TaxAccountSetupUI());
                }

                public Object queryFromServer() throws ServerActionException
                {
                    return null;
                }
            }.execute();

        // Returns null because the window is opened by the thread above, not by the caller.
        return null;
    }
}
