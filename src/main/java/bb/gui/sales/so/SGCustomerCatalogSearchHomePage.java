/*
 * Search form for listing a customer's catalog parts a page at a time. It offers a customer pick
 * pane and a CatalogIDIncludeAllComboBox, and its result UI is a list whose page and total-count
 * queries pass the customer ID and the catalog ID cut from the chosen item to the server.
 */
package bb.gui.sales.so;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;

public class SGCustomerCatalogSearchHomePage
        extends HomePageMultiRowSearchPane {
    public SGCustomerCatalogSearchHomePage() {
        super(new String[] { SalesUtil.getString(
                "UWSgCustomerSalesItemUI.CustomerID"),
                SalesUtil.getString("PartCatalogAddPane.CatalogID") },
              new JComponent[] { new AddressBrowserPickPane(),
              new CatalogIDIncludeAllComboBox() },
              SalesUtil.getString(
                      "SGCustomerCatalogHomePage.SearchSGCustomerCatalog"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        SGCustomerCatalogListUI ui = new SGCustomerCatalogListUI() {
            // Returns the text before the first colon of value 1; null, text without a colon, or a
            // colon in first position all give "", e.g. "C01:Std" gives "C01".
            private String getCatalog() {
                String catalog = (String)this.getValue(1);
                String catalogID = "";
                if (catalog == null) {
                    return "";
                }
                if (catalog.indexOf(":") > 0) {
                    catalogID = catalog.substring(0, catalog.indexOf(":"));
                }
                return catalogID;
            }

            // Errors are shown here and turned into a null page, while getTotalCount lets its
            // exception reach the caller.
            public Collection getData(int firstIndex, int maxLength) {
                try {
                    return SalesServerActionManager.getInstance().
                            findSGPartCatalogResultsforCustomerID(
                                    (String)this.getValue(0),
                                    getCatalog(),
                                    firstIndex,
                                    maxLength);
                }
                catch (ServerActionException e) {
                    ClientUtil.showException(e);
                    return null;
                }
            }

            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().
                        getSGPartCatalogResultsforCustomerIDCount(
                                (String)this.getValue(0), getCatalog());
            }

            // Delegates to getData, so the ServerActionException it declares is never thrown from
            // here.
            public Collection queryFromServer(int firstIndex,
                                              int maxLength) throws
                    ServerActionException {
                return getData(firstIndex, maxLength);
            }
        };
        return ui;
    }
}
