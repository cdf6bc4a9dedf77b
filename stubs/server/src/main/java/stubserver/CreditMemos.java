// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.AccountsReceivableItemPK;
import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.MakeCreditMemoAgent;
import bb.common.RMAReceiverItemVO;
import bb.common.RMAReceiverVO;
import bb.common.ReturnMaterialAuthorizationVO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the application server (another program): a credit memo made from an invoice
 * (addCreditMemo(reldoc, summary), which the Add CM screen sends with the invoice's number alone)
 * takes, where it has none, the invoice's terms, billTo, shipTo and creditAccount, the fields
 * that the CM screen requires, as it takes the invoice's customer and numbers (Receipts.join); a
 * credit memo made from an RMA receiver (makeCreditMemoWithRMAReceiver) credits its items.
 */
class CreditMemos {

    /**
     * Gives the CM made (made) the values of the stored invoice whose number is its reldoc.
     */
    static void credited(List<Object> store, Object made, Method method, Object[] args) {
        // makeCreditMemoWithRMAReceiver(agent): the receiver's customer and items
        for (int i = 0; made instanceof AccountsReceivableVO && args.length == 1 && args[0] instanceof MakeCreditMemoAgent && i < store.size(); i++) {
            if (store.get(i) instanceof RMAReceiverVO && Beans.equal(((RMAReceiverVO) store.get(i)).getReceiverNumber(), ((MakeCreditMemoAgent) args[0]).getRmaReceiverNumber())) {
                returned(store, (AccountsReceivableVO) made, (RMAReceiverVO) store.get(i));
            }
        }
        if (!method.getName().equals("addCreditMemo") || !(made instanceof AccountsReceivableVO)) {
            return;
        }
        AccountsReceivableVO cm = (AccountsReceivableVO) made;
        for (int i = 0; cm.getReldoc() != null && i < store.size(); i++) {
            if (store.get(i) instanceof AccountsReceivableVO && cm.getReldoc().equals(((AccountsReceivableVO) store.get(i)).getInvoiceNumber())) {
                AccountsReceivableVO invoice = (AccountsReceivableVO) store.get(i);
                cm.setTerms(Beans.blank(cm.getTerms()) ? invoice.getTerms() : cm.getTerms());
                cm.setBillTo(Beans.blank(cm.getBillTo()) ? invoice.getBillTo() : cm.getBillTo());
                cm.setShipTo(Beans.blank(cm.getShipTo()) ? invoice.getShipTo() : cm.getShipTo());
                cm.setCreditAccount(Beans.blank(cm.getCreditAccount()) ? invoice.getCreditAccount() : cm.getCreditAccount());
            }
        }
    }

    /**
     * Gives the CM made from an RMA receiver the receiver's customer, bill-to and ship-to, its
     * number and user as RMA receiver and received-by, its RMA's SO, and an
     * item for each item received (its part, its quantity received as shipped and ordered, its
     * price, discount and tax rate), and names it on the receiver (creditMemoNumber).
     */
    private static void returned(List<Object> store, AccountsReceivableVO cm, RMAReceiverVO receiver) {
        cm.setCustomerId(Beans.blank(cm.getCustomerId()) ? receiver.getCustID() : cm.getCustomerId());
        cm.setBillTo(Beans.blank(cm.getBillTo()) ? receiver.getBillToId() : cm.getBillTo());
        cm.setShipTo(Beans.blank(cm.getShipTo()) ? receiver.getShipToId() : cm.getShipTo());
        // the receiver as its RMA receiver, received by its receiver's user, and its RMA's SO
        cm.setShipperNumber(Beans.blank(cm.getShipperNumber()) ? receiver.getReceiverNumber() : cm.getShipperNumber());
        cm.setShippedBy(Beans.blank(cm.getShippedBy()) ? receiver.getReceivedBy() : cm.getShippedBy());
        for (int i = 0; Beans.blank(cm.getSalesOrderNumber()) && i < store.size(); i++) {
            if (store.get(i) instanceof ReturnMaterialAuthorizationVO && Beans.equal(((ReturnMaterialAuthorizationVO) store.get(i)).getRmaNumber(), receiver.getRmaNumber())) {
                cm.setSalesOrderNumber(((ReturnMaterialAuthorizationVO) store.get(i)).getSalesOrderNumber());
            }
        }
        // in the order of the receiver's item numbers
        List<Object> received = new ArrayList<Object>(receiver.getItems());
        Collections.sort(received, new Comparator<Object>() {
            public int compare(Object one, Object other) {
                String x = IncludedItems.numberOf(one);
                String y = IncludedItems.numberOf(other);
                return x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
            }
        });
        for (Iterator it = received.iterator(); it.hasNext();) {
            RMAReceiverItemVO from = (RMAReceiverItemVO) it.next();
            AccountsReceivableItemVO item = new AccountsReceivableItemVO();
            AccountsReceivableItemPK key = new AccountsReceivableItemPK();
            key.setInvoiceNumber(cm.getInvoiceNumber());
            key.setInvoiceItemNumber(String.valueOf(cm.getAccountsReceivableItems().size() + 1));
            item.setPk(key);
            item.setPartNumber(from.getPartNumber());
            item.setPartType(from.getPartType());
            Beans.set(item, "partFrom", from.getPartFrom());
            item.setDescription(from.getDescription());
            item.setQtyShipped(from.getQuantityRcv());
            item.setQtyOrdered(from.getQuantityRcv());
            item.setListPrice(from.getPrice());
            item.setDiscount(from.getDiscount());
            item.setTaxRate(from.getTaxr());
            item.setStatus("OPEN");
            Beans.setEmptyValues(item);
            cm.getAccountsReceivableItems().add(item);
        }
        receiver.setCreditMemoNumber(cm.getInvoiceNumber());
    }
}
