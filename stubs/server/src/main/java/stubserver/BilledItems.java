// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.AccountsReceivableItemVO;
import bb.common.ShipperItemVO;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the application server (another program): an invoice's item made from a shipper
 * item (addARWithShipperItems' shipperItemPks: an AccountsReceivableItemVO from a ShipperItemVO)
 * takes the quantities that the AR item table (ARInvoiceItemTable) shows: its qtyShipped the
 * shipper item's quantityShip, its qtyOrdered the shipper item's soQuantity, the quantity ordered
 * of its SO item where it has none (OrderQuantities), as an AP's item takes the receiver item's
 * quantity received (Payables).
 */
class BilledItems {

    /**
     * Gives the AR item (item) the quantities of the shipper item (from) that it is made from.
     */
    static void take(List<Object> store, Object item, Object from) {
        if (item instanceof AccountsReceivableItemVO && from instanceof ShipperItemVO) {
            // a copy, so that the stored shipper item keeps its own values
            ShipperItemVO shipped = (ShipperItemVO) Beans.serialCopy(from);
            OrderQuantities.fill(store, Arrays.asList(RowNames.holder(from, store), shipped));
            ((AccountsReceivableItemVO) item).setQtyShipped(shipped.getQuantityShip());
            ((AccountsReceivableItemVO) item).setQtyOrdered(shipped.getSoQuantity());
        }
    }
}
