/*
 * Shows the due manufacturer change requests in a paged EcrListUI. The list overrides only the
 * total count and the page query, and neither takes any user input. The quick-search pane is
 * removed when the list is built, since no quick-search queries are supplied.
 */
package bb.gui.man.mecr;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.ecr.EcrListUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class MEcrHomepageDueSearchPane extends HomePageBaseSearchPane
{

	public MEcrHomepageDueSearchPane()
	{
		super( EngineeringUtil.getString("MEcrHomePageDueSearchPane.SearchButton") );
	}

	public ClientUI getSearchResultUI() throws ServerActionException
	{
		EcrListUI ui = new EcrListUI( true )
		{
			{
				// Runs in the instance initializer, after the EcrListUI constructor, so the
				// operation pane exists by then.
				getOperationPane().deleteQuickSearchPane();
			}
			public int getTotalCount() throws ServerActionException
			{
				// The total and the paged query come from the same due-request pair of server
				// calls.
				return ManServerActionManager.getInstance().getDueManufacturerECRequestsCount();
			}

			public Collection queryFromServer( int firstIndex, int length ) throws ServerActionException
			{
				return ManServerActionManager.getInstance().findDueManufacturerECRequest( ClientContext.getLanguageCode(), firstIndex, length );
			}
		};
		ui.setTitle( EngineeringUtil.getString("MEcrHomePageDueSearchPane.Title") );
		ui.setHeaderTitle( EngineeringUtil.getString("MEcrHomePageDueSearchPane.HeaderTitle") );
		return ui;
	}

}
