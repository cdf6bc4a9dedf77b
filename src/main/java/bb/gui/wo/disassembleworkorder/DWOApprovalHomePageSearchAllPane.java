/*
 * Home-page search entry that lists every disassemble-work-order approval. getSearchResultUI
 * builds an approval list whose page query and total count both go to the server's find-all and
 * count calls, and titles it with the same label as this pane.
 */
package bb.gui.wo.disassembleworkorder;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;

public class DWOApprovalHomePageSearchAllPane extends  HomePageBaseSearchPane{
	 public DWOApprovalHomePageSearchAllPane(){
	    	super(WorkOrderUtil.getString("DWOApprovalHomePageSearchAllPane.2SearchAllApprovals")) ;
	    }

		@Override
		public ClientUI getSearchResultUI() throws ServerActionException {
	    	// The anonymous list passes each page request's start index and page size straight to
	    	// the server; the total count is used alongside it for paging.
	    	DWOApprovalListUI  ui = new DWOApprovalListUI(){
	            public Collection queryFromServer(int firstIndex, int maxLength)
	                    throws ServerActionException {
	                return WorkOrderServerActionManager
	                        .getInstance().findAllDisassembleWorkOrderApprovals(firstIndex, maxLength);
	            }
	            public int getTotalCount() throws ServerActionException {
	                return WorkOrderServerActionManager
	                        .getInstance().getAllDisassembleWorkOrderApprovalsCount();
	            }
	        };
	        ui.setTitle(WorkOrderUtil.getString("DWOApprovalHomePageSearchAllPane.2SearchAllApprovals"));
	        ui.setHeaderTitle(WorkOrderUtil.getString("DWOApprovalHomePageSearchAllPane.2SearchAllApprovals"));
	        return ui;
		}
		
}
