// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Part;
import bb.common.NonConformanceReportVO;
import bb.common.PartInQAVO;
import bb.common.PartIssuedListResult;
import bb.common.PartPK;
import bb.common.WorkOrderItemIssuePK;
import bb.common.WorkOrderItemIssueVO;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the parts in QA, kept as PartInQAVO
 * records, and what an NCR's disposition moves into and out of QA. updateNCR(ncr, pulls,
 * pullsFromWOs, putBacks) stores the NCR alone, after: each PuttoInQAAgent's quantity leaves the
 * on hand at its location (Movements.onhand); each PullFromWorkOrderPartDetailAgent's leaves the
 * parts issued to its WO item (the newest issues of the part first), and each is kept in QA for
 * the NCR, numbered (ii) 1, 2, ..., with its part, cost (the part's, GlEntries.cost; the cost
 * sent for a WO's), the day, the user, and where it came from (receivedFrom: the location, or
 * the WO item, which is also its refDoc); each RebackInQAAgent's quantity leaves the QA record of
 * its ii (which goes once it holds none) and is added to the on hand at its location. Which
 * issued parts an NCR can pull (findOpenAndIssuedWorkOrderItemIssues(woNumber, itemNumber, part))
 * are the WO items' rows (WorkOrderCosts: findWorkOrderItemWithWipIssues) of that part with some
 * in WIP, of the WO's items not closed (of the one item named). getAllPartInQAsfor(part,
 * ncrNumber) lists the part's QA records that the NCR holds; a part's in QA
 * (inQualityCheckingQty, Stock; its In QA detail's totalInQA) is the sum of its QA records. An
 * NCR made from QA records (addNCR(ncr, iis)) holds those of the numbers sent; the QA records of
 * an NCR deleted are held by none (ncrNumber empty), and those, with some in them, are the parts
 * in QA without NCR (findAllPartInQAsToMakeNCR, its count). It computes nothing else.
 */
class QaPulls {

    /**
     * For updateNCR: the moves done and the arguments without the agents' sets (the NCR alone);
     * else the arguments as they are.
     */
    static Object[] moved(List<Object> store, Method method, Object[] args, String user) {
        if (!method.getName().equals("updateNCR") || args.length != 4 || !(args[0] instanceof NonConformanceReportVO)) {
            return args;
        }
        String ncr = ((NonConformanceReportVO) args[0]).getNcrNumber();
        for (Object o : args[1] instanceof Collection ? (Collection) args[1] : new ArrayList<Object>()) {
            Map<String, Object> pull = Beans.fields(o);
            BB2Part part = (BB2Part) pull.get("part");
            Movements.onhand(store, part.getPartPk(), (String) pull.get("locate"), ((BigDecimal) pull.get("qty")).negate());
            keep(store, ncr, part, (BigDecimal) pull.get("qty"), GlEntries.cost(store, part.getPartPk()), (String) pull.get("locate"), "", user);
        }
        for (Object o : args[2] instanceof Collection ? (Collection) args[2] : new ArrayList<Object>()) {
            Map<String, Object> pull = Beans.fields(o);
            WorkOrderItemIssuePK pk = (WorkOrderItemIssuePK) pull.get("pk");
            BB2Part part = (BB2Part) pull.get("part");
            BigDecimal left = (BigDecimal) pull.get("qty");
            for (int i = store.size() - 1; i >= 0 && left.signum() > 0; i--) {
                PartIssuedListResult issue = store.get(i) instanceof PartIssuedListResult ? (PartIssuedListResult) store.get(i) : null;
                if (issue != null && issue.getQtyIssued() != null && pk.getWorkOrderNumber().equals(issue.getWorkOrderNumber())
                    && pk.getWorkOrderItemNumber().equals(issue.getWorkOrderItemNumber()) && part.getPartPk().getPartNumber().equals(issue.getPartNumber())) {
                    BigDecimal taken = left.min(issue.getQtyIssued());
                    Beans.set(issue, "qtyIssued", issue.getQtyIssued().subtract(taken));
                    left = left.subtract(taken);
                }
            }
            String item = pk.getWorkOrderNumber() + "." + pk.getWorkOrderItemNumber();
            keep(store, ncr, part, (BigDecimal) pull.get("qty"), (BigDecimal) pull.get("cost"), item, item, user);
        }
        for (Object o : args[3] instanceof Collection ? (Collection) args[3] : new ArrayList<Object>()) {
            Map<String, Object> put = Beans.fields(o);
            for (Iterator<Object> it = store.iterator(); it.hasNext();) {
                Object held = it.next();
                if (held instanceof PartInQAVO && Beans.equal(put.get("ii"), ((PartInQAVO) held).getIi())) {
                    Beans.set(held, "quantity", ((PartInQAVO) held).getQuantity().subtract((BigDecimal) put.get("quantity")));
                    if (((PartInQAVO) held).getQuantity().signum() <= 0) {
                        it.remove();
                    }
                }
            }
            Movements.onhand(store, ((BB2Part) put.get("part")).getPartPk(), (String) put.get("locate"), (BigDecimal) put.get("quantity"));
        }
        return new Object[] {args[0]};
    }

    /**
     * Keeps a quantity in QA for the NCR, numbered after the highest kept.
     */
    private static void keep(List<Object> store, String ncr, BB2Part part, BigDecimal quantity, BigDecimal cost, String from, String refDoc, String user) {
        int ii = 0;
        for (Object o : store) {
            ii = o instanceof PartInQAVO ? Math.max(ii, Integer.parseInt(((PartInQAVO) o).getIi())) : ii;
        }
        PartInQAVO held = new PartInQAVO();
        Beans.set(held, "ii", String.valueOf(ii + 1));
        Beans.set(held, "ncrNumber", ncr);
        Beans.set(held, "partNumber", part.getPartPk().getPartNumber());
        Beans.set(held, "partType", part.getPartPk().getPartType());
        Beans.set(held, "partFrom", part.getPartFrom());
        Beans.set(held, "quantity", quantity);
        Beans.set(held, "cost", cost);
        Beans.set(held, "receivedDate", new Date());
        Beans.set(held, "receivedBy", user);
        Beans.set(held, "receivedFrom", from);
        Beans.set(held, "refDoc", refDoc);
        Beans.setEmptyValues(held);
        store.add(held);
    }

    /**
     * The answer to getAllPartInQAsfor or findOpenAndIssuedWorkOrderItemIssues (see the class
     * comment), else null.
     */
    static Collection answer(List<Object> store, Method method, Object[] args) {
        Collection result = new ArrayList<Object>();
        if (method.getName().equals("getAllPartInQAsfor") && args.length == 2 && args[0] instanceof BB2Part) {
            PartPK part = ((BB2Part) args[0]).getPartPk();
            for (Object o : store) {
                if (o instanceof PartInQAVO && part.equals(new PartPK(((PartInQAVO) o).getPartNumber(), ((PartInQAVO) o).getPartType()))
                    && Beans.equal(args[1], ((PartInQAVO) o).getNcrNumber())) {
                    result.add(o);
                }
            }
            return result;
        }
        if (!method.getName().equals("findOpenAndIssuedWorkOrderItemIssues") || args.length != 3 || !(args[2] instanceof BB2Part)) {
            return null;
        }
        Method wip = ModuleStore.findMethod(method.getDeclaringClass(), "findWorkOrderItemWithWipIssues", null);
        for (Object o : Rows.withNested(store)) {
            WorkOrderItemPK pk = o instanceof WorkOrderItemVO ? ((WorkOrderItemVO) o).getPk() : null;
            if (pk == null || !pk.getWorkOrderNumber().equals(args[0]) || !(Beans.blank(args[1]) || pk.getWorkOrderItemNumber().equals(args[1]))
                || String.valueOf(((WorkOrderItemVO) o).getStatus()).matches("(?i)clos.*")) {
                continue;
            }
            for (Object row : (Collection) WorkOrderCosts.answer(store, wip, new Object[] {pk})) {
                WorkOrderItemIssueVO issue = (WorkOrderItemIssueVO) row;
                if (((BB2Part) args[2]).getPartPk().equals(new PartPK(issue.getPartNumber(), issue.getPartType())) && issue.getInWip().signum() > 0) {
                    result.add(issue);
                }
            }
        }
        return result;
    }

    /**
     * Sets the record's inQualityCheckingQty (the In QA detail's totalInQA), where it has one, to
     * the sum of the part's QA records.
     */
    static void inQa(List<Object> store, Object record, PartPK part) {
        BigDecimal held = BigDecimal.ZERO;
        for (Object o : store) {
            held = o instanceof PartInQAVO && part.equals(new PartPK(((PartInQAVO) o).getPartNumber(), ((PartInQAVO) o).getPartType()))
                   ? held.add(((PartInQAVO) o).getQuantity()) : held;
        }
        Rows.set(record, "inQualityCheckingQty", held);
        Rows.set(record, "totalInQA", held);
    }

    /**
     * addNCR(ncr, iis): the QA records of those numbers held by the NCR made.
     */
    static void held(List<Object> store, Object made, Object[] args) {
        for (Object o : args.length == 2 && made instanceof NonConformanceReportVO && args[1] instanceof Collection ? store : new ArrayList<Object>()) {
            if (o instanceof PartInQAVO && ((Collection) args[1]).contains(((PartInQAVO) o).getIi())) {
                Beans.set(o, "ncrNumber", ((NonConformanceReportVO) made).getNcrNumber());
            }
        }
    }

    /**
     * The QA records whose NCR is no longer stored: held by none.
     */
    static void released(List<Object> store) {
        for (Object o : store) {
            if (o instanceof PartInQAVO && GlEntries.stored(store, "NonConformanceReportVO", "ncrNumber", ((PartInQAVO) o).getNcrNumber()) == null) {
                Beans.set(o, "ncrNumber", "");
            }
        }
    }

    /**
     * The parts in QA without NCR (findAllPartInQAsToMakeNCR, its count): the QA records held by
     * no NCR that hold some; any other finder's rows as they are.
     */
    static List<Object> unheld(Method method, List<Object> rows) {
        if (!method.getName().equals("findAllPartInQAsToMakeNCR")) {
            return rows;
        }
        List<Object> result = new ArrayList<Object>();
        for (Object o : rows) {
            if (Beans.blank(((PartInQAVO) o).getNcrNumber()) && ((PartInQAVO) o).getQuantity() != null && ((PartInQAVO) o).getQuantity().signum() > 0) {
                result.add(o);
            }
        }
        return result;
    }
}
