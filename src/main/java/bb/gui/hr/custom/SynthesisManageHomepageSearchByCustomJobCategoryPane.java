/*
 * Searches custom job categories by id and name and lists the matches in a paged
 * CustomJobCategoryListUI. getTotalCount and queryFromServer both read the two form values through
 * getValue and send them to HRServerActionManager; queryFromServer adds firstIndex and maxLength
 * for the current page.
 */
package bb.gui.hr.custom;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class SynthesisManageHomepageSearchByCustomJobCategoryPane extends HomePageMultiRowSearchPane {

	public SynthesisManageHomepageSearchByCustomJobCategoryPane() {
		super(new String[] {
				HumanResourceUtil.getString("CustomJobCategoryGeneralPane.Id"),
				HumanResourceUtil
						.getString("CustomJobCategoryGeneralPane.Name") },
				new JComponent[] { new JTextField(), new JTextField()},
				HumanResourceUtil
						.getString("SynthesisManageHomepageSearchByCustomJobCategoryPane.2SearchJobCategory"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		CustomJobCategoryListUI ui = new CustomJobCategoryListUI() {
			// Index 0 is the id text field and index 1 is the name text field, in the order given
			// to the constructor.
			private String getID() {
				return (String) getValue(0);
			}

			private String getJobName() {
				return (String) getValue(1);
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				// Unlike the single-field lookup pane, this passes the id exactly as entered,
				// without upper-casing it.
				return HRServerActionManager.getInstance().findCustomJobCategoryById(getID(), getJobName(), firstIndex, maxLength);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				 return HRServerActionManager.getInstance().getCustomJobCategoryByIdCount(getID(), getJobName());
			}
			
			// The quick-search title ignores searchText and returns the same fixed string as
			// getHeaderTitle.
			@Override
			public String getQuickSearchTitle(String searchText) {
				return HumanResourceUtil.getString(
						"SynthesisManageHomepageSearchByCustomJobCategoryPane.JobCategory");
			}

			@Override
			public String getHeaderTitle() {
				return HumanResourceUtil.getString(
						"SynthesisManageHomepageSearchByCustomJobCategoryPane.JobCategory");
			}
		};
		return ui;
	}
}
