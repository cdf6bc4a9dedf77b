package bb.gui.sales.rma;

import bb.common.ReturnMaterialAuthorizationVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

/**
 * Opens one RMA directly by its full number instead of showing a list.
 */
public class RmaHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {

	public RmaHomePageLookupSearchPane() {
		super(SalesUtil.getString("RmaHomePageLookupSearchPane.Super"), false); //NOI18N
		// Pre-filled with the RMA prefix only, without a year.
		getTextField().setText("RMA"); //NOI18N
	}

	/**
	 * Returns null when no RMA matches, after showing a message; a failed server call is
	 * passed on to the caller.
	 */
	protected ClientUI getSearchResultUI(String input) throws ServerActionException {
		try {
			ReturnMaterialAuthorizationVO vo = SalesServerActionManager.getInstance().findRmaById(input);
			if (vo == null) {
				CommonUI.showMessage(this, SalesUtil.getString("RmaHomePageLookupSearchPane.NoRMAwithnumber0found", input)); //NOI18N
				return null;
			} else {
				RmaUI ui = new RmaUI();
				ui.setVO(vo);
				return ui;
			}
		} catch (ServerActionException ex) {
			ex.printStackTrace();
			throw ex;
		}
	}
}
