/*
 * Abstract list screen for swap receiver items that gives AbstractListUI its row class, a
 * SwapReceiverActionManager bound to this screen, and a SwapReceiverItemListTable.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.common.SwapReceiverItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

import twaver.table.TTable;

public abstract class SwapReceiverItemListUI extends AbstractListUI {

    @Override
    protected Class getVOClass() {
        return SwapReceiverItemListResult.class;
    }

    @Override
    protected AbstractActionManager createActionManager() {
        return new SwapReceiverActionManager(this);
    }

    @Override
    protected TTable createTable() {
        return new SwapReceiverItemListTable();
    }
}
