/*
 * Looks up one swap shipper by the number typed into a home-page search box and opens its detail
 * window. An AbstractDetailThread does the work: queryFromServer fetches the record from the
 * warehouse server, and actionPerformed receives that result and shows either a
 * SwapShipperDetailUI or a no-data notice.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.SwapShipperVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

public class SwapHomePageLookupSwapShipperPane extends HomePageSingleTextFieldSearchPane {
	
	public SwapHomePageLookupSwapShipperPane() {
		super(WareHouseUtil.getString("SwapHomePageLookupSwapShipperPane.2LookupSwapShipper"),false);
		// The field starts out holding the literal prefix "SWS".
		getTextField().setText("SWS");
	}
	/*(non-Javadoc)
	 * @see bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane#getSearchResultUI(java.lang.String)
	 */
	@Override
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		// The input parameter is final because the anonymous thread captures it for the server
		// query.
		AbstractDetailThread thread = new AbstractDetailThread(this) {
			/* (non-Javadoc)
			 * @see bb.gui.swing.AbstractDetailThread#actionPerformed(java.lang.Object)
			 */
			public void actionPerformed(Object obj) throws Exception {
				// Any result that is not a SwapShipperVO falls to the no-data notice, including
				// null, since instanceof is false for null.
				if (obj instanceof SwapShipperVO) {
					SwapShipperVO vo=(SwapShipperVO) obj;
					SwapShipperDetailUI ui= new SwapShipperDetailUI();
					ui.setVO(vo);
					ui.setVisible();
				} else {
					CommonUI.showNoData(SwapHomePageLookupSwapShipperPane.this);
				}
			}
			/* (non-Javadoc)
			 * @see bb.gui.swing.AbstractDetailThread#queryFromServer()
			 */
			public Object queryFromServer() throws ServerActionException {
				return WarehouseServerActionManager.getInstance().getSwapShipperVO(input);
			}
			
		};
		thread.execute();
		// Returns null because the thread opens the detail window itself instead of handing a UI
		// back to the home page.
		return null;
	}

	
}
