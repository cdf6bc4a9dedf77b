// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Util;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the parts that a finder named
 * Purchased lists (findPurchasedPartInfor(dateFrom, dateTo, ..., vendor, ...)): those that an
 * item of a stored PO holds, of a PO whose vendorId begins with the vendor sent (blank: any) and
 * whose poDate lies in the range sent, both days included. It computes nothing.
 */
class PurchasedParts {

    /**
     * The rows so narrowed; the rows of any other finder.
     */
    static List<Object> narrow(List<Object> store, Method method, Object[] args, List<Object> rows) {
        if (!method.getName().matches("find\\w*Purchased\\w*")) {
            return rows;
        }
        String vendor = "";
        Date from = null;
        Date to = null;
        for (int i = 0; i < args.length; i++) {
            String name = method.getParameters()[i].getName();
            vendor = name.equals("vendor") && args[i] instanceof String ? ((String) args[i]).trim() : vendor;
            from = name.endsWith("From") && args[i] instanceof Date ? BB2Util.getDateWithMinTime((Date) args[i]) : from;
            to = name.endsWith("To") && args[i] instanceof Date ? BB2Util.getDateWithMaxTime((Date) args[i]) : to;
        }
        List<Object> result = new ArrayList<Object>();
        for (int r = 0; r < rows.size(); r++) {
            Map<String, Object> part = Beans.values(Beans.values(rows.get(r)).get("part"));
            boolean bought = false;
            for (int s = 0; !bought && s < store.size(); s++) {
                PurchaseOrderVO po = store.get(s) instanceof PurchaseOrderVO ? (PurchaseOrderVO) store.get(s) : null;
                Date date = po == null ? null : OwnDates.of(po.getPoDate());
                if (po == null || !String.valueOf(po.getVendorId()).startsWith(vendor)
                    || (date != null && ((from != null && date.before(from)) || (to != null && date.after(to))))) {
                    continue;
                }
                for (Iterator<PurchaseOrderItemVO> it = po.getPurchaseOrderItem().iterator(); !bought && it.hasNext();) {
                    PurchaseOrderItemVO item = it.next();
                    bought = Beans.equal(item.getPartNumber(), part.get("partNumber")) && Beans.equal(item.getPartType(), part.get("partType"));
                }
            }
            if (bought) {
                result.add(rows.get(r));
            }
        }
        return result;
    }
}
