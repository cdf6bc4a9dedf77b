/*
 * Abstract list screen whose rows are PartInWipForIDListResult objects; both constructors hand
 * straight to AbstractListUI, the second passing its quick-search flag on.
 */
package bb.gui.ware.inventory;

import bb.common.PartInWipForIDListResult;
import bb.gui.base.AbstractListUI;

public abstract class PartsInWIPByIDListUI extends AbstractListUI {

    public PartsInWIPByIDListUI() {
        super();
    }

    public PartsInWIPByIDListUI(boolean needQuickSearch) {
        super(needQuickSearch);
    }

    @Override
    protected Class getVOClass() {
        return PartInWipForIDListResult.class;
    }

}
