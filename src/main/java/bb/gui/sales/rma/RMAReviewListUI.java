/*
 * An abstract list of RMA review records; each subclass supplies the server query and the total
 * count. createActionManager hands the list an RMAReviewActionManager. createTable makes two
 * columns into hyperlinks: column 0 opens the detail view and column 1 opens the employee.
 */
package bb.gui.sales.rma;

import bb.common.RMAReviewVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class RMAReviewListUI extends AbstractListUI{
  RMAReviewActionManager actionManager = new RMAReviewActionManager(this);
  protected AbstractActionManager createActionManager(){
    return new RMAReviewActionManager(this);
  }

  public String getHeaderTitle(){
    return SalesUtil.getString("RMAReviewUI.RMAReview");
  }

  protected Class getVOClass(){
    return RMAReviewVO.class;
  }

  public TTable createTable() {
    // The cast needs the base createTable to return a BaseListTable; any other table type throws
    // ClassCastException.
    BaseListTable table = (BaseListTable) super.createTable();
    table.setHyperAction(0, new HyperLinkAction() {
      public void hyperLinkClicked(int row, int col, Object value) {
        // The clicked row and value are not passed on; the detail action is called with a null
        // event.
        RMAReviewActionManager actionManager = (RMAReviewActionManager)RMAReviewListUI.this.getActionManager();
        actionManager.getDetailAction().actionPerformed(null);
      }
    });
    table.setHyperAction(1, new HyperLinkAction() {
      public void hyperLinkClicked(int row, int col, Object value) {
        RMAReviewActionManager actionManager = (RMAReviewActionManager)RMAReviewListUI.this.getActionManager();
        // Like column 0, the employee action gets a null event and none of the clicked cell's
        // data.
        actionManager.getEmployeeAction().actionPerformed(null);
      }
    });
    return table;
  }
}
