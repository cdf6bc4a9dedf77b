/*
 * Offers a home-page text field that lists RTV shippers for a vendor ID, using the warehouse
 * server and a paged list UI. The captured ID drives queryFromServer and getTotalCount. The
 * quick-search methods substitute the text of a later quick search but call the same count and
 * find methods. Each count and its pages therefore always refer to the same vendor text.
 */
package bb.gui.ware.shipping.rtvshipper;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class RTVShippingHomeByVendorIDSearchPane extends
		HomePageSingleTextFieldSearchPane {

	public RTVShippingHomeByVendorIDSearchPane() {

		super(
				WareHouseUtil
						.getString( "RTVShippingHomeByVendorIDSearchPane.SearchRTVShipperbyVendorID" ), //$NON-NLS-1$
				true );
	}

	protected ClientUI getSearchResultUI( final String input )
			throws ServerActionException {

		RtvShipperListResultListUI ui = new RtvShipperListResultListUI() {

			// Page start and length come from the list UI; the server returns only that slice for
			// the captured vendor ID.
			public Collection queryFromServer( int firstIndex, int length )
					throws ServerActionException {

				return WarehouseServerActionManager.getInstance()
						.findRtvShipperListResultsByVendorID( input,
								firstIndex, length );
			}

			public int getTotalCount() throws ServerActionException {

				return WarehouseServerActionManager.getInstance()
						.getRtvShipperListResultsCountByVendorID( input );
			}

			// Counts with the quick-search text instead of the captured ID, so a quick search
			// resizes the list for its own filter.
			public int getCountOnQuickSearch( String searchText )
					throws ServerActionException {

				return WarehouseServerActionManager.getInstance()
						.getRtvShipperListResultsCountByVendorID( searchText );
			}

			public Collection getDataOnQuickSearch( String searchText,
					int firstIndex, int length ) throws ServerActionException {

				return WarehouseServerActionManager.getInstance()
						.findRtvShipperListResultsByVendorID( searchText,
								firstIndex, length );
			}
		};
		// For vendor V100 both title and header become the localized prefix, V100, a double quote
		// and a period.
		ui.setTitle( WareHouseUtil
				.getString( "RTVShippingHomeByVendorIDSearchPane.SearchRTVShipperbyVendorID" ) + input //$NON-NLS-1$
				+ "\"." ); //$NON-NLS-1$
		ui.setHeaderTitle( WareHouseUtil
				.getString( "RTVShippingHomeByVendorIDSearchPane.SearchRTVShipperbyVendorID" ) + input //$NON-NLS-1$
				+ "\"." ); //$NON-NLS-1$
		return ui;
	}
}
