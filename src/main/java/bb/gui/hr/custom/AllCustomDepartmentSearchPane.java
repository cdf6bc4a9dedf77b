/*
 * Opens a department list over all departments when this home-page entry is searched. The entry,
 * the list header and the window title share one text.
 */
package bb.gui.hr.custom;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * Home-page entry listing all departments.
 */
public class AllCustomDepartmentSearchPane extends HomePageBaseSearchPane {

	public AllCustomDepartmentSearchPane() {
		super(HumanResourceUtil.getString("AllCustomDepartmentSearchPane.AllDepartment"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		CustomDepartmentListUI ui = new CustomDepartmentListUI() {
			// Each page comes from the server by its first index and maximum length, with no
			// filter, so every department can appear.
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return HRServerActionManager.getInstance().findAllCustomDepartment(firstIndex, maxLength);
			}

			// Counts the same unfiltered set.
			public int getTotalCount() throws ServerActionException {
				return HRServerActionManager.getInstance().getAllCustomDepartmentCount();
			}

			public String getHeaderTitle() {
				return HumanResourceUtil.getString("AllCustomDepartmentSearchPane.AllDepartment");
			}
		};
		ui.setTitle(HumanResourceUtil.getString("AllCustomDepartmentSearchPane.AllDepartment"));
		return ui;
	}
}
