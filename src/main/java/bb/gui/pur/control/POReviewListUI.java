/*
 * A list table of purchase order approvals, with the subclass supplying the query and the count.
 * It plugs in POReviewActionManager as the action manager and makes the first two columns links,
 * one to the approval details and one to the employee card.
 */
package bb.gui.pur.control;

import bb.common.PurchaseOrderApprovalVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class POReviewListUI extends AbstractListUI {
    /**
     * Read directly by POReviewEditUI to refresh this list after a save.
     */
    POReviewActionManager actionManager = new POReviewActionManager(this);

    protected AbstractActionManager createActionManager() {
        return new POReviewActionManager(this);
    }

    public String getHeaderTitle() {
        return PurchasingUtil.getString("POReviewListUI.ReturnText");
    }

    protected Class getVOClass(){
        return PurchaseOrderApprovalVO.class;
    }

    public TTable createTable() {
        BaseListTable table = (BaseListTable) super.createTable();
        // column 0: user name, opens the approval details
        table.setHyperAction(
                0,
                new HyperLinkAction() {
            // The row, column and value are ignored; the detail action works from the table's
            // current selection.
            public void hyperLinkClicked(int row, int col, Object value) {

                POReviewActionManager actionManager = (POReviewActionManager) getActionManager();
                actionManager.getDetailAction().actionPerformed(null);
            }
        });

        // column 1: employee id, opens the employee card
        table.setHyperAction(
                1,
                new HyperLinkAction() {
            // This delegates to the employee action, which does nothing unless exactly one row is
            // selected.
            public void hyperLinkClicked(int row, int col, Object value) {
                POReviewActionManager actionManager = (POReviewActionManager) getActionManager();
                actionManager.getEmployeeAction().actionPerformed(null);
            }
        });
        return table;
    }
}
