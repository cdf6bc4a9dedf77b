/*
 * Searches vendor contract prices by contract number, using an anonymous
 * VendorContractPriceListUI. The typed text is captured for both the paged query and the total
 * count. The window title and the list header use the same localized label.
 */
package bb.gui.pur.vcp;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class VendorContractPriceHomePageSearchContractPane extends
		HomePageSingleTextFieldSearchPane {

	public VendorContractPriceHomePageSearchContractPane() {
		super(
				SalesUtil
						.getString("ContractPriceHomePageSearchContractPane.2SearchbyContractNumber"),
				true);
	}

	protected ClientUI getSearchResultUI(final String input)
			throws ServerActionException {
		// queryFromServer receives the first index and page length from the list, and
		// getTotalCount sizes the paging. Both pass the same captured input to the server.
		VendorContractPriceListUI ui = new VendorContractPriceListUI() {
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return PurchasingServerActionManager.getInstance()
						.findVendorContractsByContractNumber(input,
								firstIndex, length);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance()
						.getVendorContractsCountByContractNumber(input);
			}
		};
		ui
				.setTitle(SalesUtil
						.getString("ContractPriceHomePageSearchContractPane.VendorContractprice"));
		ui
				.setHeaderTitle(SalesUtil
						.getString("ContractPriceHomePageSearchContractPane.VendorContractprice"));
		return ui;
	}
}
