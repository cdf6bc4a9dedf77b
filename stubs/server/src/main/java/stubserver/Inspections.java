// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.PartInspectionResult;
import bb.common.PartVO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the application server (another program): a part's inspection as the quality
 * screens list and edit it (PartInspectionResult). Its rows are the stored parts, from the
 * inventory (partFrom INVENTORY, as the client's part-from box names it), each with the type and
 * items of the part's inspection that the client stored (updatePartInspection), else its own
 * type, and the stored inspections of no part (a tool's). A finder of the rows
 * (findPartWithInspectionType, findPartWithInspection) and its count are narrowed by their
 * arguments as others are (Rows.narrow) and paged; getPartInspection(result) answers the row of
 * the part that the result sent names.
 */
class Inspections {

    static final String INVENTORY = "INVENTORY";

    /**
     * The rows, their number or the one row that the method answers; null where it answers none
     * of them.
     */
    static Object answer(List<Object> store, Method method, Object[] args) {
        Class type = method.getReturnType();
        Method finder = finder(method);
        if (type == PartInspectionResult.class && args.length == 1 && args[0] instanceof PartInspectionResult) {
            PartInspectionResult sent = (PartInspectionResult) args[0];
            List<Object> rows = rows(store);
            for (int i = 0; i < rows.size(); i++) {
                PartInspectionResult row = (PartInspectionResult) rows.get(i);
                if (Beans.equal(row.getPartNumber(), sent.getPartNumber()) && Beans.equal(row.getPartType(), sent.getPartType())) {
                    return row;
                }
            }
            return sent;
        } else if (finder == null) {
            return null;
        }
        boolean paged = finder == method && args.length >= 2 && args[args.length - 2] instanceof Integer
                        && args[args.length - 1] instanceof Integer;
        Object[] restrictions = paged ? java.util.Arrays.copyOf(args, args.length - 2) : args;
        List<Object> found = Rows.narrow(store, rows(store), method, restrictions, Rows.FIND, finder.getName().indexOf("Like") >= 0);
        if (Beans.wrap(type) == Integer.class) {
            return Integer.valueOf(found.size());
        }
        int first = paged ? Math.max(0, Math.min(found.size(), ((Integer) args[args.length - 2]).intValue())) : 0;
        int count = paged ? ((Integer) args[args.length - 1]).intValue() : -1;
        Collection result = (Collection) ModuleStore.emptyValue(type);
        result.addAll(found.subList(first, count < 0 ? found.size() : Math.min(found.size(), first + count)));
        return result;
    }

    /**
     * The finder of the rows that the method is or counts (getPartWithInspectionTypeCount:
     * findPartWithInspectionType), else null.
     */
    private static Method finder(Method method) {
        String name = method.getName();
        if (ModuleStore.elementType(method) == PartInspectionResult.class) {
            return method;
        } else if (!name.matches("get\\w+Count") || Beans.wrap(method.getReturnType()) != Integer.class) {
            return null;
        }
        Method[] methods = method.getDeclaringClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals("find" + name.substring(3, name.length() - 5))
                && ModuleStore.elementType(methods[i]) == PartInspectionResult.class) {
                return methods[i];
            }
        }
        return null;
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
