/*
 * A base list screen for request-for-quote items, whose rows are RequestForQuoteItemListResult
 * objects; concrete subclasses supply the rest. It stores a flag given at construction and hands
 * actions to an RFQ item action manager bound to itself. It also makes its table draw rows with a
 * CANCELLED status struck through.
 */
package bb.gui.pur.rfq;

import bb.common.RequestForQuoteItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.base.StrikethroughFilter;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.HyperElementTable;

import twaver.table.TTable;

public abstract class RfqItemListUI extends AbstractListUI {

  private boolean mrfq = false;

  /**
   * The argument is kept for isMrfq, while the superclass always receives false.
   */
  public RfqItemListUI(boolean mfrq) {
    super(false);
    mrfq = mfrq;
  }

  public boolean isMrfq() {
    return mrfq;
  }

  protected AbstractActionManager createActionManager() {
    return new RfqItemActionManager(this);
  }

  public String getHeaderTitle() {
    return PurchasingUtil.getString("RfqItemListUI.ReturnText");
  }

  protected Class getVOClass() {
    return RequestForQuoteItemListResult.class;
  }

  public TTable createTable() {
    TTable table = super.createTable();
    // cancelled items are drawn struck through
    StrikethroughFilter filter = new StrikethroughFilter() {
      public boolean needStrikethrough(Object obj) {
        if (obj instanceof RequestForQuoteItemListResult) {
          RequestForQuoteItemListResult result = (RequestForQuoteItemListResult) obj;
          if (result != null &&
              "CANCELLED".equalsIgnoreCase(result.getStatus())) {
            return true;
          }
        }
        return false;
      }
    };
    // The filter is attached only to the two table types that accept it. Any other table is
    // returned with no strikethrough.
    if(table instanceof BaseListTable){
      BaseListTable bTable=(BaseListTable)table;
      bTable.setStrikethroughFilter(filter);
      return bTable;
    }
    else if(table instanceof HyperElementTable) {
      HyperElementTable hTable=(HyperElementTable)table;
      hTable.setStrikethroughFilter(filter);
      return hTable;
    }
    return table;
  }

}
