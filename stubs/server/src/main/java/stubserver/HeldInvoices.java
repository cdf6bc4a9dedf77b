// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.SalesOrderItemVO;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Stand-in for the application server (another program): a make whose words end in Invoice and
 * that sends the agent of an add of the same manager (makeBillAndHoldInvoiceWithSOItems with the
 * MakeInvoiceAgent of addARWithShipperItems) makes and numbers that add's record, an AR (I26001),
 * whose items are made from the SO items whose keys the agent sends (salesItemPks), as an AR's
 * from shipper items are (Receipts.join), and which takes their SO's customer, addresses, customer
 * PO and ship via (BilledItems). Each such item bills its SO item's quantity ordered (as shipped
 * and ordered) at its price, discount and tax rate, and is OPEN, as its new invoice is; the SO
 * item keeps the invoice's number (arInvoiceNumber, which has no setter), so that the search for
 * SO items without an invoice (findSalesOrderItemsWithoutInvoice) lists its SO with only its
 * items that keep none, and no longer once all its items keep one (Withouts). Such an AR is bill
 * and hold (billAndHold Y), which ticks its screen's Bill and Hold box.
 */
class HeldInvoices {

    /**
     * The record class that the add of the same manager and agent makes, where the make's words
     * end in Invoice; else null.
     */
    static Class record(Method method, String words) {
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int i = 0; method.getName().startsWith("make") && words.endsWith("Invoice") && i < methods.length; i++) {
            if (methods[i].getName().startsWith("add") && methods[i] != method
                && Arrays.equals(methods[i].getParameterTypes(), method.getParameterTypes())) {
                return ModuleStore.recordClass(methods[i]);
            }
        }
        return null;
    }

    /**
     * Gives the AR item (item) made from an SO item (from) the SO item's quantity ordered, price,
     * discount and tax rate, the SO item the number of the invoice (made), and the invoice bill
     * and hold, as above.
     */
    static void take(Object item, Object from, Object made) {
        if (item instanceof AccountsReceivableItemVO && from instanceof SalesOrderItemVO) {
            AccountsReceivableItemVO billed = (AccountsReceivableItemVO) item;
            billed.setQtyOrdered(((SalesOrderItemVO) from).getQuantityOrdered());
            billed.setQtyShipped(((SalesOrderItemVO) from).getQuantityOrdered());
            billed.setListPrice(((SalesOrderItemVO) from).getPricePerUnit());
            billed.setDiscount(((SalesOrderItemVO) from).getDiscount());
            billed.setTaxRate(((SalesOrderItemVO) from).getTaxRate());
            BilledStatuses.open(item);
            Beans.set(from, "arInvoiceNumber", ((AccountsReceivableVO) made).getInvoiceNumber());
            ((AccountsReceivableVO) made).setBillAndHold("Y");
        }
    }
}
