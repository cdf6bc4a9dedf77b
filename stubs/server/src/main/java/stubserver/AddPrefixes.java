// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Stand-in for the application server (another program): the prefix of a record that an add
 * makes under a name of its own. Where the add's (or make's) words (those before With or Without), or their
 * initials, are the prefix of one of the client's order screens (ClientUtil's ORDER_SCREENS) and
 * the manager's get<i>Prefix</i>ByPk, in the words' case, answers a record of the class made, the
 * record is numbered with that prefix (addCreditMemo, addCreditMemoWithoutInvoice,
 * makeCreditMemoWithRMAReceiver: the AccountsReceivableVO that getCMByPk answers, CM26001, so the client opens it as a credit memo
 * and not as an invoice; addExpense: the ExpenseVO of getExpenseByPk, EXPENSE26001).
 */
class AddPrefixes {

    /**
     * The prefix of the record that the add makes, as the class comment says; else null.
     */
    static String of(Method method, Class made) {
        String words = Periods.subject(method.getName().replaceFirst("^(add|make)", ""));
        String initials = words.replaceAll("[^A-Z]", "");
        if (!method.getName().matches("(add|make)[A-Z].*") || words.length() == 0) {
            return null;
        }
        String[][] screens;
        try {
            Field field = Class.forName("bb.gui.ClientUtil").getDeclaredField("ORDER_SCREENS");
            field.setAccessible(true);
            screens = (String[][]) field.get(null);
        } catch (Exception ex) {
            return null;
        }
        List<Method> methods = ModuleStore.managerMethods();
        for (int i = 0; i < screens.length; i++) {
            String named = screens[i][0].equals(initials) && initials.length() > 1 ? initials
                           : screens[i][0].equals(words.toUpperCase()) ? words : null;
            for (int j = 0; named != null && j < methods.size(); j++) {
                if (methods.get(j).getName().equals("get" + named + "ByPk") && methods.get(j).getReturnType() == made) {
                    return screens[i][0];
                }
            }
        }
        return null;
    }
}
