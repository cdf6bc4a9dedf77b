// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.AccountsPayableVO;
import bb.common.AccountsReceivableVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.ExpenseVO;
import bb.common.MakeAccountPayableAgent;
import bb.common.MakeInvoiceAgent;
import bb.common.PurchaseOrderItemVO;
import bb.common.ReceiverItemVO;
import bb.common.RtvShipperItemVO;
import bb.common.TermVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): what the items of a payable take from
 * the items that it was made from, so that its item table (APItemTable) and its totals read as
 * the client's own item screen (UpdateAPItemGeneralPane, through ClientUtil.setupPriceInteraction)
 * works them out. An AP made from receiver items (addPayableWithReceiver) takes on each item the
 * receiver item's cost (its costPerUnit), discount, tax rate, condition and quantity received
 * (qtyReceived, the quantity paid for), the receiver it came from (receiverNumber, which the AP
 * keeps too where it has none), the PO item's
 * quantity received (poRecQty) and manufacturers, and its account (accountNumber: the AP's debit
 * account, else the company's PO debit account); its apNet and apSub the extended price (the cost
 * times the quantity received, less its discount, each in cents) and its apTax and apTotal its tax
 * and the two together, as TotalCalculate totals its receiver; the AP itself keeps, where it has none, the receiver item's PO
 * number (poNumber), by which it finds its PO's prepay (Prepays.ofOrder), as an AR keeps its
 * shipper's SO number (BilledItems). A DM made from RTV shipper items takes on each item the shipper
 * (receiverNumber), the quantity shipped (poRecQty) and its account as an AP's item. The record
 * then totals its items as a DM does (ReturnShipments.debit).
 */
class Payables {

    /**
     * Gives the payable's item (item) what it takes from the receiver item (from) that it was
     * made from (see the class comment).
     */
    static void received(List<Object> store, Object made, Object item, ReceiverItemVO from) {
        BigDecimal cost = amount(from.getCostPerUnit());
        BigDecimal discount = amount(from.getDiscount());
        BigDecimal taxRate = amount(from.getTaxRate());
        BigDecimal quantity = amount(from.getQuantityReceived());
        BigDecimal extPrice = ReturnShipments.extPrice(cost, discount, quantity);
        BigDecimal tax = ReturnShipments.tax(cost, discount, quantity, taxRate);
        Rows.set(item, "cost", cost);
        Rows.set(item, "discount", discount);
        Rows.set(item, "taxRate", taxRate);
        Rows.set(item, "qtyReceived", quantity);
        Rows.set(item, "apNet", extPrice);
        Rows.set(item, "apSub", extPrice);
        Rows.set(item, "apTax", tax);
        Rows.set(item, "apTotal", extPrice.add(tax));
        if (from.getCondition() != null) {
            Rows.set(item, "condition", from.getCondition());
        }
        if (from.getPk() != null && from.getPk().getReceiverNumber() != null) {
            Rows.set(item, "receiverNumber", from.getPk().getReceiverNumber());
            // the AP's receiver, that of its first receiver item, where the agent sends none
            if (Beans.blank(Beans.values(made).get("receiverNumber"))) {
                Rows.set(made, "receiverNumber", from.getPk().getReceiverNumber());
            }
        }
        // the AP's PO, that of its first receiver item, by which it finds the PO's prepay
        if (Beans.blank(Beans.values(made).get("poNumber")) && !Beans.blank(from.getPurchaseOrderNumber())) {
            Rows.set(made, "poNumber", from.getPurchaseOrderNumber());
        }
        // the PO item's quantity received and manufacturers: the stored PO item of the receiver
        // item's PO and part, the one of the receiver item's number where there are more
        BigDecimal poReceived = from.getBb2PoRecQty();
        PurchaseOrderItemVO ordered = null;
        List<Object> records = Rows.withNested(store);
        for (int i = 0; i < records.size(); i++) {
            PurchaseOrderItemVO o = records.get(i) instanceof PurchaseOrderItemVO ? (PurchaseOrderItemVO) records.get(i) : null;
            if (o != null && o.getPk() != null && Beans.equal(o.getPk().getPurchaseOrderNumber(), from.getPurchaseOrderNumber())
                && Beans.equal(o.getPartNumber(), from.getPartNumber()) && Beans.equal(o.getPartType(), from.getPartType())
                && (ordered == null || from.getPk() != null && Beans.equal(o.getPk().getPurchaseOrderItemNumber(), from.getPk().getReceiverItemNumber()))) {
                ordered = o;
            }
        }
        if (ordered != null && ordered.getQuantityReceived() != null && ordered.getQuantityReceived().signum() != 0) {
            poReceived = ordered.getQuantityReceived();
        }
        Rows.set(item, "poRecQty", amount(poReceived));
        if (ordered != null && ordered.getPurchaseOrderItemManufacturer() != null && !ordered.getPurchaseOrderItemManufacturer().isEmpty()) {
            Rows.set(item, "accountsPayableItemManufacturer", new HashSet(ordered.getPurchaseOrderItemManufacturer()));
        }
        account(store, made, item);
    }

    /**
     * Gives a DM's item the RTV shipper that its shipper item (from) belongs to, the quantity
     * shipped and the DM's debit account.
     */
    static void shipped(List<Object> store, Object made, Object item, RtvShipperItemVO from) {
        Rows.set(item, "poRecQty", amount(from.getQtyShip()));
        if (from.getPk() != null && from.getPk().getRtvShipperNumber() != null) {
            Rows.set(item, "receiverNumber", from.getPk().getRtvShipperNumber());
        }
        account(store, made, item);
    }

    /**
     * The item's account, where it has none of its own: the record's debit account, else the
     * company's account that a PO's receipts are debited to (its accounting settings'
     * poDebitAccount, which the Add AP and Add DM screens send none instead of); an AR item's the
     * AR's credit account, else the company's sales-order credit account (soCreditAccount).
     */
    private static void account(List<Object> store, Object made, Object item) {
        Map<String, Object> own = Beans.values(item);
        boolean receivable = made instanceof AccountsReceivableVO;
        Object account = Beans.values(made).get(receivable ? "creditAccount" : "debitAccount");
        if (account == null || "".equals(account)) {
            account = GlEntries.setting(store, receivable ? "soCreditAccount" : "poDebitAccount", (String) account);
        }
        if (own.containsKey("accountNumber") && (own.get("accountNumber") == null || "".equals(own.get("accountNumber")))
            && account instanceof String && !"".equals(account)) {
            Rows.set(item, "accountNumber", account);
        }
    }

    /**
     * An AP (or DM or PA) updated (updateAP, which the update wizard's item pane sends with its
     * freight, tax and net: UWAPItemPane.beforeLeave) totals them as that pane shows them
     * (apReCalculate) and as an AP made from receiver items is totalled: its apTotal its apNet,
     * apTax and apFreight, and its due that total less what is paid. An expense statement updated
     * (updateExpense) totals its items: its total the sum of their amounts, which its list shows.
     */
    static void updated(Object record) {
        if (record instanceof AccountsPayableVO) {
            AccountsPayableVO payable = (AccountsPayableVO) record;
            payable.setApTotal(amount(payable.getApNet()).add(amount(payable.getApTax())).add(amount(payable.getApFreight())));
            payable.setDue(payable.getApTotal().subtract(amount(payable.getPaid())));
        } else if (record instanceof ExpenseVO && ((ExpenseVO) record).getExpensesItems() != null) {
            Rows.set(record, "total", Pickings.total(new ArrayList<Object>(((ExpenseVO) record).getExpensesItems()), "amount"));
        }
    }

    /**
     * An AP added without receiver (addPayableWithoutReceiver, which the Add AP screen sends with
     * the vendor's amount and a tax rate: APAddPane.add) holds no items: its apNet and vendorTotal
     * are the amount sent, its apTax that amount's tax at the rate sent, its vendorInvoiceDate the
     * invoiceDate sent (the date typed), and it is totalled as an updated one.
     */
    static void without(Object made, Object[] args) {
        for (int i = 0; made instanceof AccountsPayableVO && i < args.length; i++) {
            if (args[i] instanceof AddPayableWithoutReceiverAgent) {
                AccountsPayableVO payable = (AccountsPayableVO) made;
                Map<String, Object> sent = Beans.fields(args[i]);
                payable.setApNet(amount((BigDecimal) sent.get("vendorAmount")));
                payable.setVendorTotal(payable.getApNet());
                payable.setApTax(ReturnShipments.tax(payable.getApNet(), amount((BigDecimal) sent.get("taxRate"))));
                payable.setVendorInvoiceDate(sent.get("invoiceDate") != null ? (Date) sent.get("invoiceDate") : payable.getVendorInvoiceDate());
                updated(payable);
            }
        }
    }

    /**
     * A new AR or AP made from an agent (addARWithShipperItems, addARWithShipper and
     * makeBillAndHoldInvoiceWithSOItems: a MakeInvoiceAgent; addPayableWithReceiver: a
     * MakeAccountPayableAgent) that has no due date is due its date (an AR's dateInvoiced, an AP's
     * vendorInvoiceDate) plus the days of the stored term of its terms' name (TermVO.days, set on
     * the terms screen): its paydate or payDate. Such an AR (the agent names no account) takes the
     * company's sales-order credit account (the stored accounting settings' soCreditAccount, which
     * the AR add screen starts with: ARAddPane), and its items without an account take its credit
     * account as their accountNumber (ARInvoiceItemTable's ACCT), as an AP's items its debit account.
     */
    static void due(List<Object> store, Object made, Object[] args) {
        boolean agent = false;
        for (int i = 0; i < args.length; i++) {
            agent = agent || args[i] instanceof MakeInvoiceAgent || args[i] instanceof MakeAccountPayableAgent;
        }
        String[] names = made instanceof AccountsReceivableVO ? new String[] {"dateInvoiced", "paydate"} : new String[] {"vendorInvoiceDate", "payDate"};
        Map<String, Object> values = Beans.values(made);
        for (int i = 0; agent && (made instanceof AccountsReceivableVO || made instanceof AccountsPayableVO) && values.get(names[1]) == null && i < store.size(); i++) {
            TermVO term = store.get(i) instanceof TermVO ? (TermVO) store.get(i) : null;
            if (term != null && term.getDays() != null && values.get(names[0]) instanceof Date && Beans.equal(term.getTermValue(), values.get("terms"))) {
                Calendar due = Calendar.getInstance();
                due.setTime((Date) values.get(names[0]));
                due.add(Calendar.DATE, term.getDays().intValue());
                Rows.set(made, names[1], due.getTime());
            }
        }
        if (agent && made instanceof AccountsReceivableVO && Beans.blank(((AccountsReceivableVO) made).getCreditAccount())) {
            ((AccountsReceivableVO) made).setCreditAccount(GlEntries.setting(store, "soCreditAccount", ((AccountsReceivableVO) made).getCreditAccount()));
        }
        if (agent && made instanceof AccountsReceivableVO) {
            for (Object item : ((AccountsReceivableVO) made).getAccountsReceivableItems()) {
                account(store, made, item);
            }
        }
    }

    /**
     * The prefix of an estimated payable's number (addEstimatedPayableWithReceiverItems, an
     * AccountsPayableVO that findEPByPk answers): PA, which the client's PA look-up and search
     * pre-fill with the year (PAHomePageLookupSearchPane: PA26) and by which it tells a PA from an
     * AP (APDetailUI, UWAPItemPane); else null.
     */
    static String prefix(Method method) {
        return method.getName().startsWith("addEstimatedPayable") ? "PA" : null;
    }

    private static BigDecimal amount(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }
}
