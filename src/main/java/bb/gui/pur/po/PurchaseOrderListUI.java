package bb.gui.pur.po;

import bb.common.PurchaseOrderListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;

import java.util.Collection;

/**
 * This class for all the purchase order list UIs. The subclasses supply the query; the quick
 * search finds orders by PO number.
 */
public abstract class PurchaseOrderListUI extends AbstractListUI {
    // true means manufacturing purchase order list UI, false means common PO list UI
    private boolean mpo = false;

    public PurchaseOrderListUI(boolean mpo) {
        this.mpo = mpo;
    }

    protected AbstractActionManager createActionManager() {
        return new PurchaseOrderActionManager(this);
    }

    public String getHeaderTitle() {
        return PurchasingUtil.getString("PurchaseOrderListUI.ReturnText");
    }

    protected Class getVOClass() {
        return PurchaseOrderListResult.class;
    }

    /**
     * Orders whose number starts with the search text; manufacturing orders come from the
     * manufacturing server.
     */
    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
            throws ServerActionException {
        if (mpo) {
            return ManServerActionManager.getInstance().findPurchaseOrderByPoNumber(searchText, firstIndex, length);
        }
        return PurchasingServerActionManager.getInstance().findPurchaseOrderByPoNumber(searchText, firstIndex, length);
    }

    /**
     * The orders found for the search text are counted by fetching them all.
     */
    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        Collection result = getDataOnQuickSearch(searchText, 0, Integer.MAX_VALUE);
        return result == null ? 0 : result.size();
    }

    public String getQuickSearchTitle(String searchText) {
        return PurchasingUtil.getString("PurchaseOrderListUI.POwhosePOnumbersstartwith") + " " + searchText;
    }

    /**
     * Puts the text into the quick search field of the list.
     */
    public void setSearchText(String text) {
        getOperationPane().setSearchText(text);
    }

    /**
     * @return true for a manufacturing purchase order list
     */
    public boolean isMpo() {
        return mpo;
    }
}
