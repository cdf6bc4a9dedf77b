/*
 * Abstract list base for AR payments whose quick search matches payment numbers on the server with
 * a like query. Count and page calls receive the same text, so paging matches the reported total,
 * and the title puts a payment label before the search text.
 */
package bb.gui.acc.arcashier;

import bb.common.AccountReceivablePaymentVO;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.server.AccountingServerActionManager;

import java.util.Collection;

public abstract class ARPaymentListUI extends AbstractListUI {

	protected Class getVOClass() {
		return AccountReceivablePaymentVO.class;
	}
	
	public int getCountOnQuickSearch(String searchText) throws ServerActionException {
		return AccountingServerActionManager.getInstance()
			.getARPaymentsCountByPaymentNumberLike(searchText);
	}
	
	public Collection getDataOnQuickSearch(String searchText, int firstIndex, int maxLength) 
		throws ServerActionException {
		return AccountingServerActionManager.getInstance()
			.findARPaymentsByPaymentNumberLike(searchText, firstIndex, maxLength);
	}

	public String getQuickSearchTitle(String searchText) {
		return AccountingUtil.getString("ARCashierHomePagePaymentSearchPane.ARPayment") + " " + searchText;
	}

}
