/*
 * Builds a two-field search that lists past-due purchase order items for a vendor and a ship-via
 * value. The vendor can come from the picker or from a caller-supplied id. Both values are read
 * once, when the result UI is built, and captured by the anonymous list UI. Its count, page and
 * total queries then all use the same pair.
 */
package bb.gui.pur.po;

import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

import javax.swing.JTextField;

public class PurchaseOrderHomePagePastDueByIDAndShipVia extends HomePageDoubleRowSearchPane {

	public PurchaseOrderHomePagePastDueByIDAndShipVia() {
		super(
				PurchasingUtil.getString("PurchaseOrderHomePage.VendorID"),//$NON-NLS-1$
				PurchasingUtil.getString("PurchaseOrderHomePage.ShipVia"), //$NON-NLS-1$
				new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
				new JTextField(),
				PurchasingUtil.getString("PurchaseOrderHomePage.2SearchPastDuePOByIDandShipVia"));//$NON-NLS-1$
	}

	/**
	 * Passes null, so the vendor always comes from the picker field.
	 */
	public ClientUI getSearchResultUI() throws ServerActionException {
		return getSearchResultUI(null);
	}
	
	/**
	 * A non-empty id overrides the picker. For example, id "V1" is used as is, while null or ""
	 * falls back to the picker's trimmed text. Only the picker text is trimmed; a passed id is
	 * used untrimmed.
	 */
	public ClientUI getSearchResultUI(String id) throws ServerActionException {
		String vendorId;
		if (null == id || id.equalsIgnoreCase("")) {
			vendorId = ((AddressBrowserPickPane)getComponentOne()).getText().trim();
		} else {
			vendorId = id;
		}
		// Read and captured now, so later edits to the field do not change this result list's
		// queries.
		final String shipVia = ((JTextField)getComponentTwo()).getText().trim();
		PurchaseOrderOpenDueListUI ui = new PurchaseOrderOpenDueListUI(false) {
			public Collection queryFromServer(final int firstIndex,
					final int maxLength) throws ServerActionException {
				return PurchasingServerActionManager.getInstance().findPastDuePurchaseOrderItemByShipVia(vendorId, shipVia, firstIndex, maxLength);
			}
			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance().getPastDuePurchaseOrderItemByShipVia(vendorId, shipVia);
			}
			// Supplies the data for the list's info pane: past-due totals for the same vendor and
			// ship-via.
			public Object getInfoPaneData() throws ServerActionException {
				return PurchasingServerActionManager.getInstance().getPastDuePurchaseOrderItemByShipViaTotal(vendorId, shipVia);
			}
		};
		// With vendor "V1" and ship via "UPS", the title reads: the open-of-ID text, then V1',
		// then the and-ship-via text, then a space and UPS'. The header title is built the same
		// way.
		ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.PurchaseOrderOpenofID") //$NON-NLS-1$
				+ vendorId
				+ "'" + PurchasingUtil.getString("PurchaseOrderHomePage.andShipVia") //$NON-NLS-1$ //$NON-NLS-2$
				+ " " + shipVia + "'"); //$NON-NLS-1$ //$NON-NLS-2$
		ui.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePage.PurchaseOrderOpenofID") //$NON-NLS-1$
				+ vendorId
				+ "'" + PurchasingUtil.getString("PurchaseOrderHomePage.andShipVia") //$NON-NLS-1$ //$NON-NLS-2$
				+ " " + shipVia + "'"); //$NON-NLS-1$ //$NON-NLS-2$
		return ui;
	}
}
