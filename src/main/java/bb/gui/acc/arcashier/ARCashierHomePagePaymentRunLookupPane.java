/*
 * Looks up a single AR payment run by the key typed into one text field. On a hit it opens a
 * detail UI; on a miss it shows a no-data message instead.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPaymentRunVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class ARCashierHomePagePaymentRunLookupPane extends HomePageSingleTextFieldSearchPane {

	public ARCashierHomePagePaymentRunLookupPane(){
		super(AccountingUtil.getString("ARCashierHomePagePaymentRunLookupPane.2LookUpPaymentRun"), false);
		// The field is prefilled with the year prefix for AR_PAYMENT_RUN.
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("AR_PAYMENT_RUN"));
	}

	protected ClientUI getSearchResultUI(String input)
			throws ServerActionException{
		ARPaymentRunVO vo = AccountingServerActionManager.getInstance().getARPaymentRunByPk(input);
		// On a miss the message is shown and null is returned instead of a UI.
		if(vo==null){
			String msg = AccountingUtil.getString("ARCashierHomePagePaymentRunLookupPane.NoData");
			CommonUI.showMessage(this,msg);
			return null;
		}
		ARPaymentRunDetailUI ui = new ARPaymentRunDetailUI();
		ui.setVO(vo);
		return ui;
	}
}
