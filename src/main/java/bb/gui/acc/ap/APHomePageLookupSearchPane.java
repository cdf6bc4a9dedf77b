/*
 * Looks up one payable by the number typed into a single text field and opens it in a detail view.
 * The number's prefix decides whether that is the debit memo view or the plain payable view. The
 * field starts filled with a year-based AP prefix.
 */
package bb.gui.acc.ap;

import bb.common.AccountsPayableVO;
import bb.common.BB2Util;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.dm.DMDetailUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class APHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {
	public APHomePageLookupSearchPane() {
		super(AccountingUtil.getString("APHomePageLookupSearchPane.LookupPayable"), false);
		this.getTextField().setText(ClientUtil.getSearchPrefixWithYear("AP"));
	}

	@Override
	protected ClientUI getSearchResultUI(String input) throws ServerActionException {
		// When nothing matches, this shows the no-data notice and returns null instead of a UI.
		AccountsPayableVO vo = AccountingServerActionManager.getInstance().findAPByPk(input);
		if (vo == null) {
			CommonUI.showNoData(this);
			return null;
		}
		// payables numbered with the debit memo prefix open in the debit memo view
		if (BB2Util.isNotEmptyString(vo.getApNumber())
				&& vo.getApNumber().toUpperCase().startsWith(CompanySettingServerActionManager.getInstance().getCompanySettings().getDmPrefix())) {
			// Only the payable number is upper-cased before the match, so the company's debit memo
			// prefix must already be upper case to match.
			DMDetailUI dmUI = new DMDetailUI();
			dmUI.setVO(vo);
			return dmUI;
		} else {
			APDetailUI ui = new APDetailUI();
			ui.setVO(vo);
			return ui;
		}
	}
}
