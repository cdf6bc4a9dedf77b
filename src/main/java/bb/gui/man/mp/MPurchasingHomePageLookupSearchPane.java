/*
 * Opens one manufacturing purchase order looked up by the number typed into the pane. The number
 * goes to the server as entered. A null result shows a not-found message that includes the input,
 * and a found order is placed in a new purchase order screen. Server errors are shown to the user
 * and also end with null, so no screen opens.
 */
package bb.gui.man.mp;

import bb.common.PurchaseOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.MPurchaseOrderUI;
import bb.gui.pur.po.PurchaseOrderUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class MPurchasingHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {
	public MPurchasingHomePageLookupSearchPane() {
		super(ManufacturingUtil.getString("MPurchaseOrderHomePageLookupSearchPane.Super"), false);
		this.getTextField().setText("MP");
	}

	protected ClientUI getSearchResultUI(String input) throws ServerActionException {
		try {
			PurchaseOrderVO vo = ManServerActionManager.getInstance().getPurchaseOrderByPoNumber(input);
			if (null == vo) {
				CommonUI.showMessage(this, PurchasingUtil.getString("PurchaseOrderHomePageLookupSearchPane.NoFound", input));
				return null;
			}

			PurchaseOrderUI ui = new MPurchaseOrderUI();
			ui.setVO(vo);

			return ui;
		} catch (ServerActionException ex) {
			ClientUtil.showException(ex);
			return null;
		}
	}
}
