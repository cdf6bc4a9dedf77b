/*
 * Abstract base for lists of shippers without invoices; rows are ShipperInfoVO objects, the type
 * ShipperWithoutInvoiceActionManager casts row values to.
 */
package bb.gui.acc.ar;

import bb.common.ShipperInfoVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class ShipperWithoutInvoiceListUI extends AbstractListUI {
    public ShipperWithoutInvoiceListUI() {
        super(false);
    }

    public AbstractActionManager createActionManager() {
        return new ShipperWithoutInvoiceActionManager(this);
    }

    public Class getVOClass() {
        return ShipperInfoVO.class;
    }

}
