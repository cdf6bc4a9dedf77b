/*
 * Gives the home page a search entry for pending SG customer service requests. The constructor
 * hands the base pane a localized search label. getSearchResultUI then builds a list UI whose data
 * comes from the sales server action manager.
 */
package bb.gui.sales.so;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class PendingSGCustomerServiceRequestHomePageSearchPane extends HomePageBaseSearchPane
{

    public PendingSGCustomerServiceRequestHomePageSearchPane()
    {
        super(SalesUtil.getString("PendingSGCustomerServiceRequestHomePageSearchPane.2SearchPendingSGCustomerServiceRequest"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        // The anonymous subclass overrides the data methods. The total count and each page come
        // from separate server calls, so the count may not match the rows returned if requests
        // change in between.
        SGCustomerServiceRequestListUI ui = new SGCustomerServiceRequestListUI()
        {
            public int getTotalCount() throws ServerActionException
            {
                return SalesServerActionManager.getInstance().getPendingSGCustomerServiceRequestsCount();
            }

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
            {
                // firstIndex and maxLength go to the server unchanged.
                return SalesServerActionManager.getInstance().findPendingSGCustomerServiceRequests(firstIndex, maxLength);
            }
            public String getHeaderTitle()
            {
                return SalesUtil.getString("PendingSGCustomerServiceRequestHomePageSearchPane.PendingSGCustomerServiceRequest");
            }
        };

        return ui;
    }
}
