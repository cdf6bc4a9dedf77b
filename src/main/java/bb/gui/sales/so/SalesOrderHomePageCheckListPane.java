/*
 * Home-page pane with no input field that opens the full sales order check list. getSearchResultUI
 * returns a SalesOrderCheckListUI whose page and count calls take no filter and fetch rows by
 * firstIndex and noOfrows alone.
 */
package bb.gui.sales.so;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class SalesOrderHomePageCheckListPane extends HomePageBaseSearchPane
{

    public SalesOrderHomePageCheckListPane()
    {
        super(SalesUtil.getString("SalesOrderHomePageCheckListPane.Super"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {

        SalesOrderCheckListUI ui= new SalesOrderCheckListUI()
        {
            {
                // The instance initializer removes the quick search pane as the list is built, so
                // this list offers no quick search and overrides no quick search methods.
                getOperationPane().deleteQuickSearchPane();
            }
            public Collection queryFromServer(int firstIndex,int noOfrows) throws ServerActionException
            {
                return SalesServerActionManager.getInstance().findCheckList(firstIndex, noOfrows);
            }

            public int getTotalCount() throws ServerActionException
            {
                return SalesServerActionManager.getInstance().getCheckListCount();
            }
        };
        ui.setTitle(SalesUtil.getString("SalesOrderHomePageCheckListPane.Title"));
        ui.setHeaderTitle(SalesUtil.getString("SalesOrderHomePageCheckListPane.HeaderTitle"));
        return ui;
    }
}
