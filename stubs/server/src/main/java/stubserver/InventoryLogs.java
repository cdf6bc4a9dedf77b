// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Part;
import bb.common.InventoryAdjustmentVO;
import bb.common.NonproductivePickingItemIssuedListResult;
import bb.common.PartIssuedListResult;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.ReceiverItemVO;
import bb.common.ReceiverVO;
import bb.common.ShipperItemVO;
import bb.common.ShipperVO;
import bb.common.WOReceiverDetail;
import bb.common.WorkOrderItemPK;
import bb.gui.base.PartFromComboBox;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the inventory log's rows
 * (LogInventoryListResult: findLogInventoryByPartLike, findLogInventorySimpleByPartLike and their
 * counts), one for each move of a part's on hand that the stand-in records, as InventoryAudits
 * reads them: what a receiver's items received (RECEIVE) and a shipper's items shipped (SHIP) on
 * their receiver's or shipper's day, and what was issued to a work order (ISSUE: the parts issued
 * rows) or a non-productive picking (Pickings) on the day issued, out of the on hand as less than
 * nothing. Each row holds the stored part (its description, minimum and maximum), the day, the
 * action, the number of the record that moved it, its locations, the quantity and the user who
 * moved it, with the part's on hand, on order, on demand, on loan and in STO as Stock gives them;
 * the finder narrows them as it narrows other rows (by the part's number, type and from, operator,
 * location and days). A part's stock transactions (findStockTransactionPOReceiverResults,
 * findStockTransactionWOShipperResults, findStockTransactionWOReceiverResults,
 * findStockTransactionSOShipperResults, findStockTransactionAdjustmentResults, their counts) are
 * its receivers' items, the parts issued rows of it, its WO receipts and its SO shippers' items,
 * each with its order (PO, WO, SO) and item, and its inventory adjustments (see transactions). It
 * computes nothing else.
 */
class InventoryLogs {

    private static final String[] MOVED = {"quantityReceived", "receivedQty", "quantityShip", "quantityShipped", "shippedQty", "qtyShip"};

    // the user who moved it: a receiver's receivedBy, a shipper's shippedBy, a parts issued row's picker, else its last changer
    private static final String[] USERS = {"receivedBy", "shippedBy", "picker", "lastChangeUser"};

    /**
     * The rows of the moves, where t is the inventory log's row class; else null.
     */
    static List<Object> rows(List<Object> store, Stock stock, Class t) {
        if (t == null || !t.getSimpleName().equals("LogInventoryListResult")) {
            return null;
        }
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            Object record = store.get(i);
            Map<String, Object> values = Beans.values(record);
            if (record instanceof PartIssuedListResult) {
                PartIssuedListResult issued = (PartIssuedListResult) record;
                add(rows, store, stock, t, new PartPK(issued.getPartNumber(), null), issued.getDateIssued(), "ISSUE", issued.getWorkOrderNumber(),
                    issued.getLocate(), issued.getQtyIssued() == null ? null : issued.getQtyIssued().negate(), values);
            } else if (record instanceof NonproductivePickingItemIssuedListResult) {
                NonproductivePickingItemIssuedListResult issued = (NonproductivePickingItemIssuedListResult) record;
                add(rows, store, stock, t, new PartPK(issued.getPartNumber(), issued.getPartType()), (Date) values.get("dateIssue"), "ISSUE", issued.getPickingNumber(),
                    (String) values.get("locate"), issued.getIssuedQty() == null ? null : issued.getIssuedQty().negate(), values);
            } else if (record.getClass().getSimpleName().matches("\\w*(Receiver|Shipper)VO")) {
                boolean received = record.getClass().getSimpleName().endsWith("ReceiverVO");
                Object day = values.get(received ? "dateReceived" : "shippedDate");
                day = day instanceof Date ? day : values.get(received ? "receivedDate" : "dateShipped");
                day = day instanceof Date ? day : values.get("adate");
                List<Object> items = TransferReceipts.items(record);
                for (int j = 0; day instanceof Date && j < items.size(); j++) {
                    Map<String, Object> item = Beans.values(items.get(j));
                    BigDecimal quantity = null;
                    for (int k = 0; quantity == null && k < MOVED.length; k++) {
                        quantity = item.get(MOVED[k]) instanceof BigDecimal ? (BigDecimal) item.get(MOVED[k]) : null;
                    }
                    Object locations = item.get("locations") instanceof Map ? ((Map) item.get("locations")).keySet() : item.get("location");
                    if (quantity != null && quantity.signum() != 0 && item.get("partNumber") instanceof String) {
                        add(rows, store, stock, t, new PartPK((String) item.get("partNumber"), (String) item.get("partType")), (Date) day, received ? "RECEIVE" : "SHIP",
                            String.valueOf(values.get(ModuleStore.namedKey(record.getClass()))), locations == null ? "" : String.valueOf(locations).replaceAll("^\\[|\\]$", ""),
                            received ? quantity : quantity.negate(), values);
                    }
                }
            }
        }
        return rows;
    }

    /**
     * The stock transactions of the part named by the finder's partNumber and partType, where t is
     * their row class: its receivers' items (StockTransactionPOReceiverResult: the receiver and
     * item, its day, PO and vendor, the quantity received, unit (else the part's), cost and status)
     * or what was issued of it to work orders (StockTransactionWOShipperResult: the parts issued
     * rows, with the WO as the shipper and the WO and item, the day, the quantity issued, unit (else
     * the part's), the standard cost when issued and the WO item's status) or what
     * was received of it from work orders (StockTransactionWOReceiverResult: the WO receipts kept,
     * with the WO and item, the day, the quantity and the standard cost) or its SO shippers' items
     * (StockTransactionSOShipperResult: the shipper and item, the day shipped, SO and customer, the
     * quantity shipped, unit (else the part's), price and status; not a loan's, transfer's or RTV's
     * shipper) or its adjustments (StockTransactionAdjustmentResult: the counts committed that
     * changed its on hand, as CycleCounts.adjustments numbers them, with the day counted, the
     * change, the part's unit, the cost and who counted); else null.
     */
    static List<Object> transactions(List<Object> store, CycleCounts counts, Class t, Method method, Object[] args) {
        boolean received = t != null && t.getSimpleName().equals("StockTransactionPOReceiverResult");
        boolean made = t != null && t.getSimpleName().equals("StockTransactionWOReceiverResult");
        boolean sold = t != null && t.getSimpleName().equals("StockTransactionSOShipperResult");
        boolean adjusted = t != null && t.getSimpleName().equals("StockTransactionAdjustmentResult");
        boolean issuedTo = t != null && t.getSimpleName().equals("StockTransactionWOShipperResult");
        if (!received && !made && !sold && !adjusted && !issuedTo) {
            return null;
        }
        Map<String, Object> sent = new HashMap<String, Object>();
        for (int a = 0; a < args.length; a++) {
            sent.put(method.getParameters()[a].getName(), args[a]);
        }
        PartPK part = new PartPK((String) sent.get("partNumber"), (String) sent.get("partType"));
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            for (Object o : received && store.get(i) instanceof ReceiverVO ? ((ReceiverVO) store.get(i)).getReceiverItem() : new ArrayList<Object>()) {
                ReceiverItemVO item = (ReceiverItemVO) o;
                ReceiverVO receiver = (ReceiverVO) store.get(i);
                if (part.equals(new PartPK(item.getPartNumber(), item.getPartType()))) {
                    rows.add(row(t, new Object[][] {{"receiverNumber", receiver.getReceiverNumber()}, {"receiverItemNumber", item.getPk().getReceiverItemNumber()},
                        {"dateReceived", receiver.getDateReceived()}, {"orderNumber", receiver.getPurchaseOrderNumber()}, {"addressId", receiver.getVendorId()},
                        {"quantity", item.getQuantityReceived()}, {"unit", unit(store, part, item.getUnit())}, {"cost", item.getCostPerUnit()}, {"status", item.getStatus()}}));
                }
            }
            WOReceiverDetail assembled = made && store.get(i) instanceof WOReceiverDetail ? (WOReceiverDetail) store.get(i) : null;
            if (assembled != null && part.equals(new PartPK(assembled.getPartNumber(), assembled.getPartType()))) {
                rows.add(row(t, new Object[][] {{"receiverItemNumber", assembled.getWorkOrderItemNumber()}, {"dateReceived", assembled.getDateMade()},
                    {"workOrderNumber", assembled.getWorkOrderNumber()}, {"quantity", assembled.getQtyAssy()}, {"cost", assembled.getStandardCost()}}));
            }
            for (Object o : sold && store.get(i) instanceof ShipperVO ? ((ShipperVO) store.get(i)).getShipperItems() : new ArrayList<Object>()) {
                ShipperItemVO item = (ShipperItemVO) o;
                ShipperVO shipper = (ShipperVO) store.get(i);
                if (part.equals(new PartPK(item.getPartNumber(), item.getPartType()))) {
                    rows.add(row(t, new Object[][] {{"shipperNumber", shipper.getShipperNumber()}, {"shipperItemNumber", item.getPk().getShipperItemNumber()},
                        {"dateShipped", shipper.getDateShipped()}, {"salesOrderNumber", shipper.getSalesOrderNumber()}, {"customerId", shipper.getCustomerId()},
                        {"quantity", item.getQuantityShip()}, {"unit", unit(store, part, item.getUnit())}, {"price", item.getListPrice()}, {"status", item.getStatus()}}));
                }
            }
            PartIssuedListResult issued = issuedTo && store.get(i) instanceof PartIssuedListResult ? (PartIssuedListResult) store.get(i) : null;
            if (issued != null && part.getPartNumber().equals(issued.getPartNumber())) {
                // the WO as its document (as the inventory log's ISSUE rows have it) and the WO item's status
                List<Object> to = WorkOrderMoves.items(store, new WorkOrderItemPK(issued.getWorkOrderNumber(), issued.getWorkOrderItemNumber()));
                rows.add(row(t, new Object[][] {{"shipperNumber", issued.getWorkOrderNumber()}, {"shipperItemNumber", issued.getWorkOrderItemNumber()}, {"dateShipped", issued.getDateIssued()},
                    {"workOrderNumber", issued.getWorkOrderNumber()}, {"quantity", issued.getQtyIssued()}, {"unit", unit(store, part, issued.getUnit())}, {"cost", issued.getStdCost()},
                    {"status", to.isEmpty() ? null : Beans.values(to.get(0)).get("status")}}));
            }
        }
        for (Object o : adjusted ? counts.adjustments(Stock.named("InventoryAdjustmentListResult")) : new ArrayList<Object>()) {
            InventoryAdjustmentVO adjustment = (InventoryAdjustmentVO) o;
            if (part.equals(new PartPK(adjustment.getPartNumber(), adjustment.getPartType()))) {
                rows.add(row(t, new Object[][] {{"adjustmentNumber", String.valueOf(adjustment.getIi())}, {"adjustmentDate", OwnDates.of(adjustment.getCountedDate())},
                    {"quantity", new BigDecimal(adjustment.getNewOnhandQty()).subtract(new BigDecimal(adjustment.getOldOnhandQty()))},
                    {"unit", unit(store, part, null)}, {"cost", adjustment.getNewCost()}, {"adjustedBy", adjustment.getCountedBy()}}));
            }
        }
        return rows;
    }

    /**
     * The unit of a transaction's record, else its part's (partUnit).
     */
    private static Object unit(List<Object> store, PartPK part, String own) {
        return own != null && own.length() > 0 ? own : Beans.values(WorkOrderMoves.part(store, part)).get("partUnit");
    }

    /**
     * A row of class t holding the values named.
     */
    private static Object row(Class t, Object[][] values) {
        Object row = Beans.newInstance(t);
        for (int v = 0; v < values.length; v++) {
            Rows.set(row, (String) values[v][0], values[v][1]);
        }
        Beans.setEmptyValues(row);
        return row;
    }

    /**
     * Adds the row of a move of the part (see the class comment), where the part is stored.
     */
    private static void add(List<Object> rows, List<Object> store, Stock stock, Class t, PartPK key, Date day, String action, String number, String locate,
                            BigDecimal quantity, Map<String, Object> record) {
        // the stored part of that number and type (any type where the move names none: a parts issued row)
        Object part = null;
        for (int i = 0; part == null && i < store.size(); i++) {
            part = store.get(i) instanceof PartVO && ((PartVO) store.get(i)).getPk().getPartNumber().equals(key.getPartNumber())
                   && (key.getPartType() == null || key.getPartType().equals(((PartVO) store.get(i)).getPk().getPartType())) ? store.get(i) : null;
        }
        if (part == null || quantity == null) {
            return;
        }
        Object row = Rows.build(t, part, store, 1);
        Rows.set(row, "part", new BB2Part((PartPK) Beans.values(part).get("pk"), PartFromComboBox.INVENTORY));
        Rows.set(row, "logDate", day);
        Rows.set(row, "action", action);
        Rows.set(row, "documentNumber", number);
        Rows.set(row, "locate", locate);
        Rows.set(row, "quantity", quantity);
        String user = "";
        for (int u = 0; user.length() == 0 && u < USERS.length; u++) {
            user = record.get(USERS[u]) instanceof String ? (String) record.get(USERS[u]) : "";
        }
        Rows.set(row, "operator", user);
        rows.add(stock.figures(row));
    }
}
