/*
 * Ties AbstractListUI to depreciation posting: DepreciateTable as the table, AssetDepreciateVO as
 * the row type, and DepreciationPostListUIInfoPane as the info pane. getInfoPaneData returns a new
 * empty Object, so the pane receives no server data from here.
 */
package bb.gui.acc.asset;

import bb.common.AssetDepreciateVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;

import twaver.table.TTable;

public abstract class DepreciationPostListUI extends AbstractListUI {
    public DepreciationPostListUI() {
        super(false);
    }

    protected Class getVOClass() {
        return AssetDepreciateVO.class;
    }

    protected TTable createTable() {
        return new DepreciateTable();
    }

    public ListUIInfoPane getInfoPane() {
        return new DepreciationPostListUIInfoPane(this);
    }

    public Object getInfoPaneData() throws ServerActionException {
        return new Object();
    }

    protected boolean hasInfoPane() {
        return true;
    }
}
