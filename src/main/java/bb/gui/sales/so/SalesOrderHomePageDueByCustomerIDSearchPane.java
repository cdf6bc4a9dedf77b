/*
 * Home-page search pane that takes an address id and lists the past-due sales order items for it,
 * with the total due money shown in the titles. getSearchResultUI builds a SalesOrderItemListUI
 * bound to the captured input and adds a link to the due-by-customers list. It then asks the
 * server for the money total and appends it to the title text.
 */
package bb.gui.sales.so;

import bb.common.Money;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

public class SalesOrderHomePageDueByCustomerIDSearchPane extends HomePageSingleTextFieldSearchPane
{

    public SalesOrderHomePageDueByCustomerIDSearchPane()
    {
        super(SalesUtil.getString("SalesOrderHomePageDueByCustomerIDSearchPane.Super"), true);
    }


    protected ClientUI getSearchResultUI(final String input) throws ServerActionException
    {

        SalesOrderItemListUI ui = new SalesOrderItemListUI()
        {

            // Replaces the list's configuration file name with the past-due-by-id XML file.
            protected String getConfFileName()
            {
                return "SalesOrderPastDueByID.xml";
            }

            public Collection queryFromServer(int firstIndex, int noOfrows) throws ServerActionException
            {
                return SalesServerActionManager.getInstance().findAllPastDueSoItemsByAddressId(input, firstIndex, noOfrows);
            }

            public int getTotalCount() throws ServerActionException
            {
                return SalesServerActionManager.getInstance().getAllPastDueSoItemsCountByAddressId(input);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int noOfRows) throws ServerActionException
            {
                return SalesServerActionManager.getInstance().findAllPastDueSoItemsByAddressId(searchText, firstIndex, noOfRows);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException
            {
                return SalesServerActionManager.getInstance().getAllPastDueSoItemsCountByAddressId(searchText);
            }

            // Builds the header message for the quick search text and fetches the money total for
            // that id; if the total call throws, the stack trace is printed and an empty title is
            // returned.
            public String getQuickSearchTitle(String searchText)
            {
                try
                {
                    String title = SalesUtil.getString("SalesOrderHomePageDueByCustomerIDSearchPane.HeaderTitle", searchText);
                    Money money = SalesServerActionManager.getInstance().getAllDueSalesOrdersTotalMoneyValue(searchText);
                    if (money != null)
                    {
                        // A null total leaves the title as the message alone; otherwise a line
                        // break, the amount from getNumberStringWithTwoDigits, two spaces and the
                        // currency are appended.
                        title = title + "\n" + ClientUtil.getNumberStringWithTwoDigits(money.getValue()) + "  " + money.getCurrency();
                    }
                    return title;
                }
                catch (ServerActionException e)
                {
                    e.printStackTrace();
                }
                return "";
            }
        };
        // Each click opens a new SalesOrderDueByCustomersListUI in its own tab.
        ui.addLinkButton(SalesUtil.getString("SalesOrderDueByCustomersListUI.SODuebyCustomers"), new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                SalesOrderDueByCustomersListUI ui = new SalesOrderDueByCustomersListUI();
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
        Money money;
        // A null input picks the total over all due orders; any other value, empty text included,
        // asks for the total of that id.
        if (input == null)
        {
            money = SalesServerActionManager.getInstance().getAllDueSalesOrdersTotalMoneyValue();
        }
        else
        {
            money = SalesServerActionManager.getInstance().getAllDueSalesOrdersTotalMoneyValue(input);
        }
        String title = SalesUtil.getString("SalesOrderHomePageDueByCustomerIDSearchPane.HeaderTitle", input);
        if (money != null)
        {
            title = title + "\n" + ClientUtil.getNumberStringWithTwoDigits(money.getValue()) + "  " + money.getCurrency();
            ui.setTitle(SalesUtil.getString("SalesOrderHomePageDueByCustomerIDSearchPane.Title") + " " + ClientUtil.getNumberStringWithTwoDigits(money.getValue()) + "  " + money.getCurrency());
        }
        // Window and header title both end up with the text built above, which carries the money
        // line only when a total came back.
        ui.setTitle(title);
        ui.setHeaderTitle(title);
        return ui;
    }
}
