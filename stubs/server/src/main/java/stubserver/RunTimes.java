// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Util;
import bb.common.WorkCenterRunTimeAgent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the work centre run-time list
 * (findWorkCenterRunTimeListResults(agent), its count) lists only the rows of time cards (those
 * with a WO number, not one built from a part that no card names), of the work centre whose
 * beginning the agent sends (its workCenter; blank: any) and a time on between its fromDate and
 * toDate, both days included. It computes nothing.
 */
class RunTimes {

    /**
     * The rows so narrowed; the rows of any other finder.
     */
    static List<Object> narrow(Method method, Object[] args, List<Object> rows) {
        if (args.length == 0 || !(args[0] instanceof WorkCenterRunTimeAgent) || !method.getName().startsWith("find")) {
            return rows;
        }
        // its fields, which it has no getters for
        Map<String, Object> agent = Beans.fields(args[0]);
        String center = Beans.blank(agent.get("workCenter")) ? "" : ((String) agent.get("workCenter")).trim();
        Date from = (Date) agent.get("fromDate");
        Date to = (Date) agent.get("toDate");
        List<Object> result = new ArrayList<Object>();
        for (int r = 0; r < rows.size(); r++) {
            Map<String, Object> values = Beans.values(rows.get(r));
            Object on = values.get("timeOn");
            if (!Beans.blank(values.get("workOrderNumber")) && String.valueOf(values.get("workCenter")).startsWith(center)
                && !(on instanceof Date && from != null && ((Date) on).before(BB2Util.getDateWithMinTime(from)))
                && !(on instanceof Date && to != null && ((Date) on).after(BB2Util.getDateWithMaxTime(to)))) {
                result.add(rows.get(r));
            }
        }
        return result;
    }
}
