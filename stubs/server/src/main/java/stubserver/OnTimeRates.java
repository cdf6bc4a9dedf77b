// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Part;
import bb.common.BB2Util;
import bb.common.CompanyVO;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.OntimeDeliveryRateListResult;
import bb.common.OntimeDeliveryRateResult;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderOnTimeResult;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverItemVO;
import bb.common.ReceiverVO;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderOnTimeResult;
import bb.common.SalesOrderVO;
import bb.common.ShipperItemVO;
import bb.common.ShipperVO;
import bb.common.WOReceiverDetail;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;

import java.lang.reflect.Method;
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
 * Stand-in for the application server (another program): the PO on-time delivery rate by vendor
 * (findVendorOnTimeDeliveryRateByVendorId(searchVendorId, from, to, sortField, greaterThanOrEqual,
 * lessThanOrEqual, ...), its count): a row for each vendor (its id and name) whose id begins with
 * the one sent (blank: any) and that received items of its POs, each PO item received counted once
 * (totalItemCount) when a stored receiver of its PO that holds its part was received (its last
 * dateReceived) between from and to, both days included, and counted on time
 * (onTimeDelivedItemCount) when that day is at most greaterThanOrEqual days after its date
 * required and at most lessThanOrEqual days before it; its onTimeDeliveryRate the share of those
 * on time, in percent; the vendor's row as its detail's summary (getVendorOnTimeDeliveryRate,
 * with the vendor's address info); the WO manager's rate by vendor, its count and its detail's
 * summary (vendorId, from, to, delayDays, beforeDays, ...) the same, of the items of the WOs of
 * an outside vendor received (their WO receiver rows' last dateMade); and the PO on-time chart's months
 * (getLast12MonthOntimeDeliveryRate), each the vendor's row over that month, the WO chart's likewise
 * of its WO items; the Detail's item lists, the vendor's PO (WO) items that its rate counts; and the Sales
 * manager's rate by customer, its count, its detail's summary and its chart's months (addressId,
 * from, to, dateType, delayDays, beforeDays, salesman, partNumber, partType, incoterm, ...) the
 * same, of the customers' SO items shipped (a stored shipper of its SO that holds its part: its
 * last dateShipped) against their original ship date ("ORIGINAL SHIP DATE") or ship date, of the
 * salesman, part number, part type and incoterm sent where given, and its detail's items
 * (findSalesOrderItemsByCustomerId, its count) those of the customer that its rate counts. The
 * Purchasing and Sales info centres' on-time boxes (getPurchaseOrderOnTimeResult(),
 * getSalesOrderOnTimeResult()) count, by the same rule, the PO (SO) items due in their periods and
 * those received (shipped) on time (boxes). It computes nothing else.
 */
class OnTimeRates {

    private static final long DAY = 86400000L;

    /**
     * The rows where the call is the PO's or WO's rate by vendor (its count counts them), the vendor's row
     * where it is its detail's summary, the months where it is the PO or WO chart's; else null.
     */
    static Object answer(List<Object> store, Method method, Object[] args) {
        if (method.getName().matches("get(PurchaseOrder|SalesOrder)OnTimeResult") && args.length == 0) {
            // the Purchasing (Sales) info centre's on-time box: the items due in its periods, and those on time
            return boxes(store, method.getName().startsWith("getSales"));
        }
        if (method.getDeclaringClass().getSimpleName().startsWith("WorkOrder") && method.getName().equals("getLast12MonthOntimeDeliveryRate")) {
            // the WO chart's (addressID, overDueDays, advanceDays) as the PO chart's, of its WO items received
            return months(store, new Object[] {args[0], null, args[1], args[2]}, true);
        }
        if (method.getDeclaringClass().getSimpleName().startsWith("WorkOrder") && method.getName().matches("getVendorOnTimeDeliveryRate|findVendorOnTimeDeliveryRateByVendorId")) {
            // the WO manager's (vendorId, from, to, delayDays, beforeDays, ...) as the PO's, of its WO items received
            Object[] sent = new Object[] {args[0], args[1], args[2], null, args[3], args[4]};
            return method.getName().startsWith("get") ? rate(store, sent, true) : rows(store, sent, true);
        }
        if (method.getDeclaringClass().getSimpleName().startsWith("Sales") && method.getName().matches("getCustomerOnTimeDeliveryRate|findCustomerOnTimeDeliveryRateByCustomerId|getLast12MonthOntimeDeliveryRate")) {
            // the Sales manager's (addressId, from, to, dateType, delayDays, beforeDays, salesman, ...) as the PO's, of its SO items shipped
            return method.getName().startsWith("find") ? rows(store, args, false) : method.getName().startsWith("getL") ? months(store, args, false) : rate(store, args, false);
        }
        if (method.getName().equals("getLast12MonthOntimeDeliveryRate") && method.getDeclaringClass().getSimpleName().startsWith("Purchasing")) {
            return months(store, args, false);
        }
        if (method.getName().equals("getVendorOnTimeDeliveryRate") && method.getDeclaringClass().getSimpleName().startsWith("Purchasing")) {
            return rate(store, args, false);
        }
        if (!method.getName().equals("findVendorOnTimeDeliveryRateByVendorId") || !method.getDeclaringClass().getSimpleName().startsWith("Purchasing")) {
            return null;
        }
        return rows(store, args, false);
    }

    /**
     * The PO chart's months (getLast12MonthOntimeDeliveryRate(searchVendorId, sortField,
     * greaterThanOrEqual, lessThanOrEqual)): for each of the last 12 months, this one last, keyed
     * by its first day, the vendor's row of the rate by vendor over that month (none: zeros); none
     * where it received nothing in them; wo: of its WO items received.
     */
    private static Map<Date, OntimeDeliveryRateResult> months(List<Object> store, Object[] args, boolean wo) {
        Map<Date, OntimeDeliveryRateResult> result = new LinkedHashMap<Date, OntimeDeliveryRateResult>();
        boolean received = false;
        Calendar month = Calendar.getInstance();
        month.setTime(BB2Util.getDateWithMinTime(new Date()));
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, -11);
        for (int m = 0; m < 12; m++, month.add(Calendar.MONTH, 1)) {
            Calendar last = (Calendar) month.clone();
            last.add(Calendar.MONTH, 1);
            last.add(Calendar.DAY_OF_MONTH, -1);
            // the chart's arguments with the month's first and last day after the ID (the Sales chart's with its salesman, ...)
            List<Object> sent = new ArrayList<Object>(Arrays.asList(args));
            sent.addAll(1, Arrays.asList(month.getTime(), last.getTime()));
            OntimeDeliveryRateResult rate = rate(store, sent.toArray(), wo);
            received = received || rate.getTotalItemCount().signum() > 0;
            result.put(month.getTime(), rate);
        }
        return received ? result : new LinkedHashMap<Date, OntimeDeliveryRateResult>();
    }

    /**
     * The vendor's row of the rate by vendor for its arguments (searchVendorId, from, to,
     * sortField, greaterThanOrEqual, lessThanOrEqual; none: zeros), with the vendor's address info
     * as getCustomerVendorInfoVoById answers it; wo: of its WO items received.
     */
    private static OntimeDeliveryRateResult rate(List<Object> store, Object[] args, boolean wo) {
        OntimeDeliveryRateResult rate = new OntimeDeliveryRateResult();
        List<Object> rows = rows(store, args, wo);
        for (int i = 0; i < rows.size(); i++) {
            if (Beans.equal(args[0], Beans.values(rows.get(i)).get("id"))) {
                Beans.fill(Beans.values(rows.get(i)), rate);
            }
        }
        List<Object> infos = Rows.objectsOf(store, CustomerVendorAddressInfoVO.class, 0);
        for (int i = 0; i < infos.size(); i++) {
            if (Beans.equal(args[0], Beans.values(infos.get(i)).get("id"))) {
                Rows.set(rate, "addressInfo", infos.get(i));
            }
        }
        Beans.setEmptyValues(rate);
        return rate;
    }

    /**
     * The on-time Detail's items (findVendorPurchaseOrderItems(searchVendorId, from, to, ...); the WO
     * manager's findWorkOrderItemByVendorId(vendorId, from, to, ...); the Sales manager's
     * findSalesOrderItemsByCustomerId(addressId, from, to, dateType, salesman, partNumber, partType,
     * incoterm); their counts): of the rows found, those of the vendor's PO (WO) items, or the
     * customer's SO items, that its rate counts, received (shipped) between from and to; other
     * finders' rows as found.
     */
    static List<Object> items(List<Object> store, Method method, Object[] args, List<Object> found) {
        boolean wo = method.getName().equals("findWorkOrderItemByVendorId");
        boolean so = method.getName().equals("findSalesOrderItemsByCustomerId");
        if (!wo && !so && !method.getName().equals("findVendorPurchaseOrderItems")) {
            return found;
        }
        Date from = args[1] == null ? null : BB2Util.getDateWithMinTime((Date) args[1]);
        Date to = args[2] == null ? null : BB2Util.getDateWithMaxTime((Date) args[2]);
        List<Object> result = new ArrayList<Object>();
        for (int r = 0; r < found.size(); r++) {
            Map<String, Object> row = Beans.values(found.get(r));
            BB2Part part = wo || so ? null : (BB2Part) row.get("partPk");
            Date received = wo ? made(store, (WorkOrderItemPK) row.get("woItemPk")) : so ? shipped(store, args, (String) row.get("soNumber"), (String) row.get("soItemNumber"))
                : received(store, (String) row.get("poNumber"), part.getPartNumber(), part.getPartType());
            // (an SO item's customer is that of the SO that shipped finds)
            if ((so || Beans.equal(args[0], row.get("vendorId"))) && received != null && (from == null || !received.before(from)) && (to == null || !received.after(to))) {
                result.add(found.get(r));
            }
        }
        return result;
    }

    /**
     * The rows of the rate by vendor for its arguments (searchVendorId, from, to, sortField,
     * greaterThanOrEqual, lessThanOrEqual); wo: of the WO items received, not the PO items; the
     * Sales manager's (ten or more: ..., salesman, partNumber, partType, incoterm): of the SO items
     * shipped.
     */
    private static List<Object> rows(List<Object> store, Object[] args, boolean wo) {
        String vendor = args[0] == null ? "" : ((String) args[0]).trim();
        Date from = args[1] == null ? null : BB2Util.getDateWithMinTime((Date) args[1]);
        Date to = args[2] == null ? null : BB2Util.getDateWithMaxTime((Date) args[2]);
        Map<String, long[]> counts = new LinkedHashMap<String, long[]>();
        for (int s = 0; s < store.size(); s++) {
            PurchaseOrderVO po = !wo && args.length < 10 && store.get(s) instanceof PurchaseOrderVO ? (PurchaseOrderVO) store.get(s) : null;
            for (Iterator<PurchaseOrderItemVO> it = po == null || !String.valueOf(po.getVendorId()).startsWith(vendor) ? null : po.getPurchaseOrderItem().iterator(); it != null && it.hasNext();) {
                PurchaseOrderItemVO item = it.next();
                count(counts, po.getVendorId(), received(store, po.getPurchaseOrderNumber(), item.getPartNumber(), item.getPartType()), item.getDateRequired(), from, to, args);
            }
            WorkOrderVO order = wo && store.get(s) instanceof WorkOrderVO ? (WorkOrderVO) store.get(s) : null;
            for (Iterator it = order == null || Beans.blank(order.getVendorId()) || !order.getVendorId().startsWith(vendor) ? null : order.getWorkOrderItem().iterator(); it != null && it.hasNext();) {
                WorkOrderItemVO item = (WorkOrderItemVO) it.next();
                count(counts, order.getVendorId(), made(store, item.getPk()), item.getDateRequired(), from, to, args);
            }
            SalesOrderVO so = args.length > 9 && store.get(s) instanceof SalesOrderVO ? (SalesOrderVO) store.get(s) : null;
            for (Iterator it = so == null || !String.valueOf(so.getCustomerId()).startsWith(vendor) ? null : so.getSalesOrderItems().iterator(); it != null && it.hasNext();) {
                SalesOrderItemVO item = (SalesOrderItemVO) it.next();
                count(counts, so.getCustomerId(), shipped(store, so, item, args), "ORIGINAL SHIP DATE".equals(args[3]) ? item.getOriginal() : item.getDeliveryDate(), from, to, args);
            }
        }
        List<Object> rows = new ArrayList<Object>();
        for (Map.Entry<String, long[]> e : counts.entrySet()) {
            OntimeDeliveryRateListResult row = new OntimeDeliveryRateListResult();
            Rows.set(row, "id", e.getKey());
            Rows.set(row, "name", TransferShipments.addressName(store, e.getKey()));
            Rows.set(row, "totalItemCount", BigDecimal.valueOf(e.getValue()[0]));
            Rows.set(row, "onTimeDelivedItemCount", BigDecimal.valueOf(e.getValue()[1]));
            Rows.set(row, "onTimeDeliveryRate", BigDecimal.valueOf(e.getValue()[1] * 100).divide(BigDecimal.valueOf(e.getValue()[0]), 2, BigDecimal.ROUND_HALF_UP));
            rows.add(row);
        }
        return rows;
    }

    /**
     * Counts the vendor's item received that day, where it lies between from and to, and whether on time.
     */
    private static void count(Map<String, long[]> counts, String vendor, Date received, Date required, Date from, Date to, Object[] args) {
        if (received == null || (from != null && received.before(from)) || (to != null && received.after(to))) {
            return;
        }
        long[] count = counts.containsKey(vendor) ? counts.get(vendor) : new long[2];
        count[0]++;
        count[1] += onTime(received, required, ((Integer) args[4]).intValue(), ((Integer) args[5]).intValue()) ? 1 : 0;
        counts.put(vendor, count);
    }

    /**
     * Whether the day received is at most delay days after the day required (none: that day) and
     * at most before days before it.
     */
    private static boolean onTime(Date received, Date required, int delay, int before) {
        long day = BB2Util.getDateWithMinTime(received).getTime();
        long due = required == null ? day : BB2Util.getDateWithMinTime(required).getTime();
        return day <= due + DAY * delay && day >= due - DAY * before;
    }

    /**
     * The Purchasing (Sales) info centre's on-time box (getPurchaseOrderOnTimeResult(),
     * getSalesOrderOnTimeResult()): for this month, last month, the fiscal year (this year), the
     * year to date and the 12 months' average (this month and the eleven before it, over 12), the
     * count and total (apTotal, an SO item's arTotal, at its order's exchange in the company
     * currency) of the items of the POs (SOs) not cancelled that are due in it (dateRequired, an
     * SO item's ship date), and of those received (shipped, as the rate reads it) on time by the
     * rate's rule, with the company's days overdue as the days delayed and none before.
     */
    private static Object boxes(List<Object> store, boolean so) {
        String[] names = so ? new String[] {"soDueTotal", "soDueItems", "soShippedTotalOntime", "soShippedItemOntime"}
                         : new String[] {"duePOTotalof", "duePOItemOf", "ontimeReceiverTotalOf", "ontimeReceiverItemsof"};
        String[] periods = {"ThisMonth", "LastMonth", so ? "Fysical" : "FiscalYear", "Ytd", "12MonthAvg"};
        Calendar today = Calendar.getInstance();
        today.setTime(BB2Util.getDateWithMinTime(new Date()));
        Calendar month = (Calendar) today.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar year = (Calendar) month.clone();
        year.set(Calendar.MONTH, 0);
        // each period's first day and the day after its last
        Date[] from = {month.getTime(), after(month, Calendar.MONTH, -1), year.getTime(), year.getTime(), after(month, Calendar.MONTH, -11)};
        Date[] to = {after(month, Calendar.MONTH, 1), month.getTime(), after(year, Calendar.YEAR, 1), after(today, Calendar.DAY_OF_MONTH, 1), after(month, Calendar.MONTH, 1)};
        int delay = 0;
        for (int s = 0; s < store.size(); s++) {
            delay = store.get(s) instanceof CompanyVO && ((CompanyVO) store.get(s)).getDaysOverdue() != null ? ((CompanyVO) store.get(s)).getDaysOverdue().intValue() : delay;
        }
        BigDecimal[][] sums = new BigDecimal[periods.length][names.length];
        for (int p = 0; p < periods.length; p++) {
            Arrays.fill(sums[p], BigDecimal.ZERO);
        }
        for (int s = 0; s < store.size(); s++) {
            Object order = so ? (store.get(s) instanceof SalesOrderVO ? store.get(s) : null) : store.get(s) instanceof PurchaseOrderVO ? store.get(s) : null;
            Map<String, Object> values = order == null || "CANCELLED".equals(Beans.values(order).get("status")) ? null : Beans.values(order);
            BigDecimal rate = values != null && MonthSums.amount(values.get("exchange")).signum() > 0 ? (BigDecimal) values.get("exchange") : BigDecimal.ONE;
            for (Iterator it = values == null ? null : ((Collection) values.get(so ? "salesOrderItems" : "purchaseOrderItem")).iterator(); it != null && it.hasNext();) {
                Object item = it.next();
                Map<String, Object> own = Beans.values(item);
                Date due = (Date) own.get(so ? "deliveryDate" : "dateRequired");
                Date done = so ? shipped(store, (SalesOrderVO) order, (SalesOrderItemVO) item, new Object[10])
                            : received(store, (String) values.get("purchaseOrderNumber"), (String) own.get("partNumber"), (String) own.get("partType"));
                BigDecimal amount = MonthSums.amount(own.get(so ? "arTotal" : "apTotal")).multiply(rate);
                for (int p = 0; due != null && !"CANCELLED".equals(own.get("status")) && p < periods.length; p++) {
                    boolean in = !due.before(from[p]) && due.before(to[p]);
                    boolean onTime = in && done != null && onTime(done, due, delay, 0);
                    BigDecimal[] added = {in ? amount : BigDecimal.ZERO, in ? BigDecimal.ONE : BigDecimal.ZERO, onTime ? amount : BigDecimal.ZERO, onTime ? BigDecimal.ONE : BigDecimal.ZERO};
                    for (int n = 0; n < names.length; n++) {
                        sums[p][n] = sums[p][n].add(added[n]);
                    }
                }
            }
        }
        Object result = so ? new SalesOrderOnTimeResult() : new PurchaseOrderOnTimeResult();
        for (int p = 0; p < periods.length; p++) {
            for (int n = 0; n < names.length; n++) {
                BigDecimal sum = p == 4 ? sums[p][n].divide(BigDecimal.valueOf(12), 2, BigDecimal.ROUND_HALF_UP) : sums[p][n].setScale(n % 2 == 0 ? 2 : 0, BigDecimal.ROUND_HALF_UP);
                Rows.set(result, names[n] + periods[p], sum);
            }
        }
        Beans.setEmptyValues(result);
        return result;
    }

    /** The day that amount of the field after the calendar's day. */
    private static Date after(Calendar day, int field, int amount) {
        Calendar shifted = (Calendar) day.clone();
        shifted.add(field, amount);
        return shifted.getTime();
    }

    /**
     * The last day that the SO Detail's item (its SO's number and item number) was shipped, where
     * its SO is of the customer sent (findSalesOrderItemsByCustomerId's addressId) and of its
     * salesman, part number, part type and incoterm (args[4] to args[7]) where given; else null.
     */
    private static Date shipped(List<Object> store, Object[] args, String number, String itemNumber) {
        // those four where shipped reads them in the rate's arguments (args[6] to args[9])
        Object[] sent = {null, null, null, null, null, null, args[4], args[5], args[6], args[7]};
        for (int s = 0; s < store.size(); s++) {
            SalesOrderVO so = store.get(s) instanceof SalesOrderVO && Beans.equal(number, ((SalesOrderVO) store.get(s)).getSalesOrderNumber())
                && Beans.equal(args[0], ((SalesOrderVO) store.get(s)).getCustomerId()) ? (SalesOrderVO) store.get(s) : null;
            for (Iterator it = so == null ? null : so.getSalesOrderItems().iterator(); it != null && it.hasNext();) {
                SalesOrderItemVO item = (SalesOrderItemVO) it.next();
                if (String.valueOf(item.getPk().getSalesOrderItemNumber()).equals(itemNumber)) {
                    return shipped(store, so, item, sent);
                }
            }
        }
        return null;
    }

    /**
     * The last day that a stored shipper of the SO holding the item's part was shipped, where the
     * SO and the item are of the salesman, part number, part type and incoterm sent (args[6] to
     * args[9]) where given; else null.
     */
    private static Date shipped(List<Object> store, SalesOrderVO so, SalesOrderItemVO item, Object[] args) {
        Object[] own = {so.getSalesman(), item.getPartNumber(), item.getPartType(), so.getIncoterm()};
        for (int i = 0; i < own.length; i++) {
            if (!Beans.blank(args[6 + i]) && !Beans.equal(args[6 + i], own[i])) {
                return null;
            }
        }
        Date last = null;
        for (int s = 0; s < store.size(); s++) {
            ShipperVO shipper = store.get(s) instanceof ShipperVO ? (ShipperVO) store.get(s) : null;
            for (Iterator it = shipper == null || !Beans.equal(so.getSalesOrderNumber(), shipper.getSalesOrderNumber()) ? null : shipper.getShipperItems().iterator(); it != null && it.hasNext();) {
                ShipperItemVO held = (ShipperItemVO) it.next();
                if (Beans.equal(held.getPartNumber(), item.getPartNumber()) && Beans.equal(held.getPartType(), item.getPartType())
                    && (last == null || shipper.getDateShipped().after(last))) {
                    last = shipper.getDateShipped();
                }
            }
        }
        return last;
    }

    /**
     * The last day that the WO item was received (its WO receiver rows' dateMade), else null.
     */
    private static Date made(List<Object> store, WorkOrderItemPK pk) {
        Date last = null;
        for (int s = 0; s < store.size(); s++) {
            WOReceiverDetail row = store.get(s) instanceof WOReceiverDetail ? (WOReceiverDetail) store.get(s) : null;
            if (row != null && Beans.equal(pk.getWorkOrderNumber(), row.getWorkOrderNumber()) && Beans.equal(pk.getWorkOrderItemNumber(), row.getWorkOrderItemNumber())
                && (last == null || row.getDateMade().after(last))) {
                last = row.getDateMade();
            }
        }
        return last;
    }

    /**
     * The last day that a stored receiver of the PO holding the item's part was received, else null.
     */
    private static Date received(List<Object> store, String number, String part, String type) {
        Date last = null;
        for (int s = 0; s < store.size(); s++) {
            ReceiverVO receiver = store.get(s) instanceof ReceiverVO ? (ReceiverVO) store.get(s) : null;
            for (Iterator it = receiver == null || !Beans.equal(number, receiver.getPurchaseOrderNumber()) ? null : receiver.getReceiverItem().iterator(); it != null && it.hasNext();) {
                ReceiverItemVO held = (ReceiverItemVO) it.next();
                if (Beans.equal(held.getPartNumber(), part) && Beans.equal(held.getPartType(), type)
                    && (last == null || receiver.getDateReceived().after(last))) {
                    last = receiver.getDateReceived();
                }
            }
        }
        return last;
    }
}
