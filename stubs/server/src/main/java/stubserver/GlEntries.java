// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.AccountCreditDebitPK;
import bb.common.AccountCreditVO;
import bb.common.AccountDebitVO;
import bb.common.AccountingSettingsVO;
import bb.common.ChangeStdCostWorkSheetVO;
import bb.common.DisassembleWorkOrderItemVO;
import bb.common.GeneralLedgerVO;
import bb.common.NonConformanceReportVO;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.ServerAction;
import bb.gui.server.AccountingServerActionManager;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the GL entries that other screens make
 * (make...Gl). Each is made as the GL screen's addNewGeneralLedger makes one (numbered, dated,
 * listed by the GL lists, opened by getGeneralLedgerByPk): one debit line and one credit line of
 * the amount, on the accounts sent, and its number is answered.
 * <ul>
 * <li>makeNcrScrapGl(agent): the NCR's part's cost (its inventory's averageCost, else its
 * standardCost) times the quantity scrapped, on the agent's debitText and creditText accounts
 * (their company units debit and credit), described by its glSummary.</li>
 * <li>makeNonproductivePickingGl(account, monthYear, rows, ...): the rows' avgTotalAmount summed
 * (Pickings), debited to the account sent and credited to the company's COGS contra account
 * (its accounting settings' gaCogsContra, else the same account); the issues kept of those rows
 * (the same picking, item and shipment) take its number as their glNumber.</li>
 * <li>batchDisassembelWorkOrderGLByDwoItem(pks, companyUnitID, glSummary): the DWO items' parts'
 * costs times what was issued of them (quantityShip), debited to their DWO's debitAccount and
 * credited to the company's COGS contra account, as the NP picking's, on the company unit sent; it
 * answers the entry itself (GeneralLedgerVO); the rows of the DWO items to make it of
 * (findNotCreateGlOfDisassembleWorkOrderItem) carry that part's cost as costPerUnit, and it times
 * their qty as extendPrice; the items take the entry's number as their glNumber, and that list
 * no longer lists them.</li>
 * <li>makePhysicalInventoryGL(total, rows, category, inventory, losses): the total's size on
 * the inventory and asset losses accounts sent (each a company unit and an account): a gain
 * debits the inventory and credits the losses, a loss the other way round.</li>
 * <li>overCarryingChangeStdCostWorkSheet(ii): the committed change worksheet's variance (its
 * items' new less old standard cost times their on hand), on the company's valuation storage
 * account (else its PO debit account) and its material valuation storage variance account (else
 * its COGS account), a gain debiting the first, a loss the other; the worksheet keeps its number
 * as its transactionNumber.</li>
 * </ul>
 * The NCR's entry keeps the NCR's number as its origin and the quantity scrapped as its received,
 * and getTransactionByNCRNumber(ncr) lists the entries of that origin; findNCRsToCreateScrapGlByDate lists only
 * the stored NCRs with a quantity scrapped (qtyScrap, as their qtyNeedtoScrap) and no such entry,
 * and findGLCreditDebitByConditions (the NCR-scrapped GL report) only the lines of the entries
 * whose origin begins with the NCR sent. It computes nothing else.
 */
class GlEntries {

    /**
     * The number of the entry that one of those calls makes, else null.
     */
    static Object answer(ModuleStore server, List<Object> store, Method method, Object[] args, String user) throws Exception {
        String name = method.getName();
        if (name.equals("makeNcrScrapGl") && args.length == 1 && args[0] != null) {
            Map<String, Object> agent = Beans.fields(args[0]);
            Object ncr = stored(store, "NonConformanceReportVO", "ncrNumber", agent.get("ncrNumber"));
            Map<String, Object> values = ncr == null ? null : Beans.values(ncr);
            BigDecimal cost = values == null ? BigDecimal.ZERO : cost(store, new PartPK((String) values.get("partNumber"), (String) values.get("partType")));
            BigDecimal qty = agent.get("qty") instanceof BigDecimal ? (BigDecimal) agent.get("qty") : BigDecimal.ZERO;
            String number = make(server, user, (String) agent.get("glSummary"), (String) agent.get("debitText"), (String) agent.get("debit"),
                                 (String) agent.get("creditText"), (String) agent.get("credit"), cost.multiply(qty));
            // the entry keeps the NCR as its origin, which the NCR scrap lists read, and the quantity scrapped as what it received
            Beans.set(stored(store, "GeneralLedgerVO", "transactionNumber", number), "origin", agent.get("ncrNumber"));
            Beans.set(stored(store, "GeneralLedgerVO", "transactionNumber", number), "received", qty);
            return number;
        }
        if (name.equals("getTransactionByNCRNumber") && args.length == 1) {
            // the NCR's own entries: those whose origin it is
            Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
            for (int i = 0; i < store.size(); i++) {
                if (store.get(i) instanceof GeneralLedgerVO && Beans.equal(args[0], ((GeneralLedgerVO) store.get(i)).getOrigin())) {
                    result.add(store.get(i));
                }
            }
            return result;
        }
        if (name.equals("makeNonproductivePickingGl") && args.length == 4) {
            BigDecimal total = Pickings.total((List) args[2], "avgTotalAmount");
            String number = make(server, user, "NP " + args[1], (String) args[0], null, setting(store, "gaCogsContra", (String) args[0]), null, total);
            // the issues sent, kept with the entry's number, which the NP item report then no longer lists (Pickings)
            for (Object kept : Pickings.issued(store, null)) {
                for (Object sent : (List) args[2]) {
                    if (Beans.equal(Beans.values(kept).get("pickingNumber"), Beans.values(sent).get("pickingNumber")) && Beans.equal(Beans.values(kept).get("pickingItemNumber"), Beans.values(sent).get("pickingItemNumber"))
                        && Beans.equal(Beans.values(kept).get("orderNumber"), Beans.values(sent).get("orderNumber"))) {
                        Rows.set(kept, "glNumber", number);
                    }
                }
            }
            return number;
        }
        if (name.equals("batchDisassembelWorkOrderGLByDwoItem") && args.length == 3 && args[0] instanceof Object[]) {
            // the DWO items' parts' costs times what was issued of them, debited to their DWO's debit account
            BigDecimal total = BigDecimal.ZERO;
            String account = null;
            List<Object> made = new ArrayList<Object>();
            List<Object> records = Rows.withNested(store);
            for (int i = 0; i < records.size(); i++) {
                Map<String, Object> values = Beans.values(records.get(i));
                if (records.get(i).getClass().getSimpleName().equals("DisassembleWorkOrderItemVO") && Arrays.asList((Object[]) args[0]).contains(values.get("pk"))) {
                    BigDecimal issued = values.get("quantityShip") instanceof BigDecimal ? (BigDecimal) values.get("quantityShip") : BigDecimal.ZERO;
                    total = total.add(cost(store, new PartPK((String) values.get("partNumber"), (String) values.get("partType"))).multiply(issued));
                    Object order = stored(store, "DisassembleWorkOrderVO", "disassembleWorkOrderNumber", Beans.values(values.get("pk")).get("disassembleWorkOrderNumber"));
                    account = account == null && order != null ? (String) Beans.values(order).get("debitAccount") : account;
                    made.add(records.get(i));
                }
            }
            account = account == null ? "" : account;
            String number = make(server, user, args[2] == null || "".equals(args[2]) ? "DWO" : (String) args[2], account, (String) args[1], setting(store, "gaCogsContra", account), (String) args[1], total);
            // the items take its number, and findNotCreateGlOfDisassembleWorkOrderItem no longer lists them
            for (int i = 0; i < made.size(); i++) {
                Rows.set(made.get(i), "glNumber", number);
            }
            Method module = AccountingServerActionManager.class.getDeclaredMethod("getModuleName");
            module.setAccessible(true);
            return server.invoke(new ServerAction((String) module.invoke(AccountingServerActionManager.getInstance()), "getGeneralLedgerByPk",
                                                  new Object[] {number}, new Class[] {String.class}), user);
        }
        if (name.equals("makePhysicalInventoryGL") && args.length == 5 && args[0] instanceof BigDecimal) {
            // a gain debits the inventory account and credits the losses account; a loss the other way round
            String[] inventory = (String[]) args[3];
            String[] losses = (String[]) args[4];
            boolean gain = ((BigDecimal) args[0]).signum() >= 0;
            String[] debit = gain ? inventory : losses;
            String[] credit = gain ? losses : inventory;
            return make(server, user, "Physical inventory", debit[1], debit[0], credit[1], credit[0], ((BigDecimal) args[0]).abs());
        }
        if (name.equals("overCarryingChangeStdCostWorkSheet") && args.length == 1 && stored(store, "ChangeStdCostWorkSheetVO", "ii", args[0]) != null) {
            // the committed worksheet's variance (StdCostWorkSheets): a gain debits the inventory account and credits the variance account; a loss the other way round
            ChangeStdCostWorkSheetVO sheet = (ChangeStdCostWorkSheetVO) stored(store, "ChangeStdCostWorkSheetVO", "ii", args[0]);
            BigDecimal variance = sheet.getVarianceAmount() == null ? BigDecimal.ZERO : sheet.getVarianceAmount();
            String inventory = setting(store, "valuationStorageAccount", setting(store, "poDebitAccount", ""));
            String other = setting(store, "materialValuationStorageVarianceAccount", setting(store, "gaCogs", ""));
            boolean gain = variance.signum() >= 0;
            String number = make(server, user, "Change std cost " + args[0], gain ? inventory : other, null, gain ? other : inventory, null, variance.abs());
            Rows.set(sheet, "transactionNumber", number);
            return number;
        }
        return null;
    }

    /**
     * The rows that the NCR scrap lists keep, as the class comment says; the DWO items' rows not
     * yet made into a GL entry, with their unit cost; else the rows.
     */
    static List<Object> narrow(List<Object> store, Method method, Object[] args, List<Object> rows) {
        // the DWO items to make the GL of: each with the unit cost that its GL takes, and that times its quantity
        boolean dwo = method.getName().equals("findNotCreateGlOfDisassembleWorkOrderItem");
        List<Object> records = dwo ? Rows.withNested(store) : null;
        for (int r = rows.size() - 1; dwo && r >= 0; r--) {
            BigDecimal cost = cost(store, (PartPK) Beans.values(rows.get(r)).get("partPk"));
            Object qty = Beans.values(rows.get(r)).get("qty");
            Rows.set(rows.get(r), "costPerUnit", cost);
            Rows.set(rows.get(r), "extendPrice", qty instanceof BigDecimal ? cost.multiply((BigDecimal) qty) : BigDecimal.ZERO);
            // not an item already made into a GL entry (its glNumber)
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i) instanceof DisassembleWorkOrderItemVO && Beans.equal(((DisassembleWorkOrderItemVO) records.get(i)).getPk(), Beans.values(rows.get(r)).get("dwoItemPk"))
                    && !Beans.blank(((DisassembleWorkOrderItemVO) records.get(i)).getGlNumber())) {
                    rows.remove(r);
                    break;
                }
            }
        }
        boolean toScrap = method.getName().equals("findNCRsToCreateScrapGlByDate");
        if (!toScrap && !method.getName().equals("findGLCreditDebitByConditions")) {
            return rows;
        }
        List<Object> result = new ArrayList<Object>();
        for (int r = 0; r < rows.size(); r++) {
            Map<String, Object> values = Beans.values(rows.get(r));
            Object ncr = toScrap ? stored(store, "NonConformanceReportVO", "ncrNumber", values.get("ncrNumber")) : null;
            Object scrap = ncr == null ? null : ((NonConformanceReportVO) ncr).getQtyScrap();
            Object entry = stored(store, "GeneralLedgerVO", "transactionNumber", values.get("transactionNumber"));
            String origin = entry == null ? null : ((GeneralLedgerVO) entry).getOrigin();
            if (toScrap && scrap instanceof BigDecimal && ((BigDecimal) scrap).signum() > 0 && stored(store, "GeneralLedgerVO", "origin", values.get("ncrNumber")) == null) {
                Beans.set(rows.get(r), "qtyNeedtoScrap", scrap);
                result.add(rows.get(r));
            } else if (!toScrap && origin != null && origin.startsWith(String.valueOf(args[3]))) {
                result.add(rows.get(r));
            }
        }
        return result;
    }

    /**
     * Makes and stores, as addNewGeneralLedger does, the entry of the amount on the debit and
     * credit accounts (of those company units, else the first), and answers its number.
     */
    static String make(ModuleStore server, String user, String description, String debit, String debitUnit, String credit, String creditUnit, BigDecimal amount) throws Exception {
        Map<String[], BigDecimal> debits = new LinkedHashMap<String[], BigDecimal>();
        debits.put(new String[] {debit, debitUnit}, amount);
        Map<String[], BigDecimal> credits = new LinkedHashMap<String[], BigDecimal>();
        credits.put(new String[] {credit, creditUnit}, amount);
        return make(server, user, description, debits, credits);
    }

    /**
     * Makes and stores, as addNewGeneralLedger does, the entry of those debit and credit lines
     * (each an account and its company unit, else the first, with its amount in cents, as the GL
     * screen's cells edit it), and answers its number.
     */
    static String make(ModuleStore server, String user, String description, Map<String[], BigDecimal> debits, Map<String[], BigDecimal> credits) throws Exception {
        GeneralLedgerVO entry = new GeneralLedgerVO();
        entry.setDescription(description);
        int item = 0;
        for (Map.Entry<String[], BigDecimal> line : debits.entrySet()) {
            AccountDebitVO debitLine = new AccountDebitVO();
            debitLine.setPk(new AccountCreditDebitPK());
            debitLine.getPk().setItemNumber(Integer.valueOf(++item));
            debitLine.setAccountNumber(line.getKey()[0]);
            debitLine.setDebit(line.getValue().setScale(2, BigDecimal.ROUND_HALF_UP));
            debitLine.setCompanyUnitId(line.getKey()[1] == null || line.getKey()[1].length() == 0 ? "0" : line.getKey()[1]);
            entry.getAccountDebit().add(debitLine);
        }
        for (Map.Entry<String[], BigDecimal> line : credits.entrySet()) {
            AccountCreditVO creditLine = new AccountCreditVO();
            creditLine.setPk(new AccountCreditDebitPK());
            creditLine.getPk().setItemNumber(Integer.valueOf(++item));
            creditLine.setAccountNumber(line.getKey()[0]);
            creditLine.setCredit(line.getValue().setScale(2, BigDecimal.ROUND_HALF_UP));
            creditLine.setCompanyUnitId(line.getKey()[1] == null || line.getKey()[1].length() == 0 ? "0" : line.getKey()[1]);
            entry.getAccountCredit().add(creditLine);
        }
        Method module = AccountingServerActionManager.class.getDeclaredMethod("getModuleName");
        module.setAccessible(true);
        return (String) server.invoke(new ServerAction((String) module.invoke(AccountingServerActionManager.getInstance()), "addNewGeneralLedger",
                                                       new Object[] {entry}, new Class[] {GeneralLedgerVO.class}), user);
    }

    /**
     * The company's account of that name (its accounting settings' gaWip ...), else the account.
     */
    static String setting(List<Object> store, String name, String account) {
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i) instanceof AccountingSettingsVO) {
                Object own = Beans.values(store.get(i)).get(name);
                return own instanceof String && ((String) own).length() > 0 ? (String) own : account;
            }
        }
        return account;
    }

    /**
     * The cost of the part: its inventory's averageCost, else its standardCost, else 0; its inventory
     * where getPartInventoryByPk reads it (one that updatePartInventory stored, else the part's own).
     */
    static BigDecimal cost(List<Object> store, PartPK pk) {
        Object inventory = Inventories.record(store, PartInventoryVO.class, pk);
        Map<String, Object> values = inventory == null ? null : Beans.values(inventory);
        for (int i = 0; values != null && i < 2; i++) {
            Object cost = values.get(i == 0 ? "averageCost" : "standardCost");
            if (cost instanceof BigDecimal && ((BigDecimal) cost).signum() != 0) {
                return (BigDecimal) cost;
            }
        }
        return BigDecimal.ZERO;
    }

    /**
     * The stored record of the class of that simple name whose property holds the value, else null.
     */
    static Object stored(List<Object> store, String className, String property, Object value) {
        for (int i = 0; value != null && i < store.size(); i++) {
            if (store.get(i).getClass().getSimpleName().equals(className) && value.equals(Beans.values(store.get(i)).get(property))) {
                return store.get(i);
            }
        }
        return null;
    }
}
