/*
 * Lists traceable results for one part through the PartListUI paging machinery. Normal queries use
 * the part number and type from the PartPK. Quick search swaps the part number for the typed text
 * but keeps the part type. TraceActionManager handles the actions on the listed rows.
 */
package bb.gui.eng.trace;

import bb.common.PartPK;
import bb.common.PartTraceableListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartListUI;
import bb.gui.server.EngServerActionManager;

import java.util.Collection;

public class TraceListUI extends PartListUI {
    private PartPK pk = null;
    /**
     * The pk must not be null; the search field starts out holding its part number.
     */
    public TraceListUI(PartPK pk) {
        this.pk = pk;
        this.setSearchText(pk.getPartNumber());
    }

    protected AbstractActionManager createActionManager() {
        return new TraceActionManager(this);
    }

    /**
     * Fetches the page of length rows that begins at firstIndex; getTotalCount supplies the total
     * used for paging.
     */
    public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return EngServerActionManager.getInstance().findPartTraceableListResults(pk.getPartNumber(), pk.getPartType(), firstIndex, length);
    }
    public int getTotalCount() throws ServerActionException {
      return EngServerActionManager.getInstance().getPartTraceabeListResultsCount(pk.getPartNumber(), pk.getPartType());
    }
    public String getHeaderTitle() {
      return EngineeringUtil.getString("TraceHomePageSearchPane.HeaderTitle");
    }

    protected Class getVOClass() {
        return PartTraceableListResult.class;
    }
    /**
     * Same server query as queryFromServer, but with the typed text as the part number.
     */
    public Collection getDataOnQuickSearch(String searchText, int firstIndex,
                                           int length) throws ServerActionException {

        return EngServerActionManager.getInstance().findPartTraceableListResults(searchText,pk.getPartType(),
         firstIndex, length);
    }

    public int getCountOnQuickSearch(String searchText) throws
            ServerActionException {
        return EngServerActionManager.getInstance().getPartTraceabeListResultsCount(searchText, pk.getPartType());
    }

    /**
     * Builds the title by appending the search text and a period to the localized prefix.
     */
    public String getQuickSearchTitle(String searchText) {
        return EngineeringUtil.getString("TraceListUI.TracablesthatPartstartwith") +searchText+".";
    }
}
