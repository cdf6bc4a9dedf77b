/*
 * Abstract base for lists of ECN review records: subclasses supply the server query and count,
 * while this class fixes the row type and turns the first two columns into links handled by
 * ECNApproveActionManager.
 */
package bb.gui.eng.ecn;

import bb.common.ECNReviewVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class ECNApprovalListUI extends AbstractListUI {
    ECNApproveActionManager actionManager = new ECNApproveActionManager(this);

    protected AbstractActionManager createActionManager() {
        return new ECNApproveActionManager(this);
    }

    public String getHeaderTitle() {
        return EngineeringUtil.getString("ECNApprovalListUI.ReturnText");
    }

    protected Class getVOClass() {
        return ECNReviewVO.class;
    }

    public TTable createTable() {
        BaseListTable table = (BaseListTable) super.createTable();
        // Both link handlers ignore row, col and value and act on the table's current selection
        // through the action manager: column 0 opens the detail view, column 1 the employee card.
        table.setHyperAction(0, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                ECNApproveActionManager actionManager = (ECNApproveActionManager) getActionManager();
                actionManager.getDetailAction().actionPerformed(null);
            }
        });

        table.setHyperAction(1, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                ECNApproveActionManager actionManager = (ECNApproveActionManager) getActionManager();
                actionManager.getEmployeeAction().actionPerformed(null);
            }
        });
        return table;
    }
}
