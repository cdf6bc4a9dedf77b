/*
 * Base list of work order time cards, left abstract so each search pane supplies its own server
 * query and counts. It pairs rows with TimeCardActionManager and WorkOrderTimeCardVO, and by
 * default its quick search matches open time cards by employee, which subclasses may override.
 */
package bb.gui.man.timecard;

import bb.common.WorkOrderTimeCardVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;

import java.util.Collection;

public abstract class TimeCardListUI extends AbstractListUI {

    protected AbstractActionManager createActionManager() {
        return new TimeCardActionManager(this);
    }

    public String getTitle() {
        return ManufacturingUtil.getString("TimeCardListUI.ReturnText");
    }

    protected Class getVOClass() {
        return WorkOrderTimeCardVO.class;
    }

    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return ManServerActionManager.getInstance().getOpenTimeCardsCountByEmployeeLike(searchText);
    }

    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        return ManServerActionManager.getInstance().findOpenTimeCardsByEmployeeLike(searchText, firstIndex, length);
    }

    public String getQuickSearchTitle(String searchText) {
        // The localized prefix is followed by a space, the search text and a closing bracket, so
        // searching smith yields the prefix followed by " smith ]".
        return ManufacturingUtil.getString("TimeCardListUI.TimeCardsEmployeelike") + " " + searchText + " ]";
    }

}
