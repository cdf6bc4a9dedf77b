/*
 * Looks up one work order item by work order number and item number, then opens the parts-issue
 * screen for it. The checkbox selects whether parts from other locations, such as QA, are
 * included.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemPK;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class WorkOrderIssueHomePageLookupSearchPane extends HomePageMultiRowSearchPane {
	public WorkOrderIssueHomePageLookupSearchPane() {
		super(new String[] {
				WorkOrderUtil.getString("WorkOrderIssueHomePageLookupSearchPane.WO"),
				WorkOrderUtil.getString("WorkOrderIssueHomePageLookupSearchPane.Item"),
				WorkOrderUtil.getString("WorkOrderIssueHomePageLookupSearchPane.ListPartsinQA") }, new JComponent[] { new JTextField(),
						new JTextField(),
						new JCheckBox()
		}, WorkOrderUtil.getString("WorkOrderIssueHomePageLookupSearchPane.IssuePartsToWO"));

		((JCheckBox) getInputComponent(2)).setOpaque(false);
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		String wo = ((JTextField) getInputComponent(0)).getText();
		String itemNumber = ((JTextField) getInputComponent(1)).getText();
		boolean isList = ((JCheckBox) getInputComponent(2)).isSelected();
		// The key is built even from blank fields; showWorkOrderIssueUI asks the user to fill them
		// in when no issuing result comes back.
		WorkOrderItemPK woItemPk = new WorkOrderItemPK(wo, itemNumber);
		WorkOrderItemActionManager.showWorkOrderIssueUI(this, woItemPk, isList);
		// The issue screen is opened as its own tab, so no result UI is returned.
		return null;
	}
}
