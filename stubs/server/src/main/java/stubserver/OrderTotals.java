// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.PartVendorVO;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.ItemTotalObject;
import bb.gui.swing.TotalCalculate;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the application server (another program): the totals of an order that holds items
 * (a sales order, a quote, a PO, an RFQ, a shipper, a proforma invoice, an AR or CM invoice, a receiver, an RTV, a WO, a DWO), worked out from its items when
 * it is added or updated, as the client's own TotalCalculate works them out on the order's item
 * screen (UWSalesOrderItemPane, UWQuoteItemPane, UWPurchaseOrderItemPane, UWRfqItemPane, UWShipperItemPane,
 * UWARItemPane, UWReceiverItemPane, UWRtvItemPane, UWWorkOrderItemPane, UWDisassembleWorkOrderItemPane), and as an AP is totalled (Payables). Each item's gross (its quantity times its
 * price), discount (a percent of the gross), extended price (the gross less the discount), tax
 * (a percent of the discounted gross), each in cents, and total (the two together) are stored under the item's own
 * names for them (an SO item's accountReceivableSub, accountReceivableDiscount, extendPrice,
 * accountReceivableTax and arTotal), and the order's sums under its own (an SO's subTotal, the
 * sum of the extended prices, and totalTax; an RTV's apNet and subTotal both; an AR's subUnitTotal, subDiscountTotal, subNetTotal
 * and taxTotal), its grand total the extended prices, tax and freight (a PO has none), and its
 * amount due (an AR's or CM's amountDue) that total less what is paid; a quote's margins (margin,
 * marginByStdCost) are its items' summed, and their percents those of its extended prices at its
 * rate (exchange), as an item's. The quantity is the one
 * that the order's item screen totals: ordered (a quote item's quoteQuantity, a WO or DWO item's quantity), shipped (a shipper
 * item's quantityShip, an AR or CM item's qtyShipped), received (a receiver item's quantityReceived). An item made from an order's item (a
 * shipper item from an SO item) takes its price where it has none (priced: listPrice the
 * pricePerUnit), an AR or CM item made from a part and a quantity (initAccountsReceivableItemVO)
 * that quantity as shipped and ordered (quantity), and an item that Make PO makes for a vendor
 * (WorkSheetOrders) that vendor's price for the part (its part vendor's vendorPrice) as its cost
 * (vendorPrice).
 */
class OrderTotals {

    // for each kind of order: its class; its items' price and quantity; the item's names for its
    // gross, discount, extended price, tax and total; the order's names for its gross, discount,
    // extended prices (an RTV's two: its apNet and the subTotal that its print reads), tax,
    // freight, grand total and amount due ("": none)
    private static final String[][] KINDS = {
        {"SalesOrderVO", "pricePerUnit", "quantityOrdered",
         "accountReceivableSub", "accountReceivableDiscount", "extendPrice", "accountReceivableTax", "arTotal",
         "", "", "subTotal", "totalTax", "totalFreight", "grantTotal", ""},
        {"QuoteVO", "pricePerUnit", "quoteQuantity",
         "accountReceivableSub", "accountReceivableDiscount", "extendPrice", "accountReceivableTax", "accountReceivableTotal",
         "", "", "subTotal", "totalTax", "totalFreight", "grantTotal", ""},
        {"PurchaseOrderVO", "costPerUnit", "quantityOrdered",
         "itemSubTotal", "itemTotalDiscount", "apNet", "itemTotalTax", "apTotal",
         "", "", "", "", "", "grantTotal", ""},
        {"RequestForQuoteVO", "costPerUnit", "quantity",
         "", "", "extentPrice", "", "",
         "", "", "subTotal", "totalTax", "totalFreight", "grantTotal", ""},
        {"ShipperVO", "listPrice", "quantityShip",
         "", "", "arNet", "", "arTotal",
         "", "", "arNet", "arTax", "arFreight", "arTotal", ""},
        {"ProformaInvoiceVO", "listPrice", "qtyShipped",
         "", "", "arNet", "", "",
         "", "arDisc", "arSub", "arTax", "arFreight", "arTotal", ""},
        {"AccountsReceivableVO", "listPrice", "qtyShipped",
         "", "", "arNet", "", "",
         "subUnitTotal", "subDiscountTotal", "subNetTotal", "taxTotal", "freightTotal", "grandTotal", "amountDue"},
        {"ReturnMaterialAuthorizationVO", "costPerUnit", "quantity",
         "", "", "extendPrice", "", "",
         "", "", "subTotal", "totalTax", "totalFreight", "grantTotal", ""},
        {"ReceiverVO", "costPerUnit", "quantityReceived",
         "", "", "extendPrice", "", "itemGrandTotal",
         "", "", "subTotal", "totalTax", "totalFreight", "grantTotal", ""},
        {"ReturnToVendorVO", "costPerUnit", "quantity",
         "apSub", "apDisc", "apNet", "apTax", "apTotal",
         "", "", "apNet,subTotal", "totalTax", "totalFreight", "grantTotal", ""},
        {"RMAReceiverVO", "price", "quantityRcv",
         "", "cmDisc", "cmNet", "cmTax", "cmTotal",
         "cmSub", "cmDisc", "cmNet", "cmTax", "cmFreight", "cmTotal", "due"},
        {"WorkOrderVO", "costPerUnit", "quantity",
         "", "", "", "", "",
         "", "", "subTotal", "totalTax", "totalFreight", "grantTotal", ""},
        {"DisassembleWorkOrderVO", "costPerUnit", "quantity",
         "", "", "", "", "",
         "", "", "subTotal", "totalTax", "totalFreight", "grantTotal", ""},
    };

    /**
     * Totals a record that holds items from them (see the class comment); any other is left as it
     * is. Its freight, where it has none, is the freight of an agent sent (an AR made from shipper
     * items: the MakeInvoiceAgent's freight, which the Add AR screen shows; a receiver: the
     * ReceiverAgent's freight, typed on the receive screen).
     */
    static void total(Object record, Object[] args) {
        final String[] kind = kind(record);
        List<Object> items = kind == null ? null : items(record, kind[1]);
        if (items == null || items.isEmpty()) {
            return;
        }
        for (int a = 0; kind[12].length() > 0 && a < args.length; a++) {
            Object freight = args[a] == null || args[a] == record || !args[a].getClass().getName().startsWith("bb.") ? null : Beans.fields(args[a]).get("freight");
            Object own = Beans.values(record).get(kind[12]);
            if (freight instanceof BigDecimal && (!(own instanceof BigDecimal) || ((BigDecimal) own).signum() == 0)) {
                Rows.set(record, kind[12], freight);
            }
        }
        // the items' tax rate: taxRate, else a name that abbreviates it (an RMA receiver item's taxr)
        Set<String> names = Rows.properties(items.get(0).getClass()).keySet();
        String rate = "taxRate";
        for (Iterator<String> it = names.iterator(); !names.contains("taxRate") && it.hasNext();) {
            String name = it.next();
            rate = RowNames.abbreviates(name, "taxRate") && name.length() > 3 ? name : rate;
        }
        final String tax = rate;
        // the client's own sums, without a table to listen to
        TotalCalculate calculate = new TotalCalculate(null, "PO") {
            public void addTableElementChangeListener(HyperElementTable table, String order) {
            }

            public void doSetTotal(ItemTotalObject total) {
            }

            public String getPricePerUnitProperty() {
                return kind[1];
            }

            public String getQuantityOrdered() {
                return kind[2];
            }

            public String getTaxRate() {
                return tax;
            }
        };
        BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            // an unset amount reads as 0, as the stand-in stores it
            String[] amounts = {kind[1], kind[2], "discount", tax};
            for (int a = 0; a < amounts.length; a++) {
                if (Beans.values(item).get(amounts[a]) == null) {
                    Rows.set(item, amounts[a], BigDecimal.ZERO);
                }
            }
            ItemTotalObject each;
            try {
                // "PO": the form that also carries the discount
                each = calculate.calculateEachTotalExcuter(item, "PO");
            } catch (Exception ex) {
                continue;
            }
            BigDecimal[] own = {each.getSubTotal().add(each.getDiscount()), each.getDiscount(), each.getSubTotal(), each.getTaxTotal(), each.getGrandTotal()};
            for (int n = 0; n < own.length; n++) {
                set(item, kind[3 + n], own[n]);
            }
            for (int n = 0; n < sums.length; n++) {
                sums[n] = sums[n].add(own[n]);
            }
        }
        Map<String, Object> values = Beans.values(record);
        BigDecimal freight = kind[12].length() > 0 && values.get(kind[12]) instanceof BigDecimal ? (BigDecimal) values.get(kind[12]) : BigDecimal.ZERO;
        BigDecimal grand = sums[2].add(sums[3]).add(freight);
        for (int n = 0; n < sums.length; n++) {
            set(record, kind[8 + n], sums[n]);
        }
        set(record, kind[13], grand);
        Object paid = values.get("paid");
        set(record, kind[14], paid instanceof BigDecimal ? grand.subtract((BigDecimal) paid) : grand);
        // a quote's margins: its items' summed, in percent of its extended prices at its rate, as each item's (BatchAddQuoteItemPane)
        Object exchange = values.get("exchange");
        BigDecimal net = exchange instanceof BigDecimal && ((BigDecimal) exchange).signum() != 0 ? sums[2].divide((BigDecimal) exchange, 10, BigDecimal.ROUND_HALF_UP) : sums[2];
        String[] margins = {"margin", "marginByStdCost"};
        for (int n = 0; names.contains("margin") && values.containsKey("margin") && n < margins.length; n++) {
            BigDecimal margin = Pickings.total(items, margins[n]);
            Rows.set(record, margins[n], margin);
            Rows.set(record, margins[n].replace("margin", "marginPercent"), net.signum() > 0 ? margin.divide(net, 4, BigDecimal.ROUND_HALF_UP).movePointRight(2) : BigDecimal.ZERO);
        }
    }

    /**
     * A row built from an order that keeps no tax of its own (a PO: the PO statistics row's
     * totalTax) takes its items' tax summed, as its grand total holds it.
     */
    static void tax(Object row, Object record) {
        String[] kind = kind(record);
        List<Object> items = kind == null || kind[11].length() > 0 || !Beans.values(row).containsKey("totalTax") ? null : items(record, kind[1]);
        if (items != null) {
            Rows.set(row, "totalTax", Pickings.total(items, kind[6]));
        }
    }

    /**
     * Gives an item made from an order's item (a shipper item from an SO item) the order item's
     * price under its own name (listPrice: the pricePerUnit) where it has none, or where it holds
     * the order item's amount of a longer name that ends in its name (an RMA receiver item's price
     * its RMA item's extendPrice).
     */
    static void priced(Object item, Object orderItem) {
        String own = price(item);
        String from = price(orderItem);
        Object price = from == null ? null : Beans.values(orderItem).get(from);
        Object before = own == null ? null : Beans.values(item).get(own);
        // or holds the order item's amount of a longer name that ends in its name (an RMA receiver item's price its RMA item's extendPrice)
        for (Iterator<Map.Entry<String, Object>> it = own == null ? null : Beans.values(orderItem).entrySet().iterator(); it != null && it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            before = e.getKey().endsWith(Rows.capitalize(own)) && Beans.equal(e.getValue(), before) ? null : before;
        }
        if (price instanceof BigDecimal && own != null && (before == null || (before instanceof BigDecimal && ((BigDecimal) before).signum() == 0))) {
            Rows.set(item, own, price);
        }
    }

    /**
     * Gives an item that Make PO made for a vendor (of an order of a kind above) the vendor's price
     * for its part (the vendorPrice of the stored part vendor of its part and that vendor, a part's
     * own vendors too) as its price, where it has none.
     */
    static void vendorPrice(List<Object> store, Object made, Object item, String vendorId) {
        String[] kind = kind(made);
        Map<String, Object> values = item == null ? null : Beans.values(item);
        // those stored on their own and those that a part holds (its vendors, from the part screen)
        List<Object> records = kind == null || values == null ? new ArrayList<Object>() : Rows.withNested(store);
        for (int i = 0; i < records.size(); i++) {
            PartVendorVO vendor = records.get(i) instanceof PartVendorVO ? (PartVendorVO) records.get(i) : null;
            if (vendor != null && vendor.getPk() != null && Beans.equal(vendor.getVendorId(), vendorId) && vendor.getVendorPrice() != null
                && Beans.equal(vendor.getPk().getPartNumber(), values.get("partNumber")) && Beans.equal(vendor.getPk().getPartType(), values.get("partType"))
                && (!(values.get(kind[1]) instanceof BigDecimal) || ((BigDecimal) values.get(kind[1])).signum() == 0)) {
                Rows.set(item, kind[1], vendor.getVendorPrice());
                values = Beans.values(item);
            }
        }
    }

    /**
     * An item that init... makes for an order of a kind above from a quantity sent under a name
     * that it has none of (initAccountsReceivableItemVO(vo, part, qty): an AR or CM item) holds it
     * as its quantity of that kind (qtyShipped) and as its quantity ordered (qtyOrdered), where it
     * has none, as the item screen then shows them; an item of another kind (initSwapOrderItem's
     * quantity, initDisassembleWorkOrderItem's sourceQty) as its quantity, qty or quantity named for
     * its class's first word (a swap order item's swapQty).
     */
    static void quantity(Object item, Method method, Object[] args) {
        String[] kind = null;
        BigDecimal quantity = null;
        for (int i = 0; method.getName().startsWith("init") && item != null && i < args.length; i++) {
            kind = kind == null ? kind(args[i]) : kind;
            String name = method.getParameters()[i].getName();
            quantity = args[i] instanceof BigDecimal && !Rows.properties(item.getClass()).containsKey(name) ? (BigDecimal) args[i] : quantity;
        }
        Map<String, Class> properties = item == null ? null : Rows.properties(item.getClass());
        String word = item == null ? "" : item.getClass().getSimpleName().split("(?<=[a-z])(?=[A-Z])")[0].toLowerCase();
        for (Iterator<String> it = quantity == null ? null : properties.keySet().iterator(); it != null && it.hasNext();) {
            String name = it.next();
            Object own = Beans.values(item).get(name);
            if (properties.get(name) == BigDecimal.class && (kind != null ? name.equals(kind[2]) || name.matches("(qty|quantity)Ordered") : name.matches("quantity|qty|" + word + "(Qty|Quantity)"))
                && (own == null || ((BigDecimal) own).signum() == 0)) {
                Rows.set(item, name, quantity);
            }
        }
    }

    /** The kind of the record (a row of KINDS), else null. */
    private static String[] kind(Object record) {
        for (int k = 0; record != null && k < KINDS.length; k++) {
            if (record.getClass().getSimpleName().equals(KINDS[k][0])) {
                return KINDS[k];
            }
        }
        return null;
    }

    /** The name of the item's price of its kind (listPrice, pricePerUnit, costPerUnit), else null. */
    private static String price(Object item) {
        Map<String, Class> properties = item == null ? null : Rows.properties(item.getClass());
        for (int k = 0; properties != null && k < KINDS.length; k++) {
            if (properties.get(KINDS[k][1]) == BigDecimal.class) {
                return KINDS[k][1];
            }
        }
        return null;
    }

    /** The record's items: those of its collection whose items have the price. */
    private static List<Object> items(Object record, String price) {
        for (Iterator<Object> it = Beans.values(record).values().iterator(); it.hasNext();) {
            Object value = it.next();
            if (!(value instanceof Collection) || ((Collection) value).isEmpty()) {
                continue;
            }
            List<Object> items = new ArrayList<Object>((Collection) value);
            if (items.get(0) != null && Rows.properties(items.get(0).getClass()).get(price) == BigDecimal.class) {
                return items;
            }
        }
        return null;
    }

    private static void set(Object o, String names, BigDecimal value) {
        String[] name = names.split(",");
        for (int n = 0; n < name.length; n++) {
            if (name[n].length() > 0) {
                Rows.set(o, name[n], value);
            }
        }
    }
}
