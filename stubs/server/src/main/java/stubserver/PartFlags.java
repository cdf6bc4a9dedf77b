// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.MiscDocAgent;
import bb.common.PartBasicInfo;
import bb.common.PartDwgWithPartInfoResult;
import bb.common.PartPK;
import bb.common.PartToAuditFlagResult;
import bb.common.PartVO;
import bb.common.WorkInstructionVO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the part flag audits and the deleted
 * parts, as Bills audits the BOM flag. The drawing, WI and picture audits
 * (getPartToAuditFlagResultsForDrawing(input), ...ForWI, ...ForPicture) list the stored parts, not
 * flagged deleted, whose number begins with the input and whose flag (a part's drawing, wi,
 * havePicture; its flagString) is set where nothing of the part is stored (a DWG uploaded, a
 * work instruction, a picture uploaded: uploadPartPicture's MiscDocAgent) or blank where something
 * is; findPartsWithDeleted (and its count) lists the parts flagged deleted. It computes nothing.
 */
class PartFlags {

    // the audit's name, the part's flag, the class of what it tells
    private static final Object[][] AUDITS = {{"ForDrawing", "drawing", PartDwgWithPartInfoResult.class},
        {"ForWI", "wi", WorkInstructionVO.class}, {"ForPicture", "havePicture", MiscDocAgent.class}};

    /**
     * The rows so narrowed, as the class comment says; the rows of any other finder.
     */
    static List<Object> narrow(List<Object> store, Method method, Object[] args, List<Object> rows) {
        boolean deleted = method.getName().matches("(find|get)PartsWithDeleted(Count)?");
        Object[] audit = null;
        for (int a = 0; a < AUDITS.length; a++) {
            audit = method.getName().equals("getPartToAuditFlagResults" + AUDITS[a][0]) && args.length == 1 ? AUDITS[a] : audit;
        }
        if (!deleted && audit == null) {
            return rows;
        }
        String input = audit == null || args[0] == null ? "" : String.valueOf(args[0]).trim();
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            PartPK pk = rows.get(i) instanceof PartBasicInfo ? ((PartBasicInfo) rows.get(i)).getPartPk()
                        : rows.get(i) instanceof PartToAuditFlagResult ? ((PartToAuditFlagResult) rows.get(i)).getPk() : null;
            Object part = pk == null ? null : WorkOrderMoves.part(store, pk);
            if (!(part instanceof PartVO) || ((PartVO) part).isDeleted() != deleted || !pk.getPartNumber().startsWith(input)) {
                continue;
            }
            Object flag = audit == null ? null : Beans.values(part).get((String) audit[1]);
            if (audit == null || told(store, (Class) audit[2], pk) == Beans.blank(flag == null ? "" : String.valueOf(flag))) {
                Rows.set(rows.get(i), "flagString", flag == null ? "" : flag);
                result.add(rows.get(i));
            }
        }
        return result;
    }

    /**
     * Whether a stored record of the class holds the part's number and type (in its key or its own
     * fields).
     */
    private static boolean told(List<Object> store, Class c, PartPK pk) {
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> values = c.isInstance(store.get(i)) ? Beans.fields(store.get(i)) : null;
            Object key = values == null ? null : values.get("pk");
            Map<String, Object> fields = key == null ? values : Beans.fields(key);
            if (fields != null && pk.getPartNumber().equals(fields.get("partNumber")) && pk.getPartType().equals(fields.get("partType"))) {
                return true;
            }
        }
        return false;
    }
}
