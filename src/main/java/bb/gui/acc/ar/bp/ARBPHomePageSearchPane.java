/*
 * Home-page search box that lists boilerplates whose id matches the typed text. The returned list
 * fills its own search field with that text. Its paging queries use the captured input, while
 * later quick searches use whatever text is then in the list's search field.
 */
package bb.gui.acc.ar.bp;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class ARBPHomePageSearchPane extends HomePageSingleTextFieldSearchPane
{
	public ARBPHomePageSearchPane() 
	{
		super(AccountingUtil.getString("ARBPHomePageSearchPane.2Search"), true);
	}

	@Override
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException 
	{		
		ARBPListUI ui = new ARBPListUI() 
		{				
			{
				super.getOperationPane().setSearchText(input);
			}
			@Override
			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
				return AccountingServerActionManager.getInstance()
					.findArBPByBPId(searchText, firstIndex, length);
			}
			@Override
			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				return AccountingServerActionManager.getInstance()
					.getArBPCountByBPId(searchText);
			}
			// Uses the final input captured from this pane, not the list's search field, so plain
			// paging keeps the first search even after the field is edited.
			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return AccountingServerActionManager.getInstance()
						.findArBPByBPId(input, firstIndex, maxLength);
			}
			@Override
			public int getTotalCount() throws ServerActionException {
				return AccountingServerActionManager.getInstance()
						.getArBPCountByBPId(input);
			}
		};
		
		ui.setTitle(AccountingUtil.getString("ARBPHomePageSearchPane.ARBoilerplate"));
		ui.setHeaderTitle(AccountingUtil.getString("ARBPHomePageSearchPane.ARBoilerplate"));
		return ui;	
	}
}
