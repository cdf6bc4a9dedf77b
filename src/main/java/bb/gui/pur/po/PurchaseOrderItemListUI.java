/*
 * Lists purchase order item rows of type PurchaseOrderItemListResult, strikes through cancelled
 * items and routes actions through a PurchaseOrderItemActionManager; it is abstract, so a subclass
 * is required, and the mpo flag is fixed at construction and read via isMpo.
 */
package bb.gui.pur.po;

import bb.common.PurchaseOrderItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.base.StrikethroughFilter;

import twaver.table.TTable;

public abstract class PurchaseOrderItemListUI extends AbstractListUI {
    private boolean mpo = false;

    /**
     * Defaults needQuickSearch to true.
     */
    public PurchaseOrderItemListUI(boolean mpo) {
        this(mpo, true);
    }

    public PurchaseOrderItemListUI(boolean mpo, boolean needQuickSearch) {
        super(needQuickSearch);
        this.mpo = mpo;
    }

    protected AbstractActionManager createActionManager() {
        return new PurchaseOrderItemActionManager(this);
    }

    protected Class getVOClass() {
        return PurchaseOrderItemListResult.class;
    }

    public boolean isMpo() {
        return mpo;
    }

    protected TTable createTable() {
        // The cast relies on the parent's table being a BaseListTable, which carries the
        // strikethrough hook.
        BaseListTable table = (BaseListTable) super.createTable();
        StrikethroughFilter filter = new StrikethroughFilter() {
            @Override
                public boolean needStrikethrough(Object obj) {
                if (obj instanceof PurchaseOrderItemListResult) {
                    PurchaseOrderItemListResult result = (PurchaseOrderItemListResult)obj;
                    // Matches the status "CANCELLED" exactly and case-sensitively; rows of any
                    // other type are never struck through.
                    if (result.getPoItemStatus().equals("CANCELLED"))
                        return true;
                }
                return false;
            }
        };
        table.setStrikethroughFilter(filter);
        return table;
    }
}
