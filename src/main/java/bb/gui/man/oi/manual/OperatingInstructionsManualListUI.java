/*
 * List screen of all manuals, paged through the server. getTotalCount gives the number of rows,
 * and queryFromServer fetches one page of VOs by offset and length. Add, detail, edit and delete
 * actions go through OperatingInstructionsManualActionManager. The table shows two columns: the
 * key and the description.
 */
package bb.gui.man.oi.manual;

import bb.common.OperatingInstructionsManualVO;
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

public class OperatingInstructionsManualListUI extends AbstractListUI {
    public OperatingInstructionsManualListUI() {
        super(false);
    }

    protected Class getVOClass() {
        return OperatingInstructionsManualVO.class;
    }

    public String getHeaderTitle() {
        return ManufacturingUtil.getString("OperatingInstructionsManualListUI.Title");
    }

    protected AbstractActionManager createActionManager() {
        return new OperatingInstructionsManualActionManager(this);
    }

    protected TTable createTable() {
        // create table
        HyperElementTable table = new HyperElementTable();

        // create column info
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // The key column uses OperatingInstructionsManualRenderer, whose action opens that
        // manual's detail tab.
        attributes.add(HyperElementTable.createClientProperty("bb2.ii", ManufacturingUtil.getString("OperatingInstructionsManualListUI.Id"), false, new OperatingInstructionsManualRenderer()));
        // Both columns are registered for BB2Node, so the table's rows are expected to be BB2Node
        // elements.
        attributes.add(HyperElementTable.createClientProperty("bb2.description", ManufacturingUtil.getString("OperatingInstructionsManualListUI.Description"), false, true));

        // install column info
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();

        return table;

    }

    public int getTotalCount() throws ServerActionException {
        return ManServerActionManager.getInstance().getAllOperatingInstructionsManualCount();
    }

    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        // This is the same server call that getManualCache makes with 0 and Integer.MAX_VALUE,
        // here limited to one page.
        return ManServerActionManager.getInstance().findAllOperatingInstructionsManual(firstIndex, maxLength);
    }
}
