/*
 * Builds the column layout of a table of receiver items, where each row is a BB2Node holding a
 * ReceiverItemVO. The constructor binds each "bb2." property path to a localized header, an
 * editable flag and a renderer, and for some columns an editor. It registers these columns for
 * BB2Node, calls initExtendColumn, and then makes the table editable. The constructor flag is kept
 * in itemsEditable and read again in beforeRowAdded, which seeds each new row's locations and
 * trackings only for editable tables. getDescriptionForRow supplies the description, comments and
 * notes text for a row. ReceiverItemDetailRenderer opens a detail tab for an item.
 */
package bb.gui.ware.receiving;

import bb.common.ReceiverItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.BB2RefDocEditor;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ColorfulRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.ReceiveConditonRenderder;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.editor.MapEditor;
import bb.gui.swing.renderer.APaymentRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.BB2RefdocRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.MapRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import twaver.ElementAttribute;
import twaver.table.renderer.TextAreaRenderer;

public class ReceiverItemTable extends HyperElementWithDescriptionTable {
    /**
     * Set once in the constructor. Besides deciding whether the location and tracking columns are
     * editable, it makes beforeRowAdded skip seeding for read-only tables.
     */
    private boolean itemsEditable;

    public ReceiverItemTable(boolean isEditable) {
        itemsEditable = isEditable;
        List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        // The first column shows the receiver item number through ReceiverItemDetailRenderer,
        // whose actionPerformed opens the item's detail tab.
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.receiverItemNumber", // property
                WareHouseUtil.getString("ReceiverItemTable.ID"), // displayName
                false, // editable
                new ReceiverItemDetailRenderer() // renderer 显示的是上面的property
        ));
        // The path names BB2Part together with the fields partNumber, partType and partFrom.
        // BB2PartWithoutPARenderer draws the value.
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",
                WareHouseUtil.getString("ReceiverItemTable.Part"), false, new BB2PartWithoutPARenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.partType",
                WareHouseUtil.getString("ReceiverItemTable.Type"), false,
                new CenteredRenderer()));
        // The header text comes from the purchasing bundle under a purchase order items table key,
        // not from the warehouse bundle.
        attributes.add(HyperElementTable.createClientProperty("bb2.revision",
                PurchasingUtil.getString("PurchaseOrderItemsTable.Rev"), false,
                new RevRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.quantity",
                WareHouseUtil.getString("ReceiverItemTable.POQty"), false, new RightRenderer()));
        // Locations, like trackings below, is editable only when isEditable. Its cell holds a Map,
        // which MapRenderer draws and MapEditor edits.
        attributes.add(HyperElementTable.createClientProperty("bb2.locations",
                WareHouseUtil.getString("ReceiverItemTable.Location"), isEditable, null,
                MapRenderer.class.getName(), MapEditor.class.getName()));
        // The tracking column exists only when the company setting enables tracking. The number of
        // columns and the position of every later column therefore change with that setting.
        if (CompanySettingsUtil.isEnableTracking()) {
            attributes.add(HyperElementTable.createClientProperty("bb2.trackings",
                    QualityUtil.getString("TrackingHomepage.Title"), isEditable, null, MapRenderer.class
                            .getName(), MapEditor.class.getName()));
        }
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.bb2PoRecQty",
                WareHouseUtil.getString("ReceiverItemTable.PORec"), false,
                new RightRenderer()));
        // The received quantity is drawn by a ColorfulRenderer built with Color.RED.
        attributes.add(HyperElementTable.createClientProperty("bb2.quantityReceived",
                WareHouseUtil.getString("ReceiverItemTable.QtyRec"), false,
                new ColorfulRenderer(Color.RED)));
        attributes.add(HyperElementTable.createClientProperty("bb2.costPerUnit",
                WareHouseUtil.getString("ReceiverItemTable.CostUnit"), false,
                new CostControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.taxRate",
                WareHouseUtil.getString("ReceiverItemTable.Tax"), false,
                new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.discount",
                WareHouseUtil.getString("ReceiverItemTable.Disc"), false,
                new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.extendPrice",
                WareHouseUtil.getString("ReceiverItemTable.ExtPrice"), false,
                new CostNumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.quantityTraced",
                WareHouseUtil.getString("ReceiverItemTable.QtyTraced"), false,
                new RightRenderer()));
        // Uses the overload with no renderer argument.
        attributes.add(HyperElementTable.createClientProperty("bb2.serial",
                WareHouseUtil.getString("ReceiverItemTable.SerialID"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.condition",
                WareHouseUtil.getString("ReceiverItemTable.Condition"), false,
                new ReceiveConditonRenderder()));
        // A longer overload with three extra boolean flags after the TextAreaRenderer. The
        // manufacturer collection can be shown as multi-line text.
        attributes
                .add(
                        HyperElementTable.createClientProperty(
                                "bb2.Object:bb.gui.base.MfgAndMpnCollection(java.util.Collection):receiverItemManufacturer",
                                PurchasingUtil.getString("PurchaseOrderItemsTable.ManufacturerName"),
                                false, new TextAreaRenderer(), true, false,
                                true));
        // Both reference document columns are editable whatever isEditable is. Their renderer and
        // editor are given as class names joined to the literal "@false", for example the
        // BB2RefdocRenderer class name followed by "@false".
        attributes.add(HyperElementTable.createClientProperty("bb2.refDoc1:refDocOnes",
                WareHouseUtil.getString("ReceiverItemTable.RefDoc1"), true,
                null, BB2RefdocRenderer.class.getName() + "@" + false,
                BB2RefDocEditor.class.getName() + "@" + false));
        attributes.add(HyperElementTable.createClientProperty("bb2.refDoc2:refDocTwoes",
                WareHouseUtil.getString("ReceiverItemTable.RefDoc2"), true,
                null, BB2RefdocRenderer.class.getName() + "@" + false,
                BB2RefDocEditor.class.getName() + "@" + false));

        attributes.add(HyperElementTable.createClientProperty("bb2.accountPayableNumber",
                WareHouseUtil.getString("ReceiverItemTable.APNumber"), false,
                new APaymentRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.status",
                WareHouseUtil.getString("ReceiverItemTable.POStatus"), false,
                new StatusRenderer()));

        // Every column above applies to rows whose element is a BB2Node.
        registerElementClassAttributes(BB2Node.class, attributes);

        initExtendColumn();

        // The table stays editable so that the reference document buttons open; the location and
        // tracking columns above follow isEditable.
        setEditable(true);
    }

    /**
     * Draws the item number centred as a hyperlink-style cell and reacts to actions through
     * CustomRenderer.
     */
    public static class ReceiverItemDetailRenderer extends
            CenteredHyperRenderer implements CustomRenderer {
        @Override
        public void actionPerformed(Component parent, Object value) {
            // The value passed in must be a ReceiverItemVO, or this cast throws
            // ClassCastException.
            ReceiverItemVO item = (ReceiverItemVO) value;
            // A new ReceiverItemUI is built on each action. setVO fills it before it goes to the
            // main window's showTab.
            ReceiverItemUI ui = new ReceiverItemUI();
            ui.setVO(item);
            AbstractMainUI.getInstance().showTab(ui);
        }
    }

    /**
     * The description is always put, even when it is null. Comments and private notes are added
     * only when ClientUtil.isNullObject rejects them. Example: description "Bolt", comments null,
     * notes "check" give a map holding description "Bolt" and notes "check", with no comments key.
     */
    @Override
    public Map<String, String> getDescriptionForRow(BB2Node node) {
        // The row's user object must be a ReceiverItemVO.
        ReceiverItemVO itemVo = (ReceiverItemVO) node.getUserObject();
        Map<String, String> result = new HashMap<String, String>();
        result.put(this.description, itemVo.getDescription());
        if (!ClientUtil.isNullObject(itemVo.getComments()))
            result.put(this.comments, itemVo.getComments());
        if (!ClientUtil.isNullObject(itemVo.getPrivateNotes()))
            result.put(this.notes, itemVo.getPrivateNotes());
        return result;
    }

    @Override
    protected void beforeRowAdded(BB2Node node) {
        // A read-only table adds the row as it is, without copying locations or trackings onto the
        // node.
        if (!itemsEditable)
            return;
        try {
            // Copies the location and tracking data onto the node, with ReceiverItemVO as the
            // value class.
            ClientUtil.copyAndPutLocAndTraToNode(node, ReceiverItemVO.class);
        } catch (Exception e) {
            // The failure is shown to the user and not rethrown, so the hook returns normally.
            ClientUtil.showException(e);
        }
    }

}
