/*
 * Home-page search entry for part categories. getSearchResultUI runs a DetailThread given a new
 * PartCatagoryUI, whose query loads every category from the server. The method itself returns
 * null, so callers get no UI back from it; the PartCatagoryUI goes only to the thread.
 */
package bb.gui.eng.part.catagory;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class PartCatagoryHomePageSearchPane extends HomePageBaseSearchPane {
    public PartCatagoryHomePageSearchPane() {
        super(EngineeringUtil
                .getString("PartCatagoryHomePageSearchPane.PartCatagory"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        new DetailThread(this, new PartCatagoryUI()) {
            public Object queryFromServer() throws ServerActionException {
                return EngServerActionManager.getInstance()
                        .findAllPartCatagorys();
            }
        }.execute();
        return null;
    }
}
