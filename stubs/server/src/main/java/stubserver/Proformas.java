// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.PackingBoxItemVO;
import bb.common.PackingBoxVO;
import bb.common.ProformaInvoiceItemListResult;
import bb.common.ProformaInvoiceListResult;
import bb.common.ProformaInvoiceVO;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.common.ServerAction;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShipperItemDetailAgent;
import bb.common.ShipperVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a proforma invoice's (PF's) finish and
 * batch close.
 * <ul>
 * <li>finishProformaShipper(vo, deleteZero, shipWithoutBox) ships what the PF's boxes hold as the
 * SO ship screen ships it (makeSaleOrderShipper, one shipper for each SO: an item for each SO item
 * packed, with a detail at each location that its box items packed it from), the shipper keeping
 * the PF's number and the PF's ship via, carrier and tracking; shipped, the SO item is no longer in
 * process of shipping by that much (its sipQty, which packing grew). Each PF item names its SO's
 * shipper (shipperNumber); the PF keeps the vo's dates (shipped, estimatedArrival), is shipped by
 * the signed-in user (shippedBy) and is FINISHED,
 * which its screen (ProformaShipperUI.setVO) no longer lets update or finish; where deleteZero, its
 * box items and items of quantity 0 leave it. An AR that bills such a shipper is named by the PF's
 * items of that shipper (ar: billed).</li>
 * <li>getAllNotClosedPFNumbers: the numbers of the PFs not CLOSED; checkCloseProformaInvoice(pfNumber):
 * the PF's row where it is FINISHED, else null; closeProformaInvoices(numbers): those PFs CLOSED;
 * getProformaInvoiceListResults(numbers): the rows of those PFs (ClosePFPane's cannot-be-closed
 * table).</li>
 * <li>findProformaInvoiceItems, getProformaInvoiceItemsCount (the PF item search): the items of the PFs whose
 * number begins with the PF typed, of the status chosen: OPEN those of a PF not yet finished, SHIPPED those of
 * one finished or since CLOSED.</li>
 * </ul>
 */
class Proformas {

    /** What answer gives for a void call that it took. */
    static final Object DONE = new Object();

    /** checkCloseProformaInvoice's answer for a PF that cannot be closed: none. */
    static final Object NONE = new Object();

    /** The PF item search's parameter types (findProformaInvoiceItems). */
    private static final Class[] FINDER = {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class};

    /**
     * The answer to one of those calls (see the class comment), else null.
     */
    static Object answer(ModuleStore server, List<Object> store, String module, Method method, Object[] args, String user) throws Exception {
        String name = method.getName();
        if (name.equals("finishProformaShipper") && args.length == 3 && args[0] instanceof ProformaInvoiceVO) {
            ProformaInvoiceVO pf = (ProformaInvoiceVO) OrderItems.holder(store, ((ProformaInvoiceVO) args[0]).getPfInvoiceNumber());
            boolean deleteZero = Boolean.TRUE.equals(args[1]);
            // the SO items packed, by their SO, each with a detail for each location of each box item
            Map<String, Map<String, ShipperItemAgent>> orders = new LinkedHashMap<String, Map<String, ShipperItemAgent>>();
            for (int s = 0; s < store.size(); s++) {
                PackingBoxVO box = store.get(s) instanceof PackingBoxVO ? (PackingBoxVO) store.get(s) : null;
                for (Iterator it = box != null && box.getPk() != null && pf.getPfInvoiceNumber().equals(box.getPk().getPfInvoiceNumber())
                                   ? box.getPackingBoxItems().iterator() : null; it != null && it.hasNext();) {
                    PackingBoxItemVO packed = (PackingBoxItemVO) it.next();
                    if (deleteZero && packed.getQuantity().signum() == 0) {
                        it.remove();
                        continue;
                    }
                    String order = packed.getPk().getSalesOrderNumber();
                    if (!orders.containsKey(order)) {
                        orders.put(order, new LinkedHashMap<String, ShipperItemAgent>());
                    }
                    if (!orders.get(order).containsKey(packed.getPk().getSalesOrderItemNumber())) {
                        ShipperItemAgent item = new ShipperItemAgent();
                        item.setItemNumber(packed.getPk().getSalesOrderItemNumber());
                        orders.get(order).put(packed.getPk().getSalesOrderItemNumber(), item);
                    }
                    for (Map.Entry<String, BigDecimal> e : packed.getLocations().entrySet()) {
                        ShipperItemDetailAgent detail = new ShipperItemDetailAgent();
                        detail.setLocate(e.getKey());
                        detail.setShippedQty(e.getValue());
                        detail.setBoxNumber(box.getPk().getPackingBoxNumber());
                        orders.get(order).get(packed.getPk().getSalesOrderItemNumber()).getShipperItemDetails().add(detail);
                    }
                }
            }
            for (Iterator<Map.Entry<String, Map<String, ShipperItemAgent>>> it = orders.entrySet().iterator(); it.hasNext();) {
                Map.Entry<String, Map<String, ShipperItemAgent>> order = it.next();
                ShipperAgent agent = new ShipperAgent();
                agent.setOrderNumber(order.getKey());
                agent.setArFreight(BigDecimal.ZERO);
                agent.setShipVia(pf.getShipVia());
                agent.setCarrier(pf.getCarrier());
                agent.setTracking(pf.getTracking());
                Object held = OrderItems.holder(store, order.getKey());
                for (Iterator<ShipperItemAgent> items = order.getValue().values().iterator(); items.hasNext();) {
                    ShipperItemAgent item = items.next();
                    item.refresh();
                    // as the SO ship screen leaves out an item of nothing shipped (SalesOrderShipUI.getAgent)
                    if (item.getTotalShippedQty().signum() == 0) {
                        continue;
                    }
                    agent.getItems().add(item);
                    for (Iterator sold = held instanceof SalesOrderVO ? ((SalesOrderVO) held).getSalesOrderItems().iterator() : null; sold != null && sold.hasNext();) {
                        SalesOrderItemVO soItem = (SalesOrderItemVO) sold.next();
                        if (item.getItemNumber().equals(soItem.getPk().getSalesOrderItemNumber()) && soItem.getSipQty() != null) {
                            Rows.set(soItem, "sipQty", soItem.getSipQty().subtract(item.getTotalShippedQty()));
                        }
                    }
                }
                if (agent.getItems().isEmpty()) {
                    continue;
                }
                Object shipper = server.invoke(new ServerAction(module, "makeSaleOrderShipper", new Object[] {agent}, new Class[] {ShipperAgent.class}), user);
                Beans.set(OrderItems.holder(store, shipper), "pfInvoiceNumber", pf.getPfInvoiceNumber());
                for (Iterator items = pf.getProformaInvoiceItems().iterator(); items.hasNext();) {
                    Object item = items.next();
                    if (order.getKey().equals(Beans.values(Beans.values(item).get("pk")).get("salesOrderNumber"))) {
                        Beans.set(item, "shipperNumber", shipper);
                    }
                }
            }
            for (Iterator items = pf.getProformaInvoiceItems().iterator(); deleteZero && items.hasNext();) {
                Object quantity = Beans.values(items.next()).get("qtyShipped");
                if (quantity instanceof BigDecimal && ((BigDecimal) quantity).signum() == 0) {
                    items.remove();
                }
            }
            pf.setShipped(((ProformaInvoiceVO) args[0]).getShipped());
            pf.setEstimatedArrival(((ProformaInvoiceVO) args[0]).getEstimatedArrival());
            pf.setShippedBy(user);
            pf.setStatus("FINISHED");
            return DONE;
        }
        if (name.matches("findProformaInvoiceItems|getProformaInvoiceItemsCount") && !("".equals(args[2]) && "ALL".equals(args[7]))) {
            // the PF item search: the items of the PFs whose number begins with the PF typed, OPEN those of a PF
            // not yet finished, SHIPPED those of one finished (or since CLOSED), narrowed by the rest as any finder
            Object[] sent = {args[0], args[1], "", args[3], args[4], args[5], args[6], "ALL", Integer.valueOf(0), Integer.valueOf(Integer.MAX_VALUE)};
            List<Object> rows = new ArrayList<Object>();
            for (Object row : (Collection) server.invoke(new ServerAction(module, "findProformaInvoiceItems", sent, FINDER), user)) {
                String number = ((ProformaInvoiceItemListResult) row).getPfInvoiceNumber();
                String status = ((ProformaInvoiceVO) OrderItems.holder(store, number)).getStatus();
                if (number.startsWith(args[2] == null ? "" : ((String) args[2]).trim())
                    && ("ALL".equals(args[7]) || "SHIPPED".equals(args[7]) == ("FINISHED".equals(status) || "CLOSED".equals(status)))) {
                    rows.add(row);
                }
            }
            return name.startsWith("get") ? Integer.valueOf(rows.size())
                : new ArrayList<Object>(rows.subList(Math.min((Integer) args[8], rows.size()), Math.min((Integer) args[8] + (Integer) args[9], rows.size())));
        }
        if (name.equals("getAllNotClosedPFNumbers")) {
            List<String> open = new ArrayList<String>();
            for (int s = 0; s < store.size(); s++) {
                if (store.get(s) instanceof ProformaInvoiceVO && !"CLOSED".equals(((ProformaInvoiceVO) store.get(s)).getStatus())) {
                    open.add(((ProformaInvoiceVO) store.get(s)).getPfInvoiceNumber());
                }
            }
            return open;
        }
        if (name.equals("checkCloseProformaInvoice") && args.length == 1) {
            Object pf = OrderItems.holder(store, args[0]);
            return pf instanceof ProformaInvoiceVO && "FINISHED".equals(((ProformaInvoiceVO) pf).getStatus()) ? row(store, pf) : NONE;
        }
        if (name.equals("closeProformaInvoices") && args.length == 1 && args[0] instanceof Collection) {
            for (Iterator it = ((Collection) args[0]).iterator(); it.hasNext();) {
                Object pf = OrderItems.holder(store, it.next());
                if (pf instanceof ProformaInvoiceVO) {
                    ((ProformaInvoiceVO) pf).setStatus("CLOSED");
                }
            }
            return DONE;
        }
        if (name.equals("getProformaInvoiceListResults") && args.length == 1 && args[0] instanceof Collection) {
            List<Object> rows = new ArrayList<Object>();
            for (Iterator it = ((Collection) args[0]).iterator(); it.hasNext();) {
                Object pf = OrderItems.holder(store, it.next());
                if (pf instanceof ProformaInvoiceVO) {
                    rows.add(row(store, pf));
                }
            }
            return rows;
        }
        return null;
    }

    /**
     * An AR made (addARWithShipperItems): the items of the PFs that name the shipper of its items
     * take its number as their ar.
     */
    static void billed(List<Object> store, Object made) {
        for (Object billed : made instanceof AccountsReceivableVO ? ((AccountsReceivableVO) made).getAccountsReceivableItems() : Collections.emptySet()) {
            Object shipper = OrderItems.holder(store, ((AccountsReceivableItemVO) billed).getShipperNumber());
            Object pf = shipper instanceof ShipperVO ? OrderItems.holder(store, ((ShipperVO) shipper).getPfInvoiceNumber()) : null;
            for (Iterator items = pf instanceof ProformaInvoiceVO ? ((ProformaInvoiceVO) pf).getProformaInvoiceItems().iterator() : null; items != null && items.hasNext();) {
                Object item = items.next();
                if (((ShipperVO) shipper).getShipperNumber().equals(Beans.values(item).get("shipperNumber"))) {
                    Beans.set(item, "ar", ((AccountsReceivableVO) made).getInvoiceNumber());
                }
            }
        }
    }

    /**
     * The PF's row (ProformaInvoiceListResult), its pfnumber the PF's number.
     */
    private static Object row(List<Object> store, Object pf) {
        Object row = Rows.build(ProformaInvoiceListResult.class, pf, store, 0);
        Rows.set(row, "pfnumber", ((ProformaInvoiceVO) pf).getPfInvoiceNumber());
        return row;
    }
}
