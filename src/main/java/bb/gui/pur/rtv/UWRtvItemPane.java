/*
 * Edits the line items of a return-to-vendor record as one step of a multi-step editor. Rows come
 * into the table from two add panes, one for a single part and one for a bill of materials. Each
 * asks the server to set up an item under the record's number and the table's next three-digit
 * line number. Edit opens an item editor tab, remove drops the selected rows, and a total
 * calculator linked to the table keeps the subtotal, tax and grand total current. When the step is
 * left, the freight and every table row are written back to the record.
 */
package bb.gui.pur.rtv;

import bb.common.PartPK;
import bb.common.ReturnToVendorItemPK;
import bb.common.ReturnToVendorItemVO;
import bb.common.ReturnToVendorVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.TotalNumbersPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.AddBomItemPane;
import bb.gui.sales.AddPartItemPane;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DefaultUIUpdateItemPane;
import bb.gui.swing.ItemTotalObject;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.TotalCalculate;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class UWRtvItemPane extends DefaultUIUpdateItemPane {
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    /**
     * One row with two columns: the part add pane goes in cell 0,0 and the BOM add pane in cell
     * 1,0.
     */
    JPanel addPane = new JPanel(new TableLayoutEx(new double[] {-1, -2},
                                                  new double[] {-2}, 10, 0));
    JTabbedPane tab = new JTabbedPane();

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel tablePane = new JPanel();
    BorderLayout tablePaneLayout = new BorderLayout(0, 2);
    JScrollPane scroll = new JScrollPane();
    RTVItemTable table = new RTVItemTable(true);
    /**
     * Created in init, which assigns it before it is placed in addPane.
     */
    JPanel addPartItem = null;
    /**
     * For each selected part and quantity, asks the server for a new item numbered with the
     * table's next three-digit line number and appends it to the table. A server error for one
     * part is shown, and the loop moves on to the rest.
     */
    JPanel addBomItem =
            new AddBomItemPane(this, false) {
        public void operationAfterCheck() throws Exception {
            Map map = getSelectedItem();
            Iterator it = map.keySet().iterator();
            while (it.hasNext()) {
                PartPK pk = (PartPK) it.next();
                BigDecimal qty = (BigDecimal) map.get(pk);
                // Quantities that are missing, zero or negative are skipped; for example, 0 and -1
                // add nothing, while 2 adds a line.
                if (qty == null || qty.floatValue() <= 0)
                    continue;

                try {
                    ReturnToVendorItemVO item = PurchasingServerActionManager.getInstance().
                                        initReturnToVendorItemForPart(vo.
                            getReturnToVendorNumber(),
                            table.getNextItemNumber("pk.returnToVendorItemNumber",
                             3), pk, qty);

                    // A null result from the server adds no row and shows no message.
                    if (item != null)
                        table.addElement(item);
                } catch (ServerActionException ex) {
                    ClientUtil.showException(ex);
                }
            }
        }
    };

    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    /**
     * Record whose items and totals this step loads and saves; set in the constructor after init.
     */
    ReturnToVendorVO vo = null;
    JPanel southPane = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    FlowLayout operationPaneLayout = new FlowLayout(FlowLayout.RIGHT, 0, 0);
    JButton btnEdit = new BB2UIButton(IconStore.UPDATE_ICON);
    JButton btnRemove = new BB2UIButton(IconStore.DELETE_ICON);
    JPanel operationPane = new JPanel();
    TotalNumbersPane numberPane = new TotalNumbersPane(true, false,0);

    /**
     * Builds the layout, then shows the record's stored totals and installs its items in the
     * table. Any missing total is shown as "0.000".
     */
    public UWRtvItemPane(ReturnToVendorVO vo) {
        init();
        this.vo = vo;
        if (vo != null) { //如果信息不为空，则显示在界面上
            numberPane.setSubTotal(vo.getSubTotal() == null ? "0.000" :
                                   vo.getSubTotal().toString());
            numberPane.setTax(vo.getTotalTax() == null ? "0.000" :
                              vo.getTotalTax().toString());
            numberPane.setFreight(vo.getTotalFreight() == null ? "0.000" :
                                 vo.getTotalFreight().toString());
            numberPane.setGrantTotal(vo.getGrantTotal() == null ? "0.000" :
                                     vo.getGrantTotal().toString());
            table.installTableData(vo.getRtvItems());
        }
    }

    private void init() {
        this.setLayout(layout);
        mainPane.setLayout(borderLayout1);
        tablePane.setLayout(tablePaneLayout);
        layout.setVgap(10);
        scroll.setPreferredSize(new Dimension(600, 200));
        southPane.setLayout(borderLayout6);
        btnEdit.setText(PurchasingUtil.getString("UWRtvItemPane.Edit"));
        btnEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnEdit_actionPerformed(e);
            }
        });

        btnRemove.setText(PurchasingUtil.getString("UWRtvItemPane.Remove"));
        btnRemove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnRemove_actionPerformed(e);
            }
        });
        operationPane.setLayout(operationPaneLayout);
        borderLayout6.setHgap(5);
        this.add(mainPane, BorderLayout.CENTER);
        this.add(addPane, BorderLayout.SOUTH);
        // Asks the server to set up an item for the entered part and quantity, then opens the item
        // editor in a new tab instead of adding the row directly. If the server returns nothing
        // and the part number is "na" in any case, a placeholder item is built locally.
        addPartItem = new AddPartItemPane(this) {
            public void operationAfterCheck() throws Exception {
                    ReturnToVendorItemVO item = PurchasingServerActionManager.
                                    getInstance().initReturnToVendorItemForPart(vo.
                            getReturnToVendorNumber(),
                            table.getNextItemNumber("pk.returnToVendorItemNumber",
                            3), getPartPK(), getQuantity());
                if (item == null && getPartPK().getPartNumber().
                    equalsIgnoreCase("na")) { //未返回明细,并且零件号为na
                    item = new ReturnToVendorItemVO();
                    item.setPartNumber("NA");
                    item.setPartType(getPartPK().getPartType());
                    item.setQuantity(getQuantity());

                    // 行号补足为三位
                    String s = table.getNextItemNumber(
                            "pk.returnToVendorItemNumber", 3);
                    item.setPk(new ReturnToVendorItemPK(vo.
                            getReturnToVendorNumber(), s));
                    // New items open with true as the last argument, while the edit button passes
                    // false for an existing row.
                    UpdateRtvItemUI editUI = new UpdateRtvItemUI(item,
                            UWRtvItemPane.this, true);
                    AbstractMainUI.getInstance().showTab(editUI);
                } else {
                    UpdateRtvItemUI editUI = new UpdateRtvItemUI(item,
                            UWRtvItemPane.this,true);
                    AbstractMainUI.getInstance().showTab(editUI);
                }

            }
        };
        // Constructed only for its link to the table and not kept. doSetTotal pushes each new
        // subtotal, grand total and tax into the totals pane and then has that pane recompute
        // freight. The two property names tell the calculator which item fields hold the unit cost
        // and the quantity.
        new TotalCalculate(table, "RTV") {
            public void doSetTotal(ItemTotalObject total) {
                numberPane.setSubTotal(total.getSubTotal().toString());
                numberPane.setGrantTotal(total.getGrandTotal().toString());
                numberPane.setTax(total.getTaxTotal().toString());
                numberPane.reCalculateFreight();
            }

            public String getPricePerUnitProperty() {
                return "costPerUnit";
            }
            
            public String getQuantityOrdered() {
            	
            	return "quantity";
            }

        };

        addPane.add(addPartItem, "0,0");
        addPane.add(addBomItem, "1,0");

        mainPane.add(tab, BorderLayout.CENTER);
        tab.add(tablePane, PurchasingUtil.getString("UWRtvItemPane.Items"));
        tablePane.add(scroll, BorderLayout.CENTER);
        tablePane.add(southPane, BorderLayout.SOUTH);
        scroll.getViewport().add(table, null);
        operationPane.add(btnEdit, null);
        operationPane.add(btnRemove, null);
        southPane.add(numberPane, BorderLayout.CENTER);
        southPane.add(operationPane, BorderLayout.EAST);
        // The table is given both buttons, so row selection in the table can be tied to them.
        table.setUpdateButton(btnEdit);
        table.setDeleteButton(btnRemove);
    }

    /**
     * Removes every selected row from the table model without asking for confirmation.
     */
    void btnRemove_actionPerformed(ActionEvent e) {
        table.getTableModel().removeSelectedRows();
    }

    /**
     * Editing needs exactly one selected row; with none or with several, a message is shown and
     * nothing opens.
     */
    void btnEdit_actionPerformed(ActionEvent e) {
        if (table.getSelectedRowCount() != 1) {
            CommonUI.showMessage(this, PurchasingUtil.getString("UWRtvItemPane.NoSelectedRow"));
            return;
        }

        ReturnToVendorItemVO item = (ReturnToVendorItemVO) table.getSelectedObject();
        AbstractMainUI.getInstance().showTab(new UpdateRtvItemUI(item, this, false));
    }

    public void afterActive() {
    }

    /**
     * 判断是否能返回前一步
     * @return
     */
    public boolean beforeCancel() {
        // Cancelling goes ahead only when the user answers yes to the warning.
        int answer = CommonUI.showCancelWarningMessage(this);
        return answer == JOptionPane.YES_OPTION; //用户选择"确定"返回到前一步
    }

    public String getDescription() {
        return PurchasingUtil.getString("UWRtvItemPane.HeaderDescription",
                                        vo.getReturnToVendorNumber());
    }

    public String getTitle() {
        return PurchasingUtil.getString("UWRtvItemPane.ReturnText"); //Return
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
     * Trims text fields, then stays on this step if the totals pane rejects its input. Otherwise
     * it stores the freight and the table's rows in the record. Subtotal, tax and grand total are
     * not written here.
     */
    public boolean beforeLeave() {
        ClientUtil.trimWindowTextFields(this);
        if (vo != null) {
            if(!numberPane.checkInput() )  return false;
            vo.setTotalFreight(numberPane.getFreight());
            vo.setRtvItems(table.getAllObject());
        }
        return true;
    }

}
