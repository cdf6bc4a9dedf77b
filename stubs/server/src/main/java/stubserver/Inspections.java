// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.PartInspectionResult;
import bb.common.PartVO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the application server (another program): a part's inspection as the quality
 * screens list and edit it (PartInspectionResult). Its rows are the stored parts, from the
 * inventory (partFrom INVENTORY, as the client's part-from box names it), each with the type and
 * items of the part's inspection that the client stored (updatePartInspection), else its own
 * type, and the stored inspections of no part (a tool's). A finder of the rows
 * (findPartWithInspectionType, findPartWithInspection) and its count narrow them by their
 * arguments as others do (Rows.narrow), and ModuleStore pages and counts them as others;
 * getPartInspection(result) answers the row of the part that the result sent names.
 */
class Inspections {

    static final String INVENTORY = "INVENTORY";

    /**
     * The one row that getPartInspection(result) answers, the row of the part that the result
     * names (else the result); null for another method.
     */
    static Object answer(List<Object> store, Method method, Object[] args) {
        if (method.getReturnType() != PartInspectionResult.class || args.length != 1 || !(args[0] instanceof PartInspectionResult)) {
            return null;
        }
        PartInspectionResult sent = (PartInspectionResult) args[0];
        List<Object> rows = rows(store);
        for (int i = 0; i < rows.size(); i++) {
            PartInspectionResult row = (PartInspectionResult) rows.get(i);
            if (Beans.equal(row.getPartNumber(), sent.getPartNumber()) && Beans.equal(row.getPartType(), sent.getPartType())) {
                return row;
            }
        }
        return sent;
    }

    /**
     * For a finder of these rows (elementType PartInspectionResult) or its count, the rows
     * narrowed by the arguments as others are (Rows.narrow), which ModuleStore pages and counts;
     * null for rows of another class.
     */
    static List<Object> found(List<Object> store, Class element, Method method, Object[] restrictions, boolean like) {
        return element == PartInspectionResult.class ? Rows.narrow(store, rows(store), method, restrictions, Rows.FIND, like) : null;
    }

    /**
     * The stored parts, each with its stored inspection's type and items, then the stored
     * inspections of no stored part.
     */
    static List<Object> rows(List<Object> store) {
        List<Object> inspections = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i) instanceof PartInspectionResult) {
                inspections.add(store.get(i));
            }
        }
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            if (!(store.get(i) instanceof PartVO) || ((PartVO) store.get(i)).getPk() == null) {
                continue;
            }
            PartVO part = (PartVO) store.get(i);
            PartInspectionResult row = (PartInspectionResult) Rows.build(PartInspectionResult.class, part, store, 1);
            row.setPartNumber(part.getPk().getPartNumber());
            row.setPartType(part.getPk().getPartType());
            row.setPartFrom(INVENTORY);
            // the type set on the part's own screen, unless its inspection was stored
            row.setInspectionType(part.getIrType());
            for (int j = 0; j < inspections.size(); j++) {
                PartInspectionResult inspection = (PartInspectionResult) inspections.get(j);
                if (Beans.equal(inspection.getPartNumber(), row.getPartNumber()) && Beans.equal(inspection.getPartType(), row.getPartType())) {
                    row.setInspectionType(inspection.getInspectionType());
                    row.setInspections(inspection.getInspections());
                    inspections.remove(j--);
                }
            }
            rows.add(row);
        }
        rows.addAll(inspections);
        return rows;
    }
}
