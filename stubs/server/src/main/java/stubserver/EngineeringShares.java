// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.EngineeringSharingItemPK;
import bb.common.EngineeringSharingItemVO;
import bb.common.PartPK;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the application server (another program): the parts shared with an engineering
 * partner. addEngineeringSharingItems(parts, companyId) stores an EngineeringSharingItemVO for
 * each part sent that the partner doesn't share yet, keyed by the part and the partner's
 * companyId (which the partner's item list narrows by), and makes no partner. A finder sent a
 * range of parts (fromPart, toPart: findEngSharingPartsByPnAndEngGroup; partFrom, partTo where
 * partTo isn't blank: findPartsByPartAndDesc, whose partFrom alone begins the numbers) lists the
 * rows whose part number lies between them, both ends included, a number that begins with toPart
 * too; a blank end leaves that side open. It computes nothing.
 */
class EngineeringShares {

    /**
     * Boolean.TRUE where the parts were shared; null for any other call.
     */
    static Object share(List<Object> store, Method method, Object[] args) {
        if (!method.getName().equals("addEngineeringSharingItems") || args.length != 2 || !(args[0] instanceof Collection)) {
            return null;
        }
        for (Iterator it = ((Collection) args[0]).iterator(); it.hasNext();) {
            PartPK part = (PartPK) it.next();
            EngineeringSharingItemPK pk = new EngineeringSharingItemPK();
            Rows.set(pk, "partNumber", part.getPartNumber());
            Rows.set(pk, "partType", part.getPartType());
            Rows.set(pk, "companyId", args[1]);
            boolean shared = false;
            for (int i = 0; i < store.size(); i++) {
                shared = shared || store.get(i) instanceof EngineeringSharingItemVO && pk.equals(((EngineeringSharingItemVO) store.get(i)).getPk());
            }
            if (!shared) {
                EngineeringSharingItemVO item = new EngineeringSharingItemVO();
                Rows.set(item, "pk", pk);
                store.add(item);
            }
        }
        return Boolean.TRUE;
    }

    /**
     * The arguments with the range's ends blank, so that they narrow no row by their text.
     */
    static Object[] rangeless(Method method, Object[] args) {
        Object[] result = args.clone();
        for (int i = 0; i < method.getParameters().length && i < result.length; i++) {
            result[i] = method.getParameters()[i].getName().matches(ends(method, args)) ? "" : result[i];
        }
        return result;
    }

    /**
     * The names of a range's ends: fromPart and toPart, and partFrom and the partTo after it where that isn't blank.
     */
    private static String ends(Method method, Object[] args) {
        for (int i = 0; i < method.getParameters().length && i < args.length; i++) {
            if (method.getParameters()[i].getName().equals("partTo") && i > 0 && method.getParameters()[i - 1].getName().equals("partFrom")
                && args[i] instanceof String && ((String) args[i]).trim().length() > 0) {
                return "(from|to)Part|part(From|To)";
            }
        }
        return "(from|to)Part";
    }

    /**
     * The rows whose part number lies in the range of parts sent; other rows as they are.
     */
    static List<Object> narrow(Method method, Object[] args, List<Object> rows) {
        String from = null;
        String to = null;
        String ends = ends(method, args);
        for (int i = 0; i < method.getParameters().length && i < args.length; i++) {
            String name = method.getParameters()[i].getName();
            from = name.matches(ends) && name.matches("fromPart|partFrom") && args[i] instanceof String ? ((String) args[i]).trim() : from;
            to = name.matches(ends) && name.matches("toPart|partTo") && args[i] instanceof String ? ((String) args[i]).trim() : to;
        }
        if (from == null || to == null) {
            return rows;
        }
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < rows.size(); i++) {
            Object part = Beans.values(rows.get(i)).get("partPk");
            String number = part instanceof PartPK ? String.valueOf(((PartPK) part).getPartNumber()) : null;
            if (number != null && (from.length() == 0 || number.compareTo(from) >= 0)
                && (to.length() == 0 || number.compareTo(to) <= 0 || number.startsWith(to))) {
                result.add(rows.get(i));
            }
        }
        return result;
    }
}
