/*
 * A home page search that lists open swap orders in a SwapOrderListUI, with the text field
 * prefilled by ClientUtil.getSearchPrefixWithYear("SW").
 */
package bb.gui.pur.swap;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class SwapOrderHomePageBySWOSearchPane extends HomePageSingleTextFieldSearchPane {
	public SwapOrderHomePageBySWOSearchPane() {
		super(PurchasingUtil.getString("SwapOrderHomePageBySWOSearchPane.SearchOPENSWO"), false);
		this.getTextField().setText(ClientUtil.getSearchPrefixWithYear("SW"));//default to search 
	}

	@Override
	protected ClientUI getSearchResultUI( final String searchString ) throws ServerActionException {
		SwapOrderListUI ui = new SwapOrderListUI() {
			{
				super.getOperationPane().setSearchText(searchString);	
			}
			public Collection queryFromServer( int firstIndex,int maxLength ) throws ServerActionException {
				return PurchasingServerActionManager.getInstance().findOpenSwapOrder("",firstIndex,maxLength);
			};
			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance().getOpenSwapOrderCount("");
			}
		};
		ui.setTitle(PurchasingUtil.getString("SwapOrderHomePageBySWOSearchPane.Title"));
		ui.setHeaderTitle(PurchasingUtil.getString("SwapOrderListUI.AllSwapOrdersthatstartwith", searchString));
		return ui;
	}

}
