/*
 * Hyperlink-style cell renderer for over-cost work order items. Activating a cell asks for a
 * review of that item, and once it is reviewed, the item's part detail opens in a new tab.
 */
package bb.gui.swing;

import bb.common.WorkOrderItemPartDetailResult;
import bb.common.WorkOrderItemReviewCostResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.wo.workorder.WorkOrderActionManager;
import bb.gui.wo.workorder.WorkOrderItemPartDetailUI;

import java.awt.Component;

@SuppressWarnings("serial")
public class WOOverCostReviewRenderer extends CenteredHyperRenderer implements CustomRenderer {

	public void actionPerformed(Component parent, Object value) {
		WorkOrderItemReviewCostResult result = (WorkOrderItemReviewCostResult)value;
		// A null review description is passed on as an empty string, so the review call never
		// receives null.
		String desc = result.getReviewDescription() == null ? "" : result.getReviewDescription();
		boolean reviewed = WorkOrderActionManager.reviewOverCostWOItem(desc, result.getPk(), parent);
		// Part detail is fetched and shown only when the review call reports success. A server
		// failure is reported to the user through the client utility instead of propagating.
		if (reviewed) {
			// show WO Item Part Detail
			try {
				WorkOrderItemPartDetailResult detailResult = null;
				detailResult = WorkOrderServerActionManager.getInstance().getPartDetailResult(result.getPk());
				WorkOrderItemPartDetailUI ui = new WorkOrderItemPartDetailUI();
				ui.setVO(detailResult);
				AbstractMainUI.getInstance().showTab(ui);
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
			
		}
	}
	
}
