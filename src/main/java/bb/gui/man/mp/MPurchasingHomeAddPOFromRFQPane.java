/*
 * Turns a request-for-quote number typed into the pane into a new manufacturing purchase order and
 * opens it. getSearchResultUI first runs checkPassed, which shows a message and stops when the
 * entry is empty or the server does not know the RFQ. Only then does it ask the server to create
 * the order, reload it by its number and place it in a new purchase order screen. A server error
 * during creation is shown to the user, and null is returned so no screen opens.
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
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class MPurchasingHomeAddPOFromRFQPane extends HomePageSingleTextFieldSearchPane {
	public MPurchasingHomeAddPOFromRFQPane() {
		super(ManufacturingUtil.getString("MPurchaseOrderHomePageAddPOFromRFQPane.Super"), false);
		// The field starts with the prefix, so the user types only the rest of the number.
		this.getTextField().setText("MRFQ");
	}

	protected ClientUI getSearchResultUI(String rfqNumber) throws ServerActionException {
		// checkPassed runs outside the try, so a server error from the existence check propagates
		// to the caller instead of being shown here.
		if (checkPassed(rfqNumber) == false)
			return null;

		try {
			PurchaseOrderVO vo = ManServerActionManager.getInstance().addPurchaseOrderFromRequestForQuote(rfqNumber);
			if (null == vo)
				return null;
			// The created order is fetched again by its number, and that fetched copy is what the
			// screen displays.
			vo = ManServerActionManager.getInstance().getPurchaseOrderByPoNumber(vo.getPurchaseOrderNumber());
			PurchaseOrderUI ui = new MPurchaseOrderUI();
			ui.setVO(vo);

			return ui;
		} catch (ServerActionException ex) {
			ClientUtil.showException(ex);
			return null;
		}
	}

	/**
	 * @return true if passed
	 */
	private boolean checkPassed(String rfqNumber) throws ServerActionException {
		if ((null == rfqNumber) || rfqNumber.equals("")) {
			CommonUI.showMessage(this, PurchasingUtil.getString("PurchaseOrderHomePageAddPOFromRFQPane.MissingRFQNumberMessage"));
			return false;
		}

		boolean isExistent = PurchasingServerActionManager.getInstance().isRequestForQuoteExistent(rfqNumber);
		if (!isExistent) {
			CommonUI.showMessage(this, PurchasingUtil.getString("PurchaseOrderHomePageAddPOFromRFQPane.RFQNotExistMessage", rfqNumber));
			return false;
		}

		return true;
	}
}
