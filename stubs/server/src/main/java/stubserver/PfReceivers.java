// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Part;
import bb.common.PackingBoxItemVO;
import bb.common.PackingBoxPK;
import bb.common.PackingBoxVO;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PfReceiverItemPK;
import bb.common.PfReceiverItemVO;
import bb.common.PfReceiverVO;
import bb.common.PrPackingBoxItemVO;
import bb.common.PrPackingBoxPK;
import bb.common.PrPackingBoxVO;
import bb.common.ProformaInvoiceVO;
import bb.common.ProformaReceiverPackingBoxAgent;
import bb.common.ProformaReceiverPackingBoxItemAgent;
import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ServerAction;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the buyer's proforma receiver (PR) of a
 * seller's proforma invoice (PF) pasted on Add PR from PF.
 * <ul>
 * <li>initProformaReceiverPackingBoxs(pf, vendorID): the agent holds, under each box's key, a
 * PrPackingBoxVO of that box (its number, dimension, weights and status) and the list of its
 * items, each the PF's box item with an empty PO item key to give it and the vendor's PO items of
 * its part not received in full, as ProformaReceiverTreeTable and POComboBoxEditor read them.</li>
 * <li>addPfReceiver(agent): the PR made, OPEN, keeps the PF's number, its boxes (numbered as the
 * PF's, their items the PO item keys given, each with the PF box item's quantity, part, description
 * and customer SO, the PO item's part type and from, and the PR's vendor, as PRPackingBoxItemTable
 * shows them), their count, and an item for each PO item given, OPEN, of that PO item's part, its
 * quantity shipped the quantities of the box items given it.</li>
 * <li>finishProformaReceiver(prNumber, item, boxItems, receiverNumber): the PR item's quantity
 * shipped is received against its PO item as the PO receive screen receives it (makeReceiver), at
 * its part's first on-hand location, onto the receiver sent where one is (the items of one PO
 * join one receiver); the PR item takes that receiver and RECEIVED, the PR is received by the
 * signed-in user today (receivedBy, dateReceived) and CLOSED once all its
 * items are (findPfReceiversOpenByVendorId then leaves it), and the receiver's number is
 * answered.</li>
 * </ul>
 */
class PfReceivers {

    static void init(List<Object> store, Object made, Object[] args) {
        if (!(made instanceof ProformaReceiverPackingBoxAgent) || args.length == 0 || !(args[0] instanceof ProformaInvoiceVO)) {
            return;
        }
        ProformaReceiverPackingBoxAgent agent = (ProformaReceiverPackingBoxAgent) made;
        for (Iterator boxes = ((ProformaInvoiceVO) args[0]).getPackingBoxes().iterator(); boxes.hasNext();) {
            PackingBoxVO box = (PackingBoxVO) boxes.next();
            PrPackingBoxVO prBox = new PrPackingBoxVO();
            Beans.fill(Beans.values(box), prBox);
            Beans.set(prBox, "pk", new PrPackingBoxPK(null, box.getPk().getPackingBoxNumber()));
            Beans.set(prBox, "packingBoxItems", new LinkedHashSet());
            ArrayList<ProformaReceiverPackingBoxItemAgent> items = new ArrayList<ProformaReceiverPackingBoxItemAgent>();
            for (Iterator it = box.getPackingBoxItems().iterator(); it.hasNext();) {
                PackingBoxItemVO boxItem = (PackingBoxItemVO) it.next();
                ProformaReceiverPackingBoxItemAgent item = new ProformaReceiverPackingBoxItemAgent();
                PrPackingBoxItemVO prItem = new PrPackingBoxItemVO();
                Beans.set(prItem, "pk", new PurchaseOrderItemPK());
                Beans.set(item, "pBItem", boxItem);
                Beans.set(item, "prPBItem", prItem);
                // the vendor's PO items of its part still to receive, which the PO cell offers
                LinkedHashSet<PurchaseOrderItemPK> poItems = new LinkedHashSet<PurchaseOrderItemPK>();
                for (int i = 0; i < store.size(); i++) {
                    PurchaseOrderVO po = store.get(i) instanceof PurchaseOrderVO ? (PurchaseOrderVO) store.get(i) : null;
                    for (Iterator p = po == null || !Beans.equal(po.getVendorId(), agent.getVendorId()) ? null : po.getPurchaseOrderItem().iterator(); p != null && p.hasNext();) {
                        PurchaseOrderItemVO poItem = (PurchaseOrderItemVO) p.next();
                        if (Beans.equal(poItem.getPartNumber(), boxItem.getPartNumber()) && poItem.getQuantityReceived().compareTo(poItem.getQuantityOrdered()) < 0) {
                            poItems.add(poItem.getPk());
                        }
                    }
                }
                Beans.set(item, "pOItems", poItems);
                items.add(item);
            }
            agent.getPbs().put(box.getPk(), prBox);
            agent.getPbItems().put(box.getPk(), items);
        }
    }

    static void add(List<Object> store, Object made, Object[] args) {
        if (!(made instanceof PfReceiverVO) || args.length == 0 || !(args[0] instanceof ProformaReceiverPackingBoxAgent)) {
            return;
        }
        PfReceiverVO pr = (PfReceiverVO) made;
        ProformaReceiverPackingBoxAgent agent = (ProformaReceiverPackingBoxAgent) args[0];
        Map<PurchaseOrderItemPK, PfReceiverItemVO> items = new LinkedHashMap<PurchaseOrderItemPK, PfReceiverItemVO>();
        for (Iterator keys = agent.getPbs().keySet().iterator(); keys.hasNext();) {
            PackingBoxPK key = (PackingBoxPK) keys.next();
            PrPackingBoxVO box = (PrPackingBoxVO) agent.getPbs().get(key);
            Beans.set(pr, "pfInvoiceNumber", key.getPfInvoiceNumber());
            Beans.set(box, "pk", new PrPackingBoxPK(pr.getPfReceiverNumber(), key.getPackingBoxNumber()));
            Beans.set(box, "vendorId", pr.getVendorId());
            for (Iterator it = ((List) agent.getPbItems().get(key)).iterator(); it.hasNext();) {
                ProformaReceiverPackingBoxItemAgent boxItem = (ProformaReceiverPackingBoxItemAgent) it.next();
                PurchaseOrderItemPK poItem = boxItem.getPrPBItem().getPk();
                PurchaseOrderItemVO ordered = poItem(store, poItem);
                // the PF box item's quantity, part, description and customer SO, the PO item's part type and from, the PR's vendor
                Beans.fill(Beans.values(boxItem.getPBItem()), boxItem.getPrPBItem());
                Beans.fill(Beans.values(ordered), boxItem.getPrPBItem());
                Beans.set(boxItem.getPrPBItem(), "vendorId", pr.getVendorId());
                box.getPackingBoxItems().add(boxItem.getPrPBItem());
                PfReceiverItemVO item = items.get(poItem);
                if (item == null) {
                    item = new PfReceiverItemVO();
                    PfReceiverItemPK pk = new PfReceiverItemPK();
                    Beans.fill(Beans.values(poItem), pk);
                    Beans.set(pk, "pfReceiverNumber", pr.getPfReceiverNumber());
                    Beans.set(item, "pk", pk);
                    Beans.set(item, "pfReceiverItemNumber", String.valueOf(items.size() + 1));
                    Beans.set(item, "qtyShipped", BigDecimal.ZERO);
                    // the PO item's part, description and quantity ordered
                    Beans.fill(Beans.values(ordered), item);
                    Beans.set(item, "quantity", ordered.getQuantityOrdered());
                    Beans.set(item, "status", "OPEN");
                    items.put(poItem, item);
                }
                Beans.set(item, "qtyShipped", item.getQtyShipped().add(boxItem.getPBItem().getQuantity()));
            }
            pr.getPrPackingBoxes().add(box);
        }
        pr.getItems().addAll(items.values());
        Beans.set(pr, "status", "OPEN");
        Beans.set(pr, "packingBoxNumbers", Integer.valueOf(agent.getPbs().size()));
    }

    /**
     * The receiver's number where the call is finishProformaReceiver, else null (see the class
     * comment).
     */
    static Object finish(ModuleStore module, List<Object> store, Method method, Object[] args, String user) throws Exception {
        if (!method.getName().equals("finishProformaReceiver")) {
            return null;
        }
        PfReceiverItemVO sent = (PfReceiverItemVO) args[1];
        PurchaseOrderItemVO poItem = poItem(store, new PurchaseOrderItemPK(sent.getPk().getPurchaseOrderNumber(), sent.getPk().getPurchaseOrderItemNumber()));
        ReceiverAgent agent = new ReceiverAgent();
        agent.setOrderNumber(sent.getPk().getPurchaseOrderNumber());
        ReceiverItemAgent item = new ReceiverItemAgent();
        item.setOrderItemNumber(sent.getPk().getPurchaseOrderItemNumber());
        item.setPart(new BB2Part(new PartPK(poItem.getPartNumber(), poItem.getPartType()), poItem.getPartFrom()));
        item.setReceiverNumber((String) args[3]);
        ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
        detail.setLocation("");
        List<Object> records = Rows.withNested(store);
        for (int i = records.size() - 1; i >= 0; i--) {
            PartOnhandVO onhand = records.get(i) instanceof PartOnhandVO ? (PartOnhandVO) records.get(i) : null;
            if (onhand != null && Beans.equal(onhand.getPk().getPartNumber(), poItem.getPartNumber()) && Beans.equal(onhand.getPk().getPartType(), poItem.getPartType())) {
                detail.setLocation(onhand.getPk().getLocation());
            }
        }
        detail.setReceivedQty(sent.getQtyShipped());
        item.getReceivedToDetails().add(detail);
        item.refresh();
        agent.getItems().add(item);
        String receiver = (String) module.invoke(new ServerAction("WareHouseAccess", "makeReceiver", new Object[] {agent}, new Class[] {ReceiverAgent.class}), user);
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i) instanceof PfReceiverVO && Beans.equal(((PfReceiverVO) store.get(i)).getPfReceiverNumber(), args[0])) {
                Beans.set(store.get(i), "receivedBy", user);
                Beans.set(store.get(i), "dateReceived", new Date());
                boolean open = false;
                for (Iterator it = ((PfReceiverVO) store.get(i)).getItems().iterator(); it.hasNext();) {
                    PfReceiverItemVO own = (PfReceiverItemVO) it.next();
                    if (own.getPk().equals(sent.getPk())) {
                        Beans.set(own, "receiver", receiver);
                        Beans.set(own, "status", "RECEIVED");
                    }
                    open = open || !"RECEIVED".equals(own.getStatus());
                }
                // every item received: the PR is CLOSED, as a PO received in full is, so the open PR search leaves it
                if (!open) {
                    Beans.set(store.get(i), "status", "CLOSED");
                }
            }
        }
        return receiver;
    }

    /**
     * The stored PO item of the key, else a new one.
     */
    private static PurchaseOrderItemVO poItem(List<Object> store, PurchaseOrderItemPK key) {
        for (int i = 0; i < store.size(); i++) {
            for (Iterator it = store.get(i) instanceof PurchaseOrderVO ? ((PurchaseOrderVO) store.get(i)).getPurchaseOrderItem().iterator() : null; it != null && it.hasNext();) {
                PurchaseOrderItemVO item = (PurchaseOrderItemVO) it.next();
                if (key.equals(item.getPk())) {
                    return item;
                }
            }
        }
        return new PurchaseOrderItemVO();
    }
}
