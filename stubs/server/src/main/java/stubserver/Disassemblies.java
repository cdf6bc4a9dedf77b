// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BillItemVO;
import bb.common.DWOIssueDetail;
import bb.common.DisassembleWorkOrderIssuingItemResult;
import bb.common.DisassembleWorkOrderIssuingResult;
import bb.common.DisassembleWorkOrderItemPK;
import bb.common.DisassembleWorkOrderItemReceiverPK;
import bb.common.DisassembleWorkOrderItemReceiverVO;
import bb.common.DisassembleWorkOrderItemVO;
import bb.common.DisassembleWorkOrderReceivingResult;
import bb.common.DisassembleWorkOrderVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartReceivedListResult;
import bb.common.ReceivingItemResult;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): disassembly work orders, whose items'
 * parts are issued whole and received back as the parts that they break into (their BOM).
 * <ul>
 * <li>getDisassembleWorkOrderItemIssuingResult(dwoNumber): the DWO's number, vendor, company
 * unit and debit account, and an issuing row for each of its items: its number, part, partFrom,
 * description, revision, unit, quantity, what was issued of it (its quantityShip) and its part's
 * on hand by location (partLocations, totalOnhand); none for a number that no DWO has.</li>
 * <li>issuePartsToDisassembleWorkOrder(agents): each IssueItemAgent's DWO item (its orderPk)
 * has its quantityShip raised by the total issued, and the part's on hand falls at each detail's
 * location (locate) by the quantity issued there; the issue is kept as a DWOIssueDetail, which the
 * DWOs issued list (findDWOIssueItems) lists.</li>
 * <li>getDisassembleWorkOrderReceivingResult(dwoItemPk, ...): a ReceivingItemResult for each
 * item of the stored BOM of the DWO item's part, in item order: the DWO's number, as item number
 * the DWO item's and the BOM item's (001.1), the component's part, description and on hand by
 * location, its quantity the BOM item's quantity per times the DWO item's quantity, what was
 * received of it and what is left (maxReceived); the parts left with nothing to receive are left
 * out.</li>
 * <li>makeDisassembleWorkOrderReceiver(agent): each ReceiverItemAgent's component (its
 * orderItemNumber) has its on hand raised at each detail's location by the quantity received
 * there, and what was received is kept, for that DWO item and BOM item, as a
 * DisassembleWorkOrderItemReceiverVO (its part, quantity and receivedQuantity), and the receipt as
 * a PartReceivedListResult, which the parts received for DWO list (findPartReceivedByDate) lists;
 * a DWO item whose parts are all received in full is CLOSED, and the DWO once all its items are
 * (close).</li>
 * </ul>
 * It computes nothing else.
 */
class Disassemblies {

    /** What answer gives for a void call that it took. */
    static final Object DONE = new Object();

    /** The answer to an issuing result asked for by a number that no DWO has: none. */
    static final Object NONE = new Object();

    /**
     * The answer to one of those calls (see the class comment), else null.
     */
    static Object answer(List<Object> store, Stock stock, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("getDisassembleWorkOrderItemIssuingResult") && args.length == 1) {
            DisassembleWorkOrderVO order = (DisassembleWorkOrderVO) GlEntries.stored(store, "DisassembleWorkOrderVO", "disassembleWorkOrderNumber", args[0]);
            return order == null ? NONE : issuing(store, stock, order);
        }
        if (name.equals("issuePartsToDisassembleWorkOrder") && args.length == 1 && args[0] instanceof Collection) {
            for (Iterator it = ((Collection) args[0]).iterator(); it.hasNext();) {
                Map<String, Object> agent = Beans.fields(it.next());
                Map<String, Object> key = agent.get("orderPk") == null ? null : Beans.fields(agent.get("orderPk"));
                DisassembleWorkOrderItemVO item = key == null ? null : item(store, new DisassembleWorkOrderItemPK((String) key.get("orderNumber"), (String) key.get("itemNumber")));
                if (item != null && agent.get("totalIssuedQty") instanceof BigDecimal) {
                    item.setQuantityShip(plus(item.getQuantityShip(), (BigDecimal) agent.get("totalIssuedQty")));
                    move(store, item.getPartNumber(), item.getPartType(), agent.get("issueItemDetails"), true);
                    store.add(issued(store, item, (BigDecimal) agent.get("totalIssuedQty")));
                }
            }
            return DONE;
        }
        if (name.equals("getDisassembleWorkOrderReceivingResult") && args.length == 2 && args[0] instanceof DisassembleWorkOrderItemPK) {
            return receiving(store, stock, (DisassembleWorkOrderItemPK) args[0]);
        }
        if (name.equals("makeDisassembleWorkOrderReceiver") && args.length == 1 && args[0] != null) {
            Map<String, Object> agent = Beans.fields(args[0]);
            for (Iterator it = agent.get("items") instanceof Collection ? ((Collection) agent.get("items")).iterator() : null; it != null && it.hasNext();) {
                Map<String, Object> sent = Beans.fields(it.next());
                String[] number = String.valueOf(sent.get("orderItemNumber")).split("\\.");
                DisassembleWorkOrderItemVO item = number.length == 2 ? item(store, new DisassembleWorkOrderItemPK((String) agent.get("orderNumber"), number[0])) : null;
                BillItemVO component = item == null ? null : bill(store, item).get(number[1]);
                if (component != null && sent.get("totalReceivedQty") instanceof BigDecimal) {
                    DisassembleWorkOrderItemReceiverVO received = received(store, item, component, true);
                    received.setReceivedQuantity(plus(received.getReceivedQuantity(), (BigDecimal) sent.get("totalReceivedQty")));
                    move(store, received.getPartNumber(), received.getPartType(), sent.get("receivedToDetails"), false);
                    store.add(receipt(store, item, received, (String) sent.get("orderItemNumber"), (BigDecimal) sent.get("totalReceivedQty")));
                }
            }
            close(store, stock, agent.get("orderNumber"));
            return DONE;
        }
        return null;
    }

    /**
     * The issuing result of the DWO: its values and a row for each of its items.
     */
    private static Object issuing(List<Object> store, Stock stock, DisassembleWorkOrderVO order) {
        DisassembleWorkOrderIssuingResult result = new DisassembleWorkOrderIssuingResult();
        Rows.set(result, "orderNumber", order.getDisassembleWorkOrderNumber());
        Rows.set(result, "changeOrder", order.getChangeOrder());
        Rows.set(result, "vendorId", order.getVendorId());
        Rows.set(result, "vendorName", TransferShipments.addressName(store, order.getVendorId()));
        Rows.set(result, "companyUnitId", order.getCompanyUnitId());
        Rows.set(result, "debitAccount", order.getDebitAccount());
        List<Object> rows = new ArrayList<Object>();
        for (Iterator it = TransferReceipts.items(order).iterator(); it.hasNext();) {
            DisassembleWorkOrderItemVO item = (DisassembleWorkOrderItemVO) it.next();
            PartPK part = new PartPK(item.getPartNumber(), item.getPartType());
            DisassembleWorkOrderIssuingItemResult row = (DisassembleWorkOrderIssuingItemResult) Rows.build(DisassembleWorkOrderIssuingItemResult.class, item, store, 1);
            Rows.set(row, "orderNumber", order.getDisassembleWorkOrderNumber());
            Rows.set(row, "itemNumber", item.getPk().getDisassembleWorkOrderItemNumber());
            Rows.set(row, "partPk", part);
            Rows.set(row, "partFrom", item.getPartFrom());
            Rows.set(row, "quantity", item.getQuantity());
            Rows.set(row, "quantityIssued", item.getQuantityShip() == null ? BigDecimal.ZERO : item.getQuantityShip());
            Rows.set(row, "drawing", item.getDwg());
            onhand(stock, row, part, null);
            rows.add(row);
        }
        Rows.set(result, "disassembleIssuingItems", rows);
        return result;
    }

    /**
     * The receiving result of the DWO item: a row for each item of its part's BOM left to receive.
     */
    private static Object receiving(List<Object> store, Stock stock, DisassembleWorkOrderItemPK pk) {
        DisassembleWorkOrderReceivingResult result = new DisassembleWorkOrderReceivingResult();
        DisassembleWorkOrderItemVO item = item(store, pk);
        List<Object> rows = new ArrayList<Object>();
        for (Iterator<BillItemVO> it = item == null ? null : bill(store, item).values().iterator(); it != null && it.hasNext();) {
            BillItemVO component = it.next();
            DisassembleWorkOrderItemReceiverVO received = received(store, item, component, false);
            BigDecimal left = received.getQuantity().subtract(plus(received.getReceivedQuantity(), BigDecimal.ZERO));
            if (left.signum() <= 0) {
                continue;
            }
            PartPK part = new PartPK(received.getPartNumber(), received.getPartType());
            ReceivingItemResult row = (ReceivingItemResult) Rows.build(ReceivingItemResult.class, WorkOrderMoves.part(store, part), store, 1);
            Rows.set(row, "orderNumber", pk.getDisassembleWorkOrderNumber());
            Rows.set(row, "orderItemNumber", pk.getDisassembleWorkOrderItemNumber() + "." + component.getPk().getBillItemNumber());
            Rows.set(row, "partPk", part);
            Rows.set(row, "partFrom", "INVENTORY");
            Rows.set(row, "quantity", received.getQuantity());
            Rows.set(row, "quantityReceived", plus(received.getReceivedQuantity(), BigDecimal.ZERO));
            Rows.set(row, "maxReceived", left);
            Rows.set(row, "minReceived", BigDecimal.ZERO);
            Rows.set(row, "itemReceivable", Boolean.TRUE);
            Rows.set(row, "itemReceivableAll", Boolean.TRUE);
            onhand(stock, row, part, "totalOnhand");
            rows.add(row);
        }
        Rows.set(result, "disassembleWorkOrderReceivingItems", rows);
        return result;
    }

    /**
     * Closes each item of the DWO of that number that its receiving no longer offers a part of
     * (received in full), and the DWO once all its items (but those cancelled) are CLOSED, as
     * DoneOrders closes an order received in full.
     */
    private static void close(List<Object> store, Stock stock, Object number) {
        DisassembleWorkOrderVO order = (DisassembleWorkOrderVO) GlEntries.stored(store, "DisassembleWorkOrderVO", "disassembleWorkOrderNumber", number);
        boolean done = order != null;
        for (Iterator it = TransferReceipts.items(order).iterator(); it.hasNext();) {
            DisassembleWorkOrderItemVO item = (DisassembleWorkOrderItemVO) it.next();
            boolean cancelled = String.valueOf(item.getStatus()).matches("(?i)cancel.*");
            if (!cancelled && ((DisassembleWorkOrderReceivingResult) receiving(store, stock, item.getPk())).getDisassembleWorkOrderReceivingItems().isEmpty()) {
                item.setStatus("CLOSED");
            }
            done = done && (cancelled || "CLOSED".equals(item.getStatus()));
        }
        if (done) {
            order.setStatus("CLOSED");
        }
    }

    /**
     * Sets the row's partLocations to the part's on-hand records and its total on hand (under the
     * name given, else totalOnhand) to their sum; a location of 0 where the part has none.
     */
    private static void onhand(Stock stock, Object row, PartPK part, String total) {
        List<Object> onhands = stock.of(PartOnhandVO.class, part);
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < onhands.size(); i++) {
            sum = plus(sum, ((PartOnhandVO) onhands.get(i)).getOnHandQuantity());
        }
        if (onhands.isEmpty()) {
            PartOnhandVO none = new PartOnhandVO();
            none.setPk(new PartOnhandPK(part.getPartNumber(), part.getPartType(), "STOCK"));
            none.setOnHandQuantity(BigDecimal.ZERO);
            onhands.add(none);
        }
        Rows.set(row, "partLocations", new HashSet<Object>(onhands));
        Rows.set(row, total == null ? "totalOnhand" : total, sum);
        Rows.set(row, "totalOnDemand", BigDecimal.ZERO);
    }

    /**
     * Moves the part's on hand at each detail's location by its quantity: down where issued.
     */
    private static void move(List<Object> store, String partNumber, String partType, Object details, boolean issued) {
        DisassembleWorkOrderItemVO part = new DisassembleWorkOrderItemVO();
        part.setPartNumber(partNumber);
        part.setPartType(partType);
        for (Iterator d = details instanceof Collection ? ((Collection) details).iterator() : null; d != null && d.hasNext();) {
            String location = null;
            BigDecimal quantity = null;
            for (Map.Entry<String, Object> f : Beans.fields(d.next()).entrySet()) {
                location = f.getKey().startsWith("locat") && f.getValue() instanceof String ? (String) f.getValue() : location;
                quantity = f.getKey().endsWith("Qty") && f.getValue() instanceof BigDecimal ? (BigDecimal) f.getValue() : quantity;
            }
            if (location != null && quantity != null) {
                Movements.onhand(store, part, location, issued ? quantity.negate() : quantity);
                // as the inventory audit takes it (InventoryAudits)
                InventoryAudits.moved(store, new PartPK(partNumber, partType), issued ? quantity.negate() : quantity);
            }
        }
    }

    /**
     * The issue of the quantity to the DWO item as the DWOs issued list shows it: its DWO and item
     * numbers, part, description, the DWO's vendor and debit account, the item's quantity, what is
     * issued of it in all and this time, and the time.
     */
    private static DWOIssueDetail issued(List<Object> store, DisassembleWorkOrderItemVO item, BigDecimal quantity) {
        Object order = GlEntries.stored(store, "DisassembleWorkOrderVO", "disassembleWorkOrderNumber", item.getPk().getDisassembleWorkOrderNumber());
        DWOIssueDetail issued = new DWOIssueDetail();
        Rows.set(issued, "disassembleWorkOrderNumber", item.getPk().getDisassembleWorkOrderNumber());
        Rows.set(issued, "disassembleWorkOrderItemNumber", item.getPk().getDisassembleWorkOrderItemNumber());
        Rows.set(issued, "partNumber", item.getPartNumber());
        Rows.set(issued, "partType", item.getPartType());
        Rows.set(issued, "partFrom", item.getPartFrom());
        Rows.set(issued, "description", item.getDescription());
        Rows.set(issued, "dateMade", new Date());
        Rows.set(issued, "vendorId", order == null ? null : ((DisassembleWorkOrderVO) order).getVendorId());
        Rows.set(issued, "accountNumber", order == null ? null : ((DisassembleWorkOrderVO) order).getDebitAccount());
        Rows.set(issued, "quantity", item.getQuantity());
        Rows.set(issued, "quantityShippedTotal", item.getQuantityShip());
        Rows.set(issued, "qtyShipped", quantity);
        return issued;
    }

    /**
     * The receipt of the quantity of the component (its receiving item number) for the DWO item as
     * the parts received for DWO list shows it: the DWO and item numbers, the DWO's vendor, project
     * and related document, the component's part and description, the quantity and the time.
     */
    private static PartReceivedListResult receipt(List<Object> store, DisassembleWorkOrderItemVO item, DisassembleWorkOrderItemReceiverVO received, String number, BigDecimal quantity) {
        DisassembleWorkOrderVO order = (DisassembleWorkOrderVO) GlEntries.stored(store, "DisassembleWorkOrderVO", "disassembleWorkOrderNumber", item.getPk().getDisassembleWorkOrderNumber());
        PartReceivedListResult receipt = new PartReceivedListResult();
        Rows.set(receipt, "disassembleWorkOrderNumber", item.getPk().getDisassembleWorkOrderNumber());
        Rows.set(receipt, "disassembleWorkOrderItemNumber", item.getPk().getDisassembleWorkOrderItemNumber());
        Rows.set(receipt, "itemNumber", number);
        Rows.set(receipt, "partNumber", received.getPartNumber());
        Rows.set(receipt, "partType", received.getPartType());
        Rows.set(receipt, "partFrom", "INVENTORY");
        Rows.set(receipt, "description", Beans.values(WorkOrderMoves.part(store, new PartPK(received.getPartNumber(), received.getPartType()))).get("description"));
        Rows.set(receipt, "vendorId", order == null ? null : order.getVendorId());
        Rows.set(receipt, "project", order == null ? null : order.getProject());
        Rows.set(receipt, "relatedDoc", order == null ? null : order.getRelatedDoc());
        Rows.set(receipt, "dateReceived", new Date());
        Rows.set(receipt, "qtyReceived", quantity);
        return receipt;
    }

    /**
     * The stored DWO item of that key, else null.
     */
    private static DisassembleWorkOrderItemVO item(List<Object> store, DisassembleWorkOrderItemPK pk) {
        List<Object> records = Rows.withNested(store);
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i) instanceof DisassembleWorkOrderItemVO && pk.equals(((DisassembleWorkOrderItemVO) records.get(i)).getPk())) {
                return (DisassembleWorkOrderItemVO) records.get(i);
            }
        }
        return null;
    }

    /**
     * The items of the stored BOM of the DWO item's part, by their item numbers.
     */
    private static Map<String, BillItemVO> bill(List<Object> store, DisassembleWorkOrderItemVO item) {
        return BillIssues.billItems(store, item.getPartNumber(), item.getPartType());
    }

    /**
     * What was received of the BOM item for the DWO item (its quantity the quantity per times the
     * DWO item's quantity), kept in the store where keep is set and none is yet.
     */
    private static DisassembleWorkOrderItemReceiverVO received(List<Object> store, DisassembleWorkOrderItemVO item, BillItemVO component, boolean keep) {
        DisassembleWorkOrderItemReceiverPK pk = new DisassembleWorkOrderItemReceiverPK();
        Rows.set(pk, "disassembleWorkOrderNumber", item.getPk().getDisassembleWorkOrderNumber());
        Rows.set(pk, "disassembleWorkOrderItemNumber", item.getPk().getDisassembleWorkOrderItemNumber());
        Rows.set(pk, "itemNumber", Short.valueOf(component.getPk().getBillItemNumber().replaceAll("[^0-9]", "0")));
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i) instanceof DisassembleWorkOrderItemReceiverVO && pk.equals(((DisassembleWorkOrderItemReceiverVO) store.get(i)).getPk())) {
                return (DisassembleWorkOrderItemReceiverVO) store.get(i);
            }
        }
        DisassembleWorkOrderItemReceiverVO received = new DisassembleWorkOrderItemReceiverVO();
        Rows.set(received, "pk", pk);
        Rows.set(received, "partNumber", component.getPartNumber());
        Rows.set(received, "partType", Beans.fields(component).get("partType"));
        Rows.set(received, "quantity", component.getPartQuantity() == null || item.getQuantity() == null ? BigDecimal.ZERO : component.getPartQuantity().multiply(item.getQuantity()));
        Rows.set(received, "receivedQuantity", BigDecimal.ZERO);
        if (keep) {
            store.add(received);
        }
        return received;
    }

    /**
     * The sum, a null counting as 0.
     */
    private static BigDecimal plus(BigDecimal a, BigDecimal b) {
        return (a == null ? BigDecimal.ZERO : a).add(b == null ? BigDecimal.ZERO : b);
    }
}
