// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.AccountsReceivableItemVO;
import bb.common.SalesOrderItemVO;
import bb.common.ShipperItemVO;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the application server (another program): an invoice's item made from a shipper
 * item (addARWithShipperItems' shipperItemPks: an AccountsReceivableItemVO from a ShipperItemVO)
 * takes the quantities that the AR item table (ARInvoiceItemTable) shows: its qtyShipped the
 * shipper item's quantityShip, its qtyOrdered the shipper item's soQuantity, the quantity ordered
 * of its SO item where it has none (OrderQuantities), and its listPrice, discount and taxRate the
 * shipper item's, which the shipper item took from its SO item's pricePerUnit, discount and
 * taxRate (the SO item's where the shipper item has no price), from which the AR is totalled
 * (OrderTotals), as an AP's item takes the receiver item's quantity received and cost (Payables).
 */
class BilledItems {

    /**
     * Gives the AR item (item) the quantities of the shipper item (from) that it is made from, and
     * the SO item's price, discount and tax rate where the shipper item has no price.
     */
    static void take(List<Object> store, Object item, Object from) {
        if (item instanceof AccountsReceivableItemVO && from instanceof ShipperItemVO) {
            // a copy, so that the stored shipper item keeps its own values
            ShipperItemVO shipped = (ShipperItemVO) Beans.serialCopy(from);
            OrderQuantities.fill(store, Arrays.asList(RowNames.holder(from, store), shipped));
            ((AccountsReceivableItemVO) item).setQtyShipped(shipped.getQuantityShip());
            ((AccountsReceivableItemVO) item).setQtyOrdered(shipped.getSoQuantity());
            // open as its new invoice is (BilledStatuses)
            BilledStatuses.open(item);
            // its price, discount and tax rate the shipper item's (which it took from its SO item,
            // OrderTotals.priced), else, where the shipper item has no price, the SO item's
            Object ordered = OrderQuantities.orderItem(store, from, RowNames.holder(from, store), "So");
            if (ordered instanceof SalesOrderItemVO && (shipped.getListPrice() == null || shipped.getListPrice().signum() == 0)) {
                ((AccountsReceivableItemVO) item).setListPrice(((SalesOrderItemVO) ordered).getPricePerUnit());
                ((AccountsReceivableItemVO) item).setDiscount(((SalesOrderItemVO) ordered).getDiscount());
                ((AccountsReceivableItemVO) item).setTaxRate(((SalesOrderItemVO) ordered).getTaxRate());
            }
        }
    }
}
