/*
 * Abstract list UI for work-order items that supplies its action manager, its row class
 * WorkOrderItemListResult and the configuration file "WorkOrderIssueListConf.xml". getValueFont
 * and getColunmFont return the size-8 value and title fonts from PrintConstant.
 */
package bb.gui.ware.shipping;

import bb.common.WorkOrderItemListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.print.PrintConstant;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.workorder.WorkOrderItemActionManager;

import com.lowagie.text.Font;

import java.util.Collection;

public abstract class WorkOrderIssueListUI extends AbstractListUI {

    protected AbstractActionManager createActionManager() {
        return new WorkOrderItemActionManager(this);
    }

    protected Class getVOClass() {
        return WorkOrderItemListResult.class;
    }

    public String getConfFileName() {
        return "WorkOrderIssueListConf.xml";
    }

    /**
     * Quick search finds nothing here: the data call returns null, the count is zero, and only the
     * title uses the search text.
     */
    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        return null;
    }

    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return 0;
    }

    public String getQuickSearchTitle(String searchText) {
        return WareHouseUtil.getString("WorkOrderIssueListUI.WorkOrderItemsofworkOrderNumberstart", searchText);
    }

    public Font getValueFont() {
        return PrintConstant.VALUE_FONT_8;
    }

    public Font getColunmFont() {
        return PrintConstant.TITLE_FONT_8;
    }
}
