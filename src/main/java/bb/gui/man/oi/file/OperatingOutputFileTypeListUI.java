/*
 * A paged list of output-file types. The framework calls getTotalCount and queryFromServer with a
 * first index and a page length, and ManServerActionManager serves both. Rows appear in a table
 * with an id column and a description column. Row actions are handled by
 * OperatingOutputFileTypeActionManager.
 */
package bb.gui.man.oi.file;

import bb.common.OperatingOutputFileTypeVO;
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

public class OperatingOutputFileTypeListUI extends AbstractListUI {
    public OperatingOutputFileTypeListUI() {
        super(false);
    }

    @Override
    protected Class getVOClass() {
        return OperatingOutputFileTypeVO.class;
    }

    @Override
    public String getHeaderTitle() {
        return ManufacturingUtil.getString("OperatingOutputFileTypeListUI.Title"); //$NON-NLS-1$
    }

    @Override
    protected AbstractActionManager createActionManager() {
        return new OperatingOutputFileTypeActionManager(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();

        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // The id column uses OperatingOutputFileTypeRenderer, so clicking an id opens that type's
        // detail tab.
        attributes.add(HyperElementTable.createClientProperty("bb2.ii",
                                                              ManufacturingUtil.getString("OperatingOutputFileTypeListUI.Id"),
                                                              false,
                                                              new OperatingOutputFileTypeRenderer())); //$NON-NLS-1$ //$NON-NLS-2$
        // Both columns are registered for BB2Node elements under bb2.-prefixed keys. These differ
        // from the plain ii and description keys that OperatingOutputFileTypeTable writes itself.
        attributes.add(HyperElementTable.createClientProperty("bb2.description",
                                                              ManufacturingUtil.getString("OperatingOutputFileTypeListUI.Description"),
                                                              false, true)); //$NON-NLS-1$ //$NON-NLS-2$

        table.registerElementClassAttributes(BB2Node.class, attributes);

        table.initExtendColumn();

        return table;
    }

    @Override
    public int getTotalCount() throws ServerActionException {
        return ManServerActionManager.getInstance().getAllOperatingOutputFileTypeCount();
    }

    @Override
    public Collection queryFromServer(int firstIndex, int maxLength)
        throws ServerActionException {
        // firstIndex and maxLength pass straight through. The cache loader makes the same call
        // with 0 and Integer.MAX_VALUE to fetch every type.
        return ManServerActionManager.getInstance().findAllOperatingOutputFileType(firstIndex,
                                                                                   maxLength);
    }
}
