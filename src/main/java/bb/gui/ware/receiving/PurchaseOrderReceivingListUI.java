/*
 * Lists open purchase orders for receiving and serves as the base for concrete list screens,
 * pairing a purchase-order action manager with a configuration file name. Starting from the base
 * class's table, it makes column 0 a hyperlink that loads the order's receiving data and opens a
 * receive screen. It then regroups columns 3 and 4 under a vendor heading. Quick search pages
 * through open purchase orders on the purchasing server.
 */
package bb.gui.ware.receiving;

import bb.common.PurchaseOrderListResult;
import bb.common.ReceivingResult;
import bb.gui.AbstractMainUI;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.PurchaseOrderActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.swing.HyperLinkAction;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.table.TableColumnModel;

import twaver.table.TTable;

public abstract class PurchaseOrderReceivingListUI extends AbstractListUI {

    protected AbstractActionManager createActionManager() {
        return new PurchaseOrderActionManager(this);
    }

    protected String getConfFileName() {
        return "PurchaseOrderReceivingListUI.xml";
    }

    protected Class getVOClass() {
        return PurchaseOrderListResult.class;
    }

    protected TTable createTable() {
        // The cast assumes the base class built a BaseListTable; any other table type throws
        // ClassCastException here.
        BaseListTable table = (BaseListTable) super.createTable();
        table.setHyperAction(0, new HyperLinkAction() {

            @Override
            public void hyperLinkClicked(int row, int col, Object value) {
                try {
                    ReceivingResult result = WarehouseServerActionManager.getInstance().getPurchaseOrderReceivingResult(value.toString());
                    if (result == null) {
                        CommonUI.showNoData(PurchaseOrderReceivingListUI.this);
                        return;
                    }
                    if (result.getReceivingItems().isEmpty()) {
                        CommonUI.showMessage(PurchaseOrderReceivingListUI.this, WareHouseUtil.getString("PurchaseOrderReceivingListUI.NoRecordstoreceive"));
                        return;
                    }
                    PurchaseOrderReceiveUI ui = new PurchaseOrderReceiveUI();
                    ui.setVO(result);
                    AbstractMainUI.getInstance().showTab(ui);
                } catch (ServerActionException e) {
                    CommonUI.showException(PurchaseOrderReceivingListUI.this, e);
                }
            }
        });

        // Swaps in a groupable column model by copying the existing columns in order. Column
        // indexes therefore stay the same, and indexes 3 and 4 below still point to the same
        // columns.
        TableColumnModel oldModel = table.getColumnModel();
        GroupableTableColumnModel newModel = new GroupableTableColumnModel();
        for (int i = 0; i < oldModel.getColumnCount(); i++) {
            newModel.addColumn(oldModel.getColumn(i));
        }
        table.setColumnModel(newModel);
        // The groupable header UI draws the group heading above the grouped columns; the plain
        // header UI would not use the column groups.
        table.getTableHeader().setUI(new GroupableTableHeaderUI());
        ColumnGroup group = new ColumnGroup(PurchasingUtil.getString("PurchaseOrderListUI.Vendor"));
        // Needs at least five columns; with fewer, getColumn(4) throws.
        group.add(newModel.getColumn(3));
        group.add(newModel.getColumn(4));
        newModel.addColumnGroup(group);
        return table;
    }

    /**
     * Delegates to the purchasing server with the paging window unchanged; getCountOnQuickSearch
     * gives the total for the same search text.
     */
    public Collection getDataOnQuickSearch(String searchText, int firstIndex,
            int length) throws ServerActionException {
        return PurchasingServerActionManager.getInstance().findOpenPurchaseOrder(searchText, firstIndex, length);
    }

    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return PurchasingServerActionManager.getInstance().getOpenPurchaseOrderCount(searchText);
    }

    /**
     * The title is the same localized text whatever searchText is.
     */
    public String getQuickSearchTitle(String searchText) {
        return WareHouseUtil.getString("PurchaseOrderReceivingListUI.ReceivingPurchaseOrders");
    }
}
