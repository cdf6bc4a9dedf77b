/*
 * Looks up one customer RFQ from the typed input. When the server returns null, it shows a "does
 * not exist" message and returns null. Otherwise it opens a CRfqUI holding the result.
 */
package bb.gui.sales.quote;

import bb.common.SGCustRequestForQuoteResult;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

/**
 * 
 * Look Up easy SGCustomerRFQ by input number
 * 
 */
public class QuoteHomePageCRfqLookupPane extends HomePageSingleTextFieldSearchPane {

	public QuoteHomePageCRfqLookupPane() {
		super(SalesUtil.getString("QuoteHomePageByPNSearchPane.2LookUpCustomerRFQ"), false);
	}

	@Override
	protected ClientUI getSearchResultUI(String input) throws ServerActionException {
		SGCustRequestForQuoteResult vo = SalesServerActionManager.getInstance().getSGCustRequestForQuoteResult(input);
		if (vo == null) {
			CommonUI.showMessage(
					this,
					SalesUtil.getString("QuoteHomePageByPNSearchPane.CustomerRFQ") + input
							+ SalesUtil.getString("QuoteHomePageByPNSearchPane.doesnotexist"));
			return null;
		} else {
			CRfqUI ui = new CRfqUI();
			ui.setVO(vo);
			return ui;
		}
	}
}
