/*
 * Provides an abstract incident list that uses CustomerServiceIncidentListResult as its value
 * class and an IncidentActionManager for its actions. createTable takes the base table and turns
 * clicks in three columns into the manager's detail, customer and part actions. Quick search finds
 * incidents by CSI number on the server, paged by firstIndex and maxLength, with a matching count
 * call. Subclasses such as the open-incidents pane supply the regular query and count.
 */
package bb.gui.cs.incident;

import bb.common.CustomerServiceIncidentListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;

import twaver.table.TTable;

public abstract class IncidentListUI extends AbstractListUI {

    public IncidentListUI() {
    }

    public AbstractActionManager createActionManager() {
        return new IncidentActionManager(this);
    }

    public Class getVOClass() {
        return CustomerServiceIncidentListResult.class;
    }

    public String getHeaderTitle() {
        return CustomerServiceUtil.getString("IncidentListUI.HeaderTitle");
    }

    /**
     * super.createTable must return a BaseListTable for the cast to hold. Columns 0, 2 and 3 are
     * positions in that base table. Each handler ignores row, col and value and calls its action
     * with a null event, so the actions receive no row data from the click itself.
     */
    public TTable createTable() {
        BaseListTable table = (BaseListTable)super.createTable();
        table.setHyperAction(0, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                // The cast holds as long as createActionManager returns an IncidentActionManager.
                IncidentActionManager actionManager = (IncidentActionManager)
                        getActionManager();
                actionManager.getDetailAction().actionPerformed(null);
            }
        });
        table.setHyperAction(2, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                IncidentActionManager actionManager = (IncidentActionManager)
                        getActionManager();
                actionManager.getCustomerAction().actionPerformed(null);
            }
        });
        table.setHyperAction(3, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                IncidentActionManager actionManager = (IncidentActionManager)
                        getActionManager();
                actionManager.getPartAction().actionPerformed(null);
            }
        });
        return table;
    }

    /**
     * The search text is passed to the server unchanged as a CSI number. getCountOnQuickSearch
     * gives the matching total for the same text.
     */
    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int maxLength) throws ServerActionException {
        return CSServerActionManager.getInstance().
                        findIncidentsByCsiNumber(searchText, firstIndex, maxLength);
    }

    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return CSServerActionManager.getInstance().
                        getIncidentCountByCsiNumber(searchText);
    }

    /**
     * Uses the same resource key and format as IncidentItemListUI. For example, "CSI100" gives the
     * key's text followed by " CSI100.".
     */
    public String getQuickSearchTitle(String searchText) {
        return CustomerServiceUtil.getString(
                "IncidentListUI.getQuickSearchTitle") + " " +
                searchText + ".";
    }
}
