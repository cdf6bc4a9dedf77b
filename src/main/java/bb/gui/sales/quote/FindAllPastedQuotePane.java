/*
 * Home-page search entry that opens the window for closing pasted quotes. The background query
 * first asks the server how many pasted quotes there are. It then fetches exactly that many from
 * index 0, so the whole list comes back in one page.
 */
package bb.gui.sales.quote;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class FindAllPastedQuotePane extends HomePageBaseSearchPane {

    public FindAllPastedQuotePane() {
        super(SalesUtil.getString("FindAllPastedQuotePane.ClosePastedQuote"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        new DetailThread(this, new ClosePastedQuoteUI()) {
            public Object queryFromServer() throws ServerActionException {
                int count = SalesServerActionManager.getInstance()
                        .getAllPastedQuotesCount();
                return SalesServerActionManager.getInstance()
                        .findAllPastedQuotes(0, count);

            }
        }.execute();
        return null;
    }

}
