/*
 * Lists open transfer orders that are waiting to be shipped and lets the user open one for
 * shipping. The quick-search hooks pass the search text and page window straight to
 * WarehouseServerActionManager, which returns both the rows and the total count. createTable
 * defines the columns under a shared "bb2." property prefix and makes the transfer order number a
 * hyperlink. A click on it loads that order's ShippingResult and opens a TransferOrderShipUI tab,
 * or shows a no-data notice instead.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.ShippingResult;
import bb.common.TransferOrderListResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.GeneralUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.LanguageRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * Show and search transfer order list.
 *
 */
public abstract class TransferOrderShipListUI extends AbstractListUI {
	
	/**
	 * Create action manager.
	 */
	@Override
	protected AbstractActionManager createActionManager() {
		// Each call returns a new manager bound to this UI.
		return new TransferOrderActionManager(this);
	}

	/**
	 * Get VO class.
	 * @return VO class.
	 */
	@Override
	protected Class getVOClass() {
		// Table rows are TransferOrderListResult objects.
		return TransferOrderListResult.class;
	}
	
	/**
	 * Create and setup table.
	 * @return TTable.
	 */
	@Override
	public TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// Every column property carries this prefix, and the hyperlink action below must use the
		// same prefixed key to attach to the number column.
		String prefix = "bb2.";
		// The header text asks the user to click the number, and the centered hyper renderer draws
		// it as a link.
		attributes
				.add(HyperElementTable.createClientProperty(prefix + "transferOrderNumber", WareHouseUtil
						.getString("TransferOrderListUI.ClickTransferOrderNumberToShip"), false, new CenteredHyperRenderer()));
		attributes
				.add(HyperElementTable.createClientProperty(prefix + "fromAddressId", StringUtil
						.removeLastColon(WareHouseUtil.getString("TransferOrderAddPane.FromAddressId")), false, new CVAddressRenderer()));
		attributes
				.add(HyperElementTable.createClientProperty(prefix + "toAddressId", StringUtil
						.removeLastColon(WareHouseUtil.getString("TransferOrderAddPane.ToAddressId")), false, new CVAddressRenderer()));
		attributes
				.add(HyperElementTable.createClientProperty(prefix + "carrier", StringUtil
						.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.Carrier")), false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "carrierAccount", StringUtil
				.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.CarrierAccount")), false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "incoterm", StringUtil
				.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.Incoterm")), false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "incotermPlacePort", StringUtil
				.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.IncotermPlacePort")), false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "language", GeneralUtil
				.getString("General.Language"), false, new LanguageRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix + "currency", GeneralUtil
				.getString("General.Currency"), false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "shipVia", WareHouseUtil
				.getString("ReceiverUIPrintWarehouseGenerator.ShipVia"), false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "contact", WareHouseUtil
				.getString("TransferOrderListUI.Contact"), false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "comments", GeneralUtil
				.getString("General.Comments"), false, true));
		attributes.add(HyperElementTable.createClientProperty(prefix + "status", GeneralUtil
				.getString("General.Status"), false, new StatusRenderer()));

		// The columns are registered first, and only then is the link action attached to one of
		// them by its property name.
		table.registerElementClassAttributes(attributes);
		table.initExtendColumn();
		table.setHyperAction(prefix + "transferOrderNumber", new HyperLinkAction() {
			@Override
			public void hyperLinkClicked(int row, int col, Object value) {
				// The clicked value's text is the default order number, but if the value is a
				// whole TransferOrderListResult row, its transferOrderNumber is used instead.
				String toNumber = value.toString();
				if(value instanceof TransferOrderListResult) {
					TransferOrderListResult result = (TransferOrderListResult)value;
					toNumber = result.getTransferOrderNumber();
				}				
				try {
					// A ServerActionException from this lookup is caught below and shown to the
					// user over this list.
					ShippingResult res =WarehouseServerActionManager.getInstance().getTransferOrderShippingResult(toNumber);
					// Both a null result and a result with an empty item list end with the no-data
					// message and no new tab. For example, an order with zero shipping items never
					// opens the ship screen.
					if(res == null || res.getShippingItems().isEmpty()) {
						CommonUI.showNoData(TransferOrderShipListUI.this);
						return;							
					} else {
						// The fetched result goes to a new ship UI, which is shown as a tab in the
						// main window.
						TransferOrderShipUI ui = new TransferOrderShipUI();
						ui.setVO(res);
						AbstractMainUI.getInstance().showTab(ui);
					}
				} catch (ServerActionException e) {
					ClientUtil.showException(TransferOrderShipListUI.this, e);
				}
			}
		});
		return table;
	}
	
	/**
	 * Get open transfer orders to ship whose number matches searchText.
	 */
	@Override
	public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
			throws ServerActionException {
		// The search text, first index and page length are forwarded unchanged, and the server
		// decides what counts as a match.
		return WarehouseServerActionManager.getInstance().findOpenTransferOrderForShipper(searchText, firstIndex, length);
	}

	/**
	 * Get count of open transfer orders to ship whose number matches searchText.
	 */
	@Override
	public int getCountOnQuickSearch(String searchText) throws ServerActionException {
		// Meant to be used with the same search text as getDataOnQuickSearch so the count matches
		// the pages returned.
		return WarehouseServerActionManager.getInstance().getOpenTransferOrderForShipperCount(searchText);
	}

	/**
	 * Get search message title.
	 * @param searchText.
	 * @return search message title.
	 */
	@Override
	public String getQuickSearchTitle(String searchText) {
		// The title is a fixed localized string, and searchText is ignored.
		return WareHouseUtil.getString("TransferOrderHomeSearchTransferOrderToShipPane.2SearchTransferOrder");
	}

	/**
	 * Created along with the instance, and separate from the manager returned by each
	 * createActionManager call.
	 */
	TransferOrderActionManager actionManager = new TransferOrderActionManager(this);
}
