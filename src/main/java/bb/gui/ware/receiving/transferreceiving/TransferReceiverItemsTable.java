/*
 * Editable table of received transfer items. The constructor registers the columns, adds a
 * trackings column only when company settings enable tracking, and then turns editing on.
 * getDescriptionForRow supplies each row's description and any comments and private notes.
 * beforeRowAdded copies location and tracking data into each node as it is added, but only while
 * the table is editable.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.TransferReceiverItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.editor.MapEditor;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.MapRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;

public class TransferReceiverItemsTable extends HyperElementWithDescriptionTable {

    public TransferReceiverItemsTable() {
        ArrayList<ElementAttribute> attributes = new ArrayList();

        String prefix = "bb2.";
        attributes.add(HyperElementTable.createClientProperty(prefix + "pk.transferReceiverItemNumber", GeneralUtil.getString("General.Item"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil.getString("TransferOrderItemsTable.PartNumber"), false, new BB2PartRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "shippedQty", WareHouseUtil.getString("TransferOrderItemsTable.ShippedQty"), false, new NumberRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "receivedQty", WareHouseUtil.getString("TransferOrderItemsTable.ReceivedQty"), false, new NumberRenderer()));

        attributes.add(HyperElementTable.createClientProperty(prefix + "avgCost", GeneralUtil.getString("General.AvgCost"), false, new CostControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "stdCost", GeneralUtil.getString("General.StdCost"), false, new CostControlledDecimalRenderer()));
        // The locations column and the trackings column are the only ones given a third argument
        // of true, with a MapRenderer and a MapEditor passed by class name instead of a renderer
        // instance.
        attributes.add(HyperElementTable.createClientProperty(prefix + "locations", WareHouseUtil.getString("TransferShipperItemsTable.Location"), true, null, MapRenderer.class.getName(), MapEditor.class.getName()));
        // The setting is read once, at construction, so a change to it only affects tables built
        // afterwards.
        if (CompanySettingsUtil.isEnableTracking()) {
            attributes.add(HyperElementTable.createClientProperty(prefix + "trackings", QualityUtil.getString("TrackingHomepage.Title"), true, null, MapRenderer.class.getName(), MapEditor.class.getName()));
        }
        attributes.add(HyperElementTable.createClientProperty(prefix + "status", GeneralUtil.getString("General.Status"), false, new StatusRenderer()));
        registerElementClassAttributes(attributes);
        initExtendColumn();
        // Editing is turned on after the columns are registered. beforeRowAdded checks this flag
        // before it copies any data.
        setEditable(true);
    }

    /**
     * Collects the description, comments and private notes shown for the row's item.
     */
    @Override
    public Map<String, String> getDescriptionForRow(BB2Node node) {
        // The cast expects every node's user object to be a TransferReceiverItemVO; any other type
        // throws ClassCastException.
        TransferReceiverItemVO itemVo = (TransferReceiverItemVO) node.getUserObject();
        Map<String, String> result = new HashMap();
        // The description entry is always put, even when it is null, while comments and notes are
        // added only when ClientUtil.isNullObject rejects them as null. The keys description,
        // comments and notes come from the superclass.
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
        if (!isEditable()) {
            return;
        }
        try {
            // Any exception from the copy is caught and shown through ClientUtil.showException, so
            // beforeRowAdded itself returns normally.
            ClientUtil.copyAndPutLocAndTraToNode(node, TransferReceiverItemVO.class);
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

}
