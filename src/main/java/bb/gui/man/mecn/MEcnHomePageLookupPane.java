/*
 * Opens a single manufacturer engineering change by its identifier, with the field prefilled with
 * "M" plus the company's change prefix. A blank entry, a missing record or a server error each
 * show a message and return null instead of a screen. Otherwise the fetched record is loaded into
 * a new EcnUI.
 */
package bb.gui.man.mecn;

import bb.common.CompanyVO;
import bb.common.EngineeringChangeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.ecn.EcnUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class MEcnHomePageLookupPane extends HomePageSingleTextFieldSearchPane
{
	public MEcnHomePageLookupPane() 
	{
		super(EngineeringUtil.getString("MEcnHomePageLookupSearchPane.SearchButton"), false);
		
		try
		{
			CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
			getTextField().setText("M" + vo.getEngineeringChangePrefix());
		}
		catch (ServerActionException e)
		{
			ClientUtil.showException(e);
		}
	}

	protected ClientUI getSearchResultUI(final String ecn) throws ServerActionException 
	{
		// equalsIgnoreCase with "" matches only the empty string, so text made of spaces alone
		// still goes to the server.
		if ((ecn == null) || (ecn.equalsIgnoreCase(""))) 
		{
			CommonUI.showMessage(this, EngineeringUtil.getString("MEcnHomePageLookupSearchPane.MissingMEcnMessage"));
			return null;
		} 

		try 
		{
			EngineeringChangeVO vo = ManServerActionManager.getInstance().getManufacturerEngineeringChangeById(ecn);
			if (vo == null) 
			{
				CommonUI.showMessage(this, EngineeringUtil.getString("MEcnHomePageLookupSearchPane.NoRecords", ecn));
				return null;
			}
			
			EcnUI ui = new EcnUI();
			ui.setVO(vo);
			return ui;
			
		} 
		catch (ServerActionException ex) 
		{
			// The server error is reported here instead of being thrown, so for this lookup the
			// caller receives only null.
			ClientUtil.showException(ex);
			return null;
		}
	}
}
