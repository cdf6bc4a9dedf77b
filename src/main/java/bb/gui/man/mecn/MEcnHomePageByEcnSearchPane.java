/*
 * Searches manufacturer engineering changes by number, with the field prefilled with "M" plus the
 * company's change prefix. Submitting a value builds an EcnListUI subclass that pages results from
 * the server. It queries once with the submitted text and again with any quick-search text, and
 * each time the count and page calls use the same text.
 */
package bb.gui.man.mecn;

import bb.common.CompanyVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.ecn.EcnListUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class MEcnHomePageByEcnSearchPane extends HomePageSingleTextFieldSearchPane
{
	public MEcnHomePageByEcnSearchPane() 
	{
		super(EngineeringUtil.getString("MEcnHomePageByMECNSearchPane.SearchButton"), true);
		
		try
		{
			// Fetched once at construction; if the server call fails, the error is shown and the
			// field keeps the text it already had, so the pane still builds.
			CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
			getTextField().setText("M" + vo.getEngineeringChangePrefix());
		}
		catch (ServerActionException e)
		{
			ClientUtil.showException(e);
		}
	}

	protected ClientUI getSearchResultUI(final String mecnRegex) throws ServerActionException
	{		
		EcnListUI ui = new EcnListUI(true, true)
		{

			public int getTotalCount() throws ServerActionException
			{
				// Counts and pages both use the captured submitted text; the quick-search
				// overrides below make the same server calls with newly typed text.
				return ManServerActionManager.getInstance().getManufacturerEngineeringChangesCountByMecnNumberLike(mecnRegex);
			}

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
			{
				return ManServerActionManager.getInstance().findManufacturerEngineeringChangeByEcnNumberLike(mecnRegex, ClientContext.getLanguageCode(), firstIndex, length);
			}
			
			public int getCountOnQuickSearch(String searchText) throws ServerActionException
			{
				return ManServerActionManager.getInstance().getManufacturerEngineeringChangesCountByMecnNumberLike(searchText);
			}
			
			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException
			{
				return ManServerActionManager.getInstance().findManufacturerEngineeringChangeByEcnNumberLike(searchText, ClientContext.getLanguageCode(), firstIndex, length);
			}
			public String getQuickSearchTitle(String searchText)
			{
				// This quick-search title is fixed English text, unlike the localized titles set
				// below.
				return "MECN start with " + searchText;
			}

		};
		ui.setSearchText(mecnRegex);
		ui.setTitle(EngineeringUtil.getString("MEcnHomePageByMECNSearchPane.Title", mecnRegex));
		ui.setHeaderTitle(EngineeringUtil.getString("MEcnHomePageByMECNSearchPane.HeaderTitle", mecnRegex));
		return ui;
	}
}
