/*
 * Looks up one PA record by the key typed into a single text field, which starts out filled with
 * the "PA" search prefix from ClientUtil.getSearchPrefixWithYear. If the server finds nothing, a
 * no-data notice is shown and null is returned; otherwise an APDetailUI is loaded with the record.
 */
package bb.gui.acc.pa;

import bb.common.AccountsPayableVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ap.APDetailUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class PAHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {
	public PAHomePageLookupSearchPane() {
		super(AccountingUtil.getString("PAHomePageLookupSearchPane.LookupPA"), false);
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("PA"));
	}

	public ClientUI getSearchResultUI(String input) throws ServerActionException {
		AccountsPayableVO vo = AccountingServerActionManager.getInstance().findEPByPk(input);
		if (vo == null) {
			CommonUI.showNoData(this);
			return null;
		}
		APDetailUI ui = new APDetailUI(true);
		ui.setVO(vo);
		return ui;
	}

}
