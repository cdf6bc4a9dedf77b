/*
 * Offers a home-page search form with two rows, a permission text field and a language combo box,
 * and turns a search into a paged list of permission, role and user matches. getSearchResultUI
 * builds an anonymous UserRolePermissionListResultListUI whose paging, count and quick-search
 * hooks all call SecurityServerActionManager, reading the form rows whenever they run.
 */
package bb.gui.security.user;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.security.SecurityUtil;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Search by permission
 */
public class UserHomePageSearchByPermissionPane extends HomePageMultiRowSearchPane {

	/**
	 * Labels and input components are paired by position, so both arrays must keep the same order:
	 * index 0 is the permission field and index 1 the language box, matching the getValue(0) and
	 * getValue(1) calls below.
	 */
	public UserHomePageSearchByPermissionPane() {
		super(new String[] { SecurityUtil.getString("UserHomePageSearchByEmployeeIDPane.Permission"),
				SecurityUtil.getString("UserHomePageSearchByEmployeeIDPane.Language") },
				new JComponent[] { new JTextField(), new LanguageComboBox() },
				SecurityUtil.getString("UserHomePageSearchByEmployeeIDPane.2SearchUserPermission"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		UserRolePermissionListResultListUI ui = new UserRolePermissionListResultListUI() {
			private String getPermissionId(){
				return (String)getValue(0);
			}
			private String getLanguage(){
				return (String)getValue(1);
			}
			// Fetches one page of matches starting at firstIndex; the permission and language are
			// read from the form rows on each call rather than captured once.
			@Override
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return SecurityServerActionManager.getInstance().findUserRoleByPermission(getPermissionId(), getLanguage(), firstIndex, length);
			}

            // The total count is filtered by permission only; the language row does not take part
            // in it.
            @Override
            public int getTotalCount() throws ServerActionException {
            	return SecurityServerActionManager.getInstance().getUserRoleCountByPermission(getPermissionId());
            }
            // Quick search uses the typed text in place of the permission field while keeping the
            // form's language, so the results match what a full search for that permission would
            // return.
            @Override
            public Collection getDataOnQuickSearch(String text, int firstIndex,	int maxLength) throws ServerActionException {
            	return SecurityServerActionManager.getInstance().findUserRoleByPermission(text, getLanguage(), firstIndex, maxLength);
            }
            // Like getTotalCount, the quick-search count takes only the permission text.
            @Override
            public int getCountOnQuickSearch(String text) throws ServerActionException {
            	return SecurityServerActionManager.getInstance().getUserRoleCountByPermission(text);
            }

            @Override
			public String getQuickSearchTitle(String text) {
				// Returns the same fixed title whatever text was searched.
				return  SecurityUtil.getString("UserHomePageSearchByEmployeeIDPane.2SearchUserPermission");
			}
            
			@Override
			public String getHeaderTitle() {
				return SecurityUtil.getString("UserHomePageSearchByEmployeeIDPane.2SearchUserPermission");
			}
			
		};

		return ui;
	}
}
