// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.CurrencyVO;
import bb.common.CustomerVendorAddressVO;
import bb.common.SalesOrderVO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Stand-in for the application server (another program): the exchange rate of a new record. An
 * added record that names a currency and has no rate (its exchange unset or 0: a new PO, one made
 * from an RFQ, from the worksheet or from a file) takes the rate of that currency's stored record
 * (the company's own, USD, has 1), as the PO screen shows and checks it; a new SO sent without a
 * currency first takes its customer's, else the company's. It computes nothing else.
 */
class Rates {

    /**
     * Sets the record's unset exchange to that of the stored CurrencyVO of its currency.
     */
    static void own(List<Object> store, Object made) {
        customers(store, made);
        Object currency = Beans.values(made).get("currency");
        Object rate = Beans.values(made).get("exchange");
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
     * A new sales order sent without a currency (the SO add screen sends its customer only) takes
     * its stored customer's currency where that has one, else the company's.
     */
    private static void customers(List<Object> store, Object made) {
        if (!(made instanceof SalesOrderVO) || !blank(((SalesOrderVO) made).getCurrency())) {
            return;
        }
        SalesOrderVO order = (SalesOrderVO) made;
        String company = null;
        for (int i = 0; i < store.size(); i++) {
            Object o = store.get(i);
            company = o instanceof CompanyVO && ((CompanyVO) o).getCurrency() != null ? ((CompanyVO) o).getCurrency() : company;
            if (o instanceof CustomerVendorAddressVO && Constant.CVAddressType.CUSTOMER.equals(((CustomerVendorAddressVO) o).getType())
                && String.valueOf(order.getCustomerId()).equals(((CustomerVendorAddressVO) o).getId()) && !blank(((CustomerVendorAddressVO) o).getCurrency())) {
                order.setCurrency(((CustomerVendorAddressVO) o).getCurrency());
            }
        }
        order.setCurrency(blank(order.getCurrency()) ? company : order.getCurrency());
    }

    private static boolean blank(String text) {
        return text == null || text.trim().length() == 0;
    }
}
