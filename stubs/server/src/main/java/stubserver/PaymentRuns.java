// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import bb.common.ARPaymentRunItemVO;
import bb.common.ARPaymentRunVO;
import bb.common.AccountPayableCheckRunVO;
import bb.common.AccountPayableInfoWithPrepayResult;
import bb.common.AccountReceivablePaymentVO;
import bb.common.AccountsPayableVO;
import bb.common.CustomerVendorAddressVO;
import bb.common.PaymentHistoryVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the application server (another program): the cashiers' runs. A set-up call
 * (setupReceivablePayment, setupARWireTransfer: an ARPaymentRunVO; setupCheckRunPayment,
 * setupAPWireTransfer: an AccountPayableCheckRunVO) makes and numbers its run as an add does, holding one item (its class's
 * Item...VO, keyed by the number) and numbered with the prefix that the run look-ups pre-fill
 * (AR_PAYMENT_RUN26001, CHECK_RUN26001), for each AR or AP whose number the agent sends (arNumber,
 * arApNumber, apNumber), with that record's total, paid, due, customer or vendor, currency and pay
 * date (an AR's item its customer PO, poNumber), and its number as its transaction number (transactionNo); an AR run's item is to receive
 * (paid) and an AP run's item to pay (toBePaid) what is due,
 * a memo's item (a CM's or DM's: Totals.AGAINST) its amounts negated (signed), as the run trees take a memo's.
 * The prepayment set-ups (setupReceivablePrepayment, SetUpARPrepaymentWireTransferExecuter,
 * setupCheckRunPrepayment, setupAPPrepayWireTransfer) make the same runs of the prepay items whose
 * keys the agent sends, each item keyed by its prepay's number (Prepays).
 * Receiving a run (receivePaymentFromPaymentRunExecuter) or making its checks
 * (addChecksFromCheckRunNumber) pays each item's AR or AP by that amount (a memo by it negated back, so
 * that a run of invoices and a memo pays their difference, and its payment kept negative): its paid
 * grows, its amount due falls (a memo applied in full is CLOSED, as an invoice paid in full is), and
 * it is dated and numbered with the payment (datePaid, checkNo or
 * checkNumber), a prepay's items their GL and due (Prepays); a wire transfer's commit
 * (addWireTransferFromCheckRun) pays its items of the wire number sent, an AP wire's on its vendor's AccountPayableCheckVO
 * of that wire number, as a check run's on its check; the item's own paid to date (an AR
 * run's item's paidToDate, a wire transfer's item's paid) and due follow; the run is COMMITTED
 * once all are paid, as a check run is once its checks are made, with its date paid; a check run
 * updated with its check number (updateApCheckRun) gives each item its amount, check and vendor's
 * address; a check run keeps one AccountPayableCheckVO for each of its vendors,
 * numbered from the run's check number on, on its account, as a single check (addSingleCheck,
 * addSinglePrepaymentCheck) is kept for its AP or prepay item, paid its total to pay, as its print
 * reads it (run number SINGLE CHECK, tn1 the number it pays, the AP's vendorInvoice); a prepay item's
 * payment (addApPrepayPayment, addArPrepayPayment: a PrepayPaymentAgent) pays the item that it names
 * (prepayNumber, prapayItemNumber) its totalPaid, as a prepayment check does; the items of a
 * check or wire that its print reads (findCheckRunItemByCheckNo) are the run's items of its number and vendor; a
 * run's totals (getCheckRunItemTotal) its items' amounts summed, as its tree sums them. An
 * account's check register (findBackOrCashCheckRegister) lists the checks on that account.
 */
class PaymentRuns {

    private static final Class RUN = ARPaymentRunVO.class;

    // set-up call, the run class that it makes, the prefix of its numbers (as the run look-ups pre-fill it)
    private static final String[][] RUNS = {{"setupReceivablePayment", "ARPaymentRunVO", "AR_PAYMENT_RUN"},
        {"setupARWireTransfer", "ARPaymentRunVO", "AR_PAYMENT_RUN"}, {"setupCheckRunPayment", "AccountPayableCheckRunVO", "CHECK_RUN"},
        {"setupReceivablePrepayment", "ARPaymentRunVO", "AR_PAYMENT_RUN"}, {"SetUpARPrepaymentWireTransferExecuter", "ARPaymentRunVO", "AR_PAYMENT_RUN"},
        {"setupCheckRunPrepayment", "AccountPayableCheckRunVO", "CHECK_RUN"}, {"setupAPPrepayWireTransfer", "AccountPayableCheckRunVO", "CHECK_RUN"},
        {"setupAPWireTransfer", "AccountPayableCheckRunVO", "CHECK_RUN"}};

    // item property, the property of its AR or AP that it starts from (after those of the same name)
    private static final String[][] FROM = {{"arTotal", "grandTotal"}, {"paidToDate", "paid"}, {"due", "amountDue"}, {"paid", "amountDue"},
        {"payDate", "paydate"}, {"toBePaid", "due"}, {"poNumber", "customerPoNumber"}};

    // item amount paid, the AR's or AP's paid and due that it moves, its date and number paid, the item's own paid to date
    private static final String[][] PAYS = {{"paid", "paid", "amountDue", "datePaid", "checkNo", "paidToDate"},
        {"toBePaid", "paid", "due", "datePaid", "checkNumber", "paid"}};

    // the amounts of a memo's rows and items (a CM's or DM's, Totals.AGAINST, which counts against the customer's ARs or
    // vendor's APs) that a run takes negative
    private static final String[] SIGNED = {"grandTotal", "amountDue", "arTotal", "paidToDate", "apTotal", "paid", "due", "toBePaid", "vendorTotal"};

    // a check's or AR payment's address line, the line of its vendor's or customer's stored address (CustomerVendorAddressVO) that it takes
    private static final String[][] ADDRESS = {{"address1", "address"}, {"addr1", "address"}, {"address2", "address2"}, {"addr2", "address2"},
        {"city", "city"}, {"state", "state"}, {"zip", "zip"}, {"country", "country"}};

    // a check run's total (getCheckRunItemTotal's CheckRunItemTotalResult), the item amount that it sums
    private static final String[][] ITEM_TOTALS = {{"vendorTotal", "vendorTotal"}, {"apTotal", "apTotal"}, {"totalPaid", "paid"},
        {"totalDue", "due"}, {"totalToBePaid", "toBePaid"}};

    /**
     * The run class that a set-up call makes, else null.
     */
    static Class run(Method method) {
        for (int i = 0; i < RUNS.length; i++) {
            if (RUNS[i][0].equals(method.getName())) {
                try {
                    return Class.forName("bb.common." + RUNS[i][1]);
                } catch (ClassNotFoundException ex) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Numbers the run made (AR_PAYMENT_RUN26001, CHECK_RUN26001) and gives it its items: one for
     * each AR or AP whose number the agent sends.
     */
    static void items(List<Object> store, Object made, Method method, Object[] args) {
        if (made == null || run(method) != made.getClass()) {
            return;
        }
        for (int i = 0; i < RUNS.length; i++) {
            for (long n = 1; RUNS[i][0].equals(method.getName()); n++) {
                if (OrderItems.holder(store, Prefixes.number(RUNS[i][2], n)) == null) {
                    Beans.set(made, ModuleStore.namedKey(made.getClass()), Prefixes.number(RUNS[i][2], n));
                    break;
                }
            }
        }
        Collection items = items(made);
        Class item = Beans.newInstance(made.getClass()) == null ? null : itemClass(made.getClass());
        for (int a = 0; item != null && a < args.length; a++) {
            for (Map.Entry<String, Object> e : args[a] == null ? new HashMap<String, Object>().entrySet() : Beans.fields(args[a]).entrySet()) {
                for (int n = 0; e.getValue() instanceof Object[] && n < ((Object[]) e.getValue()).length; n++) {
                    Object sent = ((Object[]) e.getValue())[n];
                    // the ARs or APs of the numbers sent (arNumber, apNumber), not the IDs included or excluded
                    Object record = e.getKey().endsWith("Number") ? OrderItems.holder(store, sent) : null;
                    if (record != null) {
                        items.add(signed(item(item, Beans.values(record), (String) sent), sent));
                    }
                    // the prepay items of the keys sent (appiPk), each keyed by its prepay's number
                    Object[] prepay = Prepays.item(store, sent);
                    if (prepay != null) {
                        items.add(item(item, Prepays.payable(prepay[0], prepay[1]), (String) Beans.fields(sent).values().iterator().next()));
                    }
                }
            }
        }
    }

    /**
     * Pays the items of the run whose number a receive or check call sends (see the class comment),
     * or the prepay item that a prepay payment names; false for other calls.
     */
    static boolean pay(List<Object> store, Method method, Object[] args) {
        boolean wire = method.getName().equals("addWireTransferFromCheckRun");
        // addApPrepayPayment, addArPrepayPayment(agent): its prepay's item paid, as a prepayment check pays it (Prepays)
        if (method.getName().matches("addA[pr]PrepayPayment")) {
            Map<String, Object> sent = Beans.fields(args[0]);
            Prepays.paid(OrderItems.holder(store, sent.get("prepayNumber")), sent.get("prapayItemNumber"), (BigDecimal) sent.get("totalPaid"));
            return true;
        }
        if (!method.getName().equals("receivePaymentFromPaymentRunExecuter") && !method.getName().equals("addChecksFromCheckRunNumber") && !wire) {
            return false;
        }
        Object run = OrderItems.holder(store, args[0]);
        // a run received without a transaction date is received today
        if (run != null && Beans.values(run).containsKey("transactionDate") && Beans.values(run).get("transactionDate") == null) {
            Beans.set(run, "transactionDate", new Date());
        }
        // its fields too (a check run's checkNumber, which it has no getter for)
        Map<String, Object> values = new HashMap<String, Object>();
        if (run != null) {
            values.putAll(Beans.fields(run));
            values.putAll(Beans.values(run));
        }
        for (Object item : run == null ? new Object[0] : items(run).toArray()) {
            Object record = OrderItems.holder(store, Beans.values(Beans.values(item).get("pk")).values().iterator().next());
            // a wire transfer's items of the wire number sent, not yet paid
            if (wire && (!Beans.equal(args[1], Beans.values(item).get("checkNumber")) || "PAID".equals(Beans.values(item).get("status")))) {
                continue;
            }
            // a check run's AP: on its vendor's check (a wire's: on its vendor's of that wire number)
            Object check = record == null || !values.containsKey("checkRunNumber") ? null : check(store, record, values, Beans.values(item).get("checkNumber"));
            if (check != null) {
                Beans.set(check, "paid", ((BigDecimal) Beans.values(check).get("paid")).add((BigDecimal) Beans.values(item).get("toBePaid")));
                Beans.set(check, "numberOfAPs", Long.valueOf(((Long) Beans.values(check).get("numberOfAPs")).longValue() + 1));
                Beans.set(item, "checkNumber", Beans.values(check).get("checkNumber"));
            }
            for (int i = 0; record != null && i < PAYS.length; i++) {
                // a prepay's item: an AR run's item receives its paid, an AP run's pays its toBePaid (Prepays)
                boolean prepaid = Beans.values(item).get(PAYS[i][0]) instanceof BigDecimal && Beans.values(item).containsKey("toBePaid") == (i == 1)
                                  && Prepays.paid(record, null, (BigDecimal) Beans.values(item).get(PAYS[i][0]));
                if (Beans.values(item).get(PAYS[i][0]) instanceof BigDecimal && (prepaid || Beans.values(record).containsKey(PAYS[i][2]))) {
                    Object number = Beans.values(item).get("paymentNumber");
                    BigDecimal amount = (BigDecimal) Beans.values(item).get(PAYS[i][0]);
                    if (!prepaid) {
                        paid(store, record, PAYS[i], amount, values.get("transactionDate"),
                             number == null ? Beans.values(item).get("checkNumber") : number);
                    }
                    // the item's own paid to date (an AR run's item's paidToDate, a wire transfer's item's paid; a check
                    // run's item holds its check's amount as paid since its update: updated) and due follow
                    if (Beans.values(item).get(PAYS[i][5]) instanceof BigDecimal && (i == 0 || wire)) {
                        Beans.set(item, PAYS[i][5], ((BigDecimal) Beans.values(item).get(PAYS[i][5])).add(amount));
                    }
                    Beans.set(item, "due", ((BigDecimal) Beans.values(item).get("due")).subtract(amount));
                    Beans.set(item, "status", "PAID");
                }
            }
        }
        // a wire transfer whose items are all paid is COMMITTED, as is a check run whose checks are made (so they print), paid on its date
        boolean open = false;
        for (Object item : run == null || !wire ? new Object[0] : items(run).toArray()) {
            open = open || !"PAID".equals(Beans.values(item).get("status"));
        }
        if (run != null && (wire ? !open : values.containsKey("checkRunNumber"))) {
            Beans.set(run, "status", "COMMITTED");
            Beans.set(run, "datePaid", values.get("transactionDate"));
        }
        return true;
    }

    /**
     * The rows of the AR payments by date (ARPaymentRunListResult) and by payment number
     * (AccountReceivablePaymentVO): one for each item received of each run, with the run's number and date and the item's AR, payment number and amount
     * received, and its customer's name and address lines (an AccountReceivablePaymentVO one for each payment number and customer of a run, its
     * items' amounts summed), narrowed by the finder's arguments; the rows of the AP add lists
     * (AccountPayableInfoWithPrepayResult) built from the APs, not from a prepay or run item stored
     * before them; else null.
     */
    static List<Object> rows(List<Object> store, Class t, Method method, Object[] args) {
        if (t == AccountPayableInfoWithPrepayResult.class) {
            return Rows.narrow(store, Rows.build(store, t, 0, false, AccountsPayableVO.class), method, args, Rows.FIND, false);
        }
        if (t == null || !t.getSimpleName().equals("ARPaymentRunListResult") && t != AccountReceivablePaymentVO.class) {
            // findAPPrepayToBatchPaymentbyAddressIdSet: the prepay items still due; findVendorPrepayStatementById: the prepays (Prepays)
            return Prepays.rows(store, t, method, args);
        }
        List<Object> rows = new ArrayList<Object>();
        Map<String, Object> payments = new HashMap<String, Object>();
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> run = store.get(i).getClass() == RUN ? Beans.values(store.get(i)) : null;
            for (Object item : run == null ? new Object[0] : items(store.get(i)).toArray()) {
                if ("PAID".equals(Beans.fields(item).get("status"))) {
                    Object row = Rows.build(t, item, store, 0);
                    Rows.set(row, "paymentRunNumber", run.get("paymentRunNumber"));
                    Rows.set(row, "arNumber", ((ARPaymentRunItemVO) item).getPk().getArNumber());
                    Rows.set(row, "amount", Beans.values(item).get("paid"));
                    Rows.set(row, "payDate", run.get("transactionDate"));
                    Rows.set(row, "datePaid", run.get("transactionDate"));
                    Map<String, Object> values = Beans.values(row);
                    // an AccountReceivablePaymentVO's name and address lines, those of its customer's stored address
                    Rows.set(row, "name", TransferShipments.addressName(store, values.get("customerId")));
                    address(store, row, values.get("customerId"));
                    // a payment's AccountReceivablePaymentVO takes each further item of its payment number and customer into its paid
                    String payment = run.get("paymentRunNumber") + " " + values.get("paymentNumber") + " " + values.get("customerId");
                    Object first = t == AccountReceivablePaymentVO.class ? payments.get(payment) : null;
                    if (first != null) {
                        Rows.set(first, "paid", ((BigDecimal) Beans.values(first).get("paid")).add((BigDecimal) values.get("paid")));
                        continue;
                    }
                    payments.put(payment, row);
                    rows.add(row);
                }
            }
        }

        return Rows.narrow(store, rows, method, args, Rows.FIND, false);
    }

    /**
     * The rows of a finder by sets of IDs (findARToBatchReceivebyAddressIdSet,
     * findAPToBatchPaymentbyAddressIdSet: its first array the IDs included, its second those
     * excluded) whose record's customer or vendor is among those included, if any are sent, and
     * none of those excluded, and that have something due (amountDue, an AP's due, not 0), a memo's (a CM's or DM's)
     * with its amounts negated (signed); the others' rows as found.
     */
    static List<Object> byIds(List<Object> store, Method method, Object[] args, List<Object> found) {
        List<List<String>> ids = new ArrayList<List<String>>();
        for (int i = 0; i < args.length && method.getName().toLowerCase().endsWith("byaddressidset"); i++) {
            if (args[i] instanceof String[]) {
                List<String> sent = new ArrayList<String>();
                for (String id : (String[]) args[i]) {
                    if (!Beans.blank(id)) {
                        sent.add(id.trim());
                    }
                }
                ids.add(sent);
            }
        }
        if (ids.size() < 2) {
            return found;
        }
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < found.size(); i++) {
            Object record = null;
            for (Object value : Beans.values(found.get(i)).values()) {
                record = record == null ? OrderItems.holder(store, value) : record;
            }
            // a row that names its own customer or vendor (a prepay item's) by that
            Map<String, Object> values = Beans.values(found.get(i)).containsKey("vendorId") || Beans.values(found.get(i)).containsKey("customerId")
                                         ? Beans.values(found.get(i)) : record == null ? new HashMap<String, Object>() : Beans.values(record);
            Object id = values.containsKey("vendorId") ? values.get("vendorId") : values.get("customerId");
            // an AR's row's amountDue, an AP's due
            Object due = Beans.values(found.get(i)).containsKey("amountDue") ? Beans.values(found.get(i)).get("amountDue") : Beans.values(found.get(i)).get("due");
            // an AR's or AP's row only while something is due on it, as the add lists pay what is due
            if ((ids.get(0).isEmpty() || ids.get(0).contains(id)) && !ids.get(1).contains(id)
                && !(due instanceof BigDecimal && ((BigDecimal) due).signum() == 0)) {
                // with the prepay of its order (Prepays), and an AR's row its AR's pay date (paydate), else
                // its date (adate), as the AR add list reads a pay date on each row
                Prepays.ofOrder(store, found.get(i));
                Object ar = OrderItems.holder(store, Beans.values(found.get(i)).get("invoiceNumber"));
                if (ar != null && Beans.values(found.get(i)).get("payDate") == null) {
                    Rows.set(found.get(i), "payDate", Beans.values(ar).get("paydate") != null ? Beans.values(ar).get("paydate") : Beans.values(ar).get("adate"));
                }
                rows.add(signed(found.get(i), Totals.number(Beans.values(found.get(i)))));
            }
        }
        return rows;
    }

    /**
     * The items of the run of the number on its check or wire of the number and vendor sent
     * (findCheckRunItemByCheckNo(run, check, vendor)), an AR run's of the payment number and customer
     * sent (findPaymentRunItemByPaymentNo(run, payment, customer)), as its print lists them.
     */
    static ArrayList<Object> checkItems(List<Object> store, Object[] args) {
        ArrayList<Object> found = new ArrayList<Object>();
        Object run = OrderItems.holder(store, args[0]);
        for (Object item : run == null ? new Object[0] : items(run).toArray()) {
            boolean ar = item instanceof ARPaymentRunItemVO;
            if (Beans.equal(args[1], Beans.values(item).get(ar ? "paymentNumber" : "checkNumber")) && Beans.equal(args[2], Beans.values(item).get(ar ? "customerId" : "vendorId"))) {
                found.add(item);
            }
        }
        return found;
    }

    /**
     * The totals of the run of the number sent (getCheckRunItemTotal: a CheckRunItemTotalResult, which
     * Make Payment's totals fields take, MakeCheckRunTreeUI): its items' vendorTotal, apTotal, paid, due and toBePaid
     * summed (a memo's negative, as the run holds them: signed), as the tree's total row sums them.
     */
    static Object itemTotal(List<Object> store, Class type, Object[] args) {
        Object total = Beans.newInstance(type);
        Object run = OrderItems.holder(store, args[0]);
        List<Object> items = run == null ? null : new ArrayList<Object>(items(run));
        for (int i = 0; i < ITEM_TOTALS.length; i++) {
            Beans.set(total, ITEM_TOTALS[i][0], Pickings.total(items, ITEM_TOTALS[i][1]));
        }
        return total;
    }

    /**
     * The check register of an account (findBackOrCashCheckRegister: a GLCheckRegisterResult with
     * the texts sent and the account's description): a row for each stored check on that account
     * (of the vendor whose ID begins with the id sent, if any), with its number, vendor, date paid
     * and amount paid as its paid and balance; else null.
     */
    static Object register(List<Object> store, Method method, Object[] args) {
        if (!method.getName().equals("findBackOrCashCheckRegister") || !ModuleStore.isRecord(method.getReturnType())) {
            return null;
        }
        Object result = Beans.newInstance(method.getReturnType());
        Map<String, Object> sent = new HashMap<String, Object>();
        for (int i = 0; i < args.length; i++) {
            sent.put(method.getParameters()[i].getName(), args[i]);
            Rows.set(result, method.getParameters()[i].getName(), args[i]);
        }
        List<Object> rows = new ArrayList<Object>();
        Class row = Rows.elementClass(result.getClass(), "results");
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> values = store.get(i).getClass().getSimpleName().equals("AccountPayableCheckVO") ? Beans.values(store.get(i)) : null;
            if (values != null && Beans.equal(values.get("accountNumber"), sent.get("accountNumber"))
                && String.valueOf(values.get("vendorId")).startsWith(Beans.blank(sent.get("id")) ? "" : (String) sent.get("id"))) {
                Object line = Rows.build(row, store.get(i), store, 0);
                Rows.set(line, "addressId", values.get("vendorId"));
                Rows.set(line, "addressName", values.get("name"));
                Rows.set(line, "transactionDate", values.get("datePaid"));
                Rows.set(line, "balance", values.get("paid"));
                rows.add(line);
            }
            if (store.get(i).getClass().getSimpleName().equals("AccountsChartVO") && Beans.equal(Beans.values(store.get(i)).get("accountNumber"), sent.get("accountNumber"))) {
                Rows.set(result, "accountDescription", Beans.values(store.get(i)).get("description"));
            }
        }
        Rows.set(result, "results", rows);
        return result;
    }

    /**
     * A single check made (addSingleCheck): its paid the total to pay sent, its vendor its AP's, its
     * name and address lines, where none is sent, its vendor's, its run number SINGLE CHECK, its tn1 the number of its AP
     * or prepay (as a run item's transactionNo is) and its vendorInvoice that AP's, as the client reads
     * a single check, and that AP paid by it.
     */
    static void check(List<Object> store, Object made, Object[] args) {
        if (made == null || !made.getClass().getSimpleName().equals("AccountPayableCheckVO")) {
            return;
        }
        for (int a = 0; a < args.length; a++) {
            Map<String, Object> sent = args[a] == null ? null : Beans.fields(args[a]);
            // a prepayment check's prepay (appNumber), its item (itemNumber) paid first
            Object record = sent == null ? null : OrderItems.holder(store, sent.containsKey("appNumber") ? sent.get("appNumber") : sent.get("apNumber"));
            if (record != null && sent.get("totalToPaid") instanceof BigDecimal) {
                Beans.set(made, "paid", sent.get("totalToPaid"));
                Beans.set(made, "datePaid", sent.get("makeDate"));
                Beans.set(made, "numberOfAPs", Long.valueOf(1));
                Beans.set(made, "vendorId", Beans.blank(Beans.values(made).get("vendorId")) ? Beans.values(record).get("vendorId") : Beans.values(made).get("vendorId"));
                Beans.set(made, "name", Beans.blank(Beans.values(made).get("name")) ? TransferShipments.addressName(store, Beans.values(made).get("vendorId")) : Beans.values(made).get("name"));
                address(store, made, Beans.values(made).get("vendorId"));
                Beans.set(made, "checkRunNumber", "SINGLE CHECK");
                Beans.set(made, "tn1", sent.containsKey("appNumber") ? sent.get("appNumber") : sent.get("apNumber"));
                Beans.set(made, "vendorInvoice", Beans.values(record).get("vendorInvoice"));
                if (!Prepays.paid(record, sent.get("itemNumber"), (BigDecimal) sent.get("totalToPaid"))) {
                    paid(store, record, PAYS[1], (BigDecimal) sent.get("totalToPaid"), sent.get("makeDate"), sent.get("checkNumber"));
                }
            }
        }
    }

    /**
     * The record paid the amount: its paid grows (an AP's Payments, apPaidRcv, too), its due falls
     * (a memo's by the amount, negative as a run takes it, negated back: signed),
     * paid in full it is CLOSED (in part it stays OPEN), its date and number paid set, and the
     * payment is kept in the payment history (PaymentHistoryVO: number, customer or vendor and
     * its name, day, amount, currency).
     */
    private static void paid(List<Object> store, Object record, String[] pays, BigDecimal amount, Object date, Object number) {
        Map<String, Object> values = Beans.values(record);
        BigDecimal applied = signed(Totals.number(values), amount);
        Beans.set(record, pays[1], ((BigDecimal) values.get(pays[1])).add(applied));
        Beans.set(record, pays[2], ((BigDecimal) values.get(pays[2])).subtract(applied));
        Beans.set(record, "apPaidRcv", ((BigDecimal) values.get(pays[1])).add(applied));
        Beans.set(record, "status", ((BigDecimal) values.get(pays[2])).compareTo(applied) <= 0 ? "CLOSED" : values.get("status"));
        Beans.set(record, pays[3], date);
        Beans.set(record, pays[4], number);
        PaymentHistoryVO payment = new PaymentHistoryVO();
        Rows.set(payment, "paymentNumber", number == null ? null : String.valueOf(number));
        Rows.set(payment, "customerId", values.containsKey("customerId") ? values.get("customerId") : values.get("vendorId"));
        for (Object address : store.toArray()) {
            Rows.set(payment, "name", address instanceof CustomerVendorAddressVO && Beans.equal(((CustomerVendorAddressVO) address).getId(), payment.getCustomerId())
                                      ? ((CustomerVendorAddressVO) address).getName() : payment.getName());
        }
        Rows.set(payment, "datePaid", date == null ? new Date() : date);
        Rows.set(payment, "paid", amount);
        Rows.set(payment, "currency", values.get("currency"));
        Beans.setEmptyValues(payment);
        store.add(payment);
    }

    /**
     * The check or AR payment given each address line (ADDRESS) that it holds none of from the stored address of the ID.
     */
    private static void address(List<Object> store, Object made, Object id) {
        for (Object address : store.toArray()) {
            if (!(address instanceof CustomerVendorAddressVO) || !Beans.equal(((CustomerVendorAddressVO) address).getId(), id)) {
                continue;
            }
            Map<String, Object> held = Beans.values(made);
            Map<String, Object> lines = Beans.values(address);
            for (int i = 0; i < ADDRESS.length; i++) {
                if (Beans.blank(held.get(ADDRESS[i][0]))) {
                    Beans.set(made, ADDRESS[i][0], lines.get(ADDRESS[i][1]));
                }
            }
        }
    }

    /**
     * The check of the run for the AP's vendor (and number, if any), a new one stored where there is none: on the run's
     * account and date, with the vendor's name and address lines, numbered as the item (number), else from the run's
     * check number on (5001, 5002).
     */
    private static Object check(List<Object> store, Object ap, Map<String, Object> run, Object number) {
        Object vendor = Beans.values(ap).get("vendorId");
        int checks = 0;
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> values = store.get(i).getClass().getSimpleName().equals("AccountPayableCheckVO") ? Beans.values(store.get(i)) : null;
            if (values != null && Beans.equal(run.get("checkRunNumber"), values.get("checkRunNumber"))) {
                if (Beans.equal(vendor, values.get("vendorId")) && (Beans.blank(number) || Beans.equal(number, values.get("checkNumber")))) {
                    return store.get(i);
                }
                checks++;
            }
        }
        Object check = null;
        try {
            check = Beans.newInstance(Class.forName("bb.common.AccountPayableCheckVO"));
        } catch (ClassNotFoundException ex) {
            return null;
        }
        Beans.setEmptyValues(check);
        Beans.set(check, "checkNumber", Beans.blank(number) ? numbered(run.get("checkNumber"), checks) : number);
        Beans.set(check, "checkRunNumber", run.get("checkRunNumber"));
        Beans.set(check, "vendorId", vendor);
        Beans.set(check, "name", TransferShipments.addressName(store, vendor));
        address(store, check, vendor);
        Beans.set(check, "numberOfAPs", Long.valueOf(0));
        Beans.set(check, "datePaid", run.get("transactionDate"));
        Beans.set(check, "accountNumber", run.get("gaChecking"));
        Beans.set(check, "currency", Beans.values(ap).get("currency"));
        Beans.set(check, "vendorInvoice", Beans.values(ap).get("vendorInvoice"));
        store.add(check);
        return check;
    }

    /**
     * A check run updated with its check number (updateApCheckRun, whose run the confirmation
     * shows: AddCheckRunNumberMakePaymentTable) pays each item what it is to pay (its paid the
     * toBePaid), on its vendor's check, which its checks take (check), numbered from the run's
     * check number on in the order of its vendors' IDs, and each item holds its vendor's address
     * (RowAddresses).
     */
    static void updated(List<Object> store, Object run) {
        Object first = run instanceof AccountPayableCheckRunVO ? Beans.fields(run).get("checkNumber") : null;
        Set<String> ids = new TreeSet<String>();
        for (Object item : Beans.blank(first) ? new Object[0] : items(run).toArray()) {
            ids.add(String.valueOf(Beans.values(item).get("vendorId")));
        }
        List<String> vendors = new ArrayList<String>(ids);
        for (Object item : Beans.blank(first) ? new Object[0] : items(run).toArray()) {
            Beans.set(item, "paid", Beans.values(item).get("toBePaid"));
            Beans.set(item, "checkNumber", numbered(first, vendors.indexOf(String.valueOf(Beans.values(item).get("vendorId")))));
            RowAddresses.fill(item, store);
        }
    }

    /**
     * The check number the given count after the first, where the first is a number; else the first.
     */
    private static Object numbered(Object first, int count) {
        return first instanceof String && ((String) first).trim().matches("[0-9]+") ? String.valueOf(Long.parseLong(((String) first).trim()) + count) : first;
    }

    /**
     * A new item of the run for the record of the number, from its values.
     */
    private static Object item(Class c, Map<String, Object> values, String number) {
        Object item = Beans.newInstance(c);
        Beans.fill(values, item);
        for (int i = 0; i < FROM.length; i++) {
            if (Beans.getters(c).containsKey(FROM[i][0]) && values.containsKey(FROM[i][1])) {
                Beans.set(item, FROM[i][0], values.get(FROM[i][1]));
            }
        }
        Object pk = Beans.newInstance(Beans.getters(c).get("pk").getReturnType());
        Beans.set(pk, Beans.getters(pk.getClass()).keySet().iterator().next(), number);
        Beans.set(item, "pk", pk);
        // its transaction number that of its record, kept from its set-up, which a check's print orders its items by
        Beans.set(item, "transactionNo", number);
        Beans.setEmptyValues(item);
        return item;
    }

    /**
     * The amount as a run takes it for the record of the number: negated for a memo's (Totals.AGAINST).
     */
    private static BigDecimal signed(Object number, BigDecimal amount) {
        for (int i = 0; i < Totals.AGAINST.length; i++) {
            amount = String.valueOf(number).startsWith(Totals.AGAINST[i]) ? amount.negate() : amount;
        }
        return amount;
    }

    /**
     * The row or item of the record of the number, its amounts (SIGNED) as a run takes them (signed).
     */
    private static Object signed(Object row, Object number) {
        for (int i = 0; i < SIGNED.length; i++) {
            if (Beans.values(row).get(SIGNED[i]) instanceof BigDecimal) {
                Beans.set(row, SIGNED[i], signed(number, (BigDecimal) Beans.values(row).get(SIGNED[i])));
            }
        }
        return row;
    }

    /**
     * The items that the run holds (its collection ending in Items).
     */
    private static Collection items(Object run) {
        for (Map.Entry<String, Object> e : Beans.values(run).entrySet()) {
            if (e.getKey().endsWith("Items") && e.getValue() instanceof Collection) {
                return (Collection) e.getValue();
            }
        }
        return null;
    }

    private static Class itemClass(Class run) {
        try {
            return Class.forName(run.getName().replaceFirst("VO$", "ItemVO"));
        } catch (ClassNotFoundException ex) {
            return null;
        }
    }
}
