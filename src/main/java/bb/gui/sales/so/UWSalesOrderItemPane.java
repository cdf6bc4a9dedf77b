/*
 * Runs the item step of the sales order update wizard around a SalesOrderItemsTable built for the
 * order. At the start the totals pane shows the order's stored totals. A TotalCalculate on the
 * table then rewrites grand total, tax and subtotal and recalculates freight. Rows come from the
 * part pane, the BOM pane and the batch add pane. The part and BOM panes go through addItem, which
 * asks the sales server for an initialised item, numbers it when needed and resets its
 * description. beforeLeave checks the totals pane and then writes freight and all rows back to the
 * order.
 */
package bb.gui.sales.so;

import bb.common.PartPK;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.TotalNumbersPane;
import bb.gui.sales.AddBomItemPane;
import bb.gui.sales.AddPartItemPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DefaultUIUpdateItemPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.ItemTotalObject;
import bb.gui.swing.OrderUtil;
import bb.gui.swing.TotalCalculate;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.LinkedHashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * Item step of the sales order update wizard: the editable item table, the totals, single part,
 * BOM and batch adds, and removal of the selected rows. The rows are written back to the order
 * when the step is left.
 */
public class UWSalesOrderItemPane extends DefaultUIUpdateItemPane {
    JPanel mainPane = new JPanel(new BorderLayout());
    JPanel addPane = new JPanel(new BorderLayout());
    JTabbedPane tab = new JTabbedPane();
    JPanel tablePane = new JPanel(new BorderLayout(0, 2));
    JPanel southPane = new JPanel(new BorderLayout(5, 0));
    JButton btnRemove = new BB2UIButton();
    JPanel operationPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    /**
     * Its freight is the only total that beforeLeave reads back into the order.
     */
    TotalNumbersPane numberPane = new TotalNumbersPane(true, false, false, 1);
    AddButton btnBatchAdd = new AddButton();
    HyperElementTable table = null;
    SalesOrderVO vo = null;

    public UWSalesOrderItemPane(SalesOrderVO vo) {
        super();
        this.vo = vo;
        // The table must exist before init, which wraps it in a scroll pane and links the remove
        // button to it.
        table = new SalesOrderItemsTable(1, true, vo);
        init();
        if (vo != null) {
            // Stored totals are shown with their plain toString and "0.00" for null, while the
            // recalculated totals below use two-digit formatting.
            numberPane.setSubTotal(vo.getSubTotal() == null ? "0.00" : vo.getSubTotal().toString());
            numberPane.setTax(vo.getTotalTax() == null ? "0.00" : vo.getTotalTax().toString());
            numberPane.setFreight(vo.getTotalFreight() == null ? "0.00" : vo.getTotalFreight().toString());
            numberPane.setGrantTotal(vo.getGrantTotal() == null ? "0.00" : vo.getGrantTotal().toString());
            // Rows are installed before the TotalCalculate is attached to the table.
            table.installTableData(vo.getSalesOrderItems());

            // Totals are recomputed from the rows as they change.
            new TotalCalculate(table, "SO") {
                public void doSetTotal(ItemTotalObject total) {
                    numberPane.setGrantTotal(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()));
                    numberPane.setTax(ClientUtil.getNumberStringWithTwoDigits(total.getTaxTotal()));
                    numberPane.setSubTotal(ClientUtil.getNumberStringWithTwoDigits(total.getSubTotal()));
                    // Freight is recalculated only after the new grand total, tax and subtotal
                    // have been set.
                    numberPane.reCalculateFreight();
                }
            };
        }
    }

    public HyperElementTable getTable() {
        return table;
    }

    private void init() {
        this.setLayout(new BorderLayout(0, 10));
        btnRemove.setText(SalesUtil.getString("UWSalesOrderItemPane.Remove"));
        btnRemove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                removeSelectedItems();
            }
        });
        btnBatchAdd.setText(GeneralUtil.getString("General.2BatchAdd"));
        btnBatchAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Every click builds a new batch pane and passes this step to it.
                BatchAddSalesOrderItemPane batchAddPane = new BatchAddSalesOrderItemPane(UWSalesOrderItemPane.this);
                batchAddPane.setVisible();
            }
        });

        JPanel addPartItem = new AddPartItemPane(this) {
            public void operationAfterCheck() throws Exception {
                // The tool flag from the part pane is passed on, whereas BOM rows always pass
                // false.
                addItem(getPartPK(), getQuantity(), isTool());
            }
        };
        JPanel addBomItem = new AddBomItemPane(this, false) {
            public void operationAfterCheck() throws Exception {
                // Each selected part maps to its quantity; every component gets its own row.
                Map map = getSelectedItem();
                // Rows are added in the map's key order, one addItem call per part.
                Iterator it = map.keySet().iterator();
                while (it.hasNext()) {
                    PartPK pk = (PartPK) it.next();
                    addItem(pk, (BigDecimal) map.get(pk), false);
                }
            }
        };

        this.add(mainPane, BorderLayout.CENTER);
        this.add(addPane, BorderLayout.SOUTH);
        addPane.add(addPartItem, BorderLayout.CENTER);
        addPane.add(addBomItem, BorderLayout.EAST);
        mainPane.add(tab, BorderLayout.CENTER);
        tab.add(tablePane, SalesUtil.getString("UWSalesOrderItemPane.Items"));
        tablePane.add(new JScrollPane(table), BorderLayout.CENTER);
        tablePane.add(southPane, BorderLayout.SOUTH);
        operationPane.add(btnBatchAdd, null);
        operationPane.add(btnRemove, null);
        southPane.add(numberPane, BorderLayout.CENTER);
        southPane.add(operationPane, BorderLayout.EAST);
        table.setDeleteButton(btnRemove);
    }

    /**
     * Asks the server for a new item of the order; an item without a number gets the table's next
     * one.
     */
    private void addItem(PartPK pk, BigDecimal qty, boolean isTool) throws Exception {
        // The server builds the item from the order, part, quantity, tool flag and
        // ClientUtil.isPos().
        SalesOrderItemVO item = SalesServerActionManager.getInstance()
            .initSalesOrderItem(vo, pk, qty, isTool, ClientUtil.isPos());
        // A null item adds nothing and shows no message.
        if (item == null) {
            return;
        }
        if (item.getPk().getSalesOrderItemNumber() == null
                || "".equals(item.getPk().getSalesOrderItemNumber())) {
            // A null or empty number counts as missing; the table supplies the next one, given the
            // column path and 3.
            item.getPk().setSalesOrderItemNumber(table.getNextItemNumber("pk.salesOrderItemNumber", 3));
        }
        // The description is reset after numbering and before the row enters the table.
        OrderUtil.restItemPartDescription(vo, item, "salesItemDescription");
        table.addElement(item);
    }

    private void removeSelectedItems() {
        List result = table.getDataBox().getSelectionModel().getAllSelectedElement();
        // With no selection the user is told so and nothing is removed.
        if (result == null || result.isEmpty()) {
            CommonUI.showMessage(this, SalesUtil.getString("UWSalesOrderItemPane.NoSelectedrows"));
            return;
        }
        int option = CommonUI.showWarningConfirm(this,
                SalesUtil.getString("UWSalesOrderItemPane.Selecteditemswillberemovedareyousure"),
                JOptionPane.YES_NO_OPTION);
        if (option == JOptionPane.YES_OPTION) {
            // Rows are removed only after a yes answer.
            table.getTableModel().removeSelectedRows();
        }
    }

    public void afterActive() {
    }

    public String getDescription() {
        // vo is read directly here, so this step needs a non-null order.
        return SalesUtil.getString("UWSalesOrderItemPane.HeaderDescriptionMessage", vo.getSalesOrderNumber());
    }

    public String getTitle() {
        return SalesUtil.getString("UWSalesOrderItemPane.ReturnText");
    }

    public void doHelp() {
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

    /**
     * Leaving is blocked while the totals pane holds invalid input; otherwise freight and the
     * rows are copied back to the order.
     */
    public boolean beforeLeave() {
        // Trimming comes first, so the totals pane is checked on trimmed text.
        ClientUtil.trimWindowTextFields(this);
        if (vo != null) {
            if (!numberPane.checkInput()) {
                return false;
            }
            // Only freight is written from the totals pane; subtotal, tax and grand total are not
            // copied back here.
            vo.setTotalFreight(numberPane.getFreight());
            // The rows are copied into a new LinkedHashSet, which keeps table order and drops
            // duplicates.
            vo.setSalesOrderItems(new LinkedHashSet<SalesOrderItemVO>(table.getAllObject()));
        }
        return true;
    }
}
