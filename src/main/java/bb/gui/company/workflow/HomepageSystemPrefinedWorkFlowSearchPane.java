/*
 * Home-page search pane that lists the predefined workflows for the current language in a
 * WorkFlowListUI. The list is read from the shared map once, when getSearchResultUI runs. If no
 * list exists then, both the count and the query reload the bundled definitions and read the map
 * again.
 */
package bb.gui.company.workflow;

import bb.common.WorkFlowVO;
import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.ArrayList;
import java.util.Collection;

public class HomepageSystemPrefinedWorkFlowSearchPane extends
		HomePageBaseSearchPane {

	public HomepageSystemPrefinedWorkFlowSearchPane() {
		super(CompanySettingsUtil
				.getString("HomepageSystemPrefinedWorkFlowSearchPane.SystemPredefinedWorkFlow"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		final ArrayList<WorkFlowVO> predefinedWorkFlow = WorkFlowActionManager.predefinedWorkFlowMap
				.get(ClientContext.getLanguageCode());
		return new WorkFlowListUI(true) {
			public int getTotalCount() throws ServerActionException {
				if (predefinedWorkFlow != null) {
					return predefinedWorkFlow.size();
				}
				WorkFlowActionManager.loadPredefineWorkFlow();
				// This local shadows the captured list, so the captured value stays null and every
				// later call reloads again.
				ArrayList<WorkFlowVO> predefinedWorkFlow = WorkFlowActionManager.predefinedWorkFlowMap
						.get(ClientContext.getLanguageCode());
				return predefinedWorkFlow.size();
			}

			// firstIndex and maxLength are ignored: the whole list is returned at once. For
			// example, with 7 entries, a request for 5 starting at 5 still returns all 7.
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				if (predefinedWorkFlow != null) {
					return predefinedWorkFlow;
				}
				WorkFlowActionManager.loadPredefineWorkFlow();
				ArrayList<WorkFlowVO> predefinedWorkFlow = WorkFlowActionManager.predefinedWorkFlowMap
						.get(ClientContext.getLanguageCode());
				return predefinedWorkFlow;
			}

			public String getHeaderTitle() {
				return CompanySettingsUtil
						.getString("HomepageSystemPrefinedWorkFlowSearchPane.SystemPredefinedWorkFlow");
			}
		};
	}
}
