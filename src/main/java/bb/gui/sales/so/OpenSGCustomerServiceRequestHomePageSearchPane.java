/*
 * Home-page search entry for open service requests. Its result UI is a
 * SGCustomerServiceRequestListUI that pages through the server: getTotalCount supplies the count,
 * and queryFromServer returns at most maxLength rows starting at firstIndex.
 */
package bb.gui.sales.so;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class OpenSGCustomerServiceRequestHomePageSearchPane extends
		HomePageBaseSearchPane {

	public OpenSGCustomerServiceRequestHomePageSearchPane() {
		super(SalesUtil.getString("OpenSGCustomerServiceRequestHomePageSearchPane.2SearchOpenSGCustomerServiceRequest"));
	}

	/**
	 * Each call builds a fresh list UI, with its own header title from the sales resources.
	 */
	public ClientUI getSearchResultUI() throws ServerActionException {
		SGCustomerServiceRequestListUI ui = new SGCustomerServiceRequestListUI(){

			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getOpenSGCustomerServiceRequestsCount();
			}

			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return SalesServerActionManager.getInstance().findOpenSGCustomerServiceRequests(firstIndex, maxLength);
			}

			public String getHeaderTitle() {
				return SalesUtil.getString("OpenSGCustomerServiceRequestHomePageSearchPane.OpenSGCustomerServiceRequest");
			}
			
		};
		return ui;
	}

}
