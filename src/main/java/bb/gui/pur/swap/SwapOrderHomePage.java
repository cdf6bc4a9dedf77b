/*
 * Builds the swap order home page from two tabs of search panes. The first tab's first group
 * holds, in order, the add pane, a combined slot that pairs lookup by number with the open-order
 * search, the multi-field search, an item search and the cancelled-item search. A second tab,
 * labelled with the Control string, holds the add, lookup and search panes for swap order
 * approvals.
 */
package bb.gui.pur.swap;

import bb.gui.base.BaseHomePage;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

public class SwapOrderHomePage extends BaseHomePage {
	
	public SwapOrderHomePage() {
		super(1);
		HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		group.addSearchPane(new SwapOrderHomePageAddSWOPane());

		// MulHomePage puts the lookup pane and the open-order search into a single slot of the
		// group.
		MulHomePage lookUpAndSearchPane = new MulHomePage();
		lookUpAndSearchPane.add(new SwapOrderHomePageLookupSearchPane());
		lookUpAndSearchPane.add(new SwapOrderHomePageBySWOSearchPane());
		group.addSearchPane(lookUpAndSearchPane);

		group.addSearchPane(new SwapOrderHomePageSearchBySwapOrderPane());
		group.addSearchPane(new SwapOrderHomePageSearchSwapOrderItemsPane());
		group.addSearchPane(new SwapOrderHomePageSearchCancelledPane());

		HomePageTabPane approvalTab = new HomePageTabPane(1, 1);
		// group now points at the approval tab's first group, so the three panes below go there
		// and not to the first tab.
		group = approvalTab.getGroupPane(0);
		group.addSearchPane(new SwapOrderHomepageAddSWOApprovalPane());
		group.addSearchPane(new SwapOrderHomepageLookupSWOApprovalPane());
		group.addSearchPane(new SwapOrderHomepageSearchBySWOApprovalPane());
		this.addTabPane(approvalTab, PurchasingUtil.getString("SwapOrderHomePage.Control"));

		setTitle(PurchasingUtil.getString("SwapOrderHomePage.Title"));
	}
}
