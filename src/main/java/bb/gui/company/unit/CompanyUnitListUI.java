/*
 * Base list screen for company units that removes the quick search pane and hands add, view, edit
 * and delete to a CompanyUnitActionManager; subclasses supply the rows and their count.
 */
package bb.gui.company.unit;

import bb.common.CompanyUnitVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

@SuppressWarnings("serial")
public abstract class CompanyUnitListUI extends AbstractListUI {
    public CompanyUnitListUI() {
        getOperationPane().deleteQuickSearchPane();
    }

    protected AbstractActionManager createActionManager() {
        return new CompanyUnitActionManager(this);
    }

    protected Class getVOClass() {
        return CompanyUnitVO.class;
    }
}
