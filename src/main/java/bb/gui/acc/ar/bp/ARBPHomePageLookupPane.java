/*
 * Home-page lookup box that opens one boilerplate by its exact id. The typed text is passed as the
 * primary key. A missing record or a server error ends in a message and a null result, so no
 * result window opens.
 */
package bb.gui.acc.ar.bp;

import bb.common.ARBoilerplateVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class ARBPHomePageLookupPane extends HomePageSingleTextFieldSearchPane {

	public ARBPHomePageLookupPane() {
		super(AccountingUtil.getString("ARBPHomePageLookupPane.2LookUp"), false);
	}

	/**
	 * Server errors are caught and shown here, so this method never throws ServerActionException
	 * to its caller even though it declares it.
	 */
	@Override
	protected ClientUI getSearchResultUI(String input) throws ServerActionException {
		try 
		{
			ARBoilerplateVO vo = AccountingServerActionManager.getInstance().getArBPByPk(input);
			
			if(vo==null)
			{
				CommonUI.showMessage(this, AccountingUtil.getString("ARBPHomePageLookupPane.ThisARBPisNoExist"));
				return null;
			}
			
			ARBPDetailUI ui = new ARBPDetailUI();
			ui.setVO(vo);
			return ui;		
		}
		catch (ServerActionException ex) 
		{
			ClientUtil.showException(ex);
			return null;
		}
	}

}
