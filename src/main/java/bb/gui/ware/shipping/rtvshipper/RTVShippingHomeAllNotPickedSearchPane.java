/*
 * Home-page search pane with no input field, listing every RTV shipper whose part the vendor has
 * not picked up. Its result list pages through findVendorNotPickRtvShippers and sizes itself with
 * getVendorNotPickRtvShippersCount. The list header reuses the pane's own label.
 */
package bb.gui.ware.shipping.rtvshipper;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class RTVShippingHomeAllNotPickedSearchPane extends
		HomePageBaseSearchPane
{

	public RTVShippingHomeAllNotPickedSearchPane()
	{
		super(WareHouseUtil
				.getString("RTVShippingHomeAllNotPickedSearchPane.AllRTVShippersVendorNotPickedthePart"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException
	{
		// Only paging, count and header title are overridden here; quick search is left to the
		// base list class.
		RtvShipperListResultListUI ui = new RtvShipperListResultListUI(){

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
			{
				return WarehouseServerActionManager.getInstance().findVendorNotPickRtvShippers(firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException
			{
				return WarehouseServerActionManager.getInstance().getVendorNotPickRtvShippersCount();
			}
			
			// Returning the pane's label keeps the list header identical to the home-page entry
			// the user clicked.
			public String getHeaderTitle() {
				return WareHouseUtil.getString(
						"RTVShippingHomeAllNotPickedSearchPane.AllRTVShippersVendorNotPickedthePart");
			}
			
		};
		return ui;
	}

}
