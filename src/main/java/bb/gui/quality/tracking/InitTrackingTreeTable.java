/*
 * Builds a tree table whose rows are BB2Node elements showing tracking number, on-hand, qty, part
 * type and description as client-property columns. Qty uses TrackingQtyEditor. setData rebuilds
 * the rows from a collection of maps. Each map entry becomes a node property, and partNumber also
 * becomes the node name shown in the tree column. Rows flagged with the Boolean property
 * "Tracking" cannot edit column 3, and hasTrackingNode reports whether any such row exists.
 */
package bb.gui.quality.tracking;

import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import twaver.ElementAttribute;

public class InitTrackingTreeTable extends HyperTTreeTable {
    /**
     * These keys are shared: setData copies server map entries under the same names, and
     * InitTrackingListUIInfoPane reads them back from nodes.
     */
    public static final String Part_Number = "partNumber";
    public static final String Part_Type = "partType";
    public static final String Tracking_Number = "trackingNumber";
    public static final String Qty = "qty";
    public static final String Onhand = "onhand";

    public InitTrackingTreeTable() {
        registerElementClassAttributes(BB2Node.class, getElementAttributes());
        // With the root hidden, each node added by setData appears as its own top-level row.
        getTree().setRootVisible(false);
        setElementClass(BB2Node.class);
        setRowHeight(20);
        initExtendColumn();
        // The tree column shows each node's name, which setData fills with the part number, so it
        // is relabelled to match.
        getColumnByName("table.column.tree").setDisplayName(
                EngineeringUtil.getString("BomTTreeTable.PartNumber"));
    }

    private ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty(Tracking_Number,
                                                                      WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.Tracking")));
        ElementAttribute attribute = HyperElementTable.createClientProperty(
                Onhand,
                WareHouseUtil.getString("ShippingLocationsPane.OnHand"), false,
                new NumberRenderer());
        attributes.add(attribute);
        attribute = HyperElementTable.createClientProperty(Qty, QualityUtil.getString("InitTrackingTreeTable.Qty"), true, new NumberRenderer());
        // The editor is given by class name, so the table builds a TrackingQtyEditor for qty
        // cells.
        attribute.setEditorClass(TrackingQtyEditor.class.getName());
        attributes.add(attribute);
        attributes.add(HyperElementTable.createClientProperty(Part_Type, QualityUtil.getString("PartInQAVO.PartType")));
        attributes.add(HyperElementTable.createClientProperty("description", QualityUtil.getString("ParUIItemTable.Description"), false, true));
        return attributes;
    }

    public boolean isCellEditable(int row, int column) {
        // The cast relies on every element being a BB2Node, which setData ensures.
        BB2Node node = (BB2Node) getElementByRowIndex(row);
        // Nodes flagged as tracking keep column 3 read-only
        Boolean b = (Boolean) node.getClientProperty("Tracking");
        // A missing flag counts as not tracking; every other case defers to the parent table's
        // rule.
        if (b != null && b && column == 3)
            return false;
        return super.isCellEditable(row, column);
    }

    /**
     * Stops at the first flagged node; an empty table returns false.
     */
    public boolean hasTrackingNode() {
        Iterator<BB2Node> it = getDataBox().iteratorReverse();
        while (it.hasNext()) {
            BB2Node node = it.next();
            Boolean b = (Boolean) node.getClientProperty("Tracking");
            if (b != null && b)
                return true;
        }
        return false;
    }

    /**
     * Always clears existing rows first, so data that is not a Collection leaves the table empty.
     * An element that is not a Map still adds an empty node. For map elements the map itself is
     * kept as the node's user object.
     */
    protected void setData(Object data) {
        getDataBox().clear();
        if (data instanceof Collection) {
            Collection results = (Collection) data;
            for (Iterator it = results.iterator(); it.hasNext();) {
                Object result = it.next();
                BB2Node node = new BB2Node();
                if (result instanceof Map) {
                    Map map = (Map) result;
                    Iterator mapIt = map.keySet().iterator();
                    node.setUserObject(map);
                    while (mapIt.hasNext()) {
                        String key = (String) mapIt.next();
                        Object value = map.get(key);
                        node.putClientProperty(key, value);
                        if (key.equals(Part_Number)) {
                            // Concatenating with "" turns a null part number into the name "null"
                            // instead of failing.
                            node.setName(value + "");
                        }
                    }
                }
                getDataBox().addElement(node);
            }

        }
    }
}
