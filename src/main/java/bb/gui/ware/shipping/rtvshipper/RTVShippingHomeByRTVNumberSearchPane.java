/*
 * Offers a home-page text field that looks up RTV shippers by RTV number on the warehouse server
 * and returns a paged list UI. The anonymous list UI answers two kinds of request. queryFromServer
 * and getTotalCount use the number captured when the search ran. getCountOnQuickSearch and
 * getDataOnQuickSearch use the text of a later quick search. Both kinds go to the same pair of
 * server methods.
 */
package bb.gui.ware.shipping.rtvshipper;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class RTVShippingHomeByRTVNumberSearchPane extends
		HomePageSingleTextFieldSearchPane {

	public RTVShippingHomeByRTVNumberSearchPane() {

		super(
				WareHouseUtil
						.getString( "RTVShippingHomeByRTVNumberSearchPane.SearchRTVShipperbyRTV" ), //$NON-NLS-1$
				true );
	}

	protected ClientUI getSearchResultUI( final String input )
			throws ServerActionException {

		RtvShipperListResultListUI ui = new RtvShipperListResultListUI() {

			// The page start and size come from the list UI and are forwarded unchanged.
			public Collection queryFromServer( int firstIndex, int length )
					throws ServerActionException {

				return WarehouseServerActionManager.getInstance()
						.findRtvShipperListResultsByRTVNumber( input,
								firstIndex, length );
			}

			public int getTotalCount() throws ServerActionException {

				return WarehouseServerActionManager.getInstance()
						.getRtvShipperListResultsCountByRTVNumber( input );
			}

			// Same count query as getTotalCount, but keyed on the quick-search text instead of the
			// captured input.
			public int getCountOnQuickSearch( String searchText )
					throws ServerActionException {

				return WarehouseServerActionManager.getInstance()
						.getRtvShipperListResultsCountByRTVNumber( searchText );
			}

			public Collection getDataOnQuickSearch( String searchText,
					int firstIndex, int length ) throws ServerActionException {

				return WarehouseServerActionManager.getInstance()
						.findRtvShipperListResultsByRTVNumber( searchText,
								firstIndex, length );
			}
		};
		// The title and header are the same string: the localized prefix, the typed number, then a
		// double quote and a period.
		ui.setTitle( WareHouseUtil
				.getString( "RTVShippingHomeByRTVNumberSearchPane.SearchRTVShipperbyRTV" ) + input //$NON-NLS-1$
				+ "\"." ); //$NON-NLS-1$
		ui.setHeaderTitle( WareHouseUtil
				.getString( "RTVShippingHomeByRTVNumberSearchPane.SearchRTVShipperbyRTV" ) + input //$NON-NLS-1$
				+ "\"." ); //$NON-NLS-1$
		return ui;
	}
}
