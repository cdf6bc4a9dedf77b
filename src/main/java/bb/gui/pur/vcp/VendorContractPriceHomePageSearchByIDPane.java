/*
 * Searches vendor contract prices by vendor ID. The search builds an anonymous
 * VendorContractPriceVendorListUI in which the typed text is held by the paging and count queries.
 * That list's table columns are defined here as well. Results arrive page by page through
 * queryFromServer, using the first index and page length the list supplies, and getTotalCount
 * gives the full size for paging.
 */
package bb.gui.pur.vcp;

import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.swing.renderer.VendorContractPriceRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class VendorContractPriceHomePageSearchByIDPane extends
		HomePageSingleTextFieldSearchPane {

	public VendorContractPriceHomePageSearchByIDPane() {
		super(PurchasingUtil
				.getString("VendorContractPriceHomePageSearchByIDPane.2SearchByVendorID"), true);
	}

	@Override
	protected ClientUI getSearchResultUI(final String input)
			throws ServerActionException {
		// The input is final so that the anonymous subclass can capture it. Every page request and
		// count request reuses that same text.
		VendorContractPriceVendorListUI ui = new VendorContractPriceVendorListUI(
				null) {
			@Override
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {

				// The typed text goes to the address-ID queries, so matching is done by the
				// server, not here.
				return PurchasingServerActionManager.getInstance()
						.findVendorContractsByAddressId(input, firstIndex,
								length);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance()
						.getVendorContractsByAddressIdCount(input);
			}

			// Each column reads a property path under the "bb2." prefix from the row object. The
			// contract number and vendor ID columns use renderers, while the name, city, state,
			// country, address and comments columns use the default cell display.
			public TTable createTable() {
				HyperElementTable table = new HyperElementTable();
				ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
				String prefix = "bb2.";

				att
						.add(HyperElementTable
								.createClientProperty(
										prefix + "pk.contractNumber",
										SalesUtil
												.getString("ContractPriceHomePageSearchContractPane.Contract#"),
										false, new VendorContractPriceRenderer()));

				att.add(HyperElementTable.createClientProperty(prefix
						+ "vendorInfo.id", SalesUtil
						.getString("ContractPriceCustomerListUI.VendorID"),
						false, new VendorRenderer()));
				att.add(HyperElementTable.createClientProperty(prefix
						+ "vendorInfo.name", SalesUtil
						.getString("ContractPriceCustomerListUI.VendorName"),
						false));
				att.add(HyperElementTable.createClientProperty(prefix
						+ "vendorInfo.city", SalesUtil
						.getString("ContractPriceCustomerListUI.City"), false));
				att.add(HyperElementTable.createClientProperty(prefix
						+ "vendorInfo.state", SalesUtil
						.getString("ContractPriceCustomerListUI.State"), false));
				att
						.add(HyperElementTable.createClientProperty(prefix
								+ "vendorInfo.country", SalesUtil
								.getString("ContractPriceCustomerListUI.Country"),
								false));
				att
						.add(HyperElementTable.createClientProperty(prefix
								+ "vendorInfo.address", SalesUtil
								.getString("ContractPriceCustomerListUI.Address"),
								false));
				att.add(HyperElementTable.createClientProperty(prefix
						+ "vendorInfo.comments", SalesUtil
						.getString("ContractPriceCustomerListUI.Comments"),
						false));

				// The columns are registered for BB2Node rows, so they apply to the node objects
				// the table shows. initExtendColumn is called only after registration.
				table.registerElementClassAttributes(BB2Node.class, att);
				table.initExtendColumn();
				return table;
			}

			@Override
			public String getHeaderTitle() {
				return SalesUtil
						.getString("ContractPriceHomePageSearchContractPane.VendorContractprice");
			}
		};
		return ui;
	}
}
