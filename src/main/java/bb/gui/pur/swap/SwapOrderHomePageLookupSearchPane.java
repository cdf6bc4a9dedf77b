/*
 * Looks up one swap order by its number and opens it in a SwapOrderUI; the text field starts as
 * "SW".
 */
package bb.gui.pur.swap;

import bb.common.SwapOrderVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class SwapOrderHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {
	
	public SwapOrderHomePageLookupSearchPane () {
		super(PurchasingUtil.getString("SwapOrderHomePageLookupSearchPane.Super"),false);
		this.getTextField().setText("SW");
	}

	@Override
	protected ClientUI getSearchResultUI( String searchString ) throws ServerActionException {
		SwapOrderVO vo = PurchasingServerActionManager.getInstance().getSwapOrderVOBySwapNumber(searchString);
		if (vo==null){
			CommonUI.showMessage(this, PurchasingUtil.getString("SwapOrderHomePageLookupSearchPane.NoFound", searchString));
		    return null;
		}
		SwapOrderUI ui = new SwapOrderUI();
		ui.setVO(vo);
		return ui;
	}
}
