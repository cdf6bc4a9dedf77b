// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the text before a new record's number,
 * and the number. The client opens a number's screen by the first prefix of its table (ClientUtil's
 * ORDER_SCREENS: the prefix, the action manager and its show<i>Noun</i>) that the number begins
 * with, and its look-ups pre-fill that prefix and the year's two digits (getSearchPrefixWithYear:
 * P26, S26, W26). A record class that one of those screens opens, the one that a manager's
 * get<i>Noun</i>... or find<i>Noun</i>... answers (in any case, VO or not: getApPrepayByPK for APP,
 * getSwapOrderVOBySwapNumber for SW), or the find<i>Initials</i>ByPk of the class's initials that
 * the show<i>Noun</i> begins with (showARInvoice: findARByPk, an AccountsReceivableVO), is
 * numbered with the prefix of the screen that its initials begin with where that screen opens it
 * (a PurchaseOrderVO P, not MP; a SalesOrderVO S; a WorkOrderVO W; a TransferOrderVO T), else
 * with the first screen's prefix that opens it (a ProformaInvoiceVO PF, not PI, a purchase
 * order's; a ShipperVO SH, not S, a sales order's; a SwapShipperVO SWS; an OnLoanVO LN; an
 * OnloanShipperVO LNSH, which OnloanShipperActionManager's showDetailUI opens; findIcrById's
 * InspectionConformanceReportVO IR, not ICR; an AccountsReceivableVO I, as the AR look-ups
 * pre-fill it, not AR); any other class with its initials (Q, R, NCR, CSI,
 * ECR). The number is the prefix, the year's two digits and a running number of three digits or
 * more (P26001, as the client's own examples: W24001.001, S24001).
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
            while (opened < screens.length && !(initials.startsWith(screens[opened][0]) && opens(screens[opened], c))) {
                opened++;
            }
            // the screen that the initials begin with opens c (PO: P), else the first that opens c, if any
            for (int i = 0; i < screens.length; i++) {
                if (i == opened || (opened == screens.length && opens(screens[i], c))) {
                    prefix = screens[i][0];
                    break;
                }
            }
            prefixes.put(c, prefix);
        }
        return prefixes.get(c);
    }

    /**
     * The prefix that the look-up of a class that no order screen opens pre-fills, where it
     * pre-fills one other than its initials (a SwapReceiverVO: SWR, as
     * SwapReceiverLookupByReceiverNumberHomeSearchPane), else null.
     */
    static String lookedUp(Class c) {
        return c.getSimpleName().equals("SwapReceiverVO") ? "SWR" : null;
    }

    /**
     * Numbers the record of a manufacturer's add, whose initials are M and those of its class's
     * prefix (addManufacturerEngineeringChange: MEC; addMECRequest: MECR), where its key is unset,
     * with the prefix that its M look-up pre-fills: M and the company's prefix of the class where it
     * has one (engineeringChangePrefix, as MEcnHomePageByEcnSearchPane), else M and the class's
     * prefix (MEC, EC as the engineering ECN look-up's default; MECR, as MEcrHomePageByEcrSearchPane,
     * no screen setting the company's engineeringChangeRequestPrefix), then the year's two digits
     * and the first running number that no stored record of its class has (MEC26001, MECR26001).
     */
    static void manufacturer(List<Object> store, Object made, Method method) {
        String key = made == null ? null : ModuleStore.namedKey(made.getClass());
        String prefix = key == null ? "" : of(made.getClass());
        if (key == null || key.equals("pk") || !method.getName().replaceFirst("^add", "").replaceAll("[^A-Z]", "").equals("M" + prefix)
            || !"".equals(String.valueOf(Beans.values(made).get(key)).replace("null", ""))) {
            return;
        }
        String noun = Beans.decapitalize(made.getClass().getSimpleName().replaceFirst("VO$", "")) + "Prefix";
        for (int i = 0; i < store.size(); i++) {
            Object own = CompanyRecords.one(store.get(i).getClass()) ? Beans.values(store.get(i)).get(noun) : null;
            prefix = own instanceof String && ((String) own).trim().length() > 0 ? (String) own : prefix;
        }
        for (long n = 1; ; n++) {
            boolean taken = false;
            for (int i = 0; i < store.size(); i++) {
                taken = taken || (made.getClass().isInstance(store.get(i)) && number("M" + prefix, n).equals(Beans.values(store.get(i)).get(key)));
            }
            if (!taken) {
                Beans.set(made, key, number("M" + prefix, n));
                return;
            }
        }
    }

    /**
     * A new record's number: the prefix, the year's two digits and the running number n, of three
     * digits or more (P26001); without a prefix (a pk's text) the number alone.
     */
    static String number(String prefix, long n) {
        return prefix.length() == 0 ? String.valueOf(n) : prefix + new SimpleDateFormat("yy").format(new Date()) + String.format("%03d", n);
    }

    /**
     * Whether a manager's get<i>Noun</i> or find<i>Noun</i>, either with VO or By..., in any case, of the screen's
     * show<i>Noun</i>, or of its action manager's name where the show names no record (showDetailUI
     * of OnloanShipperActionManager), answers a record of class c (showShipper: getShipperById, a
     * ShipperVO; getOnloanShipperById, an OnloanShipperVO), or its find<i>Initials</i>ByPk of c's
     * initials that the show<i>Noun</i> begins with (showARInvoice: findARByPk, an
     * AccountsReceivableVO).
     */
    private static boolean opens(String[] screen, Class c) {
        String manager = screen[2].equals("showDetailUI") ? screen[1].replaceFirst(".*\\.", "").replaceFirst("ActionManager$", "") : screen[2].substring(4);
        String initials = c.getSimpleName().replaceFirst("VO$", "").replaceAll("[^A-Z]", "");
        List<Method> methods = ModuleStore.managerMethods();
        for (int i = 0; i < methods.size(); i++) {
            if (methods.get(i).getReturnType() == c && (methods.get(i).getName().matches("(?i)(get|find)(" + screen[2].substring(4) + "|" + manager + ")(VO)?(By\\w*)?")
                || initials.length() > 1 && screen[2].substring(4).startsWith(initials) && methods.get(i).getName().equals("find" + initials + "ByPk"))) {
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
