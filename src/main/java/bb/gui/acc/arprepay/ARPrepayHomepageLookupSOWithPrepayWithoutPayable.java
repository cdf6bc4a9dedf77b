/*
 * Checks a sales order number before starting a payable from that order's prepayment. The number
 * must be more than the bare prefix, the order must exist, its status must not be not-reviewed or
 * cancelled, and a closed order must not already carry an ARP number. When all checks pass it
 * opens the make-payable screen itself and returns no result UI.
 */
package bb.gui.acc.arprepay;

import bb.common.SalesOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.sales.so.SalesOrderActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class ARPrepayHomepageLookupSOWithPrepayWithoutPayable extends HomePageSingleTextFieldSearchPane {

	public ARPrepayHomepageLookupSOWithPrepayWithoutPayable() {
		super(AccountingUtil.getString("ARHomepageLookupSOWithPrepayWithoutPayable.MakeARPrepayforSO"), true);
		// Prefills the year-prefixed "S" prefix; the first check treats that untouched prefix as
		// no input.
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("S"));
	}

	protected ClientUI getSearchResultUI(String input) throws ServerActionException {

		//1. basic check
		if (input == null || input.equalsIgnoreCase(ClientUtil.getSearchPrefixWithYear("S"))) {
			CommonUI.showMessage(this, AccountingUtil.getString("ARHomepageLookupSOWithPrepayWithoutPayable.PleaseInputSalesOrderNumber"));
			return null;
		}

		//2. so existence check
		if (!SalesServerActionManager.getInstance().isSalesOrderExist(input)) {
			CommonUI.showMessage(this, AccountingUtil.getString("ARHomepageLookupSOWithPrepayWithoutPayable.SalesOrderdoesnotexist"));
			return null;
		}

		SalesOrderVO vo = SalesServerActionManager.getInstance().getSalesOrderById(input);

		//3. so status check.
		//status must not be not-reviewed or cancel
		if ("NOT REVIEWED".equalsIgnoreCase(vo.getStatus()) || "CANCELLED".equalsIgnoreCase(vo.getStatus())) {
			CommonUI.showMessage(this, AccountingUtil.getString("ARHomepageLookupSOWithPrepayWithoutPayable.SalesOrderStatusShouldbeOpenorClose"));
			return null;
		}

		// For example, an open order with an ARP number passes, and a closed order with a blank or
		// whitespace ARP passes; only a closed order with a non-blank ARP is stopped.
		if ("CLOSED".equalsIgnoreCase(vo.getStatus()) && (vo.getArpNumber() != null && !"".equals(vo.getArpNumber().trim()))) {
			CommonUI.showMessage(this, AccountingUtil.getString("ARHomepageLookupSOWithPrepayWithoutPayable.SalesOrderSHaveArp", getTextField().getText()));
			return null;
		}

		// The screen is opened here, so null is returned on success as well as on every failed
		// check.
		SalesOrderActionManager.showMakePayableWithSOPrepayUI(this, input);
		return null;
	}

}
