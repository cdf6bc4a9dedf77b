/*
 * Defines the columns of a table that lists swap receiver items, one row per item. Each column is
 * an ElementAttribute built from a property path under the "bb2." prefix, a localized header, a
 * flag and, for most columns, a renderer. The list is registered with the HyperElementTable base
 * and initExtendColumn is then called, all inside the constructor. Columns appear in the order
 * they are added.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.gui.base.GeneralUtil;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.ReceiverRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class SwapReceiverItemListTable extends HyperElementTable {

    public SwapReceiverItemListTable() {
        // Order in this list is the column order of the table.
        ArrayList<ElementAttribute> attributes = new ArrayList<>();
        // Every property path below starts with this prefix.
        String pf = "bb2.";
        attributes.add(createClientProperty(pf + "swapReceiverNumber",
                WareHouseUtil.getString("SwapReceiverListUI.SwapReceiverNumber"),
                false, new ReceiverRenderer()));
        attributes.add(createClientProperty(pf + "swapReceiverItemNumber",
                GeneralUtil.getString("General.Item"),
                false));
        // This path names the BB2Part class and three of its properties joined by plus signs;
        // BB2PartRenderer draws the resulting cell.
        attributes.add(createClientProperty(pf + "Object:bb.common.BB2Part:partNumber+partType+partFrom",
                WareHouseUtil.getString("TransferOrderItemsTable.PartNumber"),
                false, new BB2PartRenderer()));
        // Passing true instead of a renderer as the last argument picks another
        // createClientProperty overload; only description and itemComments use it here.
        attributes.add(createClientProperty(pf + "description",
                GeneralUtil.getString("PartDescription"),
                false, true));
        // The three quantity columns share ControlledDecimalRenderer, while the two cost columns
        // below use CostControlledDecimalRenderer.
        attributes.add(createClientProperty(pf + "swapQty",
                WareHouseUtil.getString("SwapShipperitemTable.SwapQty"),
                false, new ControlledDecimalRenderer()));
        attributes.add(createClientProperty(pf + "shippedQty",
                WareHouseUtil.getString("TransferOrderItemsTable.ShippedQty"),
                false, new ControlledDecimalRenderer()));
        attributes.add(createClientProperty(pf + "receivedQty",
                WareHouseUtil.getString("TransferOrderItemsTable.ReceivedQty"),
                false, new ControlledDecimalRenderer()));
        attributes.add(createClientProperty(pf + "avgCost",
                GeneralUtil.getString("General.AvgCost"),
                false, new CostControlledDecimalRenderer()));
        attributes.add(createClientProperty(pf + "stdCost",
                GeneralUtil.getString("General.StdCost"),
                false, new CostControlledDecimalRenderer()));
        attributes.add(createClientProperty(pf + "itemComments",
                GeneralUtil.getString("General.Comments"),
                false, true));
        attributes.add(createClientProperty(pf + "status",
                GeneralUtil.getString("General.Status"),
                false, new StatusRenderer()));

        // Registration comes first and initExtendColumn follows, the same order used by the other
        // tables in this package.
        registerElementClassAttributes(attributes);
        initExtendColumn();
    }
}
