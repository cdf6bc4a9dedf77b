/*
 * Shows purchase order lines, held as PurchaseOrderItemFromFileData objects, in an editable table
 * with one column per data field, each keyed by a bb2.-prefixed property name. Only the
 * part-number column can be edited, and only for rows whose lookup produced more than one
 * candidate part. The nested editor offers those candidates in a combo box. It writes the chosen
 * part key back into both the data object and the row element, so the two stay in step.
 */
package bb.gui.pur.po;

import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.swing.TComboBox;

public class PurchaseOrderItemFromFileTable extends HyperElementTable {

    public PurchaseOrderItemFromFileTable() {
        ArrayList<ElementAttribute> list = new ArrayList<ElementAttribute>();
        // Each key is "bb2." plus the matching field name of the data class. The editor reuses the
        // "bb2.pk" key when it writes a chosen part back.
        list.add(HyperElementTable.createClientProperty("bb2.itemNumber",
                                                        PurchasingUtil.getString("PurchaseOrderItemFromFileTable.Item"), false, new CenteredRenderer()));

        // The part column takes its renderer and its editor as class names rather than instances.
        list.add(HyperElementTable.createClientProperty("bb2.pk", PurchasingUtil.getString("PurchaseOrderItemFromFileTable.PartNumber"), false, PartPK.class, BB2PartRenderer.class.getName(),
                                                        PurchaseOrderItemFromFileTablePartNumberEditor.class.getName()));

        list.add(HyperElementTable.createClientProperty("bb2.description",
                                                        PurchasingUtil.getString("PurchaseOrderItemFromFileTable.Description"), false, true));
        list.add(HyperElementTable.createClientProperty("bb2.quantityOrdered",
                                                        PurchasingUtil.getString("PurchaseOrderItemFromFileTable.Quantity"), false, new RightRenderer()));

        list.add(HyperElementTable.createClientProperty("bb2.unit",
                                                        PurchasingUtil.getString("PurchaseOrderItemFromFileTable.UOM"), false, new CenteredRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.costPerUnit",
                                                        PurchasingUtil.getString("PurchaseOrderItemFromFileTable.CostPerUOM"), false, new ControlledDecimalRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.apNet",
                                                        PurchasingUtil.getString("PurchaseOrderItemFromFileTable.ExtPrice"), false, new NumberwithTwoRenderer()));

        list.add(HyperElementTable.createClientProperty("bb2.dateRequired",
                                                        PurchasingUtil.getString("PurchaseOrderItemFromFileTable.ShipDate"), false, new DateRenderer()));

        // Columns are registered for BB2Node elements. isCellEditable and the editor cast each
        // row's user object to PurchaseOrderItemFromFileData.
        registerElementClassAttributes(BB2Node.class, list);
        initExtendColumn();
        setEditable(true);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Columns without an element attribute, and every column other than bb2.pk, keep the base
        // table's rule.
        if (getColumnByIndex(column) == null || getColumnByIndex(column).getElementAttribute() == null)
            return super.isCellEditable(row, column);
        if (!getColumnByIndex(column).getElementAttribute().getClientPropertyKey().equalsIgnoreCase("bb2.pk"))
            return super.isCellEditable(row, column);
        // 只有存在多个候选part时才允许下拉选择
        PurchaseOrderItemFromFileData item = (PurchaseOrderItemFromFileData) getElementByRowIndex(row).getUserObject();
        // With zero or one candidate there is nothing to choose. A row whose lookup found three
        // parts is editable, while one that found a single part or null is not. The editor
        // therefore only opens on rows whose candidate list is non-null with at least two entries.
        return item.getAllPartsLike() != null && item.getAllPartsLike().size() > 1;
    }

    /**
     * part number编辑类，提供下拉框
     */
    public static class PurchaseOrderItemFromFileTablePartNumberEditor extends DefaultCellEditor {
        /**
         * table and row are set in getTableCellEditorComponent and read in getCellEditorValue, so
         * the value must be read only after the component was requested for that row.
         */
        private PurchaseOrderItemFromFileTable table = null;
        private int row = 0;

        public PurchaseOrderItemFromFileTablePartNumberEditor() {
            super(new TComboBox(new Object[0]));
            JComboBox combo = (JComboBox) getComponent();
            // The combo is not editable, so the user can only pick one of the listed candidates.
            combo.setEditable(false);
            combo.setRenderer(new DefaultListCellRenderer() {
                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    // Candidate infos and plain part keys are both rendered as "number , type", so
                    // the selection looks the same whichever form the combo holds.
                    if (value instanceof PartBasicInfo) {
                        PartBasicInfo pi = (PartBasicInfo) value;
                        setText(pi.getPartPk().getPartNumber() + " , " + pi.getPartPk().getPartType());
                    }
                    if (value instanceof PartPK) {
                        PartPK pk = (PartPK) value;
                        setText(pk.getPartNumber() + " , " + pk.getPartType());
                    }
                    return this;
                }
            });
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            JComboBox comp = (JComboBox) super.getTableCellEditorComponent(table, value, isSelected, row, column);
            // The old items are cleared and a new model is built on each edit because the
            // candidate list differs from row to row.
            comp.removeAllItems();
            this.table = (PurchaseOrderItemFromFileTable) table;
            this.row = row;
            PurchaseOrderItemFromFileData item = (PurchaseOrderItemFromFileData) this.table.getElementByRowIndex(row).getUserObject();
            Vector<PartBasicInfo> allParts = new Vector<PartBasicInfo>();
            allParts.addAll(item.getAllPartsLike());
            comp.setModel(new DefaultComboBoxModel<PartBasicInfo>(allParts));

            // The cell holds a PartPK, so it is wrapped in a PartBasicInfo to match the model's
            // entries. Because the combo is not editable, Swing keeps this selection only when a
            // candidate equals the wrapper.
            comp.setSelectedItem(new PartBasicInfo((PartPK) value));
            return comp;
        }

        @Override
        public Object getCellEditorValue() {
            Object value = super.getCellEditorValue();
            // When a candidate is chosen, its key is stored in the data object and in the
            // element's bb2.pk property, and the element is refreshed. The key, not the info, is
            // returned so the cell keeps holding a PartPK. Any other value passes through
            // unchanged.
            if (value instanceof PartBasicInfo) {
                PartBasicInfo partInfo = (PartBasicInfo) value;
                Element element = table.getElementByRowIndex(row);
                PurchaseOrderItemFromFileData item = (PurchaseOrderItemFromFileData) element.getUserObject();
                item.setPk(partInfo.getPartPk());
                element.putClientProperty("bb2.pk", partInfo.getPartPk());
                element.updateUI();
                return partInfo.getPartPk();
            }
            return value;
        }
    }
}
