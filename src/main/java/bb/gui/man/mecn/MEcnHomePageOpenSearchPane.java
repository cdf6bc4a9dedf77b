/*
 * Lists open manufacturer engineering changes without user input; the button builds an EcnListUI
 * whose total comes from the open-change count and whose pages are fetched by index and length in
 * the client's language.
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

public class MEcnHomePageOpenSearchPane extends HomePageBaseSearchPane 
{
	public MEcnHomePageOpenSearchPane() 
	{
		super(EngineeringUtil.getString("MEcnHomePageOpenSearchPane.SearchButton"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException
	{
		// Like the due pane, it passes false as the first flag, sets no search text and overrides
		// no quick-search methods.
		EcnListUI ui = new EcnListUI(false, true)
		{
			public int getTotalCount() throws ServerActionException 
			{
				return ManServerActionManager.getInstance().getOpenManufacturerEngineeringChangesCount();
			}

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException 
			{
				return ManServerActionManager.getInstance().findOpenManufacturerEngineeringChange(ClientContext.getLanguageCode(), firstIndex, length);
			}

		};
		
		ui.setTitle(EngineeringUtil.getString("MEcnHomePageOpenSearchPane.Title"));
		ui.setHeaderTitle(EngineeringUtil.getString("MEcnHomePageOpenSearchPane.HeaderTitle"));
		return ui;
	}
}
