/*
 * Action manager for the aging line-item list that offers no detail or add screen: both factory
 * methods return null.
 */
package bb.gui.acc.ap;

import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;

public class APAgingInvoiceItemManager extends AbstractActionManager {

    public APAgingInvoiceItemManager(AbstractListUI ui) {
        super(ui);
    }

    protected ClientUI getDetailUI(Object vo) {
        return null;
    }

    protected ClientUI getAddUI() {
        return null;
    }
}
