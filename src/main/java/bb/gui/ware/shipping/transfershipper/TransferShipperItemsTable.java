/*
 * Editable item table for a transfer shipper. The constructor declares its columns as property
 * attributes, adding the tracking column only when the company setting enables tracking, then
 * registers them and turns editing on. getDescriptionForRow supplies the description text for each
 * row, plus item comments and private notes when present. beforeRowAdded copies location and
 * tracking data into each node before it is added, but only while the table is editable. An
 * exception from that copy is shown to the user instead of propagating.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.common.TransferShipperItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.BB2RefDocEditor;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.editor.MapEditor;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.BB2RefdocRenderer;
import bb.gui.swing.renderer.MapRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;

public class TransferShipperItemsTable extends HyperElementWithDescriptionTable {

    public TransferShipperItemsTable() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        //Item
        attributes.add(HyperElementTable.createClientProperty(prefix + "pk.transferShipperItemNumber", GeneralUtil.getString("General.Item"), false, new CenteredRenderer()));
        //代码
        attributes.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom",
                WareHouseUtil.getString("TransferOrderItemsTable.PartNumber"), false, new BB2PartRenderer()));
        //移转数量
        attributes.add(HyperElementTable.createClientProperty(prefix + "transferQty", WareHouseUtil.getString("TransferOrderItemsTable.TransferQty"), false, new NumberRenderer()));
        //出运数量
        attributes.add(HyperElementTable.createClientProperty(prefix + "shippedQty", WareHouseUtil.getString("TransferOrderItemsTable.ShippedQty"), false, new NumberRenderer()));
        //收货数量
        attributes.add(HyperElementTable.createClientProperty(prefix + "receivedQty", WareHouseUtil.getString("TransferOrderItemsTable.ReceivedQty"), false, new NumberRenderer()));
        //出运日期
        attributes.add(HyperElementTable.createClientProperty(prefix + "shippedDate", WareHouseUtil.getString("TransferShipperListUI.ShippedDate"), false, new TimeWithoutTimeZoneRenderer()));
        //平均成本
        attributes.add(HyperElementTable.createClientProperty(prefix + "avgCost", GeneralUtil.getString("General.AvgCost"), false, new CostControlledDecimalRenderer()));
        //标准成本
        attributes.add(HyperElementTable.createClientProperty(prefix + "stdCost", GeneralUtil.getString("General.StdCost"), false, new CostControlledDecimalRenderer()));
        //存储地
        attributes.add(HyperElementTable.createClientProperty(prefix + "locations", WareHouseUtil.getString("TransferReceiverItemsTable.Location"), true, null, MapRenderer.class.getName(), MapEditor.class.getName()));
        //追踪号
        if (CompanySettingsUtil.isEnableTracking()) {
            // The literal "bb2." equals the prefix. isEnableTracking is checked once, at
            // construction, so a table built while tracking was off never gains this column.
            attributes.add(HyperElementTable.createClientProperty("bb2.trackings", QualityUtil.getString("TrackingHomepage.Title"), true, null, MapRenderer.class.getName(), MapEditor.class.getName()));
        }
        //参考资料
        attributes.add(HyperElementTable.createClientProperty("bb2.refDoc2:refDocTwoes", PurchasingUtil.getString("PurchaseOrderItemsTable.RefDoc2"), true, null, new BB2RefdocRenderer(), BB2RefDocEditor.class.getName()));
        //状态
        attributes.add(HyperElementTable.createClientProperty(prefix + "status", GeneralUtil.getString("General.Status"), false, new StatusRenderer()));
        // Attributes are registered in list order, and only then is initExtendColumn called on the
        // registered set.
        registerElementClassAttributes(attributes);
        initExtendColumn();
        // Editing is switched on last. beforeRowAdded checks isEditable, so turning editing off
        // later also stops the location and tracking copy.
        setEditable(true);
    }

    @Override
    public Map<String, String> getDescriptionForRow(BB2Node node) {
        // Every row's user object must be a TransferShipperItemVO, or this cast throws
        // ClassCastException.
        TransferShipperItemVO itemVo = (TransferShipperItemVO) node.getUserObject();
        Map<String, String> result = new HashMap<String, String>();
        // The description is always put, even when it is null. Comments and notes are put only
        // when ClientUtil.isNullObject reports a value. The keys description, comments and notes
        // come from the parent table.
        result.put(description, itemVo.getDescription());
        if (!ClientUtil.isNullObject(itemVo.getItemComments())) {
            result.put(comments, itemVo.getItemComments());
        }
        if (!ClientUtil.isNullObject(itemVo.getItemPrivateNotes())) {
            result.put(notes, itemVo.getItemPrivateNotes());
        }
        return result;
    }

    @Override
    protected void beforeRowAdded(BB2Node node) {
        // A read-only table adds rows without copying any location or tracking data.
        if (!isEditable()) {
            return;
        }
        try {
            // The node and the item VO class are passed so ClientUtil can copy location and
            // tracking data onto the node. If it throws, the error is displayed and the method
            // returns normally.
            ClientUtil.copyAndPutLocAndTraToNode(node, TransferShipperItemVO.class);
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }
}
