// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Part;
import bb.common.PartOnhandVO;
import bb.common.PartVO;
import bb.gui.base.PartFromComboBox;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the inventory not used since a day
 * (findInventoryNotUsedInMonthsResults(dateFrom, showZeroOnhandItems), or since as many months
 * ago as the number sent, and their counts): a row for each stored part, not flagged deleted,
 * that has on hand (or any, where showZeroOnhandItems is set) and that nothing was issued or
 * shipped of since that day, as the inventory log lists its moves (InventoryLogs), with its on
 * hand (Stock) and its locations (locate: those of its on-hand records, joined by commas, as
 * InventoryRows joins them), its inventory's average and standard cost and the on hand times them, and the
 * last days that something of it came in (lastInDate) and went out (lastOutDate, lastUsedDate).
 * It computes nothing else.
 */
class UnusedParts {

    /**
     * The rows, as the class comment says, of that finder; else null.
     */
    static List<Object> rows(List<Object> store, Stock stock, Class t, Method method, Object[] args) {
        if (t == null || !method.getName().equals("findInventoryNotUsedInMonthsResults") || args.length < 2) {
            return null;
        }
        Calendar since = Calendar.getInstance();
        since.add(Calendar.MONTH, args[0] instanceof Integer ? -((Integer) args[0]).intValue() : 0);
        Date from = args[0] instanceof Date ? (Date) args[0] : since.getTime();
        List<Object> moves = InventoryLogs.rows(store, stock, Stock.named("LogInventoryListResult"));
        List<Object> rows = new ArrayList<Object>();
        for (int s = 0; s < store.size(); s++) {
            PartVO part = store.get(s) instanceof PartVO && !((PartVO) store.get(s)).isDeleted() ? (PartVO) store.get(s) : null;
            Date in = null;
            Date out = null;
            for (int m = 0; part != null && m < moves.size(); m++) {
                Map<String, Object> move = Beans.values(moves.get(m));
                Date day = (Date) move.get("logDate");
                if (part.getPk().equals(((BB2Part) move.get("part")).getPartPk()) && day != null) {
                    boolean received = "RECEIVE".equals(move.get("action"));
                    in = received && (in == null || day.after(in)) ? day : in;
                    out = !received && (out == null || day.after(out)) ? day : out;
                }
            }
            BigDecimal onhand = part == null ? null : (BigDecimal) stock.partFigures(part.getPk()).get("onhand");
            if (part == null || (onhand.signum() == 0 && !Boolean.TRUE.equals(args[1])) || (out != null && !out.before(from))) {
                continue;
            }
            Object row = Rows.build(t, part, store, 1);
            Rows.set(row, "part", new BB2Part(part.getPk(), PartFromComboBox.INVENTORY));
            Rows.set(row, "onhand", onhand);
            BigDecimal avg = part.getPartInventory() == null || part.getPartInventory().getAverageCost() == null ? BigDecimal.ZERO : part.getPartInventory().getAverageCost();
            BigDecimal std = part.getPartInventory() == null || part.getPartInventory().getStandardCost() == null ? BigDecimal.ZERO : part.getPartInventory().getStandardCost();
            Rows.set(row, "avgCost", avg);
            Rows.set(row, "stdCost", std);
            Rows.set(row, "extAvgCost", onhand.multiply(avg));
            Rows.set(row, "extStdCost", onhand.multiply(std));
            String locations = "";
            for (Object located : stock.of(PartOnhandVO.class, part.getPk())) {
                locations += (locations.length() == 0 ? "" : ",") + ((PartOnhandVO) located).getPk().getLocation();
            }
            Rows.set(row, "locate", locations);
            Rows.set(row, "lastInDate", in);
            Rows.set(row, "lastOutDate", out);
            Rows.set(row, "lastUsedDate", out);
            rows.add(row);
        }
        return rows;
    }
}
