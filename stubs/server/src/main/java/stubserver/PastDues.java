// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Util;
import bb.common.RequestForQuoteItemVO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the work instruction RFCs past due
 * (findPastDueRFCs: their dueDate before today) and the RFQ items due (findDueRequestForQuoteItemListResults,
 * its count: their item's dateRequired today or before), of those not CLOSED nor cancelled;
 * none whose date is empty. It computes nothing else.
 */
class PastDues {

    /**
     * The rows so narrowed; the rows of any other finder.
     */
    static List<Object> narrow(List<Object> store, Method method, List<Object> rows) {
        boolean past = method.getName().equals("findPastDueRFCs");
        if (!past && !method.getName().equals("findDueRequestForQuoteItemListResults")) {
            return rows;
        }
        Date today = BB2Util.getDateWithMinTime(new Date());
        List<Object> records = Rows.withNested(store);
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            Map<String, Object> row = Beans.values(rows.get(i));
            Object date = row.get("dueDate");
            // an RFQ item row's date: its item's, the stored item whose key it holds
            for (int r = 0; !past && r < records.size(); r++) {
                date = records.get(r) instanceof RequestForQuoteItemVO && Beans.equal(((RequestForQuoteItemVO) records.get(r)).getPk(), row.get("rfqItemPk"))
                       ? ((RequestForQuoteItemVO) records.get(r)).getDateRequired() : date;
            }
            if (date instanceof Date && (past ? ((Date) date).before(today) : !((Date) date).after(BB2Util.getDateWithMaxTime(new Date())))
                && !String.valueOf(row.get("status")).matches("(?i)clos.*|cancel.*")) {
                result.add(rows.get(i));
            }
        }
        return result;
    }
}
