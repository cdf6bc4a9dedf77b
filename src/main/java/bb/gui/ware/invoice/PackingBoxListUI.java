/*
 * An abstract list whose rows are PackingBoxItemListResult objects and whose actions are handled
 * by PackingBoxActionManager.
 */
package bb.gui.ware.invoice;

import bb.common.PackingBoxItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class PackingBoxListUI extends AbstractListUI {
    public AbstractActionManager createActionManager() {
        return new PackingBoxActionManager(this);
    }

    public Class getVOClass() {
        return PackingBoxItemListResult.class;
    }
}
