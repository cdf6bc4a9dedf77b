/*
 * Offers a home-page text field that looks up RTV shippers by purchase-order number on the
 * warehouse server and returns a paged list UI. The anonymous list UI has two query paths.
 * queryFromServer and getTotalCount reuse the number captured when the search ran. The
 * quick-search pair uses whatever text a later quick search supplies. Both paths call the same
 * count and find methods.
 */
package bb.gui.ware.shipping.rtvshipper;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class RTVShippingHomeByPONumberSearchPane extends
		HomePageSingleTextFieldSearchPane {

	public RTVShippingHomeByPONumberSearchPane() {

		super(
				WareHouseUtil
						.getString( "RTVShippingHomeByPONumberSearchPane.SearchRTVShipperbyPO" ), //$NON-NLS-1$
				true );
	}

	protected ClientUI getSearchResultUI( final String input )
			throws ServerActionException {

		RtvShipperListResultListUI ui = new RtvShipperListResultListUI() {

			// firstIndex and length are passed straight through, so the server returns one page at
			// a time.
			public Collection queryFromServer( int firstIndex, int length )
					throws ServerActionException {

				return WarehouseServerActionManager.getInstance()
						.findRtvShipperListResultsByPONumber( input, firstIndex,
								length );
			}

			public int getTotalCount() throws ServerActionException {

				return WarehouseServerActionManager.getInstance()
						.getRtvShipperListResultsCountByPONumber( input );
			}

			// Uses the quick-search text rather than the captured input, which lets the same list
			// be refiltered without a new pane.
			public int getCountOnQuickSearch( String searchText )
					throws ServerActionException {

				return WarehouseServerActionManager.getInstance()
						.getRtvShipperListResultsCountByPONumber( searchText );
			}

			public Collection getDataOnQuickSearch( String searchText,
					int firstIndex, int length ) throws ServerActionException {

				return WarehouseServerActionManager.getInstance()
						.findRtvShipperListResultsByPONumber( searchText,
								firstIndex, length );
			}
		};
		// For input 4500 the title is the localized prefix followed by 4500, a double quote and a
		// period; the header gets the same text.
		ui.setTitle( WareHouseUtil
				.getString( "RTVShippingHomeByPONumberSearchPane.SearchRTVShipperbyPO" ) + input //$NON-NLS-1$
				+ "\"." ); //$NON-NLS-1$
		ui.setHeaderTitle( WareHouseUtil
				.getString( "RTVShippingHomeByPONumberSearchPane.SearchRTVShipperbyPO" ) + input //$NON-NLS-1$
				+ "\"." ); //$NON-NLS-1$
		return ui;
	}
}
