/*
 * Lists sales order items and draws cancelled items with a line through them. Subclasses provide
 * the server queries, and this class supplies the action manager, the row value type and the
 * table.
 */
package bb.gui.sales.so;

import bb.common.SalesOrderItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.base.StrikethroughFilter;

import twaver.table.TTable;

public abstract class SalesOrderItemListUI
    extends AbstractListUI {
  
  public SalesOrderItemListUI() {
    // The no-argument form passes false to the superclass quick-search flag.
    super(false);
  }

  public SalesOrderItemListUI(boolean needQuickSearch) {
    super(needQuickSearch);
  }

  protected AbstractActionManager createActionManager() {
    return new SalesOrderItemActionManager(this);
  }

  protected Class getVOClass() {
    return SalesOrderItemListResult.class;
  }

  /**
   * 增加table的cancelled item的中间线显示的功能
   */
  protected TTable createTable() {
    BaseListTable table = (BaseListTable) super.createTable();

    StrikethroughFilter filter = new StrikethroughFilter() {
      public boolean needStrikethrough(Object obj) {
        if (obj instanceof SalesOrderItemListResult) {
          SalesOrderItemListResult result = (SalesOrderItemListResult) obj;
          // Only SalesOrderItemListResult rows whose status is exactly "CANCELLED" are struck
          // through; the match is case-sensitive, and every other row is left as is.
          if (result.getStatus().equals("CANCELLED")) {
            return true;
          }
        }
        return false;
      }
    };
    table.setStrikethroughFilter(filter);
    return table;
  }
}
