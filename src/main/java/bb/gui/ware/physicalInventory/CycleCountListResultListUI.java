/*
 * Defines the column layout of a cycle count item list, leaving the data source to subclasses.
 * getVOClass names PhysicalInventoryListResult as the row type. createTable builds a
 * HyperElementTable whose fifteen columns are registered for BB2Node elements. Each column comes
 * from HyperElementTable.createClientProperty, given a property key, a localized header, a boolean
 * flag, and either a renderer or a value class plus renderer. Only the new location and new
 * on-hand columns pass true as that first flag.
 */
package bb.gui.ware.physicalInventory;

import bb.common.PhysicalInventoryListResult;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.PartClassRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * List UI of CycleCount items list.
 * 
 * 
 */

public abstract class CycleCountListResultListUI extends AbstractListUI {
    protected Class getVOClass() {
        return PhysicalInventoryListResult.class;
    }

    public TTable createTable() {
        HyperElementTable table = new HyperElementTable();

        // Collects the column definitions in the order they are declared below; they are handed
        // over together in one call to registerElementClassAttributes.
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // The page and item columns use nested keys under bb2.pk, unlike the flat bb2 keys of the
        // other columns, and both are centred.
        attributes
            .add(HyperElementTable
                .createClientProperty(
                    "bb2.pk.pageNumber",
                    WareHouseUtil
                        .getString("PhysicalInventoryActionManager.Page"),
                    false, new CenteredRenderer()));
        attributes
            .add(HyperElementTable
                .createClientProperty(
                    "bb2.pk.rowNumber",
                    WareHouseUtil
                        .getString("PhysicalInventoryActionManager.Item"),
                    false, new CenteredRenderer()));
        attributes
            .add(HyperElementTable
                .createClientProperty(
                    "bb2.partClass",
                    WareHouseUtil.getString("PartClassDetailUI.PartClass"),
                    false, new PartClassRenderer()));
        attributes
            .add(HyperElementTable
                .createClientProperty(
                    "bb2.startDate",
                    WareHouseUtil
                        .getString("PhysicalInventoryActionManager.StartDate"),
                    false, new DateRenderer()));
        // The part column uses a composite key that names bb.common.PartPK with partNumber and
        // partType, and it is drawn by PartRenderer.
        attributes
            .add(HyperElementTable
                .createClientProperty(
                    "bb2.Object:bb.common.PartPK:partNumber+partType",
                    WareHouseUtil
                        .getString("PhysicalInventoryActionManager.Part"),
                    false, new PartRenderer()));
        // Description passes a second boolean, true, where every other column passes a renderer or
        // a value class and renderer.
        attributes
            .add(HyperElementTable
                .createClientProperty(
                    "bb2.description",
                    WareHouseUtil
                        .getString("PhysicalInventoryActionManager.Description"),
                    false, true));
        attributes
            .add(HyperElementTable
                .createClientProperty(
                    "bb2.unit",
                    WareHouseUtil
                        .getString("PhysicalInventoryActionManager.Unit"),
                    false, new CenteredRenderer()));
        attributes
            .add(HyperElementTable
                .createClientProperty(
                    "bb2.location",
                    WareHouseUtil
                        .getString("PhysicalInventoryActionManager.OldLocation"),
                    false, new CenteredRenderer()));
        // New location is paired with the old location column above; the old location column
        // passes false as its first flag, this one passes true.
        attributes
            .add(HyperElementTable
                .createClientProperty(
                    "bb2.newLocation",
                    WareHouseUtil
                        .getString("PhysicalInventoryActionManager.NewLocation"),
                    true, new CenteredRenderer()));
        attributes
            .add(HyperElementTable
                .createClientProperty(
                    "bb2.systemOnhand",
                    WareHouseUtil
                        .getString("PhysicalInventoryActionManager.SystemOnHand"),
                    false, new RightRenderer()));
        // New on-hand, variance and committed declare a value class (BigDecimal, BigDecimal,
        // Boolean) before the renderer; the remaining columns give only a renderer or, for
        // description, a boolean.
        attributes
            .add(HyperElementTable
                .createClientProperty(
                    "bb2.newOnhand",
                    WareHouseUtil
                        .getString("PhysicalInventoryActionManager.NewOnHand"),
                    true, BigDecimal.class, new RightRenderer()));
        attributes
            .add(HyperElementTable
                .createClientProperty(
                    "bb2.diffcount",
                    WareHouseUtil
                        .getString("PhysicalInventoryActionManager.Variance"),
                    false, BigDecimal.class, new RightRenderer()));
        // The committed column pairs Boolean values with BooleanRenderer, the only column drawn
        // that way.
        attributes
            .add(HyperElementTable
                .createClientProperty(
                    "bb2.committed",
                    WareHouseUtil
                        .getString("PhysicalInventoryActionManager.committed"),
                    false, Boolean.class, new BooleanRenderer()));
        attributes
            .add(HyperElementTable
                .createClientProperty(
                    "bb2.countedDate",
                    WareHouseUtil
                        .getString("PhysicalInventoryActionManager.CountedDate"),
                    false, new DateRenderer()));
        attributes
            .add(HyperElementTable
                .createClientProperty(
                    "bb2.countedBy",
                    WareHouseUtil
                        .getString("PhysicalInventoryActionManager.CountedBy"),
                    false, new CenteredRenderer()));

        // Registering against BB2Node.class ties all fifteen columns to BB2Node elements.
        // initExtendColumn is called only after registration, and then the finished table is
        // returned.
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();
        return table;
    }
}
