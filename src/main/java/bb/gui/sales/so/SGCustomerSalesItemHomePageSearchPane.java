/*
 * Home-page search form with six labelled inputs: a customer picker, sales order and PO text
 * fields, a part number browser, a part type combo with an all option, and a serial text field.
 * getSearchResultUI returns a list window whose total count and page queries read those inputs by
 * index and pass them to the server. The order of labels and components must match the parameter
 * order of getSGSaleItemsCount and findSGSaleItems.
 */
package bb.gui.sales.so;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class SGCustomerSalesItemHomePageSearchPane extends HomePageMultiRowSearchPane
{
    public SGCustomerSalesItemHomePageSearchPane()
    {
        // The labels array and the components array are paired by position; getValue(i) below
        // reads the i-th component, for example index 3 is the part number browser.
        super(new String[]
              {
              SalesUtil.getString("UWSgCustomerSalesItemUI.CustomerID"),
              SalesUtil.getString("UWSgCustomerSalesItemUI.SO"),
              
		SalesUtil.getString("SGCustomerSalesItemHomePageSearchPane.PO"),
		SalesUtil.getString("PartCatalogAddPane.Part"),
						SalesUtil.getString("SalesOrderHomePageByDateSearchPane.PartType"),
		SalesUtil.getString("SGCustomerSalesItemHomePageSearchPane.Serial")
				},
                new JComponent[]
                {new AddressBrowserPickPane(),new JTextField(),new JTextField(),
				new PartNumberBrowsePane(),new PartTypeWithAllComboBox(),new JTextField()
                },
                SalesUtil.getString("SGCustomerSalesItemHomePageSearchPane.SearchSGCustomerSalesItem"));
    }



    public ClientUI getSearchResultUI() throws ServerActionException
    {
       // An anonymous list UI supplies both server queries: getTotalCount gives the number of
       // matches, and queryFromServer fetches one range of them.
       SGCustomerSalesItemListUI ui = new SGCustomerSalesItemListUI()
       {
          public int getTotalCount() throws ServerActionException
        {

            // Each value is cast to String, so a component whose value is not a String would throw
            // ClassCastException. The inputs are read at every call, so the query uses what the
            // form holds at that moment.
            return SalesServerActionManager.getInstance().
                    getSGSaleItemsCount((String)getValue(0),
                        	(String)getValue(1),
                        	(String)getValue(2),
                        	(String)getValue(3),
                        	(String)getValue(4),
                        	(String)getValue(5));
        }

        /**
         * retrieve the result list from server using the indicated index range
         * @param firstIndex int
         * @param maxLength int
         * @throws ServerActionException
         * @return Collection
         */
        public Collection queryFromServer(int firstIndex, int maxLength) throws
                ServerActionException
        {
        	 // The same six filters are passed with the requested range, for example firstIndex 0
        	 // and maxLength 20 ask for the first twenty matches.
        	 return SalesServerActionManager.getInstance().
            findSGSaleItems((String)getValue(0),(String)getValue(1),(String)getValue(2),(String)getValue(3), (String)getValue(4),(String)getValue(5),
            firstIndex, maxLength);
        }
};
// The window title and the list header are set to the same text.
ui.setTitle(SalesUtil.getString("SGCustomerSalesItemHomePageSearchPane.CustomerEquipment"));
ui.setHeaderTitle(SalesUtil.getString("SGCustomerSalesItemHomePageSearchPane.CustomerEquipment"));
return ui;
    }
}
