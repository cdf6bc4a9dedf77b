/*
 * Offers a home-page text field that lists RTV shippers by who shipped them, using the warehouse
 * server and a paged list UI. queryFromServer and getTotalCount query with the name captured when
 * the search ran. The quick-search methods take the text of a later quick search and send it to
 * the same two server methods. This keeps the count and the pages consistent on both paths.
 */
package bb.gui.ware.shipping.rtvshipper;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class RTVShippingHomeByShippedBySearchPane extends
		HomePageSingleTextFieldSearchPane {

	public RTVShippingHomeByShippedBySearchPane() {

		super(
				WareHouseUtil
						.getString( "RTVShippingHomeByShippedBySearchPane.SearchRTVShipperShippedby" ), //$NON-NLS-1$
				true );
	}

	protected ClientUI getSearchResultUI( final String input )
			throws ServerActionException {

		RtvShipperListResultListUI ui = new RtvShipperListResultListUI() {

			// Forwards the list UI's page start and length, so only one page of shippers is
			// fetched per call.
			public Collection queryFromServer( int firstIndex, int length )
					throws ServerActionException {

				return WarehouseServerActionManager.getInstance()
						.findRtvShipperListResultsByShippedBy( input,
								firstIndex, length );
			}

			public int getTotalCount() throws ServerActionException {

				return WarehouseServerActionManager.getInstance()
						.getRtvShipperListResultsCountByShippedBy( input );
			}

			public int getCountOnQuickSearch( String searchText )
					throws ServerActionException {

				return WarehouseServerActionManager.getInstance()
						.getRtvShipperListResultsCountByShippedBy( searchText );
			}

			// Paged data for a quick search; it pairs with getCountOnQuickSearch, which counts the
			// same text.
			public Collection getDataOnQuickSearch( String searchText,
					int firstIndex, int length ) throws ServerActionException {

				return WarehouseServerActionManager.getInstance()
						.findRtvShipperListResultsByShippedBy( searchText,
								firstIndex, length );
			}
		};
		// The title and header both read as the localized prefix followed by the typed name, a
		// double quote and a period.
		ui.setTitle( WareHouseUtil
				.getString( "RTVShippingHomeByShippedBySearchPane.SearchRTVShipperShippedby" ) + input //$NON-NLS-1$
				+ "\"." ); //$NON-NLS-1$
		ui.setHeaderTitle( WareHouseUtil
				.getString( "RTVShippingHomeByShippedBySearchPane.SearchRTVShipperShippedby" ) + input //$NON-NLS-1$
				+ "\"." ); //$NON-NLS-1$
		return ui;
	}
}
