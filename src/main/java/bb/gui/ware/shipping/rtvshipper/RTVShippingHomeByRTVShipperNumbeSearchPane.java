/*
 * Offers a home-page text field that opens one RTV shipper's detail window by its shipper number
 * instead of showing a result list. getSearchResultUI starts a background detail thread. The
 * thread fetches the shipper from the warehouse server, then opens RTVShipperDetailUI with it, or
 * shows a no-data message when no shipper object comes back.
 */
package bb.gui.ware.shipping.rtvshipper;

import bb.common.RtvShipperVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.shipping.RTVShipperDetailUI;

public class RTVShippingHomeByRTVShipperNumbeSearchPane extends
		HomePageSingleTextFieldSearchPane {

	public RTVShippingHomeByRTVShipperNumbeSearchPane() {

		super(
				WareHouseUtil
						.getString( "RTVShippingHomeByRTVShipperNumbeSearchPane.RTV" ), //$NON-NLS-1$
				true );
		// Prefills the field with a prefix built from "RTVSH" and the year, and the typed number
		// is appended to it; 18 columns leave room for the full value.
		getTextField().setText( ClientUtil.getSearchPrefixWithYear( "RTVSH" ) ); //$NON-NLS-1$
		getTextField().setColumns( 18 );
	}

	protected ClientUI getSearchResultUI( final String input )
			throws ServerActionException {

		AbstractDetailThread t = new AbstractDetailThread( this ) {

			public void actionPerformed( Object vo ) throws Exception {

				// A null result fails instanceof, so a shipper that is not found lands on the
				// no-data branch.
				if ( vo instanceof RtvShipperVO ) {
					RTVShipperDetailUI ui = new RTVShipperDetailUI();
					ui.setVO( (RtvShipperVO) vo );
					ui.setVisible();
				} else {
					CommonUI.showNoData( RTVShippingHomeByRTVShipperNumbeSearchPane.this );
				}
			}

			public Object queryFromServer() throws ServerActionException {

				RtvShipperVO tempvo = WarehouseServerActionManager
						.getInstance().getRtvShipperById( input );
				return tempvo;
			}
		};
		t.execute();
		// Returns null because the thread displays the outcome itself, so the caller receives no
		// list UI.
		return null;
	}
}
