/*
 * Paged list view of operating instructions types. The framework fills it through getTotalCount
 * and queryFromServer, and it passes its add, detail, edit and delete actions to
 * OperatingInstructionsTypeActionManager.
 */
package bb.gui.man.oi.type;

import bb.common.OperatingInstructionsTypeVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.SerialNumberCountRenderer;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class OperatingInstructionsTypeListUI extends AbstractListUI {

    public OperatingInstructionsTypeListUI() {
        super(false);
    }

    protected Class getVOClass() {
        return OperatingInstructionsTypeVO.class;
    }

    public String getHeaderTitle() {
        return ManufacturingUtil.getString("OperatingInstructionsTypeListUI.Title");
    }

    protected AbstractActionManager createActionManager() {
        return new OperatingInstructionsTypeActionManager(this);
    }

    /**
     * Three columns are bound to node client properties: the id, rendered as a link that opens the
     * record's detail view; the description; and the serial number type, shown through
     * SerialNumberCountRenderer.
     */
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.ii", ManufacturingUtil.getString("OperatingInstructionsTypeListUI.Id"), false, new OperatingInstructionsTypeRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description", ManufacturingUtil.getString("OperatingInstructionsTypeListUI.Description"), false, true));
        attributes.add(HyperElementTable.createClientProperty("bb2.serialNumberType", ManufacturingUtil.getString("OperatingInstructionsTypeListUI.SerialNumberCount"), false, new SerialNumberCountRenderer()));
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();
        return table;
    }

    public int getTotalCount() throws ServerActionException {
        return ManServerActionManager.getInstance().getAllOperatingInstructionsTypeCount();
    }

    /**
     * Uses the same server listing as getTypeCache, but with firstIndex as the start position and
     * maxLength as the page size.
     */
    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return ManServerActionManager.getInstance().findAllOperatingInstructionsType(firstIndex, maxLength);
    }
}
