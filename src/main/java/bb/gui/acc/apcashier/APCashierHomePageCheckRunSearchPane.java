/*
 * Searches AP check runs by a single text field and returns a paged list of check runs whose
 * number matches the input through the server's Like queries. The field starts filled with
 * ClientUtil.getSearchPrefixWithYear("CHECK_RUN"), and the user edits that prefix before
 * searching.
 */
package bb.gui.acc.apcashier;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class APCashierHomePageCheckRunSearchPane extends HomePageSingleTextFieldSearchPane
{
	
	public APCashierHomePageCheckRunSearchPane()
	{
		super(AccountingUtil.getString("APCashierHomePageCheckRunSearchPane.2SearchCheckRun"), true);
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("CHECK_RUN"));
	}
	
	protected ClientUI getSearchResultUI(final String input)
	throws ServerActionException
	{
		// The parameter input is final so the anonymous list can keep it. The count and each page
		// request then use the same text.
		APCheckRunListUI ui = new APCheckRunListUI()
		{
			public Collection queryFromServer(int firstIndex, int length)
			throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().findAPCheckRunsByCheckRunNumberLike(input, firstIndex, length);
			}
	
			public int getTotalCount()
			throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().getAPCheckRunsCountByCheckRunNumberLike(input);
			}
		};
		return ui;
	}
}
