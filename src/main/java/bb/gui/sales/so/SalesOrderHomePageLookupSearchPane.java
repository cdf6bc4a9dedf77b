/*
 * Home-page pane that opens a single sales order by id in a detail view instead of a list; its
 * text field starts out holding "S".
 */
package bb.gui.sales.so;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class SalesOrderHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane
{

    public SalesOrderHomePageLookupSearchPane()
    {
        super(SalesUtil.getString("SalesOrderHomePageLookupSearchPane.Super"), false);
        getTextField().setText("S");
    }


    /**
     * Starts a DetailThread with this pane and a new SalesOrderUI, whose queryFromServer fetches
     * the order for the captured input, and returns null rather than a result UI.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException
    {
        new DetailThread(this, new SalesOrderUI())
        {
            public Object queryFromServer() throws ServerActionException
            {
                return SalesServerActionManager.getInstance().getSalesOrderById(input);
            }
        }.execute();
        return null;
    }
}
