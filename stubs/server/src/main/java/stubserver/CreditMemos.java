// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.AccountsReceivableVO;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Stand-in for the application server (another program): a credit memo made from an invoice
 * (addCreditMemo(reldoc, text), which the Add CM screen sends with the invoice's number alone)
 * takes, where it has none, the invoice's terms, billTo, shipTo and creditAccount, the fields
 * that the CM screen requires, as it takes the invoice's customer and numbers (Receipts.join).
 */
class CreditMemos {

    /**
     * Gives the CM made (made) the values of the stored invoice whose number is its reldoc.
     */
    static void credited(List<Object> store, Object made, Method method) {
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
}
