/*
 * Search pane with no input field that opens a paged critical level list, queried with an empty
 * filter string.
 */
package bb.gui.company;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class AllCriticalLevelSearchPane extends HomePageBaseSearchPane{
	public AllCriticalLevelSearchPane(){
		super(CompanySettingsUtil.getString("AllCriticalLevelSearchPane.AllCriticalLevel"));
	}
	
	public ClientUI getSearchResultUI() throws ServerActionException {
		CriticalLevelListUI ui = new CriticalLevelListUI(){
			public Collection queryFromServer(int firstIndex, int maxLength)
			throws ServerActionException {
			// The same empty filter string is passed here and in the count, so the page data and
			// the total come from matching queries.
			return AddressServerActionManager.getInstance().findVendorCriticalLevel("",firstIndex,maxLength);
			} 
			public int getTotalCount() throws ServerActionException {	
				return	AddressServerActionManager.getInstance().getVendorCriticalLevelCount("");
			} 
		}; 
		// The title and the header use the same string as the pane's own label.
		ui.setTitle(CompanySettingsUtil.getString("AllCriticalLevelSearchPane.AllCriticalLevel"));
		ui.setHeaderTitle(CompanySettingsUtil.getString("AllCriticalLevelSearchPane.AllCriticalLevel"));
		return ui;
	}
}
