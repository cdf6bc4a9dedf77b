/*
 * Abstract list screen that shows DWOIssueDetail rows in a HyperElementTable. getVOClass ties the
 * list to DWOIssueDetail, and createTable registers the column attributes built by getAttributes
 * before calling initExtendColumn. Columns appear in the order they are added: DWO and item, part,
 * description, date, operator, vendor, three quantities and account.
 */
package bb.gui.ware.shipping.dwoshipper;

import bb.common.DWOIssueDetail;
import bb.gui.ClientUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.ChartOfAccountRenderer;
import bb.gui.swing.renderer.DWORenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class DWOIssueDetailListUI extends AbstractListUI{

  public DWOIssueDetailListUI() {
    super(false);
  }

  protected Class getVOClass(){
    return DWOIssueDetail.class;
  }

  /**
   * Attributes must be registered before initExtendColumn is called on the new table.
   */
  public TTable createTable(){
    HyperElementTable table = new HyperElementTable();
    table.registerElementClassAttributes(this.getAttributes());
    table.initExtendColumn();
    return table;
  }

  /**
   * Each column is keyed by a bb2.-prefixed property name and paired with a localized header and,
   * for most columns, a renderer.
   */
  private ArrayList<ElementAttribute> getAttributes(){
    ArrayList<ElementAttribute> atts = new ArrayList<ElementAttribute>();
    atts.add(HyperElementTable.createClientProperty(
        "bb2.disassembleWorkOrderNumber", WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.DWO"), false, new DWORenderer()));
    atts.add(HyperElementTable.createClientProperty(
        "bb2.disassembleWorkOrderItemNumber", WareHouseUtil.getString("ProformaShipperPartLabelUI.Items"), false, new CenteredRenderer()));
    // The key spells out a BB2Part constructor taking three Strings and the properties partNumber,
    // partType and partFrom that feed it, so this one column combines three fields.
    atts.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part(java.lang.String,java.lang.String,java.lang.String):partNumber+partType+partFrom",
        WorkOrderUtil.getString("WorkOrderItemListResult.PartNumber"), false, new BB2PartRenderer()));
    ElementAttribute elementAttribute = HyperElementTable.createClientProperty("bb2.description",
        WorkOrderUtil.getString("WorkOrderItemListResult.Description"), false);
    // Description is the only column marked as able to take extra width and has no custom
    // renderer.
    elementAttribute.setExtraWidthAssignable(true);
    atts.add(elementAttribute);
    atts.add(HyperElementTable.createClientProperty(
        "bb2.dateMade", WareHouseUtil.getString("PartIssuedListUI.DateIssued"), false, new DateRenderer()));
    atts.add(HyperElementTable.createClientProperty(
        "bb2.lastChangeUser", WareHouseUtil.getString("PartIssuedListUI.Operator"), false, new CenteredRenderer()));
    // The vendor header comes from ClientUtil.getAddressDescriptionID(false) instead of a resource
    // key.
    atts.add(HyperElementTable.createClientProperty(
        "bb2.vendorId", ClientUtil.getAddressDescriptionID(false), false, new VendorRenderer()));
    // Three right-aligned quantity columns follow, from the properties quantity,
    // quantityShippedTotal and qtyShipped.
    atts.add(HyperElementTable.createClientProperty(
        "bb2.quantity", WareHouseUtil.getString("DisassembleWorkOrder.DWOQty"), false, new RightRenderer()));
    atts.add(HyperElementTable.createClientProperty(
        "bb2.quantityShippedTotal", WareHouseUtil.getString("DisassembleWorkOrder.TotalIssued"), false, new RightRenderer()));
    atts.add(HyperElementTable.createClientProperty(
        "bb2.qtyShipped", WareHouseUtil.getString("PackingBoxSalesOrderItemResult.QtytoShipthisTime"), false, new RightRenderer()));
    atts.add(HyperElementTable.createClientProperty(
        "bb2.accountNumber", WareHouseUtil.getString("ReceiverItemVO.AccountNumber"), false, new ChartOfAccountRenderer()));
    return atts;
  }

}
