/*
 * Abstract list of logged-off time card details whose subclasses supply the query. This class
 * fixes the row type to WorkOrderItemTimeDetailVO, takes its actions from
 * TimeCardLoggedOffActionManager and makes column 4 a hyperlink to the work instruction.
 */
package bb.gui.man.timecard;

import bb.common.WorkOrderItemTimeDetailVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class TimeCardLoggedOffListUI extends AbstractListUI {

    protected AbstractActionManager createActionManager() {
        return new TimeCardLoggedOffActionManager(this);
    }

    public String getHeaderTitle() {
        return ManufacturingUtil.getString("TimeCardListUI.ReturnText");
    }

    protected Class getVOClass() {
        return WorkOrderItemTimeDetailVO.class;
    }

   public TTable createTable() {
        BaseListTable table = (BaseListTable) super.createTable();
        // The click ignores row, column and value and passes a null event; the work instruction
        // listener reads the table's single selected row instead and never uses the event.
        table.setHyperAction(4, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                ((TimeCardLoggedOffActionManager) getActionManager()).getWIAction().actionPerformed(null);
            }
        });
        return table;
    }
}
