/*
 * Provides a home-page search pane with no inputs that opens an AP list of all open payables. The
 * list pages through them with an unfiltered count and an offset/length query.
 */
package bb.gui.acc.ap;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class APHomePageOpenSearchPane extends HomePageBaseSearchPane
{

	public APHomePageOpenSearchPane()
	{
		super(AccountingUtil.getString("APHomePageOpenSearchPane.APOpen"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException
	{
		APListUI ui = new APListUI()
		{
			@Override
			public int getTotalCount() throws ServerActionException
			{
				// The count and the page query are both unfiltered, so paging covers the same set
				// of rows.
				return AccountingServerActionManager.getInstance().getOpenAPsCount();
			}

			@Override
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().findOpenAPs(firstIndex, length);
			}
		};
        ui.setTitle(AccountingUtil.getString("APHomePageOpenSearchPane.Title"));
        ui.setHeaderTitle(AccountingUtil.getString("APHomePageOpenSearchPane.HeaderTitle") + ".");
		return ui;
	}
}
