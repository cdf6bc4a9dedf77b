/*
 * Cell editor that lets a user pick or type a purchase-order item for a packing-box item row in a
 * ProformaReceiverTreeTable. Each time editing starts, the combo is refilled from that row's item
 * agent, and the row's current choice is preselected. Keys are shown and typed as
 * "orderNumber.itemNumber" by both the renderer and the editor. When editing stops,
 * getCellEditorValue parses that text and writes both parts into the row's item and element
 * properties. It relies on the table and row that getTableCellEditorComponent stored, so it must
 * run after that call.
 */
package bb.gui.ware.pr;

import bb.common.ProformaReceiverPackingBoxItemAgent;
import bb.common.PurchaseOrderItemPK;
import bb.gui.CommonUI;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.util.LinkedHashSet;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicComboBoxEditor;

import twaver.Element;
import twaver.swing.TComboBox;

public class POComboBoxEditor extends DefaultCellEditor {

    private JTable table = null;
    /**
     * Row index of the cell being edited, kept so that getCellEditorValue can find the same
     * element later.
     */
    int row = 0;

    public POComboBoxEditor() {
        super(new TComboBox(new Object[0]));
        final JComboBox combo = (JComboBox) this.getComponent();
        // Editable, so that a key not in the list can be typed directly in
        // "orderNumber.itemNumber" form.
        combo.setEditable(true);
        combo.setRenderer(new DefaultListCellRenderer() {

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value instanceof PurchaseOrderItemPK) {
                    PurchaseOrderItemPK pk = (PurchaseOrderItemPK) value;
                    setText(pk.getPurchaseOrderNumber() + "." + pk.getPurchaseOrderItemNumber());
                }
                return this;
            }
        });
        // The editor field shows a selected key in the same dotted form as the list, so that the
        // text parsed in getCellEditorValue has one consistent format.
        combo.setEditor(new BasicComboBoxEditor() {

            @Override
            public void setItem(Object anObject) {
                super.setItem(anObject);
                if (anObject instanceof PurchaseOrderItemPK) {
                    PurchaseOrderItemPK pk = (PurchaseOrderItemPK) anObject;
                    editor.setText(pk.getPurchaseOrderNumber() + "." + pk.getPurchaseOrderItemNumber());
                }
            }
        });
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        JComboBox comboBox = (JComboBox) super.getTableCellEditorComponent(table, value, isSelected, row, column);
        // Clears the previous row's choices before this row's model is built; root rows (no
        // parent) keep an empty combo.
        comboBox.removeAllItems();
        ProformaReceiverTreeTable treeTable = (ProformaReceiverTreeTable) table;
        Element element = treeTable.getElementByRowIndex(row);
        if (element.getParent() != null) {
            ProformaReceiverPackingBoxItemAgent itemVO = (ProformaReceiverPackingBoxItemAgent) element.getUserObject();
            LinkedHashSet<PurchaseOrderItemPK> poItems = itemVO.getPOItems();
            Vector options = null;
            // A row with no order items gets an empty list rather than a null model.
            if (poItems == null) {
                options = new Vector();
            } else {
                options = new Vector(poItems);
            }
            comboBox.setModel(new DefaultComboBoxModel(options));
            PurchaseOrderItemPK selectedPoItemPK = treeTable.getSelectedPO(row);
            if (selectedPoItemPK != null) {
                comboBox.setSelectedItem(selectedPoItemPK);
            }
        }
        // Stored for getCellEditorValue, which has no table or row parameters of its own.
        this.table = table;
        this.row = row;
        return comboBox;
    }

    @Override
    public Object getCellEditorValue() {
        Object value = super.getCellEditorValue();
        if (value != null) {
            PurchaseOrderItemPK selectedPoItemPK = null;
            // A key chosen from the list is turned into its dotted text, so that both list and
            // typed input go through the same parsing below.
            if (value instanceof PurchaseOrderItemPK) {
                selectedPoItemPK = (PurchaseOrderItemPK) value;
                value = selectedPoItemPK.getPurchaseOrderNumber() + "." + selectedPoItemPK.getPurchaseOrderItemNumber();
            }
            if (value instanceof String) {
                String text = value.toString().trim().toUpperCase();
                if (!text.equals("")) {
                    // Needs a dot that is not the last character. For example, "po123.10" becomes
                    // "PO123.10" and splits at the first dot into "PO123" and "10"; "A.B.C" splits
                    // into "A" and "B.C"; "PO123." is rejected with a message.
                    if (text.indexOf(".") != -1 && text.indexOf(".") != text.length() - 1) {
                        selectedPoItemPK = new PurchaseOrderItemPK();
                        String poNumber = text.substring(0, text.indexOf(".")).trim();
                        String poItemNumber = text.substring(text.indexOf(".") + 1).trim();
                        // This check only controls whether selectedPoItemPK is filled; the row's
                        // item below is updated with the parsed parts either way.
                        if (poNumber.length() > 0 && poItemNumber.length() > 0) {
                            selectedPoItemPK.setPurchaseOrderNumber(poNumber);
                            selectedPoItemPK.setPurchaseOrderItemNumber(poItemNumber);
                        }
                        ProformaReceiverTreeTable treeTable = (ProformaReceiverTreeTable) table;
                        Element element = treeTable.getElementByRowIndex(row);
                        ProformaReceiverPackingBoxItemAgent itemVO = (ProformaReceiverPackingBoxItemAgent) element.getUserObject();
                        // The parsed parts go into the item's primary key and the element's client
                        // properties, then updateUI refreshes the row's display.
                        itemVO.getPrPBItem().getPk().setPurchaseOrderNumber(poNumber);
                        itemVO.getPrPBItem().getPk().setPurchaseOrderItemNumber(poItemNumber);
                        element.putClientProperty("bb2.prPBItem.pk.purchaseOrderItemNumber", poItemNumber);
                        element.putClientProperty("bb2.prPBItem.pk.purchaseOrderNumber", poNumber);
                        element.updateUI();
                        // Only the order-number part is returned as the cell value; the item
                        // number reaches the row only through the writes above.
                        return poNumber;
                    } else {
                        CommonUI.showMessage(table, "'" + text + WareHouseUtil.getString("POComboBoxEditor.validformatshould"));
                    }
                }
            }
        }
        // Empty, null or malformed input ends here, so the editor yields null.
        return null;
    }
}
