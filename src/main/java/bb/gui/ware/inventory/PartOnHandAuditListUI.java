/*
 * An abstract list screen for AuditOnDemandResult rows. It shows a PartOnHandAuditTable with a
 * PartOnHandAuditUIInfoPane that keeps a reference back to this list.
 */
package bb.gui.ware.inventory;

import bb.common.AuditOnDemandResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;

import twaver.table.TTable;

public abstract class PartOnHandAuditListUI extends AbstractListUI {
    public PartOnHandAuditListUI() {
	super(false);
    }

    @SuppressWarnings("unchecked")
    protected Class getVOClass() {
	return AuditOnDemandResult.class;
    }

    protected boolean hasInfoPane() {
	return true;
    }

    public ListUIInfoPane getInfoPane() {
	return new PartOnHandAuditUIInfoPane(this);
    }

    /**
     * The pane's setData ignores its argument, so this object carries no data.
     */
    public Object getInfoPaneData() throws ServerActionException {
	return new Object();
    }

    protected TTable createTable() {
	return new PartOnHandAuditTable();
    }
}
