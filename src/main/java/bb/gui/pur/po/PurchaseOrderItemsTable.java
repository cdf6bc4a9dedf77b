/*
 * Builds the column model of a purchase order item table and adds per-row extras. The constructor
 * fills one attribute list, registers it for BB2Node rows and installs a strikethrough filter for
 * cancelled items. The item number column's renderer opens the item in its own tab when clicked.
 * getDescriptionForRow supplies the description, comments and notes for the text shown under each
 * row. The isEditable flag is read only while the columns are built, so changing editability means
 * building a new table.
 */
package bb.gui.pur.po;

import bb.common.PurchaseOrderItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.StrikethroughFilter;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;

/**
 * Table of the items of a purchase order. Type 1 is the order's own item list; when editable,
 * quantity, cost, tax, discount and dates may be changed in the cells.
 */
public class PurchaseOrderItemsTable extends HyperElementWithDescriptionTable {

    /**
     * Stored as given and returned by getType; the column setup in the constructor does not depend
     * on it.
     */
    private int type;

    /**
     * The constructor reads its parameter rather than this field. The flag makes four columns
     * editable: quantity ordered, cost per unit, tax rate and discount.
     */
    private boolean isEditable;

    public PurchaseOrderItemsTable(int type, boolean isEditable) {
        this.type = type;
        this.isEditable = isEditable;
        // Each createClientProperty call pairs a property key of the row object with a header text
        // from a resource bundle, an editable flag and a renderer.
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // The item number cell uses PurchaseOrderItemDetailRenderer, whose actionPerformed opens
        // the item's detail tab.
        attributes.add(createClientProperty("bb2.pk.purchaseOrderItemNumber",
                PurchasingUtil.getString("PurchaseOrderItemsTable.Item"), false,
                new PurchaseOrderItemDetailRenderer()));
        // One Object column is keyed on partNumber, partType and partFrom together.
        attributes.add(createClientProperty(
                "bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",
                PurchasingUtil.getString("PurchaseOrderItemsTable.Part"), false,
                new BB2PartWithoutPARenderer()));
        attributes.add(createClientProperty("bb2.partType",
                PurchasingUtil.getString("PurchaseOrderItemsTable.Type"), false,
                new CenteredRenderer()));
        attributes.add(createClientProperty("bb2.revision",
                PurchasingUtil.getString("PurchaseOrderItemsTable.Rev"), false,
                new RevRenderer()));
        attributes.add(createClientProperty("bb2.dwg",
                PurchasingUtil.getString("PurchaseOrderItemsTable.DWG"), false,
                new DwgRenderer()));
        // The BigDecimal class is passed for the columns that can be editable.
        attributes.add(createClientProperty("bb2.quantityOrdered",
                PurchasingUtil.getString("PurchaseOrderItemsTable.Qty"), isEditable, BigDecimal.class,
                new RightRenderer()));
        attributes.add(createClientProperty("bb2.quantityReceived",
                PurchasingUtil.getString("PurchaseOrderItemsTable.QtyReceived"), false,
                new RightRenderer()));
        attributes.add(createClientProperty("bb2.sitQty",
                PurchasingUtil.getString("PurchaseOrderItemsTable.SIT"), false,
                new RightRenderer()));
        attributes.add(createClientProperty("bb2.unit",
                PurchasingUtil.getString("PurchaseOrderItemsTable.Unit"), false,
                new CenteredRenderer()));
        attributes.add(createClientProperty("bb2.costPerUnit",
                PurchasingUtil.getString("PurchaseOrderItemsTable.CostUnit"), isEditable, BigDecimal.class,
                new CostControlledDecimalRenderer()));
        // The header text comes from the warehouse bundle under a ReceiverItemTable key, not from
        // the purchasing bundle.
        attributes.add(createClientProperty("bb2.taxRate",
                WareHouseUtil.getString("ReceiverItemTable.Tax"), isEditable, BigDecimal.class,
                new CostControlledDecimalRenderer()));
        attributes.add(createClientProperty("bb2.discount",
                PurchasingUtil.getString("PurchaseOrderItemsTable.Disc"), isEditable, BigDecimal.class,
                new CostControlledDecimalRenderer()));
        attributes.add(createClientProperty("bb2.apNet",
                PurchasingUtil.getString("PurchaseOrderItemsTable.ExtPrice"), false,
                new CostNumberwithTwoRenderer()));
        attributes.add(createClientProperty("bb2.dateRequired",
                PurchasingUtil.getString("PurchaseOrderItemsTable.DateReq"), false,
                new DateRenderer()));
        attributes.add(createClientProperty("bb2.arriveDate",
                PurchasingUtil.getString("PurchaseOrderItemsTable.ArrivalDate"), false,
                new DateRenderer()));
        // Uses the longer overload with three extra boolean flags. The manufacturer collection is
        // shown with a text area renderer under a header from the sales bundle.
        attributes
                .add(createClientProperty(
                        "bb2.Object:bb.gui.base.MfgAndMpnCollection(java.util.Collection):purchaseOrderItemManufacturer",
                        SalesUtil.getString("SalesOrderItemsTable.MfrNameAndMpn"),
                         false, new twaver.table.renderer.TextAreaRenderer(), true, false, true));
        attributes.add(createClientProperty("bb2.shipVia",
                PurchasingUtil.getString("PurchaseOrderItemsTable.ShipVia"), false,
                new CenteredRenderer()));
        attributes.add(createClientProperty("bb2.status",
                PurchasingUtil.getString("PurchaseOrderItemsTable.Status"), false,
                new StatusRenderer()));
        // Must follow the last attributes.add, because only the entries already in the list are
        // registered for BB2Node rows.
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
        // Any row object that is not a PurchaseOrderItemVO is never struck through.
        setStrikethroughFilter(new StrikethroughFilter() {
            @Override
            public boolean needStrikethrough(Object obj) {
                // Cancelled items are struck through; a null status gives false.
                return obj instanceof PurchaseOrderItemVO
                        && "CANCELLED".equalsIgnoreCase(((PurchaseOrderItemVO) obj).getStatus());
            }
        });
    }

    public int getType() {
        return type;
    }

    /**
     * This is the renderer to handle the PO item detail click.
     */
    public static class PurchaseOrderItemDetailRenderer extends CenteredHyperRenderer
            implements CustomRenderer {
        /**
         * value must be a PurchaseOrderItemVO; any other type makes the cast throw
         * ClassCastException.
         */
        public void actionPerformed(Component parent, Object value) {
            PurchaseOrderItemVO item = (PurchaseOrderItemVO) value;
            // The flag is true only when partFrom equals "TOOL ROOM" ignoring case, so a null
            // partFrom gives false.
            PurchaseOrderItemUI ui = new PurchaseOrderItemUI("TOOL ROOM".equalsIgnoreCase(item
                    .getPartFrom()));
            // The item is set before the tab is shown, so the tab opens already filled.
            ui.setVO(item);
            AbstractMainUI.getInstance().showTab(ui);
        }
    }

    /** Builds the description, comments and notes shown under the row */
    public Map<String, String> getDescriptionForRow(BB2Node node) {
        // The node's user object must be a PurchaseOrderItemVO, or the cast throws.
        PurchaseOrderItemVO itemVo = (PurchaseOrderItemVO) node.getUserObject();
        Map<String, String> result = new HashMap<String, String>();
        // The description is always put, even when it is null.
        result.put(description, itemVo.getDescription());
        // Comments, and notes below, are added only when ClientUtil.isNullObject returns false for
        // them. The map therefore holds one to three entries; an item with no comments or notes
        // gives only the description.
        if (!ClientUtil.isNullObject(itemVo.getItemComments())) {
            result.put(comments, itemVo.getItemComments());
        }
        if (!ClientUtil.isNullObject(itemVo.getItemPrivateNotes())) {
            result.put(notes, itemVo.getItemPrivateNotes());
        }
        return result;
    }
}
