/*
 * Provides an abstract list screen whose rows are WorkOrderItemPartDetailInWipVO objects. It shows
 * the localized "GLActionManager.GLLog" text as both its header and its quick-search title,
 * whatever the search text is. Its default quick-search text comes from
 * ClientUtil.getSearchPrefixWithYear("GL"). The constructor argument decides whether quick search
 * is offered.
 */
package bb.gui.acc.gl;

import bb.common.WorkOrderItemPartDetailInWipVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;

@SuppressWarnings("unchecked")
public abstract class WorkOrderInWipDetailListUI extends AbstractListUI {
    /**
     * Package-private and relies on the superclass's no-argument constructor.
     */
    WorkOrderInWipDetailListUI() {}

    public WorkOrderInWipDetailListUI(boolean needQuickSearch) {
        super(needQuickSearch);
    }

    @Override
    protected Class getVOClass() {
        return WorkOrderItemPartDetailInWipVO.class;
    }

    @Override
    public String getHeaderTitle() {
        return AccountingUtil.getString( "GLActionManager.GLLog");
    }

    public String getQuickSearchTitle(String searchText) {
        return AccountingUtil.getString( "GLActionManager.GLLog");
    }

    @Override
    public String getQuickSearchText() {
        return ClientUtil.getSearchPrefixWithYear( "GL");
    }
}
