// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Util;
import bb.common.BillPK;
import bb.common.PartPK;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): what the names of some finders select
 * of their rows, where no argument says it. It computes nothing.
 * <ul>
 * <li>find(Past)?Due..., findPastdue... and findAllPastDueSo...: the rows not CLOSED nor CANCELLED whose due date (their dueDate, else paydate or payDate,
 * else deliveryDate (an SO item row's), else that of the stored record whose number they hold: a design control row's dcNumber, else the
 * dateRequired, else delivery, of the stored record or item that they key: an RFQ item row's
 * rfqItemPk, an RTV item row's rtvItemPk, whose status it is where they have none) is today
 * or before (Due: findDueEngineerningChange, findDueECRequest, findDueWorkOrderItemListResults,
 * findDueRequestForQuoteItemListResults), or before today (PastDue: findPastDueDCs,
 * findPastDueRFCs, findPastDueARsByVendor, findPastdueAPsByVendorId, findAllPastDueSoItemsByAddressId); a row with no due date, or with an amountDue of 0
 * (an AR paid), is not due, but an order's row that has no date of its own (an SO row:
 * findDueSalesOrdersByAddressId) is due where an item of its order left to ship has its
 * deliveryDate before today (MonthSums.due); a Shortage finder's row (findDueShortageSalesOrderItems)
 * is due only where its part's on hand (onHandQty) is less than what is left to ship (orderedQty
 * less shippedQty).</li>
 * <li>findPartsWithBom, findPartsWithWi: the parts that have a stored bill (BillVO keyed by the
 * part), or work instruction (a WorkInstructionVO whose key has the part's number and type);
 * findPartsOnHold: the parts whose hold is set (not blank).</li>
 * <li>findBills...: the rows that name a stored bill by their billPk (not a row built from a part
 * that has none); findTools...: the rows of the stored tools (ToolVO), not of ordinary parts.</li>
 * <li>find(Open|Due|PastDue|Cancelled)..., ...ByLookup and findNCRsByDate: only the rows that have
 * their own number (their first key other than a PartPK: a set-up job's woItemItemPk; else their
 * first text named ...number: an ECN row's ecnNumber, a proforma row's pfnumber), not a row
 * built from a part alone where no such record is stored (those whose status is CANCELLED, for
 * findCancelled..., Logs.listed keeps); find...Negative...: those whose totalOnhand is below 0; find...DocInfo: only the
 * documents stored (findWorkInstructionDocInfo: a WI's uploads, not the WI itself);
 * findNotApproved...: the records NOT APPROVED (an operating instruction approved leaves it);
 * findOpenNotReviewed...: those NOT REVIEWED (a sales order reviewed, now OPEN, leaves it).</li>
 * </ul>
 */
class Selections {

    /**
     * The rows that the finder's name selects, as the class comment says; else the rows.
     */
    static List<Object> narrow(List<Object> store, Method method, List<Object> rows) {
        String name = method.getName();
        // the rows of a record's lists that have its number (none built from a part alone)
        rows = name.matches("find(Open|Due|PastDue|Cancelled)[A-Z]\\w*|find\\w*ByLookup|findNCRsByDate") ? numbered(rows) : rows;
        // a due finder sent dates (findDueSoItemsByDateType) is narrowed by them, not by today
        boolean due = name.matches("find(Past)?Due[A-Z]\\w*|findPastdue[A-Z]\\w*|findAllPastDueSo\\w*") && !Arrays.asList(method.getParameterTypes()).contains(Date.class);
        boolean parts = name.matches("findParts(WithBom|WithWi|OnHold)");
        boolean bills = name.startsWith("findBills");
        boolean tools = name.matches("findTools\\w*");
        boolean negative = name.matches("find\\w*Negative\\w*");
        boolean documents = name.matches("find\\w*DocInfo");
        boolean approving = name.matches("findNotApproved\\w*|findOpenNotReviewed\\w*");
        if (!due && !parts && !bills && !tools && !negative && !documents && !approving) {
            return rows;
        }
        Date today = name.matches("find(All)?Past[Dd]ue\\w*") ? BB2Util.getDateWithMinTime(new Date()) : BB2Util.getDateWithMaxTime(new Date());
        List<Object> result = new ArrayList<Object>();
        for (int r = 0; r < rows.size(); r++) {
            Map<String, Object> values = Beans.values(rows.get(r));
            boolean kept;
            if (approving) {
                kept = (name.contains("Reviewed") ? "NOT REVIEWED" : "NOT APPROVED").equals(values.get("status"));
            } else if (documents) {
                kept = store.contains(rows.get(r));
            } else if (tools) {
                kept = !(values.get("partPk") instanceof PartPK) || holds(store, "ToolVO", "pk", values.get("partPk"));
            } else if (negative) {
                kept = values.get("totalOnhand") instanceof BigDecimal && ((BigDecimal) values.get("totalOnhand")).signum() < 0;
            } else if (due) {
                Map<String, Object> record = Beans.values(numbered(store, values));
                Map<String, Object> item = Beans.values(keyed(store, values));
                Object date = values.containsKey("dueDate") ? values.get("dueDate") : values.containsKey("paydate") ? values.get("paydate") : values.containsKey("payDate") ? values.get("payDate") : values.containsKey("deliveryDate") ? values.get("deliveryDate") : record.containsKey("dueDate") ? record.get("dueDate") : item.containsKey("dateRequired") ? item.get("dateRequired") : item.get("delivery");
                // an order's row with no date (an SO's: findDueSalesOrdersByAddressId): an item of its order left to ship due before today (MonthSums.due)
                boolean order = false;
                if (!(date instanceof Date) && !Rows.properties(rows.get(r).getClass()).containsKey("deliveryDate")) {
                    for (Object held : record.values()) {
                        order = order || held instanceof Collection && MonthSums.due((Collection) held, "deliveryDate");
                    }
                }
                kept = (order || date instanceof Date && ((Date) date).before(today)) && !String.valueOf(values.containsKey("status") ? values.get("status") : item.get("status")).matches("CLOSED|CANCELLED")
                       && !(values.get("amountDue") instanceof BigDecimal && ((BigDecimal) values.get("amountDue")).signum() == 0)
                       && (!name.contains("Shortage") || MonthSums.amount(values.get("onHandQty")).compareTo(MonthSums.amount(values.get("orderedQty")).subtract(MonthSums.amount(values.get("shippedQty")))) < 0);
            } else if (bills) {
                Object pk = values.get("billPk");
                kept = pk instanceof BillPK && holds(store, "BillVO", "pk", pk);
            } else {
                PartPK pk = values.get("partPk") instanceof PartPK ? (PartPK) values.get("partPk") : null;
                kept = pk != null && (name.endsWith("OnHold") ? !Beans.blank(Beans.values(WorkOrderMoves.part(store, pk)).get("hold"))
                                      : name.endsWith("Bom") ? holds(store, "BillVO", "pk", new BillPK(pk.getPartNumber(), pk.getPartType()))
                                      : holds(store, "WorkInstructionVO", "partNumber", pk.getPartNumber()) && holds(store, "WorkInstructionVO", "partType", pk.getPartType()));
            }
            if (kept) {
                result.add(rows.get(r));
            }
        }
        return result;
    }

    /**
     * The rows that have their own number: their first key other than their part's (a job row's
     * woItemItemPk, a WO item row's woItemPk), else their first text named ...number other than
     * their part's and account's (an ECN row's ecnNumber, a proforma row's pfnumber); all rows of a
     * class that has neither, and all stored records (an operating instruction, whose
     * drawingNumber may be blank).
     */
    private static List<Object> numbered(List<Object> rows) {
        List<Object> result = new ArrayList<Object>();
        for (int r = 0; r < rows.size(); r++) {
            String own = null;
            Field[] fields = Rows.fields(rows.get(r).getClass());
            for (int i = 0; own == null && i < fields.length; i++) {
                own = Beans.isKeyClass(fields[i].getType()) && fields[i].getType() != PartPK.class ? fields[i].getName() : null;
            }
            for (int i = 0; own == null && i < fields.length; i++) {
                own = fields[i].getType() == String.class && fields[i].getName().toLowerCase().endsWith("number") && !fields[i].getName().matches("(part|account)Number") ? fields[i].getName() : null;
            }
            if (own == null || !Rows.isRow(rows.get(r).getClass()) || !Beans.blank(Beans.fields(rows.get(r)).get(own))) {
                result.add(rows.get(r));
            }
        }
        return result;
    }

    /**
     * Whether a stored record of the class of that simple name has the value as its property, or
     * as a field of its key (a work instruction's partNumber).
     */
    private static boolean holds(List<Object> store, String className, String property, Object value) {
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> values = store.get(i).getClass().getSimpleName().equals(className) ? Beans.values(store.get(i)) : null;
            if (values != null && (value.equals(values.get(property)) || Beans.isKey(values.get("pk")) && value.equals(Beans.fields(values.get("pk")).get(property)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The stored record whose named key is a ...Number text of the row (a DC row's dcNumber, a
     * DesignControlVO's designControlNumber), else an empty one.
     */
    private static Object numbered(List<Object> store, Map<String, Object> row) {
        for (Iterator<Map.Entry<String, Object>> it = row.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            for (int i = 0; e.getKey().endsWith("Number") && e.getValue() instanceof String && i < store.size(); i++) {
                String key = ModuleStore.namedKey(store.get(i).getClass());
                if (key != null && e.getValue().equals(Beans.values(store.get(i)).get(key))) {
                    return store.get(i);
                }
            }
        }
        return new Object();
    }

    /**
     * The stored record or item whose key the row holds, other than a part's (an RFQ item row's
     * rfqItemPk: the RFQ's item), else an empty one.
     */
    private static Object keyed(List<Object> store, Map<String, Object> row) {
        List<Object> records = Rows.withNested(store);
        for (Iterator<Object> it = row.values().iterator(); it.hasNext();) {
            Object key = it.next();
            for (int i = 0; Beans.isKey(key) && !(key instanceof PartPK) && i < records.size(); i++) {
                if (key.equals(Beans.values(records.get(i)).get("pk"))) {
                    return records.get(i);
                }
            }
        }
        return new Object();
    }
}
