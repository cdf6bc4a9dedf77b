/*
 * Home-page search pane that lists every stored workflow, taking both the total count and each
 * page from the server.
 */
package bb.gui.company.workflow;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class HomepageWorkFlowSearchPane extends HomePageBaseSearchPane {

	public HomepageWorkFlowSearchPane() {
		super(CompanySettingsUtil
				.getString("HomepageWorkFlowSearchPane.AllWorkFlow"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		return new WorkFlowListUI() {
			public int getTotalCount() throws ServerActionException {
				return CompanySettingServerActionManager.getInstance()
						.getAllWorkFlowCount();
			}

			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				// The paging arguments go straight to the server, so paging happens there and not
				// on the client.
				return CompanySettingServerActionManager.getInstance()
						.findAllWorkFlow(firstIndex, maxLength);
			}

			public String getHeaderTitle() {
				return CompanySettingsUtil
						.getString("HomepageWorkFlowSearchPane.AllWorkFlow");
			}
		};
	}
}
