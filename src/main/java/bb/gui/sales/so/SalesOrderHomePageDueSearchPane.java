/*
 * Home-page pane with three rows, a date type choice and a from and to date, that lists open due
 * sales order items in that date range. The anonymous SalesOrderOpenDueListUI reads the row values
 * at each call, so paging, counting and the header title all use what the rows hold at that
 * moment. Its quick search switches to lookups by address id. Two link buttons open the
 * due-by-customers list and a list of due shortage items in new tabs.
 */
package bb.gui.sales.so;

import bb.common.Money;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

public class SalesOrderHomePageDueSearchPane extends HomePageMultiRowSearchPane
{

    public SalesOrderHomePageDueSearchPane()
    {
        // Labels and components are parallel arrays, one row each: a combo offering SHIP DATE and
        // ORIGINAL SHIP DATE, a from-date picker starting at ClientUtil.getMonthFirstDay(), and a
        // to-date picker created with no date argument.
        super(new String[]{SalesUtil.getString("SalesOrderHomePageReportPane.DateType"),
                            SalesUtil.getString("SalesOrderHomePageDueSearchPane.FromDate"),
                            SalesUtil.getString("SalesOrderHomePageDueSearchPane.ToDate")},
                new JComponent[]{new DateTypeComboBox(new String[]{"SHIP DATE", "ORIGINAL SHIP DATE"}), new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker()},
                SalesUtil.getString("SalesOrderHomePageDueSearchPane.Super"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {

        SalesOrderOpenDueListUI ui = new SalesOrderOpenDueListUI()
        {

            // The three getters cast getValue at indexes 0, 1 and 2 to a String and two Dates, the
            // same order as the date type box and the two date pickers in the constructor.
            private String getDateType()
            {
                return (String) getValue(0);
            }

            private Date getFromDate()
            {
                return (Date) getValue(1);
            }

            private Date getToDate()
            {
                return (Date) getValue(2);
            }

            // Page and count calls pass the same date type and range, read fresh at each call, so
            // the count matches the rows paged.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
            {
                return SalesServerActionManager.getInstance().findDueSoItemsByDateType(getDateType(), getFromDate(), getToDate(), firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException
            {
                return SalesServerActionManager.getInstance().getDueSoItemsCountByDateType(getDateType(), getFromDate(), getToDate());
            }

            // Quick search ignores the date rows and searches past-due items by address id using
            // the quick search text.
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException
            {
                return SalesServerActionManager.getInstance().findAllPastDueSoItemsByAddressId(searchText, firstIndex, length);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException
            {
                return SalesServerActionManager.getInstance().getAllPastDueSoItemsCountByAddressId(searchText);
            }

            // Besides returning the header text, this sets the window title to the title message
            // plus the amount; when no total comes back, the window title is the message followed
            // by a single space. On a server error the exception is shown over this list and an
            // empty string is returned.
            public String getQuickSearchTitle(String searchText)
            {
                try
                {
                    // The money total is of the past due items of the address id searched, the
                    // rows that the quick search lists.
                    Money money = SalesServerActionManager.getInstance().getAllDueSalesOrdersTotalMoneyValue(searchText);
                    String title = SalesUtil.getString("SalesOrderHomePageDueByCustomerIDSearchPane.HeaderTitle", searchText);
                    String sMoney = "";
                    if (money != null)
                    {
                        sMoney = ClientUtil.getNumberStringWithTwoDigits(money.getValue()) + "  " + money.getCurrency();
                        title = title + " \n" + sMoney;
                    }
                    this.setTitle(SalesUtil.getString("SalesOrderHomePageDueSearchPane.Title") + " " + sMoney);
                    return title;
                }
                catch (ServerActionException e)
                {
                    ClientUtil.showException(this, e);
                }
                return "";
            }

            // Rebuilt from the rows on each call. The date type label is looked up by key with
            // spaces removed, so ORIGINAL SHIP DATE uses DateTypeComboBox.ORIGINALSHIPDATE, and
            // dates print as a four-digit year, month and day joined by hyphens; a null row gives
            // an empty part.
            public String getHeaderTitle()
            {
                String headerTitle = "";
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String dateType = getDateType() != null ? GeneralUtil.getString("DateTypeComboBox." + getDateType().replace(" ", "")) : "";
                    String dateFrom = getFromDate() != null ? format.format(getFromDate()) : "";
                    String dateTo = getToDate() != null ? format.format(getToDate()) : "";
                    headerTitle = SalesUtil.getString("SalesOrderHomePageDueSearchPane.HeaderTitle", new String[]{dateType,dateFrom,dateTo});

                    // The total is fetched for the same type and range; if that call fails, the
                    // exception is shown and the header keeps the date text without an amount.
                    Money money = SalesServerActionManager.getInstance().getDueSalesOrdersTotalMoneyValueByDate(getDateType(), getFromDate(), getToDate());
                    if (money != null)
                    {
                        headerTitle += " \n" + ClientUtil.getNumberStringWithTwoDigits(money.getValue()) + "  " + money.getCurrency();
                    }
                }
                catch (ServerActionException e)
                {
                    ClientUtil.showException(this, e);
                }
                return headerTitle;
            }
        };
        // Each click opens a new SalesOrderDueByCustomersListUI in its own tab.
        ui.addLinkButton(SalesUtil.getString("SalesOrderHomePageDueSearchPane.SODuebyCustomers"), new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                SalesOrderDueByCustomersListUI ui = new SalesOrderDueByCustomersListUI();
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
        ui.addLinkButton(SalesUtil.getString("SalesOrderHomePageDueSearchPane.Shortage"), new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // A fresh list is built on each click, with its quick search pane removed in the
                // initializer; the page query and the count both pass the same four empty strings.
                SalesOrderOpenDueListUI ui = new SalesOrderOpenDueListUI()
                {
                    {
                        getOperationPane().deleteQuickSearchPane();
                    }

                    public Collection queryFromServer(int firstIndex, int noOfrows) throws ServerActionException
                    {
                        return SalesServerActionManager.getInstance().findDueShortageSalesOrderItems("", "", "", "", firstIndex, noOfrows);
                    }

                    public int getTotalCount() throws ServerActionException
                    {
                        return SalesServerActionManager.getInstance().getDueShortageSalesOrderItemsCount("", "", "", "");
                    }
                };
                ui.setTitle(SalesUtil.getString("SalesOrderHomePageDueSearchPane.SalesOrdersPastDueShortage"));
                ui.setHeaderTitle(SalesUtil.getString("SalesOrderHomePageDueSearchPane.SalesOrdersPastDueShortage"));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
        return ui;
    }
}
