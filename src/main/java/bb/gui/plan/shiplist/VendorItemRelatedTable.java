/*
 * Defines the column set for a table of vendor documents that relate to a ship list item: vendor,
 * order number, item number, short quantity and arrival date, each with its own renderer and bound
 * to BB2Node elements.
 */
package bb.gui.plan.shiplist;

import bb.gui.base.BB2Node;
import bb.gui.plan.PlanningUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.OrderRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class VendorItemRelatedTable
    extends HyperElementTable {
  public VendorItemRelatedTable() {
    // Columns are added in display order; each entry pairs a property key, a localized header, a
    // flag and a cell renderer.
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute> ();
    attributes.add(createClientProperty("bb2.vendorID",
                                        PlanningUtil.getString(
        "VendorItemRelatedTable.VendorID"),
                                        false, new VendorRenderer()));
    // The order and item numbers are read through the element's pk key; the vendor, quantity and
    // date are read from the element directly.
    attributes.add(createClientProperty("bb2.pk.orderNumber",
                                        PlanningUtil.getString(
        "VendorItemRelatedTable.Order"), false,
                                        new OrderRenderer()));
    attributes.add(createClientProperty("bb2.pk.itemNumber",
                                        PlanningUtil.getString(
        "VendorItemRelatedTable.Item"), false,
                                        new CenteredRenderer()));
    attributes.add(createClientProperty("bb2.shortQty",
                                        PlanningUtil.getString(
        "VendorItemRelatedTable.ShortQty"),
                                        false, new RightRenderer()));
    attributes.add(createClientProperty("bb2.arriveDate",
                                        PlanningUtil.getString(
        "VendorItemRelatedTable.ArriveDate"),
                                        false, new DateRenderer()));
    // Registration must finish before initExtendColumn runs.
    registerElementClassAttributes(BB2Node.class, attributes);

    initExtendColumn();
  }
}
