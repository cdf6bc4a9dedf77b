package bb.gui.sales.salescode;

import bb.common.SalesCodeVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.sales.SalesUtil;

/**
 * Generic abstract list class for sales code
 */
public abstract class SalesCodeListUI extends AbstractListUI {

    /**
     * Creates the action manager for this list
     */
    protected AbstractActionManager createActionManager() {
        // Every list of this type gets a SalesCodeActionManager for its add, edit and delete
        // actions.
        return new SalesCodeActionManager(this);
    }

    /**
     * Returns header title string
     */
    public String getHeaderTitle() {
        return SalesUtil.getString("SalesCodeListUI.ReturnText");
    }

    /**
     * The list's rows are SalesCodeVO objects; the action manager casts them to this type.
     */
    protected Class getVOClass() {
        return SalesCodeVO.class;
    }
}
