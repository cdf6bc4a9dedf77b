/*
 * Abstract list screen for work order approval records. The base list UI builds rows of
 * WorkOrderApprovalVO, and WOApprovalActionManager handles the actions. The quick search pane is
 * removed at construction. The first two table columns become hyperlinks that forward to the
 * manager's detail and employee actions.
 */
package bb.gui.wo.approval;

import bb.common.WorkOrderApprovalVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.swing.HyperLinkAction;

import java.awt.event.ActionListener;

import twaver.table.TTable;

public abstract class WOApprovalListUI extends AbstractListUI {
    WOApprovalActionManager actionManager = new WOApprovalActionManager(this);

    public WOApprovalListUI() {
        this.getOperationPane().deleteQuickSearchPane();
    }

    protected AbstractActionManager createActionManager() {
        return new WOApprovalActionManager(this);
    }

    protected Class getVOClass() {
        return WorkOrderApprovalVO.class;
    }

    public TTable createTable() {
        BaseListTable table = (BaseListTable) super.createTable();
        // Column 0 opens the approval detail. The clicked row, column and value are not passed on,
        // and the listener receives a null event.
        table.setHyperAction(0, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                WOApprovalActionManager __am = (WOApprovalActionManager)getActionManager();
                ActionListener action = __am.getDetailAction();
                action.actionPerformed(null);
            }
        });
        // Column 1 runs the manager's employee action in the same way, also with a null event.
        table.setHyperAction(1, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                WOApprovalActionManager __am = (WOApprovalActionManager)getActionManager();
                ActionListener action = __am.getEmployeeAction();
                action.actionPerformed(null);
            }
        });
        return table;
    }
}
