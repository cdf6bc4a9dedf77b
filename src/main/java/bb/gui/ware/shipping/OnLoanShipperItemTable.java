/*
 * Builds the column model of the on-loan shipper item grid. Each column is a property path read
 * from BB2Node rows, with a resource-bundle header and a renderer. There are 14 columns, or 15
 * when company tracking is enabled. getDescriptionForRow adds the per-row description, comments
 * and private notes from the row's OnloanShipperItemVO. beforeRowAdded copies location and
 * tracking data onto a new row when the table is editable.
 */
package bb.gui.ware.shipping;

import bb.common.OnloanShipperItemVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ControlledDecimalPriceAndTotal;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ColorfulRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.editor.MapEditor;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.MapRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;

public class OnLoanShipperItemTable
    extends HyperElementWithDescriptionTable {
  public OnLoanShipperItemTable(boolean isEditable) {

    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

    attributes.add(HyperElementTable.createClientProperty("bb2.pk.lnShipperItemNumber",
        WareHouseUtil.getString("ShipperItemTable.Item"),
        false, new CenteredRenderer()));
    // The path names BB2Part and joins partNumber, partType and partFrom with '+', so one cell
    // carries all three values for BB2PartWithoutPARenderer.
    attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",
        WareHouseUtil.getString("ShipperItemTable.Part"),
        false, new BB2PartWithoutPARenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.partType",
        AccountingUtil.getString("ARInvoiceItemTable.PartType"),
        false,
        new CenteredRenderer()));

    attributes.add(HyperElementTable.createClientProperty("bb2.revision",
        WareHouseUtil.getString("ShipperItemTable.Rev"),
        false,
        new RevRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.loanQuantity",
            WareHouseUtil.getString("ShipperItemTable.loanQuantity"),
            false,
            new RightRenderer()));
    // Shipped quantity and, further down, received quantity both use a red ColorfulRenderer, so
    // the two can be compared against loanQuantity.
    attributes.add(HyperElementTable.createClientProperty("bb2.quantityShip",
        WareHouseUtil.getString("ShipperItemTable.QtyShipped"),
        false,
        new ColorfulRenderer(Color.RED)));
    // Unlike the columns above, this one passes true and names its renderer and editor by class
    // name instead of passing an instance. The cell value is a map edited with MapEditor.
    attributes.add(HyperElementTable.
        createClientProperty("bb2.locations",
                             WareHouseUtil.getString("TransferShipperItemsTable.Location"),
                             true, null, MapRenderer.class.getName(),
                             MapEditor.class.getName()));
    // The tracking column exists only when company tracking is enabled, so every later column sits
    // one position further right in that case.
    if (CompanySettingsUtil.isEnableTracking()) {
      attributes.add(HyperElementTable.
          createClientProperty("bb2.trackings",
          QualityUtil.getString(
          "TrackingHomepage.Title"),
          true, null, MapRenderer.class.getName(), MapEditor.class.getName()));
    }
    attributes.add(HyperElementTable.createClientProperty("bb2.quantityRec",
        WareHouseUtil.getString("ShipperItemTable.QtyRec"),
        false,
        new ColorfulRenderer(Color.RED)));
    attributes.add(HyperElementTable.createClientProperty("bb2.serialNumber",
        WareHouseUtil.getString("ShipperItemTable.Serial"),
        false));
    attributes.add(HyperElementTable.
                   createClientProperty("bb2.unit",
                                        WareHouseUtil.getString(
        "ShipperItemTable.Unit"),
                                        false,
                                        new CenteredRenderer()));

    // Price and paid are combined into one ControlledDecimalPriceAndTotal value, and that class is
    // passed as the column type for CostControlledDecimalRenderer.
    attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.ControlledDecimalPriceAndTotal:listPrice+paid",
        WareHouseUtil.getString("ShipperItemTable.Price"),
        false,
        ControlledDecimalPriceAndTotal.class,
        new CostControlledDecimalRenderer()));
    // Discount and tax rate are combined into one QtyAndQty cell; the three trailing booleans are
    // extra options for this column only.
    attributes.add(HyperElementTable.
                   createClientProperty("bb2.Object:bb.gui.base.QtyAndQty:discount+taxRate",
                                        WareHouseUtil.getString(
        "ShipperItemTable.Discount"),
                                        false,
                                        new RightRenderer(),
                                        false, false, true));
    attributes.add(HyperElementTable.createClientProperty("bb2.dateShipped",
        WareHouseUtil.getString("ShipperItemTable.DateReq"),
        false,
        new DateRenderer()));

    attributes.add(HyperElementTable.createClientProperty("bb2.status",
        WareHouseUtil.getString("ShipperItemTable.Status"),
        false,
        new StatusRenderer()));
    // The attributes are registered for BB2Node, so they apply to every row of that class.
    // initExtendColumn runs only after registration, once the base columns exist.
    registerElementClassAttributes(BB2Node.class, attributes);
    initExtendColumn();
    setEditable(true);

  }

  /**
   * The node's user object must be an OnloanShipperItemVO, or the cast throws ClassCastException.
   * The description is always put, even when it is null. Comments and private notes are added only
   * when ClientUtil.isNullObject rejects them, so a row with neither yields a one-entry map.
   */
  public Map<String, String> getDescriptionForRow(BB2Node node) {
    OnloanShipperItemVO itemVo = (OnloanShipperItemVO) node.getUserObject();
    Map<String, String> result = new HashMap<String, String> ();
    result.put(description, itemVo.getDescription());
    if (! ClientUtil.isNullObject(itemVo.getShipperItemComments()))
    result.put(comments, itemVo.getShipperItemComments());
    if (! ClientUtil.isNullObject(itemVo.getShipperItemPrivateNotes()))
    result.put(notes, itemVo.getShipperItemPrivateNotes());
    return result;
  }

  /**
   * Skipped on read-only tables. A failure while copying locations and trackings is shown to the
   * user instead of being thrown to the table.
   */
  protected void beforeRowAdded(BB2Node currentNode) {
    if (!isEditable()) {
      return;
    }
    try {
      ClientUtil.copyAndPutLocAndTraToNode(currentNode, OnloanShipperItemVO.class);
    }
    catch (Exception ex) {
      ClientUtil.showException(ex);
    }
  }

}
