// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the AR audit, the zip-code tax lists and
 * the 12-month margins. getARAuditListResults(numbers, currency) answers a row for each stored AR
 * of those numbers (in the currency sent; any where it is empty or the AR has none): its number
 * (arNumber), customer (custID), currency, exchange, net, tax, freight, total, paid, due and
 * status, and its net worked out again from its items (calcNet, the sum of their arNet).
 * findARbyZipcodeTaxList(aRNumber, addressID, zipCode, status, startDate, toDate)
 * (findAPbyZipcodeTaxList) lists one row for each customer (vendor) and currency of the ARs (APs)
 * whose number, customer (vendor) ID and address's zip code begin with those sent, of the status
 * sent (ALL: any) and dated (dateInvoiced, apDate) between the two days: the address's ID, name
 * and zip code, the count of those records (acount) and the sum of their tax (taxTotal, apTax).
 * findSalesOrder12MonthMarginResults and its count list one row for each customer and currency of
 * the sales orders dated in the last 12 months: the sum of their items' quantity ordered times
 * price (totalSales) and times cost (totalCost), the margin and its percent of the sales.
 */
class TaxAndMarginRows {

    /**
     * The rows or their count (see the class comment), else null.
     */
    static Object answer(List<Object> store, Method method, Object[] args) throws Exception {
        String name = method.getName();
        Map<String, Object> rows = new LinkedHashMap<String, Object>();
        if (name.equals("getARAuditListResults")) {
            for (int i = 0; i < store.size(); i++) {
                Map<String, Object> ar = of(store.get(i), "AccountsReceivableVO");
                if (ar != null && ((Collection) args[0]).contains(ar.get("invoiceNumber"))
                    && (Beans.blank(args[1]) || Beans.blank(ar.get("currency")) || args[1].equals(ar.get("currency")))) {
                    BigDecimal calc = BigDecimal.ZERO;
                    for (Object item : (Collection) ar.get("accountsReceivableItems")) {
                        calc = calc.add(amount(Beans.values(item).get("arNet")));
                    }
                    Object row = Beans.newInstance(ModuleStore.elementType(method));
                    String[][] from = {{"arNumber", "invoiceNumber"}, {"custID", "customerId"}, {"currency", "currency"}, {"exchange", "exchange"},
                                       {"arNet", "subNetTotal"}, {"arTax", "taxTotal"}, {"arFreight", "freightTotal"}, {"arTotal", "grandTotal"},
                                       {"arPaid", "paid"}, {"arDue", "amountDue"}, {"status", "status"}};
                    for (int f = 0; f < from.length; f++) {
                        Beans.set(row, from[f][0], ar.get(from[f][1]));
                    }
                    Beans.set(row, "calcNet", calc);
                    rows.put(String.valueOf(i), row);
                }
            }
            return new ArrayList<Object>(rows.values());
        }
        boolean ap = name.equals("findAPbyZipcodeTaxList");
        boolean margins = name.matches("(find|get)SalesOrder12MonthMarginResults(Count)?");
        if (!ap && !name.equals("findARbyZipcodeTaxList") && !margins) {
            return null;
        }
        String[] names = margins ? new String[] {"SalesOrderVO", "salesOrderNumber", "customerId", "salesOrderDate", "customer"}
                         : ap ? new String[] {"AccountsPayableVO", "apNumber", "vendorId", "apDate", "vendor"}
                         : new String[] {"AccountsReceivableVO", "invoiceNumber", "customerId", "dateInvoiced", "customer"};
        Calendar year = Calendar.getInstance();
        year.add(Calendar.MONTH, -12);
        Date from = margins ? year.getTime() : (Date) args[4];
        Date to = margins ? null : (Date) args[5];
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> record = of(store.get(i), names[0]);
            Map<String, Object> address = record == null ? null : address(store, record.get(names[2]));
            String status = margins ? "ALL" : text(args[3]);
            Date date = record == null ? null : (Date) record.get(names[3]);
            if (record == null || !margins && (!text(record.get(names[1])).startsWith(text(args[0])) || !text(record.get(names[2])).startsWith(text(args[1]))
                                               || !text(address == null ? null : address.get("zip")).startsWith(text(args[2])))
                || !status.equals("ALL") && !status.equals("") && !status.equals(record.get("status"))
                || date != null && from != null && DateRanges.day(date).before(DateRanges.day(from)) || date != null && to != null && DateRanges.day(date).after(DateRanges.day(to))) {
                continue;
            }
            String currency = Beans.blank(record.get("currency")) && address != null ? text(address.get("currency")) : text(record.get("currency"));
            String key = record.get(names[2]) + "\t" + currency;
            Object row = rows.get(key);
            if (row == null) {
                row = Beans.newInstance(ModuleStore.elementType(finder(method)));
                Beans.set(row, names[4] + "Id", record.get(names[2]));
                Beans.set(row, names[4] + "Name", address == null ? null : address.get("name"));
                Beans.set(row, "currency", currency);
                Beans.set(row, margins ? "totalSales" : "totaltax", BigDecimal.ZERO);
                Beans.set(row, margins ? "totalCost" : "acount", margins ? (Object) BigDecimal.ZERO : Integer.valueOf(0));
                Beans.set(row, "zipcode", address == null ? null : address.get("zip"));
                rows.put(key, row);
            }
            Map<String, Object> sums = Beans.values(row);
            if (margins) {
                for (Object item : (Collection) record.get("salesOrderItems")) {
                    Map<String, Object> it = Beans.values(item);
                    Beans.set(row, "totalSales", amount(Beans.values(row).get("totalSales")).add(amount(it.get("quantityOrdered")).multiply(amount(it.get("pricePerUnit")))));
                    Beans.set(row, "totalCost", amount(Beans.values(row).get("totalCost")).add(amount(it.get("quantityOrdered")).multiply(amount(it.get("cost")))));
                }
                BigDecimal sales = amount(Beans.values(row).get("totalSales"));
                BigDecimal margin = sales.subtract(amount(Beans.values(row).get("totalCost")));
                Beans.set(row, "totalMargin", margin);
                Beans.set(row, "marginPercent", sales.signum() == 0 ? BigDecimal.ZERO : margin.multiply(new BigDecimal(100)).divide(sales, 2, BigDecimal.ROUND_HALF_UP));
            } else {
                Beans.set(row, "acount", Integer.valueOf(((Integer) sums.get("acount")).intValue() + 1));
                Beans.set(row, "totaltax", amount(sums.get("totaltax")).add(amount(record.get(ap ? "apTax" : "taxTotal"))));
            }
        }
        List<Object> found = new ArrayList<Object>(rows.values());
        if (name.endsWith("Count")) {
            return Integer.valueOf(found.size());
        }
        int first = margins ? Math.max(0, Math.min(found.size(), ((Integer) args[0]).intValue())) : 0;
        int length = margins ? ((Integer) args[1]).intValue() : -1;
        Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
        result.addAll(found.subList(first, length < 0 ? found.size() : (int) Math.min(found.size(), (long) first + length)));
        return result;
    }

    // the count's finder (getSalesOrder12MonthMarginResultsCount: findSalesOrder12MonthMarginResults), whose rows it counts
    private static Method finder(Method method) {
        List<Method> methods = ModuleStore.managerMethods();
        for (int m = 0; m < methods.size(); m++) {
            if (methods.get(m).getName().equals(method.getName().replaceFirst("^get", "find").replaceFirst("Count$", ""))) {
                return methods.get(m);
            }
        }
        return method;
    }

    private static Map<String, Object> of(Object record, String className) {
        return record.getClass().getSimpleName().equals(className) ? Beans.values(record) : null;
    }

    static Map<String, Object> address(List<Object> store, Object id) {
        for (int i = 0; id != null && i < store.size(); i++) {
            Map<String, Object> address = of(store.get(i), "CustomerVendorAddressVO");
            if (address != null && id.equals(address.get("id"))) {
                return address;
            }
        }
        return null;
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString().trim();
    }

    private static BigDecimal amount(Object value) {
        return value instanceof BigDecimal ? (BigDecimal) value : BigDecimal.ZERO;
    }
}
