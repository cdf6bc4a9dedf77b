/*
 * Home-page search entry that takes no input and opens a paged list of every pro-forma receiver.
 * An anonymous PRListUI subclass gets its total count and its pages from the purchasing server and
 * removes its quick-search pane. It uses the same localized text for the window title, the header
 * title and getHeaderTitle.
 */
package bb.gui.pur.vg;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.pr.PRListUI;

import java.util.Collection;

public class VgHomePageAllPRPane extends HomePageBaseSearchPane
{

    public VgHomePageAllPRPane()
    {
        super(PurchasingUtil.getString("VgHomePageAllPRPane.AllProformaReceiver"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        PRListUI ui = new PRListUI()
        {
            {
                // The instance initializer runs after the PRListUI constructor, so the operation
                // pane already exists when its quick search is removed.
                getOperationPane().deleteQuickSearchPane();
            }

            public String getHeaderTitle()
            {
                return PurchasingUtil.getString("VgHomePageAllPRPane.AllProformaReceiver");
            }

            public int getTotalCount() throws ServerActionException
            {
                return PurchasingServerActionManager.getInstance().getAllPfReceiversCount();
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
            {
                // Pages are fetched by start index and length, and getTotalCount supplies the
                // total they are counted against.
                return PurchasingServerActionManager.getInstance().findAllPfReceivers(firstIndex, length);
            }
        };
        ui.setTitle(PurchasingUtil.getString("VgHomePageAllPRPane.AllProformaReceiver"));
        ui.setHeaderTitle(PurchasingUtil.getString("VgHomePageAllPRPane.AllProformaReceiver"));
        return ui;
    }
}
