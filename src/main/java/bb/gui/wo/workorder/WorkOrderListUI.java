/*
 * Base list screen for work orders, wiring the generic list UI to work order pieces: actions come
 * from WorkOrderActionManager, and rows are WorkOrderItemListResult objects shown in the table
 * built by WorkOrderItemListUI.initTable. Quick search is paged and goes to the work order server.
 * The count call sizes the result, and the data call fetches up to length rows starting at
 * firstIndex, both matched on the work order number. Printing uses the 8 point value and title
 * fonts.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.print.PrintConstant;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.wo.WorkOrderUtil;

import com.lowagie.text.Font;

import java.util.Collection;

import twaver.table.TTable;

public abstract class WorkOrderListUI extends AbstractListUI {

    protected AbstractActionManager createActionManager() {
        return new WorkOrderActionManager(this);
    }

    public String getHeaderTitle() {
        return WorkOrderUtil.getString("WorkOrderListUI.WorkOrder");
    }

    protected Class getVOClass() {
        return WorkOrderItemListResult.class;
    }

    public TTable createTable() {
        return WorkOrderItemListUI.initTable();
    }

    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        return WorkOrderServerActionManager.getInstance().findWorkOrderListResultsByWoNumber(searchText, firstIndex, length);
    }

    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return WorkOrderServerActionManager.getInstance().getWorkOrderListResultsCountByWoNumber(searchText);
    }

    public String getQuickSearchTitle(String searchText) {
        // The title pairs the translated prefix with the raw search text, separated by two spaces.
        return WorkOrderUtil.getString("WorkOrderListUI.WorkOrderwhoseWOnumbersstartwith") + "  " + searchText;
    }

    public Font getValueFont() {
        return PrintConstant.VALUE_FONT_8;
    }

    public Font getColunmFont() {
        return PrintConstant.TITLE_FONT_8;
    }
}
