/*
 * Base list of receiver item rows: subclasses supply the server queries, while this class fixes
 * the row type and routes row actions through ReceiverItemActionManager.
 */
package bb.gui.ware.receiving;

import bb.common.POReceiverItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.ware.WareHouseUtil;

public abstract class ReceiverItemListUI extends AbstractListUI {
    public ReceiverItemListUI() {

    }

    public ReceiverItemListUI(boolean needQuickSearch) {
        super(false);
    }

    public AbstractActionManager createActionManager() {
        return new ReceiverItemActionManager(this);
    }

    protected Class getVOClass() {
        return POReceiverItemListResult.class;
    }

    /**
     * Default quick search title is the localized text, the search text and a period.
     */
    public String getQuickSearchTitle(String searchText) {
        return WareHouseUtil.getString("ReceiverItemListUI.ReceiverItemsofreceiverNumberstart") + searchText + ".";
    }
}
