/*
 * Home-page pane that lists swap shippers matching the typed number, with the field prefilled by
 * ClientUtil's year-based "SWS" prefix. The returned list UI pages its rows through
 * queryFromServer and sizes itself with getTotalCount. Both calls send the same filter: the input,
 * status "OPEN", and every other criterion empty or null.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class ReceivingHomeSearchSwapShipperPane extends
		HomePageSingleTextFieldSearchPane {
	
	public ReceivingHomeSearchSwapShipperPane(){
		super(WareHouseUtil.getString("ReceivingHomeSearchSwapShipperPane.2SearchSwapShipper"),true);
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("SWS"));
	}

	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		SwapReceivingListUI ui = new SwapReceivingListUI(){
			
			// firstIndex and length come from the list's paging; the filter here must match
			// getTotalCount's or the page count and the rows would disagree.
			public Collection queryFromServer(int firstIndex, int length)throws ServerActionException{
				return WarehouseServerActionManager.getInstance().findSwapShippers(input, "", "", "OPEN", "", "","", null,
						null, firstIndex, length);
			}
			
			public int getTotalCount()throws ServerActionException{
				return WarehouseServerActionManager.getInstance().getSwapShippersCount(input, "", "", "OPEN", "", "","", null,
						null);
			}
			
			public String getHeaderTitle() {			
				return WareHouseUtil.getString("ReceivingHomeSearchSwapShipperPane.2SearchSwapShipper");
			}
		};
		return ui;
	}
}
