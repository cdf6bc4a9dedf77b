/*
 * Home-page search pane that finds RTV shippers by PO number. Its text field starts with a yearly
 * search prefix built from "P". A search opens a paged RtvShipperListResultListUI. That list's
 * normal paging uses the text that was searched, and its quick search uses whatever text is typed
 * into the list itself.
 */
package bb.gui.ware.shipping.rtvshipper;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class RTVItemShippingHomeByPONumberSearchPane extends HomePageSingleTextFieldSearchPane
{

	public RTVItemShippingHomeByPONumberSearchPane()
	{
		super(WareHouseUtil.getString("RTVItemShippingHomeByRTVShipperNumberSearchPane.SearchRTVShipperbyPO"), true);
		// The field is prefilled so the user only has to type the rest of the PO number.
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("P"));
	}

	protected ClientUI getSearchResultUI(final String input) throws ServerActionException
	{
		// queryFromServer and getTotalCount use the captured input, so paging stays tied to the
		// original search. The quick-search overrides run the same two server lookups on the new
		// searchText.
		RtvShipperListResultListUI ui = new RtvShipperListResultListUI(){

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
			{
				return WarehouseServerActionManager.getInstance().findRtvShipperListResultsByPONumber(input, firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException
			{
				return WarehouseServerActionManager.getInstance().getRtvShipperListResultsCountByPONumber(input);
			}

			public int getCountOnQuickSearch(String searchText) throws ServerActionException
			{
				return WarehouseServerActionManager.getInstance().getRtvShipperListResultsCountByPONumber(searchText);
			}
			
			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException
			{
				return  WarehouseServerActionManager.getInstance().findRtvShipperListResultsByPONumber(searchText, firstIndex, length);
			}
		};
		// Title and header get the same text: the label, a space, the input, then a double quote
		// and a period. For input X1 this gives the label followed by " X1\".".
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
