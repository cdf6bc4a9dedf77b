/*
 * Defines the twelve columns of an equipment search-result table and registers them for BB2Node
 * rows. Each column pairs a property key with a "bb2." prefix and a localized header looked up
 * under the "EquipmentListResultTable." prefix, and each column gets its own renderer. The
 * constructor builds the full list, registers it, then sets up the extended column.
 */
package bb.gui.man.equipment;

import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.DepartmentRenderer;
import bb.gui.swing.renderer.EquipmentRenderer;

import java.util.ArrayList;

import javax.swing.table.DefaultTableCellRenderer;

import twaver.ElementAttribute;

public class EquipmentListResultTable extends HyperElementTable {

    public EquipmentListResultTable() {

        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        //========= Set table columns ==========
        attributes.add(HyperElementTable.createClientProperty(
                getKey("equipmentId"),
                getDisplayName("EquipmentId"),
                false, new EquipmentRenderer()));

        // Unlike the other columns, description uses the overload that takes a second boolean
        // instead of a renderer.
        attributes.add(HyperElementTable.createClientProperty(
                getKey("description"),
                getDisplayName("Description"),
                false, true));

        attributes.add(HyperElementTable.createClientProperty(
                getKey("model"),
                getDisplayName("model"),
                false, new CenteredRenderer()));

        // The manufacturer id column is drawn with DepartmentRenderer.
        attributes.add(HyperElementTable.createClientProperty(
                getKey("manufacturerId"),
                getDisplayName("ManufacturerId"),
                false, new DepartmentRenderer()));

        attributes.add(HyperElementTable.createClientProperty(
                getKey("maintenanceBy"),
                getDisplayName("maintenanceBy"),
                false, new DefaultTableCellRenderer()));

        attributes.add(HyperElementTable.createClientProperty(
                getKey("lastMaintenanceDate"),
                getDisplayName("lastMaintenanceDate"),
                false, new DateRenderer()));

        // The next scheduled maintenance date uses EquipmentWarningRenderer from this package, not
        // the DateRenderer used for the last maintenance date.
        attributes.add(HyperElementTable.createClientProperty(
                getKey("nextScheduledMaintenanceDate"),
                getDisplayName("nextScheduledMaintenanceDate"),
                false, new EquipmentWarningRenderer()));

        attributes.add(HyperElementTable.createClientProperty(
                getKey("equipmentNotes"),
                getDisplayName("equipmentNotes"),
                false, new DefaultTableCellRenderer()));

        attributes.add(HyperElementTable.createClientProperty(
                getKey("currentRunHours"),
                getDisplayName("currentRunHours"),
                false, new NumberRenderer()));

        attributes.add(HyperElementTable.createClientProperty(
                getKey("runHoursLimit"),
                getDisplayName("runHoursLimit"),
                false, new NumberRenderer()));


        attributes.add(HyperElementTable.createClientProperty(
                getKey("type"),
                getDisplayName("type"),
                false, new CenteredRenderer()));

        attributes.add(HyperElementTable.createClientProperty(
                getKey("status"),
                getDisplayName("status"),
                false, new StatusRenderer()));

        // Registration happens once with the complete list, and initExtendColumn is called only
        // after the columns are bound to BB2Node.
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
    }

    /**
     * Example: "status" becomes "bb2.status"; every column key passes through this fixed prefix.
     */
    private String getKey(String key) {
        return "bb2." + key;
    }

    /**
     * Example: "model" resolves the resource key "EquipmentListResultTable.model". The name's case
     * is kept as given, so resource keys mix forms such as "EquipmentId" and "maintenanceBy".
     */
    private String getDisplayName(String name) {
        return ManufacturingUtil.getString("EquipmentListResultTable." + name);
    }



}
