/*
 * Searches swap orders that are open for shipping, matched against one text input, and returns a
 * paged SwapOrderShipListUI. The same input feeds the count query, the page query and the list's
 * own search box.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class SwapOrderHomePageSearchSwapOrderToShipPane extends HomePageSingleTextFieldSearchPane {
	/**
	 * Constructor
	 */
	public SwapOrderHomePageSearchSwapOrderToShipPane() {
		super(WareHouseUtil.getString("SwapOrderHomePageSearchSwapOrderToShipPane.2SearchSwapOrder"),true);
		// Prefills the field with the prefix that ClientUtil.getSearchPrefixWithYear builds from
		// "SW".
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("SW"));
	}


	@Override
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		SwapOrderShipListUI ui = new SwapOrderShipListUI() {
			
			{
				// This instance initializer runs after the SwapOrderShipListUI constructor
				// finishes. It copies the input into the list's operation pane, so the results
				// screen shows the text it was searched with.
				super.getOperationPane().setSearchText(input);
			}

			/* (non-Javadoc)
			 * @see bb.gui.base.html.list.AbstractStandardQueryUI#getTotalCount()
			 */
			@Override
			public int getTotalCount() throws ServerActionException {
				// The input is captured from the final method parameter and reused for every count
				// and page request.
				return WarehouseServerActionManager.getInstance().getOpenSwapOrderForShipperCount( input);
			}

			/* (non-Javadoc)
			 * @see bb.gui.base.html.list.AbstractStandardQueryUI#queryFromServer(int, int)
			 */
			@Override
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance().findOpenSwapOrderForShipper( input, firstIndex, maxLength);
			}
			
			/* (non-Javadoc)
			 * @see bb.gui.base.html.list.AbstractStandardQueryUI#getHeaderTitle()
			 */
			@Override
			public String getHeaderTitle() {
				return WareHouseUtil.getString("SwapOrderHomePageSearchSwapOrderToShipPane.2SearchSwapOrder");
			}
			
		};
		return ui;
	}

}
