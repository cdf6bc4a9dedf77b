/*
 * Paged list of every discount record. getTotalCount and queryFromServer(firstIndex, maxLength)
 * supply the row count and a window of rows from the sales server. createActionManager links the
 * rows to the add, detail, edit and delete actions. The table columns read fields of each row by
 * property path.
 */
package bb.gui.sales.so.discount;

import bb.common.PartDiscountVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.CVTypeRenderer;
import bb.gui.swing.renderer.DiscountCodeRenderer;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class SalesOrderDiscountListUI extends AbstractListUI {
  public SalesOrderDiscountListUI(){
    // Removing quick search leaves the list unfiltered.
    getOperationPane().deleteQuickSearchPane();
  }

  protected AbstractActionManager createActionManager() {
    return new SalesOrderDiscountActionManager(this);
  }

  protected TTable createTable() {
    HyperElementTable table = new HyperElementTable();
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
    // Each column is bound by a property path on the BB2Node row; bb2.pk.dCode, for instance,
    // reads the code from the record's key. The renderers format code and customer type, and
    // right-align the rate.
    attributes.add(HyperElementTable.createClientProperty("bb2.pk.dCode", SalesUtil.getString("SalesOrderDiscountListUI.DCode"), false,
        new DiscountCodeRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.pk.customerType", SalesUtil.getString("SalesOrderDiscountListUI.CustomerType"), false, new CVTypeRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.discountRate", SalesUtil.getString("SalesOrderDiscountListUI.DiscountRate"), false, new RightRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.comments", SalesUtil.getString("SalesOrderDiscountListUI.Comments"), false, true));
    table.registerElementClassAttributes(BB2Node.class, attributes);
    table.initExtendColumn();
    return table;
  }


  public String getHeaderTitle() {
    return SalesUtil.getString("SalesOrderDiscountListUI.AllDiscountCodes");
  }

  public int getTotalCount() throws ServerActionException {
    // The row count comes from a server call that returns an int.
    return SalesServerActionManager.getInstance().getAllPartdiscount();
  }


  protected Class getVOClass() {
    return PartDiscountVO.class;
  }

  public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
    // firstIndex and maxLength go straight to the server query, so paging happens on the server
    // side.
    return SalesServerActionManager.getInstance().findAllPartDiscount(firstIndex, maxLength);
  }
}
