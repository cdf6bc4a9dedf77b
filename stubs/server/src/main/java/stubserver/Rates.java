// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.AccountsPayableVO;
import bb.common.AccountsReceivableVO;
import bb.common.CompanyVO;
import bb.common.CurrencyVO;
import bb.common.CustomerVendorAddressVO;
import bb.common.PurchaseOrderVO;
import bb.common.QuoteVO;
import bb.common.ReceiverVO;
import bb.common.SalesOrderVO;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the application server (another program): the exchange rate of a new record. An
 * added record that names a currency and has no rate (its exchange unset or 0: a new PO, one made
 * from an RFQ, from the worksheet or from a file; a new AP, whose 1 is its class's start, as the
 * agents that make it send none) takes the rate of that currency's stored record (the company's
 * own, USD, has 1), as the PO screen shows and checks it; a new SO, quote, AR or CM sent
 * without a currency (the Add AR wizard's, a CM typed by hand) first takes its customer's, else
 * the company's, and a new PO or AP (one made without a receiver) without one its vendor's,
 * else the company's. A receiver made from a PO (makeReceiver) takes the PO's currency and its
 * rate (where above 0), not the default RMB and 1 of its class, as the receiver lists and totals
 * bars show them. It computes nothing else.
 */
class Rates {

    /**
     * Sets the record's unset exchange (an AP's always) to that of the stored CurrencyVO of its currency.
     */
    static void own(List<Object> store, Object made) {
        customers(store, made);
        received(store, made);
        Object currency = Beans.values(made).get("currency");
        Object rate = made instanceof AccountsPayableVO ? null : Beans.values(made).get("exchange");
        if (!(currency instanceof String) || !(rate == null || rate instanceof BigDecimal && ((BigDecimal) rate).signum() == 0)
            || !Beans.getters(made.getClass()).containsKey("exchange") || Beans.getters(made.getClass()).get("exchange").getReturnType() != BigDecimal.class) {
            return;
        }
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i) instanceof CurrencyVO && currency.equals(((CurrencyVO) store.get(i)).getCurrency()) && ((CurrencyVO) store.get(i)).getExchange() != null) {
                Beans.set(made, "exchange", ((CurrencyVO) store.get(i)).getExchange());
            }
        }
    }

    /**
     * A new sales order, quote, AR or CM sent without a currency (the SO and quote add screens send the customer only) takes
     * its stored customer's currency where that has one, else the company's; a new purchase order
     * without one (addPurchaseOrder(vendorId) of a vendor without currency) its vendor's, else the
     * company's, and so does a new AP (addAP without a receiver).
     */
    private static void customers(List<Object> store, Object made) {
        boolean sales = made instanceof SalesOrderVO || made instanceof QuoteVO || made instanceof AccountsReceivableVO;
        if (!sales && !(made instanceof PurchaseOrderVO || made instanceof AccountsPayableVO) || !Beans.blank((String) Beans.values(made).get("currency"))) {
            return;
        }
        String id = String.valueOf(Beans.values(made).get(sales ? "customerId" : "vendorId"));
        String company = null;
        String own = null;
        for (int i = 0; i < store.size(); i++) {
            Object o = store.get(i);
            company = o instanceof CompanyVO && ((CompanyVO) o).getCurrency() != null ? ((CompanyVO) o).getCurrency() : company;
            // a customer's address is one of type CUSTOMER, ALL or none, a vendor's likewise (TypeNames, as isCustomer and isVendor)
            if (o instanceof CustomerVendorAddressVO && !TypeNames.typed(sales ? "Customer" : "Vendor", Collections.singletonList(o)).isEmpty()
                && id.equals(((CustomerVendorAddressVO) o).getId()) && !Beans.blank(((CustomerVendorAddressVO) o).getCurrency())) {
                own = ((CustomerVendorAddressVO) o).getCurrency();
            }
        }
        Beans.set(made, "currency", Beans.blank(own) ? company : own);
    }

    /**
     * A receiver made from a purchase order takes the stored PO's currency, where it has one, and
     * its exchange, where that is above 0.
     */
    private static void received(List<Object> store, Object made) {
        for (int i = 0; made instanceof ReceiverVO && i < store.size(); i++) {
            Object o = store.get(i);
            if (o instanceof PurchaseOrderVO && !Beans.blank(((PurchaseOrderVO) o).getCurrency())
                && String.valueOf(((ReceiverVO) made).getPurchaseOrderNumber()).equals(((PurchaseOrderVO) o).getPurchaseOrderNumber())) {
                ((ReceiverVO) made).setCurrency(((PurchaseOrderVO) o).getCurrency());
                BigDecimal rate = ((PurchaseOrderVO) o).getExchange();
                ((ReceiverVO) made).setExchange(rate != null && rate.signum() > 0 ? rate : ((ReceiverVO) made).getExchange());
            }
        }
    }
}
