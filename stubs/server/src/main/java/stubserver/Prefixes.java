// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the text before a new record's number.
 * The client opens a number's screen by the first prefix of its table (ClientUtil's
 * ORDER_SCREENS: the prefix, the action manager and its show<i>Noun</i>) that the number begins
 * with. A record class that one of those screens opens, the one that a manager's get<i>Noun</i>...
 * or find<i>Noun</i>... answers, is numbered with the first such screen's prefix where its
 * initials open another screen or none (a ProformaInvoiceVO PF1001, not PI1001, a purchase
 * order's; a ShipperVO SH1001, not S1001, a sales order's; an OnLoanVO LN1001; an OnloanShipperVO
 * LNSH1001, which OnloanShipperActionManager's showDetailUI opens; findIcrById's
 * InspectionConformanceReportVO IR1001, not ICR1001); any other class with its initials (PO1001,
 * SO1001, ECR1001).
 */
class Prefixes {

    // record class -> the prefix of its numbers
    private static final Map<Class, String> prefixes = new HashMap<Class, String>();

    /**
     * The prefix of the numbers of class c, as the class comment says.
     */
    static synchronized String of(Class c) {
        if (!prefixes.containsKey(c)) {
            String initials = c.getSimpleName().replaceFirst("VO$", "").replaceAll("[^A-Z]", "");
            String prefix = initials;
            String[][] screens = screens();
            int opened = 0;
            while (opened < screens.length && !initials.startsWith(screens[opened][0])) {
                opened++;
            }
            // the initials open another class's screen, or none: the first that opens c, if any
            for (int i = 0; (opened == screens.length || !opens(screens[opened], c)) && i < screens.length; i++) {
                if (opens(screens[i], c)) {
                    prefix = screens[i][0];
                    break;
                }
            }
            prefixes.put(c, prefix);
        }
        return prefixes.get(c);
    }

    /**
     * Whether a manager's get<i>Noun</i> or find<i>Noun</i>, or either By..., of the screen's
     * show<i>Noun</i>, or of its action manager's name where the show names no record (showDetailUI
     * of OnloanShipperActionManager), answers a record of class c (showShipper: getShipperById, a
     * ShipperVO; getOnloanShipperById, an OnloanShipperVO).
     */
    private static boolean opens(String[] screen, Class c) {
        String manager = screen[2].equals("showDetailUI") ? screen[1].replaceFirst(".*\\.", "").replaceFirst("ActionManager$", "") : screen[2].substring(4);
        List<Method> methods = ModuleStore.managerMethods();
        for (int i = 0; i < methods.size(); i++) {
            if (methods.get(i).getReturnType() == c && methods.get(i).getName().matches("(get|find)(" + screen[2].substring(4) + "|" + manager + ")(By\\w*)?")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The client's table of the screens that open a number by its prefix, longer prefixes first;
     * none where the client has none.
     */
    private static String[][] screens() {
        try {
            Field field = Class.forName("bb.gui.ClientUtil").getDeclaredField("ORDER_SCREENS");
            field.setAccessible(true);
            return (String[][]) field.get(null);
        } catch (Exception ex) {
            return new String[0][];
        }
    }
}
