/*
 * Searches manufacturer change requests by a tool number and a part type chosen from a combo box,
 * and shows them in a paged EcrListUI. Both values are read once when the search runs and are held
 * in final locals. The anonymous list's count, page query and header therefore all use the same
 * pair. Quick search instead uses the typed text with an empty part type.
 */
package bb.gui.man.mecr;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.ecr.EcrListUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ToolPickPane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

public class MEcrHomepageByPartSearchPane extends HomePageDoubleRowSearchPane
{

	public MEcrHomepageByPartSearchPane()
	{
		super( EngineeringUtil.getString("EcrHomePageByPNSearchPane.PartNumber"), EngineeringUtil.getString("EcrHomePageByPNSearchPane.PartType"),
				new ToolPickPane(), new PartTypeWithAllComboBox(), EngineeringUtil.getString("MEcrHomePageByPNSearchPane.SearchButton") );
	}

	public ClientUI getSearchResultUI() throws ServerActionException
	{
		// Trimmed so leading or trailing spaces do not change the match.
		final String pn = ((ToolPickPane) getComponentOne()).getText().trim();
		final String partType = ((PartTypeWithAllComboBox) getComponentTwo()).getSelectedItem().toString();

		EcrListUI ui = new EcrListUI( true )
		{
			public int getTotalCount() throws ServerActionException
			{
				// Count and page query take the same pn and partType, keeping the total consistent
				// with the rows fetched.
				return ManServerActionManager.getInstance().getManufacturerECRequestsCountByPartLike( pn, partType );
			}

			public Collection queryFromServer( int firstIndex, int length ) throws ServerActionException
			{
				return ManServerActionManager.getInstance().findManufacturerECRequestByPartLike( pn, partType, ClientContext.getLanguageCode(), firstIndex, length );
			}

			public int getCountOnQuickSearch( String searchText ) throws ServerActionException
			{
				// Quick search passes an empty part type rather than the one selected in the combo
				// box.
				return ManServerActionManager.getInstance().getManufacturerECRequestsCountByPartLike( searchText, "" );
			}

			public Collection getDataOnQuickSearch( String searchText, int firstIndex, int length ) throws ServerActionException
			{
				return ManServerActionManager.getInstance().findManufacturerECRequestByPartLike( searchText, "", ClientContext.getLanguageCode(), firstIndex, length );
			}

			public String getHeaderTitle()
			{
				// The key is formatted with pn and partType as its two arguments.
				return EngineeringUtil.getString("MEcrHomePageByPNSearchPane.Title", new String[] { pn, partType } );
			}

			public String getQuickSearchTitle( String searchText )
			{
				return EngineeringUtil.getString("MEcrHomePageByPNSearchPane.Title", new String[] { searchText, partType } );
			}
		};
		// Seeds the list's search text with the tool number used for the main query.
		ui.setSearchText( pn );
		return ui;
	}

}
