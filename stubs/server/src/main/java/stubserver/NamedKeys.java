// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the key of a record class that
 * ModuleStore.namedKey finds no other way. An approver or reviewer (a ...ApprovalVO, ...ReviewVO)
 * is keyed by its employee (an RTVApprovalVO's employeeID). Another ...VO, not told apart by its ii
 * nor naming other records by an ...Id, is keyed by what a manager's look-up of one record of the
 * class by one text names: the text property that the look-up's parameter names
 * (findMiscDocSettingByType(documentType), getWarehouseByPK(warehousePrefix)), else, for a look-up
 * ...ById of a number or id that names none, the class's one ...Number text
 * (getContractPriceById(cpNumber): contractNumber), else its first text
 * (getVendorCategoriesById(id): vendorCategory). So an update replaces the record that it names
 * and a delete removes it.
 */
class NamedKeys {

    /**
     * The key so named, or null.
     */
    static String of(Class c) {
        Map<String, Method> getters = Beans.getters(c);
        if (Approvers.employee(c) != null) {
            return Approvers.employee(c);
        }
        List<Method> methods = ModuleStore.managerMethods();
        boolean referring = false;
        for (Iterator<String> it = getters.keySet().iterator(); it.hasNext();) {
            referring = it.next().matches("\\w+(Id|ID)") || referring;
        }
        for (int i = 0; c.getSimpleName().endsWith("VO") && !getters.containsKey("ii") && !referring && i < methods.size(); i++) {
            Method m = methods.get(i);
            String parameter = m.getParameterTypes().length == 1 ? m.getParameters()[0].getName() : null;
            if (parameter == null || !m.getName().matches("(find|get)[A-Z]\\w*By[A-Z]\\w*") || m.getReturnType() != c || m.getParameterTypes()[0] != String.class) {
                continue;
            } else if (getters.containsKey(parameter) && getters.get(parameter).getReturnType() == String.class) {
                return parameter;
            } else if (!m.getName().endsWith("ById") || !parameter.matches("(?i)(\\w*Number|\\w*Id)")) {
                continue;
            }
            String number = null;
            String first = null;
            Field[] fields = c.getDeclaredFields();
            for (int j = 0; j < fields.length; j++) {
                String name = fields[j].getName();
                if (!Modifier.isStatic(fields[j].getModifiers()) && fields[j].getType() == String.class && getters.containsKey(name)) {
                    number = name.endsWith("Number") ? (number == null ? name : "") : number;
                    first = first == null ? name : first;
                }
            }
            return number != null && number.length() > 0 ? number : first;
        }
        return null;
    }
}
