/*
 * Looks up one general ledger entry by the key typed into a text field that starts out holding
 * "GL". A match opens GLDetailUI in the style reported by GLActionManager.isCNglStyle. No match
 * shows a no-data message and returns null.
 */
package bb.gui.acc.gl;

import bb.common.GeneralLedgerVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class GLHomePageLookUpTrans extends HomePageSingleTextFieldSearchPane {

	public GLHomePageLookUpTrans() {
		super(AccountingUtil.getString("GLHomePageLookUpTrans.2LookUpGLTransactionbyTrans"), false);
		getTextField().setText("GL");
	}

	public ClientUI getSearchResultUI(String input) throws ServerActionException {
		GeneralLedgerVO vo = AccountingServerActionManager.getInstance().getGeneralLedgerByPk(input);
		if (vo != null) {
			// The style flag is read on each lookup, not when the pane is built.
			GLDetailUI ui = new GLDetailUI(GLActionManager.isCNglStyle());
			ui.setVO(vo);
			return ui;
		} else {
			CommonUI.showNoData(this);
			return null;
		}
	}
}
