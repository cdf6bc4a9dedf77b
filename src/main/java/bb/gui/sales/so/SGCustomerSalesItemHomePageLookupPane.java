package bb.gui.sales.so;

import bb.common.SGSaleItemVO;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

/**
 * Home-page lookup of a customer sales item by its numeric ID.
 */
public class SGCustomerSalesItemHomePageLookupPane extends HomePageSingleTextFieldSearchPane
{

    public SGCustomerSalesItemHomePageLookupPane()
    {
        super(SalesUtil.getString("SGCustomerSalesItemHomePageLookupPane.LookupbyID"), false);
    }

    public ClientUI getSearchResultUI(final String input) throws ServerActionException
    {
        // Input that is not an integer is ignored and no lookup is made.
        try
        {
            new Integer(input);
        }
        catch (NumberFormatException ne)
        {
            // input is not a valid ID
            return null;
        }
        // the detail UI is shown asynchronously by the thread
        new DetailThread(this, new SGCustomerSalesItemDetailUI())
        {
            /**
             * retrieve the profile of the single lookup result from server
             * @return Object
             * @throws ServerActionException
             */
            public Object queryFromServer() throws ServerActionException
            {
                SGSaleItemVO vo =
                        SalesServerActionManager.getInstance().getSGSaleItem(new Integer(input));
                return vo;
            }
        }.execute();
        return null;
    }
}
