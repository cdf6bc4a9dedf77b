/*
 * Abstract list screen for sales-order ship-date rows; it supplies the base list UI with the
 * result class and a preconfigured table, and leaves the rest to subclasses. getVOClass names
 * SalesOrderShipDateListResult as the row type. createTable builds a HyperElementTable whose
 * columns are bound by property key to that row data and shown with per-column renderers.
 */
package bb.gui.ware.shipping;

import bb.common.SalesOrderShipDateListResult;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.swing.renderer.SORenderer;
import bb.gui.swing.renderer.ShipperRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class SalesOrderShipDateListUI
    extends AbstractListUI {
  public SalesOrderShipDateListUI() {
    super(false);
  }

  protected Class getVOClass() {
    return SalesOrderShipDateListResult.class;
  }

  protected TTable createTable() {
    HyperElementTable table = new HyperElementTable();
    ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
    // Every column key is this prefix plus a property path, so "status" becomes "bb2.status"; keys
    // and labels must stay paired inside each createClientProperty call.
    String prefix = "bb2.";
    att.add(HyperElementTable.createClientProperty(prefix + "pk.salesOrderNumber",
        WareHouseUtil.getString("SalesOrderShipDateListUI.SO"), false, new SORenderer()));
    // The item-number column takes its header text from the work-order resource bundle, not the
    // warehouse one.
    att.add(HyperElementTable.createClientProperty(prefix + "pk.salesOrderItemNumber",
        WorkOrderUtil.getString("WorkOrderItemListResult.WOItem"), false, new CenteredRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "status",
        WareHouseUtil.getString("SalesOrderShipDateListUI.Status"), false));
    att.add(HyperElementTable.createClientProperty(prefix + "custID",
        WareHouseUtil.getString("SalesOrderShipDateListUI.CustomerID"), false,
        new CVAddressRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "deliveryDate",
        WareHouseUtil.getString("SalesOrderShipDateListUI.ShipDate"), false,
        new DateRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "original",
        WareHouseUtil.getString("SalesOrderShipDateListUI.OriginalDate"), false,
        new DateRenderer()));
    // A composite column whose key names the BB2Part class and three properties joined by "+",
    // drawn by BB2PartRenderer, unlike the plain single-property columns.
    att.add(HyperElementTable.createClientProperty(prefix +
        "Object:bb.common.BB2Part:partNumber+partType+partFrom",
        WareHouseUtil.getString("SalesOrderShipDateListUI.Part"), false,
        new BB2PartRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "revision",
        WareHouseUtil.getString("SalesOrderShipDateListUI.Rev"), false, new
        RevRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "quantityOrdered",
        WareHouseUtil.getString("SalesOrderShipDateListUI.QtyOrdered"), false,
        new RightRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "quantityShipped",
        WareHouseUtil.getString("SalesOrderShipDateListUI.QtyShipped"), false,
        new RightRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "unit",
        WareHouseUtil.getString("SalesOrderShipDateListUI.Unit"), false, new
        CenteredRenderer()));
    // Uses the overload that takes a boolean flag in place of a renderer.
    att.add(HyperElementTable.createClientProperty(prefix +
        "salesItemDescription",
        WareHouseUtil.getString("SalesOrderShipDateListUI.Description"), false,
        true));
    att.add(HyperElementTable.createClientProperty(prefix + "shippedDate",
        WareHouseUtil.getString("SalesOrderShipDateListUI.ShippedDate"), false,
        new DateRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "shipperNumber",
        WareHouseUtil.getString("SalesOrderShipDateListUI.Shipper"), false, new
        ShipperRenderer()));

    // The order of entries in att is the column order; the list is registered for BB2Node elements
    // before initExtendColumn runs on the finished table.
    table.registerElementClassAttributes(BB2Node.class, att);
    table.initExtendColumn();
    return table;
  }
}
