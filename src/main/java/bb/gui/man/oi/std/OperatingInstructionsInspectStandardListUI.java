/*
 * Pages through all inspect standards from the server and shows them in a two-column table of id
 * and description. The base list asks getTotalCount for the size and queryFromServer for each
 * slice. Row actions go to the action manager built in createActionManager.
 */
package bb.gui.man.oi.std;

import bb.common.OperatingInstructionsInspectStandardVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class OperatingInstructionsInspectStandardListUI extends AbstractListUI {

    public OperatingInstructionsInspectStandardListUI() {
        super(false);
    }

    protected Class getVOClass() {
        return OperatingInstructionsInspectStandardVO.class;
    }

    public String getHeaderTitle() {
        return ManufacturingUtil.getString("OperatingInstructionsInspectStandardListUI.Title");
    }

    protected AbstractActionManager createActionManager() {
        return new OperatingInstructionsInspectStandardActionManager(this);
    }

    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> aList = new ArrayList<ElementAttribute>();
        // The id column uses the renderer that opens the detail view for the clicked value, so the
        // values in this column must be Integer ii values.
        aList.add(HyperElementTable.createClientProperty("bb2.ii", 
                ManufacturingUtil.getString("OperatingInstructionsInspectStandardListUI.Id"), 
                false, 
                new OperatingInstructionsInspectStandardRenderer()));
        aList.add(HyperElementTable.createClientProperty("bb2.description", 
                ManufacturingUtil.getString("OperatingInstructionsInspectStandardListUI.Description"), 
                false, true));

        // These columns apply to BB2Node rows.
        table.registerElementClassAttributes(BB2Node.class, aList);
        table.initExtendColumn();
        return table;
    }

    public int getTotalCount() throws ServerActionException {
        return ManServerActionManager.getInstance().getAllOperatingInstructionsInspectStandardCount();
    }

    public Collection queryFromServer(int startIndex, int requiredCount) throws ServerActionException {
        // Passes startIndex and requiredCount straight to the server. The action manager's cache
        // uses the same call with 0 and Integer.MAX_VALUE to read everything.
        return ManServerActionManager.getInstance().findAllOperatingInstructionsInspectStandard(startIndex, requiredCount);
    }

}
