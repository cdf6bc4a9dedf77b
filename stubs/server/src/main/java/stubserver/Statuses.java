// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the status that a step (Steps) gives a
 * record, and a step taken on one record by its key. A record whose ...Status is named for a step
 * (a GL entry's approvalStatus, beside its approvedBy) takes the step's word in capitals when the
 * step is taken (APPROVED), and, when the step is cancelled, the status of a new record of its
 * class again (NOT APPROVED), its date of the step emptied. A <i>step</i><i>Noun</i>(key) call takes
 * the step on the stored record of that key and answers it (approveGeneralLedger(transactionNumber)),
 * as does one that sends the record (approveWorkInstruction(wi), by its pk), and
 * cancel<i>Noun</i>(key) cancels the step that the manager's other such call takes
 * (cancelGeneralLedger(transactionNumber): the approval), or, where there is no such step and the
 * call answers nothing or a text, the record and its items (cancelRMA(rmaNumber): CANCELLED;
 * cancelRTV(rtvNumber) answers its key, cancelRfq(rfqNumber) by its initials in any case).
 */
class Statuses {

    /**
     * Sets the record's status of the step whose ...By is named (approvedBy: approvalStatus), as
     * taken or cancelled; a cancelled step's date is emptied (approvedDate).
     */
    static void set(Object record, String by, boolean cancel) {
        String stem = by.replaceFirst("(ed)?By$", "");
        for (Map.Entry<String, Method> e : Beans.getters(record.getClass()).entrySet()) {
            if (e.getKey().startsWith(stem) && e.getKey().endsWith("Status") && e.getValue().getReturnType() == String.class) {
                Beans.set(record, e.getKey(), cancel ? Beans.values(Beans.newInstance(record.getClass())).get(e.getKey())
                                              : by.replaceFirst("By$", "").toUpperCase());
            }
        }
        // a PO's status NOT APPROVED, a sales order's NOT REVIEWED: OPEN, with its items (OpenStatuses)
        OpenStatuses.open(record, by, cancel);
        // its date of the step, set through its field where it has no setter
        for (Class c = record.getClass(); cancel && c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field date = c.getDeclaredField(by.replaceFirst("By$", "Date"));
                date.setAccessible(true);
                date.set(record, null);
            } catch (NoSuchFieldException ex) {
                // declared further up, or none
            } catch (IllegalAccessException ex) {
                // a date that can't be set stays
            }
        }
    }

    /**
     * A record whose date of the step is named for the step alone (a work instruction's approved,
     * beside its approvedBy) is dated today, and its status NOT and the step's word takes the
     * step's word (APPROVED), as its screen offers; an order's (a WO's, a DWO's) opens instead, as
     * its screen then offers OPEN and CLOSED (OpenStatuses).
     */
    private static void dated(Object record, String by) {
        String step = by.replaceFirst("By$", "");
        Map<String, Object> values = Beans.values(record);
        if (values.containsKey(step) && !values.containsKey(step + "Date")) {
            Beans.set(record, step, new Date());
            if (("NOT " + step.toUpperCase()).equals(values.get("status")) && !record.getClass().getSimpleName().endsWith("OrderVO")) {
                Beans.set(record, "status", step.toUpperCase());
            }
        }
    }

    /**
     * For a <i>step</i><i>Noun</i>(key) or cancel<i>Noun</i>(key) call (see the class comment): the
     * record that took the step, or the records, where the call answers nothing; else null.
     */
    static Object one(List<Object> records, Method method, Object[] args, String user) {
        String[] words = method.getName().split("(?<=[a-z])(?=[A-Z])", 2);
        // a record sent (approvePurchaseOrder(po)): its key
        String named = args.length == 1 && args[0] != null && args[0].getClass().getName().startsWith("bb.") ? ModuleStore.namedKey(args[0].getClass()) : null;
        Object key = named != null ? Beans.values(args[0]).get(named) : args.length == 1 ? args[0] : null;
        if (words.length < 2 || args.length != 1 || !(key instanceof String || Beans.isKey(key))) {
            return null;
        }
        List<Object> keys = Collections.singletonList(key);
        boolean cancel = words[0].equals("cancel");
        String step = null;
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            String[] other = methods[i].getName().split("(?<=[a-z])(?=[A-Z])", 2);
            if (other.length == 2 && other[1].equals(words[1]) && methods[i].getParameterTypes().length == 1
                && (cancel || other[0].equals(words[0])) && !other[0].equals("cancel")
                && !Steps.records(records, Rows.capitalize(other[0]), words[1], keys).isEmpty()) {
                step = (cancel ? "Cancel" : "") + Rows.capitalize(other[0]);
            }
        }
        // a review of records that have no reviewedBy is their approval (reviewRma(vo): an RMA's approvedBy)
        step = step == null && words[0].equals("review") && !Steps.records(records, "Approve", words[1], keys).isEmpty() ? "Approve" : step;
        List<Object> taken = step == null ? Collections.emptyList() : Steps.records(records, step, words[1], keys);
        // a cancel of no step cancels the record of that key, with its items (cancelRMA(rmaNumber), cancelRTV(rtvNumber), cancelRfq(rfqNumber))
        for (int i = 0; step == null && cancel && (method.getReturnType() == void.class || method.getReturnType() == String.class) && i < records.size(); i++) {
            String noun = records.get(i).getClass().getSimpleName().replaceFirst("VO$", "");
            Map<String, Object> values = Beans.values(records.get(i));
            if ((noun.equals(words[1]) || noun.replaceAll("[^A-Z]", "").equalsIgnoreCase(words[1])) && key.equals(values.get(ModuleStore.namedKey(records.get(i).getClass())))) {
                List<Object> cancelled = new ArrayList<Object>(Collections.singletonList(records.get(i)));
                for (Object value : values.values()) {
                    cancelled.addAll(value instanceof Collection ? (Collection) value : Collections.emptyList());
                }
                for (Object one : cancelled) {
                    if (one != null && Beans.getters(one.getClass()).containsKey("status")) {
                        Beans.set(one, "status", "CANCELLED");
                    }
                }
                return method.getReturnType() == void.class ? Collections.singletonList(records.get(i)) : key;
            }
        }
        for (int i = 0; i < taken.size(); i++) {
            // who took it: its ...By, or its approved (an ECN's: Steps.by(record, step))
            Beans.set(taken.get(i), Steps.by(taken.get(i), step), cancel ? "" : user);
            if (!cancel) {
                // its date of the step, else its time (an RMA's approvedTime)
                String stamp = Steps.by(step).replaceFirst("By$", "");
                Beans.set(taken.get(i), Beans.values(taken.get(i)).containsKey(stamp + "Date") ? stamp + "Date" : stamp + "Time", new Date());
                dated(taken.get(i), Steps.by(step));
            }
            set(taken.get(i), Steps.by(step), cancel);
        }
        return taken.isEmpty() ? null : method.getReturnType() == void.class ? taken
               : method.getReturnType().isInstance(taken.get(0)) ? taken.get(0) : ModuleStore.emptyValue(method.getReturnType());
    }
}
