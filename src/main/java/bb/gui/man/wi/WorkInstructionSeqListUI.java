/*
 * Lists work instruction sequences for the work center typed into quick search, with
 * WorkInstructionSeqActionManager handling the list actions. The base list gets the total from
 * getCountOnQuickSearch and a page from getDataOnQuickSearch. The page starts at firstIndex and
 * holds at most length rows, and both calls send the same search text to the same server manager.
 */
package bb.gui.man.wi;

import bb.common.WorkInstructionSequenceListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;

import java.util.Collection;

import twaver.table.TTable;

public abstract class WorkInstructionSeqListUI extends AbstractListUI {
    public WorkInstructionSeqListUI() {
        super();
    }

    @Override
    protected AbstractActionManager createActionManager() {
        return new WorkInstructionSeqActionManager(this);
    }

    public String getHeaderTitle() {
        // The header title is empty; the quick-search title below is built with the searched text
        // as its argument.
        return "";
    }

    protected Class getVOClass() {
        return WorkInstructionSequenceListResult.class;
    }

    public TTable createTable() {
        return super.createTable();
    }

    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return ManServerActionManager.getInstance().getWorkInstructionSeqCountByWorkCenter(searchText);
    }

    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        return ManServerActionManager.getInstance().findWorkInstructionSeqByWorkCenter(searchText, firstIndex, length);
    }

    public String getQuickSearchTitle(String searchText) {
        return ManufacturingUtil.getString("WorkInstructionHomePageByWCSearchPane.HeaderTitle", searchText);
    }
}
