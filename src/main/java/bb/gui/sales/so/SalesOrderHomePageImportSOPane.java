/*
 * Home-page pane whose search button, given the add icon on a blue background, opens a new
 * ImportSalesOrderUI each time instead of running a search.
 */
package bb.gui.sales.so;

import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.tools.importdata.ImportSalesOrderUI;

public class SalesOrderHomePageImportSOPane extends HomePageBaseSearchPane
{

    public SalesOrderHomePageImportSOPane()
    {
        super(SalesUtil.getString("ImportSalesorder.Title"));
        this.setBackground(HomePageGroupPane.BLUE_BACKGROUND);
        this.getSearchButton().setIcon(IconStore.ADD_ICON);
    }

    /**
     * Takes no input; each call returns a new import screen.
     */
    public ClientUI getSearchResultUI() throws ServerActionException
    {
        return new ImportSalesOrderUI();
    }
}
