/*
 * Action manager for the physical-inventory list that turns off adding and detail views and uses
 * editing to open the update dialog for the selected row.
 */
package bb.gui.ware.physicalInventory;

import bb.common.PhysicalInventoryListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;

public class PhysicalInventoryByPartActionManager extends AbstractActionManager {

    public PhysicalInventoryByPartActionManager(PhysicalInventoryListResultListUI ui) {
        super(ui);
    }

    protected boolean isAddable() {
        return false;
    }

    protected ClientUI getAddUI() {
        return null;
    }

    protected ClientUI getEditUI(Object key) {
        PhysicalInventoryListResult vo = (PhysicalInventoryListResult) key;
        // The row's own key is passed as pk so the update branch targets that row; the dialog is
        // modal, so setVisible blocks until it closes.
        PhysicalInventoryAddPartPane pane = new PhysicalInventoryAddPartPane((PhysicalInventoryListResultListUI)getListUI(),vo,vo.getPk());
        pane.setVisible(true);
        return null;
    }

    protected boolean hasDetailUI() {
        return false;
    }
    protected ClientUI getDetailUI(Object key) {
        return null;
    }

}
