/*
 * Builds an MRP detail table of non-productive picking items, one row per BB2Node whose user
 * object is a NonproductivePickingOnDemandResult. The constructor registers the columns for
 * BB2Node and then attaches a data-box listener that runs once per added row node. The listener
 * matches the row against the short and late item keys of mrp and stores a formatted, possibly
 * red, delivery text in the node's "deliveryDate" client property.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.common.NonproductivePickingOnDemandResult;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.NonproductivePickingRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;

public class MRPUIOnDemandByNPTable extends MRPUITable {
    public MRPUIOnDemandByNPTable(MrpItemResult mrpItem) {
        super(mrpItem);
        ArrayList<ElementAttribute> list = new ArrayList<ElementAttribute>();
        // Most column keys are this prefix plus a property name; the arrival-date key spells out
        // the same "bb2." prefix literally.
        String prefix = "bb2.";
        list.add(HyperElementTable.createClientProperty(prefix + "pk.pickingNumber", WareHouseUtil
            .getString("NonproductivePickingListUI.PickingNumber"), false, new NonproductivePickingRenderer()));
        list.add(HyperElementTable.createClientProperty(prefix + "pk.pickingItemNumber",
            GeneralUtil.getString("General.Item"), false));
        list.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.BB2Part:partPk+partFrom",
            WareHouseUtil.getString("TransferOrderItemsTable.PartNumber"), false, new BB2PartRenderer()));
        list.add(HyperElementTable.createClientProperty(prefix + "description",
            GeneralUtil.getString("PartDescription"), false, true));
        list.add(HyperElementTable.createClientProperty(prefix + "quantity",
            WareHouseUtil.getString("NonproductivePickingItemTable.quantity"), false, new RightRenderer()));
        list.add(HyperElementTable.createClientProperty(prefix + "quantityIssued",
            WareHouseUtil.getString("NonproductivePickingItemTable.ShippedQty"), false, new RightRenderer()));
        list.add(HyperElementTable.createClientProperty(prefix + "quantityOnDemand",
            WareHouseUtil.getString("PartOnDemandNonproPickingTable.QuantityOnDemand"), false, new RightRenderer()));
        // This key has no "bb2." prefix and names the client property that elementAdded below
        // fills with putClientProperty, so the two strings must stay identical.
        list.add(HyperElementTable.createClientProperty("deliveryDate",
            PurchasingUtil.getString("SingleMrpUITables.Delivery_3"), false, new CenteredRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.arriveDate",
            PurchasingUtil.getString("PurchaseOrderItemsTable.ArrivalDate"), false, new DateRenderer()));
        list.add(HyperElementTable.createClientProperty(prefix + "id", StringUtil
            .removeLastColon(WareHouseUtil.getString("NonproductivePickingAddPane.AddressId")), false,
            new CVAddressRenderer()));
        registerElementClassAttributes(BB2Node.class, list);
        initExtendColumn();

        getDataBox().addDataBoxListener(new DataBoxAdapter() {
            @Override
            public void elementAdded(DataBoxEvent event) {
                // Both casts assume each element added to this data box is a BB2Node carrying a
                // NonproductivePickingOnDemandResult; any other element throws ClassCastException.
                BB2Node bb2Node = (BB2Node) event.getElement();
                NonproductivePickingOnDemandResult rv = (NonproductivePickingOnDemandResult) bb2Node.getUserObject();
                boolean isRedFlag = false;
                // A row is flagged when its picking number and picking item number both equal,
                // ignoring case, the order and item numbers of a present key; with mrp null
                // nothing is flagged. rv.getPk() and its picking number must be non-null whenever
                // a key is present.
                if (mrp != null) {
                    // 短缺项和延迟项红色显示
                    if (mrp.getShortItemPk() != null) {
                        if (rv.getPk().getPickingNumber()
                            .equalsIgnoreCase(mrp.getShortItemPk().getOrderNumber())
                            && rv.getPk().getPickingItemNumber()
                                .equalsIgnoreCase(mrp.getShortItemPk().getItemNumber())) {
                            isRedFlag = true;
                        }
                    }
                    // Once the short-item test has flagged the row, the late-item test is skipped
                    // because the result cannot change.
                    if (!isRedFlag) {
                        if (mrp.getLateItemPk() != null) {
                            if (rv.getPk().getPickingNumber()
                                .equalsIgnoreCase(mrp.getLateItemPk().getOrderNumber())
                                && rv.getPk().getPickingItemNumber()
                                    .equalsIgnoreCase(mrp.getLateItemPk().getItemNumber())) {
                                isRedFlag = true;
                            }
                        }
                    }
                }
                // With a delay of 3 days this yields the localized date, then " + 3", then the
                // localized days label with no space before it.
                String deliveryDate = ClientUtil.getDateLocalString(rv.getDeliveryDate()) + " + "
                    + rv.getDelayDays() + PurchasingUtil.getString("SingleMrpUITables.days");
                if (isRedFlag) {
                    // The HTML wrapper with a font tag makes the text appear red when the cell is
                    // drawn as Swing HTML.
                    deliveryDate = "<html><font color=red>" + deliveryDate + "</font></html>";
                }
                bb2Node.putClientProperty("deliveryDate", deliveryDate);
            }
        });
    }
}
