/*
 * Sets up a list screen for starting part tracking. It hides quick search and printing, shows an
 * info pane holding the init button, and uses an editable InitTrackingTreeTable. It stays abstract
 * because the count and query methods come from subclasses, such as the anonymous one in
 * TrackingHomepageInitTrackingPane.
 */
package bb.gui.quality.tracking;

import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.quality.QualityUtil;

import twaver.table.TTable;

public abstract class InitTrackingListUI extends AbstractListUI {
    public InitTrackingListUI() {
        getOperationPane().deleteQuickSearchPane();
        getOperationPane().getPrintButton().setVisible(false);
    }

    protected Class getVOClass() {
        return null;
    }

    /**
     * Returns an empty Object, since InitTrackingListUIInfoPane.setData ignores whatever it
     * receives.
     */
    public Object getInfoPaneData() throws ServerActionException {
        return new Object();
    }

    protected boolean hasInfoPane() {
        return true;
    }

    public ListUIInfoPane getInfoPane() {
        return new InitTrackingListUIInfoPane(this);
    }

    public String getHeaderTitle() {
        return QualityUtil.getString("TrackingHomepageInitTrackingPane.InitTracking");
    }

    /**
     * Editing is switched on so the qty column's editor can be used.
     */
    protected TTable createTable() {
        InitTrackingTreeTable table = new InitTrackingTreeTable();
        table.setEditable(true);
        return table;
    }
}
