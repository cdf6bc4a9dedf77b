/*
 * Abstract base for salesman result lists: subclasses supply the server queries and counts, while
 * this class binds the list to SalesmanActionManager, declares SalesmanVO as the row type and
 * turns column 0 into a link that opens the detail view.
 */
package bb.gui.sales.salesman;

import bb.common.SalesmanVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class SalesmanListUI extends AbstractListUI
{

    protected AbstractActionManager createActionManager()
    {
        return new SalesmanActionManager(this);
    }

    public String getHeaderTitle()
    {
        return SalesUtil.getString("SalesmanListUI.ReturnText");
    }


    protected Class getVOClass()
    {
        return SalesmanVO.class;
    }


    protected TTable createTable()
    {
        BaseListTable table = (BaseListTable) super.createTable();
        // The click's row, col and value go unused; the detail action runs with a null event, so
        // which salesman opens is left to that action.
        table.setHyperAction(0, new HyperLinkAction()
        {
            public void hyperLinkClicked(int row, int col, Object value)
            {
                SalesmanActionManager actionManager = (SalesmanActionManager) SalesmanListUI.this.getActionManager();
                actionManager.getDetailAction().actionPerformed(null);
            }
        });
        return table;
    }
}
