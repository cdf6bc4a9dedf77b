/*
 * Lists a nonproductive picking's line items in a table as a wizard step, with edit and delete
 * buttons and two panes for adding items. Adding a single part asks the server to create an item,
 * numbers it from the table and opens it in an UpdateNonproductivePickingItemUI tab without
 * putting it in the table. Adding from a BOM creates an item for each selected part and quantity
 * and appends it straight to the table. beforeLeave replaces the VO's item list with whatever the
 * table holds at that moment.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.BB2Part;
import bb.common.NonproductivePickingItemVO;
import bb.common.NonproductivePickingVO;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.sales.AddBomItemPane;
import bb.gui.sales.AddPartItemPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.DefaultUIUpdateItemPane;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UWNonproductivePickingItemPane extends DefaultUIUpdateItemPane implements UpdateStep {

    private NonproductivePickingVO vo = null;
    /**
     * Holds the working copy of the items; the VO sees changes only when beforeLeave runs.
     */
    protected NonproductivePickingItemTable table = new NonproductivePickingItemTable();
    private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private EditButton btnEdit = new EditButton();
    private DeleteButton btnDelete = new DeleteButton();
    private AddPartItemPane addPartItem = null;
    private AddBomItemPane addBomItem = null;
    /**
     * The south area holds the edit/delete buttons on top and the two add panes below them.
     */
    private JPanel southPane = new JPanel(new BorderLayout());

    public UWNonproductivePickingItemPane(NonproductivePickingVO vo) {
        init();
        setVO(vo);
        ClientUtil.setupWindow(this);
    }

    private void init() {
        setLayout(new BorderLayout());
        add(new JScrollPane(table));
        add(southPane, BorderLayout.SOUTH);
        southPane.add(buttonPane, BorderLayout.NORTH);
        buttonPane.add(btnEdit);
        buttonPane.add(btnDelete);
        // The single-part and BOM add panes sit side by side in equal halves.
        JPanel addPane = new JPanel(new GridLayout(1, 2));
        southPane.add(addPane, BorderLayout.CENTER);

        btnEdit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                editNonproPickingItem();
            }
        });

        btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                deleteNonproPickingItem();
            }
        });

        addPartItem = new AddPartItemPane(this, false, false, false, false) {

            @Override
            public void operationAfterCheck() throws Exception {
                // The part's location is "TOOL ROOM" when the add pane reports a tool, and
                // "INVENTORY" otherwise.
                BB2Part part = new BB2Part(addPartItem.getPartPK(), addPartItem.isTool()?"TOOL ROOM":"INVENTORY");
                NonproductivePickingItemVO item = WarehouseServerActionManager.getInstance().InitNonproductivePickingItem(UWNonproductivePickingItemPane.this.vo, part
                        , addPartItem.getQuantity());
                if (item != null) {
                    // This path always replaces the item number with the table's next number,
                    // whereas the BOM path keeps a number the server already set.
                    item.getPk().setPickingItemNumber(UWNonproductivePickingItemPane.this.table.getNextItemNumber("pk.pickingItemNumber", 3));
                    if (ClientUtil.isNullObject(UWNonproductivePickingItemPane.this.vo.getPickingItems()) && UWNonproductivePickingItemPane.this.table.getRowCount() > 0) {
                        NonproductivePickingItemVO last = (NonproductivePickingItemVO) UWNonproductivePickingItemPane.this.table.getElementByRowIndex(UWNonproductivePickingItemPane.this.table.getRowCount() - 1).
                                getUserObject();
                    }
                    BB2Node node = new BB2Node();
                    node.setUserObject(item);
                    // The new item is wrapped in a node and handed to an edit tab with the flag
                    // set to true, where the edit path passes false; this code does not add it to
                    // the table.
                    UpdateNonproductivePickingItemUI editUI = new UpdateNonproductivePickingItemUI(node, UWNonproductivePickingItemPane.this, true);
                    AbstractMainUI.getInstance().showTab(editUI);
                } else {
                    // A null item from the server produces a no-data message, and no tab is
                    // opened.
                    CommonUI.showNoData(this);
                }
            }
        };

        addBomItem = new AddBomItemPane(this) {

            @Override
            public void operationAfterCheck() throws Exception {
                // Keys are PartPK values and values are BigDecimal quantities, one entry for each
                // selected BOM part.
                Map map = getSelectedItem();
                Iterator it = map.keySet().iterator();
                try {
                    while (it.hasNext()) {
                        PartPK pk = (PartPK) it.next();
                        BB2Part part = new BB2Part(pk, isTool()?"TOOL ROOM":"INVENTORY");
                        BigDecimal qty = (BigDecimal) map.get(pk);
                        NonproductivePickingItemVO item = WarehouseServerActionManager.getInstance().InitNonproductivePickingItem(UWNonproductivePickingItemPane.this.vo, part, qty);
                        // A part for which the server returns no item is skipped, and the loop
                        // moves on to the next part.
                        if (item == null)
                            continue;
                        // A number is taken from the table only when the server left it null or
                        // empty.
                        if (item.getPk().getPickingItemNumber() == null || item.getPk().getPickingItemNumber().equals("")) {
                            item.getPk().setPickingItemNumber(UWNonproductivePickingItemPane.this.table.getNextItemNumber("pk.pickingItemNumber", 3));
                        }
                        UWNonproductivePickingItemPane.this.table.addElement(item);
                    }
                } catch (ServerActionException ex) {
                    ClientUtil.showException(UWNonproductivePickingItemPane.this, ex);
                }
            }
        };
        addPane.add(addPartItem);
        addPane.add(addBomItem);
        // Registers both buttons with the table, which owns them from here on.
        table.setUpdateButton(btnEdit);
        table.setDeleteButton(btnDelete, true);
    }

    private void setVO(NonproductivePickingVO vo) {
        if (vo != null) {
            this.vo = vo;
            // Loads the table from the VO's current item list; with a null VO the table starts
            // empty.
            table.installTableData(vo.getPickingItems());
        }
    }

    private void editNonproPickingItem() {
        int[] rows = table.getSelectedRows();
        // Edit needs at least one selected row; with none, a message is shown and nothing else
        // happens.
        if (rows.length == 0) {
            CommonUI.showMessage(this, SalesUtil.getString("UWSalesOrderItemPane.NoSelectedrows"));
            return;
        }
        // When several rows are selected, only the last selected element is opened for editing.
        BB2Node node = (BB2Node) table.getDataBox().getLastSelectedElement();

        AbstractMainUI.getInstance().showTab(new UpdateNonproductivePickingItemUI(node, this, false));
    }

    private void deleteNonproPickingItem() {
        // Removal is left entirely to the table; the VO keeps the row until beforeLeave copies the
        // table back.
        table.deleteSelectedRow();
    }

    public boolean beforeLeave() {
        if (vo != null) {
            // Adds, edits and deletions reach the VO only here, as the whole table contents
            // replace its item list.
            vo.setPickingItems(table.getAllObject());
        }
        return true;
    }
}
