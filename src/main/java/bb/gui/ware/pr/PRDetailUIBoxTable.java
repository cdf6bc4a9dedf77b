/*
 * Defines the packing-box table used by the detail screen. It registers six columns for BB2Node
 * elements, in order: box number, dimension, gross weight, net weight, weight unit and status.
 * Each column is bound to a bb2 property key and has a localized header and its own renderer, and
 * the extended columns are then initialized.
 */
package bb.gui.ware.pr;

import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.PrPackingBoxRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PRDetailUIBoxTable extends HyperElementTable
{
  public PRDetailUIBoxTable()
  {
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
    attributes.add(HyperElementTable.createClientProperty("bb2.pk.packingBoxNumber",
            WareHouseUtil.getString("PRDetailUIBoxTable.Items"), false, new PrPackingBoxRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.dimension",
            WareHouseUtil.getString("PRDetailUIBoxTable.Dimension"), false, new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.grossWeight",
            WareHouseUtil.getString("PRDetailUIBoxTable.GrossWeight"), false, new RightRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.netWeight",
            WareHouseUtil.getString("PRDetailUIBoxTable.NetWeight"), false, new RightRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.weightUnit",
            WareHouseUtil.getString("PRDetailUIBoxTable.WeightUnit"), false, new CenteredRenderer()));

    attributes.add(HyperElementTable.createClientProperty("bb2.status",
            WareHouseUtil.getString("PRDetailUIBoxTable.Status"), false, new StatusRenderer()));
    // The columns apply to BB2Node elements, so installed box data must expose these property keys
    // for the cells to fill.
    registerElementClassAttributes(BB2Node.class, attributes);
    initExtendColumn();
	}

}
