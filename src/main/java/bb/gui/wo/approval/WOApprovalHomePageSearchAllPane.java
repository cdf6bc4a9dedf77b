/*
 * Adds a home page search entry that lists every work order approval. getSearchResultUI builds an
 * approval list whose paging fetches all approvals from firstIndex, up to maxLength rows per page,
 * and whose total count covers all approvals. It then sets the list's window title and header
 * before returning it.
 */
package bb.gui.wo.approval;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;

public class WOApprovalHomePageSearchAllPane extends HomePageBaseSearchPane {

	public WOApprovalHomePageSearchAllPane() {
		super(WorkOrderUtil.getString("WOWorksheetHomepage.2SearchAllApprovals"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		WOApprovalListUI ui = new WOApprovalListUI() {

			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return WorkOrderServerActionManager.getInstance().findAllWorkOrderApprovals(firstIndex, maxLength);
			}

			public int getTotalCount() throws ServerActionException {
				return WorkOrderServerActionManager.getInstance().getAllWorkOrderApprovalsCount();
			}

		};
		ui.setTitle(WorkOrderUtil.getString("WOWorksheetHomepage.AllApprovals"));
		ui.setHeaderTitle(WorkOrderUtil.getString("WOWorksheetHomepage.AllWOApprovals"));
		return ui;
	}
	
}
