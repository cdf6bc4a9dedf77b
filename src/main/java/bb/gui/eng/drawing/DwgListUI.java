/*
 * Defines the shared base for list screens whose rows are PartDwgWithPartInfoResult values. It
 * builds the table through the parent class and then makes columns 8 and 9 clickable. A click on
 * column 8 runs the action manager's open-drawing action, and a click on column 9 runs its detail
 * action.
 */
package bb.gui.eng.drawing;

import bb.common.PartDwgWithPartInfoResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class DwgListUI extends AbstractListUI {
    public DwgListUI() {
        super(false);
    }

    /**
     * Returns a DwgActionManager, so the casts in the click handlers below hold only while no
     * subclass returns a different manager here.
     */
    protected AbstractActionManager createActionManager() {
        return new DwgActionManager(this);
    }

    protected Class getVOClass() {
        return PartDwgWithPartInfoResult.class;
    }

    public TTable createTable() {
        BaseListTable table = (BaseListTable) super.createTable();
        // The clicked row, column and value are not passed on; the action runs with a null event
        // and works from whatever state its manager holds.
        table.setHyperAction(8, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                DwgActionManager actionManager = (DwgActionManager) getActionManager();
                actionManager.getOpenDwgAction().actionPerformed(null);
            }
        });
        table.setHyperAction(9, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                DwgActionManager actionManager = (DwgActionManager) getActionManager();
                actionManager.getDetailAction().actionPerformed(null);
            }
        });
        return table;
    }

    public String getQuickSearchTitle(String searchText) {
        return EngineeringUtil.getString("DwgInfoListUI.DwgPnStartWith") + searchText;
    }
}
