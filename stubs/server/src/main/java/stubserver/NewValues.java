// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the application server (another program): a finder of the rows that a batch update
 * is to change, sent the value to set under the name of a row's new<i>Property</i>
 * (findPartsByPartEngGroup(partNumber, partType, engGroup, newEngGroup): the parts of the current
 * group, each showing the new one), narrows by the other arguments only, and its rows take that
 * value; sent a percent (listPriceDiffPrecent) of a row's <i>property</i> that has a
 * new<i>Property</i> (findPartsByPartCommodityCode: listPrice, newListPrice), its rows' new one is
 * the old one with that percent added. It computes nothing else.
 */
class NewValues {

    /**
     * The arguments but the new values, blank, as the class comment says.
     */
    static Object[] unnarrowed(Method method, Object[] args) {
        Parameter[] parameters = method.getParameters();
        Object[] left = Arrays.copyOf(args, args.length);
        for (int i = 0; i < left.length && i < parameters.length; i++) {
            left[i] = parameters[i].getName().matches("new[A-Z]\\w*") && left[i] instanceof String && Rows.properties(ModuleStore.elementType(method) == null ? Object.class
                      : ModuleStore.elementType(method)).containsKey(parameters[i].getName()) ? "" : left[i];
        }
        return left;
    }

    /**
     * The rows, each with the new values sent, as the class comment says.
     */
    static List<Object> set(Method method, Object[] args, List<Object> rows) {
        Parameter[] parameters = method.getParameters();
        for (int i = 0; i < args.length && i < parameters.length; i++) {
            String name = parameters[i].getName();
            for (int r = 0; r < rows.size(); r++) {
                Object row = rows.get(r);
                String old = name.replaceFirst("(Diff)?P(re|er)cent$", "");
                Object value = Beans.values(row).get(old);
                if (name.matches("new[A-Z]\\w*") && args[i] instanceof String && Rows.properties(row.getClass()).containsKey(name)) {
                    Rows.set(row, name, args[i]);
                } else if (!old.equals(name) && args[i] instanceof BigDecimal && value instanceof BigDecimal
                           && Rows.properties(row.getClass()).containsKey("new" + Rows.capitalize(old))) {
                    Rows.set(row, "new" + Rows.capitalize(old), ((BigDecimal) value).multiply(new BigDecimal(100).add((BigDecimal) args[i])).divide(new BigDecimal(100)));
                }
            }
        }
        return rows;
    }
}
