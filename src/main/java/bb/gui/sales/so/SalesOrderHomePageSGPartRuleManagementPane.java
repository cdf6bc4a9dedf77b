/*
 * Offers one text field for a rule number and opens a paged list of SG part rules that match it.
 * The text is read once, when getSearchResultUI runs, and held in a final local. Both the count
 * and every page request send that same value, so editing the field afterwards does not change a
 * list already opened.
 */
package bb.gui.sales.so;

import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

import java.util.Collection;

import javax.swing.JTextField;

public class SalesOrderHomePageSGPartRuleManagementPane extends HomePageSingleRowSearchPane {

	public SalesOrderHomePageSGPartRuleManagementPane() {
		super(SalesUtil.getString("SalesOrderHomePageSGPartRuleManagementPane.RuleNumber"), new JTextField(),
				SalesUtil.getString("SalesOrderHomePageSGPartRuleManagementPane.2SearchPartRule"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// Captured before the list is built; the anonymous class below sees only this snapshot.
		final String ruleID = ((JTextField) getComponent(1)).getText();
		AbstractListUI clientUI = new SGPartRuleListUI() {
			@Override
			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getSGPartRulesCount(ruleID);
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return SalesServerActionManager.getInstance().findSGPartRules(ruleID, firstIndex, maxLength);
			}

			// The header and the tab title come from the same resource key, so changing that text
			// changes both.
			@Override
			public String getHeaderTitle() {
				return SalesUtil.getString("SalesOrderHomePage.PartRuleManagement");
			}

			@Override
			public String getTitle() {
				return SalesUtil.getString("SalesOrderHomePage.PartRuleManagement");
			}
		};
		return clientUI;
	}

}
