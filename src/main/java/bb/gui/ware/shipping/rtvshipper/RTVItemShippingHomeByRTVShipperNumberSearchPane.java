/*
 * Home-page search pane for RTV shippers. It uses the same PO-number label and the same PO-number
 * server lookups as the PO search pane, but does not prefill its text field. A search opens a
 * paged RtvShipperListResultListUI. Its normal paging is bound to the searched text, and its quick
 * search is bound to the text typed in the list.
 */
package bb.gui.ware.shipping.rtvshipper;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class RTVItemShippingHomeByRTVShipperNumberSearchPane extends HomePageSingleTextFieldSearchPane
{
	public RTVItemShippingHomeByRTVShipperNumberSearchPane()
	{
		super(WareHouseUtil.getString("RTVItemShippingHomeByRTVShipperNumberSearchPane.SearchRTVShipperbyPO"), true);
	}

	@Override
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException
	{
		// Paging and count use the captured input, so moving between pages repeats the original
		// search.
		RtvShipperListResultListUI ui = new RtvShipperListResultListUI(){

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
			{
				return WarehouseServerActionManager.getInstance().findRtvShipperListResultsByPONumber(input, firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException
			{
				return WarehouseServerActionManager.getInstance().getRtvShipperListResultsCountByPONumber(input);
			}

			// Quick search ignores input and runs the same PO-number count and lookup on the newly
			// typed text.
			public int getCountOnQuickSearch(String searchText) throws ServerActionException
			{
				return WarehouseServerActionManager.getInstance().getRtvShipperListResultsCountByPONumber(searchText);
			}
			
			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException
			{
				return  WarehouseServerActionManager.getInstance().findRtvShipperListResultsByPONumber(searchText, firstIndex, length);
			}
		};
		// The title and header are built identically from the PO label, a space, the input, and a
		// closing double quote and period.
		ui.setTitle(
				WareHouseUtil.getString(
						"RTVItemShippingHomeByRTVShipperNumberSearchPane.RTVShipperbyPO") + " "
						+ input + "\".");
		ui.setHeaderTitle(
				WareHouseUtil.getString(
						"RTVItemShippingHomeByRTVShipperNumberSearchPane.RTVShipperbyPO") + " "
						+ input + "\".");
		return ui;
	}

}
