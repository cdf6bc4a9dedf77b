/*
 * Looks up a single manufacturer change request by the number typed into a field prefilled with
 * "MECR". If the server returns a request, an EcrUI showing it is built. Otherwise a message
 * naming the input is shown and no UI is returned.
 */
package bb.gui.man.mecr;

import bb.common.EngineeringChangeRequestVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.ecr.EcrUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

/**
 *      This pane allows user to look up an ECR by user provided number.
 *
 */
public class MEcrHomepageLookupPane extends HomePageSingleTextFieldSearchPane
{
	public MEcrHomepageLookupPane()
	{
		super( EngineeringUtil.getString("MEcrHomePageLookupSearchPane.SearchButton"), false );
		this.getTextField().setText("MECR");
	}
	
	protected ClientUI getSearchResultUI( String input ) throws ServerActionException
	{		
		// Returns null when no request has this number, which is the case handled below.
		EngineeringChangeRequestVO vo = ManServerActionManager.getInstance().getMECRequest( input );
		if( vo == null )
		{
			CommonUI.showMessage( this,  EngineeringUtil.getString("MEcrHomePageLookupSearchPane.NoRecords", input ) );
			return null;
		}
		
		// The screen is filled from the fetched VO, so no further lookup is needed to display it.
		EcrUI ui = new EcrUI();
		ui.setVO( vo );
		return ui;
	}
}
