/*
 * Builds the column set of the work center vendor table from three flags: editable, checkable and
 * price-needed. Vendor id and name columns are always present. Optional columns are a leading
 * single-select radio column, an editable price column and a default vendor column. The default
 * vendor column is an editable radio only for editable, non-checkable tables, and a read-only
 * boolean display otherwise.
 */
package bb.gui.man.workcenter;

import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RadioCellEditor;
import bb.gui.swing.RadioCellRenderer;
import bb.gui.swing.editor.ControlledDecimalEditor;
import bb.gui.swing.renderer.VendorRenderer;

import java.math.BigDecimal;
import java.util.ArrayList;

import twaver.ElementAttribute;

/**
 * 制程委外厂商表格
 */
@SuppressWarnings("unchecked")
public class WorkCenterVendorTable extends HyperElementTable {

    /**
     * The shorter constructors pass false for the flags they omit.
     */
    public WorkCenterVendorTable(boolean isEditable) {
        init(isEditable, false, false);
    }

    public WorkCenterVendorTable(boolean isEditable, boolean isCheckable) {
        init(isEditable, isCheckable, false);
    }

    public WorkCenterVendorTable(boolean isEditable, boolean isCheckable, boolean isNeedPrice) {
        init(isEditable, isCheckable, isNeedPrice);
    }

    private void init(boolean isEditable, boolean isCheckable, boolean isNeedPrice) {

        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        // Checkable tables get a leading radio column for choosing a single vendor row.
        if (isCheckable) {
            attributes.add(HyperElementTable.createClientProperty("HyperElementTable.SingleSelect",
                    ManufacturingUtil.getString("WorkCenterVendorTable.Check"),
                    true,
                    Boolean.class,
                    new RadioCellRenderer(),
                    RadioCellEditor.class.getName()));
        }

        // Vendor id and name are always shown and are not editable.
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.vendorId",
                ManufacturingUtil.getString("WorkCenterVendorTable.VendorID"),
                false,
                new VendorRenderer()));

        attributes.add(HyperElementTable.createClientProperty("bb2.vendorName",
                ManufacturingUtil.getString("WorkCenterVendorTable.VendorName"),
                false,
                true));

        // The price column is editable and uses the controlled decimal renderer and editor on
        // BigDecimal values.
        if (isNeedPrice) {
            attributes.add(HyperElementTable.createClientProperty("price",
                    ManufacturingUtil.getString("WorkCenterVendorTable.Price"),
                    true,
                    BigDecimal.class,
                    ControlledDecimalRenderer.class.getName(),
                    ControlledDecimalEditor.class.getName()));

        }

        // The radio editor for the default vendor is used only when the table is editable and not
        // checkable, so a table never has two radio columns. For example, flags (true, true,
        // false) give a check radio column, and the default vendor column is shown read-only
        // through BooleanRenderer.
        if (isEditable && !isCheckable) {
            attributes.add(HyperElementTable.createClientProperty("bb2.defaultVendor",
                    ManufacturingUtil.getString("WorkCenterVendorTable.DefaultVendor"),
                    true,
                    String.class,
                    new RadioCellRenderer(),
                    RadioCellEditor.class.getName()));
        } else {
            attributes.add(HyperElementTable.createClientProperty("bb2.defaultVendor",
                    ManufacturingUtil.getString("WorkCenterVendorTable.DefaultVendor"),
                    false,
                    new BooleanRenderer()));
        }

        // Columns are registered for BB2Node elements and must be complete before initExtendColumn
        // is called.
        this.setEditable(isEditable);
        this.registerElementClassAttributes(BB2Node.class, attributes);

        /* Modify Column */
        this.initExtendColumn();
    }
}
