/*
 * Looks up a single asset by the typed text, treated as its primary key, and returns an AssetUI
 * filled with it. If nothing matches, it shows a no-data message, and a server error is displayed
 * to the user; both cases return null.
 */
package bb.gui.acc.asset;

import bb.common.AssetVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class AssetHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {
	public AssetHomePageLookupSearchPane() {
		super(AccountingUtil.getString("AssetHomePageLookupSearchPane.SearchButton"), false);
	}

	protected ClientUI getSearchResultUI(String input) throws ServerActionException {
		try {
			AssetVO vo = AccountingServerActionManager.getInstance().findAssetByPk(input);
			if (vo == null) {
				CommonUI.showNoData(this);
				return null;
			}
			
			AssetUI ui = new AssetUI();
			ui.setVO(vo);
			
			return ui;
		} catch (ServerActionException re) {
			ClientUtil.showException(this, re);
			return null;
		}
	}

}
