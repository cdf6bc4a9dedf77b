/*
 * Table of work order pick-list items whose rows are checked through the
 * "HyperElementTable.Select" client property on each node. The constructor builds the columns:
 * print mode starts with a sequence column, leaves out the last date and warehouse columns and
 * turns editing off, while screen mode starts with the base class's selectable columns. Rows get
 * checked in four ways: an exact part number lookup, a prefix search, a shift-click range in the
 * first column, and selectAllRows. The prefix search and selectAllRows check only rows whose
 * required quantity is nonzero.
 */
package bb.gui.ware.picklist;

import bb.common.WoItemPickListItemResult;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.brwhs.WarehouseVORenderer;
import bb.gui.wo.WorkOrderUtil;

import free.FreeSearchTextField;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import twaver.ElementAttribute;

public class PickListForWOTable extends HyperElementTable {
    /**
     * Anchor row for shift-click ranges; it stays at -1 until the first column-0 click on a
     * checked row.
     */
    private int lastSelectedIndex = -1;

    public PickListForWOTable(boolean isPrint) {
        ArrayList<ElementAttribute> attributes = null;
        if (isPrint) {
            attributes = new ArrayList<ElementAttribute>(); // Column order
            attributes.add(createClientProperty("seqNumber", WorkOrderUtil.getString("WOPartDetail.SeqNumber"),
                    false, new CenteredRenderer()));
        } else {
            // In screen mode the column list starts with the base class's selectable columns
            // instead of the sequence column.
            attributes = getSelectableAttributes(true, true);
        }

        attributes.add(createClientProperty("bb2.woItemIssuePk.itemNumber", WorkOrderUtil.getString("WOPartDetail.itemNumber"),
                false, new CenteredRenderer()));
        attributes.add(createClientProperty("bb2.Object:bb.common.BB2Part:partPk+partFrom", WareHouseUtil.getString("WoItemPickListItemResult.Part"),
                false, new BB2PartWithoutPARenderer()));
        attributes.add(createClientProperty("bb2.partPk.partType",
                EngineeringUtil.getString("BomTreeTableModel.Column.PartType"), false, new CenteredRenderer()));
        attributes.add(createClientProperty("bb2.revision",
                EngineeringUtil.getString("BomTreeTableModel.Column.Revision"), false, new RevRenderer()));
        attributes.add(createClientProperty("bb2.description", WareHouseUtil.getString("WoItemPickListItemResult.Description"),
                false, true));
        attributes.add(createClientProperty("bb2.comments", WareHouseUtil.getString("WoItemPickListItemResult.Comments"),
                false, true));
        attributes.add(createClientProperty("bb2.partUnit", WorkOrderUtil.getString("WorkOrderItemPartDetailUI.Unit"),
                false, new CenteredRenderer()));
        attributes.add(createClientProperty("bb2.quantity", WareHouseUtil.getString("WoItemPickListItemResult.WOQty"),
                false, new RightRenderer()));
        // The last date column and, below, the warehouse column appear only in screen mode.
        if (!isPrint) {
            attributes.add(createClientProperty("bb2.lastDate", WorkOrderUtil.getString("WOPartDetail.LastDate"),
                    false, new TimeWithoutTimeZoneRenderer()));
        }
        attributes.add(createClientProperty("bb2.qtyIssued", WareHouseUtil.getString("WoItemPickListItemResult.Issued"),
                false, new RightRenderer()));
        attributes.add(createClientProperty("bb2.onhand", WareHouseUtil.getString("WoItemPickListItemResult.OnHand"),
                false, new OnHandRenderer()));
        if (!isPrint) {
            attributes.add(createClientProperty("bb2.warehousePrefix", WareHouseUtil.getString("InventoryAdjustmentUITable.BranchWarehouse"),
                    false, new WarehouseVORenderer())); // 增加   warehouse
        }
        attributes.add(createClientProperty("bb2.location",
                WareHouseUtil.getString("WoItemPickListItemResult.Location"), false));

        attributes.add(createClientProperty("bb2.qtyRequired", WareHouseUtil.getString("WoItemPickListItemResult.QtyRequired"),
                false, new RightRenderer()));
        attributes.add(createClientProperty("bb2.qtyPicked", WareHouseUtil.getString("WoItemPickListItemResult.QtyPicked"),
                false, new RightRenderer()));

        // In print mode the table is read-only.
        setEditable(!isPrint);
        // Registered only after every attribute is added, so the list order is the column order.
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();

        // getOperationPane is overridden below, so this pane already holds the prefix search
        // field; the exact-match field and button are added after it.
        JPanel pane = getOperationPane();
        final JTextField txtPartNumber = new JTextField();
        final JButton btnLookUp = new BB2UIButton();
        pane.add(txtPartNumber);
        pane.add(btnLookUp);
        btnLookUp.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The text is used as typed, with no trim or case change, and existing checks are
                // not cleared first, so matches add to the current selection.
                String partNumber = txtPartNumber.getText();
                for (Object obj : getDataBox().getAllElements()) {
                    BB2Node node = (BB2Node) obj;
                    WoItemPickListItemResult result = (WoItemPickListItemResult) node.getUserObject();
                    // Rows whose part number matches exactly are checked. A row whose part key is
                    // null fails here.
                    if (result.getPartPk().getPartNumber().equals(partNumber)) {
                        node.putClientProperty("HyperElementTable.Select", true);
                    }
                }
            }
        });
        //if press the shift + mouse button(left), it will select the rows between.
        this.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent mouseEvent) {
                Point point = mouseEvent.getPoint();//the focus point
                // Only clicks in column 0 take part in range selection.
                int focusColumn = columnAtPoint(point);
                if (focusColumn != 0) {
                    return;
                }
                int focusRow = rowAtPoint(point);
                if (lastSelectedIndex == -1) {
                    //if the first user select the node is unable, system would not record the index
                    BB2Node node = (BB2Node) getElementByRowIndex(focusRow);
                    boolean checked = (Boolean) node.getClientProperty("HyperElementTable.Select");
                    if (!checked) {
                        return;
                    }

                    lastSelectedIndex = focusRow;
                } else {
                    // A shift-click checks every row from the anchor to the clicked row and leaves
                    // the anchor in place. With anchor 2, a shift-click on row 5 checks rows 2 to
                    // 5, and a later shift-click on row 0 checks rows 0 to 2 as well.
                    if ((mouseEvent.getModifiersEx() & KeyEvent.SHIFT_DOWN_MASK) == KeyEvent.SHIFT_DOWN_MASK) {
                        //if the shift is pressed
                        setSelected(lastSelectedIndex, focusRow);
                    } else {
                        // A plain click moves the anchor to the clicked row whether or not that
                        // row is checked.
                        lastSelectedIndex = focusRow;
                    }
                }
            }
        });
    }

    /**
     * The bounds are put in ascending order and both are included, so (7, 3) checks rows 3 to 7.
     * Rows are only ever checked here, never unchecked, and a row index with no element is
     * skipped.
     */
    private void setSelected(int startRow, int endRow) {
        if (startRow > endRow) {
            int tempRow = startRow;
            startRow = endRow;
            endRow = tempRow;
        }

        for (int i = startRow; i <= endRow; i++) {
            BB2Node node = (BB2Node) this.getElementByRowIndex(i);
            if (node != null) {
                node.putClientProperty("HyperElementTable.Select", true);
            }
        }
    }

    @Override
    public JPanel getOperationPane() {
        JPanel pane = super.getOperationPane();
        final FreeSearchTextField txtPartNumber = new FreeSearchTextField();
        pane.add(txtPartNumber);
        txtPartNumber.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Unlike the lookup button, this search clears all checks first, so only its own
                // matches stay checked.
                unselectAllRows();
                String partNumber = txtPartNumber.getText();
                // The text is trimmed, upper-cased and written back, then matched as a prefix of
                // the stored part number. "ab-1 " becomes "AB-1" and matches "AB-100" but not
                // "ab-100".
                partNumber = partNumber.trim().toUpperCase();
                txtPartNumber.setText(partNumber);
                for (Object obj : getDataBox().getAllElements()) {
                    BB2Node node = (BB2Node) obj;
                    WoItemPickListItemResult result = (WoItemPickListItemResult) node.getUserObject();
                    //when search the part in the table, you should skip the items that qty_required is zero
                    if (result.getPartPk().getPartNumber().startsWith(partNumber) && result.getQtyRequired().compareTo(BigDecimal.ZERO)!=0) {
                        node.putClientProperty("HyperElementTable.Select", true);
                    }
                }
            }
        });
        // Pressing Enter in the field triggers the field's own button.
        ClientUtil.setupEnterKey(txtPartNumber, txtPartNumber.getButton());
        return pane;
    }


    // 选择所有非零需求量 Part
    @Override
    public void selectAllRows() {
        // Rows with a zero required quantity are explicitly unchecked, so rows checked earlier by
        // the lookup button or a shift-click range lose their check here.
        for (Object obj : getDataBox().getAllElements()) {
            BB2Node node = (BB2Node) obj;
            WoItemPickListItemResult result = (WoItemPickListItemResult) node.getUserObject();
            // compareTo ignores scale, so a quantity of 0.00 counts as zero, which equals would
            // not do.
            if (result.getQtyRequired().compareTo(BigDecimal.ZERO) != 0) {
                node.putClientProperty("HyperElementTable.Select", true);
            } else {
                node.putClientProperty("HyperElementTable.Select", false);
            }
        }
    }
}
