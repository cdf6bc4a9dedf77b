/*
 * Abstract list of AP check runs whose quick search and hyperlinks go through the server and
 * APCheckRunActionManager. Quick search matches run numbers by pattern, one page at a time as set
 * by firstIndex and length, and a separate count call gives the total number of matches.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunVO;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;

import twaver.table.TTable;

/**
 *
 * <p>Title: AP Check Run List</p>
 * <p>Description: AP Check Run List</p>
 */
public abstract class APCheckRunListUI extends AbstractListUI {
    /**
     *  <br>FUNCTION:      Create a new instance of  action manager
     *  @return AbstractActionManager
     */
    protected AbstractActionManager createActionManager() {
        return new APCheckRunActionManager(this);
    }

    /**
     *  <br>FUNCTION:     get the VoClass type
     *  @return Voclass
     */
    protected Class getVOClass() {
        return AccountPayableCheckRunVO.class;
    }

    public String getHeaderTitle() {
        return AccountingUtil.getString("APCheckRunListUI.APCheckRun");
    }

    /**
     *  <br>FUNCTION:   Create A instance of list table
     *  @return TTtable
     */
    public TTable createTable() {
        BaseListTable table = (BaseListTable) super.createTable();
        // Clicking a link in the first column runs the action manager's detail action with a null
        // event.
        table.setHyperAction(0, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                // The cast holds because createActionManager returns an APCheckRunActionManager.
                APCheckRunActionManager actionManager = (APCheckRunActionManager) getActionManager();
                actionManager.getDetailAction().actionPerformed(null);
            }
        });
        return table;
    }

    public Collection getDataOnQuickSearch(String searchText, int firstIndex,
            int length) throws ServerActionException {
        return AccountingServerActionManager.getInstance()
                .findAPCheckRunsByCheckRunNumberLike(searchText, firstIndex,
                        length);
    }

    public int getCountOnQuickSearch(String searchText)
            throws ServerActionException {
        return AccountingServerActionManager.getInstance()
                .getAPCheckRunsCountByCheckRunNumberLike(searchText);
    }

    /**
     * The title is the list heading followed by the search text.
     */
    public String getQuickSearchTitle(String searchText) {
        return AccountingUtil.getString("APCheckRunListUI.APCheckRun") + " "
                + searchText;
    }
}
