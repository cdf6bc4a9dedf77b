/*
 * Home-page search that lists pro forma shippers for one customer id, picked in a customer address
 * browser. The result is a paged InvoiceListUI whose page and count queries both use the trimmed
 * id read when the search runs. Its quick-search hooks call the same two server queries with the
 * text typed there instead.
 */
package bb.gui.ware.invoice;

import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.JComponent;

/**
 * This class is the home page search panel of a given customer id.
 * 
 */
public class InvoiceHomeByIDSearchPane
        extends HomePageMultiRowSearchPane {

    public InvoiceHomeByIDSearchPane() {
        super(new String[] {WareHouseUtil.getString("InvoiceHomeByIDSearchPane.PSNumber")}, new JComponent[] { new AddressBrowserPickPane(Constant.CVAddressType.CUSTOMER)},
        		WareHouseUtil.getString("InvoiceHomeByIDSearchPane.2SearchbyID"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
    	// The child component at index 1 is cast to the picker. Its trimmed text is kept in a
    	// final variable so the anonymous list UI can use it.
    	final String input = ((AddressBrowserPickPane) getComponent(1)).getText().trim();
        
        InvoiceListUI ui = new InvoiceListUI() {
            // firstIndex and length select one page; getTotalCount queries by the same id, so the
            // page count matches these results.
            public Collection queryFromServer(int firstIndex,
                    int length) throws ServerActionException {
                return WarehouseServerActionManager
                        .getInstance().findProformaInvoiceListResultsByCustomerId(
                                input, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager
                        .getInstance().getProformaInvoiceListResultsCountByCustomerId(input);
            }

            
            public Collection getDataOnQuickSearch(String searchText,
                    int firstIndex, int length) throws ServerActionException {
				return WarehouseServerActionManager.getInstance().
					findProformaInvoiceListResultsByCustomerId(searchText, firstIndex, length);
            }

            
            
            public int getCountOnQuickSearch(String searchText)
                    throws ServerActionException {
                return WarehouseServerActionManager.getInstance().
			getProformaInvoiceListResultsCountByCustomerId(searchText);
            }

        
           

            // The quick-search title puts a space on each side of the text, while the main titles
            // below append the id directly after the label with no space.
            public String getQuickSearchTitle(String searchText) {
                return WareHouseUtil.getString("InvoiceHomeByIDSearchPane.AllProformaShipperWithCustomerIDStartingWith")+" "
                        + searchText  + " ";
            }
        };
        
       
        
        ui.setTitle(WareHouseUtil.getString("InvoiceHomeByIDSearchPane.AllProformaShipperWithCustomerIDStartingWith")+input+" ");
        ui.setHeaderTitle(WareHouseUtil.getString("InvoiceHomeByIDSearchPane.AllProformaShipperWithCustomerIDStartingWith")+input+" ");
        
        return ui;
    }

}
