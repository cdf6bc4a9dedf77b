// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Util;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the AR/AP look-ups that answer their own
 * shapes. AR and AP by tracking or vendor invoice (findAPAR(key)) answers a map of the ARs whose
 * tracking is the key ("AR": AccountsReceivableInfoVO rows) and the APs whose vendor invoice or
 * tracking is it ("AP": AccountsPayableInfoVO rows), with each list's totals by currency
 * ("ARTotal", "APTotal", as Totals sums them). The address account info
 * (findAddressAccountInfo(iD, fromDate, toDate, ...)) answers a row for each customer or vendor
 * (that of the ID sent, else each) and currency of the stored ARs and APs: its AR figures from its
 * ARs' grand totals less its CMs' (invoice numbers CM...) by their invoice date (else their add), less what was paid
 * of them by their date paid; its AP figures the same from its APs' totals less its DMs' (DM...),
 * PAs left out; the start balance what those came to before the first day, the amount (and
 * original amount) what they came to in the span, the end balance the two together.
 */
class ArApFinders {

    // the record class, its address, number, total and date of the side of a row, the number prefix that counts against it
    private static final String[][] SIDES = {{"AccountsReceivableVO", "customerId", "invoiceNumber", "grandTotal", "dateInvoiced", "CM", "ar"},
        {"AccountsPayableVO", "vendorId", "apNumber", "apTotal", "apDate", "DM", "ap"}};

    /**
     * The answer of findAPAR or findAddressAccountInfo (see the class comment), else null.
     */
    static Object answer(List<Object> store, Method method, Object[] args) throws Exception {
        if (method.getName().equals("findAPAR")) {
            Map<String, Object> map = new HashMap<String, Object>();
            String key = args[0] == null ? "" : (String) args[0];
            for (int s = 0; s < SIDES.length; s++) {
                List<Object> records = new ArrayList<Object>();
                List<Object> rows = new ArrayList<Object>();
                for (int i = 0; !key.isEmpty() && i < store.size(); i++) {
                    Map<String, Object> values = store.get(i).getClass().getSimpleName().equals(SIDES[s][0]) ? Beans.values(store.get(i)) : null;
                    if (values != null && (key.equals(values.get("tracking")) || s == 1 && key.equals(values.get("vendorInvoice")))) {
                        records.add(store.get(i));
                        rows.add(Rows.build(Class.forName("bb.common." + SIDES[s][0].replace("VO", "InfoVO")), store.get(i), store, 0));
                    }
                }
                map.put(s == 0 ? "AR" : "AP", rows);
                map.put(s == 0 ? "ARTotal" : "APTotal", Totals.byCurrency(store, records, null, null));
            }
            return map;
        }
        if (!method.getName().equals("findAddressAccountInfo")) {
            return null;
        }
        String id = (String) args[0];
        Date from = args[1] == null ? null : BB2Util.getDateWithMinTime((Date) args[1]);
        Date to = args[2] == null ? null : BB2Util.getDateWithMaxTime((Date) args[2]);
        Map<String, Object> rows = new LinkedHashMap<String, Object>();
        for (int i = 0; i < store.size(); i++) {
            for (int s = 0; s < SIDES.length; s++) {
                Map<String, Object> values = store.get(i).getClass().getSimpleName().equals(SIDES[s][0]) ? Beans.values(store.get(i)) : null;
                Object address = values == null ? null : values.get(SIDES[s][1]);
                String number = values == null ? "" : String.valueOf(values.get(SIDES[s][2]));
                if (Beans.blank(address) || !Beans.blank(id) && !id.equals(address) || number.startsWith("PA")) {
                    continue;
                }
                Object row = rows.get(address + " " + values.get("currency"));
                if (row == null) {
                    row = Beans.newInstance(ModuleStore.elementType(method));
                    for (Map.Entry<String, Object> e : Beans.values(row).entrySet()) {
                        Rows.set(row, e.getKey(), e.getKey().matches("ar\\w*|ap\\w*|exchange") ? BigDecimal.ZERO : e.getValue());
                    }
                    Rows.set(row, "id", address);
                    Rows.set(row, "currency", values.get("currency"));
                    Rows.set(row, "exchange", values.get("exchange"));
                    for (int a = 0; a < store.size(); a++) {
                        Map<String, Object> named = store.get(a).getClass().getSimpleName().equals("CustomerVendorAddressVO") ? Beans.values(store.get(a)) : null;
                        Rows.set(row, "name", named != null && address.equals(named.get("id")) ? named.get("name") : Beans.values(row).get("name"));
                    }
                    rows.put(address + " " + values.get("currency"), row);
                }
                BigDecimal total = values.get(SIDES[s][3]) instanceof BigDecimal ? (BigDecimal) values.get(SIDES[s][3]) : BigDecimal.ZERO;
                BigDecimal paid = values.get("paid") instanceof BigDecimal ? (BigDecimal) values.get("paid") : BigDecimal.ZERO;
                add(row, SIDES[s][6], (Date) (values.get(SIDES[s][4]) != null ? values.get(SIDES[s][4]) : values.get("adate")), number.startsWith(SIDES[s][5]) ? total.negate() : total, from, to);
                add(row, SIDES[s][6], (Date) values.get("datePaid"), number.startsWith(SIDES[s][5]) ? paid : paid.negate(), from, to);
            }
        }
        List<Object> listed = new ArrayList<Object>(rows.values());
        int first = Math.max(0, Math.min(listed.size(), ((Integer) args[4]).intValue()));
        int count = ((Integer) args[5]).intValue();
        Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
        result.addAll(listed.subList(first, count < 0 ? listed.size() : (int) Math.min(listed.size(), (long) first + count)));
        return result;
    }

    /**
     * Adds the amount dated so to the row's side (ar, ap): to its start balance where that is
     * before the first day, to its amounts where it lies in the span, and to its end balance
     * unless it is after the last day.
     */
    private static void add(Object row, String side, Date date, BigDecimal amount, Date from, Date to) {
        Map<String, Object> values = Beans.values(row);
        if (amount.signum() == 0 || date != null && to != null && date.after(to)) {
            return;
        }
        String[] sums = date != null && from != null && date.before(from) ? new String[] {"StartBalance"} : new String[] {"Amount", "OriginalAmount"};
        for (int i = 0; i < sums.length; i++) {
            Rows.set(row, side + sums[i], ((BigDecimal) values.get(side + sums[i])).add(amount));
        }
        Rows.set(row, side + "EndBalance", ((BigDecimal) values.get(side + "EndBalance")).add(amount));
    }
}
