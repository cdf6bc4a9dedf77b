/*
 * Base list for sales order review records, left abstract so that each search supplies its own
 * server query. It ties the list to SOReviewActionManager and makes the first two table columns
 * clickable links.
 */
package bb.gui.sales.control;

import bb.common.SalesOrderReviewVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class SOReviewListUI extends AbstractListUI {

    protected AbstractActionManager createActionManager() {
        return new SOReviewActionManager(this);
    }

    public String getHeaderTitle() {
        return SalesUtil.getString("SOReviewListUI.ReturnText");
    }

    protected Class getVOClass() {
        return SalesOrderReviewVO.class;
    }

    public TTable createTable() {
       BaseListTable table = (BaseListTable)super.createTable();
       // Column 0 runs the detail action and column 1 runs the employee card action; neither
       // handler uses the row, column or value passed in.
       table.setHyperAction(0, new HyperLinkAction() {
          public void hyperLinkClicked(int row, int col,
                                       Object value) {
             SOReviewActionManager actionManager =
                   (SOReviewActionManager)getActionManager();
             actionManager.getDetailAction().actionPerformed(null);
          }
       });
       table.setHyperAction(1,new HyperLinkAction(){
           public void hyperLinkClicked(int row, int col, Object value) {
               SOReviewActionManager actionManager = (SOReviewActionManager)getActionManager();
               actionManager.getEmployeeAction().actionPerformed(null);
           }
       });
       return table;
    }
    
    /**
     * A second manager instance alongside the one from createActionManager; SOReviewEditUI
     * refreshes through this field.
     */
    SOReviewActionManager actionManager = new SOReviewActionManager(this);
}
