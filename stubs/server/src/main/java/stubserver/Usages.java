// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Part;
import bb.common.PartVO;
import bb.gui.base.PartFromComboBox;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the high usage parts
 * (findHighUsagePartResults, its count): a row for each stored part, not flagged deleted, of which
 * something was issued or shipped this year, as the inventory log lists its moves (InventoryLogs),
 * holding the part (a BB2Part, whose partPk its list shows), its description and vendors, what went out in each quarter of the year
 * (qtr1Qty ... qtr4Qty) and in the year (ytrQty), the highest usage first. It computes nothing
 * else.
 */
class Usages {

    /**
     * The rows, as the class comment says, of that finder; else null.
     */
    static List<Object> rows(List<Object> store, Stock stock, Class t, Method method) {
        if (t == null || !method.getName().equals("findHighUsagePartResults")) {
            return null;
        }
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<Object> moves = InventoryLogs.rows(store, stock, Stock.named("LogInventoryListResult"));
        List<Object> rows = new ArrayList<Object>();
        for (int s = 0; s < store.size(); s++) {
            PartVO part = store.get(s) instanceof PartVO && !((PartVO) store.get(s)).isDeleted() ? (PartVO) store.get(s) : null;
            BigDecimal[] quarters = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
            BigDecimal used = BigDecimal.ZERO;
            for (int m = 0; part != null && m < moves.size(); m++) {
                Map<String, Object> move = Beans.values(moves.get(m));
                Calendar day = Calendar.getInstance();
                day.setTime(move.get("logDate") instanceof Date ? (Date) move.get("logDate") : new Date(0));
                if (part.getPk().equals(((BB2Part) move.get("part")).getPartPk()) && !"RECEIVE".equals(move.get("action")) && day.get(Calendar.YEAR) == year) {
                    BigDecimal out = ((BigDecimal) move.get("quantity")).negate();
                    quarters[day.get(Calendar.MONTH) / 3] = quarters[day.get(Calendar.MONTH) / 3].add(out);
                    used = used.add(out);
                }
            }
            if (part == null || used.signum() <= 0) {
                continue;
            }
            Object row = Rows.build(t, part, store, 1);
            Rows.set(row, "part", new BB2Part(part.getPk(), PartFromComboBox.INVENTORY));
            Rows.set(row, "description", part.getDescription());
            Rows.set(row, "vendors", part.getVendors());
            for (int q = 0; q < quarters.length; q++) {
                Rows.set(row, "qtr" + (q + 1) + "Qty", quarters[q]);
            }
            Rows.set(row, "ytrQty", used);
            rows.add(row);
        }
        Collections.sort(rows, new Comparator<Object>() {
            public int compare(Object a, Object b) {
                return ((BigDecimal) Beans.values(b).get("ytrQty")).compareTo((BigDecimal) Beans.values(a).get("ytrQty"));
            }
        });
        return rows;
    }
}
