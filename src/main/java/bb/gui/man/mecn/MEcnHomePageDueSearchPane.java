/*
 * Lists due manufacturer engineering changes with no user input: the button opens an EcnListUI
 * whose count and page calls ask the server for due changes in the client's language.
 */
package bb.gui.man.mecn;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.ecn.EcnListUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class MEcnHomePageDueSearchPane extends HomePageBaseSearchPane {
	public MEcnHomePageDueSearchPane() 
	{
		super(EngineeringUtil.getString("MEcnHomePageDueSearchPane.SearchButton"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException 
	{
		// Unlike the search panes, this list is built with false as its first flag, overrides no
		// quick-search methods and gets no search text.
		EcnListUI ui = new EcnListUI(false, true)
		{
			public int getTotalCount() throws ServerActionException 
			{
				return ManServerActionManager.getInstance().getDueManufacturerEngineeringChangesCount();
			}

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return ManServerActionManager.getInstance().findDueManufacturerEngineerningChange(ClientContext.getLanguageCode(), firstIndex, length);
			}

		};
		
		ui.setTitle(EngineeringUtil.getString("MEcnHomePageDueSearchPane.Title"));
		ui.setHeaderTitle(EngineeringUtil.getString("MEcnHomePageDueSearchPane.HeaderTitle"));
		return ui;
	}
}
