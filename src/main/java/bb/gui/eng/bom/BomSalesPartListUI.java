package bb.gui.eng.bom;

import bb.common.BillWithPartInfoResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.sales.so.SalesPartListUI;
import bb.gui.server.EngServerActionManager;

/**
 * The sales part list of the bill shown on the bill screen, read when the screen opens.
 */
public class BomSalesPartListUI extends SalesPartListUI {

	public BomSalesPartListUI(BillWithPartInfoResult bill) {
		super();
		try {
			setVO(EngServerActionManager.getInstance().getBillSalesResult(bill.getBillPk()));
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		}
	}
}
