/*
 * A home-page search that lists the projects matching the typed text. getSearchResultUI builds an
 * anonymous ProjectListUI whose total count, paged query and header all use the captured input.
 * Each search therefore gets its own list bound to its own text, and no data is fetched until that
 * list asks for it.
 */
package bb.gui.sales.project;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/**
 * 项目查询面板，显示查询入口
 *
 */
public class SalesOrderHomePageSearchProjectByProjectPane extends HomePageSingleTextFieldSearchPane
{
    /**
     *
     * 查询项目ui
     *
     */
    public SalesOrderHomePageSearchProjectByProjectPane()
    {
        super(SalesUtil.getString("SalesOrderHomePageSearchProjectByProjectPane.2SearchProject"), true);
    }

    protected ClientUI getSearchResultUI(final String input)
        throws ServerActionException
    {
        ProjectListUI ui = new ProjectListUI()
        {

            public int getTotalCount()
                throws ServerActionException
            {
                // The count and the paged query share the same input, so the list's page totals
                // agree with the rows it loads.
                return SalesServerActionManager.getInstance().getProjectByIdCount(input);
            }

            public Collection queryFromServer(int firstIndex, int maxLength)
                throws ServerActionException
            {
                // firstIndex and maxLength come from the list's paging, and each call loads one
                // page of matches.
                return SalesServerActionManager.getInstance().findProjectById(input, firstIndex, maxLength);
            }

            public String getHeaderTitle()
            {
                // The header places the search input into the localized title string.
                return SalesUtil.getString("SalesOrderHomePageSearchProjectByProjectPane.Project", input);
            }

        };
        // The list is returned unfilled; unlike the lookup pane, this method contacts no server
        // itself.
        return ui;
    }

}
