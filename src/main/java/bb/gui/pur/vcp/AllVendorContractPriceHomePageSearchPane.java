/*
 * Provides a home page search entry that opens a list of every vendor contract price.
 * getSearchResultUI builds an anonymous VendorContractPriceListUI and removes its quick search
 * pane. Its paging calls and total count come from the all-contracts server queries. It sets the
 * title and header text before returning the list.
 */
package bb.gui.pur.vcp;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class AllVendorContractPriceHomePageSearchPane extends HomePageBaseSearchPane{
   
    public AllVendorContractPriceHomePageSearchPane() {
    super(SalesUtil.getString("ContractPriceHomePageSearchPane.AllVendorContractPrice"));
}


    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
    VendorContractPriceListUI ui = new VendorContractPriceListUI() {
        {
            // This instance initializer runs after the VendorContractPriceListUI constructor, so
            // the operation pane already exists when its quick search pane is removed.
            getOperationPane().deleteQuickSearchPane();
        }

        @Override
        public Collection queryFromServer(int firstIndex, int maxLength) throws
                ServerActionException {
            // The list's paging arguments go straight to the server query, so each call fetches at
            // most maxLength contracts starting at firstIndex.
            return PurchasingServerActionManager.getInstance().
                    findAllVendorContracts(firstIndex, maxLength);
        }

        @Override
        public int getTotalCount() throws ServerActionException {
            // The count covers all vendor contracts, matching the unfiltered query above.
            return PurchasingServerActionManager.getInstance().
                    getAllVendorContractsCount();
        }}
    ;
        ui.setTitle(SalesUtil.
                                 getString(
                                         "ContractPriceHomePageSearchContractPane.VendorContractprice"));
    ui.setHeaderTitle(SalesUtil.getString(
                                          "ContractPriceHomePageSearchContractPane.VendorContractprice"));
    return ui;
}

}
