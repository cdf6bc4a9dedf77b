// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.APItemListResult;
import bb.common.AccountsPayableVO;
import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.EmployeeCardVO;
import bb.common.GeneralLedgerByDateListResult;
import bb.common.PartPK;
import bb.common.PartVO;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): list rows as the server's list queries
 * select them. A row value that its record holds under another name (RENAMED) takes it where it
 * is unset: an ECN row's oldRevision and newRevision the ECN's oldRev and newRev, a PO row's
 * buyerName the PO's buyer, an AP item row's qtyOrdered, extPrice, ourPoNumber and debitAccount
 * (an AP aging item row's qtyOrdered, ourPoNumber and debitAccount)
 * the AP item's quantity, apNet, poNumber and accountNumber, its PO else that of the receiver (a DM
 * item's: the RTV of the RTV shipper) that its receiverNumber names; a row's vendorName is the name
 * of the stored address of its record's vendorId (the PO lists and the PO check list), its
 * customerName that of its own customerId (the on-loan shipper and shipper item lists), a WI
 * row's partRev the revision of the stored part of its part number and type, a row's total its
 * record's grand total (grantTotal, grandTotal: an RTV check list row's, not the RTV's subTotal). The AP, DM
 * and PA item lists by date (findApByDate, findDMByDate, findEPByDate), the CM item list by date
 * (findCMItemByDate) and the DM and EP searches (findDM, findEP) list only the items (rows) of their kind of record, by the number's prefix (AP26001,
 * DM26001, PA26001, CM26001), a kind sent first (findDMByDate's "DM") narrowing them no more, and a
 * row of its own for each of those that holds no items (an AP added without receiver); an AR item
 * row's unitPrice and extPrice (an AR aging item row's too, and its dicount the item's discount)
 * are the AR item's listPrice and arNet (an AR aging row's poNumber and an AR aging item row's customerPo the
 * AR's customerPoNumber), its payDate its AR's
 * paydate, its shipToId its AR's shipTo and its customerPo that of the SO of its salesOrderNumber,
 * an AP (AR) item row's status its AP's (AR's), a WO row's comments its WO's workOrderComments, a WO or DWO item row's dueDate its item's dateRequired, an SO
 * item row's originalDelivery its item's original (ship date), an asset addition or disposal row's
 * accmDepreciateCost its asset's depreciatedAccm (the depreciation posted), a GL by-date row's accountType,
 * addressId and addressName its entry's transactionType, customerId and name (where the entry keeps no
 * name, that of the stored address of its customerId, as the GL screen shows it), and the AR item list by date
 * (findInvoiceByDate) lists the CMs' items only where includeCm is set, a customer's past-due and
 * open ARs (findPastDueARsByVendor, findOpenARsByVendorId) its CMs only where includeCM is, and the
 * sales tax report (findSalesTaxByDate) of reportType TAXABLE_SALES only the ARs that carry tax (taxTotal). The ECN and ECR lists of
 * manufacturing (finders named Manufacturer) only the manufacturer's numbers (MEC26001, MECR26001:
 * Prefixes.manufacturer), those of engineering none of them. It computes nothing.
 */
class ListRows {

    // row class, row property, the record's property that it shows
    private static final String[][] RENAMED = {
        {"EngineeringChangeListResult", "oldRevision", "oldRev"},
        {"EngineeringChangeListResult", "newRevision", "newRev"},
        {"PurchaseOrderListResult", "buyerName", "buyer"},
        {"APItemListResult", "qtyOrdered", "quantity"},
        {"APItemListResult", "extPrice", "apNet"},
        {"APItemListResult", "ourPoNumber", "poNumber"},
        {"APItemListResult", "debitAccount", "accountNumber"},
        {"APAgingItemListResult", "qtyOrdered", "quantity"},
        {"APAgingItemListResult", "ourPoNumber", "poNumber"},
        {"APAgingItemListResult", "debitAccount", "accountNumber"},
        {"InvoiceItemListResult", "unitPrice", "listPrice"},
        {"InvoiceItemListResult", "extPrice", "arNet"},
        {"InvoiceItemListResult", "payDate", "paydate"},
        {"InvoiceItemListResult", "shipToId", "shipTo"},
        {"InvoiceAgingItemListResult", "unitPrice", "listPrice"},
        {"InvoiceAgingItemListResult", "extPrice", "arNet"},
        {"InvoiceAgingItemListResult", "dicount", "discount"},
        {"InvoiceAgingItemListResult", "customerPo", "customerPoNumber"},
        {"TempArApAgingVO", "poNumber", "customerPoNumber"},
        {"WorkOrderListResult", "comments", "workOrderComments"},
        {"WorkOrderItemListResult", "dueDate", "dateRequired"},
        {"DisassembleWorkOrderItemListResult", "dueDate", "dateRequired"},
        {"SalesOrderItemListResult", "originalDelivery", "original"},
        {"AssetAddOrDisposalsReport", "accmDepreciateCost", "depreciatedAccm"},
        {"GeneralLedgerByDateListResult", "accountType", "transactionType"},
        {"GeneralLedgerByDateListResult", "addressId", "customerId"},
        {"GeneralLedgerByDateListResult", "addressName", "name"},
    };

    // row class, row property that the record's holder's value of that name gives, not the record's
    // (an AP or AR item row's status, its AP's or AR's, which the searches narrow by, not its item's)
    private static final String[][] HELD = {{"APItemListResult", "status"}, {"InvoiceItemListResult", "status"}};

    // row class, row property, the row's number of the stored record whose property of the same name it shows
    // (an AR item row's customerPo, that of the SO of its salesOrderNumber)
    private static final String[][] NAMED = {{"InvoiceItemListResult", "customerPo", "salesOrderNumber"}};

    // finder of AP item rows by date, the prefix of its kind's numbers (EP: an estimated payable, PA as Payables.prefix)
    // and of AR item rows, CM
    private static final String[][] KINDS = {{"findApByDate", "AP"}, {"findDMByDate", "DM"}, {"findDM", "DM"}, {"findEPByDate", "PA"}, {"findEP", "PA"}, {"findCMItemByDate", "CM"}};

    // finder, its flag that lists the rows of a kind only where set, the prefix of that kind's numbers
    private static final String[][] FLAGS = {{"findInvoiceByDate", "includeCm", "CM"}, {"findPastDueARsByVendor", "includeCM", "CM"}, {"findOpenARsByVendorId", "includeCM", "CM"}};

    /**
     * Fills the row's values that its record (record) holds under other names or that the stored
     * records that it names hold, as the class comment says.
     */
    static void fill(Object row, Object record, List<Object> store) {
        if (row == null || record == null) {
            return;
        }
        Map<String, Object> values = Beans.values(record);
        for (int i = 0; i < RENAMED.length; i++) {
            if (row.getClass().getSimpleName().equals(RENAMED[i][0]) && unset(Beans.values(row).get(RENAMED[i][1]))) {
                Object value = values.get(RENAMED[i][2]);
                // a name that the record hasn't, its holder's (an AR item row's payDate, its AR's paydate)
                Object holder = values.containsKey(RENAMED[i][2]) ? null : RowNames.holder(record, store);
                value = holder != null ? Beans.values(holder).get(RENAMED[i][2]) : value;
                // an AP item's PO, a DM item's RTV: that of the receiver or RTV shipper that it came from
                for (int j = 0; unset(value) && RENAMED[i][2].equals("poNumber") && j < store.size(); j++) {
                    Map<String, Object> from = Beans.values(store.get(j));
                    if (!unset(values.get("receiverNumber")) && values.get("receiverNumber").equals(from.get(ModuleStore.namedKey(store.get(j).getClass())))) {
                        value = unset(from.get("purchaseOrderNumber")) ? from.get("rtvNumber") : from.get("purchaseOrderNumber");
                    }
                }
                if (!unset(value)) {
                    Rows.set(row, RENAMED[i][1], value);
                }
            }
        }
        for (int i = 0; i < HELD.length; i++) {
            Object value = row.getClass().getSimpleName().equals(HELD[i][0]) ? Holders.text(RowNames.holder(record, store), HELD[i][1]) : null;
            if (value != null) {
                Rows.set(row, HELD[i][1], value);
            }
        }
        for (int i = 0; i < NAMED.length; i++) {
            Object named = row.getClass().getSimpleName().equals(NAMED[i][0]) && unset(Beans.values(row).get(NAMED[i][1]))
                           ? OrderItems.holder(store, Beans.values(row).get(NAMED[i][2])) : null;
            Object value = named == null ? null : Beans.values(named).get(NAMED[i][1]);
            if (!unset(value)) {
                Rows.set(row, NAMED[i][1], value);
            }
        }
        for (int i = 0; Beans.values(row).containsKey("vendorName") && unset(Beans.values(row).get("vendorName")) && i < store.size(); i++) {
            if (store.get(i) instanceof CustomerVendorAddressVO && values.get("vendorId") != null
                && values.get("vendorId").equals(((CustomerVendorAddressVO) store.get(i)).getId())) {
                Rows.set(row, "vendorName", ((CustomerVendorAddressVO) store.get(i)).getName());
            }
        }
        // a row's customerName, that of the stored address of its customerId (on-loan shipper and shipper item rows)
        for (int i = 0; Beans.values(row).containsKey("customerName") && unset(Beans.values(row).get("customerName")) && i < store.size(); i++) {
            Object id = Beans.values(row).get("customerId");
            if (store.get(i) instanceof CustomerVendorAddressVO && id != null && id.equals(((CustomerVendorAddressVO) store.get(i)).getId())) {
                Rows.set(row, "customerName", ((CustomerVendorAddressVO) store.get(i)).getName());
            }
        }
        // a GL by-date row's addressName where its entry keeps none: that of the stored address of its addressId
        if (row instanceof GeneralLedgerByDateListResult && unset(((GeneralLedgerByDateListResult) row).getAddressName())) {
            Rows.set(row, "addressName", TransferShipments.addressName(store, ((GeneralLedgerByDateListResult) row).getAddressId()));
        }
        // a WI row's partRev, the revision of the stored part of its part number and type (the WI lists)
        for (int i = 0; Beans.values(row).containsKey("partRev") && unset(Beans.values(row).get("partRev")) && i < store.size(); i++) {
            Map<String, Object> part = Beans.values(row);
            if (store.get(i) instanceof PartVO && new PartPK((String) part.get("partNumber"), (String) part.get("partType")).equals(((PartVO) store.get(i)).getPk())) {
                Rows.set(row, "partRev", ((PartVO) store.get(i)).getRevision());
            }
        }
        // a row's firstName, lastName and userName, those of the stored employee of its employeeId (an education row's)
        EmployeeCardVO employee = Beans.values(row).containsKey("lastName") && unset(Beans.values(row).get("lastName")) ? employee(store, row) : null;
        if (employee != null) {
            Rows.set(row, "firstName", employee.getFirstName());
            Rows.set(row, "lastName", employee.getLastName());
            Rows.set(row, "userName", employee.getUserName());
        }
        // a row's total, its record's grand total (an RTV check list row's, the RTV's grantTotal, not its subTotal)
        Method total = Beans.getters(row.getClass()).get("total");
        Object grand = MonthSums.grandTotal(values);
        if (total != null && total.getReturnType() == BigDecimal.class && grand instanceof BigDecimal) {
            Rows.set(row, "total", grand);
        }
        // a transfer shipper row's fromAddressName and toAddressName (TransferShipments)
        TransferShipments.names(row, values, store);
    }

    /**
     * The stored employee of the row's employeeId (its own or its key's), else null.
     */
    static EmployeeCardVO employee(List<Object> store, Object row) {
        Object id = Beans.values(row).get("employeeId");
        for (int i = 0; id != null && store != null && i < store.size(); i++) {
            if (store.get(i) instanceof EmployeeCardVO && id.equals(((EmployeeCardVO) store.get(i)).getId())) {
                return (EmployeeCardVO) store.get(i);
            }
        }
        return null;
    }

    /**
     * The AP item rows built from the source class's records (rows) and, where that is not the
     * AP's own class, a row of its own for each AP (DM, PA) that holds no items; other rows as they are.
     */
    static List<Object> withoutItems(List<Object> store, Class t, Class source, List<Object> rows, int depth) {
        for (int i = 0; t == APItemListResult.class && source != AccountsPayableVO.class && i < store.size(); i++) {
            if (store.get(i) instanceof AccountsPayableVO && ((AccountsPayableVO) store.get(i)).getAccountsPayableItems().isEmpty()) {
                rows.add(Rows.build(t, store.get(i), store, depth));
            }
        }
        return rows;
    }

    /**
     * The arguments, a kind sent first (as docType) that is the finder's own (findDMByDate's "DM")
     * blank, as its rows are of that kind already; else the arguments.
     */
    static Object[] kindless(Method method, Object[] args) {
        for (int k = 0; k < KINDS.length; k++) {
            if (method.getName().equals(KINDS[k][0]) && args.length > 0 && KINDS[k][1].equals(args[0])
                && method.getParameters()[0].getName().equals("docType")) {
                Object[] result = args.clone();
                result[0] = "";
                return result;
            }
        }
        return args;
    }

    /**
     * The rows of the finder's own kind, without those of a kind whose flag is unset (args) and,
     * in a taxable-sales report, those without tax, as the class comment says; else the rows.
     */
    static List<Object> narrow(Method method, Object[] args, List<Object> rows) {
        List<Object> result = new ArrayList<Object>();
        String kind = null;
        for (int k = 0; k < KINDS.length; k++) {
            kind = method.getName().equals(KINDS[k][0]) ? KINDS[k][1] : kind;
        }
        String left = null;
        Parameter[] p = method.getParameters();
        for (int f = 0; f < FLAGS.length; f++) {
            for (int a = 0; method.getName().equals(FLAGS[f][0]) && a < p.length && a < args.length; a++) {
                left = p[a].getName().equals(FLAGS[f][1]) && Boolean.FALSE.equals(args[a]) ? FLAGS[f][2] : left;
            }
        }
        // a taxable-sales report (findSalesTaxByDate's reportType TAXABLE_SALES): only the rows that carry tax
        boolean taxable = false;
        for (int a = 0; a < p.length && a < args.length; a++) {
            taxable = taxable || p[a].getName().equals("reportType") && Constant.SalesTaxReportType.TAXABLE_SALES.equals(args[a]);
        }
        for (int i = 0; i < rows.size(); i++) {
            Map<String, Object> values = Beans.values(rows.get(i));
            // the row's record's number: an AP item row's apNumber, an AR item row's invoiceNumber
            Object own = values.get(values.containsKey("apNumber") ? "apNumber" : "invoiceNumber");
            if (left != null && own instanceof String && ((String) own).startsWith(left) || taxable && unset(values.get("taxTotal"))) {
                continue;
            }
            Object number = kind != null ? own : null;
            boolean change = rows.get(i).getClass().getSimpleName().startsWith("EngineeringChange");
            for (int f = 0; change && number == null && f < Rows.fields(rows.get(i).getClass()).length; f++) {
                number = Rows.fields(rows.get(i).getClass())[f].getName().endsWith("Number") ? Beans.values(rows.get(i)).get(Rows.fields(rows.get(i).getClass())[f].getName()) : null;
            }
            if (!(number instanceof String) || (kind != null ? ((String) number).startsWith(kind)
                : ((String) number).startsWith("M") == method.getName().contains("Manufacturer"))) {
                result.add(rows.get(i));
            }
        }
        return result;
    }

    private static boolean unset(Object value) {
        return value == null || "".equals(value) || (value instanceof BigDecimal && ((BigDecimal) value).signum() == 0);
    }
}
