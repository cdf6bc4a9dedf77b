// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a step that someone takes on stored
 * records, told by the record's ...By property for that step (a GL entry's postedBy). A finder
 * getNeedto<i>Step</i><i>Initials</i> lists, as its rows, the stored records of the class with those
 * initials whose ...By for the step is unset, each with its key as the row's number named for the
 * class (getNeedtoPostGL: the GeneralLedgerVO records not posted, glNumber their transactionNumber), and
 * its lines' debits and credits summed as its totals (totalDebit, totalCredit), of
 * the month or months sent (AskedMonths); a <i>step</i><i>Noun</i> call that sends a list of numbers takes the step on the
 * records of that class whose key holds one of them, as the signed-in user, where it answers nothing
 * (postGeneralLedger(from, to, glNumbers): their postedBy), and its date of the step where it has
 * one. A batch<i>Step</i><i>Initials</i> call takes the step as well, answering an empty result
 * (batchApprovalGL(glNumbers): their approvedBy). A step named Cancel<i>Step</i> cancels that step:
 * getNeedtoCancel<i>Step</i><i>Initials</i> lists the records whose ...By for it is set
 * (getNeedtoCancelPostGL: the GL entries posted), for the approval those on which no other step
 * is taken (getNeedtoCancelApprovedGL: the entries approved, not posted), and cancel<i>Step</i><i>Noun</i> or
 * batchCancel<i>Step</i><i>Initials</i> empties it (cancelPostGeneralLedger(from, to, glNumbers),
 * batchCancelApprovalGL(glNumbers)). Where a stored record's flag useApproval<i>Initials</i> is on
 * (the accounting configuration's useApprovalGl), getNeedto lists of other steps hold only the
 * records approved (getNeedtoPostGL: the entries approved, not posted). Who may take a step is told
 * by Approvers; the status that a step gives a record (approvalStatus), and a step on one record by
 * its key (approveGeneralLedger), by Statuses.
 */
class Steps {

    /**
     * The rows, whether the user may take a step or the user's record for it (Approvers), or, for
     * a step taken, the list of records that took it (a batch's result); null where the method is
     * none of these.
     */
    static Object answer(List<Object> records, Method method, Object[] args, String user) {
        String name = method.getName();
        // isCurrentUserHasApproveGLPermission: whether the user's employee is a GL approver (Approvers)
        Object approver = Approvers.answer(records, method, args, user);
        if (approver != null) {
            return approver;
        }
        String[] words = name.replaceFirst("^getNeedto", "").split("(?<=[a-z])(?=[A-Z]+$)", 2);
        if (name.startsWith("getNeedto") && words.length == 2 && words[1].matches("[A-Z]+")
            && ModuleStore.elementType(method) != null) {
            Class row = ModuleStore.elementType(method);
            List<Object> rows = new ArrayList<Object>();
            // of the month sent, or the months from..to (getNeedtoPostGL(fromPeriod, toPeriod, ...): AskedMonths)
            List<Object> untaken = AskedMonths.between(records, method, args, records(records, words[0], words[1], null));
            for (int i = 0; i < untaken.size(); i++) {
                Object built = Rows.build(row, untaken.get(i), records, 0);
                // its number named for the record's class (glNumber: the entry's transactionNumber)
                String number = Rows.initials(untaken.get(i).getClass().getSimpleName().replaceFirst("VO$", "")) + "Number";
                if (Rows.properties(row).containsKey(number)) {
                    Rows.set(built, number, Beans.values(untaken.get(i)).get(ModuleStore.namedKey(untaken.get(i).getClass())));
                }
                // its totals, the sums of its lines' debits and credits (a GL entry's totalDebit and totalCredit)
                for (String side : new String[] {"Debit", "Credit"}) {
                    Object lines = Beans.values(untaken.get(i)).get("account" + side);
                    if (lines instanceof Collection) {
                        Rows.set(built, "total" + side, Pickings.total(new ArrayList<Object>((Collection) lines), side.toLowerCase()));
                    }
                }
                rows.add(built);
            }
            return rows;
        }
        // batchApprovalGL(glNumbers), cancelPostGeneralLedger(from, to, glNumbers): the step and the noun after batch and cancel
        String step = name.replaceFirst("^batch(?=[A-Z])", "");
        boolean cancel = step.matches("(?i)cancel[A-Z].*");
        words = step.replaceFirst("(?i)^cancel", "").split("(?<=[a-z])(?=[A-Z])", 2);
        step = (cancel ? "Cancel" : "") + Rows.capitalize(words[0]);
        boolean batch = name.startsWith("batch") && Rows.isRow(method.getReturnType());
        for (int i = 0; (method.getReturnType() == void.class || batch) && words.length == 2 && i < args.length; i++) {
            if (args[i] instanceof Collection && !((Collection) args[i]).isEmpty()) {
                List<Object> taken = records(records, step, words[1], (Collection) args[i]);
                for (int j = 0; j < taken.size(); j++) {
                    Beans.set(taken.get(j), by(step), cancel ? "" : user);
                    // its date of the step (approvedDate), where it has one
                    if (Beans.getters(taken.get(j).getClass()).containsKey(by(step).replaceFirst("By$", "Date"))) {
                        Beans.set(taken.get(j), by(step).replaceFirst("By$", "Date"), cancel ? null : new Date());
                    }
                    // its status of the step (approvalStatus: APPROVED, and NOT APPROVED again when cancelled; Statuses)
                    Statuses.set(taken.get(j), by(step), cancel);
                }
                return taken.isEmpty() ? null : batch ? Rows.build(method.getReturnType(), null, records, 0) : taken;
            }
        }
        // approveGeneralLedger(transactionNumber), cancelGeneralLedger(transactionNumber): the step on the record of that key (Statuses)
        return Statuses.one(records, method, args, user);
    }

    /**
     * The stored records of the class that the noun or its initials name, which have the step's
     * ...By (or its text named for the step alone: by(record, step)): where numbers is null those whose ...By is unset, else those whose key holds one of
     * the numbers.
     */
    static List<Object> records(List<Object> records, String step, String noun, Collection numbers) {
        boolean cancel = step.startsWith("Cancel") && step.length() > "Cancel".length();
        String before = numbers == null && !cancel ? before(records, step, noun) : null;
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < records.size(); i++) {
            Object record = records.get(i);
            String named = record.getClass().getSimpleName().replaceFirst("VO$", "");
            Map<String, Object> values = Beans.values(record);
            if ((named.equals(noun) || named.replaceAll("[^A-Z]", "").equalsIgnoreCase(noun)) && values.containsKey(by(record, step))) {
                boolean held = false;
                // another step taken on it (postedBy), after which its approval is not offered for cancelling
                boolean later = false;
                for (Iterator<Map.Entry<String, Object>> it = values.entrySet().iterator(); it.hasNext();) {
                    Map.Entry<String, Object> e = it.next();
                    held = held || (numbers != null && Rows.isKeyName(e.getKey()) && numbers.contains(e.getValue()));
                    later = later || (e.getKey().endsWith("By") && !e.getKey().equals(by(step)) && !Beans.blank(e.getValue()));
                }
                Object by = values.get(by(record, step));
                // with GL approval on, only the entries approved (before: approvedBy); the approval's
                // cancel, only the entries approved and not posted (getNeedtoCancelApprovedGL)
                boolean ready = (before == null || (values.get(before) != null && !"".equals(values.get(before))))
                                && !(cancel && later && by(step).equals(by("Approval")));
                if (numbers == null ? (by == null || "".equals(by)) != cancel && ready : held) {
                    result.add(record);
                }
            }
        }
        return result;
    }

    /**
     * The ...By of the approval that a stored record turns on for the noun's records by its flag
     * useApproval<i>Noun</i> (the accounting configuration's useApprovalGl: approvedBy), which is
     * to be set before another step is taken on them; null where none is on.
     */
    private static String before(List<Object> records, String step, String noun) {
        for (int i = 0; i < records.size() && !by(step).equals(by("Approval")); i++) {
            if (Boolean.TRUE.equals(Beans.values(records.get(i)).get("useApproval" + Rows.capitalize(noun.toLowerCase())))) {
                return by("Approval");
            }
        }
        return null;
    }

    /**
     * The ...By property of a step, or of the step that a Cancel... step cancels (Post and
     * CancelPost: postedBy; Approve, Approval and CancelApproved: approvedBy).
     */
    static String by(String step) {
        step = step.replaceFirst("^Cancel(?=[A-Z])", "");
        return step.substring(0, 1).toLowerCase() + step.substring(1).replaceFirst("(e|ed|al)?$", "ed") + "By";
    }

    /**
     * The record's ...By of the step, else its text named for the step alone beside the step's
     * date (an ECN's approved, beside its approvedDate), which then holds who took the step.
     */
    static String by(Object record, String step) {
        String alone = by(step).replaceFirst("By$", "");
        Map<String, Method> getters = Beans.getters(record.getClass());
        return !getters.containsKey(by(step)) && getters.containsKey(alone + "Date") && getters.containsKey(alone)
               && getters.get(alone).getReturnType() == String.class ? alone : by(step);
    }
}
