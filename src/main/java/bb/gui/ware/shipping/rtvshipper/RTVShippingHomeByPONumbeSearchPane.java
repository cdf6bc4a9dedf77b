/*
 * Offers a home-page text field that looks up RTV shippers by purchase-order number through the
 * purchasing server. getSearchResultUI captures the typed number in an anonymous list UI, and
 * every query that UI makes reuses that number.
 */
package bb.gui.ware.shipping.rtvshipper;

import bb.common.RtvShipperItemListResult;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import twaver.table.TTable;

public class RTVShippingHomeByPONumbeSearchPane extends
		HomePageSingleTextFieldSearchPane {

	public RTVShippingHomeByPONumbeSearchPane() {

		super(
				WareHouseUtil
						.getString( "RTVShippingHomeByPONumbeSearchPane.2SearchRTVShipperbyPO" ) //$NON-NLS-1$
				, true );
	}

	protected ClientUI getSearchResultUI( final String input )
			throws ServerActionException {

		RtvShipperListResultListUI ui = new RtvShipperListResultListUI() {

			public Collection queryFromServer( int firstIndex, int length )
					throws ServerActionException {

				return PurchasingServerActionManager.getInstance()
						.getRtvShipperByPoNumber( input );
			}

			public int getTotalCount() throws ServerActionException {

				return Integer.MAX_VALUE;
			}

			// Overrides the parent's row class with the item-result class, matching the item-table
			// XML loaded in createTable.
			protected Class getVOClass() {

				return RtvShipperItemListResult.class;
			}

			protected TTable createTable() {

				return new HyperElementTable(
						"/bb/gui/conf/resource/RtvShipperItemListResult.xml" );
			}
		};
		// Both title and header are the localized prefix, then the typed number, then a closing
		// double quote and a period.
		ui.setTitle( WareHouseUtil
				.getString( "RTVShippingHomeByRTVShipperNumbeSearchPane.SearchRTVShipperbyRTVShipper" ) //$NON-NLS-1$
				+ input + "\"." ); //$NON-NLS-1$
		ui.setHeaderTitle( WareHouseUtil
				.getString( "RTVShippingHomeByRTVShipperNumbeSearchPane.SearchRTVShipperbyRTVShipper" ) //$NON-NLS-1$
				+ input + "\"." ); //$NON-NLS-1$
		return ui;
	}
}
