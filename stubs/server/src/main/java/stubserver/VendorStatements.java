// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.CustomerStatementTotalResult;
import bb.common.ServerAction;
import bb.gui.server.AccountingServerActionManager;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): what the company owes its vendors, from
 * their stored APs, DMs and PAs (AccountsPayableVO; a DM's due counts against the vendor). AP
 * aging (findAgingAps, its count) lists one CustomerStatementTotalResult for each vendor that is
 * owed something, of the IDs included where any are sent and none of those excluded: its ID and
 * name, currency, no average days to pay (avgDaysToPay, which no stored record holds), the
 * total due as its totalBalance, and each due in its bucket by the days from
 * its pay date to the date asked for (current where not yet due or without a pay date, 1-30,
 * 31-60, 61-90, 91-120, 121-180, 181-365, over 365). A vendor's statement
 * (findVendorStatementById) lists a row for each of that vendor's records (in the currency given,
 * if any): number, date, due date, invoice, total, paid and balance; findVendorStatementsTotal
 * answers the vendor's aging row. AP aging's totals bar (findAPAgingTotalResult) answers an
 * AccountAgingTotalResult for each currency of the rows that AP aging lists with the same
 * arguments, their total due and buckets summed. AR aging (findAgingARs, its count) and its totals
 * (findAccountAgingTotalResult) likewise list a row for each customer and currency of the ARs and CMs
 * (AccountsReceivableVO) with something due. Their Invoice and Tree views (findAPbyAddressIdSet,
 * findARbyAddressIdSet, their counts) list a TempArApAgingVO for each AP, DM and PA (AR and CM)
 * with something due of the vendors (customers) that aging takes: its number, date (vendor invoice
 * date, date invoiced), pay date, currency, total, paid and due (a DM's or CM's against the vendor
 * or customer), its vendor's (customer's) ID and name, an AP's PO and vendor invoice (an AR's
 * customer PO: ListRows); their item views (findAgingAPItems, findAgingARItems, their counts) a row
 * for each item of those, with its part, its record's number, date and pay date, an AP item's total
 * as its due (its other values as ListRows fills them).
 * A customer's statement (findStatementById; with
 * an idType BILLTO, a bill-to's) lists a row likewise for each of its ARs and CMs
 * (AccountsReceivableVO) with something due: invoice number, date, SO, customer PO, total, paid
 * and balance (a CM's against the customer); findCustomerStatementsTotal answers the customer's
 * aging row of them for each currency as findVendorStatementsTotal does,
 * findCustomerPrepayStatementsTotal that of its prepays (ArPrepayVO) with something due, and All
 * Statements (findAllStatements) a row for each customer and currency that it owes something in:
 * its ID, name, currency and AR total due. An address's balances (getCVAddressTotalInfo) are
 * those of its customer's and vendor's aging rows in its currency (address).
 */
class VendorStatements {

    // the buckets' last days past due and their row properties, after the current
    private static final Object[][] BUCKETS = {{30, "due1To30Total"}, {60, "due31To60Total"}, {90, "due61To90Total"}, {120, "due91To120Total"},
        {180, "due121To180Total"}, {365, "due181To365Total"}, {Integer.MAX_VALUE, "due366Total"}};

    // the record class, its address, number, total, pay date and due, the number prefix that counts against it, the statement row's number, its bill-to,
    // its date and items
    private static final String[][] SIDES = {{"AccountsPayableVO", "vendorId", "apNumber", "apTotal", "payDate", "due", "DM", "accountsPayableNumber", "vendorId",
        "vendorInvoiceDate", "accountsPayableItems"},
        {"AccountsReceivableVO", "customerId", "invoiceNumber", "grandTotal", "paydate", "amountDue", "CM", "invoiceNumber", "billTo", "dateInvoiced", "accountsReceivableItems"},
        {"ArPrepayVO", "customerId", "arPrepayNumber", "arPrepay", "payDate", "arPrepayDue", "CM", "arPrepayNumber", "customerId", "arpDate", "arPrepayItem"}};

    // a total of the totals bar, the aging rows' property that it sums
    private static final String[][] TOTALS = {{"totalDue", "totalBalance"}, {"current", "current"}, {"d01_30", "due1To30Total"}, {"d31_60", "due31To60Total"},
        {"d61_90", "due61To90Total"}, {"d91_120", "due91To120Total"}, {"d121_180", "due121To180Total"}, {"d181_365", "due181To365Total"}, {"d365_plus", "due366Total"}};

    /**
     * The rows of AP or AR aging or of a vendor's or customer's statement (see the class comment), paged as asked;
     * null for other calls.
     */
    static Collection answer(List<Object> store, Method method, Object[] args) throws Exception {
        String name = method.getName();
        boolean totals = name.matches("findAPAgingTotalResult|findAccountAgingTotalResult");
        boolean detail = name.matches("find(AR|AP)byAddressIdSet|findAging(AR|AP)Items");
        boolean aging = totals || detail || name.matches("findAgingAps|findAgingARs");
        boolean customer = name.matches("findStatementById|findCustomerStatementsTotal|findCustomerPrepayStatementsTotal|findAllStatements|findAgingARs|findAccountAgingTotalResult"
                                        + "|findARbyAddressIdSet|findAgingARItems");
        if (!aging && !name.equals("findVendorStatementById") && !name.equals("findVendorStatementsTotal") && !customer) {
            return null;
        }
        String[] side = SIDES[!customer ? 0 : name.contains("Prepay") ? 2 : 1];
        // the arguments by their names: id, idType (BILLTO: a bill-to's), currency or curr
        Map<String, Object> sent = new LinkedHashMap<String, Object>();
        for (int i = 0; i < args.length; i++) {
            sent.put(method.getParameters()[i].getName(), args[i]);
        }
        String holder = side["BILLTO".equals(sent.get("idType")) ? 8 : 1];
        Class row = totals || name.equals("findAllStatements") ? Class.forName("bb.common.CustomerStatementTotalResult") : ModuleStore.elementType(method);
        String[] in = aging ? (String[]) args[0] : new String[] {(String) sent.get("id")};
        String[] out = aging ? (String[]) args[1] : new String[0];
        String currency = aging ? "" : (String) (sent.containsKey("curr") ? sent.get("curr") : sent.get("currency"));
        Date asOf = new Date();
        for (int i = 0; i < args.length; i++) {
            asOf = args[i] instanceof Date ? (Date) args[i] : asOf;
        }
        Map<Object, Object> vendors = new LinkedHashMap<Object, Object>();
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> ap = store.get(i).getClass().getSimpleName().equals(side[0]) ? Beans.values(store.get(i)) : null;
            Object vendor = ap == null ? null : ap.get(holder);
            if (ap == null || !among(vendor, in, true) || among(vendor, out, false) || !(Beans.blank(currency) || currency.equals(ap.get("currency")))
                || !(ap.get(side[5]) instanceof BigDecimal) || customer && ((BigDecimal) ap.get(side[5])).signum() == 0) {
                continue;
            }
            BigDecimal due = String.valueOf(ap.get(side[2])).startsWith(side[6]) ? ((BigDecimal) ap.get(side[5])).negate() : (BigDecimal) ap.get(side[5]);
            if (row.getSimpleName().endsWith("StatementListResult")) {
                Object line = Rows.build(row, store.get(i), store, 0);
                Rows.set(line, side[7], ap.get(side[2]));
                Rows.set(line, "dueDate", ap.get(side[4]));
                Rows.set(line, "total", ap.get(side[3]));
                Rows.set(line, "balance", due);
                Rows.set(line, "invoiceDate", ap.get("dateInvoiced"));
                Rows.set(line, "customerPO", ap.get("customerPoNumber"));
                rows.add(line);
                continue;
            }
            // an open AR's or AP's own aging row, or a row for each of its items, with its due date
            Object[] items = !detail || due.signum() == 0 ? new Object[0] : row.getSimpleName().startsWith("Temp") ? new Object[] {store.get(i)}
                             : ap.get(side[10]) instanceof Collection ? ((Collection) ap.get(side[10])).toArray() : new Object[0];
            for (int t = 0; t < items.length; t++) {
                boolean own = items[t] == store.get(i);
                // an item's quantities and prices under the row's names (ListRows), an AP item's total as its due
                Object line = Rows.build(row, items[t], store, 0);
                Rows.set(line, "due", own ? due : Beans.values(items[t]).get("apTotal"));
                if (own) {
                    Rows.set(line, "arApNumber", ap.get(side[2]));
                    Rows.set(line, "arApTotal", ap.get(side[3]));
                    Rows.set(line, "customerId", vendor);
                    Rows.set(line, "customerName", TransferShipments.addressName(store, vendor));
                }
                // its record's date, as the item row names it too (dateInvoiced, vendorInvoiceDate), and pay date
                Rows.set(line, own ? "arApDate" : side[9], ap.get(side[9]));
                Rows.set(line, "payDate", ap.get(side[4]));
                rows.add(line);
            }
            if (detail) {
                continue;
            }
            // a customer's row for each of its currencies
            Object key = customer ? vendor + " " + ap.get("currency") : vendor;
            if (!vendors.containsKey(key)) {
                Object total = Beans.newInstance(row);
                Beans.setEmptyValues(total);
                if (total instanceof CustomerStatementTotalResult) {
                    // none (see the class comment)
                    ((CustomerStatementTotalResult) total).setAvgDaysToPay(null);
                }
                Rows.set(total, "customerId", vendor);
                Rows.set(total, "currency", ap.get("currency"));
                Rows.set(total, "asOf", asOf);
                for (int s = 0; s < store.size(); s++) {
                    Map<String, Object> address = store.get(s).getClass().getSimpleName().equals("CustomerVendorAddressVO") ? Beans.values(store.get(s)) : null;
                    if (address != null && Beans.equal(vendor, address.get("id"))) {
                        Rows.set(total, "customerName", address.get("name"));
                    }
                }
                vendors.put(key, total);
            }
            Object total = vendors.get(key);
            add(total, "totalBalance", due);
            Date payDate = ap.get(side[4]) instanceof Date ? (Date) ap.get(side[4]) : null;
            long late = payDate == null ? 0 : (asOf.getTime() - payDate.getTime()) / 86400000L;
            String bucket = "current";
            for (int b = BUCKETS.length - 1; b >= 0; b--) {
                bucket = late > 0 && late <= ((Integer) BUCKETS[b][0]).longValue() ? (String) BUCKETS[b][1] : bucket;
            }
            add(total, bucket, due);
        }
        for (Object total : vendors.values()) {
            if (((BigDecimal) Beans.values(total).get("totalBalance")).signum() != 0) {
                rows.add(total);
            }
        }
        if (totals) {
            // the listed rows summed by currency
            Map<Object, Object> sums = new LinkedHashMap<Object, Object>();
            for (Object line : rows) {
                Object money = Beans.values(line).get("currency");
                if (!sums.containsKey(money)) {
                    sums.put(money, Beans.newInstance(ModuleStore.elementType(method)));
                    Beans.setEmptyValues(sums.get(money));
                    Rows.set(sums.get(money), "currency", money);
                }
                for (int t = 0; t < TOTALS.length; t++) {
                    add(sums.get(money), TOTALS[t][0], (BigDecimal) Beans.values(line).get(TOTALS[t][1]));
                }
            }
            rows = new ArrayList<Object>(sums.values());
        }
        for (int r = 0; name.equals("findAllStatements") && r < rows.size(); r++) {
            // a customer's aging row as its All Statements row, its total due as the AR total due
            Object line = Beans.newInstance(ModuleStore.elementType(method));
            Beans.fill(Beans.values(rows.get(r)), line);
            Rows.set(line, "arCurrency", Beans.values(rows.get(r)).get("currency"));
            Rows.set(line, "arTotalDue", String.valueOf(Beans.values(rows.get(r)).get("totalBalance")));
            rows.set(r, line);
        }
        int first = args.length > 1 && args[args.length - 2] instanceof Integer ? Math.max(0, ((Integer) args[args.length - 2]).intValue()) : 0;
        int count = args.length > 1 && args[args.length - 1] instanceof Integer ? ((Integer) args[args.length - 1]).intValue() : -1;
        Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
        result.addAll(rows.subList(Math.min(first, rows.size()), count < 0 ? rows.size() : (int) Math.min(rows.size(), (long) first + count)));
        return result;
    }

    /**
     * A customer's statement of a month (getCustomerStatementByDate(customerId, startDate,
     * endDate, currency)): its ARs and CMs of the currency sent, if any, invoiced in the month as
     * its transactions with their total and paid, what those invoiced before were due as its
     * balance forward, and the balance due at the month's end (a CM's against the customer), in
     * the currency sent; none in a currency sent in which it has no AR or CM. Of an ID that is no
     * AR's or CM's customer, those billed to it (a bill-to's, as findStatementById with BILLTO),
     * named by the bill-to's ID and name.
     */
    static Object month(List<Object> store, Object statement, Object[] args) {
        BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        List<Object> invoices = new ArrayList<Object>();
        boolean any = false;
        String holder = "billTo";
        for (int i = 0; i < store.size(); i++) {
            holder = store.get(i).getClass().getSimpleName().equals("AccountsReceivableVO") && String.valueOf(args[0]).equals(Beans.values(store.get(i)).get("customerId")) ? "customerId" : holder;
        }
        // a bill-to's statement names the bill-to's address, as its statement screen does
        Map<String, Object> address = statement != null && holder.equals("billTo") ? TaxAndMarginRows.address(store, String.valueOf(args[0])) : null;
        if (address != null) {
            Rows.set(statement, "customerId", args[0]);
            Rows.set(statement, "customerName", address.get("name"));
        }
        for (int i = 0; statement != null && i < store.size(); i++) {
            Map<String, Object> ar = store.get(i).getClass().getSimpleName().equals("AccountsReceivableVO") ? Beans.values(store.get(i)) : null;
            Date day = ar == null ? null : (Date) ar.get("dateInvoiced");
            if (day == null || !String.valueOf(args[0]).equals(ar.get(holder)) || !(Beans.blank((String) args[3]) || args[3].equals(ar.get("currency")))
                || !(ar.get("amountDue") instanceof BigDecimal)) {
                continue;
            }
            any = true;
            if (day.after((Date) args[2])) {
                continue;
            }
            BigDecimal sign = String.valueOf(ar.get("invoiceNumber")).startsWith("CM") ? BigDecimal.ONE.negate() : BigDecimal.ONE;
            BigDecimal due = ((BigDecimal) ar.get("amountDue")).multiply(sign);
            BigDecimal total = ar.get("grandTotal") instanceof BigDecimal ? ((BigDecimal) ar.get("grandTotal")).multiply(sign) : due;
            if (day.before((Date) args[1])) {
                sums[0] = sums[0].add(due);
                continue;
            }
            invoices.add(store.get(i));
            sums[1] = sums[1].add(total);
            sums[2] = sums[2].add(total.subtract(due));
        }
        if (statement != null) {
            Rows.set(statement, "transactionInvoices", invoices);
            Rows.set(statement, "balanceForward", sums[0]);
            Rows.set(statement, "transactionAmount", sums[1]);
            Rows.set(statement, "paymentAmount", sums[2]);
            Rows.set(statement, "balanceDue", sums[0].add(sums[1]).subtract(sums[2]));
            Rows.set(statement, "currency", Beans.blank(args[3]) ? Beans.values(statement).get("currency") : args[3]);
        }
        return any || Beans.blank(args[3]) ? statement : null;
    }

    /**
     * The customer's totals of the months asked (findCustomerStatementTotalByDate(customerId,
     * startDate, endDate, currency)): its statement of them (getCustomerStatementByDate) in each
     * currency of its ARs and CMs, of the currency sent if any, where it has one.
     */
    static List<Object> months(ModuleStore server, String module, List<Object> store, Method method, Object[] args, String user) throws Exception {
        List<Object> currencies = new ArrayList<Object>();
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> ar = store.get(i).getClass().getSimpleName().equals("AccountsReceivableVO") ? Beans.values(store.get(i)) : null;
            Object currency = ar == null ? null : ar.get("currency");
            if (ar == null || !String.valueOf(args[0]).equals(ar.get("customerId")) || Beans.blank(currency) || currencies.contains(currency)
                || !(Beans.blank(args[3]) || args[3].equals(currency))) {
                continue;
            }
            currencies.add(currency);
            Object month = server.invoke(new ServerAction(module, "getCustomerStatementByDate", new Object[] {args[0], args[1], args[2], currency}, method.getParameterTypes()), user);
            if (month != null) {
                rows.add(month);
            }
        }
        return rows;
    }

    /**
     * An address's balances (getCVAddressTotalInfo(id); info, built from the address, in its
     * currency): the total due of its customer's aging rows (findCustomerStatementsTotal) as its
     * AR balance and all but their current as its AR past due, its vendor's (findVendorStatementsTotal)
     * likewise as its AP ones, and the totals of its SOs and POs of the last 12 months (MonthSums).
     */
    static Object address(List<Object> store, Object info, Object[] args) throws Exception {
        if (info == null) {
            return null;
        }
        // the address's currency, as its statements name it
        Map<String, Object> address = TaxAndMarginRows.address(store, args[0]);
        if (address != null) {
            Rows.set(info, "currency", address.get("currency"));
        }
        Object currency = Beans.values(info).get("currency");
        Object[][] sides = {{"AR", "findCustomerStatementsTotal", new Object[] {args[0], "CUSTOMER", null, currency}, new Class[] {String.class, String.class, Date.class, String.class}},
            {"AP", "findVendorStatementsTotal", new Object[] {args[0], currency}, new Class[] {String.class, String.class}}};
        for (int s = 0; s < sides.length; s++) {
            BigDecimal[] due = {BigDecimal.ZERO, BigDecimal.ZERO};
            for (Object row : answer(store, ModuleStore.findMethod(AccountingServerActionManager.class, (String) sides[s][1], (Class[]) sides[s][3]), (Object[]) sides[s][2])) {
                Map<String, Object> values = Beans.values(row);
                due[0] = due[0].add((BigDecimal) values.get("totalBalance"));
                due[1] = due[1].add(((BigDecimal) values.get("totalBalance")).subtract((BigDecimal) values.get("current")));
            }
            Rows.set(info, sides[s][0] + "CurrentBalance", due[0]);
            Rows.set(info, sides[s][0] + "PaseDueBalance", due[1]);
        }
        Rows.set(info, "ARSalesOrder12Months", MonthSums.twelveMonths(store, "SalesOrderVO", "customerId", args[0], currency));
        Rows.set(info, "APPurchaseOrder12Months", MonthSums.twelveMonths(store, "PurchaseOrderVO", "vendorId", args[0], currency));
        return info;
    }

    /**
     * Whether the ID is one of those sent (all is where none is sent and empty counts as all).
     */
    private static boolean among(Object id, String[] ids, boolean all) {
        boolean any = false;
        for (int i = 0; ids != null && i < ids.length; i++) {
            if (!Beans.blank(ids[i])) {
                any = true;
                if (ids[i].trim().equals(id)) {
                    return true;
                }
            }
        }
        return all && !any;
    }

    private static void add(Object row, String name, BigDecimal amount) {
        Object now = Beans.values(row).get(name);
        Rows.set(row, name, (now instanceof BigDecimal ? (BigDecimal) now : BigDecimal.ZERO).add(amount));
    }
}
