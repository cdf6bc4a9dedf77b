/*
 * Base list window for NCR approval records, left abstract so subclasses supply the server query
 * and the count. createTable turns column 0 into a link to the detail action and column 1 into a
 * link to the employee action. Both links go through the list's action manager.
 */
package bb.gui.quality.ncr;

import bb.common.NcrApprovalVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class NcrReviewListUI
    extends AbstractListUI {

  /**
   * NcrReviewEditUI reads this field directly to run the refresh action after a save.
   */
  NcrReviewActionManager actionManager = new NcrReviewActionManager(this);

  protected AbstractActionManager createActionManager() {
    return new NcrReviewActionManager(this);
  }

  public NcrReviewListUI() {
    super();
  }

  public String getHeaderTitle() {
    return PurchasingUtil.getString("NcrReviewListUI.ReturnText");
  }

  protected Class getVOClass() {
    return NcrApprovalVO.class;
  }

  public TTable createTable() {
    BaseListTable table = (BaseListTable) super.createTable();

    // The clicked row, column and value are not passed on. The action runs with a null event.
    table.setHyperAction(0, new HyperLinkAction() {
      public void hyperLinkClicked(int row, int col, Object value) {
        NcrReviewActionManager actionManager = (NcrReviewActionManager)
            NcrReviewListUI.this.getActionManager();
        actionManager.getDetailAction().actionPerformed(null);
      }
    });

    table.setHyperAction(1, new HyperLinkAction() {
      public void hyperLinkClicked(int row, int col, Object value) {
        NcrReviewActionManager actionManager = (NcrReviewActionManager)
            NcrReviewListUI.this.getActionManager();
        actionManager.getEmployeeAction().actionPerformed(null);
      }
    });

    return table;
  }

}
