/*
 * Abstract list of AP check-run search results. Its rows are ApCheckRunListResult objects, its
 * actions come from APCashierCheckRunActionManager bound to this list, and its header is fixed
 * English text.
 */
package bb.gui.acc.apcashier;

import bb.common.ApCheckRunListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class APCashierCheckRunListUI extends AbstractListUI {

    @Override
    protected AbstractActionManager createActionManager() {
        return new APCashierCheckRunActionManager(this);
    }

    @Override
    protected Class getVOClass() {
        return ApCheckRunListResult.class;
    }

    @Override
    public String getHeaderTitle() {
        return "Search AP Check Run";
    }
}
