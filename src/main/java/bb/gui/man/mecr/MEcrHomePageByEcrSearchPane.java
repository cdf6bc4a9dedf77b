/*
 * Searches manufacturer change requests whose number is like the typed text and shows the matches
 * in a paged list. The text field starts filled with "MECR". The anonymous EcrListUI serves two
 * kinds of query. The captured input drives the main list's count and pages. A later quick-search
 * text drives its own count, pages and title.
 */
package bb.gui.man.mecr;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.ecr.EcrListUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class MEcrHomePageByEcrSearchPane extends HomePageSingleTextFieldSearchPane
{

	public MEcrHomePageByEcrSearchPane()
	{
		super( EngineeringUtil.getString("MEcrHomePageByMEcrSearchPane.SearchButton"), true );
		this.getTextField().setText("MECR");
	}

	protected ClientUI getSearchResultUI( final String input ) throws ServerActionException
	{
		// Each server query passes firstIndex and length, so the list fetches one page at a time.
		EcrListUI ui = new EcrListUI( true )
		{
			public int getCountOnQuickSearch( String searchText ) throws ServerActionException
			{
				// Quick search uses searchText, so it returns the rows matching the text its title
				// shows.
				return ManServerActionManager.getInstance().getManufacturerECRequestCountByEcrNumberLike( searchText );
			}

			public Collection getDataOnQuickSearch( String searchText, int firstIndex, int length ) throws ServerActionException
			{
				return ManServerActionManager.getInstance().findManufacturerECRequestByEcrNumberLike( searchText, ClientContext.getLanguageCode(), firstIndex, length );
			}

			public String getQuickSearchTitle( String searchText )
			{
				return  EngineeringUtil.getString("MEcrHomePageByMEcrSearchPane.AllMECRsstartwith")  + searchText;
			}

			public int getTotalCount() throws ServerActionException
			{
				// Count and page data both use the same input, so the list's page count matches
				// the rows it can fetch.
				return ManServerActionManager.getInstance().getManufacturerECRequestCountByEcrNumberLike( input );
			}

			public Collection queryFromServer(int firstIndex, int length ) throws ServerActionException
			{
				return ManServerActionManager.getInstance().findManufacturerECRequestByEcrNumberLike( input, ClientContext.getLanguageCode(), firstIndex, length );
			}
		};
		// Title and header use the same key followed by the input; for input "MECR12" both read as
		// that key's text followed by MECR12.
		ui.setSearchText( input );
		ui.setTitle( EngineeringUtil.getString("MEcrHomePageByMEcrSearchPane.AllMECRsstartwith")  + input );
		ui.setHeaderTitle( EngineeringUtil.getString("MEcrHomePageByMEcrSearchPane.AllMECRsstartwith") + input );
		return ui;
	}

}
