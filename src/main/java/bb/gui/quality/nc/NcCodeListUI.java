/*
 * Abstract list of non-conformance codes whose row actions go to NcCodeActionManager; subclasses
 * supply the rows, as the list-all search pane does.
 */
package bb.gui.quality.nc;

import bb.common.NonConformanceCodeVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class NcCodeListUI extends AbstractListUI {
    public NcCodeListUI() {
        getOperationPane().deleteQuickSearchPane();
    }

    protected AbstractActionManager createActionManager() {
        return new NcCodeActionManager(this);
    }

    protected Class getVOClass() {
        return NonConformanceCodeVO.class;
    }
}
