/*
 * Paged list window of part security levels. It gets the total count and each page from the
 * server, and gets its add, edit, delete and detail actions from the action manager it creates.
 */
package bb.gui.eng.multicom.securitylevel;

import bb.common.PartSecurityLevelVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.EngServerActionManager;

import java.util.Collection;

public class PartSecurityLevelListUI extends AbstractListUI {

	public PartSecurityLevelListUI() {
		super(false);
	}
	
	public String getHeaderTitle() {
		return CompanySettingsUtil.getString("SecurityLevelListUI.Title");
	}
	
	public int getTotalCount() throws ServerActionException {
		return EngServerActionManager.getInstance().getAllPartSecurityLevelCount();
	}
	
	protected Class getVOClass() {
			return PartSecurityLevelVO.class;
	}	
	
	public Collection queryFromServer(int firstIndex, int maxLength)
		throws ServerActionException {

		// The paging arguments go straight to the server query, and the cache loader calls the
		// same query with 0 and Integer.MAX_VALUE to fetch every level.
		return EngServerActionManager.getInstance()
				   .findAllPartSecurityLevel(firstIndex, maxLength);
	}	
	
	protected AbstractActionManager createActionManager() {
		return new PartSecurityLevelActionManger(this);
	}	
	

}
