// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BillItemPK;
import bb.common.ToolListItemVO;
import bb.common.ToolListItemWithToolInfoResult;
import bb.common.ToolVO;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a tool list's item rows
 * (ToolListItemWithToolInfoResult, which findToolListItemWithToolInfoByBillPk answers to the tool
 * list tab, opened from the look-up or the search, and to its update wizard) are built from the
 * items that the stored tool lists hold (a ToolListItemVO: its key, tool and quantity), not from
 * the stored tools, which share more of the row's names; each row takes the texts that it lacks
 * (description, revision, unit, drawing, calibration) from the stored tool of its number and
 * type. It computes nothing.
 */
class ToolListItems {

    /**
     * For a finder of tool list item rows, one row built from each tool list item that the stored
     * tool lists hold, with its tool's texts, narrowed by the arguments (a BillPK: that tool
     * list's items); null for a finder of other rows.
     */
    static List<Object> found(List<Object> store, Class t, Method method, Object[] args) {
        if (t != ToolListItemWithToolInfoResult.class) {
            return null;
        }
        List<Object> rows = Rows.build(store, t, 0, false, ToolListItemVO.class);
        for (int r = 0; r < rows.size(); r++) {
            ToolListItemWithToolInfoResult row = (ToolListItemWithToolInfoResult) rows.get(r);
            for (int i = 0; row.getPartPk() != null && i < store.size(); i++) {
                if (store.get(i) instanceof ToolVO && row.getPartPk().equals(((ToolVO) store.get(i)).getPk())) {
                    Map<String, Object> tool = Beans.values(store.get(i));
                    for (Map.Entry<String, Object> e : Beans.fields(row).entrySet()) {
                        Object value = tool.get(e.getKey());
                        if ((e.getValue() == null || "".equals(e.getValue())) && value instanceof String && !"".equals(value)) {
                            Rows.set(row, e.getKey(), value);
                        }
                    }
                }
            }
        }
        // in the order of their item numbers (0001, 0002), as the tab lists them
        Collections.sort(rows, new Comparator<Object>() {
            public int compare(Object a, Object b) {
                return number(a).compareTo(number(b));
            }
        });
        return Rows.narrow(store, rows, method, args, Rows.FIND, false);
    }

    private static String number(Object row) {
        BillItemPK pk = ((ToolListItemWithToolInfoResult) row).getBillItemPk();
        return pk == null ? "" : pk.getBillNumber() + "#" + pk.getBillType() + "#" + pk.getBillItemNumber();
    }
}
