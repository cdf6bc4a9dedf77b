/*
 * A home-page lookup of a single project by the id typed in one text field. getSearchResultUI
 * starts a DetailThread with a new ProjectUI, and that thread's query reads the project by the
 * input. The method itself returns null rather than a result UI.
 */
package bb.gui.sales.project;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class SalesOrderHomePageLookupProjectPane extends HomePageSingleTextFieldSearchPane
{
    /**
     *
     * 查询项目ui
     *
     */
    public SalesOrderHomePageLookupProjectPane()
    {
        super(SalesUtil.getString("SalesOrderHomePageLookupProjectPane.2LookupProject"), false);
    }

    protected ClientUI getSearchResultUI(final String input)
        throws ServerActionException
    {
        (new DetailThread(this, new ProjectUI())
        {
            public Object queryFromServer()
                throws ServerActionException
            {
                // The input is passed exactly as typed, without the upper-casing that
                // ProjectAddPane applies when saving.
                return SalesServerActionManager.getInstance().getProjectByID(input);
            }

        }).execute();
        return null;
    }

}
