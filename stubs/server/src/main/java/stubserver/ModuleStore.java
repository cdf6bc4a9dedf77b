// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.AccountingConfigurationVO;
import bb.common.AccountingSettingsVO;
import bb.common.AccountingTransactionTypeVO;
import bb.common.BizboxUserVO;
import bb.common.CompanyUnitVO;
import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.CurrencyVO;
import bb.common.EngGroupVO;
import bb.common.GeneralLedgerCategoryVO;
import bb.common.GeneralLedgerSettingsVO;
import bb.common.RMAReceiverVO;
import bb.common.ReceiverVO;
import bb.common.ServerAction;
import bb.common.ShipperVO;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Stand-in for the application server (another program, whose business rules and database are
 * not rebuilt): answers the client's calls to a module from an in-memory store of the value
 * objects that the client has sent. The called method is looked up on the client's own manager
 * for the module (the bb.gui.server class whose getModuleName() names it), which gives its
 * declared return type; the method's name says what is done:
 * add/create/save/insert/make/import/upload/take store (a new record's unset texts and numbers empty
 * and zero, as the columns of a new database row, its dates that stamp the add the current date
 * and its others as sent (Stamps), its unset key a
 * new number and its unset ...Username the signed-in user), making the record that the name or
 * return type names where none is sent (Periods: the words before With, the staged rows of an
 * import... without arguments), and
 * init... answers such a record without storing it; update replaces the record with the same key,
 * or sets the property that its name names, delete/remove removes, a collection of T lists
 * the stored T (or T filled from stored objects of another class; Received and Sent ones those
 * of the signed-in user), ...Count counts them, a call whose verb the record has as a method
 * taking a user name (readMessage: MessageVO.read) calls it for the signed-in user,
 * is...Existent (is...ExistBy..., and is followed by one word, isCustomer) tells whether one is stored, a
 * single object is the first stored match (a row or result never null, unless a key sent names no stored record: UnknownKeys), the arguments narrowing by their parameter names (Rows.narrow),
 * getLicense is never any licence, byte[] is the bytes that the stored object with the texts
 * sent holds, and anything else gets the empty value of its type.
 */
public class ModuleStore {

    // record class -> the key that the managers' parameters name (keyParameter), or null
    private static final Map<Class, String> keyParameters = new HashMap<Class, String>();

    // the public methods of the managers (managerMethods)
    private static List<Method> managerMethods;

    private static final String[] MANAGERS = {"AccountingServerActionManager", "AddressServerActionManager",
        "CSServerActionManager", "CompanySettingServerActionManager", "DocumentServerActionManager",
        "EngServerActionManager", "HRServerActionManager", "LogServerActionManager", "ManServerActionManager",
        "ManageServerActionManager", "PlanningServerActionManager", "PurchasingServerActionManager",
        "QualityServerActionManager", "SalesServerActionManager", "SecurityServerActionManager",
        "WarehouseServerActionManager", "WorkOrderServerActionManager"};

    // module name -> manager class, read on the first call
    private Map<String, Class> managers = null;

    private final List<Object> store = new ArrayList<Object>();

    // what receiving, shipping, worksheet items and returns take from the records stored with them
    private final Receipts receipts = new Receipts(store);

    // a part's on hand, on order and on demand (Stock)
    private final Stock stock = new Stock(store);

    // a part's inventory, the record that its part holds (Inventories)
    private final Inventories inventories = new Inventories(store, stock);

    // the rows of the cycle counts taken, with the counts sent (CycleCounts)
    private final CycleCounts counts = new CycleCounts(store);

    // the records that uploads made from agents, with the bytes that those sent (Uploads)
    private final Uploads uploads = new Uploads(store);

    // the numbers that each user added to a print list (PrintLists)
    private final PrintLists printLists = new PrintLists(store);

    // staged rows by the name of the import that sent them (importTempPart: TempPart)
    private final Map<String, List<Object>> staged = new HashMap<String, List<Object>>();

    // values that an update sent where no stored record has the property that it names (and a
    // foreign currency's AR or AP account: ExchangeAudits)
    final Map<String, Object> values = new HashMap<String, Object>();

    public synchronized Object invoke(ServerAction action, String user) throws Exception {
        Method method = findMethod(getManager(action.getModuleName()), action.getMethod(), action.getParamTypes());
        if (method == null) {
            return null;
        }
        // InitNonproductivePickingItem: an init... as the other inits are
        String name = method.getName().replaceFirst("^Init(?!\\w+ByAddressId$)", "init");
        // the roll-up worksheets whose start date has come: FINISHED (StdCostWorkSheets)
        StdCostWorkSheets.run(store, method);
        // import...(): the rows that importTemp... staged, as an add of their records (Periods)
        Object[] args = Periods.imported(method, action.getParams() == null ? new Object[0] : action.getParams(), staged);
        Class type = method.getReturnType();
        // findAllBankOrCashGLByDate(account, unit, NOV26, DEC26, ...): the account's lines, no months' result (AccountPeriods)
        Object period = AccountPeriods.answer(store, method, args) != null ? null : Periods.answer(method, args, store);
        // getNeedtoPostGL: the GL entries not posted; postGeneralLedger(from, to, glNumbers) posts them (Steps)
        Object stepped = Steps.answer(store, method, args, user);
        Object counted = counts.answer(method, args, user);
        // getPartInspection(result): the row of the result's part (Inspections)
        Object inspected = Inspections.answer(store, method, args);
        // getPartInventoryByPk, findBB2PartInventoryResults: the part's inventory, its figures (Inventories)
        Object inventory = inventories.answer(method, args);
        // issuePartsToWorkOrder, makeWorkOrderReceiver: the on hand and WO item that they move (WorkOrderMoves)
        Object worked = WorkOrderMoves.answer(store, method, args, user);
        // getTransferOrderShippingResult(toNumber): the TO's items left to ship, at their from-location (TransferShipments)
        Object shipping = TransferShipments.answer(store, stock, method, args);
        // getTransferReceivingResult(tshNumber): the TSH's items left to receive, at their to-location (TransferReceipts)
        Object receiving = TransferReceipts.answer(store, stock, method, args);
        // makePurchaseOrders(sheet), makeRequestForQuotes(sheet): an order for each vendor of its items (WorkSheetOrders)
        Object ordered = WorkSheetOrders.answer(this, store, action.getModuleName(), method, args, user);
        // copyBill(from, to): the copy's key; auditPartBomFlag(parts): their BOM flags set (Bills)
        Object billed = Bills.answer(this, store, action.getModuleName(), method, args, user);
        // setupWorkOrderItem(pk, parts): SETUP; addWorkOrderFromMasterWorkOrder(due, pk, parts): its sub-WOs, which getSubWorkOrderByWorkOrderItemPK answers (SubWorkOrders)
        Object subs = SubWorkOrders.answer(this, store, action.getModuleName(), method, args, user);
        // updatePartTraceableInfoResult(result): its level kept as its part's, its categories and specs stored (Traceables)
        Object traced = Traceables.kept(store, method, args);
        // uploadFtpDWF(agent): the drawing's row kept, as Documents keeps a DWG's; it and downloadFtpDWF and deleteFtpDWF logged (Dwfs)
        Dwfs.kept(this, store, method, args, user);
        // getWorkCenterLoadListResult(agent): each work centre's load from the open WOs' work instructions (WorkCenterLoads)
        Object loaded = WorkCenterLoads.answer(store, method, args);
        // addEngineeringSharingItems(parts, companyId): the parts shared with that partner (EngineeringShares)
        Object shared = EngineeringShares.share(store, method, args);
        // updateExchangeByfiscalYear(agent): a currency's monthly rates stored; findExchangeByfiscalYear, getCurrency(currency, fy): the year's; findGlMonthsByFyNumber: its GL months; getCurrencyExchangeRate(date, currency): its month's rate (CurrencyRates)
        Object rated = CurrencyRates.answer(store, method, args);
        // copySalesOrderFromSalesOrder(agent): an add of a copy of the SO that the agent names, with its items (Copies, FromRecords)
        Object[] copied = Copies.made(store, method, args);
        Object copyAgent = copied != null ? args[0] : null;
        args = copied != null ? copied : args;
        // updateNCR(ncr, pulls, pullsFromWOs, putBacks): each moved into or out of QA for the NCR, the NCR stored alone (QaPulls)
        args = QaPulls.moved(store, method, args, user);
        // initAssetDepreciate(month, ...): the assets in use, with the month's depreciation; getAssetAdditionsSum: its rows' totals (Depreciations)
        Object depreciated = Depreciations.answer(this, store, action.getModuleName(), method, args, user);
        String staging = name.replaceFirst("^(find|get)", "").replaceFirst("Count$", "");
        // makeNonproductivePickingShipper, the NP item report and its total (Pickings); makeNcrScrapGl, makeNonproductivePickingGl, makePhysicalInventoryGL: their GL entries; getTransactionByNCRNumber: the NCR's (GlEntries)
        Object picked = Pickings.answer(store, method, args);
        Object entered = picked != null ? picked : GlEntries.answer(this, store, method, args, user);
        // findWorkOrderItemInWipList, its total, makeWorkOrderInWipGlByMonth: the parts issued not yet received (WipItems)
        entered = entered != null ? entered : WipItems.answer(this, store, method, args, user);
        // getExchangeRatePreview(month, rates), makeExchangeRateAudit(result): the open foreign ARs' and APs' variances, their GL entry (ExchangeAudits)
        entered = entered != null ? entered : ExchangeAudits.answer(this, store, method, args, user);
        // makeAuditInventoryByPhyInventory(part, from, to): its on hand at both days and what moved between (InventoryAudits)
        entered = entered != null ? entered : InventoryAudits.answer(store, stock, method, args);
        // getDisassembleWorkOrderItemIssuingResult, issuePartsToDisassembleWorkOrder, getDisassembleWorkOrderReceivingResult, makeDisassembleWorkOrderReceiver (Disassemblies)
        Object disassembled = entered != null ? entered : Disassemblies.answer(store, stock, method, args);
        // findWorkOrderItemWithWipIssues, getWOInfoByMonth, getOverIssueItemByMonth, the WIP by date's total: from the parts issued (WorkOrderCosts)
        disassembled = disassembled != null ? disassembled : WorkOrderCosts.answer(store, method, args);
        disassembled = disassembled != null ? disassembled : WorkOrderCosts.total(this, action.getModuleName(), method, args, user);
        // finishProformaShipper(vo, ...): its boxes shipped, it FINISHED; the batch close's calls (Proformas)
        Object finished = Proformas.answer(this, store, action.getModuleName(), method, args, user);
        // finishProformaReceiver(prNumber, item, boxItems, receiverNumber): its PO item received as makeReceiver receives it (PfReceivers)
        Object received = PfReceivers.finish(this, store, method, args, user);
        if (name.equals("getLicense")) {
            return null;
        } else if (finished != null) {
            return finished == Proformas.DONE || finished == Proformas.NONE ? null : finished;
        } else if (received != null) {
            return received;
        } else if (Tasks.answer(method) != null) {
            // getAllTasksList: the scheduler's tasks that the client names, by name (Tasks)
            return Tasks.answer(method);
        } else if (depreciated != null) {
            return depreciated;
        } else if (disassembled != null) {
            return disassembled == Disassemblies.NONE || disassembled == Disassemblies.DONE ? null : disassembled;
        } else if (rated != null) {
            return rated == CurrencyRates.DONE ? null : rated;
        } else if (OpenChecks.answer(store, method, args) != null) {
            // isSalesOrderAndSoItemOpen(itemPk): the order and its item both OPEN (OpenChecks)
            return OpenChecks.answer(store, method, args);
        } else if (QaPulls.answer(store, method, args) != null) {
            // getAllPartInQAsfor(part, ncrNumber): the part's quantities in QA that the NCR holds; findOpenAndIssuedWorkOrderItemIssues: the WO items' issues of the part in WIP (QaPulls)
            return QaPulls.answer(store, method, args);
        } else if (AddressInits.named(method)) {
            // InitPartVendorVoByAddressId(partPk, id): the part's row for that vendor (AddressInits)
            return AddressInits.init(store, method, args);
        } else if (stepped != null) {
            return type == void.class ? null : stepped;
        } else if (BatchUpdates.set(store, method, args) || BatchUpdates.listed(this, store, action.getModuleName(), method, args, user)) {
            // batchUpdateExpiredDate(date): each user's expireDate; batchUpdatePartsListPrice: the new list prices that its finder lists (BatchUpdates)
            return emptyValue(type);
        } else if (period != null) {
            // findOpenTimeCardsById(id): that employee's, with its open time cards (RecordResults)
            return RecordResults.of(store, period, method, args);
        } else if (counted != null) {
            return counted == CycleCounts.DONE ? emptyValue(type) : counted;
        } else if (inspected != null) {
            return inspected;
        } else if (inventory != null) {
            return inventory;
        } else if (ordered != null) {
            return ordered;
        } else if (Instructions.asked(method, args)) {
            // copyWorkInstruction(oldPk, newPk): the copy stored; getWorkInstructionByPart(part, setId) and its summary: that part's (Instructions)
            return Instructions.answer(store, method, args);
        } else if (subs != null) {
            return subs == SubWorkOrders.DONE ? null : subs;
        } else if (billed != null) {
            return type == void.class ? null : billed;
        } else if (traced != null) {
            return traced;
        } else if (loaded != null) {
            return loaded;
        } else if (shared != null) {
            return emptyValue(type);
        } else if (StdCostWorkSheets.commit(store, stock, method, args, user)) {
            // commitChangeStdCostWorkSheet(ii): that worksheet COMMITTED by the user (StdCostWorkSheets)
            return null;
        } else if (worked != null) {
            return type == void.class ? null : worked;
        } else if (shipping != null) {
            return shipping == TransferShipments.NONE ? null : shipping;
        } else if (receiving != null) {
            return receiving == TransferReceipts.NONE ? null : receiving;
        } else if (PrintLists.named(method)) {
            // addMyPrintList(number), findMySoPrintList(): the user's print list of that kind (PrintLists)
            return printLists.answer(method, args, user);
        } else if (PaymentRuns.pay(store, method, args)) {
            // receivePaymentFromPaymentRunExecuter(run), addChecksFromCheckRunNumber(run): its ARs or APs paid (PaymentRuns); addWireTransferFromCheckRun(run, wire): the run's number
            return type == String.class ? args[0] : null;
        } else if (LoggedOffCards.logOff(store, method, args)) {
            // logOffTimeCard(cards): each card closed and kept as a closed time card (LoggedOffCards)
            return null;
        } else if (OrderItems.pack(store, method, args)) {
            // addSalesOrderToPackingBox(agents): each agent's order item in the box that it names
            return emptyValue(type);
        } else if (OrderItems.unpack(store, method, args)) {
            // removeSalesOrderItemToPackingBox(pk): the box's item out, what it packed released
            return emptyValue(type);
        } else if (Periods.staged(method, args, staged)) {
            // deleteTempPart(ii), updateTempPart(row): the staged row of that number
            return emptyValue(type);
        } else if (name.startsWith("import") && stagingClass(method) != null) {
            // importTempPart(rows): the rows that findTempPart and getTempPartCount list
            if (!staged.containsKey(name.substring(6))) {
                staged.put(name.substring(6), new ArrayList<Object>());
            }
            List<Object> sent = valueObjects(args);
            for (int i = 0; i < sent.size(); i++) {
                Object row = Beans.newInstance(stagingClass(method));
                Method[] setters = row.getClass().getMethods();
                for (int j = 0; j < setters.length; j++) {
                    if (setters[j].getName().startsWith("set") && setters[j].getParameterTypes().length == 1
                        && setters[j].getParameterTypes()[0].isInstance(sent.get(i))) {
                        Beans.set(row, Beans.decapitalize(setters[j].getName().substring(3)), sent.get(i));
                    }
                }
                Beans.setEmptyValues(row);
                staged.get(name.substring(6)).add(row);
            }
            return emptyValue(type);
        } else if (staged.containsKey(staging) && !name.equals(staging) && (elementType(method) != null || Beans.wrap(type) == Integer.class)) {
            List<Object> rows = staged.get(staging);
            if (Beans.wrap(type) == Integer.class) {
                return Integer.valueOf(rows.size());
            }
            int first = isPaged(method) ? Math.max(0, Math.min(rows.size(), ((Integer) args[args.length - 2]).intValue())) : 0;
            int count = isPaged(method) ? ((Integer) args[args.length - 1]).intValue() : -1;
            Collection result = (Collection) emptyValue(type);
            result.addAll(rows.subList(first, count < 0 ? rows.size() : Math.min(rows.size(), first + count)));
            return result;
        } else if (name.startsWith("add") || name.startsWith("create") || name.startsWith("save")
                   || name.startsWith("insert") || name.startsWith("make") || name.startsWith("import")
                   || name.startsWith("upload") || name.startsWith("take") || (name.startsWith("init") && isRecord(type)) || copied != null
                   || PaymentRuns.run(method) != null) {
            List<Object> sent = valueObjects(args);
            // addFiscalYearSettings of a year stored: refused (Periods)
            Periods.refuse(method, sent, store);
            // makeRMAFromRRMANumber of no RRMA's number: none (FromRecords)
            if (FromRecords.unknown(store, method, args)) {
                return emptyValue(type);
            }
            // addCustomerFeedbackBySoNumber of a number that no SO has: refused (UnknownKeys)
            UnknownKeys.refuse(store, method, args);
            // the record that the method's name or return type names (else that of the first value
            // sent: addNCR's NonConformanceReportVO): the one sent, else a new one
            Class record = recordClass(method) != null || sent.isEmpty() ? recordClass(method)
                           : Uploads.named(method) != null ? Uploads.named(method) : sent.get(0).getClass();
            Object made = null;
            for (int i = 0; record != null && i < sent.size(); i++) {
                made = made == null && record.isInstance(sent.get(i)) ? sent.get(i) : made;
            }
            // addPartCatalog(catalogID, pks): a record for each key sent (KeyedAdds)
            List<Object> keyed = made == null ? KeyedAdds.made(record, method, args) : null;
            if (keyed != null) {
                store.addAll(keyed);
                return answer(type, keyed);
            }
            // addTimeCard(card): the WorkOrderTimeCardVO sent, with its WO item's part and its employee's name (AddedRecords, LoggedOffCards)
            made = made == null ? LoggedOffCards.added(store, AddedRecords.sent(record, sent)) : made;
            // items that name a stored record of its class (a receiver's R26001) are received onto it (Movements.onto)
            Object onto = made == null && !name.startsWith("init") ? Movements.onto(store, record, args) : null;
            if (onto != null) {
                Movements.take(store, onto, args);
                return answer(type, Arrays.asList(onto));
            }
            if (record != null && made == null && (type != void.class || (args.length > 0 && name.matches("(add|take).*")) || record == Uploads.named(method))) {
                made = uploads.keep(make(record, method, args), method, sent);
                // addSGCustomerCatalog(custID, partCatalogPks, sgCustomer): one for each part sent (EachKeys)
                sent.addAll(EachKeys.copies(made, args));
            }
            // addDMWithRTVShipperItems: numbered after the company's dmPrefix (Periods)
            Periods.prefixed(store, made, method);
            // makeSalesOrderPrepayNumber: its order's total, OPEN, ARP26001 (Prepays)
            Prepays.made(store, made, method, args);
            // addManufacturerEngineeringChange, addMECRequest: numbered as their M look-ups pre-fill (Prefixes)
            Prefixes.manufacturer(store, made, method);
            // an invoice's dateInvoiced; an init... item's status, description, revision, unit and delivery date (NewItems)
            NewItems.made(store, made, method, args);
            // initAccountsReceivableItemVO(vo, part, qty): its quantities shipped and ordered the qty (OrderTotals)
            OrderTotals.quantity(made, method, args);
            // initProformaReceiverPackingBoxs(pf, vendorID): the PF's boxes and their items (PfReceivers)
            PfReceivers.init(store, made, args);
            if (name.startsWith("init")) {
                // a worksheet item row for a part: the part's vendors (InitRows)
                // InitNonproductivePickingItem: its part's on hand, on order, on demand, standard cost, description and unit (Pickings)
                return inventories.held(Pickings.init(store, stock, Inventories.from(InitRows.fill(store, receipts.init(made, method, args), args), method, args)));
            }
            if (made != null) {
                sent.remove(made);
                sent.add(0, made);
                // addSerialNumber(certificate): the serial keyed by the certificate's number (SentKeys)
                SentKeys.take(made, method, sent);
                // setupReceivablePayment(agent): numbered AR_PAYMENT_RUN26001, an item for each AR sent; addSingleCheck: its AP paid (PaymentRuns)
                PaymentRuns.items(store, made, method, args);
                number(made);
                // addPfReceiver(agent): its PF's number, boxes and an item for each PO item given (PfReceivers)
                PfReceivers.add(store, made, args);
                PaymentRuns.check(store, made, args);
                // addARWithShipper(agent): the keys of its shipper's items that no AR billed yet (BilledItems)
                BilledItems.unbilled(store, args);
                receipts.join(made, args);
                // an AR of shipper items: its shipper's and SO's numbers and addresses (BilledItems); a CM: its invoice's terms, addresses, account (CreditMemos)
                BilledItems.shipped(store, made);
                CreditMemos.credited(store, made, method, args);
                // addSGSaleItem(agent): the texts of the SO item that the agent names, and its SO's customer PO (ItemCopies)
                ItemCopies.take(store, made, args);
                // addRmaBySalesOrder(soNumber, includeItems): the order's items as its own; addRequestForQuote(vendorId, rfqNumber, includeItems): the RFQ's (IncludedItems)
                IncludedItems.take(store, made, method, args);
                // addPurchaseWorkSheet(agents): an item for each agent (AgentItems); addPurchaseOrderFromRequestForQuote: the RFQ's items, contact and buyer (FromRecords)
                AgentItems.take(made, args);
                FromRecords.take(store, made, method, args);
                // copyWorkOrderFromWorkOrder(agent): the copy's items the agent's start and required dates (Copies)
                Copies.dated(made, copyAgent);
                // the items of the orders whose numbers are sent (a ship list's)
                OrderItems.held(store, made, args);
                // those still open, with their open quantity (a ship list's qtyOpen)
                OpenItems.keep(made, args);
                // a receiver's or shipper's items, taken off or added to its order and the on hand
                Movements.take(store, made, args);
                // a shipper made from an order: shipped today by the user (ShippedDates)
                ShippedDates.taken(made, method, user);
                Beans.setDates(made, new Date());
                // a PO's poDate, named for its key's initials (OwnDates)
                OwnDates.set(made, new Date());
                // a cycle count's work sheet: the user who took it and its pages (CycleCounts)
                counts.taken(made, method, args, user);
                // the sender of a notice: its unset ...Username, as the server sets it from the session
                for (Iterator<String> it = Beans.getters(made.getClass()).keySet().iterator(); it.hasNext();) {
                    String property = it.next();
                    if (property.toLowerCase().endsWith("username") && "".equals(String.valueOf(Beans.values(made).get(property)).replace("null", ""))) {
                        Beans.set(made, property, user);
                    }
                }
                // an approver keyed by an employee: that employee's user's name, not the signed-in user's (EmployeeUsers)
                EmployeeUsers.own(store, made, args);
                // a standard-cost worksheet: OPEN or WAITING, created today by the user, a roll-up's items the BOMs (StdCostWorkSheets)
                StdCostWorkSheets.made(store, stock, made, user);
                // and its name beside it (a notice's sendFrom: Senders)
                Senders.name(this, made, user);
                // the user who entered it (an NCR's enteredBy: Enterers)
                Enterers.entered(made, user);
                // addNCR(ncr, iis): the quantities in QA of those numbers held by it (QaPulls)
                QaPulls.held(store, made, args);
                // the part's description (an NCR's partDescription, a CAR's description: PartDescriptions)
                PartDescriptions.take(store, made);
                // and its company unit, the user's (a PO's companyUnitId: Units)
                Units.own(store, made, user);
                // and its currency's rate where it has none (a new PO's exchange: Rates)
                Rates.own(store, made);
                setEmptyRecords(made);
                Joins.items(store, made, args);
                // a DM of RTV shipper items: its totals (ReturnShipments)
                ReturnShipments.debit(store, made, args);
                // an AP added without receiver: the amount and invoice date sent, its totals (Payables.without)
                Payables.without(made, args);
                // a new AR or AP of shipper, SO or receiver items: due its date plus its terms' days (Payables.due)
                Payables.due(store, made, args);
                // an AP of receiver items, a DM of RTV shipper items: those items taken into it (TakenItems)
                TakenItems.taken(store, made, args);
                // an AR that billed a shipper's last items: the shipper its number, who made it and when (BilledItems)
                BilledItems.invoiced(store, made, user);
                // and the PF items that name the shipper, their ar (Proformas)
                Proformas.billed(store, made);
                // an RTV made of PO items: its items' status, NOT APPROVED (ItemStatuses)
                ItemStatuses.of(made, args);
                // a new ECN: its part's revision as its old one, NOT APPROVED where ECN approvers are listed (ChangeNotices)
                ChangeNotices.made(store, made, name);
                // a new transfer order: OPEN (TransferShipments.opened)
                TransferShipments.opened(made);
                // a receiver's items: their extended prices, its totals (ItemRows.priced)
                ItemRows.priced(made);
                // an order of items: its totals worked out from them (OrderTotals)
                OrderTotals.total(made, args);
                // its items' original ship dates, their first (NewItems)
                NewItems.original(made);
                // an AP or AR made with prepayApply: its order's prepay paid taken off its due, kept as applied (Prepays)
                Prepays.applied(store, made, args);
            }
            for (int i = 0; i < sent.size(); i++) {
                // an NC code's description in the company's language (LocalDescriptions)
                LocalDescriptions.take(store, sent.get(i));
                Beans.setEmptyValues(sent.get(i));
                Inventories.key(sent.get(i));
            }
            // ...OrUpdate...: a record sent again replaces the stored one of its key
            if (made != null && name.contains("OrUpdate") && indexOf(made) >= 0 && !uploads.kept(made)) {
                store.remove(indexOf(made));
            }
            // uploadPartCertificate(agent) of a stored certificate: it takes its place, with what the agent leaves empty (Uploads)
            if (made != null && type != void.class && uploads.kept(made) && indexOf(made) >= 0) {
                uploads.replace(store.remove(indexOf(made)), made);
            }
            // addVendorType(type, description): its comments, the customer's type unset (KindTypes)
            KindTypes.made(made, method, args);
            // addCustomer(vo), addVendor(vo): an address of that type (TypeNames)
            TypeNames.made(made, method);
            // addTempToEmployeeCard(card, tempId): the temporary's record out, the employee FULL TIME (TempWorkers)
            TempWorkers.made(store, made, method, args);
            store.addAll(sent);
            // the records that an added record holds, such as a fiscal year's GL months, are
            // stored too
            for (int i = 0; i < sent.size(); i++) {
                Iterator<Object> values = Beans.values(sent.get(i)).values().iterator();
                while (values.hasNext()) {
                    Object value = values.next();
                    if (value instanceof Collection) {
                        List<Object> held = Joins.parts(valueObjects(((Collection) value).toArray()));
                        // with their unset texts and numbers empty, as its own (an ICR item's quantities 0)
                        for (int j = 0; j < held.size(); j++) {
                            Beans.setEmptyValues(held.get(j));
                        }
                        store.addAll(held);
                    }
                }
            }
            // uploadDCDoc(agent), answering an Object: the DC's documents, the one uploaded with them, as deleteDCDoc answers (AgentDeletes)
            Collection<Object> held = AgentDeletes.held(store, method, made, args);
            if (held != null) {
                return held;
            }
            // uploadOrUpdateFTPWODoc answers the stored documents, with the one uploaded
            // makeOnloanReceiver, makeTransferReceiver: the row of the receiver made, by its number alone (ReceivedBack)
            return elementType(method) != null ? ReceivedBack.own(ReceivedBack.record(method) != null ? find(method, args, user) : ofSameRecord(find(method, args, user), made), made, method) : answer(type, sent);
        } else if (CompanyRecords.mine(store, method, args, user)) {
            // updateMyPassword(password): the signed-in user's, which signs it in from then on (CompanyRecords)
            return emptyValue(type);
        } else if (name.matches("reset\\w*Password")) {
            // resetVendorGroupPassword(userName): a new password, kept and answered (CompanyRecords)
            return CompanyRecords.reset(store, method, args);
        } else if (name.startsWith("update")) {
            List<Object> sent = valueObjects(args);
            if (sent.isEmpty()) {
                return answer(type, update(method, args));
            }
            for (int i = 0; i < sent.size(); i++) {
                LocalDescriptions.take(store, sent.get(i));
                // its unset texts and numbers are stored empty, as an add's are (an AR's exchange)
                Beans.setEmptyValues(sent.get(i));
                Inventories.key(sent.get(i));
                // an AP's totals: its net, tax and freight; an expense statement's: its items' amounts (Payables)
                Payables.updated(sent.get(i));
                // a prepay's amounts: its items' (Prepays)
                Prepays.totalled(sent.get(i));
                // a check run's items: each its amount, check number and vendor's address (PaymentRuns)
                PaymentRuns.updated(store, sent.get(i));
                // an order of items (an SO, a quote, a PO, a shipper, an AR or CM): its totals (OrderTotals)
                OrderTotals.total(sent.get(i), args);
                NewItems.original(sent.get(i));
                // a transfer order's items: in the order of their numbers (TransferShipments.ordered)
                TransferShipments.ordered(sent.get(i));
                // updatePartWithOnhands: the part's on-hand records replaced by those sent (Stock)
                stock.replaced(sent.get(i));
                // an ECN CLOSED: its part at its new revision (ChangeNotices)
                ChangeNotices.closed(store, sent.get(i));
                int index = indexOf(sent.get(i));
                if (index < 0) {
                    store.add(sent.get(i));
                } else {
                    // the items that it no longer holds take back what they moved (Movements.left: a receiver's items)
                    Movements.left(store, store.get(index), sent.get(i));
                    // a vendor type's customer type stays unset (KindTypes)
                    KindTypes.updated(store.get(index), sent.get(i));
                    // the records that it held as stored with it (a fiscal year's GL months) give way to those sent (Periods)
                    Periods.updated(store, store.set(index, sent.get(i)), sent.get(i));
                    // and the copies of it that other records hold (a PF's box), so that it is listed once (Periods)
                    Periods.replaced(store, sent.get(i));
                }
            }
            return answer(type, sent);
        } else if (name.startsWith("delete") || name.startsWith("remove")) {
            // deleteIncidentItemDoc(agent): the item that the agent names, answering the others (AgentDeletes)
            Collection<Object> left = AgentDeletes.delete(store, method, args);
            List<Object> kept = new ArrayList<Object>(store);
            delete(method, args);
            // the records that those deleted held as stored with them go too (a fiscal year's GL months; Periods)
            Periods.deleted(store, kept);
            // the quantities in QA of an NCR deleted: held by none (QaPulls)
            QaPulls.released(store);
            return left != null ? left : emptyValue(type);
        } else if ((name.contains("Count") || Uploads.counts(method)) && (type == int.class || type == Integer.class)) {
            return Integer.valueOf(count(method, args, user));
        } else if (name.startsWith("is") && (name.endsWith("Existent") || name.endsWith("Exist")
                                              || name.matches("is[A-Z][a-z]+|is[A-Z]\\w*ExistBy[A-Z]\\w*"))
                   && Beans.wrap(type) == Boolean.class) {
            List<Object> sent = valueObjects(args);
            // isClosingStatementDocumentExist: whether such a document was uploaded (Uploads)
            Boolean uploaded = uploads.exists(method, args);
            return uploaded != null ? uploaded : Boolean.valueOf(sent.isEmpty() ? Rows.exists(store, method, args) : indexOf(sent.get(0)) >= 0);
        } else if (MonthSums.chart(store, method, args) != null) {
            // getSalesInfoByMonth(monthCount, includeCancel): the SOs' totals by currency and month (MonthSums)
            return MonthSums.chart(store, method, args);
        } else if (MonthSums.center(store, method) != null) {
            // getSalesInfoCenterResult: this month's SOs, summed as the chart sums them and counted (MonthSums)
            return MonthSums.center(store, method);
        } else if (MonthSums.purchasing(store, method) != null) {
            // getPurchasingInfoCenterResult: the POs of this month, last month and this year, the open ones (MonthSums)
            return MonthSums.purchasing(store, method);
        } else if (TaxAndMarginRows.answer(store, method, args) != null) {
            // the AR audit, the AR and AP zip-code tax lists, the 12-month margins (TaxAndMarginRows)
            return TaxAndMarginRows.answer(store, method, args);
        } else if (MonthSums.answer(store, method, args) != null) {
            // findMonthSOByCustomer: a row for each customer, its SOs' totals by month; getMonthSOByCustomerSum: the months' (MonthSums)
            return MonthSums.answer(store, method, args);
        } else if (OnTimeRates.answer(store, method, args) != null) {
            // findVendorOnTimeDeliveryRateByVendorId: each vendor's PO (the WO manager's: WO) items received, those on time; getVendorOnTimeDeliveryRate: the vendor's, with its address info; getPurchaseOrderOnTimeResult, getSalesOrderOnTimeResult: the items due and on time by period (OnTimeRates)
            return OnTimeRates.answer(store, method, args);
        } else if (name.equals("findPoDueVendors")) {
            // the print past due POs' vendors: each vendor of the past-due PO items that findPastDuePurchaseOrderItems lists, its items counted (DueItems)
            return DueItems.vendors((Collection) invoke(new ServerAction(action.getModuleName(), "findPastDuePurchaseOrderItems", new Object[] {Integer.valueOf(0), Integer.valueOf(Integer.MAX_VALUE)}, new Class[] {int.class, int.class}), user));
        } else if (name.matches("find(Due|Open)SalesOrderItemCustomerTotalResultsByCustomerId")) {
            // SO Due (Open) by Customers: each customer and currency of the past-due (open) SO items that findAllPastDueSoItemsByAddressId (findAllOpenSoItemsByAddressId) lists for the ID sent, its items counted and summed (DueItems)
            return DueItems.customers(store, args, (Collection) invoke(new ServerAction(action.getModuleName(), name.startsWith("findDue") ? "findAllPastDueSoItemsByAddressId" : "findAllOpenSoItemsByAddressId", new Object[] {args[0], Integer.valueOf(0), Integer.valueOf(Integer.MAX_VALUE)}, new Class[] {String.class, int.class, int.class}), user));
        } else if (name.matches("getAll(Due|Open)SalesOrdersTotalMoneyValue")) {
            // the past-due (open) SO list's title: one Money of the past-due (open) SO items that findAllPastDueSoItemsByAddressId (findAllOpenSoItemsByAddressId) lists for the ID sent (all with none), summed as SO Due by Customers sums them (DueItems)
            return DueItems.total(store, (Collection) invoke(new ServerAction(action.getModuleName(), name.startsWith("getAllDue") ? "findAllPastDueSoItemsByAddressId" : "findAllOpenSoItemsByAddressId", new Object[] {args.length == 0 ? "" : args[0], Integer.valueOf(0), Integer.valueOf(Integer.MAX_VALUE)}, new Class[] {String.class, int.class, int.class}), user));
        } else if (name.matches("find(PastDue|Open)PurchaseOrderTotal")) {
            // the past-due (open) PO list's totals: a Money for each currency of the items that findPastDuePurchaseOrderItems (findOpenPurchaseOrderItems) lists (DueItems)
            return DueItems.money(store, (Collection) invoke(new ServerAction(action.getModuleName(), name.replaceFirst("Total$", "Items"), new Object[] {Integer.valueOf(0), Integer.valueOf(Integer.MAX_VALUE)}, new Class[] {int.class, int.class}), user));
        } else if (Prepays.orderTotal(store, method, args) != null) {
            // getPOTotalByAPPNumber(appNumber): the total of the prepay's order (Prepays)
            return Prepays.orderTotal(store, method, args);
        } else if (Prepays.answer(store, method, args) != null) {
            // findPurchaseOrderApPrepays(poNumbers): the paid prepay of each; getPurchaseOrderApPrepayPaid(poNumber): its GL (Prepays)
            return Prepays.answer(store, method, args);
        } else if (name.matches("getTotalPartWithWipQtyCost|getPartWith(ExcessiveInventory|SipQty|SITQty|QAQty)Total|getPartOnLoanTotalAmount|findTransfer(Receiver|Shipper)ItemsTotalByDate")) {
            // the totals rows of the parts in WIP, SIP, SIT and QA, with excessive inventory and with on loan (getPartOnLoanTotalAmount: findPartOnLoanQtyListResults' rows), and of the transfer receiver (shipper) items by date: the sums of the rows that their finders list with the arguments sent (Holdings)
            Method listed = findMethod(method.getDeclaringClass(), name.startsWith("find") ? name.replace("Total", "") : "find" + name.replaceAll("^get(Total)?|(Cost|Total)$|TotalAmount$", "").replaceFirst("OnLoan$", "OnLoanQty") + "ListResults", null);
            Object[] sent = new Object[listed.getParameterTypes().length];
            for (int i = 0; i < sent.length; i++) {
                sent[i] = i < args.length ? args[i] : i >= sent.length - 2 ? Integer.valueOf(i == sent.length - 2 ? 0 : -1) : Boolean.FALSE;
            }
            return Holdings.total(type, (Collection) invoke(new ServerAction(action.getModuleName(), listed.getName(), sent, listed.getParameterTypes()), user));
        } else if (name.equals("getInventoryTotalResult")) {
            // the inventory totals: the parts' figures times their costs, in WIP the parts in WIP's totals row's (Holdings)
            return Holdings.inventory(store, stock, invoke(new ServerAction(action.getModuleName(), "getTotalPartWithWipQtyCost", new Object[0], new Class[0]), user));
        } else if (name.matches("findTotalPOByRelatedDoc|getTotalPOByRelatedDocCount")) {
            // the total amount by related doc: the sums of the items that findPurchaseOrderItemsByRelatedDoc lists (VendorAmounts)
            return VendorAmounts.byRelatedDoc(this, action.getModuleName(), method, args, user);
        } else if (name.matches("getAllPurchaseOrderStatisticsTotal|getArPaymentByDateTotal|getArCommissionTotalAmountByDate")) {
            // the PO statistics (AR payments, commission by date) totals: a total for each currency of the rows that findAllPurchaseOrderStatistics (findArPaymentByDate, findArCommissionByDate) lists with the same conditions (Totals)
            return Totals.listed(this, store, action.getModuleName(), method, args, user);
        } else if (name.matches("findPoTotalByDateResults|get(Open|PastDue)PurchaseOrderItemByShipViaTotal")) {
            // the PO by-date and open (past-due) by vendor totals: a total for each currency of the items that findPurchaseOrderItemByDate (find...ByShipVia) lists with the same arguments (Totals)
            return Totals.items(this, store, action.getModuleName(), method, args, name.startsWith("findPo") ? "findPurchaseOrderItemByDate" : name.replaceFirst("^get(\\w+)Total$", "find$1"), user);
        } else if (name.matches("find(So|Quote)TotalByDateResults")) {
            // the SO and quote by-date totals: a total for each currency of the items that findSalesOrderItemsByDate (findQuoteItemByDate) lists with the same arguments (Totals)
            return Totals.items(this, store, action.getModuleName(), method, args, name.startsWith("findSo") ? "findSalesOrderItemsByDate" : "findQuoteItemByDate", user);
        } else if (name.matches("get(PastDue|Open)ARsTotalMoneyByVendor|getAP(OpenByVendorId|Due)?Total|getDMTotal|getEPTotal")) {
            // a customer's past-due (open) ARs' totals: a total for each currency of the rows that findPastDueARsByVendor (findOpenARsByVendorId) lists with the same arguments;
            // the AP lists' (getAPOpenByVendorIdTotal, getAPDueTotal, getAPTotal, getDMTotal, getEPTotal): of the APs that findOpenAPsByVendorId, findPastdueAPsByVendorId, findAP, findDM, findEP list (Totals)
            return Totals.byVendor(this, store, action.getModuleName(), method, args, user);
        } else if (name.matches("get(ShipperWithOutAr|ReceiverWithOutAp)Totals|getRMAReceiverWithoutCMListResultsTotal")) {
            // the shippers without invoice (receivers without AP, RMA receivers without CM) totals: for each currency, the grand totals of the shippers (receivers, RMA receivers)
            // that findShipperWithOutInvoice (findReceiverWithOutAP, findRMAReceiverWithoutCMListResults) lists with the same arguments (Totals)
            boolean shippers = name.startsWith("getShipper");
            boolean rma = name.startsWith("getRMA");
            return Totals.without(this, store, action.getModuleName(), method, args, shippers ? "findShipperWithOutInvoice" : rma ? "findRMAReceiverWithoutCMListResults" : "findReceiverWithOutAP",
                                  shippers ? ShipperVO.class : rma ? RMAReceiverVO.class : ReceiverVO.class, user);
        } else if (name.equals("getGeneralLedgerTotalByDate")) {
            // the GL by-date totals: the debits and credits of the lines that findGeneralLedgerByDate lists with the same arguments, the balances before and after them (Totals)
            return Totals.ledger(this, action.getModuleName(), method, args, user);
        } else if (Totals.named(method, args)) {
            // findAPTotalMoneyByDate: a total for each currency of the APs that findApByDate lists (Totals)
            return Totals.answer(this, store, action.getModuleName(), method, args, user);
        } else if (HeldCustomers.answer(store, method, args) != null) {
            // findAllLockedCustomer(overLimit, ...), its count: the customers held, or over their credit limit; isCustomerHold(id): its hold (HeldCustomers)
            return HeldCustomers.answer(store, method, args);
        } else if (ArApFinders.answer(store, method, args) != null) {
            // findAPAR(key): the ARs and APs of that tracking or vendor invoice; findAddressAccountInfo: each address's AR and AP figures (ArApFinders)
            return ArApFinders.answer(store, method, args);
        } else if (AccountPeriods.answer(store, method, args) != null) {
            // findAllBankOrCashGLByDate, findAllDetailAccountTransaction: the account's GL lines of the months (AccountPeriods)
            return AccountPeriods.answer(store, method, args);
        } else if (VendorStatements.answer(store, method, args) != null) {
            // findAgingAps, findVendorStatementById, findAgingARs: the vendors' APs, DMs and PAs, the customers' ARs and CMs, what is due (VendorStatements)
            return VendorStatements.answer(store, method, args);
        } else if (name.equals("getCustomerStatementByDate")) {
            // a customer's statement of a month: its ARs and CMs invoiced in it, what was due before (VendorStatements),
            // built from its address whatever the address's currency (a statement in GBP of a USD customer names it too)
            return VendorStatements.month(store, Rows.one(store, type, method, new Object[] {args[0], args[1], args[2], null}), args);
        } else if (name.equals("getCVAddressTotalInfo")) {
            // an address's balances: its customer's and vendor's aging rows, its SOs and POs of the last 12 months (VendorStatements)
            return VendorStatements.address(store, Rows.one(store, type, method, args), args);
        } else if (name.equals("findCustomerStatementTotalByDate")) {
            // the customer's totals of the months: its statement of them (getCustomerStatementByDate) in each currency of its ARs and CMs (VendorStatements)
            return VendorStatements.months(this, action.getModuleName(), store, method, args, user);
        } else if (name.equals("findPaymentRunItemByPaymentNo")) {
            // findPaymentRunItemByPaymentNo(run, payment, customer): the AR run's items of that payment (PaymentRuns)
            return PaymentRuns.checkItems(store, args);
        } else if (elementType(method) != null) {
            // initSOItemsToshiplist: the open items of the orders named, as a set (NewItemSets)
            return NewItemSets.rows(store, method, args) != null ? NewItemSets.rows(store, method, args) : NewItemSets.of(method, inventories.held(find(method, args, user)));
        } else if (type == void.class && verb(method) != null) {
            // readMessage(id): the record's read(user) for the signed-in user
            List<Object> found = narrow(objectsOf(recordClass(method), false), keys(args, true));
            for (int i = 0; i < found.size(); i++) {
                verb(method).invoke(found.get(i), user);
            }
            return null;
        } else if (PaymentRuns.register(store, method, args) != null) {
            // findBackOrCashCheckRegister(..., accountNumber, ...): the checks on the account (PaymentRuns)
            return PaymentRuns.register(store, method, args);
        } else if (name.equals("findCheckRunItemByCheckNo")) {
            // findCheckRunItemByCheckNo(run, check, vendor): the run's items on that check or wire (PaymentRuns)
            return PaymentRuns.checkItems(store, args);
        } else if (name.equals("getCheckRunItemTotal")) {
            // getCheckRunItemTotal(run): the run's items' amounts summed, as its tree sums them (PaymentRuns)
            return PaymentRuns.itemTotal(store, type, args);
        } else if (Logs.named(this, method, args) != null) {
            // findTrueName(userName): the true name that the user's operation logs hold (Logs)
            return Logs.named(this, method, args);
        } else if (uploads.file(method, args) != null) {
            // downloadPartCertificateFile(agent): the certificate's bytes and extension (Uploads)
            return uploads.file(method, args);
        } else if (OrderItems.unknown(store, method, args) || UnknownKeys.unknown(store, method, args) || AskedRecords.unknown(store, method, args)) {
            // getSoPickListResult("S9"): no order of that number, no pick list (OrderItems); a
            // key of no stored record or with a null field, none (UnknownKeys: getPartBasicInfo)
            // getSalesOrderShippingResult("S26077"): no SO holds it, none (AskedRecords)
            return null;
        } else if (!type.isPrimitive() && !type.isArray() && !type.isInterface() && !type.getName().startsWith("java")) {
            // a pick list's rows, one for each location of their part's on hand (OrderItems); findPart: the part's inventory (Inventories)
            // findClosingStatement("", "0"): the statement of the current month, of unit 0 (AskedMonths)
            // getRtvShippingResult: its items' locations the part's on-hand records, as a pick list's (ReturnLocations)
            // getWorkOrderItemIssuingResult: the WO item's values (WorkOrderMoves)
            // getSerialNumberResult(pk): from the certificate of its number (SerialNumbers)
            // getShipListByShipListNumber: its items with their SO items' status, shipped and open as they now are (OpenItems)
            // getPurchaseOrderByPoNumber: the PO with its prepay's number and amount; getSalesOrderShippingResult: with its SO's prepay and what was received of it (Prepays.shown)
            return Prepays.shown(store, SerialNumbers.result(store, WorkOrderMoves.issuing(store, inventories.held(ReturnLocations.own(store, stock, method, OrderItems.byLocation(store, stock, stock.one(receipts.onhand(Joins.carry(store, AskedMonths.carry(OpenItems.shown(store, Rows.one(store, type, method, args)), method, args, store), args)), method, args)))), args), args));
        } else if (type == byte[].class && uploads.bytes(method, args) != null) {
            // downloadAccInfoDocument(agent): the bytes that the upload of that record sent (Uploads)
            return uploads.bytes(method, args);
        } else if (type == byte[].class && !valueObjects(args).isEmpty()
                   && Rows.bytes(store, valueObjects(args).get(0)) != null) {
            // downloadFtpDWF(agent): the bytes that the stored agent with the texts sent holds
            return Rows.bytes(store, valueObjects(args).get(0));
        } else if (name.startsWith("get") && Beans.wrap(type).isInstance(values.get(name.substring(3)))) {
            return values.get(name.substring(3));
        } else if (name.startsWith("get") && name.length() > 3
                   && (type == String.class || type == java.util.Date.class || Number.class.isAssignableFrom(Beans.wrap(type)))) {
            Object value = property(name.substring(3), Beans.wrap(type), args);
            return value == null ? emptyValue(type) : value;
        }
        return emptyValue(type);
    }

    /**
     * Stores the signed-in user as a BizboxUserVO, signed in (its status 1: signed), unless one of
     * that name is stored already (then signs that in), so that the client's calls for its own
     * user record find it; and, the first time, the plainest
     * default records of a new company that the client's pages read: its settings (a CompanyVO)
     * with its currency, USD, its system language, en_US, and the work instruction step number length that the client takes
     * where it has no settings, 3 (no screen sets it), and the debit memo prefix, DM, and that currency's record (rate 1), an accounting
     * configuration with the default GL style and local settings, empty accounting settings and
     * general ledger settings, one company unit, "0", one GL transaction type, "G", and one GL
     * category, "G", the one that a new GL entry names (the server's reference data, which no
     * screen adds outside Chinese accounting), and the asset, liability and equity account
     * categories that the balance sheet by category reads (CompanyRecords.categories; no screen
     * makes typed categories), and its root engineering group, named for the company signed in to.
     * No other defaults (accounts) are made.
     */
    public synchronized void addUser(String userName, String companyId) {
        if (objectsOf(CompanyVO.class, false).isEmpty()) {
            CompanyVO company = new CompanyVO();
            company.setCurrency("USD");
            company.setSystemLanguage("en_US");
            Beans.set(company, "wiSeqLength", Integer.valueOf(3));
            // the debit memo prefix, which AP Look Up tells a debit memo by (its numbers: Periods.prefixed)
            Beans.set(company, "dmPrefix", "DM");
            Beans.setEmptyValues(company);
            store.add(company);
            CurrencyVO currency = new CurrencyVO();
            currency.setCurrency("USD");
            currency.setSymbol("$");
            // the company's own currency: its rate is 1, which a new PO's rate starts at
            Beans.set(currency, "exchange", BigDecimal.ONE);
            store.add(currency);
            AccountingConfigurationVO conf = new AccountingConfigurationVO();
            conf.setGlStyle(Constant.GLStyle.ENSTYLE);
            conf.setLocalSettings("USA");
            store.add(conf);
            AccountingSettingsVO settings = new AccountingSettingsVO();
            Beans.setEmptyValues(settings);
            store.add(settings);
            store.add(new GeneralLedgerSettingsVO());
            CompanyUnitVO unit = new CompanyUnitVO();
            unit.setId("0");
            unit.setName("Default Company Unit");
            store.add(unit);
            AccountingTransactionTypeVO type = new AccountingTransactionTypeVO();
            type.setTransactionType("G");
            type.setDescription("General");
            store.add(type);
            GeneralLedgerCategoryVO category = new GeneralLedgerCategoryVO();
            category.setId("G");
            category.setName("General");
            Beans.setEmptyValues(category);
            store.add(category);
            store.addAll(CompanyRecords.categories());
            // the company's root engineering group, under which the groups are added (EngGroupTreeTablePane)
            EngGroupVO group = new EngGroupVO();
            group.setId(companyId);
            group.setName(companyId);
            Beans.setEmptyValues(group);
            store.add(group);
        }
        if (signed(userName, true)) {
            return;
        }
        BizboxUserVO user = new BizboxUserVO();
        user.setUserName(userName);
        user.setCompanyUnitId("0");
        Beans.set(user, "status", Integer.valueOf(1));
        store.add(user);
    }

    /**
     * Sets the status of the stored user of that name: 1 while signed in, which the online users'
     * list (findAllOnlineUsers) and its map read, else 0; whether one is stored.
     */
    public synchronized boolean signed(String userName, boolean in) {
        List<Object> users = objectsOf(BizboxUserVO.class, false);
        for (int i = 0; userName != null && i < users.size(); i++) {
            if (userName.equals(((BizboxUserVO) users.get(i)).getUserName())) {
                Beans.set(users.get(i), "status", Integer.valueOf(in ? 1 : 0));
                return true;
            }
        }
        return false;
    }

    /**
     * Stores a record that the stand-in makes itself (a permission of the users file, an uploaded
     * document or drawing), in place of a stored one with the same key.
     */
    synchronized void put(Object record) {
        int index = indexOf(record);
        if (index < 0) {
            store.add(record);
        } else {
            store.set(index, record);
        }
    }

    /**
     * Stores a record that the stand-in makes itself in place of the stored one given, or beside
     * the others where that is null (a drawing's other revisions).
     */
    synchronized void put(Object old, Object record) {
        int index = old == null ? -1 : store.indexOf(old);
        if (index < 0) {
            store.add(record);
        } else {
            store.set(index, record);
        }
    }

    /**
     * The stored records of class t.
     */
    synchronized List<Object> stored(Class t) {
        return objectsOf(t, false);
    }

    /**
     * The value (not empty) of the type that a getter's name names on the first stored object
     * that matches the key arguments: getCompanyCurrency reads a property companyCurrency, or
     * else the currency of an object whose class name (without a VO or Result ending) is Company;
     * where the stored objects have it only empty, that empty value (getCompanyName of a company
     * not named yet: "").
     */
    private Object property(String name, Class type, Object[] args) {
        List<Object> found = narrow(store, keys(args, true));
        Object empty = null;
        for (int i = 0; i < found.size(); i++) {
            Map<String, Object> values = Beans.values(found.get(i));
            String prefix = found.get(i).getClass().getSimpleName().replaceAll("(VO|Result)$", "");
            Object value = values.get(Beans.decapitalize(name));
            empty = type.isInstance(value) ? value : empty;
            if ((!type.isInstance(value) || "".equals(value)) && name.startsWith(prefix) && name.length() > prefix.length()) {
                value = values.get(Beans.decapitalize(name.substring(prefix.length())));
            }
            if (type.isInstance(value) && !"".equals(value)) {
                return value;
            }
        }
        return empty;
    }

    Class getManager(String module) {
        if (managers == null) {
            managers = new HashMap<String, Class>();
            for (int i = 0; i < MANAGERS.length; i++) {
                try {
                    Class c = Class.forName("bb.gui.server." + MANAGERS[i]);
                    Object manager = c.getMethod("getInstance").invoke(null);
                    Method getModuleName = c.getDeclaredMethod("getModuleName");
                    getModuleName.setAccessible(true);
                    managers.put((String) getModuleName.invoke(manager), c);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } catch (LinkageError ex) {
                    ex.printStackTrace();
                }
            }
        }
        return managers.get(module);
    }

    /**
     * The manager's method of that name whose parameters take the sent types (int and boolean
     * for Integer and Boolean, a subclass for its declared type); else the first of that name.
     */
    static Method findMethod(Class manager, String name, Class[] types) {
        if (manager == null) {
            return null;
        }
        Method byName = null;
        Method[] methods = manager.getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            if (!m.getName().equals(name) || m.getDeclaringClass() == Object.class) {
                continue;
            }
            if (byName == null) {
                byName = m;
            }
            Class[] declared = m.getParameterTypes();
            boolean matches = types != null && declared.length == types.length;
            for (int j = 0; matches && j < declared.length; j++) {
                matches = types[j] != null && Beans.wrap(declared[j]).isAssignableFrom(Beans.wrap(types[j]));
            }
            if (matches) {
                return m;
            }
        }
        return byName;
    }

    /**
     * The value objects among the arguments and in the collections and arrays sent.
     */
    private static List<Object> valueObjects(Object[] args) {
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof Collection) {
                result.addAll(valueObjects(((Collection) arg).toArray()));
            } else if (arg instanceof Object[]) {
                result.addAll(valueObjects((Object[]) arg));
            } else if (arg != null && !arg.getClass().isArray() && !arg.getClass().getName().startsWith("java")
                       && !Beans.isKey(arg) && !(arg instanceof Enum)) {
                result.add(arg);
            }
        }
        return result;
    }

    /**
     * The first value sent that the return type takes, else the first key of a value sent that it
     * takes (addPart answers the PartPK of the part), else the number of the first value sent
     * (addReturnToVendor answers the number of the RTV), else the type's empty value.
     */
    private static Object answer(Class type, List<Object> sent) {
        for (int i = 0; i < sent.size(); i++) {
            if (type != void.class && Beans.wrap(type).isInstance(sent.get(i))) {
                return sent.get(i);
            }
        }
        for (int i = 0; i < sent.size(); i++) {
            for (Iterator<Object> it = Beans.values(sent.get(i)).values().iterator(); it.hasNext();) {
                Object value = it.next();
                if (Beans.isKey(value) && type.isInstance(value)) {
                    return value;
                }
            }
        }
        if (!sent.isEmpty()) {
            Map<String, Object> values = Beans.values(sent.get(0));
            List<String> names = numberNames(sent.get(0).getClass());
            for (int i = 0; i < names.size(); i++) {
                Object value = values.get(names.get(i));
                if (value instanceof String && Number.class.isAssignableFrom(Beans.wrap(type))
                    && ((String) value).matches("[0-9]+")) {
                    value = Beans.wrap(type) == Integer.class ? (Object) Integer.valueOf((String) value) : Long.valueOf((String) value);
                }
                if (Beans.wrap(type).isInstance(value) && !"".equals(value)) {
                    return value;
                }
            }
        }
        return emptyValue(type);
    }

    /**
     * Whether the type is a record class of the project (a value object, not a key).
     */
    static boolean isRecord(Class type) {
        return !type.isPrimitive() && !type.isArray() && !type.isInterface() && !type.isEnum()
               && !Modifier.isAbstract(type.getModifiers()) && !type.getName().startsWith("java") && !Beans.isKeyClass(type);
    }

    /**
     * The record class that an add, make or init method makes: its return type where that is a
     * record, or the ...VO of a collection that it returns (the WorkOrderDocumentVO of
     * uploadOrUpdateFTPWODoc), or of a list sent that its name names; for a key, the record that has it (PackingBoxPK: PackingBoxVO); for
     * a text, a number or nothing, the ...VO that the words of the name after its verb name, the
     * first and the most words first (addPurchaseOrderFromRequestForQuote: PurchaseOrderVO,
     * makeSaleOrderShipper: ShipperVO); else null.
     */
    static Class recordClass(Method method) {
        Class type = method.getReturnType();
        if (PaymentRuns.run(method) != null) {
            return PaymentRuns.run(method);
        } else if (isRecord(type)) {
            return type;
        } else if (elementType(method) != null && isRecord(elementType(method))
                   && elementType(method).getSimpleName().endsWith("VO")) {
            return elementType(method);
        }
        // a list of the records that its name names (addContractPriceItems: ContractPriceItemVO)
        for (int i = 0; i < method.getParameterTypes().length; i++) {
            Type sent = method.getGenericParameterTypes()[i];
            Type element = sent instanceof ParameterizedType && Collection.class.isAssignableFrom(method.getParameterTypes()[i])
                           ? ((ParameterizedType) sent).getActualTypeArguments()[0] : null;
            if (element instanceof Class && isRecord((Class) element)
                && method.getName().contains(((Class) element).getSimpleName().replaceFirst("VO$", ""))) {
                return (Class) element;
            }
        }
        // makeOnloanReceiver: the record that its rows are named for (ReceivedBack)
        if (ReceivedBack.record(method) != null) {
            return ReceivedBack.record(method);
        }
        String words;
        if (Beans.isKeyClass(type)) {
            words = type.getSimpleName().replaceFirst("PK$", "");
        } else if (type == void.class || type == String.class || Number.class.isAssignableFrom(Beans.wrap(type))) {
            words = Periods.subject(method.getName().replaceFirst("^[a-z]+", ""));
        } else {
            return null;
        }
        // the shipper of an order's kind (makeTransferOrderShipper: a TransferShipperVO, TransferShipments)
        if (TransferShipments.record(method, words) != null) {
            return TransferShipments.record(method, words);
        }
        // makeSalesOrderPrepayNumber: an AR prepay, not an order (Prepays)
        if (Prepays.record(method, words) != null) {
            return Prepays.record(method, words);
        }
        // makeBillAndHoldInvoiceWithSOItems: the AR of addARWithShipperItems (HeldInvoices)
        if (HeldInvoices.record(method, words) != null) {
            return HeldInvoices.record(method, words);
        }
        // the record that the words before By name by its initials (addRmaBySalesOrder: an RMA, Initials)
        if (Initials.record(method, words) != null) {
            return Initials.record(method, words);
        }
        // the record that the manager's look-up answers (addCustomerType: getCustomerTypeByType's CustomerVendorTypeVO; KindTypes)
        if (KindTypes.record(method, words) != null) {
            return KindTypes.record(method, words);
        }
        String[] word = words.split("(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])");
        for (int start = 0; start < word.length; start++) {
            for (int end = word.length; end > start; end--) {
                StringBuilder name = new StringBuilder(ServerAction.class.getPackage().getName()).append('.');
                for (int i = start; i < end; i++) {
                    name.append(word[i]);
                }
                try {
                    Class c = Class.forName(name.append("VO").toString());
                    if (isRecord(c)) {
                        return c;
                    }
                } catch (ClassNotFoundException ex) {
                    // those words name no record
                }
                // the first two words written as one (makeOnLoanShipper: OnloanShipperVO)
                if (end - start > 1) {
                    try {
                        Class c = Class.forName(name.toString().replaceFirst("(?<=\\." + word[start] + ")" + word[start + 1].charAt(0),
                                                                             word[start + 1].substring(0, 1).toLowerCase()));
                        if (isRecord(c)) {
                            return c;
                        }
                    } catch (ClassNotFoundException ex) {
                        // nor written so
                    }
                }
            }
        }
        // the payable of addPayableWithoutReceiver, the worksheet of takeInitCycleCount
        return Periods.record(method, words);
    }

    /**
     * A new record of class c for a call that sends none: its properties, and those of its pk, take
     * the same-named properties of the objects sent (agents, keys), else the arguments whose
     * parameter names match them; its unset texts and numbers are empty, and the records that it
     * holds new and empty.
     */
    private static Object make(Class c, Method method, Object[] args) {
        Map<String, Object> source = new HashMap<String, Object>();
        for (int i = 0; i < args.length; i++) {
            if (args[i] != null && !args[i].getClass().isArray() && !args[i].getClass().getName().startsWith("java")
                && !(args[i] instanceof Enum)) {
                // an agent without getters (MessageAgent) gives its fields
                Map<String, Object> values = Beans.fields(args[i]);
                values.putAll(Beans.values(args[i]));
                for (Map.Entry<String, Object> e : values.entrySet()) {
                    if (e.getValue() != null && !source.containsKey(e.getKey())) {
                        source.put(e.getKey(), e.getValue());
                    }
                }
            }
        }
        // a list under a plural name is the record's all... property (a notice's receivers its allReceiver)
        for (Map.Entry<String, Object> e : new HashMap<String, Object>(source).entrySet()) {
            if (e.getKey().endsWith("s") && e.getKey().length() > 1) {
                source.put("all" + Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1, e.getKey().length() - 1), e.getValue());
            }
        }
        // the objects' properties first, then the arguments of the same parameter name
        Parameter[] parameters = method.getParameters();
        for (int i = 0; i < args.length && i < parameters.length; i++) {
            // a shortening of the key's name names the key (addGeneralLedgerApproval's empId: employeeId; Approvers)
            String named = Approvers.key(c, parameters[i].getName());
            // addSalesCodeByAddressId(id, addressID): the code's own ID and its addressId (TypedKeys)
            named = TypedKeys.named(c, method, i, named);
            // a ...ID that the record spells ...Id (initProformaReceiverPackingBoxs' vendorID: the agent's vendorId)
            named = !Beans.getters(c).containsKey(named) && Beans.getters(c).containsKey(named.replaceFirst("ID$", "Id")) ? named.replaceFirst("ID$", "Id") : named;
            if (args[i] != null && !source.containsKey(named)) {
                source.put(named, args[i]);
            }
        }
        Object o = Beans.newInstance(c);
        if (o == null) {
            return null;
        }
        Beans.fill(source, o);
        // texts and dates that an agent sends under other names (a ship list's description, date1
        // and date2, a receiver's vendorPackage: OtherNames)
        OtherNames.fill(args, o);
        Method pk = Beans.getters(c).get("pk");
        if (pk != null && Beans.get(o, pk) == null && Beans.newInstance(pk.getReturnType()) != null) {
            Object key = Beans.newInstance(pk.getReturnType());
            Beans.fill(source, key);
            Beans.setEmptyValues(key);
            Beans.set(o, "pk", key);
        }
        setEmptyRecords(o);
        Beans.setEmptyValues(o);
        return o;
    }

    /**
     * Sets each unset collection of a new record to an empty one (an incident's incidentItems) and
     * each unset record that it holds (a swap order's vendorAddressInfo) to a new one with empty
     * texts and numbers, but for a record of its own (Joins.ownRecord: a part's inventory).
     */
    private static void setEmptyRecords(Object o) {
        for (Map.Entry<String, Method> e : Beans.getters(o.getClass()).entrySet()) {
            Class type = e.getValue().getReturnType();
            if ((Collection.class.isAssignableFrom(type) || Map.class.isAssignableFrom(type)) && Beans.get(o, e.getValue()) == null) {
                Beans.set(o, e.getKey(), emptyValue(type));
            } else if (isRecord(type) && Beans.get(o, e.getValue()) == null && Beans.newInstance(type) != null
                       && !Joins.ownRecord(o.getClass(), type)) {
                Object held = Beans.newInstance(type);
                Beans.setEmptyValues(held);
                Beans.set(o, e.getKey(), held);
            }
        }
    }

    /**
     * Gives the unset (empty) key fields of a new record, those of its pk or else its named key, a
     * value that no stored record of its class has: for its named key the prefix by which the
     * client tells and opens its kind, the year's two digits and the next running number (Prefixes:
     * P26001, S26001, SH26001, ECR26001), for a pk's text the next whole number from 1001 (a set ID from 01), for a pk's whole
     * number the next from 1 among the records with its texts already given (a PF's boxes from 1). A pk's ...Id is left, as a
     * reference to another record, once a field before it is numbered (a worksheet's employeeId
     * beside its workSheetNumber).
     */
    private void number(Object o) {
        Object target = o;
        if ("pk".equals(namedKey(o.getClass()))) {
            target = Beans.values(o).get("pk");
            if (target == null) {
                target = Beans.newInstance(Beans.getters(o.getClass()).get("pk").getReturnType());
                if (target == null) {
                    return;
                }
                Beans.set(o, "pk", target);
            }
        }
        List<String> names = numberNames(o.getClass());
        // a whole number is numbered within the key's fields already given (a PF's boxes from 1: within its pfInvoiceNumber)
        List<Object> given = new ArrayList<Object>();
        for (int i = 0; i < names.size(); i++) {
            Object value = Beans.values(target).get(names.get(i));
            if (value instanceof String && ((String) value).trim().length() > 0) {
                given.add(value);
            }
        }
        boolean numbered = false;
        for (int i = 0; i < names.size(); i++) {
            Object value = Beans.values(target).get(names.get(i));
            if ((value == null || "".equals(String.valueOf(value).trim()) || "0".equals(String.valueOf(value)))
                && !(numbered && names.get(i).matches(".+(Id|ID)"))) {
                numbered = true;
                Class type = value != null ? value.getClass() : Beans.getters(target.getClass()).containsKey(names.get(i))
                             ? Beans.wrap(Beans.getters(target.getClass()).get(names.get(i)).getReturnType()) : String.class;
                String prefix = target == o ? Prefixes.of(o.getClass()) : "";
                // a set ID (a new WI's, which the WI panes pre-fill 01): two digits from 01, the first that the record's key has in no stored one
                boolean set = type == String.class && names.get(i).equals("setId");
                for (long n = type == String.class && prefix.length() == 0 && !set ? 1001 : 1; type == String.class || type == Integer.class || type == Long.class
                     || type == Short.class || type == BigDecimal.class; n++) {
                    // a BigDecimal ii too (a certificate's control number)
                    Object next = set ? String.format("%02d", n) : type == String.class ? Prefixes.number(prefix, n) : type == Integer.class ? Integer.valueOf((int) n)
                                  : type == Long.class ? (Object) Long.valueOf(n) : type == BigDecimal.class ? (Object) BigDecimal.valueOf(n) : Short.valueOf((short) n);
                    if (set) {
                        Beans.set(target, names.get(i), next);
                    }
                    List<Object> keys = new ArrayList<Object>(type == Integer.class ? given : new ArrayList<Object>());
                    keys.add(next);
                    if (set ? indexOf(o) < 0 : narrow(objectsOf(o.getClass(), false), keys).isEmpty()) {
                        Beans.set(target, names.get(i), next);
                        break;
                    }
                }
            }
        }
    }

    /**
     * For an update that sends values and no record: sets the property that the most words of the
     * rest of its name name, the last words first (updateCustomerDeletedFlag: deleted,
     * updateCompanyId: companyId), on the stored records whose class name holds one of the other
     * words (else the first word) and that hold the other arguments, to the argument of that
     * parameter name, else the last argument that it takes. Where no stored record has it, the
     * last argument is kept under the name for get... to read (updateCompanyHome, getCompanyHome).
     * A set of keys sent does it for each key; the records that stored records hold in properties
     * of their own count as stored (a part's inventory). Answers the records set.
     */
    private List<Object> update(Method method, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            // a collection of keys (updatePartPartClass's parts): the records of each key in turn
            if (args[i] instanceof Collection && !((Collection) args[i]).isEmpty() && Beans.isKey(((Collection) args[i]).iterator().next())) {
                List<Object> result = new ArrayList<Object>();
                for (Iterator it = ((Collection) args[i]).iterator(); it.hasNext();) {
                    Object[] one = args.clone();
                    one[i] = it.next();
                    result.addAll(update(method, one));
                }
                return result;
            }
        }
        String rest = method.getName().substring("update".length());
        String[] word = rest.split("(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])");
        Parameter[] parameters = method.getParameters();
        List<Object> result = new ArrayList<Object>();
        for (int length = word.length; result.isEmpty() && length > 0; length--) {
            for (int start = word.length - length; result.isEmpty() && start >= 0; start--) {
                StringBuilder property = new StringBuilder();
                List<String> others = new ArrayList<String>();
                for (int i = 0; i < word.length; i++) {
                    if (i >= start && i < start + length) {
                        property.append(word[i]);
                    } else {
                        others.add(word[i]);
                    }
                }
                if (others.isEmpty()) {
                    others.add(word[0]);
                }
                String name = Beans.decapitalize(property.toString());
                List<Object> records = KeyHolders.withHeld(store);
                for (int i = 0; i < records.size(); i++) {
                    Object o = records.get(i);
                    Method getter = Beans.getters(o.getClass()).get(name);
                    int value = -1;
                    for (int j = 0; getter != null && j < args.length; j++) {
                        if (Beans.wrap(getter.getReturnType()).isInstance(args[j])
                            && (value < 0 || !parameters[value].getName().equals(name))) {
                            value = j;
                        }
                    }
                    boolean named = false;
                    for (int j = 0; j < others.size(); j++) {
                        named = named || o.getClass().getSimpleName().contains(others.get(j));
                    }
                    List<Object> keys = new ArrayList<Object>(Arrays.asList(args));
                    if (value >= 0) {
                        keys.remove(value);
                    }
                    if (value >= 0 && named && !narrow(Arrays.asList(o), keys(keys.toArray(), true)).isEmpty()) {
                        Beans.set(o, name, args[value]);
                        result.add(o);
                    }
                }
            }
        }
        // updatePartPartClass for a part without inventory: the part's inventory made first (HeldRecords)
        if (result.isEmpty() && HeldRecords.made(store, method, args)) {
            return update(method, args);
        }
        if (result.isEmpty() && args.length > 0) {
            values.put(rest, args[args.length - 1]);
        }
        return result;
    }

    /**
     * Index of the stored object with the same key as o, or -1.
     */
    private int indexOf(Object o) {
        for (int i = 0; i < store.size(); i++) {
            if (sameKey(store.get(i), o)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same class and the same key (any two of the company's one record of a class: CompanyRecords.one):
     * the pk property, else equals where the class defines it,
     * else the fields named as keys (id, ...Id, ...Number, ...No, ...Code, ii).
     */
    private static boolean sameKey(Object a, Object b) {
        if (a.getClass() != b.getClass()) {
            return false;
        } else if (CompanyRecords.one(a.getClass())) {
            // the company's one record of its class (getAccountingSettings)
            return true;
        }
        Map<String, Method> getters = Beans.getters(a.getClass());
        if (getters.containsKey("pk")) {
            return Beans.equal(Beans.get(a, getters.get("pk")), Beans.get(b, getters.get("pk")));
        }
        try {
            if (a.getClass().getMethod("equals", Object.class).getDeclaringClass() != Object.class) {
                return a.equals(b);
            }
        } catch (NoSuchMethodException ex) {
            // every class has equals
        }
        List<String> keyNames = keyNames(a.getClass());
        for (int i = 0; i < keyNames.size(); i++) {
            Method getter = getters.get(keyNames.get(i));
            if (!Beans.equal(Beans.get(a, getter), Beans.get(b, getter))) {
                return false;
            }
        }
        return !keyNames.isEmpty();
    }

    private static List<String> keyNames(Class c) {
        List<String> result = new ArrayList<String>();
        Set<String> names = Beans.getters(c).keySet();
        if (namedKey(c) != null) {
            result.add(namedKey(c));
            return result;
        }
        for (Iterator<String> it = names.iterator(); it.hasNext();) {
            String name = it.next();
            if (name.equalsIgnoreCase("id") || name.endsWith("Id") || name.endsWith("ID") || name.endsWith("Number")
                || name.endsWith("No") || name.endsWith("Code") || name.equals("ii")) {
                result.add(name);
            }
        }
        return result;
    }

    /** The endings of a key that shortens its class's name, in the order that namedKey prefers them. */
    private static final String[] SHORTENED = {"Number", "No", "Id", "ID", "Name"};

    /**
     * The one property that a class names as its key: pk, else id, else its name with Number, No,
     * Id or nothing (purchaseOrderNumber, inspectionType), else a shortening of its words that ends
     * in its last word or that word's initial, with Number, No, Id or Name (carNumber of a
     * CorrectiveActionRequestVO, pfInvoiceNumber, incidentNumber, ownerName of a
     * ShipListOwnerVO); else null.
     */
    static String namedKey(Class c) {
        Set<String> names = Beans.getters(c).keySet();
        if (names.contains("pk")) {
            return "pk";
        }
        String name = c.getSimpleName().replaceFirst("(VO|Result|Agent)$", "");
        String[] words = name.split("(?<=[a-z0-9])(?=[A-Z])");
        String last = words[words.length - 1].toLowerCase();
        String[] endings = {"Number", "No", "Id", "ID", ""};
        for (Iterator<String> it = names.iterator(); it.hasNext();) {
            String property = it.next();
            if (property.equalsIgnoreCase("id")) {
                return property;
            }
        }
        for (int i = 0; i < endings.length; i++) {
            for (Iterator<String> it = names.iterator(); it.hasNext();) {
                String property = it.next();
                if (property.equalsIgnoreCase(name + endings[i])) {
                    return property;
                }
            }
        }
        // by ending, whatever order the getters come in (an asset's assetNumber before its assetName)
        for (int e = 0; e < SHORTENED.length; e++) {
            for (Iterator<String> it = names.iterator(); it.hasNext();) {
                String property = it.next();
                String shortening = property.replaceFirst(SHORTENED[e] + "$", "").toLowerCase();
                if (shortening.length() == property.length() || shortening.length() == 0
                    || !(shortening.endsWith(last) || shortening.endsWith(last.substring(0, 1)))) {
                    continue;
                }
                // the shortening's letters in order from one of the name's letters (lnShipperNumber of an
                // OnloanShipperVO, whose Onloan is two words written as one)
                for (int w = 0; w < name.length(); w++) {
                    String rest = name.substring(w).toLowerCase();
                    int at = 0;
                    for (int i = 0; at >= 0 && i < shortening.length(); i++) {
                        at = i == 0 ? (rest.charAt(0) == shortening.charAt(0) ? 1 : -1) : rest.indexOf(shortening.charAt(i), at) + 1;
                        at = at == 0 ? -1 : at;
                    }
                    if (at > 0) {
                        return property;
                    }
                }
            }
        }
        return keyParameter(c) != null ? keyParameter(c) : NamedKeys.of(c);
    }

    /**
     * The property of class c, ending in Number, No or Id, that the first text parameter of a
     * manager's method named a verb and c's name (without VO) names, or that a whole number
     * parameter in its place names: a GeneralLedgerVO's transactionNumber by
     * approveGeneralLedger(String transactionNumber), an AccountsReceivableVO's invoiceNumber by the
     * finder ...ByPk that answers it (findARByPk(String invoiceNumber)), or that such a finder's text
     * parameter named c's name and another word names (an ExpenseVO's expenseStatement by
     * getExpenseByPk(String expenseStatement)), a HelpServerVO's ii by deleteHelpServer(Long ii);
     * else null.
     */
    private static synchronized String keyParameter(Class c) {
        if (!keyParameters.containsKey(c)) {
            String noun = c.getSimpleName().replaceFirst("VO$", "");
            String key = null;
            List<Method> methods = managerMethods();
            for (int j = 0; key == null && j < methods.size(); j++) {
                Parameter[] parameters = methods.get(j).getParameters();
                if ((methods.get(j).getName().matches("[a-z]+" + noun) || (methods.get(j).getName().endsWith("ByPk") && methods.get(j).getReturnType() == c))
                    && parameters.length > 0 && Beans.getters(c).containsKey(parameters[0].getName())
                    && ((parameters[0].getType() == String.class && (parameters[0].getName().matches(".+(Number|No|Id)")
                        || (methods.get(j).getName().endsWith("ByPk") && parameters[0].getName().startsWith(Beans.decapitalize(noun)))))
                        || parameters[0].getType() == Long.class || parameters[0].getType() == Integer.class)) {
                    key = parameters[0].getName();
                }
            }
            keyParameters.put(c, key);
        }
        return keyParameters.get(c);
    }

    /**
     * The key fields that a new record is numbered in: the fields of its pk named id, ...Number or
     * ...No, then those named ...Id, else its named key (and its ii, where it has one), else its ii.
     */
    private static List<String> numberNames(Class c) {
        List<String> result = new ArrayList<String>();
        String key = namedKey(c);
        if ("pk".equals(key)) {
            Field[] fields = Beans.getters(c).get("pk").getReturnType().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                if (!Modifier.isStatic(fields[i].getModifiers()) && fields[i].getName().matches("id|.*(Number|No)")) {
                    result.add(fields[i].getName());
                }
            }
            for (int i = 0; i < fields.length; i++) {
                if (!Modifier.isStatic(fields[i].getModifiers()) && fields[i].getName().matches(".+(Id|ID)")) {
                    result.add(fields[i].getName());
                }
            }
        } else if (key != null) {
            result.add(key);
            // a record keyed by a name that the client gives is still told apart by its ii (an account category)
            if (!key.equals("ii") && Beans.getters(c).containsKey("ii")) {
                result.add("ii");
            }
        } else if (Beans.getters(c).containsKey("ii")) {
            // a record that names no key is told apart by its ii (an incident's item)
            result.add("ii");
        }
        return result;
    }

    /**
     * Of the records that an add answers (uploadOrUpdateIncidentItemDoc), those that hold the
     * record made's texts named ...Number that aren't its key (the items of its incident).
     */
    private static Object ofSameRecord(Object found, Object made) {
        if (!(found instanceof Collection) || made == null) {
            return found;
        }
        for (Iterator<Map.Entry<String, Object>> it = Beans.values(made).entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Object> e = it.next();
            if (e.getKey().endsWith("Number") && e.getValue() instanceof String && !"".equals(e.getValue()) && !e.getKey().equals(namedKey(made.getClass()))) {
                for (Iterator<Object> rows = ((Collection<Object>) found).iterator(); rows.hasNext();) {
                    if (!e.getValue().equals(Beans.values(rows.next()).get(e.getKey()))) {
                        rows.remove();
                    }
                }
            }
        }
        return found;
    }

    /**
     * Removes the stored objects with the key of a value object sent, or else those that hold the
     * first key argument (each key of a list sent: deleteBillWithoutItems' bills), of the kind
     * that the call names where such records are stored (deleteRTVApproval(approver): the
     * approver, not the employee and user of that id).
     */
    private void delete(Method method, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Collection && !((Collection) args[i]).isEmpty() && Beans.isKey(((Collection) args[i]).iterator().next())) {
                for (Iterator it = ((Collection) args[i]).iterator(); it.hasNext();) {
                    delete(method, new Object[] {it.next()});
                }
                return;
            }
        }
        List<Object> sent = valueObjects(args);
        List<Object> keys = keys(args, true);
        Class kind = recordClass(method) != null && !objectsOf(recordClass(method), false).isEmpty() ? recordClass(method) : null;
        for (Iterator<Object> it = store.iterator(); it.hasNext();) {
            Object stored = it.next();
            boolean matches = false;
            for (int i = 0; i < sent.size(); i++) {
                matches = matches || sameKey(stored, sent.get(i));
            }
            if (sent.isEmpty() && !keys.isEmpty()) {
                matches = !narrow(Arrays.asList(stored), keys.subList(0, 1)).isEmpty() && (kind == null || kind.isInstance(stored));
            }
            if (matches) {
                it.remove();
            }
        }
    }

    /**
     * The arguments that name a record: non-blank Strings (with the quotes that the client
     * doubled made single again), keys, and, where numbers is set, whole numbers.
     */
    private static List<Object> keys(Object[] args, boolean numbers) {
        List<Object> keys = new ArrayList<Object>();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof String && ((String) arg).trim().length() > 0) {
                keys.add(((String) arg).replace("''", "'"));
            } else if (Beans.isKey(arg)
                       || (numbers && (arg instanceof Integer || arg instanceof Long || arg instanceof Short))) {
                keys.add(arg);
            }
        }
        return keys;
    }

    /**
     * The objects that have, for each key, a property equal to it.
     */
    private static List<Object> narrow(List<Object> objects, List<Object> keys) {
        return narrow(objects, keys, false);
    }

    /**
     * As narrow; where like is set (a finder named ...Like...), a text key also matches a text
     * property that begins with it.
     */
    private static List<Object> narrow(List<Object> objects, List<Object> keys, boolean like) {
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < objects.size(); i++) {
            Collection<Object> values = Beans.values(objects.get(i)).values();
            boolean matches = true;
            for (int k = 0; matches && k < keys.size(); k++) {
                matches = values.contains(keys.get(k)) || (like && keys.get(k) instanceof String && begun(values, (String) keys.get(k)));
            }
            if (matches) {
                result.add(objects.get(i));
            }
        }
        return result;
    }

    private static boolean begun(Collection<Object> values, String text) {
        for (Iterator<Object> it = values.iterator(); it.hasNext();) {
            Object value = it.next();
            if (value instanceof String && ((String) value).startsWith(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether one class's name, without a VO, Result or Agent ending, begins the other's (the case
     * of its letters aside): a CustomerVendorAddressInfoVO is filled from a CustomerVendorAddressVO,
     * a BizBoxUserEmployeeResult from a BizboxUserVO, a PartDwfWithPartInfoResult from an uploaded
     * PartDwfAgent, a part type not from a company unit.
     */
    static boolean related(Class a, Class b) {
        String x = a.getSimpleName().replaceAll("(VO|Result|Agent)$", "").toLowerCase();
        String y = b.getSimpleName().replaceAll("(VO|Result|Agent)$", "").toLowerCase();
        return x.startsWith(y) || y.startsWith(x);
    }

    /**
     * The stored objects of class T; where none is stored and convert is set, new T objects
     * filled from the stored objects of the class that shares a key name and the most property
     * names with T, among those of a related name (for a row class, of any name: Rows.build).
     */
    private List<Object> objectsOf(Class t, boolean convert) {
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            if (t.isInstance(store.get(i))) {
                result.add(store.get(i));
            }
        }
        if (!result.isEmpty() || !convert || t.isInterface() || Modifier.isAbstract(t.getModifiers())) {
            return result;
        }
        return Rows.objectsOf(store, t, 0);
    }

    /**
     * For an import... call, the row class that the finder of the same name lists where that is
     * not the class of the objects sent (importTempPart: the ImportDataVO of findTempPart), else
     * null: the objects sent are staged as rows that hold them.
     */
    private static Class stagingClass(Method method) {
        Method[] methods = method.getDeclaringClass().getMethods();
        Type[] parameters = method.getGenericParameterTypes();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals("find" + method.getName().substring(6)) && elementType(methods[i]) != null
                && parameters.length == 1 && Collection.class.isAssignableFrom(method.getParameterTypes()[0])
                && !(parameters[0] instanceof ParameterizedType
                     && ((ParameterizedType) parameters[0]).getActualTypeArguments()[0] == elementType(methods[i]))) {
                return elementType(methods[i]);
            }
        }
        return null;
    }

    /**
     * The public methods of the managers, in the order of MANAGERS (a manager that isn't there has
     * none).
     */
    static synchronized List<Method> managerMethods() {
        if (managerMethods == null) {
            managerMethods = new ArrayList<Method>();
            for (int i = 0; i < MANAGERS.length; i++) {
                try {
                    managerMethods.addAll(Arrays.asList(Class.forName("bb.gui.server." + MANAGERS[i]).getMethods()));
                } catch (ClassNotFoundException ex) {
                    // a manager that isn't there has no methods
                }
            }
        }
        return managerMethods;
    }

    /**
     * The element class of a method that returns a collection of T, or null.
     */
    static Class elementType(Method method) {
        Type type = method.getGenericReturnType();
        if (Collection.class.isAssignableFrom(method.getReturnType()) && type instanceof ParameterizedType) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (element instanceof Class) {
                return (Class) element;
            }
        }
        // an untyped list of the row class that its name names (getSGPartCatalogResults, ...NotforCustomerID: SGPartCatalogResult)
        String named = method.getName().replaceFirst("^(get|find)(\\w*Result)s(Notfor[A-Z]\\w*)?$", "$2");
        try {
            return Collection.class.isAssignableFrom(method.getReturnType()) && !named.equals(method.getName())
                   ? Class.forName(ServerAction.class.getPackage().getName() + "." + named) : null;
        } catch (ClassNotFoundException ex) {
            return null;
        }
    }

    private static boolean isPaged(Method method) {
        Class[] p = method.getParameterTypes();
        return p.length >= 2 && p[p.length - 2] == int.class && p[p.length - 1] == int.class;
    }

    /**
     * The stored T narrowed by the key arguments and paged by two trailing int parameters (first
     * index, count), in a collection of the declared return type.
     */
    private Object find(Method method, Object[] args, String user) {
        Collection keys = Joins.keys(store, method, args);
        if (keys != null) {
            return keys;
        }
        boolean paged = isPaged(method) && args.length == method.getParameterTypes().length
                        && args[args.length - 2] instanceof Integer && args[args.length - 1] instanceof Integer;
        Object[] restrictions = paged ? Arrays.copyOf(args, args.length - 2) : args;
        // findDMByDate("DM", ...): the kind sent first narrows no row (ListRows)
        restrictions = ListRows.kindless(method, restrictions);
        // findEngSharingPartsByPnAndEngGroup, findPartsByPartAndDesc: its range of parts narrows as a range, not by each end's text (EngineeringShares)
        restrictions = EngineeringShares.rangeless(method, restrictions);
        // findPartsByPartEngGroup(..., engGroup, newEngGroup): the new group to set narrows no row (NewValues)
        restrictions = NewValues.unnarrowed(method, restrictions);
        List<Object> found = receipts.held(elementType(method), restrictions);
        found = found != null ? found : OrderItems.rows(store, elementType(method), restrictions);
        // findInSipAuditReport: a row for each part with some in process of shipping (OrderItems)
        found = found != null ? found : OrderItems.inSip(store, stock, elementType(method), method, restrictions);
        found = found != null ? found : stock.rows(elementType(method), method, restrictions);
        // findSalesOrderItemGroupByPart: one row for each part of the SO items narrowed, their quantities summed (PartGroups)
        found = found != null ? found : PartGroups.rows(store, stock, elementType(method), method, restrictions);
        // findVendorPurchaseOrderByDate: one row for each vendor of the POs narrowed, their totals summed (VendorAmounts)
        found = found != null ? found : VendorAmounts.rows(store, elementType(method), method, restrictions);
        // findSGPartCatalogResultsforCustomerID: from the customers' parts, not the parts (EachKeys)
        found = found != null ? found : EachKeys.rows(store, elementType(method), method, restrictions);
        // findGLCreditDebitByConditions: a row for each debit and credit line of the GL entries (ItemRows.lineRows)
        found = found != null ? found : ItemRows.lineRows(store, elementType(method), method, restrictions);
        // findArPaymentByDate: a row for each AR item that a run received (PaymentRuns)
        found = found != null ? found : PaymentRuns.rows(store, elementType(method), method, restrictions);
        // findEmployeeDoNotPutGoodsByDate: a row for each employee that no goods record of those sent names (DoNots)
        found = found != null ? found : DoNots.rows(store, elementType(method), method, restrictions);
        // findPartWithInspectionType: the parts, each with its stored inspection's type (Inspections)
        found = found != null ? found : Inspections.found(store, elementType(method), method, restrictions, method.getName().indexOf("Like") >= 0);
        // findToolListItemWithToolInfoByBillPk: the tool list's items, not the tools (ToolListItems)
        found = found != null ? found : ToolListItems.found(store, elementType(method), method, restrictions);
        // getPartsToRollUPunder(billPk): the parts of the bill's items (Bills)
        found = found != null ? found : Bills.under(store, elementType(method), method, restrictions);
        // findInventoryNotUsedInMonthsResults(dateFrom, showZeroOnhandItems): the parts not issued nor shipped since (UnusedParts)
        found = found != null ? found : UnusedParts.rows(store, stock, elementType(method), method, restrictions);
        // findHighUsagePartResults: the parts that went out this year, by quarter (Usages)
        found = found != null ? found : Usages.rows(store, stock, elementType(method), method);
        // findPartOnhandIsZeroByPart(pk): the on-hand records that hold nothing (Holdings)
        found = found != null ? found : Holdings.zero(stock, method, restrictions);
        // findInventoryReportList, findInventoryMonthReport: the parts' audits between the days (InventoryReports)
        found = found != null ? found : InventoryReports.rows(store, stock, elementType(method), method, restrictions);
        // findWorkInstructionSeqWithZeroEstHours: a row for each sequence with no estimated hours (RecordValues)
        found = found != null ? found : RecordValues.zero(store, elementType(method), method);
        // findChangeStdCostWorkSheetItem(workSheetNumber): that worksheet's items (StdCostWorkSheets)
        found = found != null ? found : StdCostWorkSheets.items(store, elementType(method), method, restrictions);
        // findContractItemFromQuoteItem: the quote's items, as a contract's rows (QuotedItems)
        found = found != null ? found : QuotedItems.found(store, elementType(method), method, restrictions);
        // findStockTransactionPOReceiverResults: the part's receivers' items; findStockTransactionWOShipperResults: its issues to WOs; findStockTransactionWOReceiverResults: its WO receipts;
        // findStockTransactionSOShipperResults: its SO shippers' items; findStockTransactionAdjustmentResults: its adjustments (InventoryLogs)
        found = found != null ? found : InventoryLogs.transactions(store, counts, elementType(method), method, restrictions);
        // findLogInventoryByPartLike: a row for each receipt, shipment and issue of a part (InventoryLogs); findInventoryAdjustmentRecords: the counts committed that changed the on hand (CycleCounts)
        List<Object> logged = found != null ? null : InventoryLogs.rows(store, stock, elementType(method));
        logged = found != null || logged != null ? logged : counts.adjustments(elementType(method));
        found = logged == null ? found : Rows.narrow(store, logged, method, restrictions, Rows.FIND, method.getName().indexOf("Like") >= 0);
        // findOpenPurchaseOrderItemByShipVia: one row for each open item of the orders (DueItems); findInventoryListResults: for each part (InventoryRows)
        found = found != null ? found : Rows.narrow(store, Logs.listed(store, InventoryRows.rows(store, stock, DueItems.rows(store, objectsOf(elementType(method), false), elementType(method), method), elementType(method)), elementType(method), method), method, restrictions, Rows.FIND,
                                         method.getName().indexOf("Like") >= 0);
        // findOpenPurchaseOrderItemByShipVia: no row where no item is open (DueItems)
        found = DueItems.narrow(store, method, found);
        // findToolListswithToolInfoByBillNumberLike: only the rows with a tool list's key (NamedNumbers)
        found = NamedNumbers.narrow(found);
        found = mine(found, method.getName(), user);
        // findCustomersByRegion: the addresses of type CUSTOMER (TypeNames)
        found = TypeNames.narrow(method, found);
        // findCMsByCustomerId: only the CM numbers, not the AR invoices of the same class (Kinds)
        found = Kinds.narrow(method, found);
        // findRRMAListResult: only the rows that hold an RRMA's number, not those built from ARs or RMAs (Kinds.own)
        found = Kinds.own(store, found);
        // findDMByDate, findDM: only the DM items (rows); findEP: only the PAs; findOpenManufacturerEngineeringChange: only the MEC numbers (ListRows)
        found = ListRows.narrow(method, restrictions, found);
        // getBillWithoutItems: the bills that hold no items (Withouts)
        found = Withouts.narrow(store, method, found);
        // findOpenSalesOrderWithPrepay: only the orders that a prepay holds (Prepays)
        found = Prepays.withPrepay(store, method, found);
        // findPartBasicInfoToRollUP(number, type): the parts of that prefix and type; getPartToAuditFlagResultsForBOM: flags that their bills belie (Bills)
        found = Bills.narrow(store, method, restrictions, found);
        // getPartToAuditFlagResultsForDrawing(input), ...ForWI, ...ForPicture: flags that their records belie; findPartsWithDeleted: the parts deleted (PartFlags)
        found = PartFlags.narrow(store, method, restrictions, found);
        // findDCsByEngineerNameLike(input): the DCs whose projectEngineer begins with it (RecordValues)
        found = RecordValues.narrow(store, method, restrictions, found);
        // findEngSharingPartsByPnAndEngGroup(fromPart, toPart, ...), findPartsByPartAndDesc(partFrom, partTo, ...): the parts in that range (EngineeringShares)
        found = EngineeringShares.narrow(method, args, found);
        // findSerialNumbersBySerialNumber: the certificates that are serials (SerialNumbers)
        found = SerialNumbers.narrow(store, method, restrictions, found);
        // findReceiverItemsWithOutAP: only the receivers' items that no AP took (TakenItems)
        found = TakenItems.narrow(store, method, found);
        // findPoReceiverItemWithAPListResultsByDate: each row with its AP item, of the AP status sent (TakenItems)
        found = TakenItems.withAP(store, method, restrictions, found);
        // findAccountsChartCategoryForProfitLossByCategoryName: the profit-and-loss categories (Categories)
        found = Categories.ofReport(method, found);
        // findCalibrationsByNextInspectionInDays(days): next inspection from today to days later (InDays)
        found = InDays.narrow(method, restrictions, found);
        // findInventoryListResultOnlyWithMinQty: the parts whose on hand is below their minimum (Limits)
        found = Limits.narrow(store, stock, method, found);
        // findAllSOItemsCanShip: each row with its part's on hand (OpenItems)
        found = OpenItems.figures(stock, method, found);
        // findWorkOrderIssueStatisticsResults: the cost issued to each part's WO items; the review cost rows: their WO items' costs (WorkOrderCosts)
        found = WorkOrderCosts.statistics(store, method, restrictions, found);
        // findPartWithExcessiveInventoryListResults(addMaxQty): the parts with more than they need, with their excess (Excesses)
        found = Excesses.narrow(store, stock, method, restrictions, found);
        // findPartOnLoanQtyListResults: the parts that have some on loan, with it (ReceivedBack)
        found = ReceivedBack.out(stock, found);
        // findPartWithSTOQtyListResults: the parts that have some in transit, with it (TransferReceipts)
        found = TransferReceipts.inTransit(store, found);
        // findPartWithWipQtyListResults, ...Sip..., ...SIT..., ...QA...: the parts that hold some, with it; findPartWithOnHandList: the parts without location (Holdings)
        found = Holdings.narrow(store, stock, Holdings.unlocated(stock, method, restrictions, found));
        // findAllPartInQAsToMakeNCR: the quantities in QA that no NCR holds (QaPulls)
        found = QaPulls.unheld(method, found);
        // findAllDocuments(..., isPublic "true", ...): the documents whose publicDoc is true (Flags)
        found = Flags.narrow(method, restrictions, found);
        // getBillItemUsageResults(billPk): only the bill's own items (BillQuantities)
        found = BillQuantities.narrow(restrictions, found);
        // findARToBatchReceivebyAddressIdSet(inIds, exIds, ...): the ARs of the customers included, not excluded (PaymentRuns)
        found = PaymentRuns.byIds(store, method, restrictions, found);
        // findApByDate(..., dateType, fromDate, toDate, ...): the rows whose date lies in the range (DateRanges)
        // (the WIP by date's are narrowed by the days of their parts issued: WorkOrderCosts; the SO items by customer's by their shippers': OnTimeRates)
        found = method.getName().matches("findWorkOrderItemInWipByDateList|findSalesOrderItemsByCustomerId") ? found : DateRanges.narrow(store, method, restrictions, found);
        // findCurrentBalanceResult(..., gLMonth, ...): the lines of that month (AskedMonths)
        found = AskedMonths.narrow(store, method, restrictions, found);
        // findDueEngineerningChange, findPastDueDCs, findPartsWithBom, findBillswithPartInfoByBillNumberLike: what their names select (Selections)
        found = Selections.narrow(store, method, found);
        // findPurchasedPartInfor(dateFrom, dateTo, ..., vendor, ...): the parts of the POs of that vendor and range (PurchasedParts)
        found = PurchasedParts.narrow(store, method, restrictions, found);
        // findVendorPurchaseOrderItems, findWorkOrderItemByVendorId, findSalesOrderItemsByCustomerId: the vendor's (customer's) items that its on-time rate counts in the range (OnTimeRates)
        found = OnTimeRates.items(store, method, restrictions, found);
        // findWorkCenterRunTimeListResults(agent): the time cards' rows of its work centre and range (RunTimes)
        found = RunTimes.narrow(method, restrictions, found);
        // findNCRsToCreateScrapGlByDate: the NCRs scrapped without their GL; findGLCreditDebitByConditions: the NCR scrap GL lines; findNotCreateGlOfDisassembleWorkOrderItem: the items without their GL, with their unit costs (GlEntries)
        found = GlEntries.narrow(store, method, restrictions, found);
        // findPartsByPartEngGroup: each row showing the new group sent; findPartsByPartCommodityCode: the new list price (NewValues)
        found = NewValues.set(method, args, found);
        // findWorkOrderItemPartDetailNotIssues, findOverIssueItemList: the WO items' parts issued short of their bill's need, or over it (WorkOrderMoves)
        found = WorkOrderMoves.issues(store, stock, method, restrictions, found);
        // findWoItemPickListResultsByDate: each WO item's parts left to issue (WorkOrderMoves)
        found = WorkOrderMoves.picks(store, found);
        if (paged) {
            long first = Math.max(0, ((Integer) args[args.length - 2]).intValue());
            long count = ((Integer) args[args.length - 1]).intValue();
            long end = count < 0 ? found.size() : Math.min(found.size(), first + count);
            found = first >= end ? new ArrayList<Object>() : found.subList((int) first, (int) end);
        }
        Collection result = (Collection) emptyValue(method.getReturnType());
        result.addAll(Joins.held(store, found));
        Collection texts = result.isEmpty() ? Joins.texts(store, method, args) : null;
        // findEmployeeEducationsAllDegree, getAllEmployeeDepartment: the texts that the records hold under the name's last word (PropertyTexts)
        texts = texts == null && result.isEmpty() ? PropertyTexts.of(store, method, args) : texts;
        return texts != null ? texts : result;
    }

    /**
     * The number of rows that the count's finder (Counts.paired: findEmployeeCards for
     * getEmployeeCount) answers to the count's arguments unpaged (Counts.arguments), as the
     * client calls it beside the count; for an Unread count those that the user hasn't read.
     */
    private int count(Method method, Object[] args, String user) throws Exception {
        Method m = Counts.paired(method);
        String module = m == null ? null : Counts.module(managers, m.getDeclaringClass());
        Object listed = module == null ? null : invoke(new ServerAction(module, m.getName(), Counts.arguments(method, args, m), m.getParameterTypes()), user);
        return listed instanceof Collection ? mine(new ArrayList<Object>((Collection) listed), method.getName(), user).size() : 0;
    }

    /**
     * The signed-in user's rows where the call's name says Received or Sent and the rows have a
     * ...Receiver or ...Username (the notice centre's lists): those whose ...Receiver text names the
     * user (Name<user>; or user;) or whose ...Username is the user; for an Unread count, those that
     * the row's isRead(user) doesn't say are read.
     */
    private static List<Object> mine(List<Object> rows, String name, String user) {
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            boolean named = false;
            boolean mine = false;
            for (Map.Entry<String, Object> e : Beans.values(rows.get(i)).entrySet()) {
                String text = ";" + String.valueOf(e.getValue()).toLowerCase() + ";";
                String me = String.valueOf(user).toLowerCase();
                boolean received = name.contains("Received") && e.getKey().endsWith("eceiver");
                boolean sent = name.contains("Sent") && e.getKey().toLowerCase().endsWith("username");
                named = named || received || sent;
                mine = mine || (received && (text.contains("<" + me + ">") || text.contains(";" + me + ";"))) || (sent && text.equals(";" + me + ";"));
            }
            mine = mine || !named;
            try {
                mine = mine && !(name.contains("Unread") && Boolean.TRUE.equals(rows.get(i).getClass().getMethod("isRead", String.class).invoke(rows.get(i), user)));
            } catch (Exception ex) {
                // a row without isRead is unread
            }
            if (mine) {
                result.add(rows.get(i));
            }
        }
        return result;
    }

    /**
     * The method of the record that a void call names, whose name is the call's verb and that
     * takes the user's name (readMessage: MessageVO.read(String)); else null.
     */
    private static Method verb(Method method) {
        Class record = recordClass(method);
        try {
            return record == null ? null : record.getMethod(method.getName().replaceFirst("[A-Z].*$", ""), String.class);
        } catch (NoSuchMethodException ex) {
            return null;
        }
    }

    /**
     * null, 0, false, an empty array or an empty collection of the declared type.
     */
    static Object emptyValue(Class type) {
        Class c = Beans.wrap(type);
        if (c == Boolean.class) {
            return Boolean.FALSE;
        } else if (c == Integer.class) {
            return Integer.valueOf(0);
        } else if (c == Long.class) {
            return Long.valueOf(0);
        } else if (c == Double.class) {
            return Double.valueOf(0);
        } else if (c == Float.class) {
            return Float.valueOf(0);
        } else if (c == Short.class) {
            return Short.valueOf((short) 0);
        } else if (c == Byte.class) {
            return Byte.valueOf((byte) 0);
        } else if (c == Character.class) {
            return Character.valueOf((char) 0);
        } else if (c == BigDecimal.class) {
            return BigDecimal.ZERO;
        } else if (c.isArray()) {
            return Array.newInstance(c.getComponentType(), 0);
        } else if (Collection.class.isAssignableFrom(c) || Map.class.isAssignableFrom(c)) {
            if (!c.isInterface() && !Modifier.isAbstract(c.getModifiers())) {
                try {
                    return c.getConstructor().newInstance();
                } catch (Exception ex) {
                    // falls back to the plain collections below
                }
            }
            if (Map.class.isAssignableFrom(c)) {
                return new HashMap();
            } else if (SortedSet.class.isAssignableFrom(c)) {
                return new TreeSet();
            } else if (Set.class.isAssignableFrom(c)) {
                return new HashSet();
            }
            return new ArrayList();
        }
        return null;
    }
}
