/*
 * Editable table of a swap receiver's items, with a description area fed per row. The constructor
 * registers columns for item number, part, quantities, costs, locations, optional trackings and
 * status, then turns editing on. getDescriptionForRow gives the base class the text for a selected
 * row, and beforeRowAdded copies location and tracking data into each node while the table is
 * editable. The tracking column depends on a company setting read once at construction.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.common.SwapReceiverItemVO;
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

public class SwapReceiverItemsTable extends HyperElementWithDescriptionTable {

    public SwapReceiverItemsTable() {
        ArrayList<ElementAttribute> attributes = new ArrayList<>();
        String pf = "bb2.";
        // Item number is read through the nested pk path, unlike the flat swapReceiverItemNumber
        // path of the item list table.
        attributes.add(HyperElementTable.createClientProperty(pf + "pk.swapReceiverItemNumber",
                GeneralUtil.getString("General.Item"),
                false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty(pf + "Object:bb.common.BB2Part:partNumber+partType+partFrom",
                WareHouseUtil.getString("TransferOrderItemsTable.PartNumber"),
                false, new BB2PartRenderer()));

        // Quantities here use NumberRenderer, not the ControlledDecimalRenderer used for the same
        // fields in the item list table.
        attributes.add(HyperElementTable.createClientProperty(pf + "shippedQty",
                WareHouseUtil.getString("TransferOrderItemsTable.ShippedQty"),
                false, new NumberRenderer()));

        attributes.add(HyperElementTable.createClientProperty(pf + "receivedQty",
                WareHouseUtil.getString("TransferOrderItemsTable.ReceivedQty"),
                false, new NumberRenderer()));

        attributes.add(HyperElementTable.createClientProperty(pf + "avgCost",
                GeneralUtil.getString("General.AvgCost"),
                false, new CostControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty(pf + "stdCost",
                GeneralUtil.getString("General.StdCost"),
                false, new CostControlledDecimalRenderer()));
        // Only locations and trackings pass true as the third argument, give no renderer object,
        // and name both a renderer and an editor class by string.
        attributes.add(HyperElementTable.createClientProperty(pf + "locations",
                WareHouseUtil.getString("TransferShipperItemsTable.Location"),
                true, null, MapRenderer.class.getName(), MapEditor.class.getName()));
        // Read once here, so changing the setting later does not add or remove the column of an
        // existing table.
        if (CompanySettingsUtil.isEnableTracking()){
            attributes.add(HyperElementTable.createClientProperty(pf + "trackings",
                    QualityUtil.getString("TrackingHomepage.Title"),
                    true, null, MapRenderer.class.getName(), MapEditor.class.getName()));
        }
        attributes.add(HyperElementTable.createClientProperty(pf + "status",
                GeneralUtil.getString("General.Status"),
                false, new StatusRenderer()));
        registerElementClassAttributes(attributes);
        initExtendColumn();

        // Set after the columns are registered; beforeRowAdded checks this flag.
        setEditable(true);
    }

    @Override
    public Map<String, String> getDescriptionForRow(BB2Node node) {
        SwapReceiverItemVO itemVo = (SwapReceiverItemVO) node.getUserObject();
        Map<String, String> result = new HashMap<>();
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
        // When editing is off, rows are added without copying location and tracking data.
        if (!isEditable()) {
            return;
        }
        try {
            // Any exception from the copy is shown to the user and not rethrown, so this method
            // still returns normally.
            ClientUtil.copyAndPutLocAndTraToNode(node, SwapReceiverItemVO.class);
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }
}
