/*
 * Searches open purchase orders by a PO number together with a related document. The two field
 * texts are read once, then captured in a PurchaseOrderReceivingListUI that pages and counts
 * through PurchasingServerActionManager on demand. No emptiness checks are made, so either value
 * can reach the server blank.
 */
package bb.gui.ware.receiving;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.JTextField;

/**
 * 用PO和相关单据搜索
 */
public class ReceivingHomeSearchPOByRelateDocPane extends HomePageDoubleRowSearchPane {
    public ReceivingHomeSearchPOByRelateDocPane() {
        // The two JTextField instances passed here are the components that getComponentOne and
        // getComponentTwo later hand back, so the casts in getSearchResultUI rely on this
        // constructor.
        super(WareHouseUtil.getString("ReceivingHomeSearchPOByRelateDocPane.PO"), 
        		WareHouseUtil.getString("ReceivingHomeSearchPOByRelateDocPane.RelateDoc"),
        		new JTextField(), new JTextField(), 
        		WareHouseUtil.getString("ReceivingHomeSearchPOByRelateDocPane.2SearchPOByRelateDoc"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // Both texts are copied into finals when the search runs, so editing the fields afterwards
        // does not change the queries the open list keeps making.
        final String poNumber = ((JTextField) getComponentOne()).getText();
        final String relatedDoc = ((JTextField) getComponentTwo()).getText();
            PurchaseOrderReceivingListUI ui = new PurchaseOrderReceivingListUI() {
                public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                    // Unlike the other panes here, this query goes through
                    // PurchasingServerActionManager rather than WarehouseServerActionManager.
                    return  PurchasingServerActionManager.getInstance().findOpenPurchaseOrdertRelatedDoc(poNumber,relatedDoc, firstIndex, length);
                }

                public int getTotalCount() throws ServerActionException {
                    // The count uses the same two captured values as the page query, so totals and
                    // pages stay in step.
                    return PurchasingServerActionManager.getInstance().getOpenPurchaseOrdertRelatedDocCount(poNumber,relatedDoc);
                }
            };
            // Title and header reuse the ReceivingHomeSearchPOPane keys, so this list is captioned
            // like the plain PO search.
            ui.setTitle(WareHouseUtil.getString("ReceivingHomeSearchPOPane.ReceivingPurchaseOrders"));
            ui.setHeaderTitle(WareHouseUtil.getString("ReceivingHomeSearchPOPane.ReceivingPurchaseOrders"));
            return ui;
    }

}
