/*
 * Defines an abstract list screen for physical-inventory list results. The constructor passes
 * false to the superclass, and actions come from a PhysicalInventoryByPartActionManager bound to
 * this instance. getVOClass names PhysicalInventoryListResult as the row type. createTable builds
 * a HyperElementTable with fifteen columns registered for BB2Node elements. Each column is
 * described by a property path, a localized header, a flag, and a renderer or value class.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class PhysicalInventoryListResultListUI extends AbstractListUI
{

    public PhysicalInventoryListResultListUI()
    {
        super(false);
    }

    protected AbstractActionManager createActionManager()
    {
        return new PhysicalInventoryByPartActionManager(this);
    }

    protected Class getVOClass()
    {
        return bb.common.PhysicalInventoryListResult.class;
    }

    public TTable createTable()
    {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // Page and row numbers come from the nested pk object. The flag passed third is true only
        // for the tag, new location and new on-hand columns.
        attributes.add(bb.gui.swing.HyperElementTable.createClientProperty("bb2.pk.pageNumber", WareHouseUtil.getString("PhysicalInventoryActionManager.Page"), false, new CenteredRenderer()));

        attributes.add(bb.gui.swing.HyperElementTable.createClientProperty("bb2.pk.rowNumber", WareHouseUtil.getString("PhysicalInventoryActionManager.Item"), false, new CenteredRenderer()));

        attributes.add(bb.gui.swing.HyperElementTable.createClientProperty("bb2.startDate", WareHouseUtil.getString("PhysicalInventoryActionManager.StartDate"), false, new DateRenderer()));

        // The Part column reads partNumber and partType through a PartPK-typed path, and
        // PartRenderer draws the result.
        attributes.add(bb.gui.swing.HyperElementTable.createClientProperty("bb2.Object:bb.common.PartPK:partNumber+partType", WareHouseUtil.getString("PhysicalInventoryActionManager.Part"), false, new PartRenderer()));

        // Description is the one column built with the overload that takes a second boolean
        // instead of a renderer.
        attributes.add(bb.gui.swing.HyperElementTable.createClientProperty("bb2.description", WareHouseUtil.getString("PhysicalInventoryActionManager.Description"), false, true));

        attributes.add(bb.gui.swing.HyperElementTable.createClientProperty("bb2.unit", WareHouseUtil.getString("PhysicalInventoryActionManager.Unit"), false, new CenteredRenderer()));

        attributes.add(bb.gui.swing.HyperElementTable.createClientProperty("bb2.tagNumber", WareHouseUtil.getString("PhysicalInventoryActionManager.Tag"), true, new CenteredRenderer()));

        attributes.add(bb.gui.swing.HyperElementTable.createClientProperty("bb2.location", WareHouseUtil.getString("PhysicalInventoryActionManager.OldLocation"), false, new CenteredRenderer()));

        attributes.add(bb.gui.swing.HyperElementTable.createClientProperty("bb2.newLocation", WareHouseUtil.getString("PhysicalInventoryActionManager.NewLocation"), true, new CenteredRenderer()));

        attributes.add(bb.gui.swing.HyperElementTable.createClientProperty("bb2.systemOnhand", WareHouseUtil.getString("PhysicalInventoryActionManager.SystemOnHand"), false, new RightRenderer()));

        // New on-hand and variance declare BigDecimal as their value class, and committed declares
        // Boolean. The other columns rely on the renderer alone.
        attributes.add(bb.gui.swing.HyperElementTable.createClientProperty("bb2.newOnhand", WareHouseUtil.getString("PhysicalInventoryActionManager.NewOnHand"), true, java.math.BigDecimal.class, new RightRenderer()));

        attributes.add(bb.gui.swing.HyperElementTable.createClientProperty("bb2.diffcount", WareHouseUtil.getString("PhysicalInventoryActionManager.Variance"), false, java.math.BigDecimal.class, new RightRenderer()));

        attributes.add(bb.gui.swing.HyperElementTable.createClientProperty("bb2.committed", WareHouseUtil.getString("PhysicalInventoryActionManager.committed"), false, java.lang.Boolean.class, new BooleanRenderer()));

        attributes.add(bb.gui.swing.HyperElementTable.createClientProperty("bb2.countedDate", WareHouseUtil.getString("PhysicalInventoryActionManager.CountedDate"), false, new DateRenderer()));

        attributes.add(bb.gui.swing.HyperElementTable.createClientProperty("bb2.countedBy", WareHouseUtil.getString("PhysicalInventoryActionManager.CountedBy"), false, new CenteredRenderer()));

        // The attribute list applies only to BB2Node elements. initExtendColumn is called after
        // registration, once the full column set exists.
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();
        return table;
    }
}
