/*
 * Opens the engineering info-center summary from the home page. getSearchResultUI starts an
 * AbstractDetailThread whose queryFromServer asks ManageServerActionManager for the result and
 * whose actionPerformed shows that result in a new EngineeringInfoCenterUI tab.
 */
package bb.gui.eng;

import bb.common.EngineeringInfoCenterResult;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class EngineeringHomePageManagementPane extends HomePageBaseSearchPane{

    public EngineeringHomePageManagementPane() {
        super(EngineeringUtil.getString("PartHomePage.EngineeringInfo"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        AbstractDetailThread thread = new AbstractDetailThread(this) {

            @Override
            public void actionPerformed(Object vo) throws Exception {
               // A null result opens no tab.
               if (vo == null)
                    return;
               EngineeringInfoCenterUI ui = new EngineeringInfoCenterUI();
               ui.setVO((EngineeringInfoCenterResult) vo);
               AbstractMainUI.getInstance().showTab(ui);
            }

            @Override
            public Object queryFromServer() throws ServerActionException {
                return ManageServerActionManager.getInstance().getEngineeringInfoCenterResult();
            }
        };
        thread.execute();
        // The tab is opened by the thread, so callers receive null rather than a UI.
        return null;
    }

}
