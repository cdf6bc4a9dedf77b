// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the status that a step opens. A record
 * whose status is NOT and the step's word (a PO's NOT APPROVED, a sales order's NOT REVIEWED) is
 * OPEN once the step is taken (approvePurchaseOrder(po), reviewSalesOrder(so)), as the client's
 * order screen then offers OPEN and CLOSED, and so are its items of that status; when the step is
 * cancelled they are NOT and the step's word again. A record that an add makes (not sent as it is)
 * with an empty status and that step's ...By and ...Date unset starts NOT and the step's word
 * (addPurchaseOrder(vendorId): NOT APPROVED; addSalesOrder: NOT REVIEWED; addWorkOrder and
 * addDisassembleWorkOrder, whose date of the step is approved: NOT APPROVED), as the client's order
 * screen offers a PO or WO without an approved date and an order without a reviewed date (a WI RFC,
 * a request originated on its originatedDate, holds that mark in its approvedBy and starts OPEN, as
 * its screen approves it from the mark there); one with an
 * empty status that has the dates it opens and closes on (a design control's openDate and
 * closeDate) starts OPEN, as its wizard offers it; one of a class that a findNotApproved... lists
 * (findNotApprovedOperatingInstructions) starts NOT APPROVED, as its screen approves it from
 * there; an order with no step to take whose items an init... makes from it (a quote:
 * initQuoteItem(vo)) starts OPEN, as its items do and as its overview offers first. It computes
 * nothing else.
 */
class OpenStatuses {

    /**
     * Opens, or closes again where cancel is set, the record's and its items' status of the step
     * whose ...By is named (approvedBy: NOT APPROVED), as the class comment says.
     */
    static void open(Object record, String by, boolean cancel) {
        String not = "NOT " + by.replaceFirst("By$", "").toUpperCase();
        if (!(cancel ? "OPEN" : not).equals(Beans.values(record).get("status"))) {
            return;
        }
        Beans.set(record, "status", cancel ? not : "OPEN");
        for (Iterator<Object> it = Beans.values(record).values().iterator(); it.hasNext();) {
            Object value = it.next();
            for (Iterator items = value instanceof Collection ? ((Collection) value).iterator() : null; items != null && items.hasNext();) {
                Object item = items.next();
                Object status = item == null ? null : Beans.values(item).get("status");
                if ((cancel ? "OPEN" : not).equals(status) || !cancel && "".equals(status)) {
                    Beans.set(item, "status", cancel ? not : "OPEN");
                }
            }
        }
    }

    /**
     * The made record's empty status: NOT APPROVED or NOT REVIEWED where it has that step's ...By
     * and ...Date unset, else OPEN where it opens and closes, as the class comment says.
     */
    static void unstepped(Object made) {
        Map<String, Object> values = Beans.values(made);
        for (Iterator<String> it = values.keySet().iterator(); it.hasNext();) {
            String by = it.next();
            String step = by.replaceFirst("By$", "");
            if ("".equals(String.valueOf(values.get("status")).replace("null", "")) && step.matches("(approv|review)ed")
                && "".equals(String.valueOf(values.get(by)).replace("null", "")) && (values.containsKey(step + "Date") && values.get(step + "Date") == null
                || !values.containsKey(step + "Date") && values.containsKey(step) && values.get(step) == null && Beans.getters(made.getClass()).get(step).getReturnType() == Date.class)) {
                // a WI RFC, a request originated (its originatedDate), holds the mark in its approvedBy, as its screen reads it, and starts OPEN
                Beans.set(made, "status", values.containsKey("originatedDate") ? "OPEN" : "NOT " + step.toUpperCase());
                Beans.set(made, by, values.containsKey("originatedDate") ? "NOT " + step.toUpperCase() : values.get(by));
            }
        }
        // a record that a findNotApproved... lists (an operating instruction's) starts NOT APPROVED
        for (int i = 0; i < ModuleStore.managerMethods().size() && values.containsKey("status"); i++) {
            Method find = ModuleStore.managerMethods().get(i);
            if ("".equals(String.valueOf(Beans.values(made).get("status")).replace("null", "")) && find.getName().startsWith("findNotApproved") && ModuleStore.elementType(find) == made.getClass()) {
                Beans.set(made, "status", "NOT APPROVED");
            }
        }
        // an order with no step to take whose items an init... makes from it (initQuoteItem(vo): a quote) starts OPEN, as they do (NewItems.item)
        for (int i = 0; i < ModuleStore.managerMethods().size() && values.containsKey("status") && !values.containsKey("approvedBy") && !values.containsKey("reviewedBy"); i++) {
            Method init = ModuleStore.managerMethods().get(i);
            if ("".equals(String.valueOf(Beans.values(made).get("status")).replace("null", "")) && init.getName().startsWith("init") && Arrays.asList(init.getParameterTypes()).contains(made.getClass())
                && init.getReturnType().getSimpleName().equals(made.getClass().getSimpleName().replaceFirst("VO$", "ItemVO"))) {
                Beans.set(made, "status", "OPEN");
            }
        }
        // a record that opens and closes (a design control's openDate and closeDate) starts OPEN
        if ("".equals(String.valueOf(values.get("status")).replace("null", "")) && values.containsKey("status") && Stamps.opens(made.getClass(), "openDate")) {
            Beans.set(made, "status", "OPEN");
        }
    }
}
