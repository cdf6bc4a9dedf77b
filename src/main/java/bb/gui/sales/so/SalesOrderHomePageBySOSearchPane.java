/*
 * Home-page search pane for sales order numbers that opens a list of open, not yet reviewed orders
 * and offers a button that widens the same search to all orders. getSearchResultUI builds the
 * first list around the captured input. The button's listener builds a second list on each click,
 * still bound to that input, and shows it as a new tab through AbstractMainUI.
 */
package bb.gui.sales.so;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIOperationButton;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

public class SalesOrderHomePageBySOSearchPane extends HomePageSingleTextFieldSearchPane
{

    public SalesOrderHomePageBySOSearchPane()
    {
        super(SalesUtil.getString("SalesOrderHomePageBySOSearchPane.SearchOPENSO"),true);
        // The text field starts out holding the prefix that getSearchPrefixWithYear returns for
        // "S", rather than being empty.
        getTextField().setText(ClientUtil.getSearchPrefixWithYear("S"));
    }

    protected ClientUI getSearchResultUI(final String input) throws ServerActionException
    {

        // Page and count calls filter by the captured input and quick search calls by the quick
        // search text, both against the open, not reviewed order lookups, so the two modes differ
        // only in where the number comes from.
        SalesOrderListUI ui  = new SalesOrderListUI()
        {
            public Collection queryFromServer(int firstIndex,int noOfrows) throws ServerActionException
            {
                return SalesServerActionManager.getInstance().findOpenNotReviewedSalesOrders(input, firstIndex, noOfrows);
            }

            public int getTotalCount() throws ServerActionException
            {
                return SalesServerActionManager.getInstance().getOpenNotReviewedSalesOrdersCount(input);
            }

            public Collection getDataOnQuickSearch(String searchText,int firstIndex,int noOfRows) throws  ServerActionException
            {
                return SalesServerActionManager.getInstance().findOpenNotReviewedSalesOrders(searchText, firstIndex, noOfRows);
            }

            public int getCountOnQuickSearch(String searchText) throws  ServerActionException
            {
                return SalesServerActionManager.getInstance().getOpenNotReviewedSalesOrdersCount(searchText);
            }

            public String getQuickSearchTitle(String searchText)
            {
                return SalesUtil.getString("SalesOrderHomePageBySOSearchPane.HeaderTitle", searchText);
            }
        };
        // The list is also handed the input as its search text.
        ui.setSearchText(input);
        // The button is added to the operation pane as a relation button, and the pane's
        // background is set only after the button is in place.
        ListUIOperationButton btn =new ListUIOperationButton(SalesUtil.getString("SalesOrderHomePageByPOSearchPane.AllSO"));
        ui.getOperationPane().addRelationButton(btn);
        WindowUtil.setBackground(ui.getOperationPane());
        // Runs on each click and builds a fresh list each time, querying orders by SO number with
        // no open or reviewed filter; it reads the final input captured by getSearchResultUI, not
        // whatever the text field holds at click time.
        btn.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                SalesOrderListUI  ui=new SalesOrderListUI(){
                    public Collection queryFromServer(int firstIndex,int maxLength) throws ServerActionException{
                        return SalesServerActionManager.getInstance().findSalesOrdersBySoNumber(input, firstIndex, maxLength);
                    }
                    public int getTotalCount() throws ServerActionException{
                        return SalesServerActionManager.getInstance().getSalesOrdersBySoNumberCount(input);
                    }
                    public int getCountOnQuickSearch(String searchText) throws  ServerActionException
                    {
                        return SalesServerActionManager.getInstance().getSalesOrdersBySoNumberCount(searchText);
                    }

                    public Collection getDataOnQuickSearch(String searchText,int firstIndex,int maxLength) throws ServerActionException
                    {
                        return SalesServerActionManager.getInstance().findSalesOrdersBySoNumber(searchText, firstIndex, maxLength);
                    }
                };
                ui.setSearchText(input);
                ui.setTitle(SalesUtil.getString("SalesOrderHomePageBySOSearchPane.HeaderTitle"));
                // Unlike the first list, this header title is formatted with an empty string
                // rather than the searched number.
                ui.setHeaderTitle(SalesUtil.getString("SalesOrderHomePageBySOSearchPane.HeaderTitle",""));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
        // Both titles of the first list carry the searched number.
        ui.setTitle(SalesUtil.getString("SalesOrderHomePageBySOSearchPane.HeaderTitle",input));
        ui.setHeaderTitle(SalesUtil.getString("SalesOrderHomePageBySOSearchPane.HeaderTitle",input));
        return ui;
    }

}
