/*
 * Base for sales order list screens: supplies the header title, the row class
 * SalesOrderListResult, a SalesOrderActionManager, and a table that strikes through cancelled
 * orders. Subclasses complete the list screen.
 */
package bb.gui.sales.so;

import bb.common.SalesOrderListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.base.StrikethroughFilter;
import bb.gui.sales.SalesUtil;

import twaver.table.TTable;

public abstract class SalesOrderListUI extends AbstractListUI
{
  /**
   * createActionManager builds a new manager on each call, separate from this field's instance.
   */
  SalesOrderActionManager actionManager = new SalesOrderActionManager(this);

  protected AbstractActionManager createActionManager() {
    return new SalesOrderActionManager(this);
  }

  public SalesOrderListUI()
  {
  }

  public SalesOrderListUI(boolean needQuickSearch) {
    super(needQuickSearch);
  }

  public String getHeaderTitle()
  {
    return SalesUtil.getString("SalesOrderListUI.ReturnText");
  }

  protected Class getVOClass() {
    return SalesOrderListResult.class;
  }

  protected TTable createTable() {
    BaseListTable table = (BaseListTable)super.createTable();
    // Strikes through only SalesOrderListResult rows whose status is exactly CANCELLED; any other
    // row object is drawn normally.
    StrikethroughFilter filter = new StrikethroughFilter() {
      public boolean needStrikethrough(Object obj) {
        if ((obj instanceof SalesOrderListResult)) {
          SalesOrderListResult result = (SalesOrderListResult)obj;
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
