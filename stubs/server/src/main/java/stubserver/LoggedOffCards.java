// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.EmployeeCardVO;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemTimeDetailVO;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderTimeCardVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the application server (another program): logging off time cards
 * (logOffTimeCard(cards), the time card screen's Logoff ticks). Each stored time card sent (of
 * its ii, employee and time on) is stored as sent (its quantity, reject quantity and finished),
 * with its timeOff now and its status CLOSED, so the open time card finders no longer list it
 * (Finders.lists); and it is kept as a closed time card, a WorkOrderItemTimeDetailVO (its WO,
 * item, employee, work instruction sequence or work center, time on and off, quantity, reject,
 * the WO item's part and description, and the hours between time on and off), which time cards
 * by date (findCloseTimeCards) list. A time card added (addTimeCard) takes its WO item's part,
 * part type and part from and its employee's first and last name (employeeName), which the time
 * card rows show.
 */
class LoggedOffCards {

    /**
     * Whether it is logOffTimeCard(cards), after closing those stored.
     */
    static boolean logOff(List<Object> store, Method method, Object[] args) {
        if (!method.getName().equals("logOffTimeCard") || args.length != 1 || !(args[0] instanceof Collection)) {
            return false;
        }
        Date now = new Date();
        for (Iterator it = ((Collection) args[0]).iterator(); it.hasNext();) {
            Object sent = it.next();
            int index = sent instanceof WorkOrderTimeCardVO ? index(store, (WorkOrderTimeCardVO) sent) : -1;
            if (index < 0) {
                continue;
            }
            WorkOrderTimeCardVO card = (WorkOrderTimeCardVO) sent;
            card.setTimeOff(now);
            card.setStatus("CLOSED");
            store.set(index, card);
            store.add(detail(store, card));
        }
        return true;
    }

    /**
     * The time card added, with its WO item's part and its employee's name; any other as it is.
     */
    static Object added(List<Object> store, Object sent) {
        WorkOrderTimeCardVO card = sent instanceof WorkOrderTimeCardVO ? (WorkOrderTimeCardVO) sent : null;
        WorkOrderItemVO item = card == null ? null : item(store, card);
        if (item != null) {
            card.setPartNumber(item.getPartNumber());
            card.setPartType(item.getPartType());
            card.setPartFrom(item.getPartFrom());
        }
        for (int i = 0; card != null && i < store.size(); i++) {
            if (store.get(i) instanceof EmployeeCardVO && Beans.equal(card.getEmployeeId(), ((EmployeeCardVO) store.get(i)).getId())) {
                EmployeeCardVO employee = (EmployeeCardVO) store.get(i);
                card.setEmployeeName((employee.getFirstName() + " " + employee.getLastName()).replace("null", "").trim());
            }
        }
        return sent;
    }

    /**
     * The closed time card of a card logged off, numbered after those stored.
     */
    private static WorkOrderItemTimeDetailVO detail(List<Object> store, WorkOrderTimeCardVO card) {
        WorkOrderItemTimeDetailVO detail = new WorkOrderItemTimeDetailVO();
        long ii = 0;
        for (int i = 0; i < store.size(); i++) {
            Long stored = store.get(i) instanceof WorkOrderItemTimeDetailVO ? ((WorkOrderItemTimeDetailVO) store.get(i)).getIi() : null;
            ii = stored == null ? ii : Math.max(ii, stored.longValue());
        }
        Beans.set(detail, "ii", Long.valueOf(ii + 1));
        detail.setWorkOrderNumber(card.getWorkOrderNumber());
        detail.setWorkOrderItemNumber(card.getWorkOrderItemNumber());
        detail.setEmployeeId(card.getEmployeeId());
        detail.setEmployee(card.getEmployeeName());
        detail.setWorkInstructionSequence(card.getWorkInsctructionSequence());
        detail.setWorkCenter(card.getWorkCenter());
        detail.setTimeOn(card.getTimeOn());
        detail.setTimeOff(card.getTimeOff());
        detail.setQty(card.getQuantity());
        detail.setReject(card.getRejectQty());
        detail.setHours(BigDecimal.valueOf(card.getTimeOff().getTime() - card.getTimeOn().getTime())
                        .divide(BigDecimal.valueOf(60 * 60 * 1000L), 2, BigDecimal.ROUND_HALF_UP));
        WorkOrderItemVO item = item(store, card);
        if (item != null) {
            detail.setPartNumber(item.getPartNumber());
            detail.setPartType(item.getPartType());
            detail.setPartFrom(item.getPartFrom());
            detail.setDescription(item.getDescription());
        }
        Beans.setEmptyValues(detail);
        return detail;
    }

    /**
     * The stored WO item of the card's WO and item; null where none is stored.
     */
    private static WorkOrderItemVO item(List<Object> store, WorkOrderTimeCardVO card) {
        List<Object> items = WorkOrderMoves.items(store, new WorkOrderItemPK(card.getWorkOrderNumber(), card.getWorkOrderItemNumber()));
        return items.isEmpty() ? null : (WorkOrderItemVO) items.get(0);
    }

    /**
     * The index of the stored time card of the card's ii, employee and time on; -1 where none is
     * stored.
     */
    private static int index(List<Object> store, WorkOrderTimeCardVO card) {
        for (int i = 0; i < store.size(); i++) {
            WorkOrderTimeCardVO stored = store.get(i) instanceof WorkOrderTimeCardVO ? (WorkOrderTimeCardVO) store.get(i) : null;
            if (stored != null && Beans.equal(card.getIi(), stored.getIi()) && Beans.equal(card.getEmployeeId(), stored.getEmployeeId())
                && Beans.equal(card.getTimeOn(), stored.getTimeOn())) {
                return i;
            }
        }
        return -1;
    }
}
