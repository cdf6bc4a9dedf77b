/*
 * Paged list of all vendor categories. The base list UI calls getTotalCount and queryFromServer
 * with a start index and page size, and both pass an empty filter string to the server. Results
 * appear in a two-column table of category and description, registered for BB2Node elements. The
 * action manager created here supplies the actions on rows.
 */
package bb.gui.addr.cv;

import bb.common.VendorCategoriesVO;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.VendorCategoryRenderer;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class VendorCategoryListUI
    extends AbstractListUI {

  public VendorCategoryListUI() {
    // Quick search is removed; both server queries below pass an empty filter.
    getOperationPane().deleteQuickSearchPane();
  }

  protected AbstractActionManager createActionManager() {
    return new VendorCategoryActionManager(this);
  }

  protected TTable createTable() {
    HyperElementTable table = new HyperElementTable();
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute> ();
    // Columns are keyed by the "bb2."-prefixed property names. The category column gets its own
    // renderer; the description column does not.
    attributes.add(HyperElementTable.createClientProperty("bb2.vendorCategory",
        AddressUtil.getString("VendorCategoryListUI.Category"), false,
        new VendorCategoryRenderer(), new Integer(8)));
    attributes.add(HyperElementTable.createClientProperty("bb2.description",
        AddressUtil.getString("VendorCategoryListUI.Description"), false, true, new Integer(200)));
    table.registerElementClassAttributes(BB2Node.class, attributes);
    table.initExtendColumn();
    return table;
  }

  /**
   * Uses the same empty filter as queryFromServer, so the count matches the rows being paged.
   */
  public int getTotalCount() throws ServerActionException {
    return AddressServerActionManager.getInstance().getVendorCategoriesCount("");
  }

  protected Class getVOClass() {
    return VendorCategoriesVO.class;
  }

  public Collection queryFromServer(int firstIndex,
                                    int maxLength) throws ServerActionException {
    return AddressServerActionManager.getInstance().findVendorCategories("",
        firstIndex, maxLength);
  }

  public String getHeaderTitle() {
    return AddressUtil.getString("VendorCategoryListUI.AllCategory"); //全部供应商类型列表
  }

}
