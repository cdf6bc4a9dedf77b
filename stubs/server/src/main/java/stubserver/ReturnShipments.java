// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.ReceiverItemPK;
import bb.common.ReceiverItemVO;
import bb.common.ReturnToVendorItemVO;
import bb.common.RtvShipperItemPK;
import bb.common.RtvShipperItemVO;
import bb.common.RtvShipperVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): what a return to vendor's shipper takes
 * from the return. The return's shipping result is asked for by the return's initials
 * (getRtvShippingResult: a ReturnToVendorVO's), so its items are the return's. Each item that
 * makeRtvShipper makes from a return's item keeps the quantity shipped (its qtyShip), the
 * return's quantity (qty) and price (its costPerUnit as listPrice, with its discount and tax
 * rate), and the amounts that the client's own item screen (UpdateRTVShipperItemGeneralPane,
 * through ClientUtil.setupPriceInteraction) shows for them: its apNet and apSub the extended price (the
 * price times the quantity shipped, less its discount, each in cents) and its itemGrandTotal and
 * apTotal that price with its tax. The shipper takes the return's number (rtvNumber); its apSub
 * and apNet are the sum of its items' apNet, its apTax the sum of their tax, and its apTotal these
 * with its apFreight, the freight that its ship screen sends (the ShipperAgent's arFreight). A
 * debit memo made from RTV shipper items totals them too (debit), and its
 * items take their shipper items' quantities and price (shipped); so does an AP made from
 * receiver items, whose items take their receiver items' costs (Payables). An order item's quantity
 * shipped is raised under its own name (moved: an RTV item's ship, an on-loan item's
 * shippedQuantity), which a shipping row takes as its quantityShip only (nearer), and the
 * return's shipping result ships to its vendor (vendor).
 */
class ReturnShipments {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * Whether the words of a call before its result's name (Rtv of getRtvShippingResult) are the
     * initials of the record class c (ReturnToVendorVO).
     */
    static boolean asks(Class c, String words) {
        String name = c.getSimpleName().replaceFirst("VO$", "");
        return words.length() > 1 && name.length() > words.length() && Rows.initials(name).equalsIgnoreCase(words);
    }

    /**
     * Gives the item that a shipper made from a return's item (source) the quantity moved (total,
     * under qty<X> of the verb: qtyShip), the return item's quantity and price, and the amounts of
     * these; and the shipper (made) the return's number under its initials (rtvNumber).
     */
    static void take(Object made, Object item, String verb, BigDecimal total, Object source) {
        if (!(source instanceof ReturnToVendorItemVO)) {
            return;
        }
        ReturnToVendorItemVO returned = (ReturnToVendorItemVO) source;
        Map<String, Class> properties = Rows.properties(item.getClass());
        for (Map.Entry<String, Class> p : properties.entrySet()) {
            String rest = p.getKey().replaceFirst("^qty", "");
            if (p.getValue() == BigDecimal.class && rest.length() > 0 && rest.length() < p.getKey().length() && verb.startsWith(rest)) {
                Rows.set(item, p.getKey(), total);
            }
        }
        Map<String, Object> values = Beans.values(item);
        BigDecimal quantity = amount(values.get("qty"), returned.getQuantity());
        BigDecimal price = amount(values.get("listPrice"), returned.getCostPerUnit());
        BigDecimal discount = amount(values.get("discount"), returned.getDiscount());
        BigDecimal taxRate = amount(values.get("taxRate"), returned.getTaxRate());
        BigDecimal extPrice = extPrice(price, discount, total);
        BigDecimal taxTotal = tax(price, discount, total, taxRate);
        Rows.set(item, "qty", quantity);
        Rows.set(item, "listPrice", price);
        Rows.set(item, "discount", discount);
        Rows.set(item, "taxRate", taxRate);
        Rows.set(item, "apNet", extPrice);
        Rows.set(item, "apSub", extPrice);
        Rows.set(item, "itemGrandTotal", extPrice.add(taxTotal));
        Rows.set(item, "apTotal", extPrice.add(taxTotal));
        // the shipper's apNet and apTax the sums of its items', its apTotal with its apFreight
        BigDecimal net = extPrice;
        BigDecimal tax = taxTotal;
        Map<String, Object> own = Beans.values(made);
        for (Iterator<Object> held = own.values().iterator(); held.hasNext();) {
            Object value = held.next();
            for (Iterator it = value instanceof Collection ? ((Collection) value).iterator() : null; it != null && it.hasNext();) {
                Object other = it.next();
                Map<String, Object> amounts = other != null && other.getClass() == item.getClass() && other != item ? Beans.values(other) : null;
                if (amounts != null && amounts.get("apNet") instanceof BigDecimal && amounts.get("apTotal") instanceof BigDecimal) {
                    net = net.add((BigDecimal) amounts.get("apNet"));
                    tax = tax.add(((BigDecimal) amounts.get("apTotal")).subtract((BigDecimal) amounts.get("apNet")));
                }
            }
        }
        if (own.containsKey("apNet") && own.containsKey("apTax") && own.containsKey("apTotal")) {
            // its totals pane's subtotal, which with its tax and freight makes its grand total
            Rows.set(made, "apSub", net);
            Rows.set(made, "apNet", net);
            Rows.set(made, "apTax", tax);
            Rows.set(made, "apTotal", net.add(tax).add(own.get("apFreight") instanceof BigDecimal ? (BigDecimal) own.get("apFreight") : BigDecimal.ZERO));
        }
        // the return's number under its initials (returnToVendorNumber: rtvNumber)
        for (Map.Entry<String, Object> f : returned.getPk() == null ? new HashMap<String, Object>().entrySet() : Beans.fields(returned.getPk()).entrySet()) {
            String name = f.getKey().matches("\\w+Number") && !f.getKey().matches("(?i).*itemNumber") ? Rows.initials(f.getKey().replaceFirst("Number$", "")) + "Number" : null;
            if (name != null && own.containsKey(name) && (own.get(name) == null || "".equals(own.get(name))) && f.getValue() instanceof String) {
                Rows.set(made, name, f.getValue());
            }
        }
    }

    /**
     * Gives an RTV shipper made from a ship screen's agent (makeRtvShipper's ShipperAgent) the
     * freight typed, which the agent sends as its arFreight, as its apFreight, which its detail
     * shows and its apTotal holds (take).
     */
    static void freight(Object made, Object agent) {
        Object freight = made instanceof RtvShipperVO ? Beans.fields(agent).get("arFreight") : null;
        if (freight instanceof BigDecimal) {
            Rows.set(made, "apFreight", freight);
        }
    }

    /**
     * A record that an agent of RTV shipper items or receiver items makes (addDMWithRTVShipperItems:
     * a debit memo, addPayableWithReceiver: an AP, whose items are built from those items; see
     * Payables for what its items take from them) totals its items as the client's Add DM
     * screen does (AddDMWithShipperItemsListUI.calculateTotal: the items' apTotal and the freight):
     * each item's apTax is its apTotal less its apNet, the record's apNet and apTax their sums, its
     * number that ends in the name of one the agent sends takes that (apFreight the freight), its
     * number whose first and last words begin and end the name of one the agent sends takes that
     * (vendorTotal the vendorInvoiceTotal), and its apTotal is its apNet, apTax and apFreight; its
     * apSub is its apNet, and its due, where it has none, its apTotal less what is paid. A DM
     * keeps its first item's RTV shipper as its receiverNumber and that shipper's RTV as its
     * poNumber (the DM screen's RTV Shipper and RTV), that shipper's vendor as its vendorId where
     * the agent sends none (Add DM with shipper items sends "" where a shipper's items are not all
     * checked, and the Make Debit Memo wizard none), and its vendor's address as its
     * customerAddressInfo (RowAddresses), whose name the screen shows.
     */
    static void debit(List<Object> store, Object made, Object[] args) {
        Map<String, Object> sent = null;
        // the shipper (or receiver) items whose keys are sent, in the order sent
        List<Object> shipped = new ArrayList<Object>();
        List<Object> records = Rows.withNested(store);
        for (int a = 0; made != null && a < args.length; a++) {
            for (Iterator<Object> it = args[a] == null || !args[a].getClass().getName().startsWith("bb.") ? null
                 : Beans.fields(args[a]).values().iterator(); it != null && it.hasNext();) {
                Object value = it.next();
                for (Iterator keys = value instanceof Collection ? ((Collection) value).iterator() : null; keys != null && keys.hasNext();) {
                    Object key = keys.next();
                    boolean item = key instanceof RtvShipperItemPK || key instanceof ReceiverItemPK;
                    sent = item ? Beans.fields(args[a]) : sent;
                    for (int i = 0; item && i < records.size(); i++) {
                        if ((records.get(i) instanceof RtvShipperItemVO || records.get(i) instanceof ReceiverItemVO)
                            && key.equals(Beans.values(records.get(i)).get("pk"))) {
                            shipped.add(records.get(i));
                        }
                    }
                }
            }
        }
        if (sent == null) {
            return;
        }
        shipped(store, made, shipped);
        // a DM: its RTV shipper's number and RTV (the DM screen's RTV Shipper and RTV), its vendor where none is sent, and its vendor's address
        Object from = shipped.isEmpty() || !(shipped.get(0) instanceof RtvShipperItemVO) ? null : RowNames.holder(shipped.get(0), store);
        if (from instanceof RtvShipperVO && Beans.blank(Beans.values(made).get("receiverNumber"))) {
            Rows.set(made, "receiverNumber", ((RtvShipperVO) from).getRtvShipperNumber());
            Rows.set(made, "poNumber", ((RtvShipperVO) from).getRtvNumber());
            Rows.set(made, "vendorId", Beans.blank(Beans.values(made).get("vendorId")) ? ((RtvShipperVO) from).getVendorId() : Beans.values(made).get("vendorId"));
            RowAddresses.fill(made, store);
        }
        BigDecimal net = BigDecimal.ZERO;
        BigDecimal tax = BigDecimal.ZERO;
        for (Iterator<Object> values = Beans.values(made).values().iterator(); values.hasNext();) {
            Object value = values.next();
            for (Iterator it = value instanceof Collection ? ((Collection) value).iterator() : null; it != null && it.hasNext();) {
                Object item = it.next();
                Map<String, Object> own = Beans.values(item);
                if (own.get("apNet") instanceof BigDecimal && own.get("apTotal") instanceof BigDecimal) {
                    BigDecimal itemTax = ((BigDecimal) own.get("apTotal")).subtract((BigDecimal) own.get("apNet"));
                    net = net.add((BigDecimal) own.get("apNet"));
                    tax = tax.add(itemTax);
                    if (own.containsKey("apTax")) {
                        Rows.set(item, "apTax", itemTax);
                    }
                }
            }
        }
        Map<String, Class> properties = Rows.properties(made.getClass());
        for (Map.Entry<String, Class> p : properties.entrySet()) {
            String[] words = p.getKey().split("(?=[A-Z])");
            for (Map.Entry<String, Object> e : sent.entrySet()) {
                if (p.getValue() == BigDecimal.class && e.getValue() instanceof BigDecimal && !p.getKey().equals(e.getKey())
                    && (p.getKey().endsWith(Rows.capitalize(e.getKey()))
                        || words.length > 1 && e.getKey().startsWith(words[0]) && e.getKey().endsWith(words[words.length - 1]))) {
                    Rows.set(made, p.getKey(), e.getValue());
                }
            }
        }
        Object freight = Beans.values(made).get("apFreight");
        BigDecimal total = net.add(tax).add(freight instanceof BigDecimal ? (BigDecimal) freight : BigDecimal.ZERO);
        Rows.set(made, "apNet", net);
        Rows.set(made, "apSub", net);
        Rows.set(made, "apTax", tax);
        Rows.set(made, "apTotal", total);
        Object due = Beans.values(made).get("due");
        Object paid = Beans.values(made).get("paid");
        if (due instanceof BigDecimal && ((BigDecimal) due).signum() == 0) {
            Rows.set(made, "due", paid instanceof BigDecimal ? total.subtract((BigDecimal) paid) : total);
        }
    }

    /**
     * The items of a record made from RTV shipper items (a debit memo's AccountsPayableItemVOs,
     * made in the order of the shipper items sent and numbered so) take what the DM screen's item
     * table shows from the shipper item of the same place and part: its quantity the return's
     * quantity (qty), its qtyReceived, shown as the quantity shipped, the quantity shipped
     * (qtyShip), and its cost the price (listPrice), whose extended price is its apNet, and what
     * Payables.shipped gives it; the items of a record made from receiver items (an AP's) take
     * what Payables.received gives them from the receiver item of the same place and part.
     */
    private static void shipped(List<Object> store, Object made, List<Object> shipped) {
        List<Object> items = new ArrayList<Object>();
        for (Iterator<Object> values = Beans.values(made).values().iterator(); values.hasNext();) {
            Object value = values.next();
            for (Iterator it = value instanceof Collection ? ((Collection) value).iterator() : null; it != null && it.hasNext();) {
                Object item = it.next();
                if (item != null && Beans.values(item).containsKey("qtyReceived") && Beans.values(item).containsKey("cost")) {
                    items.add(item);
                }
            }
        }
        // in the order of their item numbers
        Collections.sort(items, new Comparator<Object>() {
            public int compare(Object one, Object other) {
                return number(one) - number(other);
            }
        });
        for (int i = 0; i < items.size() && i < shipped.size(); i++) {
            Map<String, Object> own = Beans.values(items.get(i));
            Map<String, Object> from = Beans.values(shipped.get(i));
            if (!Beans.equal(own.get("partNumber"), from.get("partNumber")) || !Beans.equal(own.get("partType"), from.get("partType"))) {
                continue;
            }
            if (shipped.get(i) instanceof ReceiverItemVO) {
                Payables.received(store, made, items.get(i), (ReceiverItemVO) shipped.get(i));
                continue;
            }
            RtvShipperItemVO item = (RtvShipperItemVO) shipped.get(i);
            Rows.set(items.get(i), "quantity", item.getQty());
            Rows.set(items.get(i), "qtyReceived", item.getQtyShip());
            Rows.set(items.get(i), "cost", item.getListPrice());
            Payables.shipped(store, made, items.get(i), item);
        }
    }

    /**
     * The item number of an item's key (0 where it has none that is a number).
     */
    private static int number(Object item) {
        String number = IncludedItems.numberOf(item);
        return number.matches("[0-9]+") ? Integer.parseInt(number) : 0;
    }

    /**
     * A shipping result built from a return (getRtvShippingResult) ships to the return's vendor:
     * its customerId, which the RTV ship screen shows as the vendor ID, takes the vendorId of the
     * stored return whose number it carries, where the return has no customer of its own.
     */
    static void vendor(List<Object> store, List<Object> built, Class asked) {
        String key = asked == null ? null : ModuleStore.namedKey(asked);
        for (int r = 0; key != null && built != null && r < built.size(); r++) {
            Map<String, Object> row = Beans.values(built.get(r));
            if (!row.containsKey("customerId") || (row.get("customerId") != null && !"".equals(row.get("customerId")))) {
                continue;
            }
            for (int i = 0; i < store.size(); i++) {
                Map<String, Object> record = store.get(i).getClass() == asked ? Beans.values(store.get(i)) : null;
                if (record != null && !record.containsKey("customerId") && record.get("vendorId") instanceof String
                    && record.get(key) != null && row.containsValue(record.get(key))) {
                    Rows.set(built.get(r), "customerId", record.get("vendorId"));
                }
            }
        }
    }

    /**
     * Whether another of the row's names (a shipping row's quantityShip) has the same words as the
     * record's name (an on-loan item's shippedQuantity) and is nearer to it than the row's name
     * (quantitySip), so that the record's shipped quantity is not taken as its quantity being
     * shipped as well: nearer is more letters in common from the beginnings of their words.
     */
    static boolean nearer(Collection<String> names, String name, String recordName) {
        for (Iterator<String> it = names.iterator(); it.hasNext();) {
            String other = it.next();
            if (!other.equals(name) && RowNames.sameWords(other, recordName) && common(other, recordName) > common(name, recordName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The letters that the words of a name have in common from their beginnings with the words of
     * another, each word with the one that it has most in common with.
     */
    private static int common(String name, String other) {
        String[] words = name.split("(?<=[a-z0-9])(?=[A-Z])");
        String[] others = other.split("(?<=[a-z0-9])(?=[A-Z])");
        int total = 0;
        for (int i = 0; i < words.length; i++) {
            int most = 0;
            for (int j = 0; j < others.length; j++) {
                int k = 0;
                while (k < words[i].length() && k < others[j].length() && Character.toLowerCase(words[i].charAt(k)) == Character.toLowerCase(others[j].charAt(k))) {
                    k++;
                }
                most = Math.max(most, k);
            }
            total += most;
        }
        return total;
    }

    /**
     * The name under which an order item keeps the quantity that a move of the verb (Shipped,
     * Received) has taken of it: its quantity<X> (a sales order item's quantityShipped), else its
     * number whose name, less a word for quantity (quantity, qty), begins the verb (an RTV item's
     * ship, an on-loan item's shippedQuantity, an on-loan shipper item's quantityRec).
     */
    static String moved(Object orderItem, String verb) {
        Map<String, Class> properties = Rows.properties(orderItem.getClass());
        if (properties.get("quantity" + verb) == BigDecimal.class) {
            return "quantity" + verb;
        }
        for (Map.Entry<String, Class> p : properties.entrySet()) {
            String rest = p.getKey().replaceFirst("(?i)^(quantity|qty)|(quantity|qty)$", "");
            if (p.getValue() == BigDecimal.class && rest.length() > 2 && verb.toLowerCase().startsWith(rest.toLowerCase())) {
                return p.getKey();
            }
        }
        return "quantity" + verb;
    }

    /**
     * An item's ext price, as TotalCalculate (and ClientUtil.setupPriceInteraction) works it out:
     * the price times the quantity in cents, less its discount (a percent of that) in cents.
     */
    static BigDecimal extPrice(BigDecimal price, BigDecimal discount, BigDecimal quantity) {
        BigDecimal gross = price.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_UP);
        return gross.subtract(gross.multiply(discount).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_UP));
    }

    /** The tax on an ext price at a rate (a percent), in cents as TotalCalculate rounds it. */
    static BigDecimal tax(BigDecimal extPrice, BigDecimal taxRate) {
        return extPrice.multiply(taxRate).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * An item's tax as TotalCalculate works it out: on its price less its discount (a percent),
     * times the quantity, before that is rounded to cents.
     */
    static BigDecimal tax(BigDecimal price, BigDecimal discount, BigDecimal quantity, BigDecimal taxRate) {
        return tax(price.multiply(quantity).multiply(HUNDRED.subtract(discount)).divide(HUNDRED), taxRate);
    }

    /**
     * The item's own amount where it has one, else the return item's (0 where neither has).
     */
    private static BigDecimal amount(Object own, BigDecimal returned) {
        if (own instanceof BigDecimal && ((BigDecimal) own).signum() != 0) {
            return (BigDecimal) own;
        }
        return returned == null ? BigDecimal.ZERO : returned;
    }
}
