// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.WCLoadAgent;
import bb.common.WCLoadDetailResult;
import bb.common.WorkCenterAgent;
import bb.common.WorkCenterLoadListResult;
import bb.common.WorkCenterVO;
import bb.common.WorkInstructionSequenceVO;
import bb.common.WorkInstructionVO;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the application server (another program): a work centre's load.
 * getWorkCenterLoadListResult(agent) answers a row for each work centre that the agent's items
 * name, in their order, holding a load detail (the item's WO and item numbers, part and quantity)
 * for each item of an open WO (neither the WO nor the item CLOSED) whose start date (else date
 * required) lies in the agent's dates, or has none, and whose part's work instruction (the item's
 * set, else the part's first) routes a sequence to that centre: the sequence's estimated hours
 * times the item's quantity. Its percent is those hours over the centre's hours available in the
 * agent's days (machine hours per day times its quantity, 1 where it has none, times the days), as
 * the client's ScheduleUtil works it out; 0
 * where nothing is routed or no hours are available.
 */
class WorkCenterLoads {

    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * The rows, as the class comment says; null for any other call.
     */
    static Object answer(List<Object> store, Method method, Object[] args) {
        if (!method.getName().equals("getWorkCenterLoadListResult") || args.length != 1 || !(args[0] instanceof WCLoadAgent)) {
            return null;
        }
        WCLoadAgent agent = (WCLoadAgent) args[0];
        List<WorkCenterLoadListResult> rows = new ArrayList<WorkCenterLoadListResult>();
        Object items = Beans.fields(agent).get("items");
        for (Iterator it = items instanceof List ? ((List) items).iterator() : new ArrayList().iterator(); it.hasNext();) {
            String center = ((WorkCenterAgent) it.next()).getWcID();
            WorkCenterLoadListResult row = new WorkCenterLoadListResult();
            Rows.set(row, "workCenter", center);
            BigDecimal loaded = BigDecimal.ZERO;
            for (int i = 0; i < store.size(); i++) {
                WorkOrderVO order = store.get(i) instanceof WorkOrderVO ? (WorkOrderVO) store.get(i) : null;
                for (Iterator held = order == null || "CLOSED".equals(order.getStatus()) ? new ArrayList().iterator() : order.getWorkOrderItem().iterator(); held.hasNext();) {
                    WorkOrderItemVO item = (WorkOrderItemVO) held.next();
                    BigDecimal hours = "CLOSED".equals(item.getStatus()) || !within(item, agent) ? BigDecimal.ZERO : hours(store, item, center);
                    if (hours.signum() > 0) {
                        // the item's row (its WO and item numbers, part and quantity) with its hours
                        WCLoadDetailResult detail = (WCLoadDetailResult) Rows.build(WCLoadDetailResult.class, item, store, 0);
                        Rows.set(detail, "hours", hours);
                        row.getLoadDetailList().add(detail);
                        loaded = loaded.add(hours);
                    }
                }
            }
            BigDecimal available = available(store, center, agent);
            row.setPercent(available.signum() == 0 ? BigDecimal.ZERO : loaded.multiply(new BigDecimal(100)).divide(available, 2, BigDecimal.ROUND_HALF_UP));
            rows.add(row);
        }
        return rows;
    }

    /**
     * Whether the item's start date (else date required) lies in the agent's dates, both days
     * included; an item or a side without a date is not narrowed.
     */
    private static boolean within(WorkOrderItemVO item, WCLoadAgent agent) {
        Date date = item.getStartDate() != null ? item.getStartDate() : item.getDateRequired();
        return date == null || ((agent.getFDate() == null || date.getTime() >= agent.getFDate().getTime() / DAY * DAY)
                                && (agent.getTDate() == null || date.getTime() < (agent.getTDate().getTime() / DAY + 1) * DAY));
    }

    /**
     * The estimated hours of the item's part's work instruction's sequences at the centre, times
     * the item's quantity.
     */
    private static BigDecimal hours(List<Object> store, WorkOrderItemVO item, String center) {
        BigDecimal hours = BigDecimal.ZERO;
        for (int i = 0; i < store.size(); i++) {
            WorkInstructionVO wi = store.get(i) instanceof WorkInstructionVO ? (WorkInstructionVO) store.get(i) : null;
            if (wi == null || wi.getPk() == null || !Beans.equal(wi.getPk().getPartNumber(), item.getPartNumber())
                || !Beans.equal(wi.getPk().getPartType(), item.getPartType())
                || !(Beans.blank(item.getSetId()) || item.getSetId().equals(wi.getPk().getSetId()))) {
                continue;
            }
            for (Iterator it = wi.getSequences().iterator(); it.hasNext();) {
                WorkInstructionSequenceVO sequence = (WorkInstructionSequenceVO) it.next();
                if (center.equals(sequence.getWorkCenter()) && sequence.getEstHours() != null) {
                    hours = hours.add(sequence.getEstHours());
                }
            }
            return hours.multiply(item.getQuantity() == null ? BigDecimal.ONE : item.getQuantity());
        }
        return hours;
    }

    /**
     * The centre's hours available in the agent's days, else 0.
     */
    private static BigDecimal available(List<Object> store, String center, WCLoadAgent agent) {
        for (int i = 0; agent.getFDate() != null && agent.getTDate() != null && i < store.size(); i++) {
            if (store.get(i) instanceof WorkCenterVO && center.equals(((WorkCenterVO) store.get(i)).getWorkCenterId())) {
                WorkCenterVO wc = (WorkCenterVO) store.get(i);
                long days = Math.max(agent.getTDate().getTime() / DAY - agent.getFDate().getTime() / DAY + 1, 1);
                BigDecimal perDay = wc.getMachineHoursPerDay() == null ? BigDecimal.ZERO : wc.getMachineHoursPerDay();
                BigDecimal qty = wc.getQty() == null || wc.getQty().signum() == 0 ? BigDecimal.ONE : wc.getQty();
                return perDay.multiply(qty).multiply(new BigDecimal(days));
            }
        }
        return BigDecimal.ZERO;
    }
}
