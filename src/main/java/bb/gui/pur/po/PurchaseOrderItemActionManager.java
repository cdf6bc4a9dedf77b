/*
 * Supplies the add, detail and edit screens for purchase-order item lists and opens part-specific
 * item lists. The instance methods accept rows from either an item list or an open-due list, pull
 * the PO number and delegate to PurchaseOrderActionManager or PurchasingUtil.
 * showPurchaseOrderItemsOfPart builds an anonymous PurchaseOrderItemListUI for one part, chooses
 * the manufacturing or purchasing server manager by the tool flag, and shows the list as a tab.
 * isUsePOOfNARel reads one company setting.
 */
package bb.gui.pur.po;

import bb.common.CompanyVO;
import bb.common.PartPK;
import bb.common.PurchaseOrderItemListResult;
import bb.common.PurchaseOrderOpenDueListResult;
import bb.common.PurchaseOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIOperationButton;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

public class PurchaseOrderItemActionManager extends AbstractActionManager {

    public PurchaseOrderItemActionManager(AbstractListUI listUI) {
        super(listUI);
    }

    @Override
    protected ClientUI getAddUI() {
        // mpo stays false when the list is neither an item list nor an open-due list, so
        // getAddUI(false) is used in that case.
        boolean mpo = false;
        if (getListUI() instanceof PurchaseOrderItemListUI) {
            mpo = ((PurchaseOrderItemListUI) getListUI()).isMpo();
        } else if (getListUI() instanceof PurchaseOrderOpenDueListUI) {
            mpo = ((PurchaseOrderOpenDueListUI) getListUI()).isMpo();
        }

        return PurchaseOrderActionManager.getAddUI(mpo);
    }

    @Override
    protected ClientUI getDetailUI(Object obj) throws ServerActionException {
        String poNumber = null;
        if (obj instanceof PurchaseOrderItemListResult) {
            poNumber = ((PurchaseOrderItemListResult) obj).getPoNumber();
        } else if (obj instanceof PurchaseOrderOpenDueListResult) {
            poNumber = ((PurchaseOrderOpenDueListResult) obj).getPoNumber();
        }

        // Rows of any other type, or rows whose PO number is null, return null here instead of a
        // screen.
        if (poNumber == null) return null;

        // The full order is fetched again by its number rather than built from the row. The UI
        // chosen for that number is then filled with the fetched order.
        PurchaseOrderVO po = PurchasingServerActionManager.getInstance().getPurchaseOrderByPoNumber(poNumber);
        PurchaseOrderUI poUI = PurchasingUtil.getPurchaseOrderUI(po.getPurchaseOrderNumber());
        poUI.setVO(po);
        return poUI;
    }

    @Override
    protected ClientUI getEditUI(Object obj) throws ServerActionException {
        String poNumber = null;
        if (obj instanceof PurchaseOrderItemListResult) {
            poNumber = ((PurchaseOrderItemListResult) obj).getPoNumber();
        } else if (obj instanceof PurchaseOrderOpenDueListResult) {
            poNumber = ((PurchaseOrderOpenDueListResult) obj).getPoNumber();
        }

        if (poNumber == null) return null;

        // The owning list UI is passed along with the number, so the update screen is created in
        // the context of this list.
        return PurchaseOrderActionManager.createUpdateUI(getListUI(), poNumber);
    }

    /**
     * show purchase orders of a part
     */
    public static void showPurchaseOrderItemsOfPart(final PartPK partPk, final boolean isTool) {
        // Every override checks the captured isTool flag. Tool lists query ManServerActionManager
        // for all items of the part. Other lists query PurchasingServerActionManager for open
        // items only.
        PurchaseOrderItemListUI purchaseOrderItemListUI = new PurchaseOrderItemListUI(isTool) {
            @Override
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                // Quick search keeps the original part type and swaps in the typed part number.
                // For example, part A100 of type T searched as B200 counts items for new
                // PartPK("B200", T).
                if (isTool)
                    return ManServerActionManager.getInstance().getPurchaseOrderItemCountByPartPk(new PartPK(searchText, partPk.getPartType()));
                else
                    return PurchasingServerActionManager.getInstance().
                            getOpenPurchaseOrderItemCountByPartPk(new PartPK(searchText, partPk.getPartType()));
            }

            @Override
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                if (isTool)
                    return ManServerActionManager.getInstance().findPurchaseOrderItemsByPartPk(new PartPK(searchText, partPk.getPartType()), firstIndex, length);
                else
                    return PurchasingServerActionManager.getInstance().findOpenPurchaseOrderItemsByPartPk(new PartPK(searchText, partPk.getPartType()), firstIndex, length);
            }

            @Override
            public String getQuickSearchTitle(String searchText) {
                // The tool title fills the header template with the list's current search text and
                // an empty second argument. The other branch appends number, comma, type and a
                // closing bracket, giving the prefix followed by "B200,T]".
                if (isTool)
                    return PurchasingUtil.getString("PurchaseOrderHomePageByPNSearchPane.HeaderTitle", new String[]{getSearchText(), ""});
                else
                    return PurchasingUtil.getString("PurchaseOrderItemActionManager.OpenPurchaseOrdersbyPartNumber") + searchText + "," + partPk.getPartType() + "]";
            }

            @Override
            public Collection queryFromServer(int iFrom, int iLimit) throws ServerActionException {
                // The initial paging and count use the part key passed in, not the search text.
                if (isTool)
                    return ManServerActionManager.getInstance().findPurchaseOrderItemsByPartPk(partPk, iFrom, iLimit);
                else
                    return PurchasingServerActionManager.getInstance().findOpenPurchaseOrderItemsByPartPk(partPk, iFrom, iLimit);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                if (isTool)
                    return ManServerActionManager.getInstance().getPurchaseOrderItemCountByPartPk(partPk);
                else
                    return PurchasingServerActionManager.getInstance().getOpenPurchaseOrderItemCountByPartPk(partPk);
            }
        };

        // The search text starts as the part number, which the quick-search overrides then replace
        // with whatever is typed.
        purchaseOrderItemListUI.setSearchText(partPk.getPartNumber());
        if (isTool) {
            purchaseOrderItemListUI.setTitle(PurchasingUtil.getString("PurchaseOrderHomePageByPNSearchPane.Title"));
            purchaseOrderItemListUI.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePageByPNSearchPane.HeaderTitle", new String[]{partPk.getPartNumber(), partPk.getPartType()}));
        } else {
            purchaseOrderItemListUI.setTitle(PurchasingUtil.getString("PurchaseOrderItemActionManager.OpenPurchaseOrdersbyPartNumber") + partPk.getPartNumber() + "," + partPk.getPartType() + "]");
            purchaseOrderItemListUI.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderItemActionManager.OpenPurchaseOrdersbyPartNumber") + partPk.getPartNumber() + "," + partPk.getPartType() + "]");
            // Only non-tool lists get this button. It opens a second list that drops the open-only
            // filter by calling the purchasing manager's unfiltered item queries for the same
            // part.
            ListUIOperationButton button = new ListUIOperationButton(PurchasingUtil.getString("PurchaseOrderItemActionManager.AllPOs"));
            button.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // isTool is passed through, but none of these overrides read it, so this list
                    // always uses PurchasingServerActionManager.
                    PurchaseOrderItemListUI allPurchaseOrder = new PurchaseOrderItemListUI(isTool) {
                        @Override
                        public Collection queryFromServer(int iFrom, int iLimit) throws ServerActionException {
                            return PurchasingServerActionManager.getInstance().findPurchaseOrderItemsByPartPk(partPk, iFrom, iLimit);
                        }

                        @Override
                        public int getTotalCount() throws ServerActionException {
                            return PurchasingServerActionManager.getInstance().getPurchaseOrderItemCountByPartPk(partPk);
                        }

                        @Override
                        public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                            return PurchasingServerActionManager.getInstance().findPurchaseOrderItemsByPartPk(new PartPK(searchText, partPk.getPartType()), firstIndex, length);
                        }

                        @Override
                        public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                            return PurchasingServerActionManager.getInstance().getPurchaseOrderItemCountByPartPk(new PartPK(searchText, partPk.getPartType()));
                        }

                        @Override
                        public String getQuickSearchTitle(String searchText) {
                            return PurchasingUtil.getString("PurchaseOrderHomePageByPNSearchPane.HeaderTitle", new String[]{searchText, partPk.getPartType()});
                        }
                    };
                    allPurchaseOrder.setSearchText(partPk.getPartNumber());

                    allPurchaseOrder.setTitle(PurchasingUtil.getString("PurchaseOrderItemActionManager.AllPurchaseOrdersbyPartNumber") + partPk.getPartNumber() + "," + partPk.getPartType() + "]");
                    allPurchaseOrder.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderItemActionManager.AllPurchaseOrdersbyPartNumber") + partPk.getPartNumber() + "," + partPk.getPartType() + "]");
                    
                    // The all-orders list is created and shown only when the button is pressed, so
                    // each press opens a fresh tab.
                    AbstractMainUI.getInstance().showTab(allPurchaseOrder);

                }
            });
            purchaseOrderItemListUI.getOperationPane().addRelationButton(button);
        }
        // Both branches end by showing the tool list or the open-items list as a tab.
        AbstractMainUI.getInstance().showTab(purchaseOrderItemListUI);
    }

    /**
     * Returns the company's isRefNAPO setting. Missing settings give false. A server failure is
     * shown to the user and also yields false, so callers cannot tell a failure from the setting
     * being off.
     */
    public static boolean isUsePOOfNARel() {
        try {
            CompanyVO cvo = CompanySettingServerActionManager.getInstance().getCompanySettings();
            if (cvo == null) return false;
            return cvo.isRefNAPO();

        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            return false;
        }
    }
}
