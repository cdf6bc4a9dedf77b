// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.CurrencyVO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Stand-in for the application server (another program): the exchange rate of a new record. An
 * added record that names a currency and has no rate (its exchange unset or 0: a new PO, one made
 * from an RFQ, from the worksheet or from a file) takes the rate of that currency's stored record
 * (the company's own, USD, has 1), as the PO screen shows and checks it. It computes nothing else.
 */
class Rates {

    /**
     * Sets the record's unset exchange to that of the stored CurrencyVO of its currency.
     */
    static void own(List<Object> store, Object made) {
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
}
