/*
 * A home-page search pane whose button opens a paged list of AR invoices that have no tracking
 * number. It uses an anonymous ARInvoiceListUI built with a false flag, whose count and page
 * queries both go to AccountingServerActionManager.
 */
package bb.gui.acc.ar;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class ARHomePageAuditTrackingNumberSearchPane extends
		HomePageBaseSearchPane {

	public ARHomePageAuditTrackingNumberSearchPane() {
		super(
				AccountingUtil
						.getString("ARHomePageAuditTrackingNumberSearchPane.SearchButton")); //$NON-NLS-1$
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		ARInvoiceListUI ui = new ARInvoiceListUI(false) {

			public int getTotalCount() throws ServerActionException {
				return AccountingServerActionManager.getInstance()
						.getAllARWithoutTrackingCount();
			}

			// Each call fetches only the page of length records starting at firstIndex.
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return AccountingServerActionManager.getInstance()
						.findAllARWithoutTracking(firstIndex, length);
			}

			// The header title comes from this override rather than a setHeaderTitle call, so it
			// is looked up each time it is asked for.
			public String getHeaderTitle() {
				return AccountingUtil
						.getString("ARHomePageAuditTrackingNumberSearchPane.HeaderTitle"); //$NON-NLS-1$
			}
		};

		return ui;
	}
}
