/*
 * Abstract worksheet list: subclasses supply the data queries, and this class plugs in
 * WOWorksheetActionManager, the VO type and two linked columns. Column 0 opens the worksheet's
 * detail screen and column 1 opens the creator's employee card, both through the action manager.
 */
package bb.gui.wo.wws;

import bb.common.WorkOrderWorkSheetVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class WOWorksheetListUI extends AbstractListUI{

    protected AbstractActionManager createActionManager() {
        return new WOWorksheetActionManager(this);
    }

    public String getHeaderTitle() {
        return "";
    }

    protected Class getVOClass() {
        return WorkOrderWorkSheetVO.class;
    }

    /**
     * The link handlers ignore the clicked row and value; the employee action reads the table's
     * current selection instead.
     */
    protected TTable createTable() {
    	BaseListTable table = (BaseListTable)super.createTable();
        table.setHyperAction(0, new HyperLinkAction() {

            public void hyperLinkClicked(int row, int column, Object value) {
                 WOWorksheetActionManager m = (WOWorksheetActionManager)getActionManager();
                 m.getDetailAction().actionPerformed(null);
            }
        });

        table.setHyperAction(1, new HyperLinkAction() {

            public void hyperLinkClicked(int row, int column, Object value) {
                 WOWorksheetActionManager m = (WOWorksheetActionManager)getActionManager();
                 m.getEmployeeAction().actionPerformed(null);
            }
        });
        return table;
    }

}
