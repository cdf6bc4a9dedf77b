// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.AccountingTotalMoneyResult;
import bb.common.AccountsPayableVO;
import bb.common.CompanyVO;
import bb.common.CurrencyVO;
import bb.common.GLByDateTotalResult;
import bb.common.ServerAction;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the totals bar of a list by date. A
 * find<X>TotalMoney<Rest> call (findAPTotalMoneyByDate, findARTotalMoneyByDate,
 * findDMTotalMoneyByDate, findEPTotalMoneyByDate), and a getTotal<X>Result call as
 * find<X>TotalMoneyItems (getTotalPOReceiverResult), answers one AccountingTotalMoneyResult (or
 * its list's element, a TotalByDateResult) for each currency of the records of X (the class that
 * the manager's find<X>ByPk answers: an AP's AccountsPayableVO; else whose name ends X: a
 * ReceiverVO; else that of a find...ByPk whose key its list's rows hold: for SalesTax, an AR's
 * AccountsReceivableVO by the invoiceNumber of findSalesTaxByDate's rows) whose items its list lists, with their subtotal, discount, tax, freight and
 * grand total summed, as their screens show them (an AP's apNet, apDiscount, apTax, apFreight and
 * apTotal; an AR's subUnitTotal, subDiscountTotal, taxTotal, freightTotal and grandTotal; a
 * receiver's subTotal, totalTax and grantTotal); a
 * record without a currency is in the company's. Its list is the paged finder of the same class
 * named find<X><Rest> (findApByDate), else of a name that the kind sent first (CM) is a word of
 * (findCMItemByDate), else that ends in <Rest> and takes the most of its parameters
 * (findInvoiceByDate); it is sent the call's arguments of the same names (the case aside, a range's
 * ends by their side: from for fromDate; findCMItemByDate's dateType flag the choice that
 * findARTotalMoneyByDate's dateTypeName names: DateRanges.choice), so the totals are those of the rows listed. A
 * get<X>Total call of such a list's rows (getAllPurchaseOrderStatisticsTotal, getArPaymentByDateTotal), and a
 * get<X>TotalAmount<Rest> call (getArCommissionTotalAmountByDate), sums, by currency, the
 * rows themselves that find<X> (find<X><Rest>) lists with its arguments (findAllPurchaseOrderStatistics: each PO's
 * grantTotal, totalTax and totalFreight; findArPaymentByDate: each payment's amount; findArCommissionByDate: each AR's
 * totals and commission). A find<X>TotalByDateResults call of an order's items
 * (findSoTotalByDateResults: findSalesOrderItemsByDate's, findQuoteTotalByDateResults:
 * findQuoteItemByDate's, findPoTotalByDateResults: findPurchaseOrderItemByDate's), and that of a
 * PO's open or past-due items (getOpenPurchaseOrderItemByShipViaTotal:
 * findOpenPurchaseOrderItemByShipVia's), sums, by currency (the row's, else its order's), the
 * stored items of the rows that its list lists sent its arguments in their places (each item
 * whose key's fields a row holds under names that abbreviate them: an SO item row's soNumber and
 * soItemNumber, a PO item row's poNumber and poItemNumber): their extended prices (subTotal; a PO
 * item's apNet), discounts, tax and totals (grandTotal) as OrderTotals keeps them, the share of
 * its extended price that its row's (for a PO item, the item's own received)
 * quantity shipped makes (totalRecOrShip) and the share left to ship (totalOpen, MonthSums.left).
 * A get<X>TotalMoney<Rest> call of a customer's AR list
 * (getPastDueARsTotalMoneyByVendor, getOpenARsTotalMoneyByVendor) sums, by currency, the rows that
 * the finder named find<X><Rest>... lists (findPastDueARsByVendor, findOpenARsByVendorId), sent the
 * call's arguments in turn, its first index 0 and page size -1: their paid, amount due and totals;
 * the AP lists' (getAPOpenByVendorIdTotal, getAPDueTotal, getAPTotal, getDMTotal, getEPTotal: AP_LISTS) likewise those of
 * the stored APs that findOpenAPsByVendorId, findPastdueAPsByVendorId, findAP, findDM and findEP list (their rows
 * hold no AP's total). A CM's or DM's amounts (its number's prefix) count against the ARs' and APs'
 * totals, as the address's balance takes them (VendorStatements), except in a total of that kind
 * (findDMTotalMoneyByDate, getDMTotal, findARTotalMoneyByDate's docType CM). The totals of the
 * shippers without invoice, of the receivers without AP and of the RMA receivers without CM
 * (getShipperWithOutArTotals, getReceiverWithOutApTotals, getRMAReceiverWithoutCMListResultsTotal)
 * are, for a CurrencyVO of each currency, the grand totals summed of the stored shippers (arTotal),
 * receivers (grantTotal) and RMA receivers (cmTotal) of the rows that findShipperWithOutInvoice,
 * findReceiverWithOutAP and findRMAReceiverWithoutCMListResults list with the same arguments.
 * The GL by-date totals (getGeneralLedgerTotalByDate) are the debits and credits of the lines
 * that findGeneralLedgerByDate lists with the same arguments, with the balances before and after
 * them (ledger).
 */
class Totals {

    // a total, the record's amounts that it sums (the first that the record has: an AR's, an AP's, a receiver's; an AR payment row's amount,
    // a commission row's totals and totalCommission)
    private static final String[][] SUMS = {
        {"unitTotal", "subUnitTotal", "apNet"},
        {"totalNet", "subNetTotal", "apNet"},
        {"subNetTotal", "subNetTotal", "apNet"},
        {"subTotal", "subTotal", "subUnitTotal", "apNet"},
        {"discountTotal", "subDiscountTotal", "apDiscount"},
        {"totalTax", "taxTotal", "apTax", "totalTax"},
        {"freightTotal", "freightTotal", "apFreight"},
        {"totalFreight", "totalFreight", "apFreight"},
        {"grandTotal", "grandTotal", "apTotal", "arTotal", "cmTotal", "grantTotal"},
        {"totalDiscount", "totalDiscount", "apDiscount"},
        {"totalRecOrShip", "totalRecOrShip"},
        {"totalOpen", "totalOpen"},
        {"totalPaid", "paid", "apPaidRcv"},
        {"amountDue", "amountDue", "due"},
        {"amount", "amount"},
        {"netTotal", "subNetTotal"},
        {"taxTotal", "taxTotal"},
        {"commissionTotal", "totalCommission"},
    };

    // an AP list's totals call, its list (whose rows, AccountsPayableInfoVO, hold no AP's total: the stored APs that they list are summed)
    private static final String[][] AP_LISTS = {{"getAPOpenByVendorIdTotal", "findOpenAPsByVendorId"}, {"getAPDueTotal", "findPastdueAPsByVendorId"}, {"getAPTotal", "findAP"}, {"getDMTotal", "findDM"}, {"getEPTotal", "findEP"}};

    // the number prefixes of the records that count against the totals (a CM's, a DM's), as a payment run takes them (PaymentRuns)
    static final String[] AGAINST = {"CM", "DM"};

    // an order item's amounts (OrderTotals': an SO item's, a quote item's, a PO item's), under the totals' names
    private static final String[][] ITEM_SUMS = {
        {"subTotal", "extendPrice", "apNet"},
        {"totalDiscount", "accountReceivableDiscount", "itemTotalDiscount"},
        {"totalTax", "accountReceivableTax", "itemTotalTax"},
        {"grandTotal", "arTotal", "accountReceivableTotal", "apTotal"},
    };

    /**
     * Whether the call is such a totals call, with a list and a record class.
     */
    static boolean named(Method method, Object[] args) {
        return list(method, args) != null && record(method) != null;
    }

    /**
     * The totals by currency of the records that the call's list lists (see the class comment).
     */
    static Object answer(ModuleStore server, List<Object> store, String module, Method method, Object[] args, String user) throws Exception {
        Method list = list(method, args);
        Class record = record(method);
        Object listed = server.invoke(new ServerAction(module, list.getName(), arguments(method, args, list), list.getParameterTypes()), user);
        return byCurrency(store, stored(store, record, (Collection) listed), ModuleStore.elementType(method), kind(method, args));
    }

    /**
     * The stored records of the class whose key a listed row holds.
     */
    private static List<Object> stored(List<Object> store, Class record, Collection listed) {
        String key = ModuleStore.namedKey(record);
        List<Object> records = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> values = store.get(i).getClass() == record ? Beans.values(store.get(i)) : null;
            if (values != null && holds(listed, key, values.get(key))) {
                records.add(store.get(i));
            }
        }
        return records;
    }

    /**
     * The totals by currency of the rows that the get<X>Total (get<X>TotalAmount<Rest>) call's
     * find<X> (find<X><Rest>) lists with its arguments (see the class comment).
     */
    static List<Object> listed(ModuleStore server, List<Object> store, String module, Method method, Object[] args, String user) throws Exception {
        Method list = ModuleStore.findMethod(method.getDeclaringClass(), method.getName().replaceFirst("^get(\\w+?)Total(Amount)?(\\w*)$", "find$1$3"), null);
        Object listed = server.invoke(new ServerAction(module, list.getName(), arguments(method, args, list), list.getParameterTypes()), user);
        return byCurrency(store, new ArrayList<Object>((Collection) listed), ModuleStore.elementType(method), null);
    }

    /**
     * The GL by-date totals (getGeneralLedgerTotalByDate): the debits and credits summed of the
     * lines that findGeneralLedgerByDate lists with its arguments, as its search sends them (orderBy
     * 1); the balance of the lines that it lists up to the day before the range's first as the
     * starting balance, and that balance with the range's lines as the ending one, each on its
     * side (the debits less the credits a debit, else a credit).
     */
    static GLByDateTotalResult ledger(ModuleStore server, String module, Method method, Object[] args, String user) throws Exception {
        Method list = ModuleStore.findMethod(method.getDeclaringClass(), "findGeneralLedgerByDate", null);
        // its companyUnit, accountNumber, languageCode, fromDate, toDate, ..., orderBy, checkNumber
        Object[] sent = arguments(method, args, list);
        sent[8] = Integer.valueOf(1);
        List range = new ArrayList<Object>((Collection) server.invoke(new ServerAction(module, list.getName(), sent, list.getParameterTypes()), user));
        List before = new ArrayList<Object>();
        if (sent[3] != null) {
            // the lines before the range: up to the day before its first
            Calendar day = Calendar.getInstance();
            day.setTime((Date) sent[3]);
            day.add(Calendar.DATE, -1);
            sent[3] = null;
            sent[4] = day.getTime();
            before.addAll((Collection) server.invoke(new ServerAction(module, list.getName(), sent, list.getParameterTypes()), user));
        }
        GLByDateTotalResult result = new GLByDateTotalResult();
        BigDecimal debits = Pickings.total(range, "debit");
        BigDecimal credits = Pickings.total(range, "credit");
        Rows.set(result, "totalDebit", debits);
        Rows.set(result, "totalCredit", credits);
        BigDecimal start = Pickings.total(before, "debit").subtract(Pickings.total(before, "credit"));
        BigDecimal end = start.add(debits).subtract(credits);
        Rows.set(result, "startingBalanceDebit", start.max(BigDecimal.ZERO));
        Rows.set(result, "startingBalanceCredit", start.negate().max(BigDecimal.ZERO));
        Rows.set(result, "endingBalanceDebit", end.max(BigDecimal.ZERO));
        Rows.set(result, "endingBalanceCredit", end.negate().max(BigDecimal.ZERO));
        return result;
    }

    /**
     * The grand totals by currency of the stored records of the class whose key a row holds, of
     * the rows that the list named lists with the call's arguments (see the class comment).
     */
    static Map<CurrencyVO, BigDecimal> without(ModuleStore server, List<Object> store, String module, Method method, Object[] args, String name, Class record, String user) throws Exception {
        Method list = ModuleStore.findMethod(method.getDeclaringClass(), name, null);
        Object listed = server.invoke(new ServerAction(module, list.getName(), arguments(method, args, list), list.getParameterTypes()), user);
        Map<CurrencyVO, BigDecimal> totals = new LinkedHashMap<CurrencyVO, BigDecimal>();
        for (Object total : byCurrency(store, stored(store, record, (Collection) listed), null, null)) {
            CurrencyVO currency = new CurrencyVO();
            currency.setCurrency(((AccountingTotalMoneyResult) total).getCurrency());
            totals.put(currency, ((AccountingTotalMoneyResult) total).getGrandTotal());
        }
        return totals;
    }

    /**
     * The totals by currency of the stored items of the rows that the find<X>TotalByDateResults
     * call's list (the paged finder of that name that takes its parameters) lists with its
     * arguments in their places (see the class comment).
     */
    static List<Object> items(ModuleStore server, List<Object> store, String module, Method method, Object[] args, String list, String user) throws Exception {
        Class[] types = Arrays.copyOf(method.getParameterTypes(), args.length + 2);
        types[args.length] = int.class;
        types[args.length + 1] = int.class;
        // the call's arguments in their places (getPastDuePurchaseOrderItemByShipViaTotal's shipViaCode the vendor ID that its list's vendorId takes), its first index 0 and page size -1
        Object[] sent = Arrays.copyOf(args, args.length + 2);
        sent[args.length] = Integer.valueOf(0);
        sent[args.length + 1] = Integer.valueOf(-1);
        Collection listed = (Collection) server.invoke(new ServerAction(module, list, sent, types), user);
        List<Object> records = Rows.withNested(store);
        List<Object> totals = new ArrayList<Object>();
        for (Iterator it = listed == null ? null : listed.iterator(); it != null && it.hasNext();) {
            Map<String, Object> row = Beans.values(it.next());
            Object item = null;
            for (int i = 0; item == null && i < records.size(); i++) {
                Object pk = Beans.values(records.get(i)).get("pk");
                boolean priced = Beans.values(records.get(i)).containsKey("extendPrice") || Beans.values(records.get(i)).containsKey("apNet");
                item = Beans.isKey(pk) && priced && keyed(row, Beans.fields(pk)) ? records.get(i) : null;
            }
            if (item == null) {
                continue;
            }
            // its fields: an SO item's accountReceivableTax has no getter
            Map<String, Object> values = Beans.fields(item);
            Object total = Beans.newInstance(ModuleStore.elementType(method));
            // the row's currency, else its order's (a PO's open item row has none)
            Object order = row.get("currency") != null ? null : RowNames.holder(item, store);
            Beans.set(total, "currency", order != null ? Beans.values(order).get("currency") : row.get("currency"));
            for (int s = 0; s < ITEM_SUMS.length; s++) {
                for (int c = 1; c < ITEM_SUMS[s].length; c++) {
                    if (values.get(ITEM_SUMS[s][c]) instanceof BigDecimal) {
                        Beans.set(total, ITEM_SUMS[s][0], values.get(ITEM_SUMS[s][c]));
                    }
                }
            }
            // its extended price, as summed (a PO item's apNet)
            BigDecimal extended = MonthSums.amount(Beans.values(total).get("subTotal"));
            // a PO item's row aside (orderQty, poQty), the item's own quantities ordered and received
            BigDecimal ordered = MonthSums.amount(row.containsKey("orderedQty") ? row.get("orderedQty") : values.get("quantityOrdered"));
            BigDecimal shipped = MonthSums.amount(row.containsKey("shippedQty") ? row.get("shippedQty") : values.get("quantityReceived"));
            Beans.set(total, "totalRecOrShip", ordered.signum() == 0 ? BigDecimal.ZERO : extended.multiply(shipped).divide(ordered, 2, BigDecimal.ROUND_HALF_UP));
            Beans.set(total, "totalOpen", extended.multiply(MonthSums.left(item)).setScale(2, BigDecimal.ROUND_HALF_UP));
            totals.add(total);
        }
        return byCurrency(store, totals, ModuleStore.elementType(method), null);
    }

    /**
     * Whether the row holds each of the key's fields under a name that abbreviates the field's
     * (soNumber, soItemNumber: salesOrderNumber, salesOrderItemNumber).
     */
    private static boolean keyed(Map<String, Object> row, Map<String, Object> key) {
        for (Iterator<Map.Entry<String, Object>> it = key.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Object> field = it.next();
            boolean held = false;
            for (Iterator<Map.Entry<String, Object>> r = row.entrySet().iterator(); !held && field.getValue() != null && r.hasNext();) {
                Map.Entry<String, Object> e = r.next();
                held = RowNames.abbreviates(e.getKey(), field.getKey()) && field.getValue().equals(e.getValue());
            }
            if (!held) {
                return false;
            }
        }
        return !key.isEmpty();
    }

    /**
     * The totals by currency of the rows that the get<X>TotalMoney<Rest> call's find<X><Rest>...
     * lists with its arguments, of the APs that an AP list's lists (see the class comment).
     */
    static List<Object> byVendor(ModuleStore server, List<Object> store, String module, Method method, Object[] args, String user) throws Exception {
        String name = method.getName().replaceFirst("^get(\\w+)TotalMoney(\\w+)$", "find$1$2\\\\w*");
        Class record = null;
        for (int i = 0; i < AP_LISTS.length; i++) {
            record = AP_LISTS[i][0].equals(method.getName()) ? AccountsPayableVO.class : record;
            name = AP_LISTS[i][0].equals(method.getName()) ? AP_LISTS[i][1] : name;
        }
        Method[] methods = method.getDeclaringClass().getMethods();
        Method list = null;
        for (int i = 0; i < methods.length; i++) {
            list = methods[i].getName().matches(name) && Collection.class.isAssignableFrom(methods[i].getReturnType()) ? methods[i] : list;
        }
        Class[] types = list.getParameterTypes();
        Object[] sent = new Object[types.length];
        for (int i = 0, a = 0; i < types.length; i++) {
            // its first index 0 and page size -1 (every row), its other parameters the call's arguments
            sent[i] = types[i] != int.class ? args[a++] : Integer.valueOf(i > 0 && types[i - 1] == int.class ? -1 : 0);
        }
        Object listed = server.invoke(new ServerAction(module, list.getName(), sent, types), user);
        return byCurrency(store, record == null ? new ArrayList<Object>((Collection) listed) : stored(store, record, (Collection) listed), ModuleStore.elementType(method), kind(method, args));
    }

    /**
     * The kind of record that the call totals: its name's (DM of findDMTotalMoneyByDate, OpenARs of
     * getOpenARsTotalMoneyByVendor), else the docType sent (findARTotalMoneyByDate's CM).
     */
    private static String kind(Method method, Object[] args) {
        Parameter[] own = method.getParameters();
        for (int i = 0; i < own.length && i < args.length; i++) {
            if (own[i].getName().equals("docType") && args[i] instanceof String && !"".equals(args[i])) {
                return (String) args[i];
            }
        }
        return name(method).replaceFirst("^(find|get)", "").replaceFirst("Total.*$", "");
    }

    /**
     * An AccountingTotalMoneyResult (else a row of the class given) for each currency of the
     * records, their amounts summed, a CM's or DM's against them except in a total of that kind
     * (see the class comment).
     */
    static List<Object> byCurrency(List<Object> store, List<Object> records, Class row, String kind) {
        Map<String, Object> totals = new LinkedHashMap<String, Object>();
        String company = "";
        for (int i = 0; i < store.size(); i++) {
            company = store.get(i) instanceof CompanyVO && ((CompanyVO) store.get(i)).getCurrency() != null ? ((CompanyVO) store.get(i)).getCurrency() : company;
        }
        for (int i = 0; i < records.size(); i++) {
            Map<String, Object> values = Beans.values(records.get(i));
            String currency = values.get("currency") instanceof String && !"".equals(values.get("currency")) ? (String) values.get("currency") : company;
            if (!totals.containsKey(currency)) {
                // of the list's element class (getTotalPOReceiverResult: TotalByDateResult)
                Object total = Beans.newInstance(row != null ? row : AccountingTotalMoneyResult.class);
                Beans.set(total, "currency", currency);
                for (int s = 0; s < SUMS.length; s++) {
                    Beans.set(total, SUMS[s][0], BigDecimal.ZERO);
                }
                totals.put(currency, total);
            }
            Map<String, Object> sums = Beans.values(totals.get(currency));
            String number = number(values);
            boolean against = false;
            for (int a = 0; a < AGAINST.length; a++) {
                against = against || number.startsWith(AGAINST[a]) && !AGAINST[a].equals(kind);
            }
            for (int s = 0; s < SUMS.length; s++) {
                int c = 1;
                while (c < SUMS[s].length - 1 && !values.containsKey(SUMS[s][c])) {
                    c++;
                }
                Object amount = values.get(SUMS[s][c]);
                if (amount instanceof BigDecimal && sums.get(SUMS[s][0]) instanceof BigDecimal) {
                    Beans.set(totals.get(currency), SUMS[s][0], ((BigDecimal) sums.get(SUMS[s][0])).add(against ? ((BigDecimal) amount).negate() : (BigDecimal) amount));
                }
            }
        }
        return new ArrayList<Object>(totals.values());
    }

    /**
     * The AP's or AR's number (apNumber, invoiceNumber) of the values of a row or record.
     */
    static String number(Map<String, Object> values) {
        return String.valueOf(values.containsKey("apNumber") ? values.get("apNumber") : values.get("invoiceNumber"));
    }

    /**
     * Whether a listed row holds the record's key under its name (an AP item row's apNumber).
     */
    private static boolean holds(Collection listed, String key, Object value) {
        for (Iterator it = listed == null || value == null || "".equals(value) ? null : listed.iterator(); it != null && it.hasNext();) {
            if (value.equals(Beans.values(it.next()).get(key))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The list of a find<X>TotalMoney<Rest> call that answers an object or a collection (see the
     * class comment); else null.
     */
    private static Method list(Method method, Object[] args) {
        String[] parts = name(method).split("TotalMoney", -1);
        if (parts.length != 2 || !parts[0].matches("find[A-Z]\\w*")
            || method.getReturnType() != Object.class && !Collection.class.isAssignableFrom(method.getReturnType())) {
            return null;
        }
        String kind = args.length > 0 && args[0] instanceof String && ((String) args[0]).matches("[A-Z]{2,4}") ? (String) args[0] : null;
        Method found = null;
        int best = -1;
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            String name = methods[i].getName();
            if (!name.startsWith("find") || !name.endsWith(parts[1]) || name.contains("TotalMoney") || !paged(methods[i])
                || !Collection.class.isAssignableFrom(methods[i].getReturnType())) {
                continue;
            }
            int score = name.equalsIgnoreCase(parts[0] + parts[1]) ? 1000 : 0;
            score += kind != null && Arrays.asList(name.split("(?<=[a-z])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])")).contains(kind) ? 100 : 0;
            Object[] taken = arguments(method, args, methods[i]);
            for (int t = 0; t < taken.length - 2; t++) {
                score += taken[t] != null ? 1 : 0;
            }
            if (score > Math.max(0, best)) {
                found = methods[i];
                best = score;
            }
        }
        return found;
    }

    /**
     * The record class that the manager's find<X>ByPk answers (findAPByPk: AccountsPayableVO; for
     * findARsTotalMoneyByDate, findARByPk's); else null.
     */
    private static Class record(Method method) {
        String kind = name(method).replaceFirst("^find", "").replaceFirst("TotalMoney.*$", "");
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            String name = methods[i].getName();
            if ((name.equals("find" + kind + "ByPk") || name.equals("find" + kind.replaceFirst("s$", "") + "ByPk"))
                && ModuleStore.isRecord(methods[i].getReturnType())) {
                return methods[i].getReturnType();
            }
        }
        // else a record class whose name ends the kind (POReceiver: ReceiverVO)
        for (int i = 0; i < methods.length; i++) {
            if (ModuleStore.isRecord(methods[i].getReturnType()) && kind.endsWith(methods[i].getReturnType().getSimpleName().replaceFirst("VO$", ""))) {
                return methods[i].getReturnType();
            }
        }
        // else the record of a find...ByPk whose key the list's rows hold (SalesTax: the ARs of the invoiceNumber of findSalesTaxByDate's rows)
        Method list = list(method, new Object[0]);
        Class row = list == null ? null : ModuleStore.elementType(list);
        for (int i = 0; row != null && i < methods.length; i++) {
            if (methods[i].getName().matches("find\\w*ByPk") && ModuleStore.isRecord(methods[i].getReturnType())
                && Beans.getters(row).containsKey(ModuleStore.namedKey(methods[i].getReturnType()))) {
                return methods[i].getReturnType();
            }
        }
        return null;
    }

    /**
     * The call's name as a find<X>TotalMoney<Rest> call's: getTotal<X>Result's, find<X>TotalMoneyItems
     * (getTotalPOReceiverResult: the totals of findPOReceiverItems).
     */
    private static String name(Method method) {
        return method.getName().replaceFirst("^getTotal([A-Z]\\w*)Result$", "find$1TotalMoneyItems");
    }

    /**
     * The arguments that the list takes for the call's: each of its parameters the call's argument
     * of the same name, else of that name in another case (customerID, customerId), else of the
     * same end of a range (fromDate, from), of a type that it takes (the first, a call's one
     * argument of whatever name: findARsTotalMoneyByCustomerId's input), a date choice's flag the one
     * that the date type's name sent names (DateRanges.choice); its first index 0 and page
     * size -1 (every row); else none.
     */
    private static Object[] arguments(Method method, Object[] args, Method list) {
        Parameter[] own = method.getParameters();
        Parameter[] taken = list.getParameters();
        Object[] result = new Object[taken.length];
        for (int j = 0; j < taken.length - 2; j++) {
            for (int pass = 0; pass < 4 && result[j] == null; pass++) {
                for (int i = 0; i < own.length && i < args.length && result[j] == null; i++) {
                    String a = own[i].getName();
                    String b = taken[j].getName();
                    // a call of one argument (findARsTotalMoneyByCustomerId(input)) gives it to the list's first parameter
                    boolean same = pass == 0 ? a.equals(b) : pass == 1 ? a.equalsIgnoreCase(b) : pass == 3 ? own.length == 1 && j == 0
                                   : Date.class.isAssignableFrom(own[i].getType()) && end(a) != 0 && end(a) == end(b);
                    if (same && Beans.wrap(taken[j].getType()).isAssignableFrom(Beans.wrap(own[i].getType()))) {
                        result[j] = args[i];
                    }
                }
            }
            // a date choice that the list takes as a flag, of the date type's name sent (findCMItemByDate's dateType: CM DATE true, DUEDATE false)
            for (int i = 0; i < own.length && i < args.length && result[j] == null && taken[j].getType() == boolean.class; i++) {
                result[j] = own[i].getName().startsWith(taken[j].getName()) && args[i] instanceof String ? DateRanges.choice(list.getName(), (String) args[i]) : null;
            }
        }
        result[taken.length - 2] = Integer.valueOf(0);
        result[taken.length - 1] = Integer.valueOf(-1);
        return result;
    }

    /**
     * Which end of a range the name is: 1 for a start (from, fromDate, startDate), 2 for an end
     * (to, toDate, endDate), else 0.
     */
    private static int end(String name) {
        String n = name.toLowerCase();
        return n.matches("(from|start)(date)?|date(from|start)") ? 1 : n.matches("(to|end)(date)?|date(to|end)") ? 2 : 0;
    }

    private static boolean paged(Method method) {
        Class[] p = method.getParameterTypes();
        return p.length >= 2 && p[p.length - 2] == int.class && p[p.length - 1] == int.class;
    }
}
