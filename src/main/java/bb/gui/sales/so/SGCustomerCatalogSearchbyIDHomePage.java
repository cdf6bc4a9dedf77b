/*
 * Search form that opens the customer catalog panel for one customer. It reads a customer ID and a
 * catalog from a CatalogIDComboBox, checks that the customer exists, loads that customer's part
 * results and hands them to the panel through setVO. When the customer ID is empty or unknown it
 * tells the user and returns null instead of a panel.
 */
package bb.gui.sales.so;

import bb.common.SGPartCatalogResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class SGCustomerCatalogSearchbyIDHomePage
        extends HomePageMultiRowSearchPane {
    public SGCustomerCatalogSearchbyIDHomePage() {
        super(new String[] { SalesUtil.getString(
                "UWSgCustomerSalesItemUI.CustomerID"),
                SalesUtil.getString("CatalogHomePageSearchPane.CatalogID") +
                ":" },
              new JComponent[] { new AddressBrowserPickPane(),
              new CatalogIDComboBox() },
              SalesUtil.getString("SGCustomerCatalogHomePage.SetSGCustomerCatalog"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        SGCustomerCatalogPanel pane = new SGCustomerCatalogPanel();
        // The casts require the pick pane at child index 1 and the combo at index 3, so the layout
        // built from the constructor arrays must keep those positions.
        String custID = ((AddressBrowserPickPane)this.getComponent(1)).getText();
        String catalogID = "";
        if (((CatalogIDComboBox)this.getComponent(3)).getSelectedItem() != null) {
            catalogID = ((CatalogIDComboBox)this.getComponent(3)).
                        getSelectedItem().toString();
            // As in the panel's Refresh, only the text before the first colon is kept; it is
            // parsed before the customer ID is checked.
            catalogID = catalogID.substring(0, catalogID.indexOf(":"));
        }

        if (custID == null || custID.equals("")) {
            CommonUI.showInputRequired(new JTextField[] {
                                       ( (AddressBrowserPickPane)
                                        this.getComponent(1)).
                                       getTextField() }, new String[] {
                    SalesUtil.getString(("UWSgCustomerSalesItemUI.CustomerIDRequired")) });
            return null;
        }

        if (!CVAddressActionManager.isAddressExistent(custID)) {
            ClientUtil.showMessage(this,
                                   custID +
                                   SalesUtil.getString(
                                           "SalesOrderAddPane.doesnotexist"));
            return null;
        }

        // A server error here is not caught and propagates to the caller, unlike the panel's
        // Refresh; the panel was already created above either way.
        Collection<SGPartCatalogResult> list = SalesServerActionManager.
                                               getInstance().
                                               getSGPartCatalogResultsforCustomerID(
                custID, catalogID);
        SGCustomerCatalogResult vo = new SGCustomerCatalogResult(
                custID, catalogID, list);
        pane.setVO(vo);
        return pane;
    }
}
