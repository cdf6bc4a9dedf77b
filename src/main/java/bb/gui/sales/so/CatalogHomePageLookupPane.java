/*
 * Looks up one catalog by the ID typed into a single search field and returns its detail window.
 * If none is found, it shows a no-data message and returns null.
 */
package bb.gui.sales.so;

import bb.common.CatalogVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

/**
 *目录查询界面
 */
public class CatalogHomePageLookupPane extends HomePageSingleTextFieldSearchPane {

	public CatalogHomePageLookupPane() {
		super(SalesUtil.getString("CatalogHomePageLookupPane.2LookUpCatalog"), false);
	}

	protected ClientUI getSearchResultUI(String input)
			throws ServerActionException {
		CatalogVO vo = null;
		
		try{
			// If the call throws, vo stays null, so the not-found message is
			// shown and no detail window opens.
			vo = SalesServerActionManager.getInstance().getCatalog(input);
		}catch(ServerActionException ex){
			ClientUtil.showException(ex);
		}
		
		// Reached with null both when the server finds no catalog and after a failed call has
		// already been reported above.
		if (vo == null) {
			String msg = AccountingUtil.getString("APCashierHomePageCheckLookupPane.NoData");
			CommonUI.showMessage(this, msg);
			return null;
		}
		CatalogDetailUI ui = new CatalogDetailUI();
		ui.setVO(vo);
		// Replaces the title that setVO set, which included the catalog ID, with the bare label.
		ui.setTitle(SalesUtil.getString("CatalogHomePageLookupPane.Catalog"));
		return ui;
	}
}
