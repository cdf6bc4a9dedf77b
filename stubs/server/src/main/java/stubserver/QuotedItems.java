// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a finder named find...From<i>Record</i>Item
 * (findContractItemFromQuoteItem(contractNumber, quoteNumber): the CPItemFromQuoteResult rows that a
 * contract price's Add from quote offers) lists a row built from each item of the stored record
 * whose key is sent (Rows.build: a quote item's part, description and discounts), with the texts
 * that it leaves empty from the record that holds the item (customerID: the quote's customerId,
 * cpiCurrency: its currency) and each of its prices (quoteListPrice, cpiListPrice) the item's
 * pricePerUnit. It computes nothing: the contract's prices start as the quote's.
 */
class QuotedItems {

    /**
     * For a finder find...From<i>Record</i>Item, one row built from each item (a <i>Record</i>ItemVO)
     * whose key holds a text argument; null for other finders.
     */
    static List<Object> found(List<Object> store, Class t, Method method, Object[] args) {
        String name = t != null && method.getName().matches("find\\w+From[A-Z]\\w*Item") ? method.getName().replaceFirst("^.*From(\\w*)Item$", "$1") : "";
        Class items = Stock.named(name + "ItemVO");
        String key = items == null || Stock.named(name + "VO") == null ? null : ModuleStore.namedKey(Stock.named(name + "VO"));
        if (key == null) {
            return null;
        }
        List<Object> all = Rows.withNested(store);
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < all.size(); i++) {
            Map<String, Object> values = Beans.values(all.get(i));
            if (items.isInstance(all.get(i)) && Arrays.asList(args).contains(values.get(key))) {
                Object row = Rows.build(t, all.get(i), store, 0);
                Object held = RowNames.holder(all.get(i), store);
                Map<String, Object> holder = held == null ? Collections.<String, Object>emptyMap() : Beans.values(held);
                for (Map.Entry<String, Object> e : Beans.fields(row).entrySet()) {
                    if (e.getKey().endsWith("Price") && (e.getValue() == null || BigDecimal.ZERO.equals(e.getValue()))) {
                        Rows.set(row, e.getKey(), values.get("pricePerUnit"));
                    }
                    // an empty text the holder's whose name ends it, in any case (customerID: the quote's customerId)
                    for (Map.Entry<String, Object> h : holder.entrySet()) {
                        if ("".equals(e.getValue()) && h.getValue() instanceof String && e.getKey().toLowerCase().endsWith(h.getKey().toLowerCase())) {
                            Rows.set(row, e.getKey(), h.getValue());
                        }
                    }
                }
                rows.add(row);
            }
        }
        return rows;
    }
}
