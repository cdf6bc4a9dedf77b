/*
 * A table of BB2Node rows for shipper items. Each column binds a "bb2." property key to a
 * localized header and usually a renderer. The columns cover the shipper and item number, part,
 * quantities, shipping and invoice dates, invoice and status.
 */
package bb.gui.sales;

import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.InvoiceRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.swing.renderer.ShipperRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

/**
 * discription:table to display all shipperItems details
 *
 *
 */
public class ShipperTable extends HyperElementTable{

  public ShipperTable(){
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
    // The shipper and item-number keys go through the nested shipperItemPk property, so each row
    // must supply that key object.
    attributes.add(createClientProperty("bb2.shipperItemPk.shipperNumber", SalesUtil.getString("ShipperTable.Shipper"),
                               false,new ShipperRenderer()));//not editable
    attributes.add(createClientProperty("bb2.shipperItemPk.shipperItemNumber", SalesUtil.getString("ShipperTable.Item"),
                               false,new CenteredRenderer()));//not editable
    // This key names PartPK with partNumber and partType, so the column is built from both fields
    // and drawn by PartRenderer.
    attributes.add(createClientProperty("bb2.Object:bb.common.PartPK:partNumber+partType",SalesUtil.getString("ShipperTable.PartNumber"),
                               false,new PartRenderer()));//not editable
    // This column passes a boolean in place of a renderer, using a different createClientProperty
    // overload from the other columns.
    attributes.add(createClientProperty("bb2.partDescription", SalesUtil.getString("ShipperTable.partDescription"),
                               false,true));//not editable
    // The two quantity columns are right-aligned with RightRenderer, unlike the centered item
    // number.
    attributes.add(createClientProperty("bb2.soQuantity", SalesUtil.getString("ShipperTable.SOQty"),
                               false,new RightRenderer()));//not editable
    attributes.add(createClientProperty("bb2.quantityShipped", SalesUtil.getString("ShipperTable.QtyShipped"),
                               false,new RightRenderer()));//not editable
    
    attributes.add(createClientProperty("bb2.dateShipped", SalesUtil.getString("ShipperTable.DateShipped"),
                               false,new DateRenderer()));//not editable
    attributes.add(createClientProperty("bb2.invoiceNumber", SalesUtil.getString("ShipperTable.Invoice"),
                               false,new InvoiceRenderer()));//not editable
    attributes.add(createClientProperty("bb2.dateInvoiced", SalesUtil.getString("ShipperTable.DateInvoice"),
                                    false,new DateRenderer()));//not editable
    attributes.add(createClientProperty("bb2.status", SalesUtil.getString("ShipperTable.Status"),
                               false, new StatusRenderer()));
    // Registering the list against BB2Node applies these column definitions to the BB2Node rows
    // the table displays.
    registerElementClassAttributes(BB2Node.class, attributes);
    initExtendColumn();
  }
}
